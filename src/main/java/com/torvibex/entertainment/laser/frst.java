/*
 * Shows one Start button as the whole layout and, on its click, starts the saber screen with only
 * the COLOR extra set to COLOR1. No BG or LIGHT extra is sent.
 */
package com.torvibex.entertainment.laser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Launcher: its one button opens the saber screen with a red blade. Being singleTask, it comes back
 * to the front when the saber screen's back starts it, so its own back leaves the app.
 */
public class frst extends Activity implements OnClickListener {
	Button start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView with a bare view gives it match-parent size, so the button fills the
		// screen.
		start = new Button(this);
		start.setText("Start");
		start.setOnClickListener(this);
		setContentView(start);
	}

	public void onClick(View v) {
		startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR", "COLOR1"));
	}
}
