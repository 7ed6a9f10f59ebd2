// Stand-in for the AMap location SDK's client (com.amap.api:location), a device service that is
// not rebuilt; the served jar calls AMap's own hosts. startLocation reports the device's last
// known fix from Android's LocationManager (GPS, then network) to the listener, on the main
// thread, or error 12 when there is none. City, district and AOI name come from Android's Geocoder
// for that fix (locality, sub-locality, feature name), and are empty when the device has no address.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    /** AMap's privacy consent; the stand-in keeps no data. */
    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public static void updatePrivacyShow(Context context, boolean show, boolean contains) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(lastFix());
            }
        });
    }

    /** Drops a fix that has not been reported yet. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // No location permission: reported as no fix.
        }
        AMapLocation location = new AMapLocation(fix != null ? fix : new Location("lbs"));
        location.setCity("");
        location.setDistrict("");
        location.setAoiName("");
        if (fix == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no location fix");
        } else {
            fillAddress(location);
        }
        return location;
    }

    private void fillAddress(AMapLocation location) {
        List<Address> found = null;
        try {
            found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            // No geocoder service or no network: the address stays empty.
        }
        if (found == null || found.isEmpty()) {
            return;
        }
        Address address = found.get(0);
        location.setCity(orEmpty(address.getLocality()));
        location.setDistrict(orEmpty(address.getSubLocality()));
        location.setAoiName(orEmpty(address.getFeatureName()));
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
