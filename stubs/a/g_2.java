package a;

/**
 * Stand-in for EpMedia's editor listener (VideoHandle.OnEditorListener), under the short names the
 * app calls: onSuccess, a() on failure, a(float) with the progress as a fraction.
 */
public interface g_2 {
    void onSuccess();

    void a();

    void a(float progress);
}
