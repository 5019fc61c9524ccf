package com.norrifen.video.editor.sample.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridaren.zshot.R;

/**
 * Plays the content URI passed in the "uri" extra. The view is bound in onCreate before the player
 * is built.
 */
public class VideoViewActivity extends AppCompatActivity {
    PlayerView simpleExoPlayerView;
    com.google.android.exoplayer2.Y player;
    com.google.android.exoplayer2.c.j extractorsFactory;
    Uri videoUri;

    private void initializePlayer() {
        Intent intent = getIntent();
        if (intent != null) {
            // The preview listeners send this extra as a FileProvider content URI string.
            videoUri = Uri.parse(intent.getStringExtra("uri"));
            com.google.android.exoplayer2.upstream.o bandwidthMeter = new com.google.android.exoplayer2.upstream.o();
            player = com.google.android.exoplayer2.x.a(this,
                    new com.google.android.exoplayer2.e.f_2(new com.google.android.exoplayer2.e.c_2.c_3(bandwidthMeter)));
            extractorsFactory = new com.google.android.exoplayer2.c.e_2();
            // playVideo reads player and extractorsFactory, so it must stay after both
            // assignments.
            playVideo();

        }
    }

    /**
     * Any exception while building the source is only printed, and the screen stays open without
     * the video.
     */
    private void playVideo() {
        try {
            String userAgent = com.google.android.exoplayer2.util.I.a(this, "VEditor");
            com.google.android.exoplayer2.upstream.q dataSourceFactory = new com.google.android.exoplayer2.upstream.q(this, userAgent);
            com.google.android.exoplayer2.source.s videoSource = new com.google.android.exoplayer2.source.s(videoUri, dataSourceFactory, extractorsFactory,
                    null, null);
            simpleExoPlayerView.setPlayer(player);
            player.a(videoSource);
            player.a(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // player stays null when no intent was present, so it is checked here.
        if (player != null) {
            player.a(false);
            player.c();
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
        // Must run before initializePlayer, because playVideo uses simpleExoPlayerView.
        ButterKnife.bind(this);
        initializePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.a(false);
    }
}
