package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

/**
 * Fills SplitActivity's view fields from the inflated layout. ButterKnife.bind in onCreate runs
 * this after setContentView, before any view is used.
 */
public class SplitActivity_ViewBinding implements Unbinder {
    private SplitActivity target;

    @UiThread
    public SplitActivity_ViewBinding(SplitActivity splitActivity, View view) {
        // The target is kept so this binding is tied to the activity it filled.
        this.target = splitActivity;
        // Each id must exist in activity_split. The quoted field name is passed along with each
        // id.
        splitActivity.textViewCurrentDurationSeekbar = butterknife.a.a_2.b(view, R.id.textViewCurrentDuration, "field 'textViewCurrentDurationSeekbar'", TextView.class);
        splitActivity.textViewMaxDurationSeekbar = butterknife.a.a_2.b(view, R.id.textViewMax, "field 'textViewMaxDurationSeekbar'", TextView.class);
        splitActivity.spinnerMinSec = butterknife.a.a_2.b(view, R.id.timeSpinner, "field 'spinnerMinSec'", Spinner.class);
        // This view's text is parsed as an integer in settingDatafromIntent.
        splitActivity.textViewSelectedSplit = butterknife.a.a_2.b(view, R.id.splitSecEditText, "field 'textViewSelectedSplit'", TextView.class);
        splitActivity.exoPlayerView = butterknife.a.a_2.b(view, R.id.exoPlayerView, "field 'exoPlayerView'", PlayerView.class);
        splitActivity.seekBar = butterknife.a.a_2.b(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        splitActivity.txtViewNoOfParts = butterknife.a.a_2.b(view, R.id.partsTxt, "field 'txtViewNoOfParts'", TextView.class);
        splitActivity.textViewDuration = butterknife.a.a_2.b(view, R.id.durationTxt, "field 'textViewDuration'", TextView.class);
        splitActivity.splitQua = butterknife.a.a_2.b(view, R.id.splitQua, "field 'splitQua'", TextView.class);
        splitActivity.spinnerQuality = butterknife.a.a_2.b(view, R.id.spinnerQuality, "field 'spinnerQuality'", Spinner.class);
        splitActivity.backgroundImgBlur = butterknife.a.a_2.b(view, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        splitActivity.back = butterknife.a.a_2.b(view, R.id.backTrim, "field 'back'", ImageView.class);
        splitActivity.save = butterknife.a.a_2.b(view, R.id.saveTrim, "field 'save'", ImageView.class);
    }
}
