// Stand-in for a GlFilter subclass of the Mp4Composer library, the app's "Comics" effect: colours
// cut to a few levels per channel. The stand-in composer runs no GL.
package com.daasuu.mp4compose.filter;

public class GlPosterizeFilter extends GlFilter {

    private static final String POSTERIZE_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "lowp vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "gl_FragColor = vec4(floor(color.rgb * 6.0 + 0.5) / 6.0, color.a);\n"
            + "}\n";

    public GlPosterizeFilter() {
        super(DEFAULT_VERTEX_SHADER, POSTERIZE_FRAGMENT_SHADER);
    }
}
