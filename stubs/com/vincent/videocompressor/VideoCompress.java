// Stand-in for VideoCompressor's VideoCompress (com.vincent.videocompressor) and its
// CompressListener: compressVideoMedium halves the video's width and height with
// Debian's ffmpeg (through Jni.FFmpegCmd.run) on a worker thread, calling onStart, onProgress
// (percent 0..100), then onSuccess or onFail.
package com.vincent.videocompressor;

import java.io.IOException;

import Jni.FFmpegCmd;

public final class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /** @param percent done so far, 0..100 */
        void onProgress(float percent);
    }

    private VideoCompress() {
    }

    /** Compresses srcPath to destPath at half the width and height (H.264, AAC). */
    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        new Thread(() -> compress(srcPath, destPath, listener), "VideoCompress").start();
    }

    private static void compress(String srcPath, String destPath, CompressListener listener) {
        try {
            if (FFmpegCmd.run(fraction -> listener.onProgress((float) (100.0 * fraction)), "-nostdin", "-y",
                    "-i", srcPath, "-vf", "scale=trunc(iw/4)*2:trunc(ih/4)*2", "-c:v", "libx264", "-preset",
                    "veryfast", "-crf", "26", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "128k", destPath) != 0) {
                listener.onFail();
                return;
            }
        } catch (IOException | InterruptedException e) {
            listener.onFail();
            return;
        }
        listener.onProgress(100f);
        listener.onSuccess();
    }
}
