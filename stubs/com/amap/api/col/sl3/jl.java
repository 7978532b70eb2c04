/*
 * Stand-in for a class of AMap's com.amap.api.col.sl3 package, written for this project from the
 * tree's ll.java: the SDK description that ll keeps as its callback and hands to lm. It carries
 * nothing here.
 */
package com.amap.api.col.sl3;

public class jl {
}
