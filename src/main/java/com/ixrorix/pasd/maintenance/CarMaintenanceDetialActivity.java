/*
 * Shows the detail screen for one shop, starting from the ShopBean passed in the intent under
 * "shop_bean". The header views are filled from that bean at once. When the bean has a business
 * id, a ShopDetailTask fetches the full record, replaces shop, appends the goods rows and rebinds
 * the header. The task works directly on the package-visible fields here (shop, goodsContainer,
 * pointsView, noGoodsView, progressDialog, detailTask) and clears detailTask when it finishes or
 * is cancelled, which onDestroy relies on. onClick sends rating or comment-count taps to a comment
 * list and address taps to a map.
 */
package com.ixrorix.pasd.maintenance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.MapActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.ShopBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.CommentListFragment;

public class CarMaintenanceDetialActivity extends BaseActivity {

	LinearLayout goodsContainer;
	private TextView nameView;
	private TextView commentCountView;
	private TextView addressView;
	private TextView telView;
	private TextView openTimeView;
	private ImageView thumbView;
	private RatingBar ratingBar;
	ShopBean shop = null;
	View pointsView;
	View noGoodsView;
	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_maintenance_detial_activity);
		// The bean from the intent is used for the first header binding, and for the id sent in
		// the request, before the server copy replaces it.
		shop = (ShopBean) getIntent().getSerializableExtra("shop_bean");
		goodsContainer = (LinearLayout) findViewById(R.id.maintenance_detial_container);
		nameView = (TextView) findViewById(R.id.shop_name);
		commentCountView = (TextView) findViewById(R.id.comment_count);
		openTimeView = (TextView) findViewById(R.id.shop_open_time);
		thumbView = (ImageView) findViewById(R.id.shop_thumb);
		addressView = (TextView) findViewById(R.id.address);
		telView = (TextView) findViewById(R.id.tel);
		ratingBar = (RatingBar)findViewById(R.id.shop_rating);
		// Inflated with no parent; ShopDetailTask adds it to goodsContainer only after a
		// successful load, ahead of the goods rows.
		pointsView = LayoutInflater.from(this).inflate(
				R.layout.car_maintenance_detial_list_point_item, null);
		SpannableString sb = new SpannableString(getString(R.string.points,
				UserBean.getUserInfoToPreference(this).getCredits()));
		// Both spans run from offset 6 to one before the end, so the first six characters and the
		// last stay plain and the credits between them are enlarged 1.2 times and shown in red.
		// The formatted string must be at least seven characters long, or setSpan throws.
		sb.setSpan(new RelativeSizeSpan(1.2f), 6, sb.length() - 1,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		sb.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.text_red)), 6,
				sb.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		TextView points = (TextView) pointsView
				.findViewById(R.id.up_slide_points);
		points.setText(sb);

		noGoodsView = findViewById(R.id.maintenance_detial_no_goods);
		// The request is sent only when the bean carries a BId, though the parameter sent is
		// getId(). The dialog is indeterminate and can be cancelled by the user.
		if (shop != null && shop.getBId() != null) {
			progressDialog = ProgressDialog.show(this, null, "数据加载中...",
					true, true);
			detailTask = new ShopDetailTask(this);
			// The outer array holds one request; ShopDetailTask passes element 0, that is {url},
			// {parameter names}, {values}, to ShopBean.postRequest.
			detailTask
					.execute(new String[][][] {
							{ { "http://server.example:8080/safetyServer/qcby_selBusinessDetail" },
									{ "id" }, { shop.getId() + "" } } });
		}

		// Binds the intent's bean right away so the header is filled while the request is running;
		// ShopDetailTask calls this again with the fetched data.
		bindShopInfo();
	}

	@Override
	protected void onDestroy() {
		// detailTask is null once it has finished, or when there was no request.
		if (detailTask != null) {
			detailTask.cancel(true);
			// progressDialog is never null here, because onCreate sets it together with
			// detailTask.
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Package-visible so that ShopDetailTask can rebind the views after it replaces shop.
	 */
	final void bindShopInfo() {
		nameView.setText(shop.getName());
		xUtils.display(thumbView, shop.getThumbImg());
		commentCountView.setText(shop.getCommentCount() + "条评论");
		addressView.setText("店面地址：" + shop.getAddress());
		telView.setText("联系电话：" + shop.getTel());
		String openTime = "营业时间 : " + shop.getOpentime();
		SpannableString sb = new SpannableString(openTime);
		// The prefix "营业时间 : " has seven characters, so starting the colour at offset 6 covers its
		// trailing space and the whole time value.
		sb.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.tab_indicator_text_selected)), 6, openTime.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		openTimeView.setText(sb);
		// A null or empty avg gives 0 stars; a fractional one, such as "4.5", gives half stars. Any
		// other non-numeric text throws NumberFormatException.
		float avg = shop.getAvg()==null||shop.getAvg().equals("")?0:Float.parseFloat(shop.getAvg());
		ratingBar.setRating(avg);
	}

	/**
	 * Rating bar and comment count both open ActivitiesActivity hosting CommentListFragment. The
	 * args carry the shop id under "bcId", the name of that key under "name", and the comments
	 * URL.
	 */
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.shop_rating:
		case R.id.comment_count:
			intent = new Intent(this, ActivitiesActivity.class);
			Bundle args = new Bundle();
			args.putString("bcId", shop.getId());
			args.putString("name", "bcId");
			args.putString("URL","http://server.example:8080/safetyServer/qcby_selBuisComments");
			intent.putExtra("args", args);
			intent.putExtra("class", CommentListFragment.class);
			startActivity(intent);
			break;
		case R.id.address:
			intent = new Intent(this, MapActivity.class);
			intent.putExtra("lat", shop.getLat());
			intent.putExtra("long", shop.getLng());
			intent.putExtra("title", "商家位置");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Set in onCreate only when a request starts; ShopDetailTask resets it to null on completion
	 * or cancellation.
	 */
	ShopDetailTask detailTask;
}
