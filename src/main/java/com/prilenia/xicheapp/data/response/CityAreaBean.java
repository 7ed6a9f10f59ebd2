/*
 * Holds a city area tree for a linked picker, with the bean serving as both the first and the
 * second level. Its children form the second level, and the third level is always empty. It also
 * carries a commerce price. It is Parcelable: the price is written as a Serializable and the
 * children list is written recursively.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CityAreaBean implements Parcelable, LinkageFirst<CityAreaBean>, LinkageSecond<CityAreaBean> {

    private String id;
    private String areaName;
    private BigDecimal commercePrice;
    private List<CityAreaBean> children;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public BigDecimal getCommercePrice() {
        return commercePrice;
    }

    public void setCommercePrice(BigDecimal commercePrice) {
        this.commercePrice = commercePrice;
    }

    public List<CityAreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityAreaBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.areaName);
        dest.writeSerializable(this.commercePrice);
        dest.writeList(this.children);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.areaName = source.readString();
        this.commercePrice = (BigDecimal) source.readSerializable();
        this.children = new ArrayList<CityAreaBean>();
        source.readList(this.children, CityAreaBean.class.getClassLoader());
    }

    public CityAreaBean() {
    }

    /**
     * The children list is created before readList runs because readList adds into an existing
     * list and cannot create one.
     */
    protected CityAreaBean(Parcel in) {
        this.id = in.readString();
        this.areaName = in.readString();
        this.commercePrice = (BigDecimal) in.readSerializable();
        this.children = new ArrayList<CityAreaBean>();
        in.readList(this.children, CityAreaBean.class.getClassLoader());
    }

    public static final Creator<CityAreaBean> CREATOR = new Creator<CityAreaBean>() {
        @Override
        public CityAreaBean createFromParcel(Parcel source) {
            return new CityAreaBean(source);
        }

        @Override
        public CityAreaBean[] newArray(int size) {
            return new CityAreaBean[size];
        }
    };

    /**
     * getSeconds returns the live children list as the picker's second level, while getThirds
     * returns a new empty list on each call, so the picker sees a tree only two levels deep.
     */
    @Override
    public List<CityAreaBean> getSeconds() {
        return children;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public List<CityAreaBean> getThirds() {
        return new ArrayList<>();
    }
}
