/*
 * Follows the launcher into the saber screen and back out again. The intent the launcher started
 * is used to build the saber screen, so the steps run in one test.
 */
package com.torvibex.entertainment.laser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class frstTest {

	@Test
	public void launcherOpensTheSaberScreenAndBackOnItLeaves() throws Exception {
		frst launcher = Robolectric.buildActivity(frst.class).setup().get();
		launcher.start.performClick();
		Intent saber = shadowOf(launcher).getNextStartedActivity();
		assertEquals(LightNewActivity.class.getName(), saber.getComponent().getClassName());

		// The saber screen gets only the COLOR1 that the launcher sent, with no BG or LIGHT, and
		// must still light on a tap.
		LightNewActivity light = Robolectric.buildActivity(LightNewActivity.class, saber).setup().get();
		light.lighticon.performClick();
		assertEquals(View.VISIBLE, light.lightcolor.getVisibility());

		// The saber screen's back starts frst again, which singleTask brings back over the screens
		// above it; its own back then ends the app.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
				launcher.getPackageManager().getActivityInfo(launcher.getComponentName(), 0).launchMode);
		// frst does not override onBackPressed, so Activity's default finishes it.
		launcher.onBackPressed();
		assertTrue(launcher.isFinishing());
	}
}
