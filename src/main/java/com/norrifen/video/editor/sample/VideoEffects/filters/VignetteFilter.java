/*
 * Defines an edge-darkening filter whose strength uniform, set through StrengthFilter, scales how
 * dark the border gets; the strength starts at 0.5.
 */
package com.norrifen.video.editor.sample.VideoEffects.filters;

/**
 * Darkens the edges of the frame; the strength sets how far in.
 */
public class VignetteFilter extends StrengthFilter {

    /**
     * Pixels within 0.2 of the centre in texture units are untouched, and the darkening ramps
     * smoothly to full strength at 0.8. At 0.5, a corner (about 0.71 away) keeps roughly half its
     * brightness.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform float strength;\n"
            + "void main() { vec4 c = texture2D(sTexture, vTextureCoord); float d = distance(vTextureCoord, vec2(0.5)); gl_FragColor = vec4(c.rgb * (1.0 - smoothstep(0.2, 0.8, d) * strength), c.a); }\n";

    public VignetteFilter() {
        super(FRAGMENT_SHADER, 0.5f);
    }
}
