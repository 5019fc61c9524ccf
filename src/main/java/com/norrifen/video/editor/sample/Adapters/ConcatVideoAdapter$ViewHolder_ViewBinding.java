/*
 * Binds the iv_image, frameLayout and checkBox fields of a ConcatVideoAdapter.ViewHolder to views
 * inside source, and unbind clears them. Note that frameLayout comes from the id frame, not from
 * an id with the same name.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class ConcatVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConcatVideoAdapter.ViewHolder target;

    @UiThread
    public ConcatVideoAdapter$ViewHolder_ViewBinding(ConcatVideoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or has a different type than the field.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConcatVideoAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.frameLayout = null;
        target.checkBox = null;
    }
}
