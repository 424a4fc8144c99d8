/*
 * Opens the comment screen for one goods order. It stores a comment type derived from the intent
 * flags. It adds a CommentFragment holding the order only on first creation, because a re-created
 * activity gets its fragment back from the fragment manager.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.view.MenuItem;

import com.ixrorix.pasd.bean.MyGoodOrderBean;

public class CommentActivity extends BaseActivity {
	private MyGoodOrderBean goodOrder;
	private static boolean isPost = false;
	private static boolean isHealth = false;
	/**
	 * Static, so other classes in the package can read the current type without a reference to
	 * this activity. In onCreate, "isHealth" takes priority over "isPost", and with neither flag
	 * set the type is 1.
	 */
	static int commentType = 0;//0:快递配送 1:自提商品 2:健美计划 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		goodOrder = (MyGoodOrderBean) getIntent().getSerializableExtra("bean");
		isPost = getIntent().getBooleanExtra("isPost", false);
		
		isHealth = getIntent().getBooleanExtra("isHealth", false);
		if (isHealth) { 
			commentType = 2;
		}
		else if (isPost) {
			commentType = 0;
		}
		else {
			commentType = 1;
		}
		if (savedInstanceState==null) {
			CommentFragment fragment = new CommentFragment();
			Bundle args = new Bundle();
			args.putSerializable("bean", goodOrder);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_comment:
			// The comment menu item is consumed here without any further action.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
