/*
 * Stand-in for libGDX's Android backend, which needs a device's OpenGL surface. It hosts the game
 * in a plain View: loads libGDX's natives for this machine, sets Gdx.app, graphics (the view's
 * size), files (internal paths read the app's assets), input (the view's touches) and gl (a
 * renderer that draws nothing), and runs create, then render about 60 times a second on the main
 * thread while the activity is resumed.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity {
	private ApplicationListener listener;
	private View view;
	private InputProcessor processor;
	private int touchX, touchY, handles;
	private boolean created;
	private final Handler frames = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!created && view.getWidth() > 0) {
				created = true;
				listener.create();
			}
			if (created)
				listener.render();
			frames.postDelayed(this, 16);
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		// libGDX 1.9.11 takes aarch64 for 32-bit x86; its arm64 library is named libgdxarm64.so.
		if (System.getProperty("os.arch").equals("aarch64")) {
			SharedLibraryLoader.isARM = true;
			SharedLibraryLoader.is64Bit = true;
			SharedLibraryLoader.abi = "";
		}
		GdxNativesLoader.load();
		this.listener = listener;
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (processor == null)
					return false;
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
					processor.touchDown(touchX, touchY, 0, 0);
				else if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
					processor.touchDragged(touchX, touchY, 0);
				else if (event.getActionMasked() == MotionEvent.ACTION_UP)
					processor.touchUp(touchX, touchY, 0, 0);
				return true;
			}
		};
		Gdx.app = host(Application.class);
		Gdx.graphics = host(Graphics.class);
		Gdx.files = host(Files.class);
		Gdx.input = host(Input.class);
		Gdx.gl = Gdx.gl20 = host(GL20.class);
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created)
			listener.resume();
		frames.post(frame);
	}

	@Override
	protected void onPause() {
		frames.removeCallbacks(frame);
		if (created)
			listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created)
			listener.dispose();
		super.onDestroy();
	}

	private <T> T host(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this::answer));
	}

	/** Answers every call to the host's interfaces; whatever is not named here does nothing. */
	private Object answer(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		switch (name) {
		case "getWidth":
			return view.getWidth();
		case "getHeight":
			return view.getHeight();
		case "getX":
			return touchX;
		case "getY":
			return touchY;
		case "setInputProcessor":
			processor = (InputProcessor) args[0];
			return null;
		case "internal":
			return new AssetHandle((String) args[0]);
		case "glGetShaderiv":
		case "glGetProgramiv":
			int pname = (Integer) args[1];
			((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		case "glGetShaderInfoLog":
		case "glGetProgramInfoLog":
		case "toString":
			return "";
		case "hashCode":
			return System.identityHashCode(proxy);
		case "equals":
			return proxy == args[0];
		}
		Class<?> type = method.getReturnType();
		if (type == int.class && (name.startsWith("glGen") || name.startsWith("glCreate")))
			return ++handles;
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	/** A file in the app's assets. */
	private class AssetHandle extends FileHandle {
		AssetHandle(String path) {
			super(path, FileType.Internal);
		}

		@Override
		public InputStream read() {
			try {
				return getAssets().open(path());
			} catch (IOException e) {
				throw new GdxRuntimeException("Cannot read " + path(), e);
			}
		}

		@Override
		public FileHandle child(String name) {
			return new AssetHandle(file.getPath().isEmpty() ? name : new File(file, name).getPath());
		}

		@Override
		public FileHandle parent() {
			File parent = file.getParentFile();
			return new AssetHandle(parent == null ? "" : parent.getPath());
		}
	}
}
