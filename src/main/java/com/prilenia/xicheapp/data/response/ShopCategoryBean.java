/*
 * Holds one shop category, possibly with nested children, and lazily ties it to the fragment page
 * that shows it. The Parcelable methods carry id, name, image and children. The fragment field is
 * transient and never parcelled, so a copy rebuilt from a parcel creates its own fragment on its
 * first getFragment call.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.xicheapp.app.base.BaseNewFragment;
import com.prilenia.xicheapp.ui.mall.fragment.ShopCategoryFragment;
import com.prilenia.xicheapp.ui.mall.fragment.ShopRecommendFragment;
import com.prilenia.xicheapp.utils.AppStoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryBean implements Parcelable {
    public String id;
    public String categoryName;
    public String categoryImg;
    public List<ShopCategoryBean> children;
    /**
     * Written only inside synchronized getFragment; volatile makes the assigned fragment visible
     * to every thread that reads it.
     */
    private transient volatile BaseNewFragment<?, ?> fragment;

    /**
     * Creates the fragment once per bean. Id "0" gets the recommend fragment, and any other id
     * gets a category fragment built from this bean. The id must be non-null here, because a
     * switch on a null String throws NullPointerException.
     */
    public synchronized BaseNewFragment<?, ?> getFragment() {
        if (fragment == null) {
            switch (id) {
                case "0":
                    fragment = ShopRecommendFragment.newInstance();
                    break;
                default:
                    fragment = ShopCategoryFragment.newInstance(this);
                    break;
            }
        }
        return fragment;
    }

    /**
     * Overwrites categoryName in the field itself for id "0" when the AppStoreUtils check is true.
     * Once this getter has run, writeToParcel also sends the fixed label.
     */
    public String getCategoryName() {
        if (AppStoreUtils.isHuaWei() && "0".equals(id) ) {
            categoryName = "热卖";
        }
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryImg);
        // writeList stores each child with its type. The readers restore them with this class's
        // loader, and a null children list reads back as an empty list.
        dest.writeList(this.children);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.categoryName = source.readString();
        this.categoryImg = source.readString();
        // A fresh list is created before readList fills it, so children is never null after this
        // method runs.
        this.children = new ArrayList<ShopCategoryBean>();
        source.readList(this.children, ShopCategoryBean.class.getClassLoader());
    }

    public ShopCategoryBean() {
    }

    protected ShopCategoryBean(Parcel in) {
        this.id = in.readString();
        this.categoryName = in.readString();
        this.categoryImg = in.readString();
        this.children = new ArrayList<ShopCategoryBean>();
        in.readList(this.children, ShopCategoryBean.class.getClassLoader());
    }

    public static final Creator<ShopCategoryBean> CREATOR = new Creator<ShopCategoryBean>() {
        @Override
        public ShopCategoryBean createFromParcel(Parcel source) {
            return new ShopCategoryBean(source);
        }

        @Override
        public ShopCategoryBean[] newArray(int size) {
            return new ShopCategoryBean[size];
        }
    };
}
