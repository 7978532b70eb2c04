/*
 * Stand-in for a class of AMap's com.amap.api.col.sl3 package, written for this project from the
 * tree's ll.java: the loader of AMap's native libraries. This machine has none to load, so
 * loading answers false and the other calls do nothing.
 */
package com.amap.api.col.sl3;

import android.content.Context;

public class lm {

	public lm(Context context) {
	}

	/** Picks up names registered with ll; nothing to do here. */
	public void a() {
	}

	/** Loads the named native library for the SDK; there is none, so it answers false. */
	public boolean a(Context context, jl sdk, String soName, boolean load) {
		return false;
	}

	/** Installs the SDK's native libraries from a zip; there is none, so nothing happens. */
	public void a(Context context, jl sdk, String version, boolean local, boolean builtIn, String zipFile,
			String zipDir, boolean sync) {
	}
}
