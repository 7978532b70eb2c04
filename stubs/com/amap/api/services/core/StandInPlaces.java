/*
 * Part of the stand-in for AMap written for this project (AMap itself needs its servers and a
 * location device). Holds the small world the stand-in works on: the device's position, read from
 * the Java system property "standin.location" ("latitude,longitude"), and about ten places around
 * the default position that PoiSearch searches and GeocodeSearch / AMapLocationClient take
 * addresses from. All places lie in one district, so province, city and district are shared.
 */
package com.amap.api.services.core;

public final class StandInPlaces {

    /** System property holding the device position as "latitude,longitude". */
    public static final String LOCATION_PROPERTY = "standin.location";
    /** Position used when the property is not set. */
    public static final String DEFAULT_LOCATION = "22.543099,114.057868";

    public static final String PROVINCE = "广东省";
    public static final String CITY = "深圳市";
    public static final String DISTRICT = "福田区";
    public static final String CITY_CODE = "0755";
    public static final String AD_CODE = "440304";

    /** One place: name, street address and position. */
    public static final class Place {
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;

        Place(String name, String address, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The places, all within about 1.5 km of the default position. */
    public static final Place[] PLACES = {
            new Place("深圳市民中心", "福中三路市民中心", 22.543099, 114.057868),
            new Place("深圳博物馆", "福中路市民中心A区", 22.544300, 114.060060),
            new Place("市民中心地铁站", "福中路与益田路交汇处", 22.541320, 114.059040),
            new Place("深圳中心书城", "福中一路2014号", 22.545540, 114.054060),
            new Place("深圳音乐厅", "福中一路2016号", 22.547640, 114.056720),
            new Place("深圳图书馆", "福中一路2001号", 22.548347, 114.059436),
            new Place("深圳少年宫", "福中一路1号", 22.549180, 114.052960),
            new Place("莲花山公园", "红荔路6030号", 22.555820, 114.056210),
            new Place("福田站", "深南大道与益田路交汇处", 22.537800, 114.050780),
            new Place("深圳会展中心", "福华三路111号", 22.533450, 114.055230),
    };

    private static final double EARTH_RADIUS = 6371008.8;

    private StandInPlaces() {
    }

    /** The device position {latitude, longitude} from the "standin.location" property. */
    public static double[] deviceLocation() {
        String value = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        String[] parts = value.split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException(LOCATION_PROPERTY + " must be \"latitude,longitude\": " + value);
        }
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The place closest to the given position. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** Full address of a place: province, city, district and street address run together. */
    public static String formatAddress(Place place) {
        return PROVINCE + CITY + DISTRICT + place.address;
    }
}
