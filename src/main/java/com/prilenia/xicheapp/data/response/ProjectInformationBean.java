/*
 * Merchant and store information for a project application, kept in private fields behind getters
 * and setters and made Parcelable. Eighteen values cross the parcel in declaration order: stage as
 * an int, fundRatio as a serialized BigDecimal, and all the others as strings. writeToParcel
 * defines that order. readFromParcel, which refills an existing object, and the protected
 * constructor, used by CREATOR, must read the same sequence, so adding or moving a field means
 * editing all three.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ProjectInformationBean implements Parcelable {

    private String infoId;
    /**
     * This is a primitive int, so it reads as 0 when never set and, unlike the String fields,
     * cannot be null.
     */
    private int stage;
    private String checkRemark;
    private String merchantName;
    private String storeName;
    private String businessLicense;
    private String areaId;
    private String businessAddress;
    private String coordinate;
    private String facadeImg;
    private String storeImg;
    private String businessTime;
    private String storePhone;
    private String contactName;
    private String contactMobile;
    /**
     * The only decimal field. It stays null until set, and getFundRatio returns it as is, so
     * callers doing arithmetic must check for null first.
     */
    private BigDecimal fundRatio;
    private String accountNo;
    private String accountName;

    /**
     * The getters and setters below are plain field access with no validation and no copying of
     * the values passed in or returned.
     */
    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getFacadeImg() {
        return facadeImg;
    }

    public void setFacadeImg(String facadeImg) {
        this.facadeImg = facadeImg;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public BigDecimal getFundRatio() {
        return fundRatio;
    }

    public void setFundRatio(BigDecimal fundRatio) {
        this.fundRatio = fundRatio;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoId);
        // This is a writeInt/readInt pair. If the readers did not use readInt at this same
        // position, every later string slot would be misaligned.
        dest.writeInt(this.stage);
        dest.writeString(this.checkRemark);
        dest.writeString(this.merchantName);
        dest.writeString(this.storeName);
        dest.writeString(this.businessLicense);
        dest.writeString(this.areaId);
        dest.writeString(this.businessAddress);
        dest.writeString(this.coordinate);
        dest.writeString(this.facadeImg);
        dest.writeString(this.storeImg);
        dest.writeString(this.businessTime);
        dest.writeString(this.storePhone);
        dest.writeString(this.contactName);
        dest.writeString(this.contactMobile);
        // Writes the serialized form of the BigDecimal. Both readers cast readSerializable back to
        // BigDecimal, and the cast throws ClassCastException if a reordering leaves some other
        // object in this slot.
        dest.writeSerializable(this.fundRatio);
        dest.writeString(this.accountNo);
        dest.writeString(this.accountName);
    }

    /**
     * Replaces all eighteen fields of this existing instance from a parcel written by
     * writeToParcel, in the same order. For example, dropping the stage read would shift every
     * later field by one slot.
     */
    public void readFromParcel(Parcel source) {
        this.infoId = source.readString();
        this.stage = source.readInt();
        this.checkRemark = source.readString();
        this.merchantName = source.readString();
        this.storeName = source.readString();
        this.businessLicense = source.readString();
        this.areaId = source.readString();
        this.businessAddress = source.readString();
        this.coordinate = source.readString();
        this.facadeImg = source.readString();
        this.storeImg = source.readString();
        this.businessTime = source.readString();
        this.storePhone = source.readString();
        this.contactName = source.readString();
        this.contactMobile = source.readString();
        this.fundRatio = (BigDecimal) source.readSerializable();
        this.accountNo = source.readString();
        this.accountName = source.readString();
    }

    /**
     * The no-arg constructor leaves every string and fundRatio null and stage at 0, for callers
     * that fill the object through the setters.
     */
    public ProjectInformationBean() {
    }

    /**
     * Builds a new instance from a parcel for CREATOR. Its reads exactly mirror readFromParcel, so
     * the two must be kept identical.
     */
    protected ProjectInformationBean(Parcel in) {
        this.infoId = in.readString();
        this.stage = in.readInt();
        this.checkRemark = in.readString();
        this.merchantName = in.readString();
        this.storeName = in.readString();
        this.businessLicense = in.readString();
        this.areaId = in.readString();
        this.businessAddress = in.readString();
        this.coordinate = in.readString();
        this.facadeImg = in.readString();
        this.storeImg = in.readString();
        this.businessTime = in.readString();
        this.storePhone = in.readString();
        this.contactName = in.readString();
        this.contactMobile = in.readString();
        this.fundRatio = (BigDecimal) in.readSerializable();
        this.accountNo = in.readString();
        this.accountName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, including the one nested in
     * ProjectDetailsBean and read through readParcelable.
     */
    public static final Parcelable.Creator<ProjectInformationBean> CREATOR = new Parcelable.Creator<ProjectInformationBean>() {
        @Override
        public ProjectInformationBean createFromParcel(Parcel source) {
            return new ProjectInformationBean(source);
        }

        @Override
        public ProjectInformationBean[] newArray(int size) {
            return new ProjectInformationBean[size];
        }
    };
}
