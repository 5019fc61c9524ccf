/*
 * Fills StickersActivity's seven view fields from views found by id under the given root, and
 * nulls them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails with the quoted field name if a view is absent or of another type. The constructor runs
 * from ButterKnife.bind in the activity's onCreate, before any of those fields are used.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.pridaren.zshot.R;
import com.xiaopo.flying.sticker.StickerView;

public class StickersActivity_ViewBinding implements Unbinder {
  private StickersActivity target;

  @UiThread
  public StickersActivity_ViewBinding(StickersActivity target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backStickers, "field 'imageViewBack'", ImageView.class);
    target.imageViewSave = Utils.findRequiredViewAsType(source, R.id.saveStickers, "field 'imageViewSave'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStickers, "field 'recyclerView'", RecyclerView.class);
    target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgImgBlurStickers, "field 'imageViewBlur'", ImageView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", TabLayout.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    StickersActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity would then throw a NullPointerException.
    target.imageViewBack = null;
    target.imageViewSave = null;
    target.recyclerView = null;
    target.imageViewBlur = null;
    target.stickerView = null;
    target.tabLayout = null;
    target.simpleExoPlayerView = null;
  }
}
