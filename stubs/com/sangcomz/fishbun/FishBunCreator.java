// Stand-in for FishBun's FishBunCreator (com.sangcomz:FishBun, not served on Maven Central).
// startAlbum() opens PickerActivity for request 27; the picked Uris come back as an ArrayList
// under "intent_path". The album's look (colours, spans, icons, titles of its own screens) is
// not drawn: the system picker shows the images.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public class FishBunCreator {
    public static final int ALBUM_REQUEST_CODE = 27;
    private final Activity activity;
    private final Intent intent;

    FishBunCreator(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, PickerActivity.class);
    }

    public FishBunCreator setMaxCount(int count) {
        intent.putExtra(PickerActivity.MAX_COUNT, count);
        return this;
    }

    public FishBunCreator setMinCount(int count) {
        intent.putExtra(PickerActivity.MIN_COUNT, count);
        return this;
    }

    public FishBunCreator exceptGif(boolean except) {
        intent.putExtra(PickerActivity.EXCEPT_GIF, except);
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        intent.putExtra(PickerActivity.TITLE, title);
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        intent.putExtra(PickerActivity.TEXT_LIMIT, text);
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        intent.putExtra(PickerActivity.TEXT_NOTHING, text);
        return this;
    }

    public FishBunCreator setPickerSpanCount(int count) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean visible) {
        return this;
    }

    /**
     * The flag is ignored in this stub, while FishBun's own picker offers a camera entry when it
     * is true.
     */
    public FishBunCreator setCamera(boolean camera) {
        return this;
    }

    /**
     * Ignored in this stub, while FishBun closes its picker by itself once the maximum count is
     * picked.
     */
    public FishBunCreator setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public FishBunCreator setHomeAsUpIndicatorDrawable(Drawable drawable) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator isStartInAllView(boolean allView) {
        return this;
    }

    public void startAlbum() {
        activity.startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }
}
