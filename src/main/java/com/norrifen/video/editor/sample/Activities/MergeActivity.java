/*
 * Collects up to five videos in a three-column grid and builds an ffmpeg argument list that
 * scales, pads and concatenates them. onCreate binds the views and adds the file path passed in
 * the "uri" extra. Later gallery picks come back through onActivityResult with request code 100
 * and go through addVideo. addVideo records each path, widens maxWidth and maxHeight, and rebuilds
 * the adapter. buildMergeCommand turns the collected items and largest dimensions into commandArgs
 * and outputFile.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norrifen.video.editor.sample.Adapters.RecyclerListAdapter;
import com.pridaren.zshot.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lib.video.editor.common.core.model.VideoItem;
import videoutils.ImageCache;
import lib.video.editor.common.core.util.drag.ItemTouchCallback;
import lib.video.editor.common.core.util.drag.OnStartDragListener;

public class MergeActivity extends AppCompatActivity implements OnStartDragListener {

    RecyclerView recyclerView;
    ImageView imageViewBlur;
    ImageView save;
    ImageView addvideo;
    ImageView back;
    Uri videoUri;
    /**
     * Set by buildMergeCommand, and left unchanged when that method shows the one-video or
     * over-five toast instead.
     */
    String[] commandArgs;
    /**
     * File paths in the order they were added. Their count drives the limits and the number of
     * filter chains.
     */
    ArrayList<String> videoPaths;
    /**
     * Entries shown by the adapter. buildMergeCommand takes its ffmpeg inputs in this list's
     * order.
     */
    ArrayList<VideoItem> items = new ArrayList<>();
    VideoItem currentItem;
    RecyclerListAdapter adapter;
    /**
     * These are kept as strings because they are pasted straight into the filter text. The "0"
     * start lets the first video with any positive size win the comparison in readVideoDimensions.
     */
    String maxWidth = "0";
    String maxHeight = "0";
    /**
     * Sum of whole seconds. Each video is truncated separately, so 4999 ms adds 4.
     */
    int totalDuration = 0;
    /**
     * Gets one "WxH" entry per duration lookup, as a side effect.
     */
    ArrayList<String> resolutions = new ArrayList<>();
    String sourcePath = "";
    /**
     * Stays true until the first gallery result. addVideo uses it to treat the initial video as a
     * plain file path instead of a content Uri.
     */
    Boolean isFirstPick = true;
    String outputName;
    File outputFile;
    private ItemTouchHelper touchHelper;

    private void loadInitialVideo() {
        // The "uri" extra holds a file path, not a Uri string. A missing extra makes new
        // File(null) throw.
        String initialPath = getIntent().getStringExtra("uri");
        videoUri = Uri.fromFile(new File(initialPath));
        // sourcePath must be set before addVideo, because the isFirstPick branch reads it.
        sourcePath = initialPath;
        totalDuration = getDurationSecondsFromPath(sourcePath);
        addVideo(videoUri);
    }

    private void loadBlurBackground() {
        // Shows whatever bitmap ImageCache holds. If it holds none, the view keeps its current
        // image.
        Bitmap cachedBitmap = ImageCache.getInstance().getBitmap();
        if (cachedBitmap != null) {
            imageViewBlur.setImageBitmap(cachedBitmap);
        }
    }

    private void bindClickListeners() {
        back.setOnClickListener(new MergeBackClickListener(this));
        addvideo.setOnClickListener(new MergeClickListener(this));
        save.setOnClickListener(new MergeRenameClickListener(this));
    }

    final void pickVideo() {
        try {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            String[] mimeTypes = {"video/mp4", "video/3gp"};
            // Asks the picker to offer only mp4 and 3gp files.
            gallery.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // Request code 100 is the value onActivityResult matches to accept the result.
            startActivityForResult(gallery, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the duration and frame size of a content Uri, appends "WxH" to resolutions and returns
     * whole seconds: for example, 65400 ms gives 65. Any failure, including missing metadata that
     * makes valueOf or parseInt throw, is rethrown unchecked through sneakyThrow.
     */
    public int getDurationSeconds(Uri uri) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this, uri);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            resolutions.add(width + "x" + height);
            int timeInMillisec = Integer.parseInt(time);
            mediaMetadataRetriever.release();
            return timeInMillisec / 1000;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same as getDurationSeconds, but it opens the source by absolute file path. loadInitialVideo
     * uses it for the video passed in the intent.
     */
    public int getDurationSecondsFromPath(String videoPath) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(new File(videoPath).getAbsoluteFile().getPath());
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            resolutions.add(width + "x" + height);
            int timeInMillisec = Integer.parseInt(time);
            mediaMetadataRetriever.release();
            return timeInMillisec / 1000;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Keeps in maxWidth and maxHeight the largest width and height of the videos read so far.
     */
    public void readVideoDimensions(String videoPath) {
        MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
        mRetriever.setDataSource(videoPath);

        // Both metadata values are parsed on every call. Example: with maxWidth "1280", a
        // 1920-wide video sets it to "1920", while a 640-wide one leaves it as is.
        if (Integer.parseInt(maxWidth) < Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))) {
            maxWidth = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        }

        if (Integer.parseInt(maxHeight) < Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))) {
            maxHeight = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        }
        try { mRetriever.release(); } catch (IOException ignored) { }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // From here on, addVideo resolves paths through the content resolver instead of
                // sourcePath.
                isFirstPick = false;
                videoUri = data.getData();
                // The size is checked before adding, and the initial video counts. Sizes 0 to 4
                // accept the pick, so at most five videos are kept, and 5 shows the toast.
                if (videoPaths.size() < 5) {
                    // The duration is read before addVideo, so if the lookup throws, nothing is
                    // added.
                    totalDuration += getDurationSeconds(videoUri);
                    addVideo(videoUri);
                } else {
                    Toast.makeText(getApplicationContext(), "You can only merge 5 videos in free version", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        // Binding must happen before anything below touches recyclerView or the buttons.
        ButterKnife.bind(this);

        // videoPaths must exist before loadInitialVideo calls addVideo.
        videoPaths = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        loadBlurBackground();
        loadInitialVideo();
        bindClickListeners();
    }

    /**
     * For each of N inputs, builds a chain that shrinks the video to fit maxWidth x maxHeight
     * while keeping its aspect ratio, sets square pixels and pads it centered, labeled [vi]. It
     * then appends the [vi][i:a] pairs that concat consumes. Example at 1280x720 with two inputs:
     * the first chain is
     * "[0:v]scale=1280:720:force_original_aspect_ratio=decrease,setsar=1,pad=1280:720:(ow-iw)/2:(oh-ih)/2[v0];"
     * and the tail is "[v0][0:a][v1][1:a]". Each [i:a] expects that input to have an audio stream.
     */
    public String buildScaleFilter() {
        String scaleFilters = "";
        for (int i = 0; i < videoPaths.size(); i++) {
            scaleFilters += "[" + i + ":v]scale=" + maxWidth + ":" + maxHeight + ":force_original_aspect_ratio=decrease,setsar=1,pad=" + maxWidth + ":" + maxHeight + ":(ow-iw)/2:(oh-ih)/2[v" + i + "];";
        }
        for (int i = 0; i < videoPaths.size(); i++) {
            scaleFilters += "[v" + i + "][" + i + ":a]";
        }
        return scaleFilters;
    }

    /**
     * Output goes to VEditor on external storage as outputName, or "merged_video", plus ".mp4".
     * outputFile is set even when a toast rejects the video count.
     */
    void buildMergeCommand(int width, int height) {
        File downdir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!downdir.exists()) {
            downdir.mkdir();
        }

        // default output name
        if (outputName == null) {
            outputName = "merged_video";
        }
        outputFile = new File(downdir, outputName + ".mp4");

        String scaleFilters = buildScaleFilter();
        if (videoPaths.size() == 1) {
            Toast.makeText(MergeActivity.this, "Please upload a second video", Toast.LENGTH_SHORT).show();
        } else if (videoPaths.size() > 5) {
            Toast.makeText(MergeActivity.this, "You can merge only 5 videos in free version.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<String> cmdList = new ArrayList<>();
            cmdList.add("ffmpeg");
            cmdList.add("-y");

            // Inputs follow the order of items, so index i in the filter refers to the i-th grid
            // entry.
            for (int i = 0; i < items.size(); i++) {
                cmdList.add("-i");
                cmdList.add(items.get(i).getPath());
            }
            cmdList.add("-filter_complex");
            // For example, three items give "... concat=n=3:v=1:a=1", which joins three video and
            // audio pairs into one stream of each.
            cmdList.add(scaleFilters + " concat=n=" + items.size() + ":v=1:a=1");
            // Audio is written at a 48000 bit/s bitrate, in stereo, at 22050 Hz. -s then rescales
            // the joined video to width x height, and libx264 with ultrafast favours encoding
            // speed over file size.
            cmdList.add("-ab");
            cmdList.add("48000");
            cmdList.add("-ac");
            cmdList.add("2");
            cmdList.add("-ar");
            cmdList.add("22050");
            cmdList.add("-s");
            cmdList.add(width + "x" + height);
            cmdList.add("-vcodec");
            cmdList.add("libx264");
            cmdList.add("-preset");
            cmdList.add("ultrafast");
            cmdList.add(outputFile.getAbsolutePath());

            // The array starts with "ffmpeg" itself, followed by the arguments in the order they
            // were added.
            commandArgs = cmdList.toArray(new String[0]);
        }
    }

    /**
     * Looks up the DATA (file path) column for a content Uri. It throws if the query returns null,
     * lacks the column or has no rows, and the cursor is closed in every case.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Adds one grid entry. It records the file path, widens the maximum dimensions, makes a micro
     * thumbnail and stores the uri, thumbnail and path in a new VideoItem. The first call uses
     * sourcePath directly, and later calls resolve the content Uri. The adapter and
     * ItemTouchHelper are recreated on each add.
     */
    public void addVideo(Uri uri) {
        Bitmap thumb = null;
        if (isFirstPick) {
            videoPaths.add(sourcePath);
            readVideoDimensions(sourcePath);
            thumb = ThumbnailUtils.createVideoThumbnail(sourcePath, MediaStore.Video.Thumbnails.MICRO_KIND);
            currentItem = new VideoItem();
            currentItem.setUri(uri.toString());
            currentItem.setThumbnail(thumb);
            String path = sourcePath;
            currentItem.setPath(path);
        } else {
            videoPaths.add(getRealPathFromUri(this, uri));
            readVideoDimensions(getRealPathFromUri(this, uri));
            String[] filePath = {MediaStore.Video.Media.DATA};
            // A second DATA query gives the path used only for the thumbnail.
            Cursor c = getContentResolver().query(uri, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String videoPath = c.getString(columnIndex);
            c.close();
            thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
            currentItem = new VideoItem();
            currentItem.setUri(uri.toString());
            currentItem.setThumbnail(thumb);
            currentItem.setPath(getRealPathFromUri(this, uri));
        }

        items.add(currentItem);
        adapter = new RecyclerListAdapter(this, this, items);
        recyclerView.setAdapter(adapter);

        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Reached through the OnStartDragListener passed to RecyclerListAdapter. touchHelper is the
     * one created by the latest addVideo.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    /**
     * Offers Play and Delete for the item at position. VideoItemMenuListener receives the labels,
     * item, list and position, so it can act on the chosen index.
     */
    public void showItemDialog(final ArrayList<VideoItem> items, final int position) {
        final CharSequence[] itemlabels = {"Play", "Delete"};
        final VideoItem currentItem = items.get(position);
        androidx.appcompat.app.AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select an option");
        dialog.setItems(itemlabels, new VideoItemMenuListener(this, itemlabels, currentItem, items, position));
        dialog.create().show();
    }

    // MediaMetadataRetriever.release() declares IOException; rethrow it unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
