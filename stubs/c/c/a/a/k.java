// Stand-in for the Mp4Composer library's composer (short name c.c.a.a.k): start() re-encodes the
// source video to the destination on a worker thread with Debian's ffmpeg (via Jni.FFmpegCmd.run),
// reporting progress 0..1 from ffmpeg's output, then completion or failure to the app's
// ComposerListener; c() cancels. GL filters are kept, not run.
package c.c.a.a;

import com.videocomposer.library.core.listener.ComposerListener;

import java.io.IOException;

import Jni.FFmpegCmd;
import c.c.a.b.a_2;
import c.c.a.d_2;

public class k {

    private final String srcPath;
    private final String destPath;
    private d_2 rotation = d_2.NORMAL;
    private a_2 filter;
    private ComposerListener listener;
    private Thread worker;

    public k(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** Output rotation. */
    public k a(d_2 rotation) {
        this.rotation = rotation;
        return this;
    }

    /** The filter chosen for the video. */
    public k a(a_2 filter) {
        this.filter = filter;
        return this;
    }

    public k a(ComposerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the re-encode on a worker thread. */
    public k b() {
        worker = new Thread(this::compose, "Mp4Composer");
        worker.start();
        return this;
    }

    /** Cancels: stops the ffmpeg run and returns once it has ended; the listener hears onFailed2. */
    public void c() {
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
                listener.onFailed2(e);
            }
            return;
        }
        if (listener != null) {
            listener.onProgress(1.0);
            listener.onCompleted2();
        }
    }
}
