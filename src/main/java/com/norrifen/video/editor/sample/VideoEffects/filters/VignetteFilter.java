package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import c.c.a.b.a_2;

/**
 * Darkens the edges of the frame; the strength sets how far in.
 */
public class VignetteFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); float d = distance(vTextureCoord, vec2(0.5)); gl_FragColor = vec4(c.rgb * (1.0 - smoothstep(0.2, 0.8, d) * strength), c.a); }\n";

    /** Value of the shader's uniform "strength". */
    float strength = 0.5f;

    public VignetteFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void a(float strength) {
        super.a(strength);
        this.strength = strength;
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("strength"), strength);
    }
}
