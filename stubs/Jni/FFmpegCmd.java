package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.DoubleConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import VideoHandle.OnEditorListener;

/**
 * Stand-in for EpMedia's FFmpegCmd, which runs ffmpeg's main in a native library: this runs the
 * ffmpeg program with the same argument list instead (argv[0] "ffmpeg" becomes the binary, whose
 * path is the system property ffmpeg.binary, "ffmpeg" on PATH by default). It returns at once;
 * the listener hears progress as a fraction of durationMicros (none when that is 0), then
 * onProgress(1.0f) and onSuccess() on exit code 0, else onFailure(). A command started from inside
 * onSuccess runs as any other. exit() stops every command issued before it, and returns once they have ended.
 * run() is the ffmpeg runner the Mp4Composer and VideoCompress stand-ins share; exit() leaves it be.
 */
public class FFmpegCmd {

    private static final String TAG = "FFmpegCmd";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final List<Process> running = new ArrayList<>();
    /** The threads of the commands issued and not yet ended. */
    private static final List<Thread> commands = new ArrayList<>();
    /** Counts exit() calls, so a command issued before one but not yet started is stopped too. */
    private static int exits;

    public static void exec(final String[] cmds, final long duration, final OnEditorListener listener) {
        Thread command;
        synchronized (running) {
            final int issued = exits;
            command = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        execute(cmds, duration, listener, issued);
                    } finally {
                        synchronized (running) {
                            commands.remove(Thread.currentThread());
                        }
                    }
                }
            }, TAG);
            commands.add(command);
        }
        command.start();
    }

    /**
     * Stops every command issued so far and waits until they have ended; their listeners hear
     * onFailure().
     */
    public static void exit() {
        List<Thread> stopped;
        synchronized (running) {
            exits++;
            stopped = new ArrayList<>(commands);
            for (Process process : running) {
                process.destroy();
            }
        }
        for (Thread command : stopped) {
            try {
                command.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void execute(String[] cmds, long duration, OnEditorListener listener, int issued) {
        List<String> argv = new ArrayList<>();
        argv.add(System.getProperty("ffmpeg.binary", "ffmpeg"));
        argv.addAll(Arrays.asList("-nostdin", "-progress", "pipe:1"));
        argv.addAll(Arrays.asList(cmds).subList(1, cmds.length));
        ArrayDeque<String> tail = new ArrayDeque<>();
        int exit;
        try {
            Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
            synchronized (running) {
                if (issued != exits) {
                    process.destroy();
                }
                running.add(process);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") && duration != 0) {
                    try {
                        listener.onProgress(Long.parseLong(line.substring(12)) / (float) duration * 0.95f);
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame
                    }
                } else if (!line.matches("[a-z_0-9]+=.*")) {
                    tail.add(line);
                    if (tail.size() > 20) tail.poll();
                }
            }
            exit = process.waitFor();
            synchronized (running) {
                running.remove(process);
            }
        } catch (Exception e) {
            Log.e(TAG, "ffmpeg could not run", e);
            exit = -1;
        }
        if (exit == 0) {
            listener.onProgress(1.0f);
            listener.onSuccess();
        } else {
            Log.e(TAG, "ffmpeg failed (" + exit + "): " + String.join("\n", tail));
            listener.onFailure();
        }
    }

    /**
     * Runs ffmpeg (the binary named by ffmpeg.binary) with args on the current thread, errors merged
     * into output, and returns its exit code. progress hears the time reached as a fraction (0..1) of
     * the input's length: ffmpeg prints "Duration:" once, then "time=" on each status line (ended by \r).
     * Interrupting the calling thread stops ffmpeg at its next line and throws InterruptedException
     * once it has ended.
     */
    public static int run(DoubleConsumer progress, String... args) throws IOException, InterruptedException {
        List<String> argv = new ArrayList<>();
        argv.add(System.getProperty("ffmpeg.binary", "ffmpeg"));
        argv.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(argv).redirectErrorStream(true).start();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double length = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                if (Thread.interrupted()) {
                    throw new InterruptedException("ffmpeg stopped");
                }
                Matcher duration = DURATION.matcher(line);
                if (length == 0 && duration.find()) {
                    length = seconds(duration);
                }
                Matcher time = TIME.matcher(line);
                if (length > 0 && time.find()) {
                    progress.accept(Math.min(1.0, seconds(time) / length));
                }
            }
            return process.waitFor();
        } finally {
            process.destroy();
            process.onExit().join();
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
