/*
 * Builds a screen for composing a text sticker: an editable field whose font, alignment, text
 * colour, background colour and background image can be changed, which is then captured as a PNG
 * and handed back to the caller. onCreate fills one colour list (five fixed greys, then
 * complementary schemes) and a font list, attaches them to RecyclerView adapters, and installs
 * listener objects that each receive this activity. The two colour handlers share that list and
 * the single selectedIndex, so a text-colour pick moves the same selection mark a background pick
 * uses. SaveBitMapTesting draws drawableLayout into a bitmap through drawableToBitmap, writes it
 * with saveBitmap and returns the file path as the activity result.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ak.android.widget.colorpickerseekbar.ColorPickerSeekBar;
import com.google.android.material.tabs.TabLayout;
import com.mattyork.colours.Colour;
import com.norrifen.video.editor.sample.Adapters.ColorAdapter;
import com.pridaren.zshot.R;
import com.squareup.picasso.Picasso;

import common.graphics.app.editor.text.model.ColorItem;
import common.video.editor.lib.data.model.FontItem;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Methods taking a View have the signature a layout onClick attribute needs, while applyFont,
 * onBgColorSelected and onTextColorSelected take adapter positions into fontItems or colorItems.
 */
public class TextActivity extends AppCompatActivity {

    ImageView Imgfont,Imgbg,Imgedit;
    TabLayout tabLayout;
    Switch switchBg;


    RecyclerView recyclerViewBG;
    RecyclerView recyclerViewTfColor;
    TextView tfbgOpacity, tfTxtOpacity, tfTxtSize;
    SeekBar seekBarTextOpacity, seekBarTextSize, seekbarbgColor;
    ColorPickerSeekBar colorpicker11, colorpickerbg;

    boolean flagBgVisible = false;
    boolean flagTextVisible = false;
    boolean flagOpacityChanged = false;
    /**
     * Gate for onBgColorSelected: while false, a background pick only moves the selection mark and
     * leaves mainLayout's colour unchanged; as a boxed Boolean it is unboxed in that if.
     */
    Boolean bgColorEnabled = false;
    Boolean flagEnabled = true;


    /**
     * Single list backing both colour adapters, so position n in either row is the same ColorItem
     * object and its selected flag is shared.
     */
    ArrayList<ColorItem> colorItems;
    ColorAdapter bgColorAdapter;
    RecyclerView recyclerView;
    View first, second, third;
    LinearLayout colorLayout;
    com.norrifen.video.editor.sample.Adapters.FontAdapter fontAdapter;
    ArrayList<FontItem> fontItems ;
    EditText editText;
    ImageView result;
    RelativeLayout mainLayout;
    ColorAdapter textColorAdapter;
    /**
     * Position in colorItems of the item currently marked selected; it starts at 0, the white
     * entry added first, and both colour handlers clear and reset it.
     */
    int selectedIndex = 0;
    ConstraintLayout drawableLayout;

    /**
     * Behaves as the system back action; no result has been set on this path, so the caller
     * receives RESULT_CANCELED.
     */
    public void BackPress(View view)
    {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_veditor);
        ButterKnife.bind(this);

        editText.setMovementMethod(null);
        // The text colour picker and the background colour picker get separate listener objects,
        // each holding this activity.
        colorpicker11.setOnColorSeekbarChangeListener(new TextColorListener(this));
        colorpickerbg.setOnColorSeekbarChangeListener(new BackgroundColorListener(this));


        colorItems = new ArrayList<>();
        // The background layer starts hidden; onBgColorSelected colours it only while
        // bgColorEnabled is true.
        mainLayout.setVisibility(View.INVISIBLE);

        switchBg.setOnCheckedChangeListener(new BgSwitchListener(this));


        // Base colours from the Colour library; each one is expanded below into a complementary
        // scheme.
        int colors1 = Colour.b();
        int colors2 = Colour.a();
        int colors3 = Colour.c();
        int colors4 = Colour.d();
        int colors5 = Colour.g();
        int colors6 = Colour.e();
        int colors7 = Colour.f();
        int colors8 = Colour.h();
        int colors9 = Colour.i();
        int colors10 = Colour.j();
        int colors11 = Colour.k();
        int colors12 = Colour.l();
        int colors13 = Colour.m();
        int colors14 = Colour.Y();
        int colors15 = Colour.X();
        int colors16 = Colour.W();
        Colour.P();
        int colors18 = Colour.V();
        int colors19 = Colour.U();
        int colors20 = Colour.T();
        int colors21 = Colour.x();
        int colors22 = Colour.v();
        int colors23 = Colour.w();
        int colors24 = Colour.u();
        int colors25 = Colour.t();
        int colors26 = Colour.s();
        int colors27 = Colour.r();
        int colors28 = Colour.q();
        int colors29 = Colour.p();
        int colors30 = Colour.o();

        int colors31 = Colour.S();
        int colors32 = Colour.R();
        int colors33 = Colour.Q();
        int colors34 = Colour.O();
        int colors35 = Colour.N();
        int colors36 = Colour.M();
        int colors37 = Colour.L();
        int colors38 = Colour.K();
        int colors39 = Colour.J();
        int colors40 = Colour.I();

        int colors41 = Colour.H();
        int colors42 = Colour.G();
        int colors43 = Colour.F();
        int colors44 = Colour.E();
        int colors45 = Colour.D();
        int colors46 = Colour.C();
        int colors47 = Colour.B();
        int colors48 = Colour.A();
        int colors49 = Colour.z();
        int colors50 = Colour.y();

        int colors51 = Colour.n();



        // colorSchemeOfType with ColorSchemeComplementary returns an int[] of colours derived from
        // the base, and each array becomes one group in colorItems.
        int[] scheme1 = Colour.colorSchemeOfType(colors1, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme2 = Colour.colorSchemeOfType(colors2, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme3 = Colour.colorSchemeOfType(colors3, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme4 = Colour.colorSchemeOfType(colors4, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme5 = Colour.colorSchemeOfType(colors5, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme6 = Colour.colorSchemeOfType(colors6, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme7 = Colour.colorSchemeOfType(colors7, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme8 = Colour.colorSchemeOfType(colors8, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme9 = Colour.colorSchemeOfType(colors9, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme10 = Colour.colorSchemeOfType(colors10, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme11 = Colour.colorSchemeOfType(colors11, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme12 = Colour.colorSchemeOfType(colors12, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme13 = Colour.colorSchemeOfType(colors13, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme14 = Colour.colorSchemeOfType(colors14, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme15 = Colour.colorSchemeOfType(colors15, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme16 = Colour.colorSchemeOfType(colors16, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme18 = Colour.colorSchemeOfType(colors18, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme19 = Colour.colorSchemeOfType(colors19, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme20 = Colour.colorSchemeOfType(colors20, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme21 = Colour.colorSchemeOfType(colors21, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme22 = Colour.colorSchemeOfType(colors22, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme23 = Colour.colorSchemeOfType(colors23, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme24 = Colour.colorSchemeOfType(colors24, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme25 = Colour.colorSchemeOfType(colors25, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme26 = Colour.colorSchemeOfType(colors26, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme27 = Colour.colorSchemeOfType(colors27, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme28 = Colour.colorSchemeOfType(colors28, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme29 = Colour.colorSchemeOfType(colors29, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme30 = Colour.colorSchemeOfType(colors30, Colour.ColorScheme.ColorSchemeComplementary);

        int[] scheme31 = Colour.colorSchemeOfType(colors31, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme32 = Colour.colorSchemeOfType(colors32, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme33 = Colour.colorSchemeOfType(colors33, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme34 = Colour.colorSchemeOfType(colors34, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme35 = Colour.colorSchemeOfType(colors35, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme36 = Colour.colorSchemeOfType(colors36, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme37 = Colour.colorSchemeOfType(colors37, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme38 = Colour.colorSchemeOfType(colors38, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme39 = Colour.colorSchemeOfType(colors39, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme40 = Colour.colorSchemeOfType(colors40, Colour.ColorScheme.ColorSchemeComplementary);

        int[] scheme41 = Colour.colorSchemeOfType(colors41, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme42 = Colour.colorSchemeOfType(colors42, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme43 = Colour.colorSchemeOfType(colors43, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme44 = Colour.colorSchemeOfType(colors44, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme45 = Colour.colorSchemeOfType(colors45, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme46 = Colour.colorSchemeOfType(colors46, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme47 = Colour.colorSchemeOfType(colors47, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme48 = Colour.colorSchemeOfType(colors48, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme49 = Colour.colorSchemeOfType(colors49, Colour.ColorScheme.ColorSchemeComplementary);
        int[] scheme50 = Colour.colorSchemeOfType(colors50, Colour.ColorScheme.ColorSchemeComplementary);

        int[] scheme51 = Colour.colorSchemeOfType(colors51, Colour.ColorScheme.ColorSchemeComplementary);




        // These five entries come first, so positions 0 to 4 are white, the three black tints and
        // black, and every scheme group starts at position 5 or later; all five pass false as the
        // first flag.
        colorItems.add(new ColorItem(false,getResources().getColor( R.color.white), true));
        colorItems.add(new ColorItem(false,getResources().getColor( R.color.black75PercentColor), true));
        colorItems.add(new ColorItem(false,getResources().getColor( R.color.black50PercentColor), true));
        colorItems.add(new ColorItem(false,getResources().getColor( R.color.black25PercentColor), true));
        colorItems.add(new ColorItem(false,getResources().getColor( R.color.black), true));

        // Groups are appended in exactly this order, which fixes each colour's adapter position;
        // scheme51 is placed between scheme46 and scheme47.
        addColorGroup(scheme1);
        addColorGroup(scheme2);
        addColorGroup(scheme3);
        addColorGroup(scheme4);
        addColorGroup(scheme5);
        addColorGroup(scheme6);
        addColorGroup(scheme7);
        addColorGroup(scheme8);
        addColorGroup(scheme9);
        addColorGroup(scheme10);

        addColorGroup(scheme11);
        addColorGroup(scheme12);
        addColorGroup(scheme13);
        addColorGroup(scheme14);
        addColorGroup(scheme15);
        addColorGroup(scheme16);
        addColorGroup(scheme18);
        addColorGroup(scheme19);
        addColorGroup(scheme20);

        addColorGroup(scheme21);
        addColorGroup(scheme22);
        addColorGroup(scheme23);
        addColorGroup(scheme24);
        addColorGroup(scheme25);
        addColorGroup(scheme26);
        addColorGroup(scheme27);
        addColorGroup(scheme28);
        addColorGroup(scheme29);
        addColorGroup(scheme30);

        addColorGroup(scheme31);
        addColorGroup(scheme32);
        addColorGroup(scheme33);
        addColorGroup(scheme34);
        addColorGroup(scheme35);
        addColorGroup(scheme36);
        addColorGroup(scheme37);
        addColorGroup(scheme38);
        addColorGroup(scheme39);
        addColorGroup(scheme40);

        addColorGroup(scheme41);
        addColorGroup(scheme42);
        addColorGroup(scheme43);
        addColorGroup(scheme44);
        addColorGroup(scheme45);
        addColorGroup(scheme46);
        addColorGroup(scheme51);
        addColorGroup(scheme47);
        addColorGroup(scheme48);
        addColorGroup(scheme49);
        addColorGroup(scheme50);


        // setupFontAdapter must run before populateFonts, because populateFonts adds to the
        // fontItems list created there and notifies fontAdapter, which would otherwise still be
        // null.
        setupColorAdapters();
        setupTabLayout();
        setupFontAdapter();
        populateFonts();

        // Background opacity, text size and text opacity seekbars each get their own listener
        // holding this activity.
        seekbarbgColor.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        seekBarTextSize.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        seekBarTextOpacity.setOnSeekBarChangeListener(new TextOpacitySeekListener(this));

    }

    /**
     * Both adapters wrap the same colorItems instance, so a change made through one shows in the
     * other once it rebinds; both rows scroll horizontally.
     */
    private void setupColorAdapters() {
        bgColorAdapter = new ColorAdapter(this, colorItems, 2);
        textColorAdapter = new ColorAdapter(this, colorItems, 1);
        recyclerViewBG.setAdapter(bgColorAdapter);
        recyclerViewTfColor.setAdapter(textColorAdapter);
        recyclerViewTfColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBG.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bgColorAdapter.notifyDataSetChanged();
        textColorAdapter.notifyDataSetChanged();
    }

    /**
     * Creates an empty fontItems list and a two-column grid adapter over it; the list is filled
     * afterwards by populateFonts.
     */
    private void setupFontAdapter() {
        fontItems = new ArrayList<>();
        fontAdapter = new com.norrifen.video.editor.sample.Adapters.FontAdapter(this, fontItems);
        recyclerView.setAdapter(fontAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    // Add a group of colors
    private void addColorGroup(int[] colors) {
        // Only the first color of each group gets the flag set
        for (int i = 0; i < colors.length; i++) {
            // An empty scheme array adds nothing, and a one-element array adds just the flagged
            // entry.
            if (i == 0) colorItems.add(new ColorItem(true, colors[i], true));
            else colorItems.add(new ColorItem(false, colors[i], true));
        }
    }

    // Populate fonts
    private void populateFonts() {
        // Each entry names a TTF file under the app's assets plus the same sample string; its list
        // position is what applyFont later receives.
        fontItems.add(new FontItem("fonts/font1.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font2.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font3.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font4.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font5.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font6.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font7.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font8.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font9.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font10.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font11.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font12.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font13.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font14.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font15.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font18.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font19.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font20.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font21.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font22.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font23.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font24.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font25.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font26.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font27.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font28.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font29.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font30.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font31.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font32.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font33.TTF", "ABCDEF"));
        fontItems.add(new FontItem("fonts/font34.TTF", "ABCDEF"));

        // One notify after all 32 adds refreshes the whole grid.
        fontAdapter.notifyDataSetChanged();
    }

    // Hide Keyboard
    private void hideKeyboard() {
        // hideSoftInputFromWindow needs a window token, and editText's token ties the request to
        // the window holding the field.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // Setup listener for tab layout
    private void setupTabLayout() {
        // Only the indicator colour is set here; tab changes are handled by
        // EditorTabSelectedListener, which is given this activity.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));

        tabLayout.addOnTabSelectedListener(new EditorTabSelectedListener(this));

    }

    /**
     * Alignment handlers change only editText's gravity, which also moves the text in the captured
     * sticker.
     */
    public void centerAlign(View view) {
        editText.setGravity(Gravity.CENTER);
    }

    // Apply Font when selected
    public void applyFont(int position) {
        // position indexes fontItems; a new Typeface is created from the asset on every call, with
        // no caching.
        editText.setTypeface(Typeface.createFromAsset(getAssets(), fontItems.get(position).getAssetPath()));
    }

    // Apply Background color
    public void onBgColorSelected(int position) {
        // The colour is applied only when bgColorEnabled is true, but the mark moves in either
        // case. Example: with selectedIndex 0 and a pick at position 7, item 0 is unmarked, item 7
        // marked, and selectedIndex becomes 7.
        if (bgColorEnabled) mainLayout.setBackgroundColor(colorItems.get(position).getColor());
        colorItems.get(selectedIndex).setSelected(false);
        colorItems.get(position).setSelected(true);

        selectedIndex = position;
        // Only the background adapter is notified; the text row shares the same items and shows
        // the moved mark when it next rebinds.
        bgColorAdapter.notifyDataSetChanged();


    }

    // Apply text color
    public void onTextColorSelected(int position) {
        // The hint colour is set too, so an empty field shows its hint in the chosen colour.
        editText.setTextColor(colorItems.get(position).getColor());
        editText.setHintTextColor(colorItems.get(position).getColor());
        // Uses the same selectedIndex as onBgColorSelected, so the mark cleared here may be one
        // set from the background row.
        colorItems.get(selectedIndex).setSelected(false);
        colorItems.get(position).setSelected(true);
        selectedIndex = position;
        textColorAdapter.notifyDataSetChanged();
    }


    public void leftAlign(View view) {
        editText.setGravity(Gravity.LEFT);
    }

    public void SaveBitMapTesting(View view)
    {
        // matches("") is true only for a zero-length string, so text made only of spaces passes
        // and is captured.
        if(editText.getText().toString().matches(""))
        {
            Toast.makeText(this, "Please add text to Apply Sticker", Toast.LENGTH_SHORT).show();
            return;
        }


        // The cursor is hidden before the cache is built so it is not drawn into the captured
        // image.
        editText.setCursorVisible( false );
        // buildDrawingCache renders drawableLayout; getDrawingCache returns that bitmap, and
        // wrapping it in a BitmapDrawable lets drawableToBitmap take its direct branch and hand it
        // back unchanged.
        drawableLayout. buildDrawingCache();

        BitmapDrawable bm_drawable = new BitmapDrawable(drawableLayout.getDrawingCache());
        Intent intent = new Intent();
        // The path is stored under "bitmapFilePath". saveBitmap returns an empty string when
        // writing fails; then the screen stays open and nothing is returned.
        String path = saveBitmap(drawableToBitmap(bm_drawable),"demo");
        if (path.equals("")) {
            Toast.makeText(this, "The sticker could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("bitmapFilePath", path);
        // The result carries only the file path, not the bitmap itself.
        setResult(RESULT_OK, intent);
        finish();

    }


    public void rightAlign(View view) {
        editText.setGravity(Gravity.RIGHT);
    }

    // show font layout
    public void showFontLayout(View view) {
        // Font tab: first shown, second hidden but keeping its space, third removed from layout;
        // Picasso swaps the three tab icons so only the font icon uses its selected image, then
        // the font grid replaces the colour panel.
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.INVISIBLE);
        third.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.text_style).into(Imgbg);
        Picasso.get().load(R.drawable.text_style_slect).into(Imgfont);
        Picasso.get().load(R.drawable.txt_effects).into(Imgedit);
        recyclerView.setVisibility(View.VISIBLE);
        colorLayout.setVisibility(View.GONE);
    }

    // show text edit pannel

    public void showTextEditLayout(View view) {
        // Mirror of showFontLayout for the edit tab: second is shown and the edit icon takes its
        // selected image, while the font grid is hidden and the colour panel shown.
        first.setVisibility(View.INVISIBLE);
        second.setVisibility(View.VISIBLE);
        third.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.text_style).into(Imgbg);
        Picasso.get().load(R.drawable.text_style).into(Imgfont);
        Picasso.get().load(R.drawable.txt_effect_selct).into(Imgedit);
        recyclerView.setVisibility(View.GONE);
        colorLayout.setVisibility(View.VISIBLE);
    }

    // show color pannel
    public void showColorPanel() {
        // The keyboard is hidden first so it does not cover the panel being shown.
        hideKeyboard();
        recyclerView.setVisibility(View.GONE);
        colorLayout.setVisibility(View.VISIBLE);
    }

    // show font pannel
    public void showFontPanel() {
        hideKeyboard();
        recyclerView.setVisibility(View.VISIBLE);
        colorLayout.setVisibility(View.GONE);
    }


    /**
     * Get Result
     * @param requestCode Request Calling Code
     * @param resultCode  Result Code
     * @param data        Result Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 500 with RESULT_OK and a non-null intent is handled; every other
        // result goes to super alone.
        if (requestCode == 500) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // try-with-resources closes the stream after decoding; an IOException,
                    // including one from opening the URI, is printed and the field keeps its
                    // previous background.
                    try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // The picked image is scaled to exactly 150 by 150 pixels without
                        // filtering, whatever its aspect ratio, and set as editText's background.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        editText.setBackgroundDrawable(bitmapDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    // function to interpolate
    public static float interpolate(int a, int b, int a_value, int b_value, int x_value) {
        // Maps x_value linearly from a..b onto a_value..b_value; the float cast makes the division
        // floating point. Example: a=0, b=100, a_value=0, b_value=255, x_value=50 gives 0 + 50 *
        // 2.55 = 127.5. Values outside a..b extrapolate, and a equal to b gives an infinite or NaN
        // result instead of an exception.
        return a_value + (x_value - a) * ((float) (b_value - a_value) / (b - a));
    }


    /**
     * Returns a BitmapDrawable's own bitmap when it has one, without copying; any other drawable
     * is drawn onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public Bitmap drawableToBitmap (Drawable drawable) {

        // If the drawable is a bitmap we can just cast it
        if (drawable instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // A width or height of zero or below, which is what a drawable with no intrinsic size
        // reports, falls back to a 1x1 bitmap.
        if( drawableWidth <= 0 || drawableHeight <= 0) {

            // Single color bitmap will be created of 1x1 pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        } else {
            // Create bitmap with the same size as drawable
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        // Render drawable onto the canvas
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the bitmap's full size so the drawing fills it; in the 1x1 case the
        // whole drawable is squeezed into that single pixel.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        // Drawable rendered to bitmap
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG to a Stickers folder on external storage and returns its absolute
     * path, or an empty string if any step throws.
     */
    public String saveBitmap(Bitmap bitmap, String imageName)  {
        // The file name is imageName plus .png; SaveBitMapTesting always passes demo, so each save
        // replaces the previous demo.png.
        String root = Environment.getExternalStorageDirectory()+"/Stickers/";
        File myDir = new File(root);

        try {
            if (!myDir.exists()) {
                // The mkdirs result is not checked; if the folder is not created, a later file
                // step throws and the catch returns an empty string.
                myDir.mkdirs();
            }
            File file = new File (myDir, imageName + ".png");
            // createNewFile returns false when the file already exists, which is ignored; the
            // FileOutputStream opens it truncated either way.
            file.createNewFile();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            }
            Log.e("TextActivity", "saveImageToExternalStorage: Part 1 "+ file.getAbsolutePath());
            return file.getAbsolutePath();

        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());


            // The empty string is the failure signal SaveBitMapTesting checks before setting a
            // result.
            return "";
        }

    }


}
