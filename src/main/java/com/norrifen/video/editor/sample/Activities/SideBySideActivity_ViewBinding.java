/*
 * Connects SideBySideActivity's five view fields to the layout's views by id, and nulls them on
 * unbind. save and back use the ids saveReverse and backReverse, so this screen's layout needs
 * views with those ids too.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class SideBySideActivity_ViewBinding implements Unbinder {
  private SideBySideActivity target;

  @UiThread
  public SideBySideActivity_ViewBinding(SideBySideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view's type does not match.
    target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.bgblur = Utils.findRequiredViewAsType(source, R.id.bgBlurSideBySide, "field 'bgblur'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerview'", RecyclerView.class);
    target.addvideo = Utils.findRequiredViewAsType(source, R.id.addvideo, "field 'addvideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SideBySideActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.back = null;
    target.bgblur = null;
    target.recyclerview = null;
    target.addvideo = null;
  }
}
