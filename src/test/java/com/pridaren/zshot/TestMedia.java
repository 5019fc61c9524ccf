package com.pridaren.zshot;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test media made and read with Debian's ffmpeg and ffprobe. */
public final class TestMedia {

    private TestMedia() {
    }

    /** A clip of testsrc pictures (a keyframe a second) and a sine tone. */
    public static File clip(File file, int seconds, int width, int height) {
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-pix_fmt", "yuv420p", "-g", "10",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", "-shortest", file.getAbsolutePath());
        return file;
    }

    /** The container's duration in seconds. */
    public static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** ffprobe's value of one entry, e.g. "stream=width" for the first stream that has it. */
    public static String probe(File file, String entry) {
        return run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getAbsolutePath()).trim().split("\n")[0].replace(",", "");
    }

    /** The RGB bytes of one pixel of the frame at the given second. */
    public static int[] pixel(File file, double second, int x, int y) {
        byte[] rgb = runBytes("ffmpeg", "-v", "error", "-ss", "" + second, "-i", file.getAbsolutePath(), "-vf", "format=rgb24,crop=1:1:" + x + ":" + y,
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        return new int[]{rgb[0] & 255, rgb[1] & 255, rgb[2] & 255};
    }

    public static String run(String... argv) {
        return new String(runBytes(argv));
    }

    private static byte[] runBytes(String... argv) {
        try {
            Process process = new ProcessBuilder(argv).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            assertEquals("exit of " + Arrays.toString(argv), 0, process.waitFor());
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done gives true, for at most a minute. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 60000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
