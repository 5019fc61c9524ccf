/*
 * Start screen. Its three text buttons get listener objects bound to this activity. A picked image
 * that comes back with request code 27 is turned into a file path and opened in
 * PhotoEditorMainActivity under the "img" extra. The ad lifecycle overrides act only when adView
 * is non-null.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.pridaren.zshot.R;
import com.pridaren.zshot.phoneEditorApp.utils.FileUtils;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must match, so a cancelled pick returns silently without any message.
        if (resultCode == RESULT_OK && requestCode == 27) {
            // The picked URIs arrive as a list, and only the first one is opened.
            ArrayList selectedUris = intent.getParcelableArrayListExtra("intent_path");
            if (selectedUris == null || selectedUris.size() <= 0) {
                Toast.makeText(this, "Please choose valid image", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Intent editorIntent = new Intent(this, PhotoEditorMainActivity.class);
                // A file path rather than the URI is passed, because the editor decodes its input
                // with BitmapFactory.decodeFile.
                editorIntent.putExtra("img", FileUtils.getPath(this, (Uri) selectedUris.get(0)));
                startActivity(editorIntent);
            } catch (Exception e) {
                // If the URI cannot be resolved, the error is logged, no editor opens and the user
                // is asked for a valid image.
                e.printStackTrace();
                Toast.makeText(this, "Please choose valid image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.splash_phone_editor_zshot);
        // Each listener holds this activity. The picker result comes back to onActivityResult
        // here.
        findViewById(R.id.txtStartPhotoEditor).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.txtMyCreation).setOnClickListener(new OpenCreationClickListener(this));
        findViewById(R.id.txtPrivacyPolicy).setOnClickListener(new PermissionClickListener(this));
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
