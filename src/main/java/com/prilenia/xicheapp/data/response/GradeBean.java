/*
 * One grade with its name, rate, remark and yearly price, passed between screens as a Parcelable.
 * equals and hashCode use the five data fields but not select, so a selected copy and an
 * unselected copy of the same grade are equal and hash alike. Parcels carry the same five fields
 * but not select, so a grade read back from a Parcel starts unselected.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public class GradeBean implements Parcelable {

    public String gradeName;
    public BigDecimal rate;
    public String grade;
    public String remark;
    public BigDecimal yearPrice;

    public boolean select = false;

    public GradeBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GradeBean gradeBean = (GradeBean) o;
        return Objects.equals(gradeName, gradeBean.gradeName) && Objects.equals(rate, gradeBean.rate) && Objects.equals(grade, gradeBean.grade) && Objects.equals(remark, gradeBean.remark) && Objects.equals(yearPrice, gradeBean.yearPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gradeName, rate, grade, remark, yearPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings alternate with BigDecimals written as Serializable, in a fixed order that the Parcel
     * constructor and readFromParcel read back in exactly the same way. A null rate or null
     * yearPrice comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gradeName);
        dest.writeSerializable(this.rate);
        dest.writeString(this.grade);
        dest.writeString(this.remark);
        dest.writeSerializable(this.yearPrice);
    }

    public void readFromParcel(Parcel source) {
        this.gradeName = source.readString();
        this.rate = (BigDecimal) source.readSerializable();
        this.grade = source.readString();
        this.remark = source.readString();
        this.yearPrice = (BigDecimal) source.readSerializable();
    }

    protected GradeBean(Parcel in) {
        this.gradeName = in.readString();
        this.rate = (BigDecimal) in.readSerializable();
        this.grade = in.readString();
        this.remark = in.readString();
        this.yearPrice = (BigDecimal) in.readSerializable();
    }

    public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
        @Override
        public GradeBean createFromParcel(Parcel source) {
            return new GradeBean(source);
        }

        @Override
        public GradeBean[] newArray(int size) {
            return new GradeBean[size];
        }
    };
}
