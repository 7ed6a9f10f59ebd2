/*
 * Holds one category, passes between screens as a Parcelable, and lazily builds and caches the
 * Fragment that lists it. getFragment picks the fragment class from a type code on the first call
 * and returns the cached fragment afterwards. The static factories return an "all" entry, named 全部
 * (All), with id "0" or "-1". Parcels carry the five string fields; the cached fragment is not
 * written to them.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.xicheapp.app.base.BaseNewFragment;
import com.prilenia.xicheapp.ui.company.fragment.CityComServiceFragment;
import com.prilenia.xicheapp.ui.main.fragment.StoreChildFragment;
import com.prilenia.xicheapp.ui.mall.fragment.MallChildFragment;

public class CategoryBean implements Parcelable {
    public String id;
    public String categoryName;
    public String simpleName;
    public String icon;
    public String industryId;

    /**
     * Cached per bean; because it is transient and is not parcelled, a deserialized or unparcelled
     * copy starts with no fragment and builds its own.
     */
    private transient volatile BaseNewFragment<?, ?> fragment;


    public CategoryBean(String id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;

    }

    public CategoryBean(String id, String categoryName, String simpleName, String icon) {
        this.id = id;
        this.categoryName = categoryName;
        this.simpleName = simpleName;
        this.icon = icon;

    }

    /**
     * Synchronized so that two threads cannot both build a fragment for the same bean. Type 1
     * gives MallChildFragment, 1001 gives the city service fragment, and any other value gives
     * StoreChildFragment. The cache ignores the type of later calls: getFragment(5) followed by
     * getFragment(1) returns the StoreChildFragment both times.
     */
    public synchronized BaseNewFragment<?, ?> getFragment(int type) {
        if (fragment == null) {
            switch (type) {
                case 1:
                    //商城
                    fragment = MallChildFragment.newInstance(this);
                    break;
                case 1001:
                    fragment = getCityServiceFragmentById();
                    break;
                default:
                    fragment = StoreChildFragment.newInstance(this);
                    break;
            }
        }
        return fragment;
    }

    /**
     * Each id reaches the default branch, so every call returns a new CityComServiceFragment.
     */
    private BaseNewFragment<?, ?> getCityServiceFragmentById() {
        switch (this.id) {

            default:
                return CityComServiceFragment.newInstance();
        }
    }

    /**
     * Builds a new entry on each call; the id "0" here and the id "-1" in getAllStoreCategory2 are
     * the only difference between the two.
     */
    public static CategoryBean getAllStoreCategory() {
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.id = "0";
        categoryBean.categoryName = "全部";
        return categoryBean;
    }

    public static CategoryBean getAllStoreCategory2() {
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.id = "-1";
        categoryBean.categoryName = "全部";
        return categoryBean;
    }

    public CategoryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.simpleName);
        dest.writeString(this.icon);
        dest.writeString(this.industryId);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.categoryName = source.readString();
        this.simpleName = source.readString();
        this.icon = source.readString();
        this.industryId = source.readString();
    }

    /**
     * Used by CREATOR; reads the fields in the order that writeToParcel wrote them.
     */
    protected CategoryBean(Parcel in) {
        this.id = in.readString();
        this.categoryName = in.readString();
        this.simpleName = in.readString();
        this.icon = in.readString();
        this.industryId = in.readString();
    }

    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
