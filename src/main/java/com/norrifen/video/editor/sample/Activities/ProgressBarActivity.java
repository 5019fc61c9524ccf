/*
 * Runs one video-processing job chosen by the "type" extra and then shows its result. onCreate
 * copies the extras each type needs into an intent for FfmpegService, starts the service and binds
 * to it through FfmpegServiceConnection. The "effect" type instead runs an Mp4Composer filter in
 * this process, reports through ProgressListener and does not bind. videoPath holds the output
 * file that sharing, saving and the dialogs act on. processing, processingDone, progress,
 * clearStatus and fromPicker decide what the back button does, and the remaining methods read a
 * file's metadata to show a thumbnail, a title, a size and an mm:ss length.
 */
package com.norrifen.video.editor.sample.Activities;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.norrifen.video.editor.sample.Services.FfmpegService;
import com.pridaren.zshot.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ProgressBarActivity extends AppCompatActivity implements FfmpegService.ActivityHost {
    TextView tfstatus;

    TextView nameTxt;

    CircleProgressBar circularProgressBar;

    ImageView imageViewBack;

    ImageView thumbnaill;

    ImageView delete;

    ImageView share;

    CardView cardView;

    ImageView information;

    TextView detail;

    TextView cancel;

    /**
     * Last reported percentage; it stays null until something sets it, and while it is null and
     * processing is false the back button does nothing.
     */
    Integer progress;

    /**
     * Set by the "effect" branch of onCreate; a non-null value makes cancelFfmpeg cancel this
     * composer instead of calling the service.
     */
    Mp4Composer filterProcessor;

    /**
     * Output file of the current job: the first entry of filePaths for "splitvideo", the first
     * sticker's output path for "stickers", and the "destination" extra for "effect",
     * "nonsticker", "speed" and "reverse"; it is not assigned for "splitvideo2parts".
     */
    String videoPath;
    Uri outputUri;
    Boolean processing = false;
    public Boolean processingDone = false;
    /**
     * In onBackPressed, once progress is 100, these two choose between the continue-editing
     * dialog, going back to the picker, and going back with status "clear".
     */
    boolean clearStatus = false, fromPicker = false;

    Intent serviceIntent = null;
    FfmpegService ffmpegService;
    /**
     * True from the bindService call in onCreate until unbindFfmpegService runs, so each bind is
     * undone at most once.
     */
    Boolean serviceBound = false;

    int splitSeconds;
    long duration;
    int numOfParts;
    String inputPath;

    ArrayList<String> filePaths;

    ServiceConnection serviceConnection;

    /**
     * Stops the "effect" job through filterProcessor; every other job needs ffmpegService to have
     * been set by the service connection first.
     */
    void cancelFfmpeg() {
        if (filterProcessor != null) {
            filterProcessor.cancel();
        } else {
            ffmpegService.releaseResources();
        }
    }

    /**
     * Stops the service before unbinding; because unbindFfmpegService checks its flag, calling
     * this a second time only issues another stopService.
     */
    void stopProcessingService() {
        stopService(new Intent(this, FfmpegService.class));
        unbindFfmpegService();
    }

    public void shareVideo(String FileLocation) {
        // Authority passed to FileProvider.getUriForFile; it must match a provider declared for
        // this app, or getUriForFile throws IllegalArgumentException.
        String appId = "com.pridaren.zshot.provider";
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, appId, new File(FileLocation)));
        // lets the receiving app open the content Uri (the provider is not exported)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Video!"));
    }

    @Override
    public void onBackPressed() {
        // While a job runs, the dialog depends on processingDone: once done, ProgressCallback
        // handles the continue-editing question; otherwise StopProcessingCallback wraps the same
        // CancelProcessingClickListener that the cancel button uses.
        if (processing) {
            if (processingDone) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(ProgressBarActivity.this);
                dialog.title("VEditor");
                dialog.content("Do you want to continue editing this video?");
                dialog.callback(new ProgressCallback(this));
                dialog.positiveText("Yes");
                dialog.negativeText("No");
                dialog.show();
            } else {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(ProgressBarActivity.this);
                dialog.title("Processing");
                dialog.content("Do you want to stop the processing ?");
                dialog.callback(new StopProcessingCallback(new CancelProcessingClickListener(this)));
                dialog.positiveText("Yes");
                dialog.negativeText("No");
                dialog.show();
            }
        } else if (progress != null && !processing) {
            // Short of 100 (say 40) with nothing marked as processing, the task only moves to the
            // back; nothing is stopped or finished.
            if (progress != 100) {
                moveTaskToBack(true);
            } else if (!clearStatus && !fromPicker) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(ProgressBarActivity.this);
                dialog.title("VEditor");
                dialog.content("Do you want to continue editing this video?");
                dialog.callback(new ProgressDialogCallback(this));
                dialog.positiveText("Yes");
                dialog.negativeText("No");
                dialog.show();
            } else if (!clearStatus) {
                Intent nextintent = new Intent(ProgressBarActivity.this, VideoPickerActivity.class);
                nextintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextintent);

            } else {
                Intent nextintent = new Intent(ProgressBarActivity.this, VideoPickerActivity.class);
                nextintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nextintent.putExtra("status", "clear");
                startActivity(nextintent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        // Fills the view fields through ProgressBarActivity_ViewBinding, so every view access
        // below depends on this running first.
        ButterKnife.bind(this);
        imageViewBack.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        circularProgressBar.setMax(100);
        // The "type" extra is required; when it is missing, the equals calls below throw
        // NullPointerException.
        final String message = getIntent().getStringExtra("type");
        Intent intent;
        if (message.equals("splitvideo")) {
            inputPath = getIntent().getStringExtra("inputPath");
            // Absent extras default to one part, zero duration and zero split seconds.
            numOfParts = getIntent().getIntExtra("numOfParts", 1);
            duration = getIntent().getLongExtra("duration", 0L);
            splitSeconds = getIntent().getIntExtra("split_sec", 0);
            filePaths = getIntent().getStringArrayListExtra("filePaths");
            // filePaths must hold at least one path; the first part becomes the file shown as the
            // result.
            videoPath = filePaths.get(0);
            intent = new Intent(this, FfmpegService.class);
            intent.putExtra("type", "splitvideo");
            intent.putExtra("inputPath", inputPath);
            intent.putStringArrayListExtra("filePaths", filePaths);
            intent.putExtra("numOfParts", numOfParts);
            intent.putExtra("split_sec", splitSeconds);
            intent.putExtra("duration", duration);
            startService(intent);
        }
        else if (message.equals("splitvideo2parts")) {
            filePaths = getIntent().getStringArrayListExtra("filePaths");
            // These locals shadow the inputPath, splitSeconds and duration fields, which keep
            // their defaults in this branch; numOfParts is fixed at 2 and videoPath is not
            // assigned.
            String inputPath = getIntent().getStringExtra("inputPath");
            int splitSeconds = getIntent().getIntExtra("split_sec", 0);
            long duration = getIntent().getLongExtra("duration", 0L);
            numOfParts = 2;
            intent = new Intent(this, FfmpegService.class);
            intent.putExtra("type", "splitvideo2parts");
            intent.putExtra("inputPath", inputPath);
            intent.putStringArrayListExtra("filePaths", filePaths);
            intent.putExtra("split_sec", splitSeconds);
            intent.putExtra("duration", duration);
            startService(intent);

        } else if (message.equals("effect")) {
            // With no filter in VideoEditorApplication.tracker, only a toast is shown: nothing
            // starts and processing stays false.
            if (VideoEditorApplication.tracker == null) {
                Toast.makeText(ProgressBarActivity.this, "No Filter is applied", Toast.LENGTH_SHORT).show();
            } else {
                processing = true;
                String filteredpath = getIntent().getStringExtra("destination");
                String originalpath = getIntent().getStringExtra("path");
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(originalpath);
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                try { retriever.release(); } catch (IOException ignored) { }
                videoPath = filteredpath;
                nameTxt.setText(filteredpath);
                // Converts in this process from the original file to filteredpath, using the
                // tracker filter at normal rotation; progress arrives through ProgressListener.
                Mp4Composer composer = new Mp4Composer(originalpath, filteredpath);
                composer.rotation(Rotation.NORMAL);
                composer.filter(VideoEditorApplication.tracker);
                composer.listener(new ProgressListener(this));
                composer.start();
                // Kept so that cancelFfmpeg cancels this composer rather than calling
                // ffmpegService, which this type does not bind.
                filterProcessor = composer;
            }
            intent = null;
        }
        else if (message.equals("stickers")) {
            ArrayList<String> stickersPathList = getIntent().getStringArrayListExtra("stickersPathList");
            ArrayList<common.video.editor.lib.data.model.StickerItem> allStickers = (ArrayList<common.video.editor.lib.data.model.StickerItem>) getIntent().getSerializableExtra("allStickers");
            // The result path comes from the first sticker item, so allStickers must hold at least
            // one entry.
            videoPath = allStickers.get(0).getOutputPath();
            intent = new Intent(this, FfmpegService.class);
            intent.putExtra("type", "stickers");
            intent.putExtra("allStickers", allStickers);
            intent.putExtra("stickersPathList", stickersPathList);
            startService(intent);
        }
        else if (message.equals("nonsticker")) {
            // Read as an int extra and widened into the long field; the service receives it as a
            // String.
            duration = getIntent().getIntExtra("duration", 0);

            Log.d("durationProgress", duration + "");

            String[] finalCommand = getIntent().getStringArrayExtra("command");
            videoPath = getIntent().getStringExtra("destination");
            intent = new Intent(this, FfmpegService.class);
            intent.putExtra("duration", String.valueOf(duration));
            intent.putExtra("command", finalCommand);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("destination", videoPath);
            startService(intent);

        } else if (message.equals("speed")) {

            duration = getIntent().getIntExtra("duration", 0);
            videoPath = getIntent().getStringExtra("destination");
            // Speed defaults to 1.0f when the extra is absent.
            float speed = getIntent().getFloatExtra("speed", 1.0f);
            String originalPath = getIntent().getStringExtra("path");
            intent = new Intent(this, FfmpegService.class);
            intent.putExtra("duration", String.valueOf(duration));
            intent.putExtra("speed", speed);
            intent.putExtra("type", "speed");
            intent.putExtra("destination", videoPath);
            intent.putExtra("path", originalPath);
            startService(intent);
        } else if (message.equals("reverse")) {
            // Handed on as sent (duration is a String here); the service reads these extras.
            videoPath = getIntent().getStringExtra("destination");
            intent = new Intent(this, FfmpegService.class).putExtras(getIntent());
            startService(intent);
        } else {
            intent = null;
        }

        setClickListeners();
        // The connection is built for every type and is given the type string, but only types
        // other than "effect" bind it.
        serviceConnection = new FfmpegServiceConnection(this, message);
        if (!message.equals("effect")) {
            // serviceBound is set right after this call so that unbindFfmpegService knows to
            // unbind this connection.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    public void unbindFfmpegService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag makes repeated calls harmless.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * Called from onCreate after ButterKnife.bind because it needs the bound views; each listener
     * keeps a reference to this activity.
     */
    public void setClickListeners() {

        thumbnaill.setOnClickListener(new OpenVideoListener(this));

        imageViewBack.setOnClickListener(new EditVideoClickListener(this));

        delete.setOnClickListener(new DeleteVideoClickListener(this));

        cancel.setOnClickListener(new CancelProcessingClickListener(this));

        information.setOnClickListener(new OpenVideoPreviewListener(this));

        share.setOnClickListener(new ProgressClickListener(this));
    }

    public void saveVideoPath() {
        // Stores videoPath under key "video" in the private "path" preferences; apply writes to
        // disk asynchronously, and a null videoPath removes the key.
        SharedPreferences pref = getSharedPreferences("path", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("video", videoPath);
        editor.apply();
    }

    public static Bitmap extractThumbnail(String path) {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            // getFrameAtTime with no time argument picks a representative frame; any exception,
            // such as one from an unreadable file, yields null.
            Bitmap bitmap = media.getFrameAtTime();
            media.release();
            if (!(bitmap == null)) {
                return bitmap;
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void showVideoInfo(String path, String font) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // Duration metadata is in milliseconds and is required: Long.parseLong throws
        // NumberFormatException when it is missing.
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        File destinationAudio = new File(path);

        if (destinationAudio.exists()) {
            String durationString = formatDuration(duration);

            // Without a title tag, the detail line shows the font argument with ".mp3" appended,
            // so "theme" becomes "theme.mp3"; nameTxt gets the mm:ss length in both cases.
            if (title == null) {
                detail.setText(font + ".mp3");
                nameTxt.setText(durationString);

            } else {
                detail.setText(title);
                nameTxt.setText(durationString);
            }
            try { retriever.release(); } catch (IOException ignored) { }
        } else {
            detail.setText("Video processing failed. Please try again.");
        }
    }

    public void showVideoInfoWithDimensions(String path, String font) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Width and height come back as decimal strings and are unboxed into ints for the size
        // line.
        int videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        Log.d("width1", "width = " + videoWidth);
        Log.d("height1", "height = " + videoHeight);
        Log.d("duration1", "duration= " + this.duration);

        File destinationAudio = new File(path);
        if (destinationAudio.exists()) {
            String durationString = formatDuration(duration);
            if (title == null) {
                detail.setText(font);
                // For a 1280x720 file that runs 65 seconds, the text reads "1280 x 720", then a
                // blank line, then "01:05".
                nameTxt.setText(videoWidth + " x " +  videoHeight + "\n\n" + durationString);
            } else {
                detail.setText(title);
                nameTxt.setText(videoWidth + " x " +  videoHeight + "\n\n" + durationString);
            }
            try { retriever.release(); } catch (IOException ignored) { }
        } else {
            detail.setText("Video processing failed. Please try again.");
        }
    }

    public String formatDuration(long duration) {
        // The milliseconds are treated as an instant after the epoch, so only minutes and seconds
        // print: 65000 gives "01:05", while 3660000 (61 minutes) gives "01:00" because hours are
        // not in the pattern.
        Date myDate = new Date(duration);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // a length, not a time of day: no zone offset (+05:30 would turn 3 s into "30:03")
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String finalDate = format.format(myDate);
        Log.d("myTime", finalDate);
        return finalDate;
    }
}
