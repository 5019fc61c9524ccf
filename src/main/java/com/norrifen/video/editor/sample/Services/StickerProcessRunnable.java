package com.norrifen.video.editor.sample.Services;

import java.util.List;

import common.video.editor.lib.data.model.StickerItem;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

/**
 * Draws the stickers that StickerListRunnable added to the processor into the video, writing the
 * first sticker's output path.
 */
class StickerProcessRunnable implements Runnable {
    final FfmpegService service;
    final EpVideo processor;
    final List stickers;

    StickerProcessRunnable(FfmpegService service, EpVideo processor, List stickers) {
        this.service = service;
        this.processor = processor;
        this.stickers = stickers;
    }

    @Override
    public void run() {
        EpEditor.exec(processor, ((StickerItem) stickers.get(0)).getOutputPath(), new StickerProcessCallback(this));
    }
}
