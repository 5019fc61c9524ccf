package com.videoeditor.library.core.media.model;

/**
 * Audio channel layout of a side-by-side join (stereo).
 */
public class AudioChannels {
}
