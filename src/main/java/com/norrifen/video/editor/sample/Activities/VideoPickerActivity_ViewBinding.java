/*
 * Connects the activity's annotated view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each view by id under the given root, checking its type.
 * unbind nulls the same fields and refuses a second call.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.pridaren.zshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public class VideoPickerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled, and is cleared by unbind, which marks the
   * bindings as gone.
   */
  private VideoPickerActivity target;

  @UiThread
  public VideoPickerActivity_ViewBinding(VideoPickerActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarVideoPicker, "field 'progressBar'", ProgressBar.class);
    target.captureNewVideo = Utils.findRequiredViewAsType(source, R.id.captureNewVideo, "field 'captureNewVideo'", ImageView.class);
    target.imageViewBlurredImg = Utils.findRequiredViewAsType(source, R.id.imgViewBlurred, "field 'imageViewBlurredImg'", ImageView.class);
    target.recentImgView = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'recentImgView'", CircleImageView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView123, "field 'imageViewLogo'", ImageView.class);
    target.trimVideoCard = Utils.findRequiredViewAsType(source, R.id.trimvideo_card, "field 'trimVideoCard'", CardView.class);
    target.cropVideoCard = Utils.findRequiredViewAsType(source, R.id.cropvideo_card, "field 'cropVideoCard'", CardView.class);
    target.addAudioCard = Utils.findRequiredViewAsType(source, R.id.addaudio_card, "field 'addAudioCard'", CardView.class);
    target.speedCard = Utils.findRequiredViewAsType(source, R.id.speed_card, "field 'speedCard'", CardView.class);
    target.effectCard = Utils.findRequiredViewAsType(source, R.id.effect_card, "field 'effectCard'", CardView.class);
    target.splitCard = Utils.findRequiredViewAsType(source, R.id.split_card, "field 'splitCard'", CardView.class);
    target.stickersCard = Utils.findRequiredViewAsType(source, R.id.stickers_card, "field 'stickersCard'", CardView.class);
    target.convertCard = Utils.findRequiredViewAsType(source, R.id.convert_card, "field 'convertCard'", CardView.class);
    target.galleryCard = Utils.findRequiredViewAsType(source, R.id.gallery_card, "field 'galleryCard'", CardView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayerView, "field 'simpleExoPlayerView'", PlayerView.class);
    target.addVideoCard = Utils.findRequiredViewAsType(source, R.id.addvideo_card, "field 'addVideoCard'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.linearLayoutPickGallery = Utils.findRequiredViewAsType(source, R.id.linearLayoutPickVideo, "field 'linearLayoutPickGallery'", LinearLayout.class);
    target.linearLayoutCaptureCamera = Utils.findRequiredViewAsType(source, R.id.linearLayoutTakeVideo, "field 'linearLayoutCaptureCamera'", LinearLayout.class);
    target.linearLayoutRecent = Utils.findRequiredViewAsType(source, R.id.linearLayoutRecentVideo, "field 'linearLayoutRecent'", LinearLayout.class);
    target.linearLayoutCardViewItems = Utils.findRequiredViewAsType(source, R.id.cardViewItemsLayout, "field 'linearLayoutCardViewItems'", LinearLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMain, "field 'adView'", AdView.class);
  }

  /**
   * Subclasses that override this must call super, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoPickerActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding, and
    // the activity's own code must not touch them after this point.
    target.progressBar = null;
    target.captureNewVideo = null;
    target.imageViewBlurredImg = null;
    target.recentImgView = null;
    target.imageViewLogo = null;
    target.trimVideoCard = null;
    target.cropVideoCard = null;
    target.addAudioCard = null;
    target.speedCard = null;
    target.effectCard = null;
    target.splitCard = null;
    target.stickersCard = null;
    target.convertCard = null;
    target.galleryCard = null;
    target.simpleExoPlayerView = null;
    target.addVideoCard = null;
    target.coordinatorLayout = null;
    target.linearLayoutPickGallery = null;
    target.linearLayoutCaptureCamera = null;
    target.linearLayoutRecent = null;
    target.linearLayoutCardViewItems = null;
    target.blurView = null;
    target.adView = null;
  }
}
