/*
 * Defines a brightness filter whose strength uniform is set through StrengthFilter; the strength
 * starts at 1.0.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

/**
 * Changes the brightness; the strength (-2..2) adds to the luminance.
 */
public class LumiFilter extends StrengthFilter {

    /**
     * Each unit of strength adds 0.25 to every channel, clamped to 0..1. At the starting 1.0, a
     * channel of 0.5 becomes 0.75; at -2 it becomes 0.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(clamp(c.rgb + strength * 0.25, 0.0, 1.0), c.a); }\n";

    public LumiFilter() {
        super(FRAGMENT_SHADER, 1.0f);
    }
}
