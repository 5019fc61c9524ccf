/*
 * Connects each view field of SplitActivity to its view in the inflated layout and clears them all
 * again on unbind. The constructor must run after setContentView, since it looks the views up in
 * that hierarchy, and unbind may run only once.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class SplitActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private SplitActivity target;

    @UiThread
    public SplitActivity_ViewBinding(SplitActivity splitActivity, View view) {
        this.target = splitActivity;
        // findRequiredViewAsType throws if the ID is absent or the view has another type, naming
        // the field in the message.
        splitActivity.textViewCurrentDurationSeekbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewCurrentDuration, "field 'textViewCurrentDurationSeekbar'", TextView.class);
        splitActivity.textViewMaxDurationSeekbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewMax, "field 'textViewMaxDurationSeekbar'", TextView.class);
        splitActivity.spinnerMinSec = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.timeSpinner, "field 'spinnerMinSec'", Spinner.class);
        // Bound as a TextView, so any TextView subclass under this ID is accepted; SplitActivity
        // parses its text as the part length.
        splitActivity.textViewSelectedSplit = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.splitSecEditText, "field 'textViewSelectedSplit'", TextView.class);
        splitActivity.exoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.exoPlayerView, "field 'exoPlayerView'", PlayerView.class);
        splitActivity.seekBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        splitActivity.txtViewNoOfParts = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.partsTxt, "field 'txtViewNoOfParts'", TextView.class);
        splitActivity.textViewDuration = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.durationTxt, "field 'textViewDuration'", TextView.class);
        splitActivity.splitQua = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.splitQua, "field 'splitQua'", TextView.class);
        splitActivity.spinnerQuality = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.spinnerQuality, "field 'spinnerQuality'", Spinner.class);
        splitActivity.backgroundImgBlur = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        // back and save are the views with the IDs backTrim and saveTrim in this layout.
        splitActivity.back = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.backTrim, "field 'back'", ImageView.class);
        splitActivity.save = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.saveTrim, "field 'save'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on its views; any access to them from
        // SplitActivity after this throws NullPointerException.
        target.textViewCurrentDurationSeekbar = null;
        target.textViewMaxDurationSeekbar = null;
        target.spinnerMinSec = null;
        target.textViewSelectedSplit = null;
        target.exoPlayerView = null;
        target.seekBar = null;
        target.txtViewNoOfParts = null;
        target.textViewDuration = null;
        target.splitQua = null;
        target.spinnerQuality = null;
        target.backgroundImgBlur = null;
        target.back = null;
        target.save = null;
    }
}
