/*
 * Holds a fix as two doubles plus an address string, filled either by the three-argument
 * constructor or by the setters. An instance built with the empty constructor reports 0.0, 0.0 and
 * a null address until the setters run.
 */
package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message carrying a location fix: latitude, longitude and its address.
 */
public class LocationEvent {
    double latitude;
    double longitude;
    String address;

    public LocationEvent(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public LocationEvent() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // For latitude 1.5, longitude 2.5 and address A this yields LocationEvent{latitude=1.5,
        // longitude=2.5, address='A'}; a null address prints as 'null'.
        return "LocationEvent{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                '}';
    }
}
