/*
 * Reads every stored WeiZhangInfoVO row through the shared dbUtils into violations and lists them
 * with WeiZhangInfoAdapter. The same list is used when the menu asks to hand violations over.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.ixrorix.pasd.adapter.WeiZhangInfoAdapter;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * The plate's violations, as GetPeccancyService stored them. The menu leads to the statistics
 * (WzcxAllGlActivity) and hands the unprocessed ones over for handling (WzdbOrderConfirmActivity).
 */
public class WzcxAllActivity extends BaseActivity {
	/**
	 * Starts empty so the adapter always gets a list; it is replaced only by a non-null query
	 * result.
	 */
	private List<WeiZhangInfoVO> violations = new ArrayList<WeiZhangInfoVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzcx_all);
		getSupportActionBar().setTitle(UserBean.getUserInfoToPreference(this).getHPHM() + "违章查询");
		try {
			List<WeiZhangInfoVO> stored = dbUtils.findAll(Selector.from(WeiZhangInfoVO.class));
			if (stored != null) {
				violations = stored;
			}
		} catch (DbException e) {
			// A failed query leaves the list empty, and the empty view shows instead.
			e.printStackTrace();
		}
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setAdapter(new WeiZhangInfoAdapter(this, violations));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wz_list_layout_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_statistics:
			startActivity(new Intent(this, WzcxAllGlActivity.class));
			return true;
		case R.id.menu_wzdb:
			// CLBJ "1" marks a violation already processed; the rest can be handed over.
			ArrayList<WeiZhangInfoVO> open = new ArrayList<WeiZhangInfoVO>();
			for (WeiZhangInfoVO vo : violations) {
				// A null CLBJ also counts as open: with values "1", "0" and null, two violations
				// are handed over.
				if (!"1".equals(vo.getCLBJ())) {
					open.add(vo);
				}
			}
			if (open.isEmpty()) {
				showToast("没有需要代办的违章");
			} else {
				// Goes as a Serializable ArrayList, so WeiZhangInfoVO must be serializable for the
				// extra to work.
				startActivity(new Intent(this, WzdbOrderConfirmActivity.class).putExtra("data", open));
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
