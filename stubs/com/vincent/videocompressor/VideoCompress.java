// Stand-in for VideoCompressor's VideoCompress (com.vincent.videocompressor, short name i) and its
// CompressListener (short name i.a_2): compressVideoMedium halves the video's width and height with
// Debian's ffmpeg (the binary named by the system property "ffmpeg.binary", default "ffmpeg") on a
// worker thread, calling onStart, onProgress (percent 0..100), then onSuccess or onFail.
package com.vincent.videocompressor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VideoCompress {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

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
        List<String> command = Arrays.asList(System.getProperty("ffmpeg.binary", "ffmpeg"), "-nostdin", "-y",
                "-i", srcPath, "-vf", "scale=trunc(iw/4)*2:trunc(ih/4)*2", "-c:v", "libx264", "-preset", "veryfast",
                "-crf", "26", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "128k", destPath);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            readProgress(process.getInputStream(), listener);
            if (process.waitFor() != 0) {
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

    /** ffmpeg prints the input's duration once, then "time=" at each status line (ended by \r). */
    private static void readProgress(InputStream output, CompressListener listener) throws IOException {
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
            if (durationSeconds > 0 && time.find()) {
                listener.onProgress((float) Math.min(100.0, 100.0 * seconds(time) / durationSeconds));
            }
            line.setLength(0);
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
