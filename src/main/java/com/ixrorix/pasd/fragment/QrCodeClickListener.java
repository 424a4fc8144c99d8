/*
 * Shows the user's QR code larger, in an AlertDialog, when the small QR image is tapped. Each tap
 * inflates the dialog layout again and loads the same user-id QR URL into it through a new
 * BitmapUtils.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ixrorix.pasd.R;

final class QrCodeClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  QrCodeClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    View dialogView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.dq_dialog_layout, null);

    new BitmapUtils(this.fragment.getActivity()).display((ImageView)dialogView
      .findViewById(R.id.qr_image), "http://server.example:8080/safetyServer/user_selUserQR?content=" + this.fragment.user.getUSERID());

    new AlertDialog.Builder(this.fragment.getActivity()).setView(dialogView).create().show();
  }
}
