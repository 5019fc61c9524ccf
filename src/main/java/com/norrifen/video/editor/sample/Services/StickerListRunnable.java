/*
 * Adds one drawing to the EpVideo for each sticker, placed at that sticker's x, y, width and
 * height.
 */
package com.norrifen.video.editor.sample.Services;

import java.util.ArrayList;
import java.util.List;

import common.video.editor.lib.data.model.StickerItem;

import VideoHandle.EpDraw;
import VideoHandle.EpVideo;

class StickerListRunnable implements Runnable {
    final FfmpegService service;
    final List stickers;
    final ArrayList paths;
    final EpVideo processor;

    StickerListRunnable(FfmpegService service, List stickers, ArrayList paths, EpVideo processor) {
        this.service = service;
        this.stickers = stickers;
        this.paths = paths;
        this.processor = processor;
    }

    @Override
    public void run() {
        // The i-th sticker uses the i-th image path, so paths needs at least as many entries as
        // stickers or get throws IndexOutOfBoundsException.
        for (int min = 0; min < stickers.size(); min++) {
            processor.addDraw(
                    new EpDraw(
                            (String) this.paths.get(min), ((StickerItem) this.stickers.get(min)).getX(), ((StickerItem) stickers.get(min)).getY(), ((StickerItem) stickers.get(min)).getWidth(), ((StickerItem) stickers.get(min)).getHeight(), false));
        }
    }
}
