package common.video.editor.lib.data.model;

import java.io.Serializable;

/**
 * One sticker to draw into a video: its PNG, its top-left corner and size in video pixels, the
 * source video and the output the job writes. Travels in intent extras, so it is Serializable.
 */
public class StickerItem implements Serializable {

    private final String stickerPath;
    private final int x;
    private final int y;
    private final String videoPath;
    private final String outputPath;
    private final float width;
    private final float height;

    public StickerItem(String stickerPath, int x, int y, String videoPath, String outputPath, float width, float height) {
        this.stickerPath = stickerPath;
        this.x = x;
        this.y = y;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
