/*
 * Background wait for the splash screen. It sleeps in 100 ms steps until splashDelay has passed or
 * autoStart turns false, then opens VideoPickerActivity and finishes the splash. Both fields are
 * read from the activity on each pass, and the normal path and both catch paths, interruption
 * included, start the picker.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;

class SplashWaitThread extends Thread {
    final SplashActivity splashActivity;

    SplashWaitThread(SplashActivity owner) {
        this.splashActivity = owner;
    }

    @Override
    public void run() {
        int ms = 0;
        try {
            // Wait out the splash delay, or stop early once autoStart is cleared.
            while (this.splashActivity.autoStart && ms < this.splashActivity.splashDelay) {
                sleep(100);
                // Time is counted only while autoStart stays true; once it turns false, the loop
                // test ends the wait at once. A splashDelay of 3000 needs 30 counted sleeps.
                if (this.splashActivity.autoStart) {
                    ms += 100;
                }
            }
            SplashActivity activity = this.splashActivity;
            activity.startActivity(new Intent(this.splashActivity, VideoPickerActivity.class));
            this.splashActivity.finish();
        } catch (Exception e) {
            SplashActivity activity = this.splashActivity;
            activity.startActivity(new Intent(this.splashActivity, VideoPickerActivity.class));
            this.splashActivity.finish();
        } catch (Throwable th) {
            SplashActivity activity = this.splashActivity;
            activity.startActivity(new Intent(this.splashActivity, VideoPickerActivity.class));
            this.splashActivity.finish();
            // Other throwables still open the picker, but they are then rethrown on this thread.
            throw th;
        }
    }
}
