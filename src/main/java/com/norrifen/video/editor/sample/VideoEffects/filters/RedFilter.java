/*
 * Defines a GPU colour filter that scales green and blue down and leaves red and alpha as they
 * are, using the stock vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Keeps the red channel and dims the others.
 */
public class RedFilter extends GlFilter {

    /**
     * Green and blue are scaled to 30%, so white (1,1,1) becomes (0.3,0.3,1) in rgb order as
     * (1,0.3,0.3).
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(c.r, c.g * 0.3, c.b * 0.3, c.a); }\n";

    public RedFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
