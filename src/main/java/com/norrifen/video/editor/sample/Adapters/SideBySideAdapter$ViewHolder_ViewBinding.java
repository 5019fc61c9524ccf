/*
 * Binds the iv_image, seekBar and buttonOptions fields of a SideBySideAdapter.ViewHolder to views
 * found by id, and unbind nulls all three. seekBar is a BubbleSeekBar.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;
import com.xw.repo.BubbleSeekBar;

public class SideBySideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SideBySideAdapter.ViewHolder target;

    @UiThread
    public SideBySideAdapter$ViewHolder_ViewBinding(SideBySideAdapter.ViewHolder target, View view) {
        this.target = target;

        // The holder's constructor uses seekBar and buttonOptions right after binding, so a
        // missing or mistyped view throws here, before that code runs.
        target.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekBar'", BubbleSeekBar.class);
        target.buttonOptions = Utils.findRequiredViewAsType(view, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SideBySideAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.seekBar = null;
        target.buttonOptions = null;
    }
}
