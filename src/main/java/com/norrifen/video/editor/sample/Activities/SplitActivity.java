/*
 * Lets the user preview a video and pick a part length, then hands the split job to
 * ProgressBarActivity. onCreate binds the views and reads the video path from the intent. It
 * derives the part count from the duration and the number shown in textViewSelectedSplit, then
 * builds an ExoPlayer whose position a handler loop copies into the seek bar. onValueChange
 * recomputes the part count whenever the picker dialog reports a value, turning minutes into
 * seconds when splitUnit is "mins". onPause releases the player and clears playerActive, so
 * onResume builds a new one; startSplitting lists the output paths, starts ProgressBarActivity and
 * finishes this screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import videoutils.ImageCache;
import videoutils.VideoThumbnails;
import com.videotools.media.editor.common.dialog.ValuePickerDialog;

import com.pridaren.zshot.R;

import java.io.File;
import java.util.ArrayList;

public class SplitActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {

    ImageView back;
    ImageView backgroundImgBlur;
    TextView textViewDuration;
    com.google.android.exoplayer2.ui.PlayerView exoPlayerView;
    TextView txtViewNoOfParts;
    ImageView save;
    SeekBar seekBar;
    TextView splitQua;
    TextView textViewSelectedSplit;
    Spinner spinnerQuality;
    Spinner spinnerMinSec;
    TextView textViewCurrentDurationSeekbar;
    TextView textViewMaxDurationSeekbar;
    /**
     * Ceiling of duration divided by the part length. It is 0 only when duration is 0, and then
     * the parts label keeps its layout text.
     */
    int numberOfParts;
    /**
     * Part length read once from the layout text in settingDatafromIntent; onValueChange leaves it
     * unchanged.
     */
    int splitSecValue;
    String durationText;
    /**
     * Last path segment of inputPath with its extension kept; every output file name starts with
     * it.
     */
    String fileName;
    /**
     * Output paths that startSplitting rebuilds and sends to ProgressBarActivity.
     */
    ArrayList<String> filePaths;
    Uri sourceUri = null;
    String inputPath = null;
    long duration = 0;
    /**
     * onValueChange compares this with "mins"; any other value leaves the picker number as
     * seconds.
     */
    String splitUnit = "secs";
    /**
     * False once the player has been released; onResume checks it to decide whether to build a new
     * player.
     */
    boolean playerActive = true;
    /**
     * Part length in seconds, used for the count and for the split_sec extra;
     * settingDatafromIntent replaces the 30 before it is used.
     */
    int splitDuration = 30;
    final String[] quality = {"High", "Medium", "Low"};
    boolean isSeeking = false;
    /**
     * Bound to the looper of the thread that constructs the activity, so the progress runnable
     * runs on the UI thread.
     */
    Handler handler = new Handler();
    com.google.android.exoplayer2.SimpleExoPlayer player = null;
    String userAgent = null;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory = null;
    com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = null;
    com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter = null;
    com.google.android.exoplayer2.trackselection.TrackSelector trackSelector = null;
    /**
     * setValuePickerListener replaces this instance and sets the listener on the replacement.
     */
    ValuePickerDialog frag = new ValuePickerDialog();
    private Runnable progressRunnable = new SplitProgressRunnable(this);

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_split);
        // Must come before every step below, since they all read or set the bound view fields.
        ButterKnife.bind(this);
        this.filePaths = new ArrayList<>();
        spinnerQuality();
        // Runs before the player is built, because initializePlayer needs sourceUri.
        settingDatafromIntent();
        setSplitBtnClickListeners();
        setValuePickerListener();
        setBackgroundImgBlur();
        this.bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        this.trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(this.bandwidthMeter));
        // A new player is made for each build; releasePlayer frees it and onResume makes the next
        // one.
        this.player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, this.trackSelector);
        this.extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        this.seekBar.setOnSeekBarChangeListener(new SplitSeekBarListener(this));
        initializePlayer();
        ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(this, R.array.time, android.R.layout.simple_spinner_item);
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerMinSec.setAdapter(createFromResource);
        this.spinnerMinSec.setOnItemSelectedListener(new SplitUnitSelectedListener(this));
    }

    private void spinnerQuality() {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.quality);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerQuality.setAdapter(arrayAdapter);
    }

    private void setBackgroundImgBlur() {
        Bitmap imgFromImageCache = ImageCache.getInstance().getBitmap();
        if (imgFromImageCache != null) {
            this.backgroundImgBlur.setImageBitmap(imgFromImageCache);
        }
    }

    void setValuePickerListener() {
        this.frag = new ValuePickerDialog();
        this.frag.setOnValueChangeListener(this);
    }

    private void setSplitBtnClickListeners() {
        this.textViewSelectedSplit.setOnClickListener(new SplitValueClickListener(this));
        this.save.setOnClickListener(new SplitSaveClickListener(this));
        this.back.setOnClickListener(new SplitBackClickListener(this));
    }

    private void settingDatafromIntent() {
        // The extra holds a file system path, not a URI string; if the extra is missing, new File
        // throws.
        String path = getIntent().getStringExtra("uri");
        this.sourceUri = Uri.fromFile(new File(path));
        this.inputPath = path;
        this.duration = VideoThumbnails.getDuration(this, this.inputPath);
        this.fileName = this.inputPath.substring(this.inputPath.lastIndexOf("/") + 1);
        this.durationText = VideoThumbnails.formatDuration(this.duration * 1000);
        this.textViewDuration.setText(this.durationText);
        // The layout's starting text must parse as an integer, or this throws
        // NumberFormatException. Example: the text "30" sets both fields to 30, and a duration of
        // 95 then gives ceil(95 / 30 = 3.17) = 4 parts.
        this.splitDuration = this.splitSecValue = Integer.parseInt(this.textViewSelectedSplit.getText().toString());
        this.numberOfParts = (int) Math.ceil((float) this.duration / this.splitSecValue);
        if (this.numberOfParts != 0) {
            this.txtViewNoOfParts.setText("" + this.numberOfParts);
        }
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // Posted before any rebuild below; it runs 50 ms later on the same looper, after the new
        // player exists.
        this.handler.postDelayed(this.progressRunnable, 50L);
        // playerActive is false after onPause released the player, so each resume that follows a
        // pause rebuilds the whole player chain.
        if (!this.playerActive) {
            this.bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            this.trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(this.bandwidthMeter));
            this.player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, this.trackSelector);
            this.extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            initializePlayer();
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        // The progress loop is stopped before release, so no pending tick reads the released
        // player.
        if (this.player != null) {
            this.handler.removeCallbacks(this.progressRunnable);
            this.player.setPlayWhenReady(false);
            releasePlayer();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onStop() {
        this.handler.removeCallbacks(this.progressRunnable);
        releasePlayer();
        super.onStop();
    }

    private void updateProgressbar() {
        // getCurrentPosition returns milliseconds, so the seek bar's max must be in the same unit
        // for the thumb to line up.
        this.seekBar.setProgress((int) this.player.getCurrentPosition());
        // The runnable reposts itself only while getPlayWhenReady() returns true. Otherwise the loop stops until
        // onResume posts it again.
        if (this.player.getPlayWhenReady()) {
            // A delay of 0 queues the next tick behind pending UI messages instead of looping
            // inline.
            this.handler.postDelayed(this.progressRunnable, 0L);
        }
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
        // The picker value is shown as it is, then scaled to seconds for the count. Example: a
        // value of 2 with "mins" gives 120, and a duration of 300 then gives ceil(2.5) = 3 parts.
        this.splitDuration = numberPicker.getValue();
        this.textViewSelectedSplit.setText("" + this.splitDuration);
        if (this.splitUnit.equals("mins")) {
            this.splitDuration *= 60;
        }
        this.numberOfParts = (int) Math.ceil((float) this.duration / this.splitDuration);
        if (this.numberOfParts != 0) {
            this.txtViewNoOfParts.setText("" + this.numberOfParts);
        }
    }

    public void startSplitting() {
        File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Cleared so that a repeated call does not append a second set of paths.
        this.filePaths.clear();
        for (int i = 0; i < this.numberOfParts; i++) {
            // Indices start at 0. Example: for "clip.mp4" and 3 parts this gives
            // clip.mp4_part0.mp4 through clip.mp4_part2.mp4.
            this.filePaths.add(new File(file, this.fileName + "_part" + i + ".mp4").getAbsolutePath());
        }
        this.playerActive = false;
        Intent intent = new Intent(this, ProgressBarActivity.class);
        // If a ProgressBarActivity is already in the task, the activities above it are closed
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extra keys and the "splitvideo" type are the values ProgressBarActivity receives.
        intent.putExtra("type", "splitvideo");
        intent.putStringArrayListExtra("filePaths", this.filePaths);
        intent.putExtra("inputPath", this.inputPath);
        intent.putExtra("numOfParts", this.numberOfParts);
        // splitDuration is the shown part length in seconds, the one the part count comes from.
        intent.putExtra("split_sec", this.splitDuration);
        intent.putExtra("duration", this.duration);
        startActivity(intent);
        releasePlayer();
        // Finishing removes this screen from the back stack, so pressing back on the progress
        // screen does not return here.
        finish();
    }

    private void initializePlayer() {
        try {
            this.userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            this.dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, this.userAgent);
            // The event handler and listener are null, so load events from this source reach only
            // the player.
            com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(this.sourceUri, this.dataSourceFactory, this.extractorsFactory, null, null);
            this.exoPlayerView.setPlayer(this.player);
            this.player.prepare(mediaSource);
            this.player.setPlayWhenReady(true);
            // One listener is added per player, since each call to initializePlayer follows the
            // build of a new player.
            this.player.addListener(new SplitPlayerListener(this));
            // playWhenReady was set just above, so this starts the progress loop at once.
            updateProgressbar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only null is guarded and the field is never cleared. release() can therefore run more than once,
     * for example from onPause and then again from onStop.
     */
    void releasePlayer() {
        com.google.android.exoplayer2.SimpleExoPlayer y = this.player;
        if (y != null) {
            y.release();
            this.playerActive = false;
        }
    }
}
