package com.norrifen.video.editor.sample.VideoEffects.filters;

import android.opengl.GLES20;

import c.c.a.b.a_2;

/**
 * Brown-toned colours; the strength mixes them with the original.
 */
public class SepiaFilter extends a_2 {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); vec3 s = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131))); gl_FragColor = vec4(mix(c.rgb, s, strength), c.a); }\n";

    /** Value of the shader's uniform "strength". */
    float strength = 0.5f;

    public SepiaFilter() {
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
