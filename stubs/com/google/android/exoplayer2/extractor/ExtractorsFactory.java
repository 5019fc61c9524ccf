// Stand-in for ExoPlayer 2.10's ExtractorsFactory (nothing is demuxed by the stand-in player).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
