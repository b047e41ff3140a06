/*
 * Drives the saber screen through Robolectric. Each test builds it from an intent carrying COLOR,
 * BG and LIGHT extras, clicks its views, and reads back which drawable resources they show, which
 * sounds its pool played and how long the vibrator ran. open and shown are the shared helpers.
 * shown relies on the drawable shadow remembering the resource it was inflated from.
 */
package com.torvibex.entertainment.laser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LightNewActivityTest {

	@Before
	public void clickSoundsPlay() {
		// Gives every media source an empty MediaInfo, because ShadowMediaPlayer rejects a data
		// source it has no info for; any click-sound player the screens create can then load and
		// start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * setup() takes the activity through create, start and resume, so its views exist and have
	 * listeners before a test clicks them. BG and LIGHT are always put, even when 0.
	 */
	static LightNewActivity open(String color, int bg, int light) {
		return Robolectric.buildActivity(LightNewActivity.class, new Intent().putExtra("COLOR", color)
				.putExtra("BG", bg).putExtra("LIGHT", light)).setup().get();
	}

	/**
	 * Compares resource ids rather than drawable objects; the view must have a background, or
	 * shadowOf gets null.
	 */
	static int shown(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void backgroundAndHiltFollowTheirExtrasAndFallBackToTheFirst() {
		// Index n is the BG extra, so BG 4 expects bg_5. The last entry repeats bg_1, which makes
		// the out-of-range BG 9 fall back to the first picture.
		int[] bgs = { R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
				R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_1 };
		// Same mapping for LIGHT: LIGHT 0 is light_saber_one, and the out-of-range 9 falls back to
		// it.
		int[] hilts = { R.drawable.light_saber_one, R.drawable.light_saber_two, R.drawable.light_saber_three,
				R.drawable.light_saber_four, R.drawable.light_saber_five, R.drawable.light_saber_six,
				R.drawable.light_saber_seven, R.drawable.light_saber_eight, R.drawable.light_saber_nine,
				R.drawable.light_saber_one };
		// Runs the nine valid values plus one past the end.
		for (int n = 0; n <= 9; n++) {
			LightNewActivity a = open("COLOR1", n, n);
			assertEquals("BG " + n, bgs[n], shown(a.bground));
			assertEquals("LIGHT " + n, hilts[n], shown(a.lighticon));
		}
	}

	@Test
	public void bladeTakesTheAnimationOfItsColour() {
		// COLORn expects entry n-1, so COLOR4 gives blue. COLOR10 names no listed colour and
		// expects redani, as COLOR1 does.
		int[] blades = { R.drawable.redani, R.drawable.green, R.drawable.yellow, R.drawable.blue,
				R.drawable.greenish, R.drawable.orange, R.drawable.palegreen, R.drawable.pink, R.drawable.violet,
				R.drawable.redani };
		for (int n = 1; n <= 10; n++) {
			LightNewActivity a = open("COLOR" + n, 0, 0);
			// One tap shows the blade before its background is read.
			a.lighticon.performClick();
			assertEquals("COLOR" + n, blades[n - 1], shown(a.lightcolor));
			// The blade background must be an animation-list drawable that is already running once
			// shown.
			assertTrue(((AnimationDrawable) a.lightcolor.getBackground()).isRunning());
		}
		// A null colour, as the colour screen's light buttons forward when they got none, is redani too.
		LightNewActivity a = open(null, 0, 0);
		a.lighticon.performClick();
		assertEquals(R.drawable.redani, shown(a.lightcolor));
	}

	@Test
	public void tapsToggleTheBladeWithSoundOnceLoadedAndVibration() {
		LightNewActivity a = open("COLOR2", 0, 0);
		// Reads the activity's soundPool field by reflection to reach its Robolectric shadow.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(a, "soundPool"));
		Vibrator vibrator = (Vibrator) a.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

		// Before any sample has loaded, taps still toggle the blade, in silence.
		a.lighticon.performClick();
		assertEquals(View.VISIBLE, a.lightcolor.getVisibility());
		a.lighticon.performClick();
		assertEquals(View.GONE, a.lightcolor.getVisibility());
		assertFalse(pool.wasResourcePlayed(R.raw.lson_0) || pool.wasResourcePlayed(R.raw.lsoff_0));

		// Reporting any one sample loaded is enough here, even the hit sound rather than the on or
		// off sound, for the next tap to play lson_0.
		pool.notifyResourceLoaded(R.raw.ls_hit_1, true);
		a.lighticon.performClick();
		assertEquals(View.VISIBLE, a.lightcolor.getVisibility());
		assertTrue(pool.wasResourcePlayed(R.raw.lson_0));
		assertFalse(pool.wasResourcePlayed(R.raw.lsoff_0));
		// Switching on vibrates for 500 ms, because a fresh test has no stored settings and
		// vibration counts as on.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		a.lighticon.performClick();
		assertEquals(View.GONE, a.lightcolor.getVisibility());
		// Switching off plays lsoff_0, the sound the first taps withheld.
		assertTrue(pool.wasResourcePlayed(R.raw.lsoff_0));
	}

	@Test
	public void settingsAndColoursOpenWithTheCurrentChoicesAndHideTheButtons() {
		// Colour, background and hilt are given distinct values so that a swapped extra fails the
		// check.
		LightNewActivity a = open("COLOR3", 4, 5);
		a.setting.performClick();
		assertChoices(shadowOf(a).getNextStartedActivity(), SelectSettingActivity.class);
		assertEquals(View.GONE, a.setting.getVisibility());
		assertEquals(View.GONE, a.colors.getVisibility());

		// A new activity is needed because the first click hid both buttons.
		a = open("COLOR3", 4, 5);
		a.colors.performClick();
		assertChoices(shadowOf(a).getNextStartedActivity(), SelectColorActivity.class);
		assertEquals(View.GONE, a.setting.getVisibility());
		assertEquals(View.GONE, a.colors.getVisibility());
	}

	/**
	 * The colour travels under CC, not COLOR. The default of -1 makes a missing extra fail instead
	 * of matching 0.
	 */
	private static void assertChoices(Intent next, Class<?> screen) {
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals("COLOR3", next.getStringExtra("CC"));
		assertEquals(4, next.getIntExtra("BG", -1));
		assertEquals(5, next.getIntExtra("LIGHT", -1));
	}

	@Test
	public void backStartsTheLauncherWithTheSlide() {
		LightNewActivity a = open("COLOR1", 0, 0);
		// onKeyDown is called directly with a back-key event. The expected result is the launcher,
		// entering with lefttoright and leaving with righttoleft.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(frst.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.lefttoright, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.righttoleft, shadowOf(a).getPendingTransitionExitAnimationResourceId());
	}
}
