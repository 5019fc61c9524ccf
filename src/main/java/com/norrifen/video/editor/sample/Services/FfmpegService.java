/*
 * Runs one video job per start command, chosen by the intent's "type" extra: a split into several
 * parts, a split into two parts, stickers drawn onto a video, a given ffmpeg command, a speed
 * change, or a reverse. Each job hands a callback to the ffmpeg library. The callbacks post
 * runnables to handler, so the progress LiveData is written on the main thread, with -1 for
 * failure and 100 when most jobs finish. Job parameters live in fields that the callbacks read
 * back later, so a new start command replaces the values of a running job. Clients bind through
 * LocalBinder to observe progress and call releaseResources.
 */
package com.norrifen.video.editor.sample.Services;

import Jni.FFmpegCmd;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import common.video.editor.lib.data.model.ContextFactory;
import common.video.editor.lib.data.model.StickerItem;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

public class FfmpegService extends Service {

    private ActivityHost activityHost;
    Context appContext;
    /**
     * Created while the service is constructed, which happens on the main thread, so posted
     * runnables run there; MutableLiveData.setValue must be called on that thread.
     */
    Handler handler = new Handler();
    IBinder binder = new LocalBinder();
    /**
     * Created in onCreate, so it is null before the service is created.
     */
    public MutableLiveData<Integer> progress;
    String inputPath;
    int numOfParts;
    /**
     * Read and advanced by FfmpegCallback; it holds the number of finished parts of the split job.
     */
    int completedParts = 0;
    long duration;
    ArrayList<String> filePaths;
    int splitSec;
    float progressPercent = 0;
    String[] command;
    String destination;
    float speed;
    String path;
    String type;
    /** Set by releaseResources: the job was cancelled, so no further split part is started. */
    boolean cancelled;

    @Override
    public void onCreate() {

        super.onCreate();
        progress = new MutableLiveData<Integer>();
    }

    @Override
    public void onDestroy() {
        Log.i("RoundedImageView", "onCreate() , service stopped...");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appContext = new ContextFactory().getContext();
        if(intent!=null){
             type = intent.getStringExtra("type");
            // The intent must carry a "type" extra, since equals is called on it; a type that
            // matches no branch starts nothing.
            if (type.equals("splitvideo")) {

                inputPath = intent.getStringExtra("inputPath");
                numOfParts = intent.getIntExtra("numOfParts", 1);
                duration = intent.getLongExtra("duration", 0);
                filePaths = intent.getStringArrayListExtra("filePaths");
                splitSec = intent.getIntExtra("split_sec", 0);
                // Integer division: 3 parts gives 33, and 0 parts throws ArithmeticException.
                progressPercent = 100 / numOfParts;
                // FfmpegCallback rewrites index 4 (the -ss value), index 6 (the -to value) and the
                // last element (the output path) for each later part, so this layout must stay as
                // it is.
                String[] commandStr = {"ffmpeg", "-i", inputPath, "-ss", "0", "-to", splitSec + "", "-c:v", "libx264", "-c:a", "copy", "-preset", "ultrafast", "-y",
                        filePaths.get(0)};
                runWithProgress(commandStr);
            }
            else if (type.equals("splitvideo2parts")) {

                inputPath = intent.getStringExtra("inputPath");
                duration = intent.getLongExtra("duration", 0);
                filePaths = intent.getStringArrayListExtra("filePaths");
                splitSec = intent.getIntExtra("split_sec", 0);
                numOfParts=2;
                // Both outputs come from one ffmpeg run with stream copy: the first covers 0 to
                // splitSec, the second up to duration seconds starting at splitSec.
                String[] commandStr = {"ffmpeg", "-i", inputPath,
                        "-c:v", "copy", "-c:a", "copy", "-ss", "0", "-t", splitSec+"", filePaths.get(0),
                        "-c:v", "copy", "-c:a", "copy", "-ss", splitSec+"", "-t", duration+"", filePaths.get(1),
                        "-preset", "ultrafast", "-y"};
                runFfmpeg(commandStr);

            }
            else if (type.equals("stickers")) {

                ArrayList<String> pathList = intent.getStringArrayListExtra("stickersPathList");
                ArrayList stickerList = (ArrayList) intent.getSerializableExtra("allStickers");

                processStickers(stickerList, pathList);

            }
            else if (type.equals("nonsticker")) {
                // The duration arrives as a string; a non-numeric value throws
                // NumberFormatException.
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                command = intent.getStringArrayExtra("command");
                destination = intent.getStringExtra("destination");
                runCommand();
            }

            else if (type.equals("speed")) {
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                speed = intent.getFloatExtra("speed",1);
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                runSpeedChange();
            }
            else if (type.equals("reverse")) {
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                boolean audioAlso = intent.getBooleanExtra("isAudioReverse",false);
                command = intent.getStringArrayExtra("command");
                duration = Integer.parseInt(intent.getStringExtra("duration"));

                runCommand();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * FfmpegCallback keeps this same array and changes it before calling back in here for each
     * next part.
     */
    void runWithProgress(final String[] commandStr) {
        FFmpegCmd.exec(commandStr, duration * 1000000L, new FfmpegCallback(this, commandStr));
    }

    private void runFfmpeg(final String[] commandStr){
        FFmpegCmd.exec(commandStr,duration,
                new ServiceCallback(this));

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The activity must implement ActivityHost or the cast throws ClassCastException.
     */
    public void attachActivity(Activity activity) {
        activityHost = (ActivityHost) activity;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public interface ActivityHost {
    }

    /**
     * getService returns the running instance itself, so a bound client works on its fields and
     * methods directly.
     */
    public class LocalBinder extends Binder {

        public FfmpegService getService() {
            return FfmpegService.this;
        }
    }


    private void runSpeedChange() {
        EpEditor.changePTS(
                path,
                destination,
                speed,
                EpEditor.PTS.ALL,
                new MediaCallback(this)
        );

    }

    private void runCommand() {
        FFmpegCmd.exec(command,duration * 1000000L,
                new ProcessCallback(this));
    }


    private void processStickers(final List<StickerItem> stickers, final ArrayList<String> paths) {

        // An empty list starts nothing and posts no progress.
        if (stickers.size() > 0) {

            final EpVideo processor = new EpVideo(stickers.get(0).getVideoPath());
                    // The handler runs posts in order, so every draw is added to processor before
                    // StickerProcessRunnable runs.
                    handler.post(new StickerListRunnable(this, stickers, paths, processor));
                    handler.post(new StickerProcessRunnable(this,processor,stickers));
            }
    }

    /** Stops the running command; it returns once ffmpeg has ended and its output is closed. */
    public void releaseResources() {
        cancelled = true;
        FFmpegCmd.exit();
    }

}
