/*
 * Drives the picker screen, opened with COLOR4, background 7 and hilt 2. Its mode buttons swap
 * which panel is visible. Every pick starts the saber screen, and assertSaber checks that intent.
 * Each pick changes only its own value and passes the other two on unchanged.
 */
package com.torvibex.entertainment.laser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SelectColorActivityTest {

	@Before
	public void clickSoundsPlay() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	static SelectColorActivity open() {
		return Robolectric.buildActivity(SelectColorActivity.class, new Intent().putExtra("CC", "COLOR4")
				.putExtra("BG", 7).putExtra("LIGHT", 2)).setup().get();
	}

	static void assertSaber(SelectColorActivity c, String color, int bg, int light) {
		// getNextStartedActivity pops the oldest intent not yet checked. Every click must be
		// followed by exactly one assertSaber, or later checks read the wrong intent.
		Intent next = shadowOf(c).getNextStartedActivity();
		assertEquals(LightNewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(color, next.getStringExtra("COLOR"));
		assertEquals(bg, next.getIntExtra("BG", -1));
		assertEquals(light, next.getIntExtra("LIGHT", -1));
	}

	@Test
	public void eachModeButtonShowsItsPanel() {
		SelectColorActivity c = open();
		c.colorButton.performClick();
		assertEquals(View.GONE, c.modePanel.getVisibility());
		assertEquals(View.VISIBLE, c.colorPanel.getVisibility());
		c.lightButton.performClick();
		assertEquals(View.GONE, c.colorPanel.getVisibility());
		assertEquals(View.VISIBLE, c.lightPanel.getVisibility());
		c.backgroundButton.performClick();
		assertEquals(View.GONE, c.lightPanel.getVisibility());
		// The background mode shows the gallery, the preview image and the set button together.
		for (View v : new View[] { c.backgroundPanel, c.ga, c.imageView, c.set }) {
			assertEquals(View.VISIBLE, v.getVisibility());
		}
		// The gallery holds nine pictures, matching bg_1 to bg_9, and each item view has a
		// background.
		assertEquals(9, c.ga.getAdapter().getCount());
		assertNotNull(c.ga.getAdapter().getView(0, null, c.ga).getBackground());
	}

	@Test
	public void colourAndLightButtonsChangeOnlyTheirValue() {
		SelectColorActivity c = open();
		Button[] colours = { c.c1, c.c2, c.c3, c.c4, c.c5, c.c6, c.c7, c.c8, c.c9 };
		Button[] lights = { c.l1, c.l2, c.l3, c.l4, c.l5, c.l6, c.l7, c.l8, c.l9 };
		for (int n = 1; n <= 9; n++) {
			colours[n - 1].performClick();
			assertSaber(c, "COLOR" + n, 7, 2);
			lights[n - 1].performClick();
			// Light button n sends the zero-based hilt n-1, so l3 gives LIGHT 2. Colour button n
			// sends the one-based COLORn.
			assertSaber(c, "COLOR4", 7, n - 1);
		}
	}

	@Test
	public void setSendsTheLastPreviewedPictureAndKeepsTheColour() {
		SelectColorActivity c = open();
		c.set.performClick();
		// Before any preview, set sends background 0, not the received 7, because the preview
		// position starts at 0.
		assertSaber(c, "COLOR4", 0, 2);
		// A click on gallery position 3 previews bg_4, and set then sends 3.
		c.ga.performItemClick(null, 3, 3);
		assertEquals(R.drawable.bg_4, shadowOf(c.imageView.getDrawable()).getCreatedFromResId());
		c.set.performClick();
		assertSaber(c, "COLOR4", 3, 2);
	}

	@Test
	public void backReturnsWithTheValuesUnchanged() {
		SelectColorActivity c = open();
		c.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back sends the received values unchanged, with the same slide as the saber screen's
		// back.
		assertSaber(c, "COLOR4", 7, 2);
		assertEquals(R.anim.lefttoright, shadowOf(c).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.righttoleft, shadowOf(c).getPendingTransitionExitAnimationResourceId());
	}
}
