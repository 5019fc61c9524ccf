package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import c.c.a.b.a_2;

/**
 * A filter whose fragment shader reads the uniform "strength", which the effect's strength bar
 * sets through a(float).
 */
abstract class StrengthFilter extends a_2 {

    /** Value of the shader's uniform "strength". */
    float strength;

    StrengthFilter(String fragmentShader, float strength) {
        super(DEFAULT_VERTEX_SHADER, fragmentShader);
        this.strength = strength;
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
