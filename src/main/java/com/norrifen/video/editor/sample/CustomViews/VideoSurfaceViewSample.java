/*
 * Renders MediaPlayer frames through OpenGL ES 2.0. The player decodes into a SurfaceTexture
 * backed by an external OES texture, and each frame is drawn as a full-screen quad. When a
 * GlFilter is chosen, the quad goes into an offscreen framebuffer texture and the filter draws
 * that texture to the screen; with no filter, the quad goes straight to the screen. setEffect
 * captures the filter through GlFilter.lastHooked, and onDrawFrame sets it up lazily on the GL
 * thread. GL objects are rebuilt whenever the surface is created or resized.
 */
package com.norrifen.video.editor.sample.CustomViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import com.daasuu.mp4compose.filter.GlFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays a MediaPlayer's video on a GL surface. The effect set by init is applied on the GL thread
 * before the next frame is drawn: the filter whose strength hook it calls draws the frame.
 */
public class VideoSurfaceViewSample extends GLSurfaceView {

    /**
     * Created once and passed to setRenderer, which starts the GL thread; a GLSurfaceView accepts
     * setRenderer only once.
     */
    final VideoRender renderer;
    Runnable effect;
    Runnable strength;
    /**
     * Set by init and cleared by release; onSurfaceCreated attaches it only if it is set at that
     * moment.
     */
    MediaPlayer mediaPlayer;

    public VideoSurfaceViewSample(Context context) {
        this(context, null);
    }

    public VideoSurfaceViewSample(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must come before setRenderer so that the EGL context is ES 2.0, which the GLES20
        // calls and shaders need.
        setEGLContextClientVersion(2);
        renderer = new VideoRender();
        setRenderer(renderer);
    }

    /**
     * Plays mediaPlayer here. effect selects the filter's look, strength sets its strength; both
     * run on the GL thread.
     */
    public void init(MediaPlayer mediaPlayer, Runnable effect, Runnable strength) {
        this.mediaPlayer = mediaPlayer;
        this.effect = effect;
        this.strength = strength;
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        // queueEvent hands the task to the GL thread, behind any events already queued, instead of
        // running it on the caller's thread.
        queueEvent(new VideoSampleRunnable(this));
    }

    public void release() {
        if (mediaPlayer != null) {
            // Clearing the reference makes a second release do nothing, and it makes a later
            // onSurfaceCreated skip attaching a player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Draws the video texture into frameTexture, then through the filter over the whole surface. */
    class VideoRender implements Renderer, SurfaceTexture.OnFrameAvailableListener {
        /**
         * Positions pass through unchanged; texture coordinates are mapped by uTex, the
         * SurfaceTexture transform that orients and crops the decoded frame.
         */
        private static final String VERTEX = "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;"
                + "uniform mat4 uTex; void main() { gl_Position = aPos; vTex = (uTex * vec4(aTex, 0.0, 1.0)).xy; }";
        /**
         * Sampling a SurfaceTexture needs the external OES sampler, and the newline ends the
         * extension directive, which must sit on its own line.
         */
        private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float; varying vec2 vTex; uniform samplerExternalOES sTex;"
                + "void main() { gl_FragColor = texture2D(sTex, vTex); }";
        /**
         * Four interleaved x, y, u, v vertices in strip order: bottom-left, bottom-right,
         * top-left, top-right. The buffer is direct and in native order, as glVertexAttribPointer
         * requires.
         */
        private final FloatBuffer quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(new float[]{-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1});
        /**
         * Kept between frames, so a redraw with no new frame reuses the last transform.
         */
        private final float[] texMatrix = new float[16];
        private SurfaceTexture surfaceTexture;
        private int program;
        private int texture;
        /**
         * Set on the frame-callback thread and cleared on the GL thread, so both sides lock the
         * renderer.
         */
        private boolean frameAvailable;
        /**
         * filter is the filter wanted; filterSetUp is the one whose GL state exists, which lets
         * onDrawFrame see when a new filter needs setup.
         */
        private GlFilter filter;
        private GlFilter filterSetUp;
        /**
         * Zero means no offscreen target exists in the current context.
         */
        private int frameBuffer;
        private int frameTexture;

        /**
         * Runs effect, then strength, then takes GlFilter.lastHooked(), so the filter those
         * runnables hooked last becomes the drawn one.
         */
        void setEffect(Runnable effect) {
            if (effect != null) {
                effect.run();
            }
            if (strength != null) {
                strength.run();
            }
            filter = GlFilter.lastHooked();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A new context holds none of the earlier programs and buffers.
            filterSetUp = null;
            // Zeroing the handle stops onSurfaceChanged from deleting ids that belonged to the
            // lost context.
            frameBuffer = 0;
            int[] tex = new int[1];
            // Decoder frames arrive in an external OES texture, which cannot be mipmapped, so
            // linear filtering is set.
            GLES20.glGenTextures(1, tex, 0);
            texture = tex[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
            surfaceTexture = new SurfaceTexture(texture);
            surfaceTexture.setOnFrameAvailableListener(this);
            if (mediaPlayer != null) {
                // The Surface over the SurfaceTexture sends the player's decoded frames into the
                // texture.
                Surface surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
                surface.release();
                // prepareAsync is called once a surface exists; if the surface is created again,
                // the player may already be prepared.
                try {
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException ignored) {
                    // already prepared
                }
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            // Each resize rebuilds the offscreen texture at the new size, deleting the old pair
            // first when one exists.
            if (frameBuffer != 0) {
                GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
                GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            }
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            frameTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            // Null data allocates storage without uploading pixels; the texture becomes the colour
            // attachment the video is drawn into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // In ES 2.0, a non-power-of-two texture is complete only with CLAMP_TO_EDGE wrapping
            // and no mipmaps.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Only the latest frame is latched, so several callbacks between draws collapse into
            // one updateTexImage.
            synchronized (this) {
                if (frameAvailable) {
                    // updateTexImage must run on the thread that owns the GL context, which is why
                    // it is called here and not in onFrameAvailable.
                    surfaceTexture.updateTexImage();
                    surfaceTexture.getTransformMatrix(texMatrix);
                    frameAvailable = false;
                }
            }
            // Filters are compared by reference; the old one's GL objects are released before the
            // new one is set up on this thread.
            if (filter != filterSetUp) {
                if (filterSetUp != null) {
                    filterSetUp.release();
                }
                filter.setup();
                filterSetUp = filter;
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, filter == null ? 0 : frameBuffer);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glUseProgram(program);
            int pos = GLES20.glGetAttribLocation(program, "aPos");
            int uv = GLES20.glGetAttribLocation(program, "aTex");
            // Positions start at float 0 and texture coordinates at float 2 of each vertex, both
            // with a 16-byte stride.
            quad.position(0);
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(pos);
            quad.position(2);
            GLES20.glVertexAttribPointer(uv, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(uv);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, texMatrix, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            if (filter != null) {
                // Rebinding the default framebuffer makes the filter's drawing of frameTexture
                // land on screen.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                filter.draw(frameTexture);
            }
        }

        /**
         * Runs on the thread SurfaceTexture posts callbacks to, so it takes the same lock as
         * onDrawFrame before asking for a draw.
         */
        @Override
        public synchronized void onFrameAvailable(SurfaceTexture st) {
            frameAvailable = true;
            requestRender();
        }

        private int shader(int type, String source) {
            int s = GLES20.glCreateShader(type);
            GLES20.glShaderSource(s, source);
            GLES20.glCompileShader(s);
            return s;
        }
    }
}
