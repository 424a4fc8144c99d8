/*
 * Shows one shop from the OwnerLifeBean passed under the "bean" extra. onCreate fills the header
 * fields straight from the bean and starts ShopDetailTask. The task later sets avgRating,
 * commentCount and beans, then calls showServices to add the rating, comment count, points footer
 * and service rows. Tapping the rating or comment count opens the comment list through
 * ActivitiesActivity, and tapping the address opens MapActivity at the shop's coordinates. The
 * task and its progress dialog are released in onDestroy.
 */
package com.ixrorix.pasd.living;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.MapActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopMaintenanceDetialActivity extends BaseActivity implements
        View.OnClickListener {
    private OwnerLifeBean bean;
    private ImageView headerImage;
    private TextView nameView;
    RatingBar ratingBar;
    TextView commentsView;

    private TextView phoneView;
    private TextView addressView;
    private TextView businessHoursView;
    /**
     * Written by ShopDetailTask before it calls showServices, which parses it.
     */
    String avgRating;

    String commentCount;

    LinearLayout serviceContainer;

    /**
     * Kept so onDestroy can cancel it.
     */
    private ShopDetailTask loadTask = null;

    TextView emptyView;

    View commentsFooter;

    /**
     * Created in ShopDetailTask.onPreExecute, which runs inside execute in onCreate, so it is set
     * before onDestroy dismisses it.
     */
    ProgressDialog progressDialog = null;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both the rating bar and the comment count open the comment list, passing the shop id
            // under "bcId", that key's name under "name" and the endpoint under "URL" for
            // CommentListFragment.
            case R.id.commentsRatingBar1:
            case R.id.f_comments_view:
                intent = new Intent(this, ActivitiesActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bcId", bean.getId());
                bundle.putString("name", "bcId");
                bundle.putString("URL", "http://server.example:8080/safetyServer/qcby_selBuisComments");
                intent.putExtra("args", bundle);
                intent.putExtra("class", CommentListFragment.class);
                startActivity(intent);
                break;
            case R.id.address_view:
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("lat", bean.getLat());
                intent.putExtra("long", bean.getLng());
                intent.putExtra("title", "商家位置");
                startActivity(intent);
                break;
        }
    }

    /**
     * Filled by ShopDetailTask with the parsed service list.
     */
    List<OwnerLifeBean> beans = new ArrayList<OwnerLifeBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_maintenance_detail);
        // The bean must be present; every later line here dereferences it.
        bean = (OwnerLifeBean) getIntent().getSerializableExtra("bean");
        headerImage = (ImageView) findViewById(R.id.headerImageView);
        nameView = (TextView) findViewById(R.id.f_nameView);
        ratingBar = (RatingBar) findViewById(R.id.commentsRatingBar1);
        commentsView = (TextView) findViewById(R.id.f_comments_view);

        phoneView = (TextView) findViewById(R.id.phone_view);
        addressView = (TextView) findViewById(R.id.address_view);
        businessHoursView = (TextView) findViewById(R.id.business_hours_view);
        serviceContainer = (LinearLayout) findViewById(R.id.serviceContainer);
        emptyView = (TextView) findViewById(R.id.emptyView);

        ratingBar.setOnClickListener(this);
        commentsView.setOnClickListener(this);

        // Inflated without a parent, and added to serviceContainer only once the detail has
        // loaded.
        commentsFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_practicable_comment,
                null);

        SpannableString pointsText = new SpannableString(getString(R.string.practicable_integral, UserBean.getUserInfoToPreference(
                this).getCredits()));

        // The spans run from index 6 up to, but not including, the last character, so the
        // formatted string needs at least 7 characters. For example, a length of 10 styles indices
        // 6 to 8.
        pointsText.setSpan(new RelativeSizeSpan(1.2f), 6, pointsText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        pointsText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 6, pointsText
                .length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) commentsFooter.findViewById(R.id.f_practicable_point_view)).setText(pointsText);

        xUtils.display(headerImage, bean.getImg());
        nameView.setText(bean.getName());
        addressView.setText("店面地址：" + bean.getAddress());
        addressView.setOnClickListener(this);
        phoneView.setText("联系电话：" + bean.getTel());
        businessHoursView.setText("营业时间：" + bean.getOpentime());

        (loadTask = new ShopDetailTask(this))
                .execute(new String[][][]{{{"http://server.example:8080/safetyServer/czfw_selCzfwDetailNew"},
                        {"id"}, {bean.getId()}}});
    }

    @Override
    protected void onDestroy() {
        // A late result would touch this closed screen; its dialog must not outlive it.
        loadTask.cancel(true);
        progressDialog.dismiss();
        super.onDestroy();
    }

    // Fills in the rating, the comment count and one row per service of the shop
    void showServices(List<OwnerLifeBean> list) {
        // The server's "avg" may be fractional, e.g. "4.5". Float.parseFloat throws on null.
        ratingBar.setRating(Float.parseFloat(avgRating));
        // The count string is shown as received, followed by the comment suffix.
        commentsView.setText(commentCount + "条评论");

        // The footer goes first, above the service rows, even when the list is empty. It is a
        // single view, so showServices must run only once: a second addView of a view that already
        // has a parent is rejected.
        serviceContainer.addView(commentsFooter);
        // A null or empty list shows emptyView. Otherwise emptyView is hidden and each bean gets a
        // row followed by a divider.
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                OwnerLifeBean bean = list.get(i);
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.list_item_shop_service,
                                null);
                TextView nameView = (TextView) view
                        .findViewById(R.id.f_nameView);
                TextView usefulDateView = (TextView) view
                        .findViewById(R.id.f_useful_date_view);
                TextView pointView = (TextView) view
                        .findViewById(R.id.f_point_vieW);

                TextView priceView = (TextView) view
                        .findViewById(R.id.f_price_view);
                TextView tagView = (TextView) view
                        .findViewById(R.id.f_tag_view);
                ImageView headerImageView = (ImageView) view
                        .findViewById(R.id.serviceImageView);

                tagView.setText("详情");
                nameView.setText(bean.getServiceName());
                pointView.setText(bean.getJifen() + "积分");
                // Strike-through is added to the paint's other flags.
                priceView.getPaint().setFlags(priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setText("原价：" + bean.getPrice() + "元");
                // substring(0, 10) keeps the first ten characters of the end value and throws if
                // the value is shorter or null.
                usefulDateView.setText("有效期：" + bean.getUseEnd().substring(0, 10));

                xUtils.display(headerImageView,
                        bean.getImg());
                // Each row's detail tag gets its own listener, bound to that row's bean.
                tagView
                        .setOnClickListener(new OwnerDetailClickListener(
                                this,
                                bean));
                serviceContainer.addView(view);

                View divider = LayoutInflater.from(this).inflate(R.layout.divider_base_line, null);

                // Each divider is added after its row at full width and wrapped height, so the
                // last row is also followed by one.
                serviceContainer.addView(divider,
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
