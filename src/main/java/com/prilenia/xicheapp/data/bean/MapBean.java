/*
 * Holds a place as latitude, longitude, address and name, and lets it travel in an Intent through
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because the
 * parcel has no keys.
 */
package com.prilenia.xicheapp.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Navigation target sent by the mini program (Gson) and passed to MapSelectActivity as "mapBean".
 */
public class MapBean implements Parcelable {

    public double latitude;
    public double longitude;
    public String address;
    public String name;

    public MapBean() {
    }

    /**
     * Null strings survive the round trip, since writeString and readString carry null.
     */
    protected MapBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling; without it the extra
     * cannot be read back.
     */
    public static final Creator<MapBean> CREATOR = new Creator<MapBean>() {
        @Override
        public MapBean createFromParcel(Parcel source) {
            return new MapBean(source);
        }

        @Override
        public MapBean[] newArray(int size) {
            return new MapBean[size];
        }
    };
}
