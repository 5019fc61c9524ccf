package com.norrifen.video.editor.sample.VideoEffects.filters;

import c.c.a.b.a_2;

/**
 * Inverts the colours.
 */
public class InvertFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(1.0 - c.rgb, c.a); }\n";

    public InvertFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
