// Stand-in for the Mp4Composer library's composer: start() re-encodes the source video to the
// destination on a worker thread with Debian's ffmpeg (via Jni.FFmpegCmd.run), reporting progress
// 0..1 from ffmpeg's output, then completion or failure to the app's ComposerListener; cancel()
// stops it. GL filters are kept, not run.
package com.daasuu.mp4compose.composer;

import com.videocomposer.library.core.listener.ComposerListener;

import java.io.IOException;

import Jni.FFmpegCmd;
import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.filter.GlFilter;

public class Mp4Composer {

    private final String srcPath;
    private final String destPath;
    private Rotation rotation = Rotation.NORMAL;
    private GlFilter filter;
    private ComposerListener listener;
    private Thread worker;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Output rotation. */
    public Mp4Composer rotation(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /** The filter chosen for the video. */
    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer listener(ComposerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the re-encode on a worker thread. */
    public Mp4Composer start() {
        worker = new Thread(this::compose, "Mp4Composer");
        worker.start();
        return this;
    }

    /** Cancels: stops the ffmpeg run and returns once it has ended; the listener hears onFailed. */
    public void cancel() {
        worker.interrupt();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void compose() {
        try {
            int exitCode = FFmpegCmd.run(fraction -> {
                        if (listener != null) {
                            listener.onProgress(fraction);
                        }
                    }, "-nostdin", "-y", "-i", srcPath, "-c:v", "libx264", "-preset", "veryfast",
                    "-pix_fmt", "yuv420p", "-c:a", "aac", destPath);
            if (exitCode != 0) {
                throw new IOException("ffmpeg exited with " + exitCode);
            }
        } catch (IOException | InterruptedException e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        if (listener != null) {
            listener.onProgress(1.0);
            listener.onCompleted();
        }
    }
}
