/*
 * Defines a toning filter whose strength uniform, set through StrengthFilter, blends between the
 * untouched colour and a toned version; the strength starts at 0.5.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

/**
 * Brown-toned colours; the strength mixes them with the original.
 */
public class SepiaFilter extends StrengthFilter {

    /**
     * Each output channel of s is a weighted sum of the input rgb. A strength of 0 keeps the
     * original, 1 gives s in full, and the starting 0.5 lands halfway between.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); vec3 s = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131))); gl_FragColor = vec4(mix(c.rgb, s, strength), c.a); }\n";

    public SepiaFilter() {
        super(FRAGMENT_SHADER, 0.5f);
    }
}
