/*
 * Connects ProgressBarActivity's view fields to views in its inflated layout, and clears them
 * again later. The constructor looks up eleven ids in the source view and assigns each typed view
 * to the matching field on the target; unbind nulls the same fields and the stored target.
 */
package com.norrifen.video.editor.sample.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.pridaren.zshot.R;

public class ProgressBarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses a null value here to detect a
     * second call.
     */
    private ProgressBarActivity target;

    /**
     * ButterKnife.bind(this) in the activity's onCreate reaches this constructor with the window's
     * decor view as the source. findRequiredViewAsType throws an exception naming the field when
     * an id is missing or has the wrong type, so a layout change fails at startup rather than on
     * first use.
     */
    @UiThread
    public ProgressBarActivity_ViewBinding(ProgressBarActivity target, View source)
    {
        this.target=target;
        // Some field names differ from their ids: nameTxt is R.id.name, thumbnaill is
        // R.id.pic_image and cancel is R.id.cancelProgress.
        target.tfstatus=Utils.findRequiredViewAsType(source,R.id.tfstatus,"field 'tfstatus'",TextView.class);
        target.nameTxt=Utils.findRequiredViewAsType(source,R.id.name,"field 'nameTxt'",TextView.class);
        target.circularProgressBar=Utils.findRequiredViewAsType(source,R.id.progressbar,"field 'circularProgressBar'",CircleProgressBar.class);
        target.imageViewBack=Utils.findRequiredViewAsType(source,R.id.backProgress,"field 'imageViewBack'",ImageView.class);
        target.thumbnaill=Utils.findRequiredViewAsType(source, R.id.pic_image,"field 'thumbnaill'",ImageView.class);
        target.delete=Utils.findRequiredViewAsType(source,R.id.deleteProgressBar,"field 'delete'",ImageView.class);
        target.share=Utils.findRequiredViewAsType(source,R.id.share,"field 'share'",ImageView.class);
        target.cardView=Utils.findRequiredViewAsType(source,R.id.cardview,"field 'cardView'",CardView.class);
        target.information=Utils.findRequiredViewAsType(source,R.id.info,"field 'information'",ImageView.class);
        target.detail=Utils.findRequiredViewAsType(source,R.id.detail,"field 'detail'",TextView.class);
        target.cancel=Utils.findRequiredViewAsType(source,R.id.cancelProgress,"field 'cancel'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ProgressBarActivity target=this.target;
        // A second unbind throws IllegalStateException instead of quietly clearing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // Clearing the target first marks this binder as used up before the fields are
            // released.
            this.target=null;
            target.tfstatus=null;
            target.nameTxt=null;
            target.circularProgressBar=null;
            target.imageViewBack=null;
            target.thumbnaill=null;
            target.delete=null;
            target.share=null;
            target.cardView=null;
            target.information=null;
            target.detail=null;
            target.cancel=null;
        }
    }
}
