/*
 * Binds EffectActivity's views in ButterKnife style. The constructor looks up six views by id in
 * the given root and stores them in the activity's package-private fields, and unbind sets those
 * fields back to null.
 */
package com.norrifen.video.editor.sample.VideoEffects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

public class EffectActivity_ViewBinding implements Unbinder{

  private EffectActivity target;

  /**
   * Each lookup fails with an error naming the field when the view is missing or has another type;
   * the quoted field name serves only that message.
   */
  @UiThread
  public EffectActivity_ViewBinding(EffectActivity target, View source) {
    this.target = target;


    target.imageViewBlurredImg = Utils.findRequiredViewAsType(source, R.id.imgViewBlurred, "field 'imageViewBlurredImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.effect_seekbar, "field 'seekBar'", BubbleSeekBar.class);
      target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strengthLL, "field 'strengthLayout'", LinearLayout.class);
      target.playPaused = Utils.findRequiredViewAsType(source, R.id.playbtn, "field 'playPaused'", ImageView.class);
      target.constraintLayout=Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);


  }

  /**
   * Clears this binding's target before nulling the fields, so a second call throws instead of
   * repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    EffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBlurredImg = null;
    target.recyclerView = null;
    target.seekBar = null;
    target.strengthLayout = null;
    target.playPaused = null;
    target.constraintLayout = null;
  }
}
