package com.pridaren.zshot.phoneEditorApp;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pridaren.zshot.R;
import com.sangcomz.fishbun.a.a.a.a_2;
import com.sangcomz.fishbun.d_2;
import com.sangcomz.fishbun.e_2;

class PickImageClickListener implements View.OnClickListener {
    final SplashActivity activity;

    PickImageClickListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // A new picker configuration is built on every click, and nothing is kept between clicks.
        e_2 builder = d_2.a(activity).a(new a_2());
        builder.b(1);
        builder.c(1);
        builder.d(4);
        builder.a(activity.getResources().getColor(R.color.colorPrimary), activity.getResources().getColor(R.color.colorPrimary), true);
        builder.a(activity.getResources().getColor(R.color.white));
        builder.a(1, 2);
        builder.b(true);
        builder.c(false);
        builder.a(true);
        builder.e(false);
        builder.a(ContextCompat.c(activity, 2131231401));
        builder.b("Photo Editor");
        builder.a("Choose Image");
        // These two prompts state one image as both maximum and minimum. Change them together with
        // any limit.
        builder.c("you can select only 1 images maximum");
        builder.d("you need to choose at least 1 image");
        builder.d(false);
        builder.a();
    }
}
