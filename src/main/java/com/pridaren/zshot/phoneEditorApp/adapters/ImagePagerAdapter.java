package com.pridaren.zshot.phoneEditorApp.adapters;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per saved image, showing the file at that path.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final ArrayList<String> imagePaths;

    public ImagePagerAdapter(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A file that is not an image decodes to null and leaves the page empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
