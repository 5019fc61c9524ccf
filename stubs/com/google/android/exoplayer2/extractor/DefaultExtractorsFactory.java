// Stand-in for ExoPlayer 2.10's DefaultExtractorsFactory (nothing is demuxed by the stand-in player).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
