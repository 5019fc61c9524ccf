/*
 * Butter Knife binding for ConversionActivity. The constructor finds the list and back views by id
 * and stores them in the activity's fields, and unbind nulls them again. A missing or mistyped
 * view makes the constructor throw.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridaren.zshot.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  @UiThread
  public ConversionActivity_ViewBinding(ConversionActivity target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.backImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.backConversion, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backImg = null;
  }
}
