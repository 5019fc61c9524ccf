package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class BgMusicActivity_ViewBinding implements Unbinder {
  private BgMusicActivity target;

  @UiThread
  public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
    this.target = target;

    // These IDs must exist in new_bg_music, which BgMusicActivity sets before binding; every field
    // is assigned here.
    target.back = butterknife.a.a_2.b(source, R.id.backBgMusic, "field 'back'", ImageView.class);
    target.addmusic = butterknife.a.a_2.b(source, R.id.addmusic, "field 'addmusic'", ImageView.class);
    target.imageViewBackgroundBlur = butterknife.a.a_2.b(source, R.id.imageViewBackgroundBlurBgMusic, "field 'imageViewBackgroundBlur'", ImageView.class);
    target.simpleExoPlayerView = butterknife.a.a_2.b(source, R.id.simpleExoPlayerBgMusic, "field 'simpleExoPlayerView'", PlayerView.class);
  }
}
