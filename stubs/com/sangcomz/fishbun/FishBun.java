// Stand-in for FishBun's entry point (com.sangcomz:FishBun, not served on Maven Central):
// with(activity) and setImageAdapter, which hands on to the creator.
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {
    final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(GlideAdapter imageAdapter) {
        return new FishBunCreator(activity);
    }
}
