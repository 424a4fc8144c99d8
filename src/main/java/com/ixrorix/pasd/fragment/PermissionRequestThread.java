/*
 * Runs the module permission request off the main thread and posts the JSON reply, which may be
 * null, to HomeFragment's handler.
 */
package com.ixrorix.pasd.fragment;

import android.os.Message;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONObject;

final class PermissionRequestThread extends Thread {
	final HomeFragment fragment;

	PermissionRequestThread(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// The request has no parameters: after the URL row, the name and value rows are empty
		// arrays.
		JSONObject data = BaseBean.postRequest(new String[][] { { "http://api.service.example:8080/safetyServer/other_selQx" }, new String[0], new String[0] });
		Message message = new Message();
		message.obj = data;
		// The handler runs the message on its own looper, so moKuaiList is changed there and not
		// on this thread.
		fragment.handler.sendMessage(message);
	}
}
