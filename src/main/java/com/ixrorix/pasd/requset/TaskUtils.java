/*
 * Cancels an AsyncTask only while it is pending or running; null, already cancelled and finished
 * tasks are left alone.
 */
package com.ixrorix.pasd.requset;

import android.os.AsyncTask;

/**
 * 任务结束工具类
 */
public final class TaskUtils {
	
	/**
	 * 结束异步任务
	 */
	public static void cancelTask(AsyncTask<?, ?, ?> task) {
		if (task == null || task.isCancelled()) {
			return;
		}
		AsyncTask.Status status = task.getStatus();
		if (!AsyncTask.Status.FINISHED.equals(status)) {
			// cancel(true) allows the worker thread to be interrupted if it is already running.
			task.cancel(true);
		}
	}
}
