package com.videocomposer.library.core.listener;

/**
 * Events of one composer run (source video re-encoded to the destination). Calls come from the
 * composer's worker thread.
 */
public interface ComposerListener {

    /**
     * @param progress done so far, 0..1
     */
    void onProgress(double progress);

    void onCompleted();

    void onFailed(Exception exception);
}
