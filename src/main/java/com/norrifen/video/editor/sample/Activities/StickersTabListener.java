/*
 * Drives the sticker-picker tabs of StickersActivity. Tabs 0 to 2 each fill the shared
 * RecyclerView with a new StickersAdapter over faceIcons, thumbIcons or randomIcons. Tab 3 opens
 * TextActivity for a result, and tab 4 opens the system chooser for an image. flagOne, flagTwo and
 * flagThree record whether tab 0, 1 or 2 is showing its list: selecting a tab sets its flag,
 * leaving clears it, and reselecting flips it, hiding or showing the list and switching the
 * indicator between #5DBCD2 and #3b3b3b.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrifen.video.editor.sample.Adapters.StickersAdapter;

class StickersTabListener implements TabLayout.OnTabSelectedListener {
    final StickersActivity activity;

    StickersTabListener(StickersActivity act)
    {
        activity=act;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        RecyclerView.Adapter<StickersAdapter.StickerViewHolder> adapter;
        // A fresh adapter is built on every selection, and the flag set here is what the first
        // reselect of the same tab reads when deciding to hide the list.
        switch (tab.getPosition()) {
            case 0:
                adapter=new StickersAdapter(activity,activity.faceIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                activity.flagOne = true;
                break;
            case 1:
                adapter=new StickersAdapter(activity,activity.thumbIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                activity.flagTwo = true;
                break;
            case 2:
                adapter=new StickersAdapter(activity,activity.randomIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                activity.flagThree = true;
                break;
            case 3:
                // The text and image tabs leave the flags alone; the text result comes back under
                // request code 3500.
                final Intent textIntent = new Intent(activity,TextActivity.class);
                activity.startActivityForResult(textIntent, 3500);
                break;
            case 4:
                // INVISIBLE keeps the list's layout space while the chooser is open; the image
                // comes back under request code 500.
                activity.recyclerView.setVisibility(RecyclerView.INVISIBLE);
                Intent intent=new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        // Only tabs 0 to 2 have flags; clearing one on leave keeps the flags of the tabs not in
        // front false.
        switch (tab.getPosition())
        {
            case 0:
                activity.flagOne = false;
                break;
            case 1:
                activity.flagTwo = false;
                break;
            case 2:
                activity.flagThree = false;
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
        RecyclerView.Adapter<StickersAdapter.StickerViewHolder> adapter;
        switch (tab.getPosition())
        {
            case 0:
                // Trace for tab 0: selecting sets flagOne and shows the faces; a first reselect
                // hides the list with GONE, which, unlike INVISIBLE, frees its space, and dims the
                // indicator; a second reselect rebuilds the adapter and shows the list again.
                if (activity.flagOne)
                {
                    activity.recyclerView.setVisibility(RecyclerView.GONE);
                    activity.flagOne = false;
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                }
                else
                {
                    activity.flagOne = true;
                    activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                    adapter=new StickersAdapter(activity,activity.faceIcons);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                }
                break;
            case 1:
                if (activity.flagTwo)
                {
                    activity.recyclerView.setVisibility(RecyclerView.GONE);
                    activity.flagTwo = false;
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                }
                else
                {
                    activity.flagTwo = true;
                    activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                    adapter=new StickersAdapter(activity,activity.thumbIcons);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                }
                break;
            case 2:
                if (activity.flagThree)
                {
                    activity.flagThree = false;
                    activity.recyclerView.setVisibility(RecyclerView.GONE);
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                }
                else
                {
                    activity.recyclerView.setVisibility(RecyclerView.VISIBLE);
                    adapter=new StickersAdapter(activity,activity.randomIcons);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                    activity.flagThree = true;
                }
                break;
            case 3:
                Intent textIntent=new Intent(activity,TextActivity.class);
                // Reselecting the text tab reopens TextActivity, this time with
                // activity.editRequestCode as the request code.
                activity.startActivityForResult(textIntent,activity.editRequestCode);
                break;

            case 4:
                // Reselecting the image tab reopens the chooser and leaves the list's visibility
                // as it is.
                Intent intent=new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
                break;
        }
    }
}
