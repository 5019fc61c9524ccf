/*
 * ButterKnife binding for TrimActivity. The constructor fills its range bar, time labels, buttons,
 * background image and player view from the inflated layout. unbind sets them to null and drops
 * the activity reference, and a second unbind throws IllegalStateException.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity_ViewBinding implements Unbinder {
  private TrimActivity target;

  @UiThread
  public TrimActivity_ViewBinding(TrimActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException at bind time if the id is missing or the view has
    // another type. TrimActivity.onCreate relies on all of these fields being set before its setup
    // steps run.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", TextView.class);
    // tvleft is found under the tvvleft id and back under backTrim; the id decides which view is
    // bound.
    target.tvleft = Utils.findRequiredViewAsType(source, R.id.tvvleft, "field 'tvleft'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'save'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeSeekBar = null;
    target.backgroundImgBlur = null;
    target.tvright = null;
    target.tvleft = null;
    target.back = null;
    target.save = null;
    target.simpleExoPlayerView = null;
  }
}
