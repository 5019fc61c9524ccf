/*
 * Mutable holder for one clip, filled through setters; the Uri and thumbnail can be read back, and
 * each field stays at its Java default (null or 0) until set.
 */
package com.videoeditor.library.core.media.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One clip of the side-by-side screen: its Uri, thumbnail and volume.
 */
public class VideoClip {
    private Uri uri;
    private Bitmap thumbnail;
    private float volume;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }


    public void setVolume(float volume) {
        this.volume = volume;
    }
}
