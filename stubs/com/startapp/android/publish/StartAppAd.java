// Stand-in for the StartApp ad SDK, which no registry here serves: it loads and shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	public void loadAd() {
	}

	/**
	 * Shows nothing here, while StartApp's showAd displays its loaded ad.
	 */
	public void showAd() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
