/*
 * ButterKnife binding for MergeActivity. The constructor finds five views by id in the given root
 * and stores them in the activity's fields, and unbind() sets them back to null. unbind() works
 * once; a second call throws because target is already null.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridaren.zshot.R;

public class MergeActivity_ViewBinding implements Unbinder {
    private MergeActivity target;

    @UiThread
    public MergeActivity_ViewBinding(MergeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the inflated layout or the view
        // has another type. Here save and back come from saveReverse and backReverse.
        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgBlurMerge, "field 'imageViewBlur'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_grid, "field 'recyclerView'", RecyclerView.class);
        target.addvideo = Utils.findRequiredViewAsType(source, R.id.pick, "field 'addvideo'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MergeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeat unbind() fail fast.
        this.target = null;

        target.save = null;
        target.imageViewBlur = null;
        target.recyclerView = null;
        target.addvideo = null;
        target.back = null;
    }
}
