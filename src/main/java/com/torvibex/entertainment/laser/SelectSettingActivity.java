/*
 * Shows sound and vibration toggles backed by the private prefs store and writes each change at
 * once under SOUND or VIBRATE. The starting intent's colour, background and light are kept only so
 * the back key can relaunch LightNewActivity with them.
 */
package com.torvibex.entertainment.laser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ToggleButton;

public class SelectSettingActivity extends Activity {

	ToggleButton Sound, Vibration;
	String val;
	SharedPreferences prefs;
	/**
	 * Player for the toggle click sound. The previous one is released before each new one is
	 * created, so only one is held.
	 */
	MediaPlayer mp;
	int bg, light;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		Intent i = getIntent();
		val = i.getStringExtra("CC");
		bg = i.getIntExtra("BG", 0);
		light = i.getIntExtra("LIGHT", 0);


		// Both settings read as true when nothing has been stored yet.
		prefs=getSharedPreferences("prefs", Context.MODE_PRIVATE);

		Sound=(ToggleButton)findViewById(R.id.button_volume);
		Sound.setChecked(prefs.getBoolean("SOUND",true));   
		Sound.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Turning sound on plays clickon and turning it off plays clickoff. commit writes
				// the flag synchronously before the listener returns.
				if(isChecked)
				{
					if (mp != null) mp.release();
					mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

					SharedPreferences.Editor s=prefs.edit();
					s.putBoolean("SOUND", true);
					s.commit(); 	   
				}
				else
				{
					if (mp != null) mp.release();
					mp=MediaPlayer.create(getApplicationContext(), R.raw.clickoff); mp.start();
					SharedPreferences.Editor s=prefs.edit();
					s.putBoolean("SOUND", false);
					s.commit();
				}
			}
		});

		Vibration=(ToggleButton)findViewById(R.id.button_vibrate);
		Vibration.setChecked(prefs.getBoolean("VIBRATE",true));
		Vibration.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {


				if(isChecked)
				{
					// Only switching vibration on gives a 100 millisecond buzz as feedback;
					// switching it off just stores false.
					Vibrator v = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);

					v.vibrate(100);
					SharedPreferences.Editor s=prefs.edit();
					s.putBoolean("VIBRATE", true);
					s.commit();
				}
				else
				{
					SharedPreferences.Editor s=prefs.edit();
					s.putBoolean("VIBRATE", false);
					s.commit();
				}

			}
		});




	}
	/**
	 * Back relaunches LightNewActivity with the received values and this screen's own transition,
	 * then normal back handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("BG", bg).putExtra("LIGHT", light));
			overridePendingTransition(R.anim.lefttoright1,  R.anim.righttoleft1);
		}

		return super.onKeyDown(keyCode, event);
	}



}
