/*
 * Defines a GPU colour filter that moves every pixel a quarter of the way toward white and keeps
 * alpha, using the stock vertex shader.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * Soft, brightened colours.
 */
public class DreamFilter extends GlFilter {

    /**
     * Mixing with 0.25 gives c*0.75 + 0.25, so black becomes 0.25 and white stays 1.0.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(mix(c.rgb, vec3(1.0), 0.25), c.a); }\n";

    public DreamFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
