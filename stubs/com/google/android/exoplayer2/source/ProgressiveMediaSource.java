// Stand-in for ExoPlayer 2.10's ProgressiveMediaSource (and its Factory): a media file at a Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveMediaSource implements MediaSource {

    private final Uri uri;

    ProgressiveMediaSource(Uri uri) {
        this.uri = uri;
    }

    /** The media's Uri, read by the stand-in player. */
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}
