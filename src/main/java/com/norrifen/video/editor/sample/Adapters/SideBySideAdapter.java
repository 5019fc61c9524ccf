/*
 * Shows a thumbnail for each VideoClip, with a volume seek bar and an options button in every row.
 * Each holder sets its BubbleSeekBar to a float range from 0.0 to 1.0, starting at 1.0. It then
 * wires a SeekBarListener for progress changes and a SideBySideClickListener for the options
 * button. Both listeners receive the holder and this adapter.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.videoeditor.library.core.media.model.VolumeSettings;
import com.videoeditor.library.core.media.model.VideoClip;

import butterknife.ButterKnife;

import com.pridaren.zshot.R;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public class SideBySideAdapter extends RecyclerView.Adapter<SideBySideAdapter.ViewHolder> {

    public ArrayList<VideoClip> items;
    public Context context;

    public SideBySideAdapter (Context context, ArrayList<VideoClip> items){

        this.items = items;
        this.context = context;
        // setHasStableIds must be called before an observer is registered. Because getItemId
        // returns the position, a row's id changes whenever rows shift.
        setHasStableIds(true);

    }

    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, final int position){

        // Only the thumbnail depends on the position. The seek bar is set up once per holder, so a
        // recycled holder keeps its bar's last progress.
        holder.iv_image.setImageBitmap(items.get(position).getThumbnail());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_by_side_item_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId (int position){
        return position;
    }

    @Override
    public int getItemCount (){
        return items.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder{

        float firstVolume = 0;
        float secondVolume = 0;

        /**
         * Every holder reads the same object returned by VolumeSettings.getInstance().
         */
        VolumeSettings defaults = VolumeSettings.getInstance();


        ImageView iv_image;
        BubbleSeekBar seekBar;
        ImageView buttonOptions;

        public ViewHolder(View view){

            super(view);
            ButterKnife.bind(this,view);

            buttonOptions.setOnClickListener(new SideBySideClickListener(this, SideBySideAdapter.this));

            // build() applies the min, max and float settings before the starting progress of 1.0
            // is set, so 1.0 falls inside the new range.
            BubbleConfigBuilder builder = seekBar.getConfigBuilder();
            builder.min(0.0F);
            builder.max(1.0F);
            builder.showProgressInFloat();
            builder.floatType();
            builder.build();
            seekBar.setProgress(1.0F);
            seekBar.setOnProgressChangedListener(new SeekBarListener(this, SideBySideAdapter.this));
        }

    }
}
