/*
 * Connects SpeedActivity's five view fields to layout views by id, and clears them on unbind. save
 * and back look up saveReverse and backReverse, the same ids ReverseActivity uses, so this layout
 * must contain views with those ids.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

public class SpeedActivity_ViewBinding implements Unbinder {
  private SpeedActivity target;

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    // The field name appears in its message.
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    target.imageViewBackgroundBlurSpeed = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurSpeed, "field 'imageViewBackgroundBlurSpeed'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerSpeed, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleSeekBar = null;
    target.imageViewBackgroundBlurSpeed = null;
    target.save = null;
    target.back = null;
    target.simpleExoPlayerView = null;
  }
}
