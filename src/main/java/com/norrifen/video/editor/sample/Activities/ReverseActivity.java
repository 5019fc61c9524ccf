/*
 * Shows a picked video paused in an ExoPlayer and builds the ffmpeg arguments that play it
 * backwards. In onCreate it reads the duration, the "WxH" resolution and the file path from the
 * intent's URI. Save and back clicks, the name dialog's buttons and the compression callback are
 * each handled by their own listener class, which is passed this activity. compressVideo writes a
 * medium-quality copy, and reverseVideo then takes either that copy or the original file as input.
 * Reversing the audio is optional.
 */
package com.norrifen.video.editor.sample.Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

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
import com.vincent.videocompressor.VideoCompress;
import common.video.editor.lib.data.model.ContextFactory;
import videoutils.ImageCache;
import com.videoeditor.library.core.media.util.VideoUtils;

import java.io.File;
import java.io.IOException;

public class ReverseActivity extends AppCompatActivity {

    PlayerView simpleExoPlayerView;
    Uri videoUri;
    String uriString;
    String videoName;
    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    ImageView save;
    ImageView back;
    ImageView backgroundImgBlur;
    AppCompatCheckBox checkBoxAudio;

    String resolution;
    String outputPath;
    String originalPath;
    ProgressDialog progressDialog;
    /**
     * Length from VideoUtils.getDuration for videoUri, set once in onCreate.
     */
    int duration;
    /**
     * Created with the activity, so it is bound to the Looper of the thread that constructs it.
     */
    Handler handler = new Handler();
    String outputName;
    long compressStartTime;
    long compressEndTime;
    /**
     * Rebuilt by every reverseVideo call, and always starts with "ffmpeg", "-y".
     */
    String[] ffmpegArgs;
    /**
     * Assigned only in compressVideo, so reverseVideo with compress true needs compressVideo to
     * have run first.
     */
    File compressedFile;
    /**
     * The resolution split on "x": for example "1920x1080" gives {"1920", "1080"}.
     */
    String[] resolutionParts;


    /**
     * Uses the blurred bitmap shared through ImageCache and leaves the background view unchanged
     * when none is cached.
     */
    private void loadBlurBackground() {

        Bitmap imgBlurred = ImageCache.getInstance().getBitmap();
        if (imgBlurred != null)
            backgroundImgBlur.setImageBitmap(imgBlurred);
    }

    private void setClickListeners() {
        save.setOnClickListener(new ReverseActionListener(this));
        back.setOnClickListener(new ReverseCancelListener(this));

    }

    /**
     * Every call targets the same TempVideos/abc.mp4 under external storage. The result is
     * reported to a CompressionListener for this activity.
     */
    final void compressVideo() {


        File file = new File(Environment.getExternalStorageDirectory() + "/TempVideos");
        compressedFile = new File(file, "abc.mp4");

        // mkdirs also creates missing parent folders. Its result is not checked.
        if (!file.exists())
            file.mkdirs();

        VideoCompress.compressVideoMedium(originalPath, compressedFile.getAbsolutePath(), new CompressionListener(this));

    }


    /**
     * The "uri" extra is parsed as a URI string. A missing extra passes null to Uri.parse.
     */
    private void readIntentUri() {

        uriString = getIntent().getStringExtra("uri");
        videoUri = Uri.parse(uriString);

    }

    /**
     * Builds the player with adaptive track selection. It keeps extractorsFactory because
     * preparePlayer needs both fields.
     */
    private void initPlayer() {

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();

    }

    /**
     * Asks for the output name in a single-line field that is pre-filled with "reverse_" plus the
     * current Unix time in seconds, for example "reverse_12345". Cancel goes to
     * ReverseDialogDismissListener. Submit goes to ReverseConfirmClickListener, which receives the
     * EditText to read the name from.
     */
    final void showNameDialog() {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 50 on each side and 100 below.
        layoutParams.setMargins(50, 0, 50, 100);

        final EditText input = new EditText(this);

        input.setLayoutParams(layoutParams);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);
        input.setText("reverse_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());

        layout.addView(input, layoutParams);


        alert.setMessage("New Name");
        alert.setTitle("Set video name");

        alert.setView(layout);


        alert.setNegativeButton("cancel", new ReverseDialogDismissListener(this));

        alert.setPositiveButton("Submit", new ReverseConfirmClickListener(this,input));

        alert.show();
    }

    /**
     * Needs player and extractorsFactory from initPlayer and the bound view. Any exception is
     * printed, and the player is left unprepared.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.release();
    }

    /**
     * Order matters. Views are bound before use, videoUri is read before the player is prepared,
     * and resolution must exist before it is split.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);

        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        readIntentUri();
        initPlayer();
        loadBlurBackground();
        preparePlayer();
        setClickListeners();
        duration = VideoUtils.getDuration(this, videoUri);
        resolution = getVideoResolution(videoUri);
        originalPath = VideoUtils.getPath(this, videoUri);
        // Throws if resolution has no "x". getVideoResolution always joins the two parts with "x".
        resolutionParts = resolution.split("x");

    }

    @Override
    protected void onPause() {
        super.onPause();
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

    /**
     * Joins the parsed width and height with "x", for example 1280 and 720 become "1280x720".
     * Integer.valueOf throws NumberFormatException when either metadata value is absent.
     */
    public String getVideoResolution(Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, uri);

        String resolution = "" + Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) + "x" + Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try { mediaMetadataRetriever.release(); } catch (IOException ignored) { }
        return resolution;
    }

    /**
     * Writes to VEditor/<name>.mp4 and picks one of four argument arrays. The input is
     * compressedFile when compress is true, otherwise originalPath. "-af areverse" is added only
     * when the audio box is checked; without it, ffmpeg keeps the audio in its original order. For
     * example, checked and not compressed gives
     * {"ffmpeg","-y","-i",originalPath,"-vf","reverse","-af","areverse",outputPath}. "-y"
     * overwrites an existing file of that name.
     */
    void reverseVideo(String name, boolean compress) {


        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        // mkdir creates only the last folder, not missing parents.
        if (!folder.exists())
            folder.mkdir();

        videoName = name;
        File file = new File(folder, videoName + ".mp4");
        outputPath = file.getAbsolutePath();
        if (checkBoxAudio.isChecked()) {
            if (compress)
                ffmpegArgs = new String[]{"ffmpeg", "-y", "-i", compressedFile.getAbsolutePath(), "-vf", "reverse", "-af", "areverse", outputPath};
            else
                ffmpegArgs = new String[]{"ffmpeg", "-y", "-i", originalPath, "-vf", "reverse", "-af", "areverse", outputPath};
        } else {
            if (compress)
                ffmpegArgs = new String[]{"ffmpeg", "-y", "-i", compressedFile.getAbsolutePath(), "-vf", "reverse", outputPath};
            else
                ffmpegArgs = new String[]{"ffmpeg", "-y", "-i", originalPath, "-vf", "reverse", outputPath};
        }

        // ContextFactory gets the application context rather than the activity.
        new ContextFactory().init(getApplicationContext());


    }
}
