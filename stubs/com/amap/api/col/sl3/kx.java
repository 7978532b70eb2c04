/*
 * Stand-in for a class of AMap's com.amap.api.col.sl3 package, written for this project from the
 * tree's ll.java: a native-library entry whose a() gives the SDK description it belongs to. This
 * plain one belongs to none (null), which ll treats as "nothing to load".
 */
package com.amap.api.col.sl3;

public class kx {

	public jl a() {
		return null;
	}
}
