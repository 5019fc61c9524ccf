/*
 * Defines a GPU colour filter that squeezes every colour channel into a narrower range and keeps
 * alpha, using the stock vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Washed-out colours with lifted blacks.
 */
public class FadeFilter extends GlFilter {

    /**
     * Each channel becomes c*0.8 + 0.15, so 0 maps to 0.15 and 1 maps to 0.95.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(c.rgb * 0.8 + 0.15, c.a); }\n";

    public FadeFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
