/*
 * Connects VideoViewActivity's simpleExoPlayerView to the layout view with id videoviewActivity.
 * Binding fails at once if that view is missing or of another type. unbind clears the field and
 * refuses a second call.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class VideoViewActivity_ViewBinding implements Unbinder {
    private VideoViewActivity target;

    @UiThread
    public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
        this.target = target;

        target.simpleExoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.videoviewActivity, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes a second unbind hit the check above.
        this.target = null;

        target.simpleExoPlayerView = null;
    }
}
