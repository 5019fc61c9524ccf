/*
 * Binds the image, name and lyt_parent fields of an AdapterGridSingleLine.OriginalViewHolder to
 * the views with those ids inside the source view, and unbind sets the three fields back to null.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class AdapterGridSingleLine$OriginalViewHolder_ViewBinding implements Unbinder {
    private AdapterGridSingleLine.OriginalViewHolder target;

    @UiThread
    public AdapterGridSingleLine$OriginalViewHolder_ViewBinding(AdapterGridSingleLine.OriginalViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // mismatch between layout and holder fails here, when the holder is bound.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.lyt_parent = Utils.findRequiredView(source, R.id.lyt_parent, "field 'lyt_parent'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterGridSingleLine.OriginalViewHolder target = this.target;
        // unbind may run only once, because the first call nulls target and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.lyt_parent = null;
    }
}
