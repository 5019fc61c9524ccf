/*
 * Shows the chosen video in a paused ExoPlayer over a blurred backdrop and lets the user pick a
 * music track to pair with it. onCreate reads the "uri" and "fromHomeScreen" extras, builds the
 * player, prepares it with the video file, sets the backdrop from the ImageCache singleton's
 * bitmap, and attaches the back and add-music listeners. When a result arrives with RESULT_OK and
 * request code 1, the activity resolves the music's file path and title, releases the player, and
 * hands the music, title and video path to IncreaseAudioActivity before finishing. The player
 * field is shared by the lifecycle callbacks, which pause or release it.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

import videoutils.ImageCache;

import java.io.File;

public class BgMusicActivity extends AppCompatActivity {

    ImageView back;
    ImageView addmusic;
    ImageView imageViewBackgroundBlur;
    PlayerView simpleExoPlayerView;

    /**
     * Created in initPlayer and attached to simpleExoPlayerView in preparePlayer; it is released
     * on back, on a music result and in onDestroy.
     */
    com.google.android.exoplayer2.SimpleExoPlayer player;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    Uri musicUri, videoUri;
    String videoPath;
    /**
     * Starts true, is overwritten from the extra (which also defaults to true), and is cleared
     * once music is picked.
     */
    boolean fromHomeScreen = true;
    boolean musicPicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_bg_music);
        // Binding must come first: the helpers below use back, addmusic, imageViewBackgroundBlur
        // and simpleExoPlayerView, which ButterKnife fills.
        ButterKnife.bind(this);

        readIntentExtras();
        // initPlayer must run before preparePlayer, which uses both player and extractorsFactory.
        initPlayer();
        preparePlayer();
        loadBlurBackground();
        setClickListeners();

    }

    // Returns the title of the last row the query yields
    private String getTitleFromUri(Uri uri) {
        String selection[] = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        Cursor songCursor = managedQuery(uri,
                selection, null, null, null);
        songCursor.moveToFirst();
        int counttt = songCursor.getCount();
        String outputFileNameTitle;
        do {
            songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            outputFileNameTitle = songCursor.getString(songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        } while (songCursor.moveToNext());
        return outputFileNameTitle;
    }

    private void readIntentExtras() {
        Intent extras = getIntent();
        String uri = extras.getStringExtra("uri");
        fromHomeScreen = extras.getBooleanExtra("fromHomeScreen", true);
        // The "uri" extra holds a filesystem path. It is wrapped with Uri.fromFile for playback
        // and kept raw in videoPath for IncreaseAudioActivity. If the extra is missing, new
        // File(null) throws NullPointerException.
        videoUri = Uri.fromFile(new File(uri));
        videoPath = uri;
    }

    private void initPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory);
        // The track selector is built from an adaptive selection factory over a default bandwidth
        // meter, and ExoPlayerFactory creates the SimpleExoPlayer with it.
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    }

    private void preparePlayer() {

        try {

            String  userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            // The two trailing nulls are the event handler and listener, so load errors are not
            // reported here.
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
            this.simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            // The video loads but stays paused until playback is started.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadBlurBackground() {
        Bitmap blurBitmap = ImageCache.getInstance().getBitmap();
        // With nothing cached, the backdrop keeps whatever the layout gives it.
        if (blurBitmap != null) {
            imageViewBackgroundBlur.setImageBitmap(blurBitmap);
        }
    }

    private void setClickListeners() {

        back.setOnClickListener(new BgMusicBackClickListener(this));

        addmusic.setOnClickListener(new BgMusicAddClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes fall through untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                this.musicUri = data.getData();
                // The content URI is turned into a file path through the DATA column.
                String musicPath = getPathFromUri(this,this.musicUri);
                this.musicPicked = true;
                this.fromHomeScreen = false;
                // The player is released before leaving because the activity finishes right after
                // starting the next screen.
                this.player.release();

                    Intent intent = new Intent(BgMusicActivity.this, IncreaseAudioActivity.class);
                    intent.putExtra("music", musicPath);
                    intent.putExtra("musicname", this.getTitleFromUri(data.getData()));
                    intent.putExtra("video", videoPath);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from IncreaseAudioActivity
                    // skips it.
                    finish();

            }
        }
    }

    @Override
    public void onBackPressed() {
        this.player.release();
        super.onBackPressed();
        Log.d("backPressed", "Add audio back pressed called");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing rather than releasing keeps the prepared video available for when the activity
        // resumes.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // Closed other than by back (rotation, the system): the player is let go here too.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * Queries the DATA column and returns its value from the first row. The finally block closes
     * the cursor on every path, including when getColumnIndexOrThrow throws
     * IllegalArgumentException for an absent column. A null cursor causes a NullPointerException,
     * and an empty result makes getString fail after moveToFirst returns false.
     */
    public String getPathFromUri(Context context, Uri contentUri) {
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
}
