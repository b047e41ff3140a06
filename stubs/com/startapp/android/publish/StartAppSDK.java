// Stand-in for the StartApp ad SDK's set-up, which no registry here serves: it contacts no server.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * Ignores its arguments here, unlike StartApp's init.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
