package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

        Bitmap blurred = ImageCache.getInstance().getBitmap();
        if (blurred != null) {
            imgCropBlur.setImageBitmap(blurred);
        }
        Bitmap frame = inputPath == null ? null : VideoThumbnails.getThumbnailFromPath(inputPath);
        if (frame != null) {
            mCropVideoView.setBackground(new BitmapDrawable(getResources(), frame));
        }

        cropper = new ExoVideoPlayer(this);
        cropper.setPlaybackListener(this);
        if (inputPath != null) {
            cropper.setVideoSource(this, inputPath);
        }

        backTrim.setOnClickListener(new CropCancelListener(this));
        mIvPlay.setOnClickListener(new CropFirstActionListener(this));
        mIvAspectRatio.setOnClickListener(new CropSecondActionListener(this));
        mIvDone.setOnClickListener(new CropThirdActionListener(this));
        mTvAspectCustom.setOnClickListener(new CropFreeRatioClickListener(this));
        mTvAspectSquare.setOnClickListener(new CropRatio10x10ClickListener(this));
        mTvAspectPortrait.setOnClickListener(new CropRatio8x16ClickListener(this));
        mTvAspectLandscape.setOnClickListener(new CropRatio16x8ClickListener(this));
        mTvAspect4by3.setOnClickListener(new CropRatio4x3ClickListener(this));
        mTvAspect16by9.setOnClickListener(new CropRatio16x9ClickListener(this));
    }

    /** Play / pause. */
    void performFirstAction() {
        boolean play = !cropper.isPlaying();
        cropper.setPlayWhenReady(play);
        mIvPlay.setImageResource(play ? R.drawable.ic_m_pause : R.drawable.ic_m_play);
    }

    /** Shows or hides the aspect ratio menu. */
    void performSecondAction() {
        mAspectMenu.setVisibility(mAspectMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Done: the crop job itself comes with its own issue. */
    void performThirdAction() {
    }

    void onAspectRatioChanged() {
        mAspectMenu.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long currentDuration, long totalDuration, long bufferedDuration) {
        mTvProgress.setText(VideoThumbnails.formatDuration(currentDuration));
        mTvDuration.setText(VideoThumbnails.formatDuration(totalDuration));
        mTmbProgress.setProgress(currentDuration, totalDuration);
    }

    @Override
    public void onVideoSizeChanged(long totalDuration, long currentDuration) {
        onProgress(currentDuration, totalDuration, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cropper != null && cropper.getPlayer() != null) {
            cropper.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (cropper != null && cropper.getPlayer() != null) {
            cropper.release();
        }
        super.onDestroy();
    }
}
