/*
 * Holds one promoter record and passes it between Android components as a Parcelable. Most members
 * are plain accessors. getOpenNum and getOpenText work out the amount and button label shown for
 * opening it. writeToParcel and both readers (the Parcel constructor used by CREATOR, and
 * readFromParcel) go through the same twelve fields in the same order. A field that is added or
 * moved must therefore change in all three places together. selectGrade is not written, so a copy
 * rebuilt from a parcel has it null.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilenia.xicheapp.app.ext.AppCommonExtKt;

import java.math.BigDecimal;
import java.util.List;

public class PromoterBean implements Parcelable {
    private String id;
    /**
     * Left out of writeToParcel and both readers, so it does not survive a parcel round trip.
     */
    private GradeBean selectGrade;
    private String commerceName;
    private int openState;
    private List<String> equityList;
    private List<String> promptTextList;
    private BigDecimal yearPrice;
    private String openAgreement;
    private List<CityAreaBean> cityAreaList;
    /**
     * May be left null; getOpenNum then fills it from yearPrice on first read.
     */
    private BigDecimal openNum;
    /**
     * Starts false on every new instance and travels through the parcel as a single byte.
     */
    private boolean checkOpenAgreement = false;
    private List<OpenItemBean> openItemList;
    private List<GradeBean> agentGradeList;

    public boolean isCheckOpenAgreement() {
        return checkOpenAgreement;
    }

    public void setCheckOpenAgreement(boolean checkOpenAgreement) {
        this.checkOpenAgreement = checkOpenAgreement;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceName() {
        return commerceName;
    }

    public void setCommerceName(String commerceName) {
        this.commerceName = commerceName;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public List<String> getEquityList() {
        return equityList;
    }

    public void setEquityList(List<String> equityList) {
        this.equityList = equityList;
    }

    public List<String> getPromptTextList() {
        return promptTextList;
    }

    public void setPromptTextList(List<String> promptTextList) {
        this.promptTextList = promptTextList;
    }

    public BigDecimal getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(BigDecimal yearPrice) {
        this.yearPrice = yearPrice;
    }

    public String getOpenAgreement() {
        return openAgreement;
    }

    public void setOpenAgreement(String openAgreement) {
        this.openAgreement = openAgreement;
    }

    public List<CityAreaBean> getCityAreaList() {
        return cityAreaList;
    }

    public void setCityAreaList(List<CityAreaBean> cityAreaList) {
        this.cityAreaList = cityAreaList;
    }

    /**
     * Falls back to yearPrice and stores it in openNum. Once a non-null yearPrice has been copied,
     * later changes to yearPrice no longer affect the result. If both are null, it returns null.
     */
    public BigDecimal getOpenNum() {
        if (openNum == null) {
            openNum = yearPrice;
        }
        return openNum;
    }

    public void setOpenNum(BigDecimal openNum) {
        this.openNum = openNum;
    }

    /**
     * Picks the label in priority order. openState 1 wins over everything, then an id of "3", and
     * only otherwise the price label. TextUtils.equals accepts a null id, which then falls through
     * to the price label.
     */
    public String getOpenText() {
        if (openState == 1) {
            return "已开通";
        }
        if (TextUtils.equals("3", id)) {
            return "申请回访&商务洽谈";
        }
        // The amount comes from getOpenNum, so building this label may copy yearPrice into openNum
        // as a side effect.
        return "立即开通 ¥" + AppCommonExtKt.getStripTrailingZeros(getOpenNum());
    }

    public List<OpenItemBean> getOpenItemList() {
        return openItemList;
    }

    public void setOpenItemList(List<OpenItemBean> openItemList) {
        this.openItemList = openItemList;
    }

    public List<GradeBean> getAgentGradeList() {
        return agentGradeList;
    }

    public void setAgentGradeList(List<GradeBean> agentGradeList) {
        this.agentGradeList = agentGradeList;
    }

    public GradeBean getSelectGrade() {
        return selectGrade;
    }

    public void setSelectGrade(GradeBean selectGrade) {
        this.selectGrade = selectGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor and readFromParcel must
        // read the fields in exactly this sequence, or every later field is read from the wrong
        // position.
        dest.writeString(this.id);
        dest.writeString(this.commerceName);
        dest.writeInt(this.openState);
        dest.writeStringList(this.equityList);
        dest.writeStringList(this.promptTextList);
        // BigDecimal has no dedicated Parcel writer, so both amounts go through Java
        // serialization.
        dest.writeSerializable(this.yearPrice);
        dest.writeString(this.openAgreement);
        // Typed lists need CityAreaBean, OpenItemBean and GradeBean to be Parcelable. Their
        // CREATORs rebuild the elements on the reading side.
        dest.writeTypedList(this.cityAreaList);
        dest.writeTypedList(this.openItemList);
        dest.writeTypedList(this.agentGradeList);
        dest.writeSerializable(this.openNum);
        // Written as 1 or 0; the readers treat any nonzero byte as true.
        dest.writeByte(this.checkOpenAgreement ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel in the same order as the constructor. selectGrade
     * keeps whatever value it already had, because it is never written.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.commerceName = source.readString();
        this.openState = source.readInt();
        this.equityList = source.createStringArrayList();
        this.promptTextList = source.createStringArrayList();
        this.yearPrice = (BigDecimal) source.readSerializable();
        this.openAgreement = source.readString();
        this.cityAreaList = source.createTypedArrayList(CityAreaBean.CREATOR);
        this.openItemList = source.createTypedArrayList(OpenItemBean.CREATOR);
        this.agentGradeList = source.createTypedArrayList(GradeBean.CREATOR);
        this.openNum = (BigDecimal) source.readSerializable();
        this.checkOpenAgreement = source.readByte() != 0;
    }

    /**
     * Plain constructor for direct creation; every field starts null, zero or false.
     */
    public PromoterBean() {
    }

    /**
     * Rebuilds the twelve parcelled fields in write order; CREATOR.createFromParcel calls it.
     */
    protected PromoterBean(Parcel in) {
        this.id = in.readString();
        this.commerceName = in.readString();
        this.openState = in.readInt();
        this.equityList = in.createStringArrayList();
        this.promptTextList = in.createStringArrayList();
        this.yearPrice = (BigDecimal) in.readSerializable();
        this.openAgreement = in.readString();
        this.cityAreaList = in.createTypedArrayList(CityAreaBean.CREATOR);
        this.openItemList = in.createTypedArrayList(OpenItemBean.CREATOR);
        this.agentGradeList = in.createTypedArrayList(GradeBean.CREATOR);
        this.openNum = (BigDecimal) in.readSerializable();
        this.checkOpenAgreement = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to unparcel single instances and arrays of this type.
     */
    public static final Parcelable.Creator<PromoterBean> CREATOR = new Parcelable.Creator<PromoterBean>() {
        @Override
        public PromoterBean createFromParcel(Parcel source) {
            return new PromoterBean(source);
        }

        @Override
        public PromoterBean[] newArray(int size) {
            return new PromoterBean[size];
        }
    };
}
