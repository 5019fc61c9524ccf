/*
 * Mutable row holder whose Uri is kept as a String next to the file path and the thumbnail bitmap;
 * all three stay null until set.
 */
package lib.video.editor.common.core.model;

import android.graphics.Bitmap;

/**
 * One row of the merge list: a video's Uri, path and thumbnail.
 */
public class VideoItem {
    private String uri;
    private String path;
    private Bitmap thumbnail;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
