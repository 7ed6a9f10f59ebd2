/*
 * Carries an industry's id, icon and name between screens through Parcelable, writing and reading
 * the three strings in the same fixed order.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store industry; passed to IndustryActivity as "industry".
 */
public class IndustryBean implements Parcelable {

    public String id;
    public String icon;
    public String industryName;

    public IndustryBean() {
    }

    /**
     * The fields must be read as id, icon, industryName, the order writeToParcel writes them. The
     * parcel holds only positions, so a swap would put the name into icon.
     */
    protected IndustryBean(Parcel in) {
        this.id = in.readString();
        this.icon = in.readString();
        this.industryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.icon);
        dest.writeString(this.industryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndustryBean> CREATOR = new Creator<IndustryBean>() {
        @Override
        public IndustryBean createFromParcel(Parcel source) {
            return new IndustryBean(source);
        }

        @Override
        public IndustryBean[] newArray(int size) {
            return new IndustryBean[size];
        }
    };
}
