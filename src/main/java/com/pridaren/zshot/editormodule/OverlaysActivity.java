/*
 * Lets the user pick one of thirty overlay images to blend over the photo taken from
 * PhotoEditor.bitmap, with a seek bar running 0–255 that starts at the same 80 as the alpha field.
 * onCreate binds the views and listeners, then starts OverlayLoadTask. That task scales the photo
 * to 200x200 on the UI thread, blends each overlay into that copy on a worker thread and frames it
 * in white, then sets the results as the thirty button backgrounds back on the UI thread. Buttons
 * one to eight each decode their full-size overlay, blend it over the full photo at the current
 * alpha and display it. The fields photoBitmap, overlayBitmap, filteredBitmap and alpha are the
 * state that the listeners and the task read and replace.
 */
package com.pridaren.zshot.editormodule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridaren.zshot.R;

public class OverlaysActivity extends Activity {

	Button doneButton ;
	/**
	 * Thirty thumbnail buttons, bound in onCreate to R.id.o1 through R.id.o30.
	 * OverlayLoadTask.onPostExecute gives each one a preview background built from drawable
	 * editor_oN, where N is the number in the field name.
	 */
	Button overlayButton1;
	Button overlayButton2;
	Button overlayButton3;
	Button overlayButton4;
	Button overlayButton5;
	Button overlayButton6;
	Button overlayButton7;
	Button overlayButton8;
	Button overlayButton9;
	Button overlayButton10;
	Button overlayButton11;
	Button overlayButton12;
	Button overlayButton13;
	Button overlayButton14;
	Button overlayButton15;
	Button overlayButton16;
	Button overlayButton17;
	Button overlayButton18;
	Button overlayButton19;
	Button overlayButton20;
	Button overlayButton21;
	Button overlayButton22;
	Button overlayButton23;
	Button overlayButton24;
	Button overlayButton25;
	Button overlayButton26;
	Button overlayButton27;
	Button overlayButton28;
	Button overlayButton29;
	Button overlayButton30;
	ImageView photoView;
	SeekBar seekBar;
	Button compareButton;
	/**
	 * Source photo for every blend here, either at full size or as its 200x200 copy. Because each
	 * click blends from this bitmap and not from filteredBitmap, choosing another overlay replaces
	 * the previous one instead of stacking on it.
	 */
	Bitmap photoBitmap;
	/**
	 * Full-size overlay decoded by the last thumbnail click. Each click overwrites it.
	 */
	Bitmap overlayBitmap;
	/**
	 * Image currently set on photoView. It starts as the same object as photoBitmap, and each
	 * overlay click replaces it with a newly created bitmap.
	 */
	Bitmap filteredBitmap;
	/**
	 * Overlay opacity on the 0–255 scale that Drawable.setAlpha uses. The seek bar is given
	 * progress 80 in onCreate, so the slider and the first blends agree. OverlayLoadTask reads
	 * this field on its worker thread, so the value at that moment goes into all thirty previews.
	 */
	int alpha = 80;
	TextView headerText;
	Typeface headerFont;
	RelativeLayout headerLayout;
	RelativeLayout contentLayout;
	RelativeLayout footerLayout;
	/**
	 * Both animations are loaded in onCreate, and only slideUpAnimation is started there.
	 */
	Animation slideUpAnimation;
	Animation slideDownAnimation;

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, because requestWindowFeature throws once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The findViewById calls below depend on this layout being set first; before it they would
		// find nothing.
		setContentView(R.layout.activity_overlays);

		headerLayout=(RelativeLayout)findViewById(R.id.header);
		contentLayout=(RelativeLayout)findViewById(R.id.rel);
		footerLayout=(RelativeLayout)findViewById(R.id.footer);
		// The footer is set visible again just below, right before startAnimation, so it ends up
		// shown with the slide-up playing.
		footerLayout.setVisibility(View.INVISIBLE);
		photoView = (ImageView)findViewById(R.id.image);
		doneButton = (Button)findViewById(R.id.done);
		seekBar = (SeekBar)findViewById(R.id.seek);	
		headerText = (TextView)findViewById(R.id.headertext);
		compareButton = (Button)findViewById(R.id.compare);
		overlayButton1 = (Button)findViewById(R.id.o1);
		overlayButton2 = (Button)findViewById(R.id.o2);
		overlayButton3 = (Button)findViewById(R.id.o3);
		overlayButton4 = (Button)findViewById(R.id.o4);
		overlayButton5 = (Button)findViewById(R.id.o5);
		overlayButton6 = (Button)findViewById(R.id.o6);
		overlayButton7 = (Button)findViewById(R.id.o7);
		overlayButton8 = (Button)findViewById(R.id.o8);
		overlayButton9 = (Button)findViewById(R.id.o9);
		overlayButton10 = (Button)findViewById(R.id.o10);
		overlayButton11 = (Button)findViewById(R.id.o11);
		overlayButton12 = (Button)findViewById(R.id.o12);
		overlayButton13 = (Button)findViewById(R.id.o13);
		overlayButton14 = (Button)findViewById(R.id.o14);
		overlayButton15 = (Button)findViewById(R.id.o15);
		overlayButton16 = (Button)findViewById(R.id.o16);
		overlayButton17 = (Button)findViewById(R.id.o17);
		overlayButton18 = (Button)findViewById(R.id.o18);
		overlayButton19 = (Button)findViewById(R.id.o19);
		overlayButton20 = (Button)findViewById(R.id.o20);
		overlayButton21 = (Button)findViewById(R.id.o21);
		overlayButton22 = (Button)findViewById(R.id.o22);
		overlayButton23 = (Button)findViewById(R.id.o23);
		overlayButton24 = (Button)findViewById(R.id.o24);
		overlayButton25 = (Button)findViewById(R.id.o25);
		overlayButton26 = (Button)findViewById(R.id.o26);
		overlayButton27 = (Button)findViewById(R.id.o27);
		overlayButton28 = (Button)findViewById(R.id.o28);
		overlayButton29 = (Button)findViewById(R.id.o29);
		overlayButton30 = (Button)findViewById(R.id.o30);
		// Both animations are loaded with the application context rather than the activity.
		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.editor_bottom_up);
		slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.editor_bottom_down);

		//animate view in
		footerLayout.setVisibility(View.VISIBLE);
		footerLayout.startAnimation(slideUpAnimation);
		// Takes the photo from a static field of PhotoEditor and uses that reference directly.
		// blendLayers and addBorder always return new bitmaps and leave this object untouched. A
		// null here would fail in OverlayLoadTask.onPreExecute, where it is scaled.
		photoBitmap = PhotoEditor.bitmap;
		// Until an overlay is picked, the displayed image is the unblended photo itself.
		filteredBitmap = photoBitmap;
		photoView.setImageBitmap(photoBitmap);
		// A maximum of 255 matches the setAlpha range used by blendLayers. Progress 80 mirrors the
		// initial value of the alpha field.
		seekBar.setMax(255);
		seekBar.setProgress(80);
		headerFont = Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf");
		headerText.setTypeface(headerFont);
		compareButton.setTypeface(headerFont);
		// AsyncTask.execute runs onPreExecute synchronously here on the UI thread, so scaledPhoto
		// exists before doInBackground starts. The buttons keep their layout backgrounds until
		// onPostExecute assigns the thumbnails.
		new OverlayLoadTask().execute();

		findViewById(R.id.btn_bck).setOnClickListener(new CloseClickListener());	

		// Buttons one to eight use the argument-free inner listeners defined below. Buttons nine
		// to thirty get listener classes that are built with this activity.
		overlayButton1.setOnClickListener(new Overlay1ClickListener()); 

		overlayButton2.setOnClickListener(new Overlay2ClickListener()); 

		overlayButton3.setOnClickListener(new Overlay3ClickListener());

		overlayButton4.setOnClickListener(new Overlay4ClickListener());

		overlayButton5.setOnClickListener(new Overlay5ClickListener());

		overlayButton6.setOnClickListener(new Overlay6ClickListener());

		overlayButton7.setOnClickListener(new Overlay7ClickListener());

		overlayButton8.setOnClickListener(new Overlay8ClickListener());

		overlayButton9.setOnClickListener(new Overlay9ClickListener(this));

		overlayButton10.setOnClickListener(new Overlay10ClickListener(this));

		overlayButton11.setOnClickListener(new Overlay11ClickListener(this));

		overlayButton12.setOnClickListener(new Overlay12ClickListener(this));

		overlayButton13.setOnClickListener(new Overlay13ClickListener(this));

		overlayButton14.setOnClickListener(new Overlay14ClickListener(this));

		overlayButton15.setOnClickListener(new Overlay15ClickListener(this));

		overlayButton16.setOnClickListener(new Overlay16ClickListener(this));

		overlayButton17.setOnClickListener(new Overlay17ClickListener(this));

		overlayButton18.setOnClickListener(new Overlay18ClickListener(this));

		overlayButton19.setOnClickListener(new Overlay19ClickListener(this));

		overlayButton20.setOnClickListener(new Overlay20ClickListener(this));

		overlayButton21.setOnClickListener(new Overlay21ClickListener(this));

		overlayButton22.setOnClickListener(new Overlay22ClickListener(this));

		overlayButton23.setOnClickListener(new Overlay23ClickListener(this));

		overlayButton24.setOnClickListener(new Overlay24ClickListener(this));

		overlayButton25.setOnClickListener(new Overlay25ClickListener(this));

		overlayButton26.setOnClickListener(new Overlay26ClickListener(this));

		overlayButton27.setOnClickListener(new Overlay27ClickListener(this));

		overlayButton28.setOnClickListener(new Overlay28ClickListener(this));

		overlayButton29.setOnClickListener(new Overlay29ClickListener(this));

		overlayButton30.setOnClickListener(new Overlay30ClickListener(this));


		seekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

		//listen for done click
		doneButton.setOnClickListener(new DoneClickListener(this));

		//listen for compare press
		compareButton.setOnTouchListener(new CompareTouchListener(this));


	}

	/**
	 * Builds the preview thumbnails in three steps. onPreExecute makes the 200x200 photo on the UI
	 * thread, doInBackground blends and borders each overlay on a worker thread, and onPostExecute
	 * hands the results to the buttons on the UI thread. Results move between the steps only
	 * through this object's fields.
	 */
	@SuppressWarnings("deprecation")
	class OverlayLoadTask extends AsyncTask<Void,Void,Void>
	{	
		/**
		 * Each field first holds a decoded overlay drawable and is then replaced by its 200x200
		 * scaled copy in doInBackground.
		 */
		Bitmap overlaySource1;
		Bitmap overlaySource2;
		Bitmap overlaySource3;
		Bitmap overlaySource4;
		Bitmap overlaySource5;
		Bitmap overlaySource6;
		Bitmap overlaySource7;
		Bitmap overlaySource8;
		Bitmap overlaySource9;
		Bitmap overlaySource10;
		Bitmap overlaySource11;
		Bitmap overlaySource12;
		Bitmap overlaySource13;
		Bitmap overlaySource14;
		Bitmap overlaySource15;
		Bitmap overlaySource16;
		Bitmap overlaySource17;
		Bitmap overlaySource18;
		Bitmap overlaySource19;
		Bitmap overlaySource20;
		Bitmap overlaySource21;
		Bitmap overlaySource22;
		Bitmap overlaySource23;
		Bitmap overlaySource24;
		Bitmap overlaySource25;
		Bitmap overlaySource26;
		Bitmap overlaySource27;
		Bitmap overlaySource28;
		Bitmap overlaySource29;
		Bitmap overlaySource30;
		/**
		 * Finished thumbnails, each 206x206: a 200x200 blend plus a 3-pixel white border on every
		 * side. They are written on the worker thread and read in onPostExecute.
		 */
		Bitmap blendedOverlay1;
		Bitmap blendedOverlay2;
		Bitmap blendedOverlay3;
		Bitmap blendedOverlay4;
		Bitmap blendedOverlay5;
		Bitmap blendedOverlay6;
		Bitmap blendedOverlay7;
		Bitmap blendedOverlay8;
		Bitmap blendedOverlay9;
		Bitmap blendedOverlay10;
		Bitmap blendedOverlay11;
		Bitmap blendedOverlay12;
		Bitmap blendedOverlay13;
		Bitmap blendedOverlay14;
		Bitmap blendedOverlay15;
		Bitmap blendedOverlay16;
		Bitmap blendedOverlay17;
		Bitmap blendedOverlay18;
		Bitmap blendedOverlay19;
		Bitmap blendedOverlay20;
		Bitmap blendedOverlay21;
		Bitmap blendedOverlay22;
		Bitmap blendedOverlay23;
		Bitmap blendedOverlay24;
		Bitmap blendedOverlay25;
		Bitmap blendedOverlay26;
		Bitmap blendedOverlay27;
		Bitmap blendedOverlay28;
		Bitmap blendedOverlay29;
		Bitmap blendedOverlay30;
		/**
		 * The 200x200 copy of photoBitmap made in onPreExecute, used as the base layer of every
		 * thumbnail.
		 */
		Bitmap scaledPhoto;

		@SuppressLint("NewApi")
		@Override
		protected Void doInBackground(Void... params) {
			//thread for blending

			//get the overlay
			overlaySource1 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o1);
			// With filter set to false, scaling uses nearest-neighbour sampling. Every overlay is
			// forced to exactly 200x200 whatever its aspect ratio, matching scaledPhoto so both
			// layers cover the same area in blendLayers.
			overlaySource1 = Bitmap.createScaledBitmap(overlaySource1,200, 200, false);
			overlaySource2 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o2);
			overlaySource2 = Bitmap.createScaledBitmap(overlaySource2,200, 200, false);
			overlaySource3 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o3);
			overlaySource3 = Bitmap.createScaledBitmap(overlaySource3,200, 200, false);
			overlaySource4 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o4);
			overlaySource4 = Bitmap.createScaledBitmap(overlaySource4,200, 200, false);
			overlaySource5 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o5);
			overlaySource5 = Bitmap.createScaledBitmap(overlaySource5,200, 200, false);
			overlaySource6 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o6);
			overlaySource6 = Bitmap.createScaledBitmap(overlaySource6,200, 200, false);
			overlaySource7 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o7);
			overlaySource7 = Bitmap.createScaledBitmap(overlaySource7,200, 200, false);
			overlaySource8 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o8);
			overlaySource8 = Bitmap.createScaledBitmap(overlaySource8,200, 200, false);
			overlaySource9 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o9);
			overlaySource9 = Bitmap.createScaledBitmap(overlaySource9,200, 200, false);
			overlaySource10 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o10);
			overlaySource10 = Bitmap.createScaledBitmap(overlaySource10,200, 200, false);
			overlaySource11 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o11);
			overlaySource11 = Bitmap.createScaledBitmap(overlaySource11,200, 200, false);
			overlaySource12 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o12);
			overlaySource12 = Bitmap.createScaledBitmap(overlaySource12,200, 200, false);
			overlaySource13 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o13);
			overlaySource13 = Bitmap.createScaledBitmap(overlaySource13,200, 200, false);
			overlaySource14 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o14);
			overlaySource14 = Bitmap.createScaledBitmap(overlaySource14,200, 200, false);
			overlaySource15 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o15);
			overlaySource15 = Bitmap.createScaledBitmap(overlaySource15,200, 200, false);
			overlaySource16 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o16);
			overlaySource16 = Bitmap.createScaledBitmap(overlaySource16,200, 200, false);
			overlaySource17 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o17);
			overlaySource17 = Bitmap.createScaledBitmap(overlaySource17,200, 200, false);
			overlaySource18 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o18);
			overlaySource18 = Bitmap.createScaledBitmap(overlaySource18,200, 200, false);
			overlaySource19 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o19);
			overlaySource19 = Bitmap.createScaledBitmap(overlaySource19,200, 200, false);
			overlaySource20 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o20);
			overlaySource20 = Bitmap.createScaledBitmap(overlaySource20,200, 200, false);
			overlaySource21 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o21);
			overlaySource21 = Bitmap.createScaledBitmap(overlaySource21,200, 200, false);
			overlaySource22 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o22);
			overlaySource22 = Bitmap.createScaledBitmap(overlaySource22,200, 200, false);
			overlaySource23 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o23);
			overlaySource23 = Bitmap.createScaledBitmap(overlaySource23,200, 200, false);
			overlaySource24 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o24);
			overlaySource24 = Bitmap.createScaledBitmap(overlaySource24,200, 200, false);
			overlaySource25 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o25);
			overlaySource25 = Bitmap.createScaledBitmap(overlaySource25,200, 200, false);
			overlaySource26 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o26);
			overlaySource26 = Bitmap.createScaledBitmap(overlaySource26,200, 200, false);
			overlaySource27 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o27);
			overlaySource27 = Bitmap.createScaledBitmap(overlaySource27,200, 200, false);
			overlaySource28 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o28);
			overlaySource28 = Bitmap.createScaledBitmap(overlaySource28,200, 200, false);
			overlaySource29 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o29);
			overlaySource29 = Bitmap.createScaledBitmap(overlaySource29,200, 200, false);
			overlaySource30 = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o30);
			overlaySource30 = Bitmap.createScaledBitmap(overlaySource30,200, 200, false);

			//blend the photo with each overlay and add a border

			blendedOverlay1 = blendLayers(scaledPhoto,overlaySource1,alpha);
			// Adds 3 pixels on each side, so 200x200 becomes 206x206 with the blend drawn starting
			// at offset (3,3).
			blendedOverlay1 = addBorder(blendedOverlay1, 3,Color.WHITE);

			blendedOverlay2 = blendLayers(scaledPhoto,overlaySource2,alpha);
			blendedOverlay2 = addBorder(blendedOverlay2, 3,Color.WHITE);

			blendedOverlay3 = blendLayers(scaledPhoto,overlaySource3,alpha);
			blendedOverlay3 = addBorder(blendedOverlay3, 3,Color.WHITE);

			blendedOverlay4 = blendLayers(scaledPhoto,overlaySource4,alpha);
			blendedOverlay4 = addBorder(blendedOverlay4, 3,Color.WHITE);

			blendedOverlay5 = blendLayers(scaledPhoto,overlaySource5,alpha);
			blendedOverlay5 = addBorder(blendedOverlay5, 3,Color.WHITE);

			blendedOverlay6 = blendLayers(scaledPhoto,overlaySource6,alpha);
			blendedOverlay6 = addBorder(blendedOverlay6, 3,Color.WHITE);

			blendedOverlay7 = blendLayers(scaledPhoto,overlaySource7,alpha);
			blendedOverlay7 = addBorder(blendedOverlay7, 3,Color.WHITE);

			blendedOverlay8 = blendLayers(scaledPhoto,overlaySource8,alpha);
			blendedOverlay8 = addBorder(blendedOverlay8, 3,Color.WHITE);

			blendedOverlay9 = blendLayers(scaledPhoto,overlaySource9,alpha);
			blendedOverlay9 = addBorder(blendedOverlay9, 3,Color.WHITE);

			blendedOverlay10 = blendLayers(scaledPhoto,overlaySource10,alpha);
			blendedOverlay10 = addBorder(blendedOverlay10, 3,Color.WHITE);

			blendedOverlay11 = blendLayers(scaledPhoto,overlaySource11,alpha);
			blendedOverlay11 = addBorder(blendedOverlay11, 3,Color.WHITE);

			blendedOverlay12 = blendLayers(scaledPhoto,overlaySource12,alpha);
			blendedOverlay12 = addBorder(blendedOverlay12, 3,Color.WHITE);

			blendedOverlay13 = blendLayers(scaledPhoto,overlaySource13,alpha);
			blendedOverlay13 = addBorder(blendedOverlay13, 3,Color.WHITE);

			blendedOverlay14 = blendLayers(scaledPhoto,overlaySource14,alpha);
			blendedOverlay14 = addBorder(blendedOverlay14, 3,Color.WHITE);

			blendedOverlay15 = blendLayers(scaledPhoto,overlaySource15,alpha);
			blendedOverlay15 = addBorder(blendedOverlay15, 3,Color.WHITE);

			blendedOverlay16 = blendLayers(scaledPhoto,overlaySource16,alpha);
			blendedOverlay16 = addBorder(blendedOverlay16, 3,Color.WHITE);

			blendedOverlay17 = blendLayers(scaledPhoto,overlaySource17,alpha);
			blendedOverlay17 = addBorder(blendedOverlay17, 3,Color.WHITE);

			blendedOverlay18 = blendLayers(scaledPhoto,overlaySource18,alpha);
			blendedOverlay18 = addBorder(blendedOverlay18, 3,Color.WHITE);

			blendedOverlay19 = blendLayers(scaledPhoto,overlaySource19,alpha);
			blendedOverlay19 = addBorder(blendedOverlay19, 3,Color.WHITE);

			blendedOverlay20 = blendLayers(scaledPhoto,overlaySource20,alpha);
			blendedOverlay20 = addBorder(blendedOverlay20, 3,Color.WHITE);

			blendedOverlay21 = blendLayers(scaledPhoto,overlaySource21,alpha);
			blendedOverlay21 = addBorder(blendedOverlay21, 3,Color.WHITE);

			blendedOverlay22 = blendLayers(scaledPhoto,overlaySource22,alpha);
			blendedOverlay22 = addBorder(blendedOverlay22, 3,Color.WHITE);

			blendedOverlay23 = blendLayers(scaledPhoto,overlaySource23,alpha);
			blendedOverlay23 = addBorder(blendedOverlay23, 3,Color.WHITE);

			blendedOverlay24 = blendLayers(scaledPhoto,overlaySource24,alpha);
			blendedOverlay24 = addBorder(blendedOverlay24, 3,Color.WHITE);

			blendedOverlay25 = blendLayers(scaledPhoto,overlaySource25,alpha);
			blendedOverlay25 = addBorder(blendedOverlay25, 3,Color.WHITE);

			blendedOverlay26 = blendLayers(scaledPhoto,overlaySource26,alpha);
			blendedOverlay26 = addBorder(blendedOverlay26, 3,Color.WHITE);

			blendedOverlay27 = blendLayers(scaledPhoto,overlaySource27,alpha);
			blendedOverlay27 = addBorder(blendedOverlay27, 3,Color.WHITE);

			blendedOverlay28 = blendLayers(scaledPhoto,overlaySource28,alpha);
			blendedOverlay28 = addBorder(blendedOverlay28, 3,Color.WHITE);

			blendedOverlay29 = blendLayers(scaledPhoto,overlaySource29,alpha);
			blendedOverlay29 = addBorder(blendedOverlay29, 3,Color.WHITE);

			blendedOverlay30 = blendLayers(scaledPhoto,overlaySource30,alpha);
			blendedOverlay30 = addBorder(blendedOverlay30, 3,Color.WHITE);

			// The result travels to onPostExecute through the blendedOverlay fields, not through
			// this return value.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Scales without filtering into a fixed square, so a non-square photo is squashed. For
			// example, 1080x1920 becomes 200x200 and its height is compressed far more than its
			// width.
			scaledPhoto = Bitmap.createScaledBitmap(photoBitmap,200,200, false);
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// View.setBackground exists only from API 16, so older devices use the deprecated
			// setBackgroundDrawable, which the suppression annotations cover. Both branches assign
			// the same thirty thumbnails in the same order.
			if(Build.VERSION.SDK_INT<16)
			{
				// Each BitmapDrawable is built with the activity's resources, so it takes the
				// screen density as its target density.
				overlayButton1.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay1));
				overlayButton2.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay2));	
				overlayButton3.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay3));	
				overlayButton4.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay4));
				overlayButton5.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay5));
				overlayButton6.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay6));
				overlayButton7.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay7));
				overlayButton8.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay8));
				overlayButton9.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay9));
				overlayButton10.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay10));
				overlayButton11.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay11));
				overlayButton12.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay12));
				overlayButton13.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay13));
				overlayButton14.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay14));
				overlayButton15.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay15));
				overlayButton16.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay16));
				overlayButton17.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay17));
				overlayButton18.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay18));
				overlayButton19.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay19));
				overlayButton20.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay20));
				overlayButton21.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay21));
				overlayButton22.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay22));
				overlayButton23.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay23));
				overlayButton24.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay24));
				overlayButton25.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay25));
				overlayButton26.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay26));
				overlayButton27.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay27));
				overlayButton28.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay28));
				overlayButton29.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay29));
				overlayButton30.setBackgroundDrawable(new BitmapDrawable(getResources(), blendedOverlay30));
			}
			else
			{
				overlayButton1.setBackground(new BitmapDrawable(getResources(), blendedOverlay1));
				overlayButton2.setBackground(new BitmapDrawable(getResources(), blendedOverlay2));	
				overlayButton3.setBackground(new BitmapDrawable(getResources(), blendedOverlay3));	
				overlayButton4.setBackground(new BitmapDrawable(getResources(), blendedOverlay4));
				overlayButton5.setBackground(new BitmapDrawable(getResources(), blendedOverlay5));
				overlayButton6.setBackground(new BitmapDrawable(getResources(), blendedOverlay6));
				overlayButton7.setBackground(new BitmapDrawable(getResources(), blendedOverlay7));
				overlayButton8.setBackground(new BitmapDrawable(getResources(), blendedOverlay8));
				overlayButton9.setBackground(new BitmapDrawable(getResources(), blendedOverlay9));
				overlayButton10.setBackground(new BitmapDrawable(getResources(), blendedOverlay10));
				overlayButton11.setBackground(new BitmapDrawable(getResources(), blendedOverlay11));
				overlayButton12.setBackground(new BitmapDrawable(getResources(), blendedOverlay12));
				overlayButton13.setBackground(new BitmapDrawable(getResources(), blendedOverlay13));
				overlayButton14.setBackground(new BitmapDrawable(getResources(), blendedOverlay14));
				overlayButton15.setBackground(new BitmapDrawable(getResources(), blendedOverlay15));
				overlayButton16.setBackground(new BitmapDrawable(getResources(), blendedOverlay16));
				overlayButton17.setBackground(new BitmapDrawable(getResources(), blendedOverlay17));
				overlayButton18.setBackground(new BitmapDrawable(getResources(), blendedOverlay18));
				overlayButton19.setBackground(new BitmapDrawable(getResources(), blendedOverlay19));
				overlayButton20.setBackground(new BitmapDrawable(getResources(), blendedOverlay20));
				overlayButton21.setBackground(new BitmapDrawable(getResources(), blendedOverlay21));
				overlayButton22.setBackground(new BitmapDrawable(getResources(), blendedOverlay22));
				overlayButton23.setBackground(new BitmapDrawable(getResources(), blendedOverlay23));
				overlayButton24.setBackground(new BitmapDrawable(getResources(), blendedOverlay24));
				overlayButton25.setBackground(new BitmapDrawable(getResources(), blendedOverlay25));
				overlayButton26.setBackground(new BitmapDrawable(getResources(), blendedOverlay26));
				overlayButton27.setBackground(new BitmapDrawable(getResources(), blendedOverlay27));
				overlayButton28.setBackground(new BitmapDrawable(getResources(), blendedOverlay28));
				overlayButton29.setBackground(new BitmapDrawable(getResources(), blendedOverlay29));
				overlayButton30.setBackground(new BitmapDrawable(getResources(), blendedOverlay30));
			}

		}		

	}


	/**
	 * Shows the full-size blend for overlay one. The next seven listeners differ only in the
	 * editor_oN drawable they decode.
	 */
	class Overlay1ClickListener implements OnClickListener {

		public Overlay1ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			// Decodes the overlay at full resource size on the UI thread on every click. The
			// previously held overlayBitmap is simply replaced.
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o1);
			// blendLayers sizes its output to photoBitmap and stretches the overlay across it. For
			// example, a square overlay on a 1080x1920 photo is drawn over all 1080x1920 pixels,
			// at the current value of alpha.
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			// The seek bar is made visible once an overlay has been chosen.
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay2ClickListener implements OnClickListener {

		public Overlay2ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			// Same steps as overlay one, using editor_o2.
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o2);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay3ClickListener implements OnClickListener {

		public Overlay3ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o3);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay4ClickListener implements OnClickListener {

		public Overlay4ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o4);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay5ClickListener implements OnClickListener {

		public Overlay5ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o5);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay6ClickListener implements OnClickListener {

		public Overlay6ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o6);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay7ClickListener implements OnClickListener {

		public Overlay7ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o7);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			seekBar.setVisibility(View.VISIBLE);
		}

	}

	class Overlay8ClickListener implements OnClickListener {

		public Overlay8ClickListener() 
		{

		}

		public void onClick(View arg0) 
		{
			overlayBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.editor_o8);
			filteredBitmap = blendLayers(photoBitmap,overlayBitmap,alpha);
			photoView.setImageBitmap(filteredBitmap);
			// After the last of these eight listeners, photoView and filteredBitmap hold the blend
			// for whichever overlay was clicked most recently.
			seekBar.setVisibility(View.VISIBLE);
		}
	}

	//close button listener
	class CloseClickListener implements OnClickListener 
	{

		@Override
		public void onClick(View v) {
			// Ends the activity. This listener reads and writes none of the bitmaps.
			finish();
		}

	}



	/**
	 * Draws bmp2 over bmp1 at opacity alpha (0 = invisible, 255 = opaque). The result is a new
	 * ARGB_8888 bitmap the size of bmp1; neither input is modified.
	 */
	Bitmap blendLayers(Bitmap bmp1, Bitmap bmp2, int alpha)
	{
		// The output takes bmp1's dimensions, so bmp1 decides the result size and bmp2 is
		// stretched to match it.
		Bitmap output = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
		Drawable[] layers = new Drawable[2]; 
		// BitmapDrawable's default gravity is FILL, so once bounds are set below, each layer is
		// stretched across the whole output rather than drawn at its own size.
		layers[0] = new BitmapDrawable(bmp1);
		layers[1] = new BitmapDrawable(bmp2);
		// Only the top layer gets the alpha; the base photo is drawn fully opaque. Example: alpha =
		// 80 draws the overlay at 80/255, about 31%.
		layers[1].setAlpha(alpha);
		// Layer 0 is drawn first, so the photo sits underneath and the translucent overlay is
		// composited over it.
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		Canvas canvas = new Canvas(output);
		// Bounds must be set before draw, or the drawable has an empty area and nothing appears.
		// LayerDrawable passes these bounds to both layers.
		layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		layerDrawable.draw(canvas);
		return output;	
	}



	/**
	 * Returns a new bitmap that is borderSize pixels larger on every side, filled with color, with
	 * bmp drawn unscaled inside it; bmp itself is not changed. For example, a 200x200 input with
	 * borderSize 3 gives 206x206, and the picture covers pixels 3 to 202 on each axis.
	 */
	private Bitmap addBorder(Bitmap bmp, int borderSize,int color) {
		// Uses bmp's own config, which is ARGB_8888 for the blendLayers output passed in here. A
		// negative borderSize large enough to make a dimension zero or less makes createBitmap
		// throw.
		Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
		Canvas canvas = new Canvas(bmpWithBorder);
		// The whole canvas is filled first and the picture is drawn over its middle, leaving only
		// the outer strip in the border color.
		canvas.drawColor(color);
		// The offset equals borderSize on both axes, which centres the picture. A null paint draws
		// it fully opaque and unfiltered.
		canvas.drawBitmap(bmp, borderSize, borderSize, null);
		return bmpWithBorder;
	}

}
