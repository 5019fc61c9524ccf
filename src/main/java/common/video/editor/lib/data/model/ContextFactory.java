package common.video.editor.lib.data.model;

import android.content.Context;

/**
 * Holds the application context for the editing code. A screen hands it in with init or create
 * (the same thing under two names); getContext gives it back, or null before any screen did.
 */
public class ContextFactory {

    private static Context context;

    public void init(Context context) {
        ContextFactory.context = context.getApplicationContext();
    }

    public void create(Context context) {
        init(context);
    }

    public Context getContext() {
        return context;
    }
}
