package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridaren.zshot.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    // ConversionActivity uses both fields right after binding, in setupRecyclerView and
    // setBackListener.
    target.recyclerView = butterknife.a.a_2.b(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backImg = butterknife.a.a_2.b(source, R.id.backConversion, "field 'backImg'", ImageView.class);
  }
}
