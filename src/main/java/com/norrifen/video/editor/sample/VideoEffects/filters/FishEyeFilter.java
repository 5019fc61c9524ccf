package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import c.c.a.b.a_2;

/**
 * Bulges the centre of the frame; the strength sets how much.
 */
public class FishEyeFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec2 p = vTextureCoord - 0.5; float r = length(p); vec2 q = 0.5 + p * (1.0 - strength * r * r); gl_FragColor = texture2D(sTexture, q); }\n";

    /** Value of the shader's uniform "strength". */
    float strength = 0.5f;

    public FishEyeFilter() {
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
