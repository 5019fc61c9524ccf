/*
 * Previews a video paused in an ExoPlayer and builds an ffmpeg command that changes its playback
 * speed. A BubbleSeekBar with custom labels and a listener selects the speed. applySpeed turns the
 * slider's stops 0 to 7 into factors from 0.25 to 2.0 and writes to VEditor/<name>.mp4. Save and
 * back clicks go to their own listener classes. onCreate must read the path before it creates and
 * prepares the player.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pridaren.zshot.R;
import videoutils.ImageCache;
import com.videoeditor.library.core.media.util.VideoUtils;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

public class SpeedActivity extends AppCompatActivity {


    BubbleSeekBar bubbleSeekBar;
    ImageView imageViewBackgroundBlurSpeed;

    ImageView save;

    ImageView back;

    PlayerView simpleExoPlayerView;

    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    Uri videoUri;
    File outputFile;
    String videoName;
    /**
     * 0 until applySpeed runs, then the mapped factor.
     */
    float speed = 0;
    String[] ffmpegCommand;
    String inputPath;           //for final command
    int duration;


    /**
     * Section labels come from SpeedLabelFormatter, and slider moves go to SpeedSeekBarListener.
     */
    private void setupSeekBar() {

        bubbleSeekBar.setCustomSectionTextArray(new SpeedLabelFormatter(this));

        bubbleSeekBar.setOnProgressChangedListener(new SpeedSeekBarListener(this));


    }

    /**
     * Each call rebuilds ffmpegCommand and outputFile from the given name and the slider's current
     * value.
     */
    final void applySpeed(String name) {


        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists())
            folder.mkdir();

        videoName = name;

        outputFile = new File(folder, videoName + ".mp4");


        speed = bubbleSeekBar.getProgressFloat();

        // Stop n becomes 0.25 × (n + 1), so 5 gives 1.5. A value that is not exactly 0 to 7 is
        // kept unchanged. For example, 1.5 gives setpts=0.6666667*PTS and atempo=1.5, while 0.25
        // gives setpts=4.0*PTS and atempo=0.5,atempo=0.5.
        if (speed == 0) {
            speed = 0.25f;
        } else if (speed == 1) {
            speed = 0.5f;
        } else if (speed == 2) {
            speed = 0.75f;
        } else if (speed == 3) {
            speed = 1f;
        } else if (speed == 4) {
            speed = 1.25f;
        } else if (speed == 5) {
            speed = 1.5f;
        } else if (speed == 6) {
            speed = 1.75f;
        } else if (speed == 7) {
            speed = 2f;
        }


        // [0:a] is mapped, so the input needs an audio stream. "-y" overwrites an existing output
        // of the same name. Output is mpeg4 at 2097k and 60 fps. Frames are retimed by 1/speed;
        // atempo takes 0.5 at the least, so 0.25 chains two of them.
        ffmpegCommand = new String[]{"ffmpeg", "-y", "-i", inputPath, "-filter_complex", "[0:v]setpts=" + (1 / speed) + "*PTS[v];[0:a]"
                + (speed < 0.5f ? "atempo=0.5,atempo=" + (speed / 0.5f) : "atempo=" + speed) + "[a]",
                "-map", "[v]", "-map", "[a]", "-b:v", "2097k", "-r", "60", "-vcodec", "mpeg4", outputFile.getAbsolutePath()};


    }

    /**
     * The "uri" extra is a plain file path. It is kept as the ffmpeg input and wrapped with
     * Uri.fromFile for the player.
     */
    private void readIntentUri() {

        String path = getIntent().getStringExtra("uri");
        inputPath = path;
        videoUri = Uri.fromFile(new File(path));

    }

    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Any exception is printed, and the player is left unprepared and paused.
     */
    private void preparePlayer() {

        try {

            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            ExtractorMediaSource mediaSource =
                    new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory,
                            null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBlurBackground() {
        Bitmap imgBlurred = ImageCache.getInstance().getBitmap();
        if (imgBlurred != null)
            imageViewBackgroundBlurSpeed.setImageBitmap(imgBlurred);
    }


    private void setClickListeners() {

        back.setOnClickListener(new SpeedDoneClickListener(
                this));
        save.setOnClickListener(new SpeedNameClickListener(
                this));

    }


    /**
     * Releases the player before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        player.release();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_speed);

        ButterKnife.bind(this);
        readIntentUri();
        setupSeekBar();
        setBlurBackground();
        // initPlayer must come before preparePlayer, which reads player and extractorsFactory.
        initPlayer();
        preparePlayer();
        setClickListeners();
        // Uses the file URI built by readIntentUri.
        duration = VideoUtils.getDuration(this, videoUri);
    }

    @Override
    protected void onPause() {
        // Stops playback without releasing, so the prepared video stays loaded.
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closed other than by back (rotation, the system): the player is let go here too.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
