/*
 * Shows one goods item loaded by id. onCreate reads the "id" argument and starts GoodsLoadTask.
 * onCreateView binds the widgets and keeps the exchange button disabled. On success the task
 * replaces goods, fills the widgets and only then attaches this fragment as the click listener for
 * exchange and comment, so onClick works on the loaded bean rather than the empty placeholder.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.CreditsExchangeActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.OnlineShoppingGoodsBean;

/**
 * 商品详情界面
 */
public class GoodsDetailFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Empty placeholder until GoodsLoadTask parses the server reply into it; the task writes it
	 * and onClick reads it.
	 */
	OnlineShoppingGoodsBean goods = new OnlineShoppingGoodsBean();
	BaseActivity activity;
	private String goodsId;
	/**
	 * Set while a load runs; the task sets it back to null when it finishes or is cancelled.
	 */
	GoodsLoadTask loadTask;
	ProgressDialog progressDialog; // 加载进度框

	ImageView thumbImg; // 商品缩略图
	TextView titleView; // 商品标题
	TextView integrationView; // 商品积分价格
	TextView priceView; // 商品原价
	TextView stockView; // 库存
	RatingBar ratingBar; // 评价星级
	TextView ratingTextView; // 评价等级
	TextView commentCountView; // 发表评价次数
	Button exchangeButton; // 兑换
	WebView descWebView; // 商品简述
	View commentButton; // 评价

	// 监听事件
	@Override
	public void onClick(View view) {
		// The comment entry opens ActivitiesActivity hosting CommentListFragment. The bundle
		// carries the goods id under "bcId", the parameter name "id" and the URL that lists the
		// comments.
		switch (view.getId()) {
		case R.id.btn_goods_comment:
			Intent commentIntent = new Intent(getActivity(),
					ActivitiesActivity.class);
			Bundle args = new Bundle();
			args.putString("bcId", goods.getId());
			args.putString("name", "id");
			args.putString("URL",
					"http://server.example:8080/safetyServer/onlineshopping_selOnlineGoodComments");
			commentIntent.putExtra("args", args);
			commentIntent.putExtra("class", CommentListFragment.class);
			startActivity(commentIntent);
			break;
		case R.id.actionButton:
			Intent exchangeIntent = new Intent(getActivity(),
					CreditsExchangeActivity.class);
			// The exchange screen receives the goods converted by wrapperToGoods.
			exchangeIntent.putExtra("shop_goods", goods.wrapperToGoods());
			startActivity(exchangeIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a BaseActivity; GoodsLoadTask also uses it for image
		// loading through xUtils.
		activity = (BaseActivity) getActivity();
		activity.getSupportActionBar().setTitle(
				getResources().getString(R.string.jfsc));
		Bundle args = getArguments();
		// The arguments must contain "id"; OpenGoodsListener supplies it from an order's goods id.
		goodsId = args.getString("id");

		loadTask = new GoodsLoadTask(this);
		// The single String[][] holds the URL, then the parameter names, then their values in the
		// same order.
		loadTask.execute(new String[][][] { {
				{ "http://server.example:8080/safetyServer/onlineshopping_selOnlineGoodById" },
				{ "id" }, { goodsId } } });
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_goods_detail, null);
		thumbImg = (ImageView) view.findViewById(R.id.thumbImg);
		titleView = (TextView) view.findViewById(R.id.titleView);
		integrationView = (TextView) view.findViewById(R.id.integrationView);
		priceView = (TextView) view.findViewById(R.id.priceView);
		stockView = (TextView) view.findViewById(R.id.btn_goods_stockView);
		ratingTextView = (TextView) view.findViewById(R.id.ratingTextView);
		commentCountView = (TextView) view.findViewById(R.id.commentCountView);
		exchangeButton = (Button) view.findViewById(R.id.actionButton);
		ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		descWebView = (WebView) view.findViewById(R.id.webView);
		commentButton = view.findViewById(R.id.btn_goods_comment);
		// 默认是灰色，加载成功时再设置为可用
		exchangeButton.setEnabled(false);
		// 配置WebView属性
		WebSettings settings = descWebView.getSettings();
		// 商品简述只做展示，不运行JavaScript语言
		settings.setJavaScriptEnabled(false);
		// 不显示水平滚动条
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		return view;
	}
}
