// Stand-in for ExoPlayer 2.10's DefaultRenderersFactory (nothing is rendered by the stand-in player).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
