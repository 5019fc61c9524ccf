/*
 * Reads the source and output paths from the intent, shows a frame of the video in the crop view,
 * and plays it through an ExoVideoPlayer whose progress callbacks update the time labels and the
 * seek bar. Each button and aspect-menu entry is wired to a small listener class that calls back
 * into this activity. On done, the crop rectangle becomes an ffmpeg command that the progress
 * screen runs, and this screen then closes. The player is paused in onPause and released in
 * onDestroy.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.norrifen.video.editor.sample.Utils.CropUtils.CropVideoView;
import com.norrifen.video.editor.sample.Utils.CropUtils.ExoVideoPlayer;
import com.norrifen.video.editor.sample.Utils.CropUtils.VideoSliceSeekBarH;
import com.pridaren.zshot.R;

import videoutils.ImageCache;
import videoutils.VideoThumbnails;

/**
 * Crop screen: plays the source video under a crop frame whose aspect ratio is picked from the
 * aspect menu. Started for result (3400) with the source path and the output path.
 */
public class CropActivityNew extends AppCompatActivity implements ExoVideoPlayer.PlaybackListener {

    /**
     * Intent extra keys: createIntent writes them and onCreate reads them back.
     */
    static final String EXTRA_INPUT = "input";
    static final String EXTRA_OUTPUT = "output";

    CropVideoView mCropVideoView;
    ImageView mIvPlay;
    ImageView backTrim;
    ImageView imgCropBlur;
    AppCompatImageView mIvAspectRatio;
    ImageView mIvDone;
    TextView mTvProgress;
    TextView mTvDuration;
    VideoSliceSeekBarH mTmbProgress;
    View mAspectMenu;
    TextView mTvAspectCustom;
    TextView mTvAspectSquare;
    TextView mTvAspectPortrait;
    TextView mTvAspectLandscape;
    TextView mTvAspect4by3;
    TextView mTvAspect16by9;

    ExoVideoPlayer cropper;
    String inputPath;
    String outputPath;

    /**
     * A null path is stored as given; a null input makes onCreate skip both the preview frame and
     * the player source.
     */
    public static Intent createIntent(Context context, String inputPath, String outputPath) {
        Intent intent = new Intent(context, CropActivityNew.class);
        intent.putExtra(EXTRA_INPUT, inputPath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);

        inputPath = getIntent().getStringExtra(EXTRA_INPUT);
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT);

        // The bitmap held by the shared ImageCache becomes the blurred background; when it is
        // null, the view keeps its layout image.
        Bitmap blurred = ImageCache.getInstance().getBitmap();
        if (blurred != null) {
            imgCropBlur.setImageBitmap(blurred);
        }
        if (inputPath != null) {
            showVideo();
        }

        // The player is created even when there is no input, so togglePlayback always has a player
        // to query.
        cropper = new ExoVideoPlayer(this);
        cropper.setPlaybackListener(this);
        if (inputPath != null) {
            cropper.setVideoSource(this, inputPath);
        }

        // Each listener keeps this activity and calls one of its package-private methods, so those
        // methods must stay visible within the package.
        backTrim.setOnClickListener(new CropCancelListener(this));
        mIvPlay.setOnClickListener(new CropPlayClickListener(this));
        mIvAspectRatio.setOnClickListener(new CropAspectMenuClickListener(this));
        mIvDone.setOnClickListener(new CropDoneClickListener(this));
        mTvAspectCustom.setOnClickListener(new CropFreeRatioClickListener(this));
        mTvAspectSquare.setOnClickListener(new CropRatio10x10ClickListener(this));
        mTvAspectPortrait.setOnClickListener(new CropRatio8x16ClickListener(this));
        mTvAspectLandscape.setOnClickListener(new CropRatio16x8ClickListener(this));
        mTvAspect4by3.setOnClickListener(new CropRatio4x3ClickListener(this));
        mTvAspect16by9.setOnClickListener(new CropRatio16x9ClickListener(this));
    }

    /** Play / pause. */
    void togglePlayback() {
        // The new state is the opposite of the current one, and the icon shows the action of the
        // next tap: pause while playing, play while paused.
        boolean play = !cropper.isPlaying();
        cropper.setPlayWhenReady(play);
        mIvPlay.setImageResource(play ? R.drawable.ic_m_pause : R.drawable.ic_m_play);
    }

    /** Shows or hides the aspect ratio menu. */
    void toggleAspectMenu() {
        // Only VISIBLE counts as shown, so an INVISIBLE menu is treated as hidden and becomes
        // VISIBLE.
        mAspectMenu.setVisibility(mAspectMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Gives the crop view the video's size as shown (turned by its rotation) and a frame of it. */
    private void showVideo() {
        // Width and height are swapped for a rotation of 90 or 270, so a 1920x1080 clip stored
        // with rotation 90 reaches the crop view as 1080x1920.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            mCropVideoView.setVideo(turned ? height : width, turned ? width : height, VideoThumbnails.getThumbnailFromPath(inputPath));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release is attempted on every path, and a failure inside it is swallowed so that it
            // cannot replace the outcome of the try block.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Done: crops the video to the frame (in video pixels) into the output path through the
     * progress screen, and tells the home screen the crop was started.
     */
    void cropVideo() {
        // ffmpeg's crop filter takes width:height:x:y, so a 720x720 frame at (0, 280) becomes
        // crop=720:720:0:280.
        Rect r = mCropVideoView.getCropRectInVideo();
        cropper.setPlayWhenReady(false);
        // -y overwrites an existing output file, and -c:a copy passes the audio through unchanged,
        // so only the video is re-encoded.
        String[] command = {"ffmpeg", "-y", "-i", inputPath, "-vf", "crop=" + r.width() + ":" + r.height() + ":" + r.left + ":" + r.top,
                "-c:a", "copy", "-preset", "ultrafast", outputPath};
        // The crop runs in ProgressBarActivity, which receives the command, the duration and the
        // destination as extras.
        Intent intent = new Intent(this, ProgressBarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("duration", (int) VideoThumbnails.getDuration(this, inputPath));
        intent.putExtra("command", command);
        intent.putExtra("destination", outputPath);
        startActivity(intent);
        // setResult has to come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only hides the aspect menu; nothing here changes the crop frame.
     */
    void onAspectRatioChanged() {
        mAspectMenu.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long currentDuration, long totalDuration, long bufferedDuration) {
        mTvProgress.setText(VideoThumbnails.formatDuration(currentDuration));
        mTvDuration.setText(VideoThumbnails.formatDuration(totalDuration));
        mTmbProgress.setProgress(currentDuration, totalDuration);
    }

    /**
     * The arguments arrive as total, then current, and are reordered for onProgress with a
     * buffered time of zero.
     */
    @Override
    public void onVideoSizeChanged(long totalDuration, long currentDuration) {
        onProgress(currentDuration, totalDuration, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This only pauses; the player itself is kept until onDestroy.
        if (cropper != null && cropper.getPlayer() != null) {
            cropper.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, and only when an underlying player exists.
        if (cropper != null && cropper.getPlayer() != null) {
            cropper.release();
        }
        super.onDestroy();
    }
}
