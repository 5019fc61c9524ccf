// Stand-in for the Mp4Composer library's GlFilter: the base of the app's video filters, holding a
// vertex and a fragment shader, with the app's two strength hooks setStrength(float) and
// setSecondStrength(float). The app's preview (VideoSurfaceViewSample) draws through it with
// setup()/draw(); the stand-in composer runs no GL.
package com.daasuu.mp4compose.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlFilter {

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

    /** The filter whose hook ran last: the one the preview draws with. */
    private static volatile GlFilter hooked;

    /** A quad over the whole target: x, y, then texture u, v for each corner. */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[]{-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1});
    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private int program;

    /** The "None" effect: the frame unchanged. */
    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    /** Strength hook; a filter with an adjustable strength overrides it and calls this one. */
    public void setStrength(float strength) {
        hooked = this;
    }

    /** Second strength hook. */
    public void setSecondStrength(float strength) {
        hooked = this;
    }

    /** The filter whose setStrength or setSecondStrength hook ran last, null before any. */
    public static GlFilter lastHooked() {
        return hooked;
    }

    /** Compiles and links the shaders in the current GL context. */
    public void setup() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertexShaderSource));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource));
        GLES20.glLinkProgram(program);
    }

    /** Draws the 2D texture over the bound framebuffer through the fragment shader. */
    public void draw(int texture) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(getHandle("sTexture"), 0);
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Sets the filter's own uniforms; draw calls it with the program in use. */
    protected void onDraw() {
    }

    protected final int getHandle(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    /** Deletes the program made by setup. */
    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
