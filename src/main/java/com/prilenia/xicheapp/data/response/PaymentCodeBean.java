/*
 * Parcelable QR payment code record. The parcel order is id, sn, snV2, storeName, which differs
 * from the field declaration order. writeToParcel, readFromParcel and the protected constructor
 * all follow that parcel order and must keep doing so.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二维码支付信息
 */
public class PaymentCodeBean implements Parcelable {
    public String id;// 二维码id
    public String storeName;// 显示商户昵称
    public String sn;
    public String snV2;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position. Swapping sn and storeName here without changing
        // both readers would put the store name into sn.
        dest.writeString(this.id);
        dest.writeString(this.sn);
        dest.writeString(this.snV2);
        dest.writeString(this.storeName);
    }

    /**
     * Refills this instance in the write order. It serves callers that update an existing object
     * instead of creating one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.sn = source.readString();
        this.snV2 = source.readString();
        this.storeName = source.readString();
    }

    public PaymentCodeBean() {
    }

    protected PaymentCodeBean(Parcel in) {
        this.id = in.readString();
        this.sn = in.readString();
        this.snV2 = in.readString();
        this.storeName = in.readString();
    }

    public static final Parcelable.Creator<PaymentCodeBean> CREATOR = new Parcelable.Creator<PaymentCodeBean>() {
        @Override
        public PaymentCodeBean createFromParcel(Parcel source) {
            return new PaymentCodeBean(source);
        }

        @Override
        public PaymentCodeBean[] newArray(int size) {
            return new PaymentCodeBean[size];
        }
    };
}
