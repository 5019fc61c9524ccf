package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Jni.FFmpegCmd;

/**
 * Stand-in for EpMedia's EpEditor: builds the ffmpeg argument list for a job and runs it through
 * FFmpegCmd.
 */
public class EpEditor {

    /** Which streams a speed change applies to; the app changes both. */
    public enum PTS {
        ALL
    }

    /**
     * Changes the speed of video and audio by times: frames are retimed with setpts, the audio
     * with atempo, whose factor must stay within 0.5..2, so slower speeds chain two of them.
     */
    public static void changePTS(String input, String output, float times, PTS pts, OnEditorListener listener) {
        String tempo = times < 0.5f ? "atempo=0.5,atempo=" + (times / 0.5f) : "atempo=" + times;
        String filter = "[0:v]setpts=" + (1 / times) + "*PTS[v];[0:a]" + tempo + "[a]";
        FFmpegCmd.exec(new String[]{"ffmpeg", "-y", "-i", input, "-filter_complex", filter,
                "-map", "[v]", "-map", "[a]", "-preset", "superfast", output}, 0, listener);
    }

    /**
     * Draws each picture of the video, scaled to its size, at its place, and writes output with
     * the source's audio.
     */
    public static void exec(EpVideo video, String output, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", video.path));
        StringBuilder filter = new StringBuilder();
        String last = "[0:v]";
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            cmd.add("-i");
            cmd.add(draw.picture);
            filter.append('[').append(i + 1).append(":v]scale=").append((int) draw.width).append(':')
                    .append((int) draw.height).append("[p").append(i).append("];")
                    .append(last).append("[p").append(i).append("]overlay=").append(draw.x).append(':')
                    .append(draw.y).append("[o").append(i).append("];");
            last = "[o" + i + "]";
        }
        cmd.addAll(Arrays.asList("-filter_complex", filter.length() == 0 ? "[0:v]null[o]" : filter.substring(0, filter.length() - 1),
                "-map", video.draws.isEmpty() ? "[o]" : last, "-map", "0:a?", "-c:a", "copy", "-preset", "superfast", output));
        FFmpegCmd.exec(cmd.toArray(new String[0]), 0, listener);
    }
}
