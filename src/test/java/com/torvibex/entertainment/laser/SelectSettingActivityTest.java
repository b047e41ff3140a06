/*
 * Checks the settings screen's Sound and Vibration switches against the SOUND and VIBRATE booleans
 * in the "prefs" preferences file, which the saber screen also obeys. Robolectric gives each test
 * a fresh application, so every test starts with nothing stored. Preferences written through the
 * handle taken in setup are seen by the screens opened later in the same test.
 */
package com.torvibex.entertainment.laser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectSettingActivityTest {
	SharedPreferences prefs;

	@Before
	public void clickSoundsPlay() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	static SelectSettingActivity open() {
		return Robolectric.buildActivity(SelectSettingActivity.class, new Intent().putExtra("CC", "COLOR5")
				.putExtra("BG", 2).putExtra("LIGHT", 3)).setup().get();
	}

	@Test
	public void togglesShowTheStoredValuesOnWhenNeverStoredAndWriteNothing() {
		SelectSettingActivity s = open();
		// A key that was never stored shows as checked.
		assertTrue(s.Sound.isChecked());
		assertTrue(s.Vibration.isChecked());
		// Opening the screen writes nothing, so the defaults stay implicit.
		assertTrue(prefs.getAll().isEmpty());

		// commit writes synchronously, so the next screen reads false.
		prefs.edit().putBoolean("SOUND", false).putBoolean("VIBRATE", false).commit();
		s = open();
		assertFalse(s.Sound.isChecked());
		assertFalse(s.Vibration.isChecked());
	}

	@Test
	public void changesAreStoredWithTheirFeedbackAndTheSaberScreenObeysThem() {
		SelectSettingActivity s = open();
		// setChecked fires the change listener just as a tap would, so the value is stored and the
		// click sound plays at once.
		s.Sound.setChecked(false);
		assertFalse(prefs.getBoolean("SOUND", true));
		// Turning sound off plays clickoff through the activity's mp player, and turning it on
		// plays clickon.
		assertEquals(R.raw.clickoff, shadowOf(s.mp).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(s.mp).getState());
		s.Vibration.setChecked(false);
		assertFalse(prefs.getBoolean("VIBRATE", true));

		LightNewActivity a = LightNewActivityTest.open("COLOR1", 0, 0);
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(a, "soundPool"));
		Vibrator vibrator = (Vibrator) a.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		// Even with a sample loaded, the saber tap stays silent and does not vibrate while both
		// settings are off.
		pool.notifyResourceLoaded(R.raw.lson_0, true);
		a.lighticon.performClick();
		assertEquals(View.VISIBLE, a.lightcolor.getVisibility());
		assertFalse(pool.wasResourcePlayed(R.raw.lson_0));
		assertEquals(0, shadowOf(vibrator).getMilliseconds());

		s.Sound.setChecked(true);
		assertTrue(prefs.getBoolean("SOUND", false));
		assertEquals(R.raw.clickon, shadowOf(s.mp).getSourceResId());
		s.Vibration.setChecked(true);
		assertTrue(prefs.getBoolean("VIBRATE", false));
		// Turning vibration back on vibrates for 100 ms as feedback. The vibrator shadow is shared
		// app-wide, so this reading comes from the settings screen, not the saber tap.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void backReturnsToTheSaberScreenWithWhatItReceived() {
		SelectSettingActivity s = open();
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(LightNewActivity.class.getName(), next.getComponent().getClassName());
		// The colour arrives as CC but goes back as COLOR.
		assertEquals("COLOR5", next.getStringExtra("COLOR"));
		assertEquals(2, next.getIntExtra("BG", -1));
		assertEquals(3, next.getIntExtra("LIGHT", -1));
		// This screen slides with lefttoright1 and righttoleft1, unlike the picker screen and the
		// saber screen.
		assertEquals(R.anim.lefttoright1, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.righttoleft1, shadowOf(s).getPendingTransitionExitAnimationResourceId());
	}
}
