/*
 * The user's profile screen. It shows the plate number and credits, a QR code for the user id, a
 * sign-in button and links to the rules and the credit details. Server calls go through
 * UserInfoTask: mode 0 loads credits and sign-in state, mode 1 signs in. Both write their results
 * back into this fragment and call refreshUserInfo. onCreateView sets a preference flag to true,
 * and onResume calls refreshUserInfo, which clears the flag and fetches once. When the task later
 * calls refreshUserInfo again, the flag is already false, so no second fetch starts.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.RuleActivity;
import com.ixrorix.pasd.bean.UserBean;

public class MineFragment extends Fragment
  implements View.OnClickListener
{
  private Button signInButton;
  private TextView infoView;
  private TextView rulesView;
  private TextView activitiesView;
  private ImageView qrImage;
  private View headerView;
  UserBean user = null;

  /**
   * Set while a UserInfoTask is running. The task sets it back to null when it finishes or is
   * cancelled.
   */
  UserInfoTask task = null;
  /**
   * Stays false until a mode 0 result reports a sign value other than "0", or a mode 1 sign-in
   * succeeds. Until then the sign-in button stays enabled.
   */
  Boolean signedIn = Boolean.valueOf(false);

  final void refreshUserInfo()
  {
    this.user = UserBean.getUserInfoToPreference(getActivity());

    // The flag is cleared before the request starts, so only one refresh runs per view creation.
    // Users for whom isPingAn is false never trigger it.
    if ((UserBean.getIfNeedRefreshUserCredit(getActivity())) && (this.user.isPingAn()))
    {
      UserBean.saveIfNeedRefreshUserCredit(getActivity(), false);
      this.task = new UserInfoTask(this, 0);

      this.task.execute(new String[][][] { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" }, { this.user.getUSERID() } } });
    }

    // The task runs asynchronously, so this reload still shows the stored values. Fresh credits
    // appear when the task calls this method again.
    this.user = UserBean.getUserInfoToPreference(getActivity());

    this.infoView.setText(getResources().getString(R.string.mine_info, new Object[] { this.user.getHPHM(), this.user.getCredits() }));

    this.signInButton.setEnabled(!this.signedIn.booleanValue());
    this.signInButton.setText(this.signedIn.booleanValue() ? R.string.signed_in : R.string.sign_in);
  }

  @Override
  public void onClick(View view)
  {
    Intent intent;
    switch (view.getId()) {
    case R.id.rules:
      intent = new Intent(getActivity(), RuleActivity.class);
      intent.putExtra("fileName", "rules.txt");
      // The title is passed under the key "tilte", and RuleActivity reads it under that name.
      intent.putExtra("tilte", getResources().getString(R.string.rules_title));
      intent.putExtra("mark", "3");
      startActivity(intent); break;
    case R.id.sign_in:
      if (!this.user.isPingAn()) {
        Toast.makeText(getActivity(), "您不是示例用户不能签到的积分！", Toast.LENGTH_SHORT).show();
      } else {
        this.task = new UserInfoTask(this, 1);

        this.task.execute(new String[][][] { { { "http://server.example:8080/safetyServer/user_updateUserJifenByUid" }, { "uid" }, { this.user.getUSERID() } } });
      }

      break;
    case R.id.title:
      if (!this.user.isPingAn()) {
        Toast.makeText(getActivity(), "非示例用户不可用！", Toast.LENGTH_SHORT).show();
        return;
      }
      intent = new Intent(getActivity(), ActivitiesActivity.class);
      Bundle args = new Bundle();
      intent.putExtra("args", args);
      // ActivitiesActivity receives the fragment class and an empty argument bundle, and hosts
      // CreditsDetailFragment.
      intent.putExtra("class", CreditsDetailFragment.class);
      startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.user = UserBean.getUserInfoToPreference(getActivity());

    // The user is loaded here because onCreateView reads its id before onResume runs.
    if (this.user.isPingAn()) {
      this.task = new UserInfoTask(this, 0);

      this.task.execute(new String[][][] { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" }, { this.user.getUSERID() } } });
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.mine_layout, null);
    ((TextView)view.findViewById(R.id.mine_title)).setText("我的");

    this.infoView = ((TextView)view.findViewById(R.id.info));
    this.rulesView = ((TextView)view.findViewById(R.id.rules));
    this.activitiesView = ((TextView)view.findViewById(R.id.title));
    this.qrImage = ((ImageView)view.findViewById(R.id.mine_qr));
    this.signInButton = ((Button)view.findViewById(R.id.sign_in));
    this.headerView = view.findViewById(R.id.header);

    this.activitiesView.setOnClickListener(this);
    this.rulesView.setOnClickListener(this);
    this.signInButton.setOnClickListener(this);

    // The QR image is fetched from the server with the user id as its content. A new BitmapUtils
    // is made for this load.
    new BitmapUtils(getActivity()).display(this.qrImage, "http://server.example:8080/safetyServer/user_selUserQR?content=" + this.user.getUSERID());

    this.qrImage.setOnClickListener(new QrCodeClickListener(this));
    // Setting the flag here makes the onResume that follows view creation fetch fresh credits
    // once.
    UserBean.saveIfNeedRefreshUserCredit(getActivity(), true);
    return view;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    refreshUserInfo();
  }
}
