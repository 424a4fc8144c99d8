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

  UserInfoTask task = null;
  Boolean signedIn = Boolean.valueOf(false);

  final void refreshUserInfo()
  {
    boolean bool = false;
    this.user = UserBean.getUserInfoToPreference(getActivity());

    if ((UserBean.getIfNeedRefreshUserCredit(getActivity())) && (this.user.isPingAn()))
    {
      UserBean.saveIfNeedRefreshUserCredit(getActivity(), false);
      this.task = new UserInfoTask(this, 0);

      String[][][] arrayOfString = { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" }, { this.user.getUSERID() } } };

      this.task.execute(arrayOfString);
    }

    this.user = UserBean.getUserInfoToPreference(getActivity());

    this.infoView.setText(getResources().getString(2131493006, new Object[] { this.user.getHPHM(), this.user.getCredits() }));

    Button localButton = this.signInButton;
    if (!this.signedIn.booleanValue()) bool = true;
    localButton.setEnabled(bool);
    this.signInButton.setText(this.signedIn.booleanValue() ? 2131493088 : 2131493087);
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent;
    switch (paramView.getId()) {
    case 2131427349:
      localIntent = new Intent(getActivity(), RuleActivity.class);
      localIntent.putExtra("fileName", "rules.txt");
      localIntent.putExtra("tilte", getResources().getString(2131493038));
      localIntent.putExtra("mark", "3");
      startActivity(localIntent); break;
    case 2131427362:
      if (!this.user.isPingAn()) {
        Toast.makeText(getActivity(), "您不是示例用户不能签到的积分！", 0).show();
      } else {
        this.task = new UserInfoTask(this, 1);

        String[][][] arrayOfString1 = { { { "http://server.example:8080/safetyServer/user_updateUserJifenByUid" }, { "uid" }, { this.user.getUSERID() } } };

        this.task.execute(arrayOfString1);
      }

      break;
    case 2131427358:
      if (!this.user.isPingAn()) {
        Toast.makeText(getActivity(), "非示例用户不可用！", 0).show();
        return;
      }
      localIntent = new Intent(getActivity(), ActivitiesActivity.class);
      Bundle localBundle = new Bundle();
      localIntent.putExtra("args", localBundle);
      localIntent.putExtra("class", CreditsDetailFragment.class);
      startActivity(localIntent);
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.user = UserBean.getUserInfoToPreference(getActivity());

    if (this.user.isPingAn()) {
      this.task = new UserInfoTask(this, 0);

      String[][][] arrayOfString = { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" }, { this.user.getUSERID() } } };

      this.task.execute(arrayOfString);
    }
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(2130903155, null);
    TextView localTextView1 = (TextView)localView.findViewById(2131427549);
    localTextView1.setText("我的");

    this.infoView = ((TextView)localView.findViewById(2131427341));
    this.rulesView = ((TextView)localView.findViewById(2131427349));
    this.activitiesView = ((TextView)localView.findViewById(2131427358));
    this.qrImage = ((ImageView)localView.findViewById(2131427566));
    this.signInButton = ((Button)localView.findViewById(2131427362));
    this.headerView = localView.findViewById(2131427443);

    this.activitiesView.setOnClickListener(this);
    this.rulesView.setOnClickListener(this);
    this.signInButton.setOnClickListener(this);

    new BitmapUtils(getActivity()).display(this.qrImage, "http://server.example:8080/safetyServer/user_selUserQR?content=" + this.user.getUSERID());

    this.qrImage.setOnClickListener(new QrCodeClickListener(this));
    UserBean.saveIfNeedRefreshUserCredit(getActivity(), true);
    return localView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    refreshUserInfo();
  }
}
