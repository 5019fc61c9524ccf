/*
 * Binds the imageViewSticker field of a StickersAdapter.StickerViewHolder to the ImageView with id
 * imageViewSticker1, and unbind clears it.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class StickersAdapter$StickerViewHolder_ViewBinding implements Unbinder {
    private StickersAdapter.StickerViewHolder target;

    @UiThread
    public StickersAdapter$StickerViewHolder_ViewBinding(StickersAdapter.StickerViewHolder target, View source) {
        this.target = target;

        // Throws if that view is missing or is not an ImageView.
        target.imageViewSticker = Utils.findRequiredViewAsType(source, R.id.imageViewSticker1, "field 'imageViewSticker'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StickersAdapter.StickerViewHolder target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewSticker = null;
    }
}
