/*
 * Project detail response that is also Parcelable, nesting a ProjectInformationBean and a list of
 * IndustryPriceBean. writeToParcel sets the parcel order (id, projectName, summary,
 * promptTextList, industryPriceList, coupon, couponDiscount, entryAgreement, information), which
 * is not the declaration order. readFromParcel and the protected constructor read in exactly that
 * order.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 项目详情的Bean
 */
public class ProjectDetailsBean implements Parcelable {

    public String id;
    public String projectName;
    public String summary;
    public String coupon;
    public BigDecimal couponDiscount;
    public String entryAgreement;

    public List<String> promptTextList;
    public ProjectInformationBean information;
    public List<IndustryPriceBean> industryPriceList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.projectName);
        dest.writeString(this.summary);
        dest.writeStringList(this.promptTextList);
        // Typed list of IndustryPriceBean. Both readers rebuild it with IndustryPriceBean.CREATOR,
        // so that type must stay Parcelable with a CREATOR.
        dest.writeTypedList(this.industryPriceList);
        dest.writeString(this.coupon);
        // BigDecimal is Serializable but not Parcelable, so it goes through Java serialization and
        // is cast back to BigDecimal on read.
        dest.writeSerializable(this.couponDiscount);
        dest.writeString(this.entryAgreement);
        // Written last. The readers pass ProjectInformationBean's class loader so that the nested
        // parcelable can be resolved.
        dest.writeParcelable(this.information, flags);
    }

    /**
     * Overwrites every field of an existing instance. Keep it in step with the constructor below
     * whenever the write order changes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.projectName = source.readString();
        this.summary = source.readString();
        this.promptTextList = source.createStringArrayList();
        this.industryPriceList = source.createTypedArrayList(IndustryPriceBean.CREATOR);
        this.coupon = source.readString();
        this.couponDiscount = (BigDecimal) source.readSerializable();
        this.entryAgreement = source.readString();
        this.information = source.readParcelable(ProjectInformationBean.class.getClassLoader());
    }

    public ProjectDetailsBean() {
    }

    protected ProjectDetailsBean(Parcel in) {
        this.id = in.readString();
        this.projectName = in.readString();
        this.summary = in.readString();
        this.promptTextList = in.createStringArrayList();
        this.industryPriceList = in.createTypedArrayList(IndustryPriceBean.CREATOR);
        this.coupon = in.readString();
        this.couponDiscount = (BigDecimal) in.readSerializable();
        this.entryAgreement = in.readString();
        this.information = in.readParcelable(ProjectInformationBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectDetailsBean> CREATOR = new Parcelable.Creator<ProjectDetailsBean>() {
        @Override
        public ProjectDetailsBean createFromParcel(Parcel source) {
            return new ProjectDetailsBean(source);
        }

        @Override
        public ProjectDetailsBean[] newArray(int size) {
            return new ProjectDetailsBean[size];
        }
    };
}
