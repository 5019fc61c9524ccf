package com.videoeditor.library.core.media.model;

/**
 * Volumes (0..1) of the two side-by-side clips, set by their seek bars and read when the clips
 * are joined. Both start at full volume.
 */
public class VolumeSettings {

    private static final VolumeSettings INSTANCE = new VolumeSettings();

    private float firstVolume = 1.0f;
    private float secondVolume = 1.0f;

    public static VolumeSettings getInstance() {
        return INSTANCE;
    }

    public float getFirstVolume() {
        return firstVolume;
    }

    public void setFirstVolume(float firstVolume) {
        this.firstVolume = firstVolume;
    }

    public float getSecondVolume() {
        return secondVolume;
    }

    public void setSecondVolume(float secondVolume) {
        this.secondVolume = secondVolume;
    }
}
