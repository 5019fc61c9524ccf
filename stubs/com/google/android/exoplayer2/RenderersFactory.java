// Stand-in for ExoPlayer 2.10's RenderersFactory (nothing is rendered by the stand-in player).
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
