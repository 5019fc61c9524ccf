package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import c.c.a.b.a_2;

/**
 * Changes the brightness; the strength (-2..2) adds to the luminance.
 */
public class LumiFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); gl_FragColor = vec4(clamp(c.rgb + strength * 0.25, 0.0, 1.0), c.a); }\n";

    /** Value of the shader's uniform "strength". */
    float strength = 1.0f;

    public LumiFilter() {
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
