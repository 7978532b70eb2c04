/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult, written for this project from
 * the app's calls. The app only implements the listener method that receives it; forward
 * geocoding is never requested, so the stand-in never makes one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
