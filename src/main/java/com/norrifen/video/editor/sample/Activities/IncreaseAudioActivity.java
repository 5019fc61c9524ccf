/*
 * Lets the user mix a chosen music track over a video's own sound. The video previews in an
 * ExoPlayer and the music in a MediaPlayer, and an ffmpeg-style argument list is built for export.
 * onCreate runs in a fixed order: readIntentExtras sets the paths and URIs every later step uses,
 * initPlayer creates the player that initVideoPlayer then prepares, and initAudioControls opens
 * the music before setupClickListeners attaches the prepared listener to it. The two volume fields
 * start at 0.5 and are read by prepareExport when it builds ffmpegCommand. onPause pauses both
 * players, and onDestroy releases them.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pridaren.zshot.R;
import videoutils.ImageCache;
import com.videoeditor.library.core.media.util.VideoUtils;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

public class IncreaseAudioActivity extends AppCompatActivity {

    PlayerView simpleExoPlayerView;
    ImageView back;
    ImageView cancelmusic;
    ImageView musicPlayPause;
    TextView musicname;
    ImageView save;
    ImageView backgroundImgIncrAudio;

    BubbleSeekBar videoVolseekbar;
    BubbleSeekBar musciVolSeekbar;
    MediaPlayer mediaPlayer;
    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    Uri videoUri;
    Uri musicUri;
    String musicPath;
    String musicSource;
    String videoPath;
    String outputName;
    File outputFile;
    String musicName;
    /**
     * Filled by prepareExport and null until then.
     */
    String[] ffmpegCommand;
    /**
     * Volume factors in the 0.0 to 1.0 range of the seek bars; both start at 0.5.
     */
    float videoVolume,musicVolume;
    int videoDuration;
    boolean playRequested = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_audio);
        ButterKnife.bind(this);
        readIntentExtras();
        initPlayer();
        initVideoPlayer();
        loadBackground();
        initAudioControls();
        setupClickListeners();
    }



    private void initAudioControls() {
        mediaPlayer = MediaPlayer.create(getApplicationContext(),musicUri);
        if (mediaPlayer == null) {
            // the platform player can't open this music, so there is nothing to mix
            Toast.makeText(this, "This music file can't be played", Toast.LENGTH_LONG).show();
            // finish only schedules the close, so the rest of this method and of onCreate still
            // run with mediaPlayer null; the later null checks on mediaPlayer exist for this path.
            finish();
        }
        musicname.setText(musicName);
        // Each bar gets a float range of 0.0 to 1.0, the same scale the volume filter in
        // prepareExport expects; build applies the settings.
        BubbleConfigBuilder videoAudioConfig=videoVolseekbar.getConfigBuilder();
        videoAudioConfig.min(0.0F);
        videoAudioConfig.max(1.0F);
        videoAudioConfig.floatType();
        videoAudioConfig.build();
        BubbleConfigBuilder musicAudioConfig=musciVolSeekbar.getConfigBuilder();
        musicAudioConfig.min(0.0F);
        musicAudioConfig.max(1.0F);
        musicAudioConfig.floatType();
        musicAudioConfig.build();
        // Bars and fields both start at half volume, so the screen and the values prepareExport
        // reads agree before any drag.
        musciVolSeekbar.setProgress(0.5F);
        videoVolseekbar.setProgress(0.5F);
        videoVolume=0.5f;
        musicVolume=0.5f;
        videoVolseekbar.setOnProgressChangedListener(new VideoVolumeSeekListener(this));
        musciVolSeekbar.setOnProgressChangedListener(new MusicVolumeSeekListener(this));

    }

    /**
     * Creates the output folder if needed and points outputFile at name plus .mp4 inside it, so
     * the name clip gives clip.mp4. With both volumes at 0.5 the filter reads
     * [0:a]volume=0.5[a0];[1:a]volume=0.5[a1];[a0][a1]amix=inputs=2[a]. The video stream is copied
     * unchanged, the mixed audio is encoded as AAC, -shortest ends the output with the shorter
     * input, and -y overwrites a file with the same name.
     */
    final void prepareExport(String name) {
        File path = new File(Environment.getExternalStorageDirectory()+ "/VEditor");
        if(!path.exists()){
            path.mkdir();
        }
        outputName = name;
        outputFile = new File(path, outputName + ".mp4");
        getRealPathFromUri(getApplicationContext(),videoUri);
        // Mixes the video's own audio with the music track at the chosen volumes
        ffmpegCommand = new String[]{"ffmpeg", "-y","-i",videoPath,"-i",musicSource,"-filter_complex","[0:a]volume="+videoVolume+"[a0];[1:a]volume="+musicVolume+"[a1];[a0][a1]amix=inputs=2[a]","-map","0:v","-map","[a]","-c:v","copy","-c:a","aac","-shortest",outputFile.getAbsolutePath()};

    }
    /**
     * Uses a bitmap shared through the ImageCache singleton; when none is cached, the background
     * view is left as it is.
     */
    private void loadBackground() {
        Bitmap background = ImageCache.getInstance().getBitmap();

        if (background != null) {
            backgroundImgIncrAudio.setImageBitmap(background);
        }
    }
    /**
     * Expects the extras music, video and musicname; a missing music or video path makes new File
     * throw NullPointerException, and onCreate fails.
     */
    private void readIntentExtras() {
        Intent intentData=getIntent();
        musicPath=intentData.getStringExtra("music");
        String videoPath=intentData.getStringExtra("video");
        musicName=intentData.getStringExtra("musicname");
        videoUri= Uri.fromFile(new File(videoPath));
        musicUri= Uri.fromFile(new File(musicPath));
        musicSource=musicPath;
        this.videoPath=videoPath;
    }

    /**
     * Must run before initVideoPlayer, which uses both the player and the extractorsFactory stored
     * here.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter =
                new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player= ExoPlayerFactory.newSimpleInstance(this,new DefaultTrackSelector(trackSelectionFactory));

        extractorsFactory=new DefaultExtractorsFactory();
    }
    private void initVideoPlayer() {

        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(this, userAgent);
            // Wraps the video URI for local playback; the two trailing nulls pass no event handler
            // and no listener.
            ExtractorMediaSource audioSource =
                    new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory,
                            null, null);

            simpleExoPlayerView.setPlayer(player);
            player.prepare(audioSource);
            // Prepared but not started, so nothing plays until the user asks.
            player.setPlayWhenReady(false);
            videoDuration = VideoUtils.getDuration(this,videoUri);
            Log.d("durationVid",""+videoDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each control gets its own listener that holds this activity; the prepared listener is
     * attached only when the music file opened.
     */
    private void setupClickListeners() {
        back.setOnClickListener(new IncreaseAudioDoneClickListener(this));
        cancelmusic.setOnClickListener(new DiscardAudioClickListener(this));
        save.setOnClickListener(new IncreaseAudioNameClickListener(this));
        musicPlayPause.setOnClickListener(new IncreaseAudioPlayPauseListener(this));
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new IncreaseAudioPreparedListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the music if it is playing and releases the video player before the default back
        // handling closes the screen.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();

        }
        player.release();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop() is used rather than pause(), so the MediaPlayer is prepared again for the play
        // button; playRequested false keeps the prepared listener from starting it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            musicPlayPause.setImageResource(R.drawable.ic_play);
            playRequested = false;
            mediaPlayer.prepareAsync();
        }
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Back and done only stop the music; both players are let go when the screen goes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
    /**
     * Asks the content resolver for the DATA column of the URI's first row. Any failure, including
     * a null cursor or an empty result, is printed and returns null. The cursor is closed on every
     * path.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
