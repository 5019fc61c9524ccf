/*
 * Shows a full-screen splash layout without a title bar, finds the logo view and starts a
 * SplashWaitThread that is given this activity.
 */
package com.norrifen.video.editor.sample.Activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridaren.zshot.R;

public class SplashActivity extends AppCompatActivity {
    protected boolean autoStart = true;
    protected int splashDelay = 1000;
    ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash_veditor);

        logo = findViewById(R.id.logo);



        new SplashWaitThread(this).start();
    }
}
