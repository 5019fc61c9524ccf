/*
 * Main editing screen built on the PhotoEditor library. An image comes in through the "img" extra,
 * the camera, the FishBun picker or the overlay screen, and each is set as the PhotoEditorView
 * source. The arc menu gets one button per toolIcons entry, and applyTool maps a ToolType to an
 * editor mode or a bottom sheet. The sheets' choices (colour, size, opacity, emoji, sticker,
 * filter) come back through the listener interfaces this class implements, and each updates
 * currentToolText. Saving asks for storage permission through BaseActivity, shows a spinner and
 * writes a timestamped PNG into PhotoEditorApp.mediaDirectory. If permission has to be requested
 * first, onPermissionResult restarts the save once it is granted.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bvapp.arcmenulibrary.ArcMenu;
import com.bvapp.arcmenulibrary.widget.FloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pridaren.zshot.R;
import com.pridaren.zshot.editormodule.OverlaysActivity;
import com.pridaren.zshot.phoneEditorApp.filters.FilterListener;
import com.pridaren.zshot.phoneEditorApp.filters.FilterViewAdapter;
import com.pridaren.zshot.phoneEditorApp.fragments.EmojiFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.PropertiesBSFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.StickerFragment;
import com.pridaren.zshot.phoneEditorApp.fragments.TextEditorDialogFragment;
import com.pridaren.zshot.phoneEditorApp.utils.FileUtils;
import com.pridaren.zshot.phoneEditorApp.utils.ToolType;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoEditorMainActivity extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, PropertiesBSFragment.Properties, EmojiFragment.EmojiListener, StickerFragment.StickerListener, FilterListener {

    private static final String TAG = PhotoEditorMainActivity.class.getSimpleName();
    /**
     * toolIcons, toolNames and tools are parallel arrays. The onCreate loop runs over
     * toolIcons.length and reads toolNames at the same index, so all three must keep the same
     * length and order.
     */
    private static final int[] toolIcons = {R.drawable.ic_brush, R.drawable.ic_text, R.drawable.ic_eraser, R.drawable.ic_photo_filter, R.drawable.ic_insert_emoticon, R.drawable.ic_sticker, R.drawable.ic_overlay};
    private static final String[] toolNames = {"Brush", "Text", "Eraser", "Filter", "Emoji", "Sticker", "Overlay"};
    // Tool for each arc menu entry, in the same order as the icons and names
    static final ToolType[] tools = {ToolType.BRUSH, ToolType.TEXT, ToolType.ERASER, ToolType.FILTER, ToolType.EMOJI, ToolType.STICKER, ToolType.OVERLAY};

    /**
     * Path of the image being edited. It comes from the "img" extra and is replaced after a
     * gallery pick, and it can be null when the extra is absent.
     */
    String imagePath;
    PhotoEditorView photoEditorView;
    PhotoEditor photoEditor;
    TextView currentToolText;

    private Typeface typeface;
    private RecyclerView filterRecyclerView;
    private PropertiesBSFragment propertiesFragment;
    private EmojiFragment emojiFragment;
    private StickerFragment stickerFragment;
    /**
     * True while the filter strip is shown. onBackPressed checks it first, so back hides the strip
     * instead of leaving the screen.
     */
    private boolean filterVisible;
    /**
     * Built as a field with this activity as its FilterListener, so a picked filter reaches
     * onFilterSelected. onCreate attaches it to the horizontal RecyclerView.
     */
    private FilterViewAdapter filterAdapter = new FilterViewAdapter(this);
    AdView adView;
    /**
     * Public and never assigned in this class. While it is null or not loaded, the Save button
     * goes straight to saveImage.
     */
    public InterstitialAd interstitialAd;


    /**
     * Reached from onBackPressed only when photoEditor.isCacheEmpty() is false. Each of the three
     * buttons gets a listener object bound to this activity.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you want to exit without saving image ?");
        builder.setPositiveButton("Save", new ReloadListener(this));
        builder.setNegativeButton("Cancel", new DismissListener(this));
        builder.setNeutralButton("Discard", new FinishListener(this));
        builder.create().show();
    }


    /**
     * Must run after setContentView. All six top-bar buttons share this activity's onClick, which
     * switches on the view id.
     */
    private void initViews() {
        photoEditorView = findViewById(R.id.photoEditorView);
        currentToolText = findViewById(R.id.txtCurrentTool);
        filterRecyclerView = findViewById(R.id.rvFilterView);
        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgRedo).setOnClickListener(this);
        findViewById(R.id.imgCamera).setOnClickListener(this);
        findViewById(R.id.imgGallery).setOnClickListener(this);
        findViewById(R.id.imgSave).setOnClickListener(this);
        findViewById(R.id.imgClose).setOnClickListener(this);
    }


    @SuppressLint("MissingPermission")
    final void saveImage() {
        // When permission is missing, checkPermission starts the request and returns false.
        // Nothing is saved now, and onPermissionResult calls this method again after a grant.
        if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            showProgress("Saving...");
            // Naming by current milliseconds gives successive saves distinct names unless two fall
            // in the same millisecond.
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(PhotoEditorApp.mediaDirectory + fileName);
            try {
                // The folder is made on the first save; createNewFile throws IOException when it
                // still cannot be created. Only that path hides the spinner here.
                file.getParentFile().mkdirs();
                file.createNewFile();
                SaveSettings.Builder builder = new SaveSettings.Builder();
                // Transparency keeps the alpha channel in the PNG, and clear-views removes the
                // added text, emoji and stickers from the view once the save completes.
                builder.setTransparencyEnabled(true);
                builder.setClearViewsEnabled(true);
                SaveSettings saveSettings = builder.build();
                // Saving runs asynchronously. The callback receives the short file name and the
                // File, and this method leaves the spinner showing on that path.
                photoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new SaveImageCallback(this, fileName, file));
            } catch (IOException e) {
                e.printStackTrace();
                hideProgress();
                showMessage(e.getMessage());
            }
        }
    }


    /**
     * Decodes the file and makes it the editor's source. A null path makes new File throw
     * NullPointerException, which is caught, so onCreate without the "img" extra leaves the
     * layout's source untouched. An undecodable file gives a null bitmap and also returns early.
     */
    void loadImage(String path) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
            if (bitmap == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Added views are cleared only after a bitmap is in hand, so a failed load keeps the
        // current edits.
        photoEditor.clearAllViews();
        photoEditorView.getSource().setImageBitmap(bitmap);
    }


    void showSaveDialog(String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success");
        builder.setMessage("Image save Successfully");

        // The saved path goes to the view-image listener. The other two buttons get listeners that
        // receive only this activity.
        builder.setPositiveButton("View Image", new ShowCreationClickListener(this, path));
        builder.setNegativeButton("Cancel", new DismissDialogListener(this));
        builder.setNeutralButton("Exit", new FinishActivityListener(this)).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled. Request 27 carries a list of picked URIs under "intent_path",
        // 52 is the camera capture and 53 is OverlaysActivity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 27) {
                ArrayList selectedUris = intent.getParcelableArrayListExtra("intent_path");
                if (selectedUris == null || selectedUris.size() <= 0) {
                    Toast.makeText(this, "Please choose valid image", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Only the first picked URI is used. FileUtils turns it into a file path
                    // because loadImage decodes from a path, and a failed conversion is logged
                    // while the current image stays.
                    imagePath = FileUtils.getPath(this, (Uri) selectedUris.get(0));
                    loadImage(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 52) {
                // BaseActivity also uses 52 as its permission code, but permission answers arrive
                // through onRequestPermissionsResult, so they do not reach this branch.
                photoEditor.clearAllViews();
                // The capture intent was started without EXTRA_OUTPUT, so the result holds only
                // the small bitmap under the "data" extra and no file is written.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                photoEditorView.getSource().setImageBitmap(bitmap);
            } else if (requestCode == 53) {
                // Done on the overlay screen: the blended picture comes back in PhotoEditor.bitmap.
                photoEditorView.getSource().setImageBitmap(com.pridaren.zshot.editormodule.PhotoEditor.bitmap);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back unwinds in order: it hides the filter strip first, then shows the exit prompt when
        // the editor's cache is not empty, and otherwise finishes normally.
        if (filterVisible) {
            setFilterVisible(false);
            currentToolText.setText(R.string.app_name);
            return;
        }

        if (!photoEditor.isCacheEmpty()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        FishBunCreator creator;
        int id = view.getId();
        switch (id) {
            case R.id.imgCamera:
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 52);
                break;
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.imgGallery:
                // The picker is limited to exactly one image, has no camera tile and excludes
                // GIFs, and its result comes back to onActivityResult.
                creator = FishBun.with(this).setImageAdapter(new GlideAdapter());
                creator.setMaxCount(1);
                creator.setMinCount(1);
                creator.setPickerSpanCount(4);
                creator.setActionBarColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary), true);
                creator.setActionBarTitleColor(getResources().getColor(R.color.white));
                creator.setAlbumSpanCount(1, 2);
                creator.setButtonInAlbumActivity(true);
                creator.setCamera(false);
                creator.exceptGif(true);
                creator.setReachLimitAutomaticClose(false);
                creator.setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(this, 2131231401));
                creator.setAllViewTitle("Photo Editor");
                creator.setActionBarTitle("Choose Image");
                creator.textOnImagesSelectionLimitReached("you can select only 1 images maximum");
                creator.textOnNothingSelected("you need to choose at least 1 image");
                creator.isStartInAllView(false);
                creator.startAlbum();
                break;
            case R.id.imgRedo:
                photoEditor.redo();
                break;
            case R.id.imgSave:
                // When a loaded interstitial is available, the ad is shown and saveImage is not
                // called from here.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    saveImage();
                }
                break;
            case R.id.imgUndo:
                photoEditor.undo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Window features go first, because they must be requested before setContentView.
        setupWindow();
        setContentView(R.layout.activity_edit_image);
        imagePath = getIntent().getStringExtra("img");
        // Views are looked up before the PhotoEditor is built, since the builder needs
        // photoEditorView.
        initViews();
        typeface = Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
        propertiesFragment = new PropertiesBSFragment();
        emojiFragment = new EmojiFragment();
        stickerFragment = new StickerFragment();
        stickerFragment.setStickerListener(this);
        emojiFragment.setEmojiListener(this);
        propertiesFragment.setPropertiesChangeListener(this);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setAdapter(filterAdapter);
        // Pinch-scalable text lets added text be resized with two fingers.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.setPinchTextScalable(true);
        photoEditor = builder.build();
        photoEditor.setOnPhotoEditorListener(this);
        ArcMenu arcMenu = findViewById(R.id.arcMenu);
        arcMenu.showTooltip(true);
        arcMenu.setToolTipBackColor(Color.WHITE);
        arcMenu.setToolTipCorner(3.0f);
        arcMenu.setToolTipPadding(5.0f);
        arcMenu.setToolTipTextColor(getResources().getColor(R.color.zshot_common_color));
        arcMenu.setAnim(300, 300, 3855, 3855, 3864, 3864);

        for (int i = 0; i < toolIcons.length; i++) {
            FloatingActionButton floatingActionButton = new FloatingActionButton(this);
            floatingActionButton.setSize(FloatingActionButton.SIZE_MINI);
            floatingActionButton.setIcon(toolIcons[i]);
            floatingActionButton.setBackgroundColor(Color.WHITE);
            // The child size is set from each new button's intrinsic height before that button is
            // added.
            arcMenu.setChildSize(floatingActionButton.getIntrinsicHeight());
            // The listener receives index i, the same position that toolIcons, toolNames and tools
            // share.
            arcMenu.addItem(floatingActionButton, toolNames[i], new ToolSelectClickListener(this, i));
        }


        // Runs last, once photoEditor exists, because loadImage calls clearAllViews on it.
        loadImage(imagePath);
    }

    @Override
    public void onDestroy() {
        AdView ad = adView;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AdView ad = adView;
        if (ad != null) {
            ad.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdView ad = adView;
        if (ad != null) {
            ad.resume();
        }
    }


    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // Called when an added text view is chosen for editing. The dialog opens with that text
        // and colour, and the result goes to FontSelectListener along with the view, so that view
        // is the one changed.
        TextEditorDialogFragment.show(this, text, colorCode).setFontSelectedListener(new FontSelectListener(this, rootView));
    }


    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }


    @Override
    public void onColorChanged(int colorCode) {
        // The colour, size and opacity callbacks from PropertiesBSFragment all set the Brush
        // label.
        photoEditor.setBrushColor(colorCode);
        currentToolText.setText(R.string.label_brush);
    }


    @Override
    public void onBrushSizeChanged(int brushSize) {
        photoEditor.setBrushSize(brushSize);
        currentToolText.setText(R.string.label_brush);
    }


    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }


    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }


    @Override
    public void onEmojiClick(String emoji) {
        // Emoji and stickers are placed here when picked in their sheets, not in applyTool.
        photoEditor.addEmoji(emoji);
        currentToolText.setText(R.string.label_emoji);
    }


    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }


    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }


    @Override
    public void onStickerClick(Bitmap bitmap) {
        photoEditor.addImage(bitmap);
        currentToolText.setText(R.string.label_sticker);
    }


    @Override
    public void onOpacityChanged(int opacity) {
        photoEditor.setOpacity(opacity);
        currentToolText.setText(R.string.label_brush);
    }


    @Override
    public void onPermissionResult(boolean granted, String permission) {
        if (granted) {
            saveImage();
        }
    }


    @Override
    public void onFilterSelected(PhotoFilter photoFilter) {
        // The filter strip stays visible after a pick, so more filters can be tried until back
        // hides it.
        photoEditor.setFilterEffect(photoFilter);
    }

    /**
     * Only BRUSH, ERASER and FILTER change the label here. The label for text, emoji and stickers
     * is set when the item is actually added, in TextToolListener, onEmojiClick and
     * onStickerClick.
     */
    void applyTool(ToolType toolType) {
        switch (toolType) {
            case BRUSH:
                photoEditor.setBrushDrawingMode(true);
                currentToolText.setText(R.string.label_brush);
                propertiesFragment.show(getSupportFragmentManager(), propertiesFragment.getTag());
                return;
            case TEXT:
                TextEditorDialogFragment.show(this).setFontSelectedListener(new TextToolListener(this));
                break;
            case ERASER:
                photoEditor.brushEraser();
                currentToolText.setText(R.string.label_eraser);
                break;
            case FILTER:
                currentToolText.setText(R.string.label_filter);
                setFilterVisible(true);
                break;
            case EMOJI:
                emojiFragment.show(getSupportFragmentManager(), emojiFragment.getTag());
                break;
            case STICKER:
                stickerFragment.show(getSupportFragmentManager(), stickerFragment.getTag());
                break;
            case OVERLAY:
                // The current bitmap reaches OverlaysActivity through the static field on
                // editormodule.PhotoEditor, and request 53 reads the blended result back from that
                // same field. The cast holds after any setImageBitmap call, which leaves a
                // BitmapDrawable in the view.
                com.pridaren.zshot.editormodule.PhotoEditor.bitmap = ((BitmapDrawable) photoEditorView.getSource().getDrawable()).getBitmap();
                startActivityForResult(new Intent(this, OverlaysActivity.class), 53);
                break;
        }
    }

    void setFilterVisible(boolean visible) {
        filterVisible = visible;
        if (visible) {
            filterRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the strip's layout space, unlike INVISIBLE.
            filterRecyclerView.setVisibility(View.GONE);
        }
    }

}
