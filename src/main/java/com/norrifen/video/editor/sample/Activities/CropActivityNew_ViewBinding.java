/*
 * Connects CropActivityNew's view fields to views in an inflated hierarchy and clears them again,
 * in the ButterKnife binding style. The constructor looks up each required id under source and
 * writes the result straight into the activity's fields, so those fields need package or wider
 * access. unbind nulls the same set of fields and drops the target reference. Calls must come in
 * order: construct once, then unbind once. A missing id or a view of the wrong class makes the
 * constructor throw, with the field named in the message.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrifen.video.editor.sample.Utils.CropUtils.CropVideoView;
import com.norrifen.video.editor.sample.Utils.CropUtils.VideoSliceSeekBarH;
import com.pridaren.zshot.R;

public class CropActivityNew_ViewBinding implements Unbinder {
  private CropActivityNew target;

  @UiThread
  public CropActivityNew_ViewBinding(CropActivityNew target, View source) {
    this.target = target;

    // The player view is found under the id simpleExoPlayerTrim; the layout id and the field name
    // are paired only here, so renaming either one means editing this line.
    target.mCropVideoView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'mCropVideoView'", CropVideoView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'mIvPlay'", ImageView.class);
    target.backTrim = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'backTrim'", ImageView.class);
    target.imgCropBlur = Utils.findRequiredViewAsType(source, R.id.imgCropBlur, "field 'imgCropBlur'", ImageView.class);
    target.mIvAspectRatio = Utils.findRequiredViewAsType(source, R.id.ivAspectRatio, "field 'mIvAspectRatio'", AppCompatImageView.class);
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'mIvDone'", ImageView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvRightDuration, "field 'mTvDuration'", TextView.class);
    // mTmbProgress is looked up by the id tvLeftDuration and cast to VideoSliceSeekBarH at
    // runtime, so the layout must put that class under this id or binding fails.
    target.mTmbProgress = Utils.findRequiredViewAsType(source, R.id.tvLeftDuration, "field 'mTmbProgress'", VideoSliceSeekBarH.class);
    // Kept as a plain View, so any widget type in the layout can back the aspect menu.
    target.mAspectMenu = Utils.findRequiredView(source, R.id.aspectMenu, "field 'mAspectMenu'");
    target.mTvAspectCustom = Utils.findRequiredViewAsType(source, R.id.tvAspectCustom, "field 'mTvAspectCustom'", TextView.class);
    target.mTvAspectSquare = Utils.findRequiredViewAsType(source, R.id.tvAspectSquare, "field 'mTvAspectSquare'", TextView.class);
    target.mTvAspectPortrait = Utils.findRequiredViewAsType(source, R.id.tvAspectPortrait, "field 'mTvAspectPortrait'", TextView.class);
    target.mTvAspectLandscape = Utils.findRequiredViewAsType(source, R.id.tvAspectLandscape, "field 'mTvAspectLandscape'", TextView.class);
    target.mTvAspect4by3 = Utils.findRequiredViewAsType(source, R.id.tvAspect4by3, "field 'mTvAspect4by3'", TextView.class);
    target.mTvAspect16by9 = Utils.findRequiredViewAsType(source, R.id.tvAspect16by9, "field 'mTvAspect16by9'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivityNew target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so from this point the binding no
    // longer holds the activity.
    this.target = null;

    target.mCropVideoView = null;
    target.mIvPlay = null;
    target.backTrim = null;
    target.imgCropBlur = null;
    target.mIvAspectRatio = null;
    target.mIvDone = null;
    target.mTvProgress = null;
    target.mTvDuration = null;
    target.mTmbProgress = null;
    target.mAspectMenu = null;
    target.mTvAspectCustom = null;
    target.mTvAspectSquare = null;
    target.mTvAspectPortrait = null;
    target.mTvAspectLandscape = null;
    target.mTvAspect4by3 = null;
    target.mTvAspect16by9 = null;
  }
}
