/*
 * Binding callback that links a ProgressBarActivity to FfmpegService. On connect it stores the
 * service on the activity, attaches the activity and starts a ProgressObserver on the service's
 * progress LiveData. The action string is carried here so the observer can tell split jobs from
 * the others.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.norrifen.video.editor.sample.Services.FfmpegService;

class FfmpegServiceConnection implements ServiceConnection {
    final ProgressBarActivity activity;
    final String action;

    FfmpegServiceConnection(ProgressBarActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast only holds when the service is bound in the same process.
        FfmpegService.LocalBinder binder = (FfmpegService.LocalBinder) service;
        activity.ffmpegService = binder.getService();
        activity.ffmpegService.attachActivity(activity);
        ProgressObserver observer = new ProgressObserver(this);
        Log.d("vv", "checking " + activity.progress);
        // The activity is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        activity.ffmpegService.getProgress().observe(activity, observer);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only logs; activity.ffmpegService keeps its last reference.
        Log.d("servicedisconnected", "service_disconnected");
    }
}
