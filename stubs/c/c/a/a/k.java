// Stand-in for the Mp4Composer library's composer (short name c.c.a.a.k): start() re-encodes the
// source video to the destination on a worker thread with Debian's ffmpeg (the binary named by the
// system property "ffmpeg.binary", default "ffmpeg"), reporting progress 0..1 from ffmpeg's output,
// then completion or failure to the app's ComposerListener. GL filters are kept, not run.
package c.c.a.a;

import com.videocomposer.library.core.listener.ComposerListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import c.c.a.b.a_2;
import c.c.a.d_2;

public class k {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final String srcPath;
    private final String destPath;
    private d_2 rotation = d_2.NORMAL;
    private a_2 filter;
    private ComposerListener listener;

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
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        List<String> command = Arrays.asList(System.getProperty("ffmpeg.binary", "ffmpeg"), "-nostdin", "-y",
                "-i", srcPath, "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                destPath);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            readProgress(process.getInputStream());
            int exitCode = process.waitFor();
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

    /** ffmpeg prints the input's duration once, then "time=" at each status line (ended by \r). */
    private void readProgress(InputStream output) throws IOException {
        double durationSeconds = 0;
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = output.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            Matcher duration = DURATION.matcher(line);
            if (durationSeconds == 0 && duration.find()) {
                durationSeconds = seconds(duration);
            }
            Matcher time = TIME.matcher(line);
            if (durationSeconds > 0 && time.find() && listener != null) {
                listener.onProgress(Math.min(1.0, seconds(time) / durationSeconds));
            }
            line.setLength(0);
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
