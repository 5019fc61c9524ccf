// Stand-in for the Mp4Composer library's GlFilter (short name c.c.a.b.a_2): the base of the app's
// video filters, holding a vertex and a fragment shader, with the app's two strength hooks a(float)
// and b(float). The stand-in composer runs no GL, so the shaders are kept, not compiled.
package c.c.a.b;

public class a_2 {

    /** Passes position and texture coordinate through. */
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n"
            + "attribute highp vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "gl_Position = aPosition;\n"
            + "vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";

    /** Draws the texture unchanged. */
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private final String vertexShaderSource;
    private final String fragmentShaderSource;

    /** The "None" effect: the frame unchanged. */
    public a_2() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public a_2(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    /** Strength hook; a filter with an adjustable strength overrides it. */
    public void a(float strength) {
    }

    /** Second strength hook; a filter with an adjustable strength overrides it. */
    public void b(float strength) {
    }
}
