/*
 * ButterKnife binding for IncreaseAudioActivity. The constructor looks up nine views by id in the
 * given layout root and stores them in the activity's fields, and unbind() sets those fields back
 * to null. The constructor must run before unbind(). unbind() works only once, because the first
 * call clears target and a second call then throws.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

public class IncreaseAudioActivity_ViewBinding implements Unbinder {
    private IncreaseAudioActivity target;

    @UiThread
    public IncreaseAudioActivity_ViewBinding(IncreaseAudioActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name is used only in that error message.
        target.cancelmusic = Utils.findRequiredViewAsType(source, R.id.musiccancel, "field 'cancelmusic'", ImageView.class);
        target.musicname = Utils.findRequiredViewAsType(source, R.id.musicname, "field 'musicname'", TextView.class);
        target.musicPlayPause = Utils.findRequiredViewAsType(source, R.id.musicPlayPause, "field 'musicPlayPause'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.saveIncrBg, "field 'save'", ImageView.class);
        target.videoVolseekbar = Utils.findRequiredViewAsType(source, R.id.videoVolseekbar, "field 'videoVolseekbar'", BubbleSeekBar.class);
        target.musciVolSeekbar = Utils.findRequiredViewAsType(source, R.id.musciVolSeekbar, "field 'musciVolSeekbar'", BubbleSeekBar.class);
        target.backgroundImgIncrAudio = Utils.findRequiredViewAsType(source, R.id.backgroundImgIncrAudio, "field 'backgroundImgIncrAudio'", ImageView.class);
        // The field names differ from the ids here (back is backIncreaseAudio, save is
        // saveIncrBg), so renaming either side means editing this mapping.
        target.back = Utils.findRequiredViewAsType(source, R.id.backIncreaseAudio, "field 'back'", ImageView.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoviewIncreaseAudio, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        IncreaseAudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind() call fail fast.
        this.target = null;

        // Dropping these references lets the activity's views be garbage collected after
        // unbinding.
        target.cancelmusic = null;
        target.musicname = null;
        target.musicPlayPause = null;
        target.save = null;
        target.videoVolseekbar = null;
        target.musciVolSeekbar = null;
        target.backgroundImgIncrAudio = null;
        target.back = null;
        target.simpleExoPlayerView = null;
    }
}
