/*
 * Shows violation statistics for one city and year from the local database. Per-WFXW counts drive
 * a multi-color ring, a grid of at most four entries and a summary line. The year and city come
 * from the arguments in onCreate, and the database handle comes from the host BaseActivity in
 * onAttach. Views are bound in onCreateView, so onActivityCreated, which runs after all three, can
 * query and fill them. An empty query result hides the chart and shows the empty hint.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.WeiZhangStatAdapter;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.ixrorix.pasd.widget.CircleMultiColorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章统计片段
 */
public class ViolationStatsFragment extends Fragment {
	/**
	 * 显示违章行为的表格
	 */
	private GridView gridView;
	/**
	 * 显示违章次数比例说明的文本控件
	 */
	private TextView summaryText;
	/**
	 * 显示多彩圆环的控件
	 */
	private CircleMultiColorView circleView;
	/**
	 * 显示圆环的布局
	 */
	private LinearLayout chartLayout;
	/**
	 * 显示空数据提示的控件
	 */
	private TextView emptyView;

	/**
	 * 由调用组件传入的参数:要显示的年份的数字表示
	 */
	int year = 0;
	/**
	 * 由调用组件传入的参数:当前选择的城市
	 */
	String city;
	DbUtils dbManager;
	private int lastIndex = 0;
	/**
	 * Indexed by the total violation count; totals at or beyond the array's length use the last
	 * entry.
	 */
	private String[] percentThresholds = { "0.00%", "19.50%", "35.63%",
			"47.59%", "56.78%", "64.06%", "69.89%", "74.57%", "78.39%",
			"81.51%", "84.09%", "86.25%", "88.06%", "89.60%", "90.90%",
			"92.01%", "92.94%", "93.77%", "94.48%", "95.11%", "95.64%",
			"96.12%", "96.54%", "96.90%", "97.23%", "97.51%", "97.76%",
			"97.98%", "98.18%", "98.35%" };

	/**
	 * 使用违章数据的查询结果更新圆环表
	 * 
	 * @param queryResults
	 *            查询结果
	 * @param totalViolation
	 *            总违章记录数量
	 */
	private void updateChart(List<DbModel> queryResults,
			int totalViolation) {
		float[] percents = new float[queryResults.size()];
		for (int i = 0; i < queryResults.size(); i++) {
			// Each share is count divided by total, times 100. For example, counts 3 and 1 give a
			// total of 4 and percents 75 and 25.
			percents[i] = Float.valueOf(queryResults.get(i).getString("count"))
					/ totalViolation * 100;
		}
		this.circleView.setPercents(percents);
		SpannableString span = new SpannableString("共违章\n" + totalViolation
				+ "次");
		// The span starts at index 3, the newline after the three-character prefix, and stops
		// before the final character. For a total of 12 it colors the newline and "12".
		span.setSpan(new ForegroundColorSpan(this.getResources().getColor(
				R.color.red)), 3, span.length() - 1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		circleView.setText(span);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 查询违章记录中各个违章行为的数量
		try {
			List<DbModel> queryResults = null;
			// Year 0, which is also what getInt returns when "year" is missing, means all records.
			// Otherwise WFSJ is limited to between January 1 of the year and January 1 of the next
			// year.
			if (this.year == 0) {
				queryResults = dbManager.findDbModelAll(DbModelSelector
						.from(WeiZhangInfoVO.class).groupBy("WFXW")
						.select("WFXW", "count(WFXW) as count")
						.orderBy("count"));
			} else {
				queryResults = dbManager
						.findDbModelAll(DbModelSelector
								.from(WeiZhangInfoVO.class)
								.where("WFSJ", "between",
										new String[] {
												this.year + "-01-01 00:00:00",
												(this.year + 1)
														+ "-01-01 00:00:00" })
								.groupBy("WFXW")
								.select("WFXW", "count(WFXW) as count")
								.orderBy("count"));
			}
			if (queryResults != null && !queryResults.isEmpty()) {
				this.chartLayout.setVisibility(View.VISIBLE);
				this.emptyView.setVisibility(View.GONE);
				Map<String, Integer> map = new HashMap<String, Integer>();
				int totalViolated = 0;
				for (DbModel item : queryResults) {
					String type = item.getString("WFXW");
					int count = Integer.valueOf(item.getString("count"));
					// Rows with an empty WFXW still add to the total even though they are left out
					// of the map.
					totalViolated += Integer.valueOf(item.getString("count"));
					if (!"".equals(type)) {
						map.put(type, count);
					}
				}
				WeiZhangStatAdapter adapter = null;
				// Results are ordered by count, and the grid shows only the first four rows.
				if (queryResults.size() >= 4) {
					List<DbModel> data = queryResults.subList(
							0, 4);
					adapter = new WeiZhangStatAdapter(getActivity(), data);
					this.gridView.setAdapter(adapter);
				} else {
					adapter = new WeiZhangStatAdapter(getActivity(),
							queryResults);
					this.gridView.setAdapter(adapter);
				}
				this.updateChart(queryResults, totalViolated);
				// A total of 5 uses percentThresholds[5], while a total of 40 uses the last entry,
				// index 29.
				if (totalViolated >= this.percentThresholds.length) {
					this.summaryText
							.setText("在"
									+ this.city
									+ "，违章次数高于"
									+ this.percentThresholds[this.percentThresholds.length - 1]
									+ "的车主");
				} else {
					this.summaryText.setText("在" + this.city + "，违章次数高于"
							+ this.percentThresholds[totalViolated] + "的车主");
				}
			} else {
				this.chartLayout.setVisibility(View.GONE);
				this.emptyView.setVisibility(View.VISIBLE);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must be a BaseActivity, whose dbUtils serves every query here.
		dbManager = ((BaseActivity) this.getActivity()).dbUtils;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The caller must supply an arguments bundle carrying "year" and "city".
		this.year = args.getInt("year");
		this.city = args.getString("city");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.weizhang_stat_fragment, null);
		gridView = (GridView) mainView.findViewById(R.id.wz_summary_grid);
		summaryText = (TextView) mainView.findViewById(R.id.wz_summary_text);
		circleView = (CircleMultiColorView) mainView
				.findViewById(R.id.wz_summary_pie);
		this.chartLayout = (LinearLayout) mainView
				.findViewById(R.id.wz_summary_pie_layout);
		this.emptyView = (TextView) mainView.findViewById(R.id.wz_empty_text);
		return mainView;
	}

}
