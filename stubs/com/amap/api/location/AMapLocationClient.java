// Stand-in for the AMap location SDK's client (com.amap.api:location), a device service that is
// not rebuilt; the served jar calls AMap's own hosts. startLocation reports the device's last
// known fix from Android's LocationManager (GPS, then network) to the listener, on the main
// thread, or error 12 when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(lastFix());
            }
        });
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
        if (fix == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no location fix");
        }
        return location;
    }
}
