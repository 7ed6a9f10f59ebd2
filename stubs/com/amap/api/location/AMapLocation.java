// Stand-in for the AMap location SDK's fix (see AMapLocationClient): an Android Location with
// AMap's error code and address parts.
package com.amap.api.location;

import android.location.Location;

/**
 * An Android Location that also carries an error code, error text, city, district and AOI name,
 * each in a plain field with a getter and setter.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo;
    private String city;
    private String district;
    private String aoiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }
}
