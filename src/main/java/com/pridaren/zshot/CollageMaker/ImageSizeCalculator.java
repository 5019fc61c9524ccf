package com.pridaren.zshot.CollageMaker;

/**
 * Size of an image fitted inside a parent, keeping the image's aspect ratio.
 */
public class ImageSizeCalculator {

    /**
     * @return {width, height}: e.g. a 2:1 image in a 1000x800 parent gives 1000x500, a 3:4 image
     * in a 1080x1920 parent gives 1080x1440
     */
    public static int[] calculateSize(int imageWidth, int imageHeight, int parentWidth, int parentHeight) {
        // The image is wider than the parent relative to their heights: the width limits it.
        if ((long) imageWidth * parentHeight > (long) parentWidth * imageHeight) {
            return new int[]{parentWidth, Math.round((float) parentWidth * imageHeight / imageWidth)};
        }
        return new int[]{Math.round((float) parentHeight * imageWidth / imageHeight), parentHeight};
    }
}
