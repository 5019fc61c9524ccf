/*
 * Previews a video and, when asked, hands a two-part split at a given point to
 * ProgressBarActivity. onCreate binds the views, reads the video location from the intent, builds
 * an ExoPlayer and starts playback. The click and seek bar listeners are separate classes that
 * each hold this activity. Unlike SplitActivity, a pause only stops playback and the progress loop
 * and keeps the same player, which is released on back, on a split or in onDestroy.
 * startTwoPartSplit puts two output paths and the split point into the intent, then finishes this
 * screen.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import videoutils.ImageCache;
import videoutils.VideoThumbnails;

import com.pridaren.zshot.R;

import java.io.File;
import java.util.ArrayList;

public class SplitVideoActivity extends AppCompatActivity {

    ImageView back;
    ImageView backgroundImgBlur;
    com.google.android.exoplayer2.ui.PlayerView exoPlayerView;
    ImageView save;
    SeekBar seekBar;
    TextView textViewCurrentDurationSeekbar;
    TextView textViewMaxDurationSeekbar;
    String durationText;
    String fileName;
    ArrayList<String> filePaths;
    Uri sourceUri = null;
    String inputPath = null;
    long duration = 0;
    boolean playerActive = true;
    boolean isSeeking = false;
    Handler handler = new Handler();
    com.google.android.exoplayer2.SimpleExoPlayer player = null;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory = null;
    com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter = null;
    com.google.android.exoplayer2.trackselection.TrackSelector trackSelector = null;
    private Runnable progressRunnable = new SplitVideoProgressRunnable(this);

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_split_video);
        ButterKnife.bind(this);
        setBackgroundImgBlur();
        this.filePaths = new ArrayList<>();
        // Must run after bind; it sets the source that initializePlayer loads.
        settingDatafromIntent();
        setSplitBtnClickLiseners();
        this.bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        this.trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(this.bandwidthMeter));
        this.player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, this.trackSelector);
        this.extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
        initializePlayer();
    }

    private void setBackgroundImgBlur() {
        Bitmap imgFromImageCache = ImageCache.getInstance().getBitmap();
        if (imgFromImageCache != null) {
            this.backgroundImgBlur.setImageBitmap(imgFromImageCache);
        }
    }

    private void setSplitBtnClickLiseners() {
        this.back.setOnClickListener(new SplitVideoBackClickListener(this));
        this.save.setOnClickListener(new SplitVideoSaveClickListener(this));
        this.seekBar.setOnSeekBarChangeListener(new SplitVideoSeekBarListener(this));
    }

    private void settingDatafromIntent() {
        String uri = getIntent().getStringExtra("uri");
        // Parsed as a URI string, while the same string also serves as the path for the duration
        // lookup and for the file name; SplitActivity treats its extra as a file path instead.
        this.sourceUri = Uri.parse(uri);
        this.inputPath = uri;
        this.duration = VideoThumbnails.getDuration(this, this.inputPath);
        this.fileName = this.inputPath.substring(this.inputPath.lastIndexOf("/") + 1);
        this.durationText = VideoThumbnails.formatDuration(this.duration * 1000);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // The player field is never set back to null, so this holds after onCreate and the loop
        // restarts on each resume.
        if (this.player != null) {
            this.handler.postDelayed(this.progressRunnable, 50L);
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        if (this.player != null) {
            this.handler.removeCallbacks(this.progressRunnable);
            // Playback only pauses; the player stays prepared, so a resume needs no rebuild.
            this.player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closed other than by back or a split (rotation, the system): the player is let go here too.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        super.onBackPressed();
    }

    @Override // android.app.Activity
    protected void onStop() {
        this.handler.removeCallbacks(this.progressRunnable);
        super.onStop();
    }

    /**
     * Unlike SplitActivity, this loop never moves the seek bar. It only reposts itself while getPlayWhenReady()
     * returns true.
     */
    private void updateProgressbar() {
        if (this.player.getPlayWhenReady()) {
            this.handler.postDelayed(this.progressRunnable, 0L);
        }
    }

    /**
     * i is passed on unchanged as split_sec; this class does not check it against the duration.
     */
    public void startTwoPartSplit(int i) {
        int i2 = 0;
        File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.filePaths.clear();
        // Always exactly two outputs: fileName_part0.mp4 and fileName_part1.mp4 in the VEditor
        // folder.
        while (i2 < 2) {
            this.filePaths.add(new File(file, this.fileName + "_part" + i2 + ".mp4").getAbsolutePath());
            i2++;
        }
        this.playerActive = false;
        Intent intent = new Intent(this, ProgressBarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This type differs from SplitActivity's "splitvideo", and no numOfParts extra is sent
        // with it.
        intent.putExtra("type", "splitvideo2parts");
        intent.putStringArrayListExtra("filePaths", this.filePaths);
        intent.putExtra("inputPath", this.inputPath);
        intent.putExtra("split_sec", i);
        // The duration is sent multiplied by 1,000,000 as a long, so a duration value of 12 goes
        // out as 12000000; SplitActivity sends the value unscaled.
        intent.putExtra("duration", this.duration * 1000000L);
        startActivity(intent);
        releasePlayer();
        finish();
    }

    private void initializePlayer() {
        try {
            // A new data source factory is built inline each time; only the extractors factory is
            // kept in a field.
            com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(this.sourceUri, new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor")), this.extractorsFactory, null, null);
            this.exoPlayerView.setPlayer(this.player);
            this.player.prepare(mediaSource);
            this.player.setPlayWhenReady(true);
            this.player.addListener(new SplitVideoPlayerListener(this));
            updateProgressbar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only null is guarded and the field is never cleared, so release() can run more than once.
     */
    void releasePlayer() {
        com.google.android.exoplayer2.SimpleExoPlayer y = this.player;
        if (y != null) {
            y.release();
            this.playerActive = false;
        }
    }
}
