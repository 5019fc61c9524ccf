package videoutils;

/**
 * Codes of the home screen's actions. Each is also used as the permission request code of its
 * action, so they are distinct and below 65536.
 */
public class RequestCodes {
    public static final int splitDialog = 1001;
    public static final int bgMusic = 1002;
    public static final int crop = 1003;
    public static final int joinDialog = 1004;
    public static final int speed = 1005;
    public static final int stickers = 1006;
    public static final int convert = 1007;
    public static final int gallery = 1008;
    public static final int pickGallery = 1009;
    public static final int capture = 1010;
    public static final int split = 1011;

    /** Source rows of the home screen: gallery pick, camera capture, join dialog. */
    public static final int SOURCE = pickGallery;
    public static final int SECOND_SOURCE = capture;
    public static final int NEXT = joinDialog;
}
