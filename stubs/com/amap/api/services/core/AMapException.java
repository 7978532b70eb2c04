/*
 * Stand-in for AMap's com.amap.api.services.core.AMapException, written for this project from the
 * app's calls: the result codes the search classes hand to their listeners.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query lacked what the search needs (no points to work on). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
