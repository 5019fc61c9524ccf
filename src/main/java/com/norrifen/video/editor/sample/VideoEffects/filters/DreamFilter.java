package com.norrifen.video.editor.sample.VideoEffects.filters;

import c.c.a.b.a_2;

/**
 * Soft, brightened colours.
 */
public class DreamFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(mix(c.rgb, vec3(1.0), 0.25), c.a); }\n";

    public DreamFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
