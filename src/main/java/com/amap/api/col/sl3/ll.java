/*
 * Passes native-library requests to an lm helper that each instance creates on first use. A
 * callback, a flag and a growing name list are kept in static fields that all instances share, and
 * requests that fail or throw give back false or are only logged.
 */
package com.amap.api.col.sl3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ll {

	// Created on first use by a(Context)
	private lm d;

	// Set to true once a(jl, List) has been called
	public static volatile boolean a;
	// Last non-null callback passed to a(jl, List)
	public static volatile jl b;

	// Names collected from every call to a(jl, List)
	public static List<String> c;

	/**
	 * Builds the helper at most once per instance; once d exists, any later Context argument is
	 * ignored.
	 */
	private lm a(Context context) {
		if (d == null) {
			d = new lm(context);
		}
		return d;
	}

	public final void a(jl callback, List<String> soNames) {
		if (c == null) {
			c = new ArrayList<>();
		}
		a = true;
		if (soNames != null) {
			c.addAll(soNames);
		}
		if (callback != null) {
			b = callback;
		}
		// The helper is told about the new names only if it already exists, and a null callback
		// keeps the earlier b.
		if (d != null) {
			d.a();
		}
	}

	public final boolean a(Context context, kx component, String soName, boolean load) {
		return b(context, component, soName, load);
	}

	private boolean b(Context context, kx component, String soName, boolean run) {
		boolean ret = false;
		try {
			if (component == null || component.a() == null) {
				return false;
			}
			lm loader = a(context);
			if (loader != null) {
				ret = loader.a(context, component.a(), soName, run);
			}

		} catch (Throwable ex) {
			// Any Throwable from the helper is logged here, and the result stays false.
			ky.c("SoManagerCore ex " + ex);
		}
		return ret;
	}

	public final void a(Context context, kx component, boolean local, boolean builtIn, String zipFile,
			String zipDir, String version, boolean isSync) {
		try {
			lm loader = a(context);
			if (loader != null) {
				loader.a(context, component.a(), version, local, builtIn, zipFile, zipDir, isSync);
			}
		} catch (Throwable ex) {
			ky.c("SoManagerCore ex " + ex);
		}
	}
}
