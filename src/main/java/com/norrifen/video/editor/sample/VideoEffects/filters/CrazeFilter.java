/*
 * Defines a GPU colour filter that rotates each pixel's colour channels and keeps alpha, paired
 * with the stock vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Swaps the colour channels around.
 */
public class CrazeFilter extends GlFilter {

    /**
     * Output red takes input blue, green takes red, and blue takes green.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(c.b, c.r, c.g, c.a); }\n";

    public CrazeFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
