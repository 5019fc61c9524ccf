package VideoHandle;

/**
 * Stand-in for EpMedia's editor listener: onSuccess, onFailure, and onProgress with the progress
 * as a fraction.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
