/*
 * Shows a full-screen pager of saved images. onCreate puts every file in
 * PhotoEditorApp.mediaDirectory into imagePaths, gives that list to the pager adapter and opens on
 * the file named by the "filename" extra. The back and share buttons get small listener objects.
 * The share listener reads imagePaths at the pager's current page and calls shareImage, which
 * wraps the file in a content or file URI and starts an ACTION_SEND chooser. The ad lifecycle
 * overrides act only when adView is non-null.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.adapters.ImagePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends BaseActivity {
    /**
     * Absolute path of the image to open first, taken from the launching intent. It may be null,
     * and then the pager starts at page 0.
     */
    String fileName;

    /**
     * Filled once in onCreate in directory-listing order. The same list goes to ImagePagerAdapter
     * and is read by the share listener, so page i must correspond to imagePaths.get(i).
     */
    ArrayList<String> imagePaths=new ArrayList<>();

    AdView adView;

    /**
     * Shares one image through the system send chooser. From API 23 the URI comes from
     * the app's FileProvider (authority: package name + ".provider"); older versions use a plain
     * file URI.
     */
    void shareImage(String path) {
        File file = new File(path);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, and that ends in the Exception branch below.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            // If building the URI throws an Exception, nothing is shared and the user is told so.
            e.printStackTrace();
            Toast.makeText(this, "This image cannot be shared", Toast.LENGTH_SHORT).show();
            return;
        } catch (Throwable throwable) {
            // Still offer the share chooser before the error propagates
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Sharing Image Not Supported by an app", Toast.LENGTH_SHORT).show();
            }
            throw throwable;
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Sharing Image Not Supported by an app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // These calls must come before setContentView, for the same reason as in
        // BaseActivity.setupWindow.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mycreation_activity);
        fileName = getIntent().getStringExtra("filename");
        ViewPager viewPager = findViewById(R.id.rvMyCreation);
        File directory = new File(PhotoEditorApp.mediaDirectory);
        // listFiles returns null when the directory is missing or unreadable. The null check
        // covers that case: the list stays empty and startPosition stays 0.
        File[] files = directory.listFiles();
        int startPosition = 0;
        if (files != null && files.length > 0) {
            int index = 0;
            for (File imageFile : files) {
                imagePaths.add(imageFile.getAbsolutePath());
                // Matching ignores case and uses the absolute path, and the last match wins.
                // Example: for files a.png and b.png with the extra equal to b.png's full path,
                // startPosition becomes 1. With no match, the pager opens at 0.
                if (fileName != null && !fileName.equals("") && fileName.equalsIgnoreCase(imageFile.getAbsolutePath())) {
                    startPosition = index;
                }
                index++;
            }
        }
        viewPager.setAdapter(new ImagePagerAdapter(imagePaths));
        // Set after the adapter is attached, so the position refers to a page that exists.
        viewPager.setCurrentItem(startPosition);
        findViewById(R.id.imgBack).setOnClickListener(new MyCreationBackListener(this));
        // The share listener gets the pager itself, so it reads the page that is current at the
        // moment of the click.
        findViewById(R.id.imgShare).setOnClickListener(new MyCreationShareListener(this, viewPager));
    }


    @Override
    public void onDestroy() {
        AdView ad = adView;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow closes the screen, and the super call still runs for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        AdView ad = adView;
        if (ad != null) {
            ad.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdView ad = adView;
        if (ad != null) {
            ad.resume();
        }
    }
}
