/*
 * One industry with its price, made Parcelable so it can pass between screens. toString returns
 * the industry name, so any list or picker that renders items through toString shows that name.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class IndustryPriceBean implements Parcelable {

    public String id;
    public String industryName;
    public BigDecimal price;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.industryName);
        dest.writeSerializable(this.price);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.industryName = source.readString();
        this.price = (BigDecimal) source.readSerializable();
    }

    public IndustryPriceBean() {
    }

    protected IndustryPriceBean(Parcel in) {
        this.id = in.readString();
        this.industryName = in.readString();
        this.price = (BigDecimal) in.readSerializable();
    }

    public static final Creator<IndustryPriceBean> CREATOR = new Creator<IndustryPriceBean>() {
        @Override
        public IndustryPriceBean createFromParcel(Parcel source) {
            return new IndustryPriceBean(source);
        }

        @Override
        public IndustryPriceBean[] newArray(int size) {
            return new IndustryPriceBean[size];
        }
    };

    @Override
    public String toString() {
        return industryName;
    }
}
