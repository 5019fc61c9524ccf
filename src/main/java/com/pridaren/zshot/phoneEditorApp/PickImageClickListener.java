/*
 * Click handler on the splash screen that opens the FishBun album picker set up for exactly one
 * still image: min and max count are both 1, GIFs are excluded and the camera entry is off. All
 * settings must be applied to the builder before startAlbum, which launches the picker from the
 * splash activity.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pridaren.zshot.R;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

class PickImageClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PickImageClickListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        FishBunCreator builder = FishBun.with(activity).setImageAdapter(new GlideAdapter());
        builder.setMaxCount(1);
        builder.setMinCount(1);
        builder.setPickerSpanCount(4);
        // The same primary color is passed for both bar colors.
        builder.setActionBarColor(activity.getResources().getColor(R.color.colorPrimary), activity.getResources().getColor(R.color.colorPrimary), true);
        builder.setActionBarTitleColor(activity.getResources().getColor(R.color.white));
        builder.setAlbumSpanCount(1, 2);
        builder.setButtonInAlbumActivity(true);
        builder.setCamera(false);
        builder.exceptGif(true);
        // With auto-close off, picking the single allowed image does not close the picker by
        // itself; the user confirms with the album button enabled above.
        builder.setReachLimitAutomaticClose(false);
        builder.setHomeAsUpIndicatorDrawable(ContextCompat.getDrawable(activity, 2131231401));
        builder.setAllViewTitle("Photo Editor");
        builder.setActionBarTitle("Choose Image");
        builder.textOnImagesSelectionLimitReached("you can select only 1 images maximum");
        builder.textOnNothingSelected("you need to choose at least 1 image");
        // The picker opens on the album list rather than on the all-photos view.
        builder.isStartInAllView(false);
        builder.startAlbum();
    }
}
