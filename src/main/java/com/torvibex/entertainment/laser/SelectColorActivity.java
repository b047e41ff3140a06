/*
 * Lets the user pick a laser colour, a light style or a background picture, and hands the choice
 * to LightNewActivity. onCreate reads the current colour string, background index and light index
 * from the starting intent, shows only the mode panel and wires every button. onClick then swaps
 * which panel is visible. Each colour or light button starts LightNewActivity with one value
 * replaced and the other two passed through unchanged. The background panel records the tapped
 * gallery index in position until set is pressed, and the back key relaunches LightNewActivity
 * with the values this screen received.
 */
package com.torvibex.entertainment.laser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SelectColorActivity extends Activity implements OnClickListener {

	/**
	 * Only one of these panels is shown at a time: onCreate shows modePanel first, and onClick
	 * hides it once a mode is chosen.
	 */
	LinearLayout modePanel, colorPanel, lightPanel, backgroundPanel;
	Button set;
	/**
	 * Gallery index of the most recently tapped background picture. The gallery listener writes it
	 * and the set button reads it, and it stays 0 until a picture is tapped.
	 */
	int position;
	/**
	 * Background and light indices from the starting intent, both 0 when the extra is absent.
	 * Buttons that do not change them forward them unchanged.
	 */
	int bg, lbg;
	
	Button c1, c2, c3, c4, c5, c6, c7, c8, c9;
	Button l1, l2, l3, l4, l5, l6, l7, l8, l9;
	/**
	 * Colour name from the CC extra, null if the extra is absent. Light buttons, the set button
	 * and the back key forward it as COLOR.
	 */
	String val;
	Button colorButton, lightButton, backgroundButton;
	Gallery ga;
	ImageView imageView;
	/**
	 * Background drawables in gallery order. An index into this array is what travels as BG, so
	 * reordering it changes which picture every stored index means.
	 */
	Integer[] pics = {
			R.drawable.bg_1,
			R.drawable.bg_2,
			R.drawable.bg_3,
			R.drawable.bg_4,
			R.drawable.bg_5,
			R.drawable.bg_6,
			R.drawable.bg_7,
			R.drawable.bg_8,
			R.drawable.bg_9
	};


	/**
	 * Supplies the background gallery with one thumbnail per entry in pics. Both the item and the
	 * id are just the position.
	 */
	public class ImageAdapter extends BaseAdapter {
		int imageBackground;
		private Context ctx;
		

		public ImageAdapter(Context context) {
			ctx = context;
			// Reads the Gallery1 styleable from the outer activity's theme to find the drawable
			// drawn behind each thumbnail. The TypedArray is recycled right away because it is a
			// pooled object.
			TypedArray ta = obtainStyledAttributes(R.styleable.Gallery1);
			imageBackground = ta.getResourceId(0, 1);
			ta.recycle();
		}




		/**
		 * One gallery item per picture, so the count is 9 and valid positions run from 0 to 8.
		 */
		public int getCount() {
			return pics.length;
		}


		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new ImageView on every call without using convertView, and stretches the
		 * picture with FIT_XY into a fixed 150 by 120 pixel cell.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(ctx);
			iv.setImageResource(pics[position]);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(150, 120));
			iv.setBackgroundResource(imageBackground);
			return iv;
		}




	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colors);

		// Missing extras give null for CC and 0 for BG and LIGHT, so a bare launch starts with the
		// first background and the first light.
		Intent i = getIntent();
		val = i.getStringExtra("CC");
		bg  = i.getIntExtra("BG", 0);
		lbg = i.getIntExtra("LIGHT", 0);	


		set = (Button)findViewById(R.id.setBg);
		// The set button only appears in background mode.
		set.setVisibility(View.GONE);

		modePanel = (LinearLayout)findViewById(R.id.IDCOLORBUTTONS);
		modePanel.setVisibility(View.VISIBLE);


		colorPanel = (LinearLayout)findViewById(R.id.IDCOLORS);
		colorPanel.setVisibility(View.GONE);
		lightPanel = (LinearLayout)findViewById(R.id.IDLIGHTS);
		lightPanel.setVisibility(View.GONE);
		backgroundPanel = (LinearLayout)findViewById(R.id.IDBACKGROUNDS);
		backgroundPanel.setVisibility(View.GONE);




		// All three mode buttons share this activity as their listener and are told apart in
		// onClick.
		colorButton = (Button) findViewById(R.id.button_colorBTN);
		colorButton.setOnClickListener(this);
		lightButton=(Button) findViewById(R.id.button_LIGHTBTN);
		lightButton.setOnClickListener(this); 
		backgroundButton = (Button) findViewById(R.id.button_BGBTN);
		backgroundButton.setOnClickListener(this);



		// The gallery is filled now but stays hidden until background mode is chosen.
		ga = (Gallery) findViewById(R.id.Gallery01);
		ga.setVisibility(View.GONE);
		ga.setAdapter(new ImageAdapter(this));
		imageView = (ImageView) findViewById(R.id.ImageView01);

		set.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A new MediaPlayer is created and started on each tap to play the click, and
				// every button below follows the same pattern.
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				// BG here is the gallery index (0 to 8) of the last tapped picture, not the
				// incoming bg; until a picture is tapped the field is still 0, so the first
				// picture is sent. The colour and light are passed through.
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", lbg).putExtra("BG", position));
			}
		});


		// Tapping a thumbnail previews it in imageView and stores its index. Nothing is sent until
		// set is pressed.
		ga.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				imageView.setImageResource(pics[position]);
				// The qualified name is needed because the parameter position shadows the field; a
				// bare assignment would change only the local.
				SelectColorActivity.this.position = position;
			}
		});





		// Colour buttons c1 to c9 each send a fixed name, COLOR1 to COLOR9, in place of val and
		// keep the incoming light and background.
		c1 = (Button) findViewById(R.id.color_1);
		c1.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				// For example, with bg 3 and lbg 5, tapping c1 sends COLOR=COLOR1, LIGHT=5, BG=3.
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR1").putExtra("LIGHT", lbg).putExtra("BG", bg));



			}
		});

		c2 = (Button) findViewById(R.id.color_2);
		c2.setOnClickListener(new OnClickListener() {


			public void onClick(View v) {

				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();


				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR2").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});


		c3 = (Button) findViewById(R.id.color_3);
		c3.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR3").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});


		c4 = (Button) findViewById(R.id.color_4);
		c4.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR4").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});

		c5 = (Button) findViewById(R.id.color_5);
		c5.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR5").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});

		c6 = (Button) findViewById(R.id.color_6);
		c6.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR6").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});

		c7 = (Button) findViewById(R.id.color_7);
		c7.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR7").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});


		c8 = (Button) findViewById(R.id.color_8);
		c8.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR8").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});


		c9 = (Button) findViewById(R.id.color_9);
		c9.setOnClickListener(new OnClickListener() {	    
			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR","COLOR9").putExtra("LIGHT", lbg).putExtra("BG", bg));
			}
		});


		// Light buttons l1 to l9 send LIGHT as their zero-based index, so l1 sends 0 and l9 sends
		// 8. Each keeps val and bg.
		l1 = (Button) findViewById(R.id.light_1);
		l1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 0).putExtra("BG", bg));
			}
		});

		l2 = (Button) findViewById(R.id.light_2);
		l2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 1).putExtra("BG", bg));
			}
		});


		l3 = (Button) findViewById(R.id.light_3);
		l3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				// For example, with val COLOR4 and bg 2, tapping l3 sends COLOR=COLOR4, LIGHT=2,
				// BG=2.
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 2).putExtra("BG", bg));
			}
		});

		l4 = (Button) findViewById(R.id.light_4);
		l4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 3).putExtra("BG", bg));

			}
		});

		l5 = (Button) findViewById(R.id.light_5);
		l5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 4).putExtra("BG", bg));
			}
		});


		l6 = (Button) findViewById(R.id.light_6);
		l6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 5).putExtra("BG", bg));
			}
		});

		l7 = (Button) findViewById(R.id.light_7);
		l7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 6).putExtra("BG", bg));
			}
		});

		l8 = (Button) findViewById(R.id.light_8);
		l8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 7).putExtra("BG", bg));
			}
		});

		l9 = (Button) findViewById(R.id.light_9);
		l9.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();
				startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", 8).putExtra("BG", bg));
			}
		});

	}




	/**
	 * Receives clicks from the three mode buttons registered with this activity in onCreate. A
	 * matching branch shows one content panel and hides the others. Only background mode reveals
	 * the gallery, the preview image and the set button.
	 */
	public void onClick(View v) {

		// Views are compared by reference, so a branch runs only when v is that exact object.
		if(v== colorButton)
		{
			MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

			modePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.VISIBLE);
			lightPanel.setVisibility(View.GONE);
			backgroundPanel.setVisibility(View.GONE);
			ga.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			set.setVisibility(View.GONE);



		}

		if(v== lightPanel)
		{
			MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

			modePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			lightPanel.setVisibility(View.VISIBLE);
			backgroundPanel.setVisibility(View.GONE);
			ga.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			set.setVisibility(View.GONE);


		}


		if(v== colorButton)
		{
			MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

			modePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.VISIBLE);
			lightPanel.setVisibility(View.GONE);
			backgroundPanel.setVisibility(View.GONE);
			ga.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			set.setVisibility(View.GONE);


		}

		if(v== lightButton)
		{
			MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

			modePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			lightPanel.setVisibility(View.VISIBLE);
			backgroundPanel.setVisibility(View.GONE);
			ga.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			set.setVisibility(View.GONE);

		}


		// The preview keeps its last image and position keeps the last tapped index, so opening
		// background mode again within this activity keeps the earlier choice.
		if(v== backgroundButton)
		{
			MediaPlayer mp=MediaPlayer.create(getApplicationContext(), R.raw.clickon); mp.start();

			modePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			lightPanel.setVisibility(View.GONE);
			backgroundPanel.setVisibility(View.VISIBLE);
			ga.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
			set.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * On back, LightNewActivity is started again with the values this screen received, so leaving
	 * without a choice keeps everything as it was. The custom slide animation applies to that
	 * start.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			startActivity(new Intent(getApplicationContext(), LightNewActivity.class).putExtra("COLOR",val).putExtra("LIGHT", lbg).putExtra("BG", bg));
			overridePendingTransition(R.anim.lefttoright,  R.anim.righttoleft);
		}

		// Passing the event on keeps the platform's normal back handling, which then closes this
		// activity.
		return super.onKeyDown(keyCode, event);
	}

}
