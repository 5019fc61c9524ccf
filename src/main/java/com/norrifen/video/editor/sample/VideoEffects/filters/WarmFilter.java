/*
 * Defines a GPU colour filter that raises red and lowers blue and keeps green and alpha, using the
 * stock vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Warmer colours: more red, less blue.
 */
public class WarmFilter extends GlFilter {

    /**
     * Red rises 15%, capped at 1.0, and blue drops 15%, so (0.5,0.5,0.5) becomes
     * (0.575,0.5,0.425).
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(min(c.r * 1.15, 1.0), c.g, c.b * 0.85, c.a); }\n";

    public WarmFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
