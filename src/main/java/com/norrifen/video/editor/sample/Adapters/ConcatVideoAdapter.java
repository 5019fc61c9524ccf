/*
 * Abstract base built on SelectableAdapter whose ViewHolder shows a toast on long click, using the
 * adapter's context field.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.selection.SelectableAdapter;

public abstract class ConcatVideoAdapter extends SelectableAdapter<ConcatVideoAdapter.ViewHolder> {

    /**
     * The holder's toast reads this field, and nothing in this class assigns it.
     */
    Context context;

    public class ViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView iv_image;
        FrameLayout frameLayout;
        CheckBox checkBox;

        protected ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick (View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            Toast.makeText(context,"OnLongPressListener",Toast.LENGTH_LONG).show();
            // Returning true consumes the long press, so the view does not also fire a normal
            // click after it.
            return true;
        }
    }
}
