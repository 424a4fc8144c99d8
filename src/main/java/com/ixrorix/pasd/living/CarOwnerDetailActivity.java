/*
 * Detail page for one car-owner service, read from the OwnerLifeBean intent extra. onCreate shows
 * its points, struck-through price, remark, HTML description, end date and banner. The exchange
 * button is enabled only when the stored user has at least as many credits as the item costs.
 * onClick sends the exchange button to CreditsExchangeActivity with the item converted to goods,
 * the phone view to a direct call to the shop, and the comments view to ActivitiesActivity showing
 * CommentListFragment.
 */
package com.ixrorix.pasd.living;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.CreditsExchangeActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.CommentListFragment;

/**
 * 
 * 车主生活详情
 *
 */
public class CarOwnerDetailActivity extends BaseActivity{

	private TextView remarkView;
	private TextView creditsView;
	private TextView priceView;
	private TextView useEndView;

	private TextView serviceDescView;
	private ImageView bannerImage;

	private ImageView exchangeButton;
	private OwnerLifeBean lifeBean = null;
	ProgressDialog progressDialog = null;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coderdetail);
		getSupportActionBar().setTitle("车主生活");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		lifeBean = (OwnerLifeBean) getIntent().getSerializableExtra("OwnerLifeBean");
		creditsView = (TextView) findViewById(R.id.integration);
		priceView = (TextView) findViewById(R.id.fee);
		priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		remarkView = (TextView) findViewById(R.id.name);
		serviceDescView = (TextView) findViewById(R.id.service_desc);
		useEndView = (TextView) findViewById(R.id.date);
		bannerImage = (ImageView) findViewById(R.id.head_icon);
		exchangeButton = (ImageView) findViewById(R.id.submit);

		UserBean user = UserBean.getUserInfoToPreference(this);
		// Both values are parsed as floats before the null check below, so the extra and numeric
		// credit strings are required at this point. For example, 120 credits against a 100-point
		// item enables the button.
		if(Float.parseFloat(user.getCredits()) >= Float.parseFloat(lifeBean.getJifen()))
			exchangeButton.setEnabled(true);
		else
			exchangeButton.setEnabled(false);

		if(lifeBean!= null){
			creditsView.setText(lifeBean.getJifen() + "积分");
			String creditsText = lifeBean.getJifen()+"积分";
			SpannableString spanInt = new SpannableString(creditsText);
			// Enlarges every character except the last two, which are the unit, so "300积分" shows
			// its "300" at 1.7 times size.
			spanInt.setSpan(new RelativeSizeSpan(1.7f),0,creditsText.length()-2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			creditsView.setText(spanInt);

			priceView.setText(lifeBean.getPrice() + "元");
			remarkView.setText( lifeBean.getBeizhu() + "");
			
			serviceDescView.setText(Html.fromHtml(lifeBean.getServiceDesc()));
			// Values of ten characters or more are cut to their first ten. Shorter or empty values
			// are shown whole after a slightly different label.
			if(!TextUtils.isEmpty(lifeBean.getUseEnd())
					&& lifeBean.getUseEnd().length() >= 10)
				useEndView.setText("截止到 : " + lifeBean.getUseEnd().substring(0, 10));
			else
				useEndView.setText("截止 到 : " + lifeBean.getUseEnd());
			
			remarkView.setText(lifeBean.getBeizhu() + "");
			
			xUtils.configDefaultLoadingImage(R.drawable.head);
			xUtils.configDefaultLoadFailedImage(R.drawable.head);
			xUtils.display(bannerImage, lifeBean.getBannerImg());
		}
	}
	

	

	public void onClick(View v){
		switch (v.getId()) {
		case R.id.submit:
			Intent exchangeIntent = new Intent(this, CreditsExchangeActivity.class);
			exchangeIntent.putExtra("shop_goods", OwnerLifeBean.wrapperToGoods(lifeBean));
			startActivity(exchangeIntent);
			break;
		case R.id.phone:
			// The CALL action dials at once instead of opening the dialer, and it needs the
			// CALL_PHONE permission.
			Intent phoneIntent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + lifeBean.getShopMobile())); // 开启电话界面
			startActivity(phoneIntent);
			break;
		case R.id.comments:
			Intent intent = new Intent(this, ActivitiesActivity.class);
			// The bundle carries the item id under bcId, names that key under "name" and gives the
			// comment endpoint. The fragment class to show travels as a separate extra.
			Bundle args = new Bundle();
			args.putString("bcId", lifeBean.getId());
			args.putString("name", "bcId");
			args.putString("URL", "http://server.example:8080/safetyServer/qcby_selBuisComments");
			intent.putExtra("args", args);
			intent.putExtra("class", CommentListFragment.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
