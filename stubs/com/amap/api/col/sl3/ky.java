/*
 * Stand-in for a class of AMap's com.amap.api.col.sl3 package, written for this project from the
 * tree's ll.java: the SDK's logger. The stand-in logs nothing.
 */
package com.amap.api.col.sl3;

public class ky {

	public static void c(String message) {
	}
}
