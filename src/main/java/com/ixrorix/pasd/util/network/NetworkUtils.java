/*
 * Both checks read the active network from ConnectivityManager and return false when there is
 * none. isNetworkAvailable asks whether a connection is possible and isConnected whether one is
 * established, the stricter test.
 */
package com.ixrorix.pasd.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public final class NetworkUtils {

	private static NetworkInfo activeNetwork(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isAvailable();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}
}
