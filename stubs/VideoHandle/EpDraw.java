package VideoHandle;

/**
 * Stand-in for EpMedia's EpDraw: a picture drawn onto a video at x, y with the given size.
 */
public class EpDraw {
    final String picture;
    final int x;
    final int y;
    final float width;
    final float height;

    public EpDraw(String picture, int x, int y, float width, float height, boolean animated) {
        this.picture = picture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
