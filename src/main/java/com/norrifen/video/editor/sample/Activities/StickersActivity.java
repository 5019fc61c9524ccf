/*
 * Lets the user place stickers over a paused preview of a local video and save them as PNG files.
 * onCreate binds the views, reads the video path from the "uri" extra, and reads the video's width
 * and height from its metadata. It then builds and prepares an ExoPlayer on that file and wires
 * the sticker view's icons and the back and save buttons. Stickers come from drawable ids or from
 * results of other activities, and at most five are allowed. SaveStickersTask writes each sticker,
 * rotated by its angle, to a Stickers folder on external storage, collecting the paths in
 * savedPaths. Back on the main thread it asks for a name and hands it to dialog listeners.
 */
package com.norrifen.video.editor.sample.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import common.video.editor.lib.data.model.StickerItem;
import videoutils.ImageCache;
import videoutils.VideoThumbnails;
import com.pridaren.zshot.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickersActivity extends AppCompatActivity {

    static final String TAG = StickersActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult matches for the result whose "bitmapFilePath" extra is
     * loaded as a new sticker.
     */
    int editRequestCode = 3500;
    boolean flagOne = false;
    boolean flagTwo = false;
    boolean flagThree = false;
    ArrayList<StickerItem> stickerItems = new ArrayList<>();
    /**
     * Absolute paths written by saveBitmapToStorage during the current save. The background task
     * fills this list and onPostExecute reads it afterwards, comparing its size with the sticker
     * count to tell whether every file was written.
     */
    ArrayList<String> savedPaths = new ArrayList<>();
    ImageView imageViewBack, imageViewSave, imageViewBlur;
    RecyclerView recyclerView;
    PlayerView simpleExoPlayerView;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    com.google.android.exoplayer2.SimpleExoPlayer player;
    Uri videoUri;
    TabLayout tabLayout;
    String videoPath;
    /**
     * Read from the video's metadata in onCreate; a file without these keys makes Integer.valueOf
     * throw there.
     */
    int videoWidth, videoHeight;
    StickerView stickerView;
    List<com.xiaopo.flying.sticker.Sticker> stickers;
    /**
     * Holds the file written by the latest saveBitmapToStorage call; each call replaces it.
     */
    File savedFile;
    /**
     * One of three fixed sets of sticker drawable ids, 29 here; thumbIcons holds 27 and
     * randomIcons 35.
     */
    int[] faceIcons = {
            R.drawable.facesa,
            R.drawable.facesb,
            R.drawable.facesc,
            R.drawable.facesd,
            R.drawable.facese,
            R.drawable.facesf,
            R.drawable.facesg,
            R.drawable.facesh,
            R.drawable.facesi,
            R.drawable.facesj,
            R.drawable.facesk,
            R.drawable.facesl,
            R.drawable.facesm,
            R.drawable.facesn,
            R.drawable.faceso,
            R.drawable.facesp,
            R.drawable.facesq,
            R.drawable.facesr,
            R.drawable.facess,
            R.drawable.facest,
            R.drawable.facesu,
            R.drawable.facesv,
            R.drawable.facesw,
            R.drawable.facesx,
            R.drawable.facesy,
            R.drawable.facesz,
            R.drawable.facesxx,
            R.drawable.facesyy,
            R.drawable.faceszz
    };
    int[] thumbIcons = {
            R.drawable.thumba,
            R.drawable.thumbb,
            R.drawable.thumbc,
            R.drawable.thumbd,
            R.drawable.thumbe,
            R.drawable.thumbf,
            R.drawable.thumbg,
            R.drawable.thumbh,
            R.drawable.thumbi,
            R.drawable.thumbj,
            R.drawable.thumbk,
            R.drawable.thumbl,
            R.drawable.thumbm,
            R.drawable.thumbn,
            R.drawable.thumbo,
            R.drawable.thumbp,
            R.drawable.thumbq,
            R.drawable.thumbr,
            R.drawable.thumbs,
            R.drawable.thumbt,
            R.drawable.thumbu,
            R.drawable.thumbv,
            R.drawable.thumbw,
            R.drawable.thumbx,
            R.drawable.thumby,
            R.drawable.thumbz,
            R.drawable.thumbzz
    };
    int[] randomIcons = {
            R.drawable.randoma,
            R.drawable.randomb,
            R.drawable.randomc,
            R.drawable.randomd,
            R.drawable.randome,
            R.drawable.randomf,
            R.drawable.randomg,
            R.drawable.randomh,
            R.drawable.randomi,
            R.drawable.randomj,
            R.drawable.randomk,
            R.drawable.randoml,
            R.drawable.randomm,
            R.drawable.randomn,
            R.drawable.randomo,
            R.drawable.randomp,
            R.drawable.randomq,
            R.drawable.randomr,
            R.drawable.randoms,
            R.drawable.randomt,
            R.drawable.randomu,
            R.drawable.randomv,
            R.drawable.randomw,
            R.drawable.randomx,
            R.drawable.randomy,
            R.drawable.randomz,
            R.drawable.randomaa,
            R.drawable.randombb,
            R.drawable.randomcc,
            R.drawable.randomdd,
            R.drawable.randomee,
            R.drawable.randomff,
            R.drawable.randomgg,
            R.drawable.randomhh,
            R.drawable.randomii
    };

    /**
     * Shows the bitmap held in the shared ImageCache as the background image; when the cache is
     * empty the view keeps what the layout gave it.
     */
    private void loadBlurBackground() {
        Bitmap originBitmap = ImageCache.getInstance().getBitmap();
        if (originBitmap != null) {
            imageViewBlur.setImageBitmap(originBitmap);
        }
    }

    /**
     * Adds a delete icon at the top left and a zoom icon at the bottom right of each selected
     * sticker, turns on constrained mode, and attaches the sticker, back and save listeners. It
     * uses bound views, so it must run after ButterKnife.bind.
     */
    private void setupStickerView() {
        Drawable bitmap1 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        com.xiaopo.flying.sticker.BitmapStickerIcon deleteIcon = new com.xiaopo.flying.sticker.BitmapStickerIcon(bitmap1, com.xiaopo.flying.sticker.BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new com.xiaopo.flying.sticker.DeleteIconEvent());

        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        com.xiaopo.flying.sticker.BitmapStickerIcon scaleIcon = new com.xiaopo.flying.sticker.BitmapStickerIcon(drawable2, com.xiaopo.flying.sticker.BitmapStickerIcon.RIGHT_BOTOM);
        scaleIcon.setIconEvent(new com.xiaopo.flying.sticker.ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon));

        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerEventListener(this));

        imageViewBack.setOnClickListener(new StickersCloseListener(this));
        imageViewSave.setOnClickListener(new StickersSaveListener(this));
    }

    private void setupTabs() {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
        tabLayout.addOnTabSelectedListener(new StickersTabListener(this));
    }

    /**
     * If either storage permission is missing, only write access is requested, under request code
     * 110.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }
    }

    /**
     * The "uri" extra holds a plain file path, which is wrapped with Uri.fromFile for the player
     * and kept as is for MediaMetadataRetriever; a missing extra makes new File throw.
     */
    private void readVideoUri() {
        String path = getIntent().getStringExtra("uri");
        videoUri = Uri.fromFile(new File(path));
        videoPath = path;
    }

    /**
     * Builds a player with adaptive track selection driven by a bandwidth meter, and keeps the
     * extractor factory in a field for preparePlayer. It must run before preparePlayer, which uses
     * both.
     */
    private void initPlayer() {

        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector =
                new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(
                        bandwidthMeter));

        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    }

    /**
     * Builds an extractor media source over the local file, attaches the player to the view and
     * prepares it paused. Any exception is only printed, leaving the view without a prepared
     * source.
     */
    private void preparePlayer() {
        try {
            String usrAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory holderDataSourceFactory =
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, usrAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(
                    videoUri, holderDataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            player.setPlayWhenReady(false);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * The check allows an add while 0 to 4 stickers are shown. For example, with 4 on screen a
     * fifth is added, and with 5 the toast is shown instead.
     */
    public void addStickerFromResource(int resourceId) {

        if (stickerView.getStickers().size() <= 4) {
            Drawable drawable = ContextCompat.getDrawable(this, resourceId);
            com.xiaopo.flying.sticker.DrawableSticker sticker = new com.xiaopo.flying.sticker.DrawableSticker(drawable);
            stickerView.addSticker(sticker);
        } else {
            Toast.makeText(this, "You can only apply 5 stickers in this version", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 returns a picked image; the edit request returns a saved bitmap's file path
        if (requestCode == 500 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap imageBitmap = BitmapFactory.decodeStream(in);
                // content that is no picture adds nothing
                if (imageBitmap != null) {
                    // The picked image is forced to 150 by 150 without filtering, whatever its
                    // aspect ratio, so a 600 by 300 picture is squeezed to half its width ratio.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, 150, 150, false);
                    addSticker(new BitmapDrawable(getResources(), resizedBitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == editRequestCode && data.hasExtra("bitmapFilePath")) {
            String imagePath = data.getStringExtra("bitmapFilePath");
            // An empty path or a file that no longer exists adds no sticker.
            if (!imagePath.equals("")) {
                File imgFile = new File(imagePath);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    addSticker(new BitmapDrawable(getResources(), myBitmap));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player is released before the activity finishes, so playback stops at once.
        player.release();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        ButterKnife.bind(this);
        // An eight-column grid that starts invisible; nothing in this class shows it again.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.INVISIBLE);
        setupTabs();
        loadBlurBackground();
        // Has to come before the metadata lookup and preparePlayer, which read videoPath and
        // videoUri.
        readVideoUri();
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(videoPath);
        videoWidth = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        videoHeight = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        // The catch is required because release is declared to throw IOException; a failure there
        // is ignored.
        try { metaRetriever.release(); } catch (IOException ignored) { }
        // initPlayer must precede preparePlayer, which uses the player and extractor factory it
        // creates.
        initPlayer();
        preparePlayer();
        setupStickerView();
        requestStoragePermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses playback; the player stays alive for when the activity returns.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // Closed other than by back (rotation, the system): the player is let go here too.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    // Saves every sticker as "img<index>.png"
    private void saveStickers(List<com.xiaopo.flying.sticker.Sticker> stickers) {
        // File names come from the list index, so every run writes img0.png, img1.png, and so on
        // again. Files from an earlier save are overwritten, not kept, and so are their paths.
        savedPaths.clear();
        // Only each sticker's drawable and its rotation angle go into the file; its position and
        // scale on screen are not written.
        for (int i = 0; i < stickers.size(); i++) {
            Bitmap bitmap2 = VideoThumbnails.toBitmap(stickers.get(i).getDrawable());
            float degree = stickers.get(i).getCurrentAngle();
            String sticker = "img" + i;
            saveRotatedSticker(bitmap2, degree, sticker);
        }
    }

    /**
     * Copies the bitmap at its own size and then rotates it about the origin with filtering. The
     * result grows to the rotated bounding box, so a 100 by 100 sticker turned 45 degrees becomes
     * about 142 by 142. A null bitmap writes nothing, leaving savedPaths one short.
     */
    private void saveRotatedSticker(Bitmap stickerBitmap, float degree, String sticker) {
        if (stickerBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, stickerBitmap.getWidth(), stickerBitmap.getHeight(), true);
            stickerBitmap = Bitmap.createBitmap(stickerBitmap, 0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight(), matrix, true);
            if (stickerBitmap != null) {
                saveBitmapToStorage(stickerBitmap, sticker);
            }
        }
    }

    /**
     * Creates the Stickers folder at the external storage root if needed and writes a PNG, where
     * the quality value of 100 has no effect because PNG is lossless. The path is added to
     * savedPaths only after the stream is closed without error. Any exception logs its message and
     * returns false, and no path is recorded.
     */
    public boolean saveBitmapToStorage(Bitmap finalBitmap, String image_name) {
        File myDir = new File(Environment.getExternalStorageDirectory() + "/Stickers/");
        boolean success = true;
        try {
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            savedFile = new File(myDir, image_name + ".png");
            savedFile.createNewFile();
            FileOutputStream out = new FileOutputStream(savedFile);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            savedPaths.add(savedFile.getAbsolutePath());
        } catch (Exception e) {
            success = false;
            Log.e("saveToExternalStorage()", e.getMessage());
        }

        return success;
    }

    /**
     * Same five-sticker cap as addStickerFromResource, used for drawables built from bitmaps in
     * onActivityResult.
     */
    public void addSticker(Drawable drawable) {
        if (stickerView.getStickers().size() <= 4) {
            com.xiaopo.flying.sticker.DrawableSticker sticker = new com.xiaopo.flying.sticker.DrawableSticker(drawable);
            stickerView.addSticker(sticker);
        } else {
            Toast.makeText(getApplicationContext(), "You can only apply 5 stickers in this version", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs saveStickers off the main thread between a non-cancelable progress dialog and a naming
     * dialog, both shown on the main thread. It must be started from the activity, whose context
     * it uses for both dialogs.
     */
    public class SaveStickersTask extends AsyncTask<Void, Void, Void> {

        public List<com.xiaopo.flying.sticker.Sticker> stickers;
        final StickersActivity activity = StickersActivity.this;
        ProgressDialog progressDialog = new ProgressDialog(StickersActivity.this);

        public SaveStickersTask(List<com.xiaopo.flying.sticker.Sticker> stickers) {
            this.stickers = stickers;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            saveStickers(stickers);
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Applying stickers. Please wait!!!");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // A sticker that could not be written (e.g. no storage) ends the save before the name.
            if (savedPaths.size() < stickers.size()) {
                Toast.makeText(StickersActivity.this, "Stickers could not be saved", Toast.LENGTH_LONG).show();
                return;
            }

            // Whole seconds from currentTimeMillis, so 1234567 ms gives "1234" and the default
            // name "stickers_1234". The same ID is passed on to the submit listener.
            final String uniqueID = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(StickersActivity.this);
            LinearLayout layout = new LinearLayout(StickersActivity.this);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not density-scaled, so the spacing varies with screen
            // density.
            int marginLeft = 50;
            int marginTop = 0;
            int marginRight = 50;
            int marginBottom = 100;
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

            final EditText projectName = new EditText(StickersActivity.this);
            projectName.setLayoutParams(params);
            projectName.setGravity(Gravity.TOP | Gravity.START);
            projectName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            projectName.setLines(1);
            projectName.setMaxLines(1);
            projectName.setText("stickers_" + uniqueID);
            layout.addView(projectName, params);
            builder.setMessage("Set sample name");
            builder.setTitle("Enter Video name");
            builder.setView(layout);
            // The cancel listener receives the task itself, while the submit listener receives the
            // name field and the ID to read the final name from.
            builder.setNegativeButton("cancel", new StickersNameCancelListener(this));
            builder.setPositiveButton("Submit", new SaveStickerDialogListener(this, projectName, uniqueID));
            builder.show();
        }
    }

}
