package a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EpMedia's EpVideo: a source video and the pictures to draw onto it.
 */
public class f_2 {
    final String path;
    final List<b_2> draws = new ArrayList<>();

    public f_2(String path) {
        this.path = path;
    }

    public void a(b_2 draw) {
        draws.add(draw);
    }
}
