/*
 * Shows effect thumbnails and titles in a RecyclerView list, loading each image through Glide with
 * a center crop and rounded corners. One row at a time is highlighted. selectedPosition picks the
 * title color on bind, and setSelectedPosition moves the highlight, tells the hosting
 * EffectActivity which effect was chosen and rebinds every row. Thumbnail taps go to an
 * AdapterClickListener built with this adapter and the row's bound position.
 */
package com.norrifen.video.editor.sample.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norrifen.video.editor.sample.VideoEffects.EffectActivity;
import com.pridaren.zshot.R;

import java.util.ArrayList;

import common.video.editor.lib.data.model.EffectItem;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    public Context context;
    private ArrayList<EffectItem> effects;
    /**
     * Index of the highlighted row; -1 matches no position, so no title starts highlighted.
     */
    private int selectedPosition=-1;



    public EffectAdapter(Context context, ArrayList<EffectItem> effects) {
        this.context = context;
        this.effects = effects;
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        TextView title;

        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail=itemView.findViewById(R.id.effect_img);
            title=itemView.findViewById(R.id.effect_title);

        }
    }
    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_item,parent,false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        // Rows are recycled, so both branches set a color; a reused view would otherwise keep the
        // color of the row it showed before.
        if(position==selectedPosition){

            holder.title.setTextColor(context.getResources().getColor(R.color.carrotColor));
        }else{
            holder.title.setTextColor(context.getResources().getColor(R.color.ghostWhiteColor));
        }
        holder.title.setText(effects.get(position).title);
        com.bumptech.glide.request.RequestOptions options=new com.bumptech.glide.request.RequestOptions()
                .transforms(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),new RoundedCorners(16)});
        com.bumptech.glide.Glide.with(context)
                .load(effects.get(position).imageRes)
                .apply(options)
                .into(holder.thumbnail);

        // The listener keeps the position passed at bind time, not a live lookup.
        holder.thumbnail.setOnClickListener(new AdapterClickListener(this, position));
    }

    public void setSelectedPosition(int selected){
        selectedPosition=selected;
        ((EffectActivity)context).selectEffect(selected);
        // Rebinding all rows clears the old highlight and paints the new one.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return effects.size();
    }
}
