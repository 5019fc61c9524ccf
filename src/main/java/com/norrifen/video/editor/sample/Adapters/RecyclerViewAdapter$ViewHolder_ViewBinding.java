/*
 * Binds the image field of a RecyclerViewAdapter$ViewHolder to the CircleImageView with id
 * image_view and its name field to the TextView with id name. unbind sets both fields back to
 * null.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewAdapter$ViewHolder target;

    @UiThread
    public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecyclerViewAdapter$ViewHolder target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
    }
}
