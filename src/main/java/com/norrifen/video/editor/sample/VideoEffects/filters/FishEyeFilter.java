/*
 * Defines a distortion filter whose strength uniform, set through StrengthFilter, scales how far
 * each sample is pulled toward the centre; the strength starts at 0.5.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

/**
 * Bulges the centre of the frame; the strength sets how much.
 */
public class FishEyeFilter extends StrengthFilter {

    /**
     * Samples at centre + offset*(1 - strength*r²). At 0.5, a corner (r² = 0.5) samples at 0.75 of
     * its offset, so the middle looks enlarged.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec2 p = vTextureCoord - 0.5; float r = length(p); vec2 q = 0.5 + p * (1.0 - strength * r * r); gl_FragColor = texture2D(sTexture, q); }\n";

    public FishEyeFilter() {
        super(FRAGMENT_SHADER, 0.5f);
    }
}
