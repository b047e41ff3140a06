// Stand-in for the iinmobi ad SDK, which no registry here serves: it starts no ad service.
package com.iinmobi.adsdk;

import android.app.Activity;

public class AdSdk {
	private static final AdSdk INSTANCE = new AdSdk();

	public static AdSdk getInstance() {
		return INSTANCE;
	}

	public void start(Activity activity) {
	}

	public void activityStart(Activity activity) {
	}
}
