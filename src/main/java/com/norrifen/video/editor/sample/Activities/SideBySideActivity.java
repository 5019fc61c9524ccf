/*
 * Builds the ffmpeg arguments that place two videos side by side, with each audio track at its own
 * volume. The first video's file path comes from the intent. More clips come from the gallery
 * picker, and each one is appended to paths, which are the ffmpeg inputs in order, and to clips,
 * which feed a two-column grid through SideBySideAdapter. firstLoad tells addClip whether it is
 * handling the intent's clip or a picked one. mergeVideos reads both volumes from the
 * VolumeSettings singleton, which onCreate resets to 1.0.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norrifen.video.editor.sample.Adapters.SideBySideAdapter;
import com.pridaren.zshot.R;
import com.videoeditor.library.core.media.model.AudioChannels;
import com.videoeditor.library.core.media.model.VideoClip;
import com.videoeditor.library.core.media.model.VolumeSettings;
import videoutils.ImageCache;
import com.videoeditor.library.core.media.util.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SideBySideActivity extends AppCompatActivity {

    RecyclerView recyclerview;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Each addClip appends here and installs a new adapter over this list.
     */
    ArrayList<VideoClip> clips = new ArrayList<>();
    ImageView save;
    ImageView back;
    ImageView bgblur;
    ImageView addvideo;

    SideBySideAdapter adapter;

    /**
     * firstDuration is whole seconds from getVideoDuration. secondDuration comes from
     * VideoUtils.getDuration.
     */
    int firstDuration = 0;
    int secondDuration = 0;

    String firstPath = "";
    Uri firstUri;
    Uri secondUri;

    /**
     * Input file paths in "-i" order. Index 0 is the intent's path, so it becomes ffmpeg input 0.
     * Created in onCreate before readIntentUri adds to it.
     */
    ArrayList<String> paths;
    String outputPath;
    String outputDir;
    String[] ffmpegArgs;
    /**
     * True until the first RESULT_OK result. After that, addClip resolves paths from content URIs.
     */
    Boolean firstLoad = true;


    /**
     * Request code 100 is the one onActivityResult acts on. Any exception from starting the picker
     * is printed and nothing else happens.
     */
    final void pickVideo() {

        Intent pickVideo;
        try {

            pickVideo = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(pickVideo, 100);

        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    /**
     * Writes to VEditor/<name>.mp4. A 0.1 s colour canvas is scaled to input 0, then to width
     * (first width + second width) and height max(first height, second height). Input 0 is
     * overlaid at the left and input 1 at the right edge. For example, 1280x720 beside 640x480
     * gives a 1920x720 canvas. [0:1] and [1:1] take stream index 1 of each input as its audio.
     * These are scaled by the two volumes, mixed over the longer length and then doubled.
     */
    final void mergeVideos(String name) {


        AudioChannels audioChannels = new AudioChannels();

        VolumeSettings vol = VolumeSettings.getInstance();
        // Read at merge time, so any change made to the singleton before saving is used.
        float f = vol.getFirstVolume();
        float s = vol.getSecondVolume();

        Log.d("volume_first", "1st volume = " + f + " \nVolume 2nd: " + s);


        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!folder.exists())
            folder.mkdir();
        outputDir = folder.getAbsolutePath();

        File outputMedia = new File(folder, name + ".mp4");

        outputPath = outputMedia.getAbsolutePath();

        List<String> commands = buildFfmpegBaseArgs();
        commands.add("-filter_complex");

        // Only the first input's size goes into the filter. The second input's size enters through
        // iw/ih of scale2ref.
        ArrayList<String> dimensions = getVideoDimensions(Uri.fromFile(new File(paths.get(0))));

        commands.add("color=d=0.1[c]; [c][0]scale2ref[c][v1];[c][1]scale2ref=w=(" + dimensions.get(0) + "+iw):h='max(" + dimensions.get(1) + ",ih)'[c][v2]; [c][v1]overlay=0:0[ol-vid1];[ol-vid1][v2]overlay=W-w:0,setsar=1; [0:1]volume=" + f + "[a1]; [1:1]volume=" + s + "[a2]; [a1][a2]amix=inputs=2:duration=longest:dropout_transition=1[aa],[aa]volume=2[ol-vid1]");

        commands.add("-map");
        commands.add("[ol-vid1]");
        commands.add("-preset");
        commands.add("ultrafast");
        commands.add(outputMedia.getAbsolutePath());
        // Copies the list into the array in the same order.
        ffmpegArgs = new String[commands.size()];
        for (int i = 0; i < commands.size(); i++) {
            ffmpegArgs[i] = commands.get(i);
        }


    }

    /**
     * The "uri" extra holds a plain file path here, not a content URI. Uri.fromFile wraps it for
     * addClip.
     */
    private void readIntentUri() {

        String path = getIntent().getStringExtra("uri");
        firstPath = path;
        paths.add(path);
        firstDuration = getVideoDuration(path);
        firstUri = Uri.fromFile(new File(path));

    }

    private void setBlurBackground() {

        Bitmap imgBlurred = ImageCache.getInstance().getBitmap();
        if (imgBlurred != null)
            bgblur.setImageBitmap(imgBlurred);

    }

    private void setClickListeners() {
        back.setOnClickListener(new SideBySideClickListener(this));
        addvideo.setOnClickListener(new SideBySideAddVideoClickListener(this));
        save.setOnClickListener(new RenameDialogClickListener(this));
    }

    /**
     * Two columns, so a pair of clips sits on one row.
     */
    private void setupRecyclerView() {

        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);

    }

    /**
     * Returns whole seconds by integer division of the duration in milliseconds, for example 12345
     * ms gives 12. parseInt and valueOf throw when a metadata value is missing.
     */
    public int getVideoDuration(String path) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(new File(path).getAbsoluteFile().getPath());
        String sec = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        Integer width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        Integer height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        int millSecond = Integer.parseInt(sec);

        try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }

        return millSecond / 1000;
    }

    /**
     * Any RESULT_OK turns firstLoad off, but only request 100 adds the picked clip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            firstLoad = false;

            if (requestCode == 100) {
                secondUri = data.getData();
                secondDuration = VideoUtils.getDuration(
                        this, secondUri);
                addClip(secondUri);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);

        ButterKnife.bind(this);

        // Must exist before readIntentUri, which adds the first path.
        paths = new ArrayList<>();
        // A new screen starts both clips at full volume, as their bars show.
        VolumeSettings.getInstance().setFirstVolume(1.0f);
        VolumeSettings.getInstance().setSecondVolume(1.0f);

        setupRecyclerView();
        readIntentUri();
        // firstLoad is still true, so the thumbnail is taken from firstPath.
        addClip(firstUri);
        setBlurBackground();
        setClickListeners();

    }

    /**
     * Lists every path as an input. For two paths this gives {"ffmpeg","-y","-i",p0,"-i",p1}, and
     * mergeVideos appends the filter and output.
     */
    public List<String> buildFfmpegBaseArgs() {

        List<String> commandList = new ArrayList<>();
        commandList.add("ffmpeg");
        commandList.add("-y");

        for (int i = 0; i < paths.size(); i++) {
            commandList.add("-i");
            commandList.add(paths.get(i));
        }

        return commandList;

    }


    /**
     * Returns {width, height} as strings, for example {"1280","720"}.
     */
    public ArrayList<String> getVideoDimensions(Uri uri) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(this, uri);
        Integer width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        Integer height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try { mediaMetadataRetriever.release(); } catch (IOException ignored) { }
        ArrayList<String> array = new ArrayList<>();
        array.add(width + "");
        array.add(height + "");


        return array;
    }

    /**
     * With firstLoad set, the thumbnail comes from firstPath and paths is left as it is. Otherwise
     * the URI's path is appended to paths, and the MediaStore DATA column gives the file for the
     * thumbnail. Every clip starts at volume 1.0.
     */
    public void addClip(Uri uri) {

        String cols[];
        VideoClip clip;
        if (firstLoad) {
            cols = new String[]{
                    MediaStore.Video.Media.DATA
            };
            Bitmap t = ThumbnailUtils.createVideoThumbnail(firstPath, MediaStore.Images.Thumbnails.MICRO_KIND);
            clip = new VideoClip();
            clip.setUri(uri);
            clip.setThumbnail(t);
            clip.setVolume(1.0f);
        } else {

            // This makes the picked video the next ffmpeg input, index 1 after the intent's clip.
            paths.add(VideoUtils.getPath(this,uri));


            cols = new String[]{
                    MediaStore.Video.Media.DATA
            };

            // Reads the first row's DATA column, which holds the file path of the picked video.
            Cursor cursor = getContentResolver().query(uri, cols, null, null, null);
            cursor.moveToFirst();
            int pathIndex = cursor.getColumnIndex(cols[0]);
            String videoPath = cursor.getString(pathIndex);
            cursor.close();
            Bitmap t = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
            clip = new VideoClip();
            clip.setUri(uri);
            clip.setThumbnail(t);
            clip.setVolume(1.0f);
        }
        clips.add(clip);

        // A fresh adapter over the same list is set after every addition.
        adapter =  new SideBySideAdapter(this, clips);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Offers Play and Delete for the clip at section. The listener receives the items, that clip,
     * the whole list and the position.
     */
    public void showClipOptions(ArrayList<VideoClip> clip, int section) {

        CharSequence[] items = new CharSequence[]{"Play", "Delete"};

        VideoClip currentClip = clip.get(section);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select an option");
        alertDialog.setItems(items, new SideBySideItemDialogListener(this,items,currentClip,clip,section));

        alertDialog.create().show();

    }

}
