package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

/**
 * Fills SplitVideoActivity's view fields from the inflated activity_split_video layout.
 */
public class SplitVideoActivity_ViewBinding implements Unbinder {
    private SplitVideoActivity target;

    @UiThread
    public SplitVideoActivity_ViewBinding(SplitVideoActivity splitVideoActivity, View view) {
        this.target = splitVideoActivity;
        // Each id must exist in activity_split_video. The quoted field name is passed along with
        // each id.
        splitVideoActivity.textViewCurrentDurationSeekbar = butterknife.a.a_2.b(view, R.id.textViewCurrentDuration, "field 'textViewCurrentDurationSeekbar'", TextView.class);
        splitVideoActivity.textViewMaxDurationSeekbar = butterknife.a.a_2.b(view, R.id.textViewMax, "field 'textViewMaxDurationSeekbar'", TextView.class);
        splitVideoActivity.exoPlayerView = butterknife.a.a_2.b(view, R.id.exoPlayerView, "field 'exoPlayerView'", PlayerView.class);
        splitVideoActivity.seekBar = butterknife.a.a_2.b(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        splitVideoActivity.backgroundImgBlur = butterknife.a.a_2.b(view, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        splitVideoActivity.back = butterknife.a.a_2.b(view, R.id.backTrim, "field 'back'", ImageView.class);
        splitVideoActivity.save = butterknife.a.a_2.b(view, R.id.saveTrim, "field 'save'", ImageView.class);
    }
}
