package com.norrifen.video.editor.sample.VideoEffects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Fills the activity's view fields from source. The fields are package-private so that this class
 * can write them.
 */
public class EffectActivity_ViewBinding implements Unbinder{

  private EffectActivity target;

  @UiThread
  public EffectActivity_ViewBinding(EffectActivity target, View source) {
    // videoView is not bound here; setupVideoView looks it up by id.
    this.target = target;


    target.imageViewBlurredImg = a_2.b(source, R.id.imgViewBlurred, "field 'imageViewBlurredImg'", ImageView.class);
    target.recyclerView = a_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = a_2.b(source, R.id.effect_seekbar, "field 'seekBar'", BubbleSeekBar.class);
      target.strengthLayout = a_2.b(source, R.id.strengthLL, "field 'strengthLayout'", LinearLayout.class);
      target.playPaused = a_2.b(source, R.id.playbtn, "field 'playPaused'", ImageView.class);
      target.constraintLayout=a_2.b(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);


  }
}
