/*
 * Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress, written for this project
 * from the app's calls: the address found for a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String cityCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
    }

    /** The whole address: province, city, district and street address. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The city's telephone area code, e.g. "0755". */
    public String getCityCode() {
        return cityCode;
    }
}
