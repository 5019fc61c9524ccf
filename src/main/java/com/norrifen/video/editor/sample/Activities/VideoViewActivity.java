/*
 * Plays one video full screen from a URI passed as the string extra uri. onCreate binds the
 * layout's PlayerView and then builds a player and an extractor factory. playVideo wraps the URI
 * in an extractor media source, attaches the player to the view, prepares it and starts playback.
 * Pausing the activity halts playback, and both back and destroy release the player.
 */
package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

public class VideoViewActivity extends AppCompatActivity {
    PlayerView simpleExoPlayerView;
    com.google.android.exoplayer2.SimpleExoPlayer player;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    Uri videoUri;

    private void initializePlayer() {
        Intent intent = getIntent();
        if (intent != null) {
            // Uri.parse throws on a missing extra, before any player is created.
            videoUri = Uri.parse(intent.getStringExtra("uri"));
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this,
                    new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter)));
            extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            playVideo();

        }
    }

    private void playVideo() {
        // Any failure while building or preparing the source is only printed, so the screen stays
        // open without playing.
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory,
                    null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a start in which no player was built.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
        }
        super.onBackPressed();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // Binding must come before initializePlayer, because playVideo attaches the player to
        // simpleExoPlayerView.
        ButterKnife.bind(this);
        initializePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This only pauses. The player stays allocated until back or destroy.
        if (player != null)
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
}
