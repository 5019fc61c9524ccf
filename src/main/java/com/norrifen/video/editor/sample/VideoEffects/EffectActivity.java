/*
 * Previews a video through a GL surface view with one of a fixed list of filters, lets the user
 * adjust the filter's strength, and hands the chosen filter on for saving. onCreate reads path,
 * width and height from the intent, builds the effect list, sets up the adapter, the MediaPlayer
 * and the surface view, and registers helper listeners that reach into the activity's
 * package-private fields. Every change of effect or strength calls videoView.init again with two
 * callbacks that set strengths on the item at selectedIndex. saveBtn stores the selected filter in
 * VideoEditorApplication.tracker, releases both players and starts ProgressBarActivity with the
 * input and output paths.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daasuu.mp4compose.filter.GlFilter;
import com.daasuu.mp4compose.filter.GlPosterizeFilter;
import common.video.editor.lib.data.model.EffectItem;
import videoutils.ImageCache;
import videoutils.VideoThumbnails;

import com.norrifen.video.editor.sample.Activities.ProgressBarActivity;
import com.norrifen.video.editor.sample.Activities.VideoEditorApplication;
import com.norrifen.video.editor.sample.Adapters.EffectAdapter;
import com.norrifen.video.editor.sample.CustomViews.VideoSurfaceViewSample;
import com.norrifen.video.editor.sample.VideoEffects.filters.CrazeFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.DreamFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.FadeFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.FishEyeFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.GreenFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.InvertFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.LumiFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.RedFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.SepiaFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.VignetteFilter;
import com.norrifen.video.editor.sample.VideoEffects.filters.WarmFilter;
import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EffectActivity extends AppCompatActivity {

    ConstraintLayout constraintLayout;
    ImageView imageViewBlurredImg;
    RecyclerView recyclerView;
    LinearLayout strengthLayout;
    BubbleSeekBar seekBar;
    ImageView playPaused;

    /**
     * Source frame size from the intent extras, 0 when an extra is absent; resizeVideoView uses
     * their ratio.
     */
    int videoHeight, videoWidth;
    String inputPath, outputPath, currentPath;
    VideoSurfaceViewSample videoView = null;
    private MediaPlayer mediaPlayer = null;
    Uri videoUri;

    ImageCache imageCache;
    /**
     * Measured size of the video view, filled in by LayoutListener; both stay 0 until a layout
     * pass gives nonzero size.
     */
    int surfaceHeight = 0, surfaceWidth = 0;
    EffectAdapter effectAdapter;
    ArrayList<EffectItem> effectItems;
    /**
     * Index into effectItems of the current effect; the init callbacks read this field when they
     * run, not when they are created.
     */
    int selectedIndex = 0;
    /**
     * Target range for the seek bar's 0 to 100, copied from the selected item; when both are
     * equal, every bar position maps to that one value.
     */
    int strengthMin = 0, strengthMax = 0;
    float strengthDefault = 0.5f;

    /**
     * Filter of the selected item, handed to VideoEditorApplication.tracker on save; it stays null
     * until selectEffect runs.
     */
    GlFilter selectedEffect = null;


    @Override
    public void onBackPressed() {
        // Set before leaving so that onPause, which runs next, does not pause the player.
        VideoEditorApplication.isActive = true;
        if (videoView != null) {
            videoView.release();
        }
        super.onBackPressed();
    }

    /**
     * Order matters here. mediaPlayer must exist before preparePlayback uses it, and ButterKnife
     * must bind the views before any are touched. videoUri must be parsed before buildEffectList
     * reads a thumbnail from it and before the init callbacks index effectItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaPlayer = new MediaPlayer();
        setContentView(R.layout.activity_effect);
        ButterKnife.bind(this);

        inputPath = getIntent().getStringExtra("path");
        videoWidth = getIntent().getIntExtra("width", 0);
        videoHeight = getIntent().getIntExtra("height", 0);
        videoUri = Uri.parse(inputPath);

        buildEffectList();
        setupEffectList();
        setupVideoView();
        strengthLayout.setVisibility(View.INVISIBLE);

        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));

        seekBar.setOnProgressChangedListener(new SeekBarListener(this));

    }

    private void setupEffectList() {
        effectAdapter = new EffectAdapter(this, effectItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(effectAdapter);
        effectAdapter.notifyDataSetChanged();
    }

    /**
     * Prepares playback right away but defers sizing until LayoutListener sees a measured view.
     */
    private void setupVideoView() {
        videoView = (VideoSurfaceViewSample) findViewById(R.id.videoview);
        videoView.setPreserveEGLContextOnPause(true);
        preparePlayback();
        ViewTreeObserver vto = videoView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new LayoutListener(this));
        }
    }

    /**
     * Points mediaPlayer at inputPath, gives the surface view its first callbacks, and starts the
     * blurred backdrop from a thumbnail.
     */
    private void preparePlayback() {
        String path = inputPath;
        currentPath = path;
        try {
            // If this fails, the error is logged and shown, and setup continues.
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            Log.e("EffectActivity" , e.getMessage(), e);
            Toast.makeText(getApplicationContext(), "This video cannot be played", Toast.LENGTH_LONG).show();
        }
        // The view is set up only when the path names an existing file; otherwise the user gets a
        // message and the view and blur are left untouched.
        if (path != null && videoUri != null && new File(path).exists()) {
            videoView.init(mediaPlayer,
                    () -> {
                        // Initial callbacks: item 0 gets strength 0.5, and the item at
                        // selectedIndex, which is still 0, gets second strength 0.
                        effectItems.get(0).filter.setStrength(0.5f);
                    },
                    () -> {
                        effectItems.get(selectedIndex).filter.setSecondStrength(0f);
                    });
            Bitmap previewBM = VideoThumbnails.getThumbnail(this,videoUri);
            // imageCache is assigned before the blur is started, so BlurCallback can use it.
            imageCache = ImageCache.getInstance();
            // No blur is started when no thumbnail could be read.
            if (previewBM != null) {
                imageblur.ImageBlur.Builder blurBuilder = imageblur.ImageBlur.with(this);
                blurBuilder.radius(90);
                blurBuilder.async(new BlurCallback(this));
                blurBuilder.from(previewBM).into(imageViewBlurredImg);

            }
        } else {
            Toast.makeText(getApplicationContext(), "No recent video found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fits the video's aspect ratio to the measured view. A portrait video is fit by height and a
     * landscape or square one by width. For example, 1080x1920 in a 1500-high view gives
     * (int)(1500 / 1920 × 1080) = 843 wide, and 1920x1080 in a 1000-wide view gives (int)(1000 /
     * 1920 × 1080) = 562 high.
     */
    final void resizeVideoView() {
        float height = videoHeight;
        float width = videoWidth;
        float newHeight;
        float newWidth;
        if (height > width) {
            int surfaceOrigHeight = this.surfaceHeight;
            newHeight = surfaceOrigHeight;
            newWidth = (int) (surfaceOrigHeight / height * width);
        } else {
            int surfaceOrigWidth = this.surfaceWidth;
            newWidth = surfaceOrigWidth;
            newHeight = (int) (surfaceOrigWidth / width * height);
        }
        // Only the layout width changes; the surface buffer gets both dimensions through
        // setFixedSize.
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = (int) newWidth;
        videoView.getHolder().setFixedSize((int) newWidth, (int) newHeight);
        videoView.setLayoutParams(lp);
    }

    /**
     * Maps the bar's 0 to 100 onto the item's range. With strengthMin -2 and strengthMax 2,
     * progress 75 gives -2 + 75 × 0.04 = 1.0.
     */
    final void changeStrength(int newStrength) {
        float curStrength = interpolate(0, 100, strengthMin, strengthMax, newStrength);
        Log.e("EffectActivity", "changeStrength: " + newStrength + "  SeekBar : =" + curStrength);
        // The callbacks capture curStrength and set both strengths of the selected item to that
        // same value.
        videoView.init(mediaPlayer,
                () -> {
                    effectItems.get(selectedIndex).filter.setStrength(curStrength);
                },
                () -> {
                    effectItems.get(selectedIndex).filter.setSecondStrength(curStrength);
                });
    }

    public void BackButton(View view) {
        onBackPressed();
    }

    /**
     * The icon shows what the next tap will do: play while paused, pause while playing.
     */
    public void PlayPauseBtn(View view) {
        if (mediaPlayer.isPlaying()) {
            playPaused.setImageResource(R.drawable.ic_m_play);
            mediaPlayer.pause();
        } else {
            playPaused.setImageResource(R.drawable.ic_m_pause);
            mediaPlayer.start();
        }
    }

    /**
     * Reads the item's min, max and defaultValue into strengthMin, strengthMax and strengthDefault before
     * the callbacks, which use the default, are registered.
     */
    public void selectEffect(int index) {

        seekBar.setProgress(50f);
        EffectItem theItem = effectItems.get(index);

        // Only items flagged adjustable show the strength bar; the range values are copied either
        // way.
        if (theItem.adjustable) {
            strengthLayout.setVisibility(View.VISIBLE);
        } else {
            strengthLayout.setVisibility(View.INVISIBLE);
        }

        strengthMin = theItem.min;
        strengthMax = theItem.max;
        strengthDefault = theItem.defaultValue;

        selectedEffect = effectItems.get(index).filter;

        selectedIndex = index;

        // Unlike changeStrength, this resets the second strength to 0 and uses the item's default
        // for the first.
        videoView.init(mediaPlayer,
                () -> {
                    effectItems.get(selectedIndex).filter.setStrength(strengthDefault);
                },
                () -> {
                    effectItems.get(selectedIndex).filter.setSecondStrength(0.0f);
                });
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses only when isActive is false. Because of the && order, isPlaying is never called while
     * the flag is set, as after saveBtn has released the player.
     */
    @Override
    public void onPause() {
        if (mediaPlayer != null) {
            if (!VideoEditorApplication.isActive && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPaused.setImageResource(R.drawable.ic_m_play);
            }
        }
        if (videoView != null) {
            videoView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
    }

    /**
     * Sets isActive first so the onPause that follows finish skips the released player, and nulls
     * videoView so onPause and onDestroy skip it. The filter itself travels through
     * VideoEditorApplication.tracker; the intent carries the type "effect", the destination and
     * the source path.
     */
    public void saveBtn(View view) {
        VideoEditorApplication.isActive = true;
        outputPath = createOutputPath();
        VideoEditorApplication.tracker = selectedEffect;
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        Intent intent = new Intent(this, ProgressBarActivity.class);
        intent.putExtra("type", "effect");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", outputPath);
        intent.putExtra("path", currentPath);
        startActivity(intent);
        finish();
    }

    /**
     * Every item shares the one thumbnail bitmap, read once from videoUri. Position matters,
     * because selectEffect and the init callbacks look items up by index, and index 0, the "None"
     * entry, is the one preparePlayback configures.
     */
    void buildEffectList() {
        Bitmap rawThumb = VideoThumbnails.getThumbnail(this, videoUri);
        this.effectItems = new ArrayList<>();
        // No Effect
        this.effectItems.add(new EffectItem(rawThumb, "None",  new GlFilter(), false, 0, 0, 0.0f, R.drawable.ss1));
        this.effectItems.add(new EffectItem(rawThumb, "Luminance", new LumiFilter(), true, -2, 2, 1.0f,  R.drawable.ss2));
        this.effectItems.add(new EffectItem(rawThumb, "Warm",  new WarmFilter(), false, 0, 0, 0.0f,  R.drawable.ss3));
        this.effectItems.add(new EffectItem(rawThumb, "Fade", new FadeFilter(), false, 0, 0, 0.0f, R.drawable.ss5));
        this.effectItems.add(new EffectItem(rawThumb, "Sepia", new SepiaFilter(), true, 0, 1, 0.5f,  R.drawable.ss11));
        this.effectItems.add(new EffectItem(rawThumb, "Red", new RedFilter(), false, 0, 1, 0.5f,  R.drawable.ss12));
        this.effectItems.add(new EffectItem(rawThumb, "Green", new GreenFilter(), false, 0, 1, 0.5f,  R.drawable.ss13));
        this.effectItems.add(new EffectItem(rawThumb, "Craze", new CrazeFilter(), false, 0, 1, 0.5f,  R.drawable.ss15));
        this.effectItems.add(new EffectItem(rawThumb, "FishEye 1", new FishEyeFilter(), true, 0, 1, 0.5f,  R.drawable.ss22));
        this.effectItems.add(new EffectItem(rawThumb, "Dream", new DreamFilter(), false, 0, 1, 0.5f,  R.drawable.ss30));
        this.effectItems.add(new EffectItem(rawThumb, "Comics", new GlPosterizeFilter(), true, 0, 1, 0.5f,  R.drawable.ss32));
        this.effectItems.add(new EffectItem(rawThumb, "Invert", new InvertFilter(), false, 0, 0, 0.0f,  R.drawable.ss33));
        this.effectItems.add(new EffectItem(rawThumb, "Vignette", new VignetteFilter(), true, 1, -2, 0.5f,  R.drawable.ss36));
    }

    public File getMoviesDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /**
     * The file name is the local time as year and month, an underscore, the day, a dash and
     * hour-minute-second, followed by "filter_apply.mp4", in the shared Movies directory. Two
     * saves within the same second get the same path.
     */
    public String createOutputPath() {
        String timeStamp = new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date());
        return getMoviesDirectory().getAbsolutePath() + "/" + timeStamp + "filter_apply.mp4";
    }

    /**
     * Linear map of value from [oldMin, oldMax] onto [newMin, newMax], without clamping;
     * interpolate(0, 100, 0, 1, 50) = 0 + 50 × 0.01 = 0.5. Equal oldMin and oldMax make the float
     * fraction infinite or NaN.
     */
    public static float interpolate(int oldMin, int oldMax, int newMin, int newMax, int value) {
        float fraction = ((float)(newMax - newMin) / (float)(oldMax - oldMin));
        return newMin + (value - oldMin) * fraction;
    }

}
