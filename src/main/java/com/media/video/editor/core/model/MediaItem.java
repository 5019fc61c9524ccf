/*
 * Mutable holder for one gallery video: a selection flag and four strings (uri, thumbnail, path,
 * name), each filled through its setter and starting as false or null. Only uri, path and name can
 * be read back.
 */
package com.media.video.editor.core.model;

/**
 * One video of the output gallery.
 */
public class MediaItem {
    private boolean selected;
    private String uri;
    private String thumbnail;
    private String path;
    private String name;


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
