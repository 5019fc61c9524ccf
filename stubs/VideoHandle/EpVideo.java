package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EpMedia's EpVideo: a source video and the pictures to draw onto it.
 */
public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    public void addDraw(EpDraw draw) {
        draws.add(draw);
    }
}
