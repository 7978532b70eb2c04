/*
 * Stand-in for AMap's com.amap.api.services.route.BusRouteResult, written for this project from the app's
 * calls. The app only implements the listener method that receives it and never requests such a
 * route, so the stand-in never makes one.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
