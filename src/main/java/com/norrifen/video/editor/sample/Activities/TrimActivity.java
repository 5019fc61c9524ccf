/*
 * Screen for picking a time range of one video and building an FFmpeg stream-copy command to cut
 * it. The order of steps in onCreate matters: views are bound first, the player is created before
 * it is prepared, and the path is read before the player or the range bar use uri. trimVideo takes
 * the chosen bounds and a file name and fills outputFile, ffmpegCommand and commandLine.
 */
package com.norrifen.video.editor.sample.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import common.video.editor.lib.data.model.ContextFactory;
import videoutils.ImageCache;
import com.videoeditor.library.core.media.util.VideoUtils;

public class TrimActivity extends AppCompatActivity {
    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    private Runnable positionUpdater;
    String inputPath;
    int duration;
    Uri uri;
    ImageView back;
    ImageView save;

    RangeSeekBar rangeSeekBar;
    TextView tvright;
    TextView tvleft;
    ImageView backgroundImgBlur;
    PlayerView simpleExoPlayerView;

    File outputFile;
    String outputPrefix;
    String commandLine;
    String[] ffmpegCommand;


    private void initRangeSeekBar(){
        // duration is shared: here it holds what VideoUtils.getDuration returns and bounds the
        // seek bar, and trimVideo later overwrites it with the cut length in seconds.
        duration = VideoUtils.getDuration(this, uri );
        tvleft.setText("00:00:00");
        tvright.setText(formatDuration(duration));
        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(duration);
        rangeSeekBar.setEnabled(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeChangeListener(this));
        // The Handler is created on the UI thread during onCreate, so TrimPlaybackRunnable first
        // runs there about one second later.
        Handler handler = new Handler();
        positionUpdater = new TrimPlaybackRunnable(this);
        handler.postDelayed(positionUpdater, 1000);
    }

    /**
     * Reads its argument as whole seconds and splits it into zero-padded hours, minutes and
     * seconds. For example, 3725 gives 1 hour with 125 left over, which is 2 minutes and 5
     * seconds, printed as 01:02:05. Hours are not capped, so 360000 prints as 100:00:00.
     */
    final String formatDuration(int duration) {
        int x = duration / 3600;
        int y = duration % 3600;
        int a = y / 60;
        int b = y % 60;
        String inSeconds = String.format("%02d", b);
        String inMinutes = String.format("%02d", a);
        String inHours = String.format("%02d", x);
        String rightTime = inHours + ":" + inMinutes + ":" + inSeconds;
        return rightTime;
    }

    private void readIntentUri(){
        // If the extra is missing, inputPath is null and new File(null) throws
        // NullPointerException, which ends onCreate.
        inputPath = getIntent().getStringExtra("uri");
        uri = Uri.fromFile(new File(inputPath));
    }

    private void initPlayer(){
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player =  ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        extractorsFactory = new DefaultExtractorsFactory();
    }

    private void preparePlayer(){
        // Any exception is printed and swallowed, which leaves playback unprepared.
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            ExtractorMediaSource videoSource = new ExtractorMediaSource(
                    uri, dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            // The player is prepared but paused, so playback does not start on its own.
            player.setPlayWhenReady(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadBlurBackground(){
        Bitmap bitmap = ImageCache.getInstance().getBitmap();
        // With no cached bitmap, the background view keeps what it already shows.
        if (bitmap != null)
        backgroundImgBlur.setImageBitmap(bitmap);
    }

    private void setClickListeners(){
        save.setOnClickListener(new VideoNameDialogListener(this));
        back.setOnClickListener(new TrimCancelListener(this));
    }

    @Override
    public void onBackPressed() {
        player.release();
        super.onBackPressed();
        Log.d("backPressed", "Trim back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        ButterKnife.bind(this);
        initPlayer();
        readIntentUri();
        loadBlurBackground();
        preparePlayer();
        setClickListeners();
        initRangeSeekBar();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses; the player stays prepared, so coming back needs no new prepare.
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

    final void trimVideo(int start, int end, String fileName){
        // Output goes to a VEditor folder at the external storage root, created with mkdir the
        // first time.
        File direct = new File(Environment.getExternalStorageDirectory() + "/" +"VEditor");
        if (!direct.exists())
            direct.mkdir();

        outputPrefix = fileName;
        // "001.mp4" is appended to the name, so "clip" becomes clip001.mp4; the -y flag below
        // overwrites an existing file of that name.
        outputFile = new File(direct, outputPrefix+"001.mp4");

        Log.d("original_path", outputFile.getAbsolutePath());
        // start and end are treated as milliseconds and cut to whole seconds by integer division:
        // start 5400 and end 20900 give -ss 5 and a span of 15.
        duration = (end - start) / 1000;
        // With -ss before -i, FFmpeg seeks the input, so -to counts from the seek point and acts
        // as the span length. -c copy copies the streams without re-encoding, so cuts fall on
        // keyframes rather than on exact seconds.
        ffmpegCommand = new String[]{
                "ffmpeg",
                "-y",
                "-ss",
                "" + start / 1000,
                "-i",
                inputPath,
                "-to",
                "" + duration,
                "-c",
                "copy",
                outputFile.getAbsolutePath()};
        commandLine = TextUtils.join(" ", ffmpegCommand);
        new ContextFactory().create(getApplicationContext());

    }
}
