package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * A filter whose fragment shader reads the uniform "strength", which the effect's strength bar
 * sets through setStrength(float).
 */
abstract class StrengthFilter extends GlFilter {

    /** Value of the shader's uniform "strength". */
    float strength;

    StrengthFilter(String fragmentShader, float strength) {
        super(DEFAULT_VERTEX_SHADER, fragmentShader);
        this.strength = strength;
    }

    @Override
    public void setStrength(float strength) {
        super.setStrength(strength);
        this.strength = strength;
    }

    @Override
    protected void onDraw() {
        GLES20.glUniform1f(getHandle("strength"), strength);
    }
}
