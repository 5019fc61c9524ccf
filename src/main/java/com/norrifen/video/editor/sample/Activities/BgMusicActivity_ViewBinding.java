/*
 * Butter Knife binding for BgMusicActivity. The constructor looks up four views by id in the
 * source view and assigns them to the activity's package-private fields, and unbind nulls those
 * fields and drops the target. findRequiredViewAsType throws if an id is absent or of another
 * type, so the layout must hold all four.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class BgMusicActivity_ViewBinding implements Unbinder {
  private BgMusicActivity target;

  @UiThread
  public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.backBgMusic, "field 'back'", ImageView.class);
    target.addmusic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.addmusic, "field 'addmusic'", ImageView.class);
    target.imageViewBackgroundBlur = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurBgMusic, "field 'imageViewBackgroundBlur'", ImageView.class);
    target.simpleExoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerBgMusic, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgMusicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addmusic = null;
    target.imageViewBackgroundBlur = null;
    target.simpleExoPlayerView = null;
  }
}
