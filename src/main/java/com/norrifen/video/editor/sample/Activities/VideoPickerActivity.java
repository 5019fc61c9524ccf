/*
 * Hosts the home screen of a video editor: the user picks an mp4 from the gallery or records one,
 * it is previewed in an ExoPlayer view, and tool cards open other editing screens for it. The
 * chosen file's path is kept in the "path" preferences under "video", and most screens are
 * launched with that saved path rather than with the URI. Each tool goes through handleOption,
 * which either asks for storage and camera permissions or runs the action. When permissions are
 * asked for, onRequestPermissionsResult repeats that action. The player is released in onPause and
 * before other screens open, and onResume rebuilds it through resumePlayback.
 */
package com.norrifen.video.editor.sample.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdView;
import com.pridaren.zshot.R;

import videoutils.ImageCache;
import videoutils.RequestCodes;
import videoutils.VideoThumbnails;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import imageblur.ImageBlur;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPickerActivity extends AppCompatActivity {

    /**
     * Created in initPlayer and again in each resumePlayback that prepares, and released in
     * onPause and before most screens start. Branches that call release() expect it to be
     * non-null, so onCreate must create it before any card can be tapped.
     */
    SimpleExoPlayer videoPlayer;
    /**
     * Content URI of the video being previewed. It is set by a gallery or camera result or by a
     * "savedraft" intent, and a null value stops onResume from building a player.
     */
    Uri selectedVideoUri;
    /**
     * Chooses the crop source in onRequestPermissionsResult: the saved path when true, otherwise
     * the path read from selectedVideoUri.
     */
    Boolean isFromSavedDraft = false;
    /**
     * Item order is the order the join dialog lists, and the selected index goes to its
     * single-choice callback.
     */
    String[] joinOptions = {"Side By Side Joining", "End to End Joining"};
    String[] splitOptions = {"Trim Video", "Split into Parts", "Reverse Video"};
    /**
     * Filled only by readVideoSize, from the first frame's bitmap, and left unchanged when that
     * read fails.
     */
    int videoWidth, videoHeight;

    @BindView(R.id.linearLayoutPickVideo)
    LinearLayout linearLayoutPickGallery;

    @BindView(R.id.linearLayoutTakeVideo)
    LinearLayout linearLayoutCaptureCamera;

    @BindView(R.id.linearLayoutRecentVideo)
    LinearLayout linearLayoutRecent;

    @BindView(R.id.cardViewItemsLayout)
    LinearLayout linearLayoutCardViewItems;

    @BindView(R.id.captureNewVideo)
    ImageView captureNewVideo;

    @BindView(R.id.imgViewBlurred)
    ImageView imageViewBlurredImg;

    @BindView(R.id.imageView1)
    CircleImageView recentImgView;

    @BindView(R.id.imageView123)
    ImageView imageViewLogo;

    @BindView(R.id.trimvideo_card)
    CardView trimVideoCard;

    @BindView(R.id.cropvideo_card)
    CardView cropVideoCard;

    @BindView(R.id.addaudio_card)
    CardView addAudioCard;

    @BindView(R.id.speed_card)
    CardView speedCard;

    @BindView(R.id.effect_card)
    CardView effectCard;

    @BindView(R.id.split_card)
    CardView splitCard;

    @BindView(R.id.stickers_card)
    CardView stickersCard;

    @BindView(R.id.convert_card)
    CardView convertCard;

    @BindView(R.id.gallery_card)
    CardView galleryCard;

    @BindView(R.id.exoPlayerView)
    PlayerView simpleExoPlayerView;

    @BindView(R.id.addvideo_card)
    CardView addVideoCard;

    @BindView(R.id.layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.progressBarVideoPicker)
    ProgressBar progressBar;

    @BindView(R.id.adViewMain)
    AdView adView;

    @BindView(R.id.blurView)
    BlurView blurView;

    /**
     * Set in onActivityResult so that the resumePlayback call there only clears it. The onResume
     * that follows then builds the player once, instead of preparing it twice.
     */
    boolean pendingPlayback = false;

    /**
     * Sets up the screen from the launching intent's "status" extra. With "savedraft", it previews
     * the passed "uri" and reuses the blurred bitmap from the shared ImageCache. With "clear", it
     * shows the picker layout and blurs it. Any other status changes nothing, and no status at all
     * just applies the blur. It runs after ButterKnife.bind, because every view field is touched
     * here.
     */
    private void restoreState() {
        Intent intent = getIntent();
        if (intent.hasExtra("status")) {
            String s = intent.getStringExtra("status");

            if (s.equals("savedraft")) {
                selectedVideoUri = Uri.parse(intent.getStringExtra("uri"));
                coordinatorLayout.setVisibility(View.GONE);
                blurView.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                simpleExoPlayerView.setVisibility(View.VISIBLE);

                Bitmap imageCache = ImageCache.getInstance().getBitmap();
                if (imageCache != null) {
                    imageViewBlurredImg.setImageBitmap(imageCache);
                }

            } else if (s.equals("clear")) {
                coordinatorLayout.setVisibility(View.VISIBLE);
                blurView.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                simpleExoPlayerView.setVisibility(View.GONE);

                applyBlur();
            }
        } else {
            applyBlur();
        }
    }

    /**
     * The cards layout is made non-clickable here and again after each prepare.
     */
    private void initPlayer() {
        linearLayoutCardViewItems.setClickable(false);
        videoPlayer = ExoPlayerFactory.newSimpleInstance(this);
    }

    private void captureVideo() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The result returns to onActivityResult under 700, the same branch as a gallery pick.
        startActivityForResult(videoIntent, 700);
    }

    private void showJoinDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Select");
        builder.items(joinOptions);
        // Preselects index DialogInterface.BUTTON_POSITIVE, and the listener receives this
        // activity and handles the chosen join option.
        builder.itemsCallbackSingleChoice(DialogInterface.BUTTON_POSITIVE, new VideoPickerSideBySideMergeListener(this));
        builder.positiveText("Choose");
        builder.titleColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        builder.backgroundColor(getApplicationContext().getResources().getColor(R.color.progressscreen));
        builder.show();
    }

    private void showSplitDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Select");
        builder.items(splitOptions);
        // Same single-choice dialog as showJoinDialog, but over the trim, split and reverse
        // options.
        builder.itemsCallbackSingleChoice(DialogInterface.BUTTON_POSITIVE, new VideoPickerTrimSplitListener(this));
        builder.positiveText("Choose");
        builder.titleColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        builder.backgroundColor(getApplicationContext().getResources().getColor(R.color.progressscreen));
        builder.show();
    }

    /**
     * Opens the media picker for videos, with results under 1400. If no app handles ACTION_PICK,
     * it shows a toast and falls back to a generic ACTION_GET_CONTENT chooser limited to
     * video/mp4, which also reports under 1400.
     */
    private void pickFromGallery() {
        // launch the video gallery
        final String[] extraMimeType = {"video/mp4"};
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // This line specifies the additional file types allowed to display
            intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeType);
            startActivityForResult(intent, 1400);
        } catch (ActivityNotFoundException err) {
            err.printStackTrace();
            Toast.makeText(getApplicationContext(), "Default gallery is not found", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setType("video/mp4");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1400);
        }
    }

    final void preparePlayer() {
        try {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "VEditor"));

            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            ProgressiveMediaSource videoSource = mediaSourceFactory.createMediaSource(selectedVideoUri);
            simpleExoPlayerView.setPlayer(videoPlayer);
            simpleExoPlayerView.destroyDrawingCache();

            //Prepare the player with the source.
            videoPlayer.prepare(videoSource);
            videoPlayer.setPlayWhenReady(false);

            linearLayoutCardViewItems.setClickable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The thumbnail comes from the last saved path, so a video picked in an earlier session still
     * shows here. If nothing is saved or no frame can be read, the view keeps its layout image.
     */
    private void loadRecentThumbnail() {
        Bitmap scaled = loadScaledThumbnail();
        if (scaled != null) {
            recentImgView.setImageBitmap(scaled);
        }
    }

    /**
     * Measures the video from a decoded frame rather than from metadata keys. The dimensions are
     * those of the bitmap getFrameAtTime returns. A bad path, or a null frame (which makes
     * getWidth throw), lands in the RuntimeException catch and leaves the sizes as they were.
     */
    final void readVideoSize(String currentVideoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = new File(currentVideoPath);
            retriever.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = retriever.getFrameAtTime();
            // Newer platform versions declare release() as throwing IOException, so it must be
            // caught even though the failure is ignored.
            try { retriever.release(); } catch (IOException ignored) { }
            videoWidth = bitmap.getWidth();
            videoHeight = bitmap.getHeight();
        } catch (RuntimeException ex) {
            Log.e("MediaMetadataRetriever", "- Failed to rotate the video");
        }
    }

    /**
     * Gathers whichever of write, read and camera permissions are missing. The requestCode doubles
     * as the permission request code, so onRequestPermissionsResult can finish the same action.
     * Code 0, used by onCreate, is mapped to 100. When nothing is missing, the action runs at
     * once. For pickGallery and capture the picker is launched in both cases, without a permission
     * request.
     */
    final void handleOption(int requestCode) {
        // permissions this app needs
        int permissionCheckWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        listPermissionsNeeded.clear();
        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCheckRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        String[] statements;
        if (!listPermissionsNeeded.isEmpty()) {
            // Only a non-empty list becomes an array, so the null branch below means every
            // permission is granted and the else-if chain runs the action directly.
            statements = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
        } else {
            statements = null;
        }
        if (statements != null && statements.length > 0) {
            // Code to execute if array has items


            if (requestCode == 0) {
                ActivityCompat.requestPermissions(this, statements, 100);
            } else if (requestCode == RequestCodes.splitDialog) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.splitDialog);
            } else if (requestCode == RequestCodes.bgMusic) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.bgMusic);
            } else if (requestCode == RequestCodes.crop) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.crop);
            } else if (requestCode == RequestCodes.joinDialog) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.joinDialog);
            } else if (requestCode == RequestCodes.speed) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.speed);
            } else if (requestCode == RequestCodes.split) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.split);
            } else if (requestCode == RequestCodes.stickers) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.stickers);
            } else if (requestCode == RequestCodes.convert) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.convert);
            } else if (requestCode == RequestCodes.gallery) {
                ActivityCompat.requestPermissions(this, statements, RequestCodes.gallery);
            } else if (requestCode == RequestCodes.pickGallery) {
                pickFromGallery();
            } else if (requestCode == RequestCodes.capture) {
                captureVideo();
            }
        } else if (requestCode == RequestCodes.splitDialog) {
            showSplitDialog();
        } else if (requestCode == RequestCodes.bgMusic) {
            // The preview player is released before another screen takes the video, and onResume
            // builds a new one when the user returns.
            videoPlayer.release();
            Intent intent = new Intent(VideoPickerActivity.this, BgMusicActivity.class);
            intent.putExtra("uri", getSavedVideoPath());
            intent.putExtra("fromHomeScreen", true);
            startActivity(intent);
        } else if (requestCode == RequestCodes.crop) {
            videoPlayer.release();
            // Crop output goes to a VEditor folder at the top of external storage. mkdir creates
            // only that one level, which is enough because the storage root already exists.
            File folder = new File(Environment.getExternalStorageDirectory() +
                    "/VEditor");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The name uses whole seconds, so at 1700000000123 ms the file is
            // croppedvid1700000000.mp4, and two crops started within the same second get the same
            // name.
            String currentTimeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            File croppedFile = new File(folder, "croppedvid" + currentTimeStamp + ".mp4");

            Intent intent = CropActivityNew.createIntent(VideoPickerActivity.this, isFromSavedDraft ? getSavedVideoPath() : getSavedVideoPath(), croppedFile.getAbsolutePath());
            // The crop screen's result comes back under 3400, which onActivityResult does not
            // treat as a pick.
            startActivityForResult(intent, 3400);
        } else if (requestCode == RequestCodes.joinDialog) {
            showJoinDialog();
        } else if (requestCode == RequestCodes.speed) {
            videoPlayer.release();
            Intent intent = new Intent(this, SpeedActivity.class);
            intent.putExtra("uri", getSavedVideoPath());
            startActivity(intent);
        } else if (requestCode == RequestCodes.split) {
            startSplitActivity();
        } else if (requestCode == RequestCodes.stickers) {
            videoPlayer.release();
            Intent intent = new Intent(this, StickersActivity.class);

            if (VideoEditorApplication.isEnabled) {
                intent.putExtra("uri", getSavedVideoPath());
            } else {
                intent.putExtra("uri", getSavedVideoPath());
            }
            startActivity(intent);
        } else if (requestCode == RequestCodes.convert) {
            videoPlayer.release();
            Intent converterIntent = new Intent(VideoPickerActivity.this, ConversionActivity.class);
            converterIntent.putExtra("uri", getSavedVideoPath());
            startActivity(converterIntent);
        } else if (requestCode == RequestCodes.gallery) {
            videoPlayer.release();
            Intent intent = new Intent(VideoPickerActivity.this, GalleryActivity.class);
            // The flag starts the gallery screen in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (requestCode == RequestCodes.pickGallery) {
            pickFromGallery();
        } else if (requestCode == RequestCodes.capture) {
            captureVideo();
        }
    }

    /**
     * Sets the BlurView to blur the content root behind it with radius 10, redrawing over the
     * window background each frame. It is set up both on a plain launch and on "clear".
     */
    private void applyBlur() {
        float radius = 10f;

        View decorView = getWindow().getDecorView();
        // Blur the window content behind blurView
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * Stores the path in the "path" preferences under "video". apply() writes in the background,
     * but getSavedVideoPath in the same process sees the new value at once.
     */
    public void saveVideoPath(String path) {
        SharedPreferences sharedPref = getSharedPreferences("path", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit().putString("video", path);
        editor.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Needs a content URI whose provider has a _data column; see getPathFromUri. A row
                // without a path is refused like any other format.
                String path = getPathFromUri(this, data.getData());
                // FilenameUtils.getExtension returns null for a null path, so a row without a
                // _data value fails this check and gets the toast, just like a non-mp4 file.
                if ("mp4".equals(org.apache.commons.io.FilenameUtils.getExtension(path))) {

                    // Only gallery (1400) and camera (700) results reach here, so any other
                    // request code that returns an mp4 is ignored.
                    if (requestCode == 1400 || requestCode == 700) {
                        VideoEditorApplication.isEnabled = false;
                        // The current preview is paused and the spinner shown while the new pick
                        // is set up.
                        if (videoPlayer.getPlayWhenReady()) {
                            videoPlayer.setPlayWhenReady(false);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        pendingPlayback = true;

                        selectedVideoUri = data.getData();

                        coordinatorLayout.setVisibility(View.GONE);
                        blurView.setVisibility(View.GONE);
                        imageViewLogo.setVisibility(View.GONE);
                        simpleExoPlayerView.setVisibility(View.VISIBLE);

                        // Saved before the thumbnail work, so the path the tool screens read
                        // matches the new pick.
                        saveVideoPath(path);

                        Bitmap bitmap = VideoThumbnails.getThumbnail(this, selectedVideoUri);

                        ImageCache imageCache = ImageCache.getInstance();

                        if (bitmap != null) {
                            // The thumbnail is blurred off the main thread at radius 90 into the
                            // backdrop view. The callback gets the shared ImageCache, whose bitmap
                            // restoreState reads when the activity is reopened as a saved draft.
                            ImageBlur.Builder circle = ImageBlur.with(this);
                            circle.radius(90);
                            circle.async(new BlurredBitmapCallback(this, imageCache));
                            circle.from(bitmap).into(imageViewBlurredImg);
                        }

                        // pendingPlayback is true here, so this call only clears it, and onResume,
                        // which runs after this result, prepares the player.
                        resumePlayback();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "File format is not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once. The dialog cannot be cancelled, so the user must tap Yes
        // or No, and both listeners receive this activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new VideoPickerFinishClickListener(this))
                .setNegativeButton("No", new VideoPickerCancelClickListener(this));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        ButterKnife.bind(this);

        // Order matters: the player must exist before the permission check and listeners, and
        // restoreState needs the bound views and may set selectedVideoUri for onResume.
        initPlayer();

        loadRecentThumbnail();

        handleOption(0);

        restoreState();

        setClickListeners();
    }

    @Override
    protected void onPause() {
        // The player is released whenever the activity leaves the foreground. The field keeps
        // pointing at the released instance until resumePlayback replaces it.
        if (videoPlayer != null) {
            simpleExoPlayerView.destroyDrawingCache();
            videoPlayer.release();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request comes back with no results: nothing was granted or refused
        if (grantResults.length == 0) {
            return;
        }
        // Each branch looks only at grantResults[0], the first permission that was missing, in the
        // order write, read, camera. If write was granted but camera was refused, the action still
        // proceeds.
        if (requestCode == 800) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.splitDialog) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSplitDialog();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.bgMusic) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                Intent intent = new Intent(VideoPickerActivity.this, BgMusicActivity.class);
                intent.putExtra("uri", getSavedVideoPath());
                intent.putExtra("fromHomeScreen", true);
                startActivity(intent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.crop) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                File folder = new File(Environment.getExternalStorageDirectory() +
                        "/VEditor");
                if (!folder.exists()) {
                    folder.mkdir();
                }
                String currentTimeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                File croppedFile = new File(folder, "croppedvid" + currentTimeStamp + ".mp4");
                // Unlike handleOption, the non-draft case reads the path from selectedVideoUri
                // through getPathFromUri, so that URI must be set when crop is tapped.
                Intent intent = CropActivityNew.createIntent(VideoPickerActivity.this, isFromSavedDraft ? getSavedVideoPath() : getPathFromUri(getApplicationContext(), selectedVideoUri), croppedFile.getAbsolutePath());
                startActivityForResult(intent, 3400);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.joinDialog) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions granted", Toast.LENGTH_LONG).show();
                showJoinDialog();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.speed) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                Intent intent = new Intent(this, SpeedActivity.class);
                intent.putExtra("uri", getSavedVideoPath());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.split) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSplitActivity();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.stickers) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                Intent intent = new Intent(this, StickersActivity.class);
                intent.putExtra("uri", getSavedVideoPath());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.convert) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                Intent converterIntent = new Intent(VideoPickerActivity.this, ConversionActivity.class);
                converterIntent.putExtra("uri", getSavedVideoPath());
                startActivity(converterIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == RequestCodes.gallery) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                videoPlayer.release();
                Intent intent = new Intent(VideoPickerActivity.this, GalleryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback is rebuilt only once a video has been chosen or restored. Before that, the
        // screen shows the picker and no player is prepared.
        if (selectedVideoUri != null) {
            resumePlayback();
        }
    }

    /**
     * Builds a 400 by 400 bitmap from the saved path. The aspect ratio is not kept, and filtering
     * is off, so pixels are sampled without smoothing. It returns null when no path is saved or no
     * frame can be read.
     */
    public Bitmap loadScaledThumbnail() {
        String path = getSavedVideoPath();
        if (path != null) {
            Bitmap bitmap = VideoThumbnails.getThumbnailFromPath(path);
            if (bitmap != null) {
                return Bitmap.createScaledBitmap(bitmap, 400, 400, false);
            }
        }
        return null;
    }

    /**
     * An empty stored value and a missing key both come back as null, so callers only have to test
     * for null.
     */
    public String getSavedVideoPath() {
        SharedPreferences prefs = getSharedPreferences("path", Context.MODE_PRIVATE);
        String path = prefs.getString("video", "");
        if (path.equals("")) {
            path = null;
        }
        return path;
    }

    /** The split tile's screen: equal parts of the saved video. */
    private void startSplitActivity() {
        videoPlayer.release();
        Intent intent = new Intent(this, SplitActivity.class);
        intent.putExtra("uri", getSavedVideoPath());
        startActivity(intent);
    }

    /**
     * Each listener gets this activity, so tile taps can call back into methods such as
     * handleOption and resumePlayback.
     */
    public void setClickListeners() {
        linearLayoutPickGallery.setOnClickListener(new VideoPickerSourceClickListener(this));
        captureNewVideo.setOnClickListener(new VideoPickerSourceAltClickListener(this));
        linearLayoutCaptureCamera.setOnClickListener(new VideoPickerSecondSourceClickListener(this));
        linearLayoutRecent.setOnClickListener(new RecentVideoClickListener(this));
        addVideoCard.setOnClickListener(new VideoPickerNextClickListener(this));
        trimVideoCard.setOnClickListener(new TrimCardClickListener(this));
        galleryCard.setOnClickListener(new GalleryCardClickListener(this));
        cropVideoCard.setOnClickListener(new CropCardClickListener(this));
        addAudioCard.setOnClickListener(new AddAudioCardClickListener(this));
        speedCard.setOnClickListener(new SpeedCardClickListener(this));
        splitCard.setOnClickListener(new SplitCardClickListener(this));
        effectCard.setOnClickListener(new EffectLaunchListener(this));
        stickersCard.setOnClickListener(new StickersCardClickListener(this));
        convertCard.setOnClickListener(new ConvertCardClickListener(this));
    }

    /**
     * Builds a new player and prepares it for selectedVideoUri, unless a pick has just set
     * pendingPlayback. In that case it only clears the flag, so the next call does the work.
     */
    void resumePlayback() {
        if (selectedVideoUri != null && !pendingPlayback) {
            videoPlayer = ExoPlayerFactory.newSimpleInstance(this);
            preparePlayer();
        } else {
            pendingPlayback = false;
        }
    }

    // Reads the file path behind a content URI from its _data column
    public String getPathFromUri(Context context, Uri uri) {
        // The query returns the MediaStore _data column for the URI. getColumnIndexOrThrow throws
        // when the provider has no such column. An empty result leaves the cursor before the first
        // row, so getString throws. The finally block closes the cursor on every path.
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Video.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
