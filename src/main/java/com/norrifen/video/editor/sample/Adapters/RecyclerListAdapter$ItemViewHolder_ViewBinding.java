/*
 * Binds the iv_image and buttonOptions fields of a RecyclerListAdapter.ItemViewHolder to image
 * views found by id in source, and unbind releases both fields.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class RecyclerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RecyclerListAdapter.ItemViewHolder target;

    @UiThread
    public RecyclerListAdapter$ItemViewHolder_ViewBinding(RecyclerListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // A missing view, or one that is not an ImageView, makes the lookup throw.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.buttonOptions = Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecyclerListAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.buttonOptions = null;
    }
}
