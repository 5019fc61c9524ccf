/*
 * Defines a GPU colour filter that turns every pixel into its colour negative, using the stock
 * vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Inverts the colours.
 */
public class InvertFilter extends GlFilter {

    /**
     * Each colour channel becomes 1 - c, so 0.2 becomes 0.8. Alpha passes through unchanged.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(1.0 - c.rgb, c.a); }\n";

    public InvertFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
