/*
 * Connects the seven view fields of SplitVideoActivity to the layout views and clears them on
 * unbind, using the same IDs that SplitActivity's binding uses for these views.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class SplitVideoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw IllegalStateException.
     */
    private SplitVideoActivity target;

    @UiThread
    public SplitVideoActivity_ViewBinding(SplitVideoActivity splitVideoActivity, View view) {
        this.target = splitVideoActivity;
        // Each lookup throws if activity_split_video lacks the ID or the view has another type, so
        // the layout must contain all seven views.
        splitVideoActivity.textViewCurrentDurationSeekbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewCurrentDuration, "field 'textViewCurrentDurationSeekbar'", TextView.class);
        splitVideoActivity.textViewMaxDurationSeekbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewMax, "field 'textViewMaxDurationSeekbar'", TextView.class);
        splitVideoActivity.exoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.exoPlayerView, "field 'exoPlayerView'", PlayerView.class);
        splitVideoActivity.seekBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        splitVideoActivity.backgroundImgBlur = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        splitVideoActivity.back = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.backTrim, "field 'back'", ImageView.class);
        splitVideoActivity.save = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.saveTrim, "field 'save'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing drops the activity's hold on its views; any later access to them from
        // SplitVideoActivity throws NullPointerException.
        target.textViewCurrentDurationSeekbar = null;
        target.textViewMaxDurationSeekbar = null;
        target.exoPlayerView = null;
        target.seekBar = null;
        target.backgroundImgBlur = null;
        target.back = null;
        target.save = null;
    }
}
