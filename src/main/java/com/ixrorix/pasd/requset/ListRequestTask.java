/*
 * RequestTask whose constructor installs a ListRequester, so the task yields ResponseList results
 * built from an array.
 */
package com.ixrorix.pasd.requset;

import android.content.Context;

/**
 * 返回集合请求通用类
 */
public abstract class ListRequestTask<Progress, Result> extends
		RequestTask<Progress, Result> {

	public ListRequestTask(Context context, String url) {
		super(context, url);
		requester = new ListRequester<Result>();
	}

}
