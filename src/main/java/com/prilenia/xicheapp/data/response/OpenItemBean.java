/*
 * Parcelable title/value pair. writeToParcel writes title then value, and readFromParcel and the
 * protected constructor both read in that same order, so the three must change together.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开店、充值、连锁开店返回
 */
public class OpenItemBean implements Parcelable {
    /**
     * title : 分组名称
     * value : 指令名称
     */
    public String title;
    public String value;

    /**
     * Overwrites both fields of an existing instance. The parcel must have been written by
     * writeToParcel, or the title and value slots will not line up.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.value = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    public OpenItemBean() {
    }

    protected OpenItemBean(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<OpenItemBean> CREATOR = new Parcelable.Creator<OpenItemBean>() {
        @Override
        public OpenItemBean createFromParcel(Parcel source) {
            return new OpenItemBean(source);
        }

        @Override
        public OpenItemBean[] newArray(int size) {
            return new OpenItemBean[size];
        }
    };
}
