/*
 * Computes the constant once, at class load, so later reads do no GL work and need no context on
 * the calling thread.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

// Reads GL_MAX_TEXTURE_SIZE (3379) through a throwaway pbuffer context; 0 if that fails.
public final class GlesMaxTextureSize {
	/**
	 * Zero whenever an EGL step fails or throws, which a reader cannot tell apart from a real
	 * reported zero.
	 */
	public static final int MAX_TEXTURE_SIZE;

	static {
		int value = 0;

		try {
			EGLDisplay eglDisplay = EGL14.eglGetDisplay(0);
			if (eglDisplay != null && !eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
				if (EGL14.eglInitialize(eglDisplay, null, 0, null, 1)) {
					int[] attribMask = new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 0, 12325, 0, 12326, 0, 12327, 12344, 12344};
					int[] numConfigs = new int[1];
					EGLConfig[] configs = new EGLConfig[1];
					if (EGL14.eglChooseConfig(eglDisplay, attribMask, 0, configs, 0, 1, numConfigs, 0)) {
						// A successful call can still match no configs, so the count decides
						// whether configs[0] may be used.
						EGLConfig eglConfig = numConfigs[0] > 0 ? configs[0] : null;
						if (eglConfig != null) {
							int[] contextAttribs = new int[]{12440, 2, 12344};
							EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
							if (eglContext != null && !eglContext.equals(EGL14.EGL_NO_CONTEXT)) {
								// An offscreen pbuffer surface lets the context be made current
								// without any window.
								EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
										new int[]{12375, 1, 12374, 1, 12344}, 0);
								// glGetIntegerv needs a current context, so this call must come
								// before the query.
								EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
								int[] size = new int[1];
								GLES20.glGetIntegerv(3379, size, 0);
								// The context is released before surface and context are destroyed
								// and the display is terminated. value is written only after this
								// cleanup, so it stays 0 if any step throws.
								EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
								EGL14.eglDestroySurface(eglDisplay, eglSurface);
								EGL14.eglDestroyContext(eglDisplay, eglContext);
								EGL14.eglTerminate(eglDisplay);
								value = size[0];
							}
						}
					}
				}
			}
		} catch (Throwable ignored) {
		}

		MAX_TEXTURE_SIZE = value;
	}
}
