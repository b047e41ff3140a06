/*
 * Runs a light saber screen. It reads a color key, a background index and a saber index from the
 * launching intent, and it reads the sound and vibration switches from shared preferences. It also
 * starts several ad SDKs and a banner, and loads the saber's sounds into a SoundPool. Each tap on
 * the saber icon replays the blade animation and toggles the blade between shown and hidden, with
 * an on or off sound and a vibration. The settings and color buttons pass the current selections
 * on to other activities, and the back key opens frst.
 */
package com.torvibex.entertainment.laser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.iinmobi.adsdk.AdSdk;
import com.mobmatrix.mmappwall.MM;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class LightNewActivity extends Activity implements OnClickListener {
	SharedPreferences prefs;
	/**
	 * Taken from the "SOUND" preference; when false, tapping the saber plays neither the on nor
	 * the off sound.
	 */
	boolean Soundtrue;
	boolean vibratetrue;
	int color = 0;
	/**
	 * Blade state for the toggle in onClick: 0 means the blade is hidden, and 1 means it is shown.
	 */
	int count = 0;
	TextView lightcolor;
	TextView lighticon;
	RelativeLayout bground;
	/**
	 * Comes from the "COLOR" extra and may be null. It is passed on under the key "CC", not
	 * "COLOR".
	 */
	String getColor;
	/**
	 * Index from 0 to 8 that picks bg_1 to bg_9. Any other value falls back to bg_1, and lbg works
	 * the same way for the saber icons.
	 */
	int bg;
	int lbg;
	Button setting;
	Button colors;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	com.google.android.gms.ads.AdView adView;

	/**
	 * Built in a field initializer, so the ad object exists before onCreate calls its methods.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK is initialised here, ahead of the showAd and loadAd calls below.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.lightnew);

		startAppAd.showAd();
		startAppAd.loadAd();

		new MM(this);
		StartAppAd.showSlider(this);

		AdSdk.getInstance().start(this);
		AdSdk.getInstance().activityStart(this);

		// code for google Ad
		adView = new com.google.android.gms.ads.AdView(this); // Instantiate
																// the View
		adView.setAdSize(AdSize.SMART_BANNER); // Set the ad size and ad unit ID
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.Admob);
		layout.addView(adView); // Attach the View
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest); // Load the ad with AdRequest

		// The preferences file is private to the app. Both flags default to true, so a fresh
		// install has sound and vibration on.
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		Soundtrue = prefs.getBoolean("SOUND", true);
		vibratetrue = prefs.getBoolean("VIBRATE", true);

		// Makes the volume keys adjust the music stream, which is also the stream the sound pool
		// plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Allows up to 10 streams at once on the music stream; the quality argument of 0 is the
		// usual value.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// Fires once per loaded sample, so the flag turns true as soon as the first of the
				// eleven loads completes.
				loaded = true;
			}
		});
		soundID1 = soundPool.load(this, R.raw.ls_hit_1, 1);
		soundID2 = soundPool.load(this, R.raw.ls_hit_2, 1);
		soundID3 = soundPool.load(this, R.raw.ls_hit_3, 1);
		soundID4 = soundPool.load(this, R.raw.ls_hit_4, 1);
		soundID5 = soundPool.load(this, R.raw.ls_hit_5, 1);
		soundID6 = soundPool.load(this, R.raw.ls_hit_6, 1);
		soundID7 = soundPool.load(this, R.raw.ls_hit_7, 1);
		soundID8 = soundPool.load(this, R.raw.ls_hit_8, 1);
		soundID9 = soundPool.load(this, R.raw.ls_hit_9, 1);

		// Only these two IDs are played, for turning the blade on and off.
		on = soundPool.load(this, R.raw.lson_0, 1);
		off = soundPool.load(this, R.raw.lsoff_0, 1);

		lightcolor = (TextView) findViewById(R.id.button_light);
		lighticon = (TextView) findViewById(R.id.button_light_icon);
		lighticon.setOnClickListener(this);

		setting = (Button) findViewById(R.id.button_settings);
		setting.setOnClickListener(this);
		// Both buttons are shown again whenever the activity is created, because clicking either
		// one hides both.
		setting.setVisibility(View.VISIBLE);
		colors = (Button) findViewById(R.id.button_coolr);
		colors.setOnClickListener(this);
		colors.setVisibility(View.VISIBLE);

		Intent i = getIntent();
		getColor = i.getStringExtra("COLOR");
		bg = i.getIntExtra("BG", 0);
		lbg = i.getIntExtra("LIGHT", 0);
		bground = (RelativeLayout) findViewById(R.id.backgroidID);
		// For example, bg 2 selects bg_3, while -1 or 9 falls to the last branch and selects bg_1.
		if (bg == 0) {
			bground.setBackgroundResource(R.drawable.bg_1);
		} else if (bg == 1) {
			bground.setBackgroundResource(R.drawable.bg_2);
		} else if (bg == 2) {
			bground.setBackgroundResource(R.drawable.bg_3);
		} else if (bg == 3) {
			bground.setBackgroundResource(R.drawable.bg_4);
		} else if (bg == 4) {
			bground.setBackgroundResource(R.drawable.bg_5);
		} else if (bg == 5) {
			bground.setBackgroundResource(R.drawable.bg_6);
		} else if (bg == 6) {
			bground.setBackgroundResource(R.drawable.bg_7);
		} else if (bg == 7) {
			bground.setBackgroundResource(R.drawable.bg_8);
		} else if (bg == 8) {
			bground.setBackgroundResource(R.drawable.bg_9);
		} else {
			bground.setBackgroundResource(R.drawable.bg_1);
		}

		if (lbg == 0) {
			lighticon.setBackgroundResource(R.drawable.light_saber_one);
		} else if (lbg == 1) {
			lighticon.setBackgroundResource(R.drawable.light_saber_two);
		} else if (lbg == 2) {
			lighticon.setBackgroundResource(R.drawable.light_saber_three);
		} else if (lbg == 3) {
			lighticon.setBackgroundResource(R.drawable.light_saber_four);
		} else if (lbg == 4) {
			lighticon.setBackgroundResource(R.drawable.light_saber_five);
		} else if (lbg == 5) {
			lighticon.setBackgroundResource(R.drawable.light_saber_six);
		} else if (lbg == 6) {
			lighticon.setBackgroundResource(R.drawable.light_saber_seven);
		} else if (lbg == 7) {
			lighticon.setBackgroundResource(R.drawable.light_saber_eight);
		} else if (lbg == 8) {
			lighticon.setBackgroundResource(R.drawable.light_saber_nine);
		} else {
			lighticon.setBackgroundResource(R.drawable.light_saber_one);
		}
	}

	public void onClick(View v) {
		// Each view is matched by reference, and the checks are separate ifs, so a click reaches
		// at most the one branch whose view it came from.
		if (v == setting) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.clickon);
			mp.start();
			startActivity(new Intent(getApplicationContext(),
					SelectSettingActivity.class).putExtra("CC", getColor).putExtra("BG",
					bg).putExtra("LIGHT", lbg));			
			// After the other screen starts, both buttons stay gone. In this class only onCreate
			// makes them visible again.
			setting.setVisibility(View.GONE);
			colors.setVisibility(View.GONE);
		}
		if (v == colors) {
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.clickon);
			mp.start();
			startActivity(new Intent(getApplicationContext(),
					SelectColorActivity.class).putExtra("CC", getColor).putExtra("BG",
					bg).putExtra("LIGHT", lbg));
			colors.setVisibility(View.GONE);
			setting.setVisibility(View.GONE);
		}
		if (v == lighticon) {
			// The blade animation is set and restarted on every tap, whether the tap shows the
			// blade or hides it.
			AnimationDrawable startAnimation = null;
			// COLOR1 to COLOR9 select the blade animation, and any other value or none falls back
			// to redani. Each drawable must be an animation-list, because the cast to
			// AnimationDrawable depends on it.
			if (getColor == null || getColor.equals("COLOR1")) {
				lightcolor.setBackgroundResource(R.drawable.redani);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR2")) {
				lightcolor.setBackgroundResource(R.drawable.green);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR3")) {
				lightcolor.setBackgroundResource(R.drawable.yellow);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR4")) {
				lightcolor.setBackgroundResource(R.drawable.blue);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR5")) {
				lightcolor.setBackgroundResource(R.drawable.greenish);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR6")) {
				lightcolor.setBackgroundResource(R.drawable.orange);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR7")) {
				lightcolor.setBackgroundResource(R.drawable.palegreen);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR8")) {
				lightcolor.setBackgroundResource(R.drawable.pink);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else if (getColor.equals("COLOR9")) {
				lightcolor.setBackgroundResource(R.drawable.violet);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			} else {
				lightcolor.setBackgroundResource(R.drawable.redani);
				startAnimation = (AnimationDrawable) lightcolor
						.getBackground();
				startAnimation.start();
			}
			// Vibrates for 500 ms on every tap, in both directions of the toggle.
			if (vibratetrue) {
				Vibrator vibrator = (Vibrator) getApplication().getSystemService(
						Context.VIBRATOR_SERVICE);
				vibrator.vibrate(500);
			}

			// Flips count between 0 and 1. The blade becomes visible and the on sound plays, or
			// the blade is hidden and the off sound plays.
			if (count == 0) {
				lightcolor.setVisibility(View.VISIBLE);
				count = 1;
				if (Soundtrue) {
					AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
					float actualVolume = audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					float maxVolume = audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// The volume is scaled to the device music volume: with a current level of 5
					// and a maximum of 15, both channels play at about 0.33. The float variables
					// keep the division from truncating to 0.
					float volume = actualVolume / maxVolume;
					// Until the listener has set loaded, a tap still toggles the blade but makes
					// no sound.
					if (loaded) {
						// Plays with priority 1, no loop (0) and normal speed (1f).
						soundPool.play(on, volume, volume, 1, 0, 1f);
					}
				}
			} else if (count == 1) {
				lightcolor.setVisibility(View.GONE);
				count = 0;
				if (Soundtrue) {
					AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
					float actualVolume = audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					float maxVolume = audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					float volume = actualVolume / maxVolume;
					if (loaded) {
						soundPool.play(off, volume, volume, 1, 0, 1f);
					}
				}
			}
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens frst with a slide transition. The key event then still goes to the
		// default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Lets the ad SDK react to the back press before navigation.
			startAppAd.onBackPressed();
			startActivity(new Intent(getApplicationContext(),
					frst.class));
			overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft);

		}
		return super.onKeyDown(keyCode, event);
	}

	// code for soundpool
	private int soundID1;
	private int soundID2;
	private int soundID3;
	private int soundID4;
	private int soundID5;
	private int soundID6;
	private int soundID7;
	private int soundID8;
	private int soundID9;

	private int on;
	private int off;

	/**
	 * Created in onCreate and released in onDestroy; after release it can no longer play.
	 */
	private SoundPool soundPool;
	boolean loaded = false;

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume event to the ad SDK so it can track the activity lifecycle.
		startAppAd.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's loaded samples when the activity is destroyed.
		soundPool.release();
	}
}
