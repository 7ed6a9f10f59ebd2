/*
 * Groups four PromoterBean roles for an official project (promoter, service provider, branch
 * office and agent) and carries them between Android components as a Parcelable. writeToParcel
 * writes the four in a fixed order. The protected constructor, used by CREATOR, and readFromParcel
 * read them back in that same order, so any reordering or added field must change in all three
 * places.
 */
package com.prilenia.xicheapp.data.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 官方项目的商户列表
 */
public class OfficialCommerceBean implements Parcelable {

    private PromoterBean promoter;//推广商户
    private PromoterBean serviceProvider;//服务商
    private PromoterBean branchOfficer;//分公司
    private PromoterBean agent;//代理商

    public PromoterBean getPromoter() {
        return promoter;
    }

    public void setPromoter(PromoterBean promoter) {
        this.promoter = promoter;
    }

    public PromoterBean getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(PromoterBean serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public PromoterBean getBranchOfficer() {
        return branchOfficer;
    }

    public void setBranchOfficer(PromoterBean branchOfficer) {
        this.branchOfficer = branchOfficer;
    }

    public PromoterBean getAgent() {
        return agent;
    }

    public void setAgent(PromoterBean agent) {
        this.agent = agent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (promoter, serviceProvider, branchOfficer, agent) is the parcel layout,
        // and the readers take the values by position.
        dest.writeParcelable(this.promoter, flags);
        dest.writeParcelable(this.serviceProvider, flags);
        dest.writeParcelable(this.branchOfficer, flags);
        dest.writeParcelable(this.agent, flags);
    }

    /**
     * Refills an existing instance from a parcel, mirroring the constructor. PromoterBean's class
     * loader is passed so that the nested parcelable type can be resolved on read.
     */
    public void readFromParcel(Parcel source) {
        this.promoter = source.readParcelable(PromoterBean.class.getClassLoader());
        this.serviceProvider = source.readParcelable(PromoterBean.class.getClassLoader());
        this.branchOfficer = source.readParcelable(PromoterBean.class.getClassLoader());
        this.agent = source.readParcelable(PromoterBean.class.getClassLoader());
    }

    public OfficialCommerceBean() {
    }

    protected OfficialCommerceBean(Parcel in) {
        this.promoter = in.readParcelable(PromoterBean.class.getClassLoader());
        this.serviceProvider = in.readParcelable(PromoterBean.class.getClassLoader());
        this.branchOfficer = in.readParcelable(PromoterBean.class.getClassLoader());
        this.agent = in.readParcelable(PromoterBean.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<OfficialCommerceBean> CREATOR = new Parcelable.Creator<OfficialCommerceBean>() {
        @Override
        public OfficialCommerceBean createFromParcel(Parcel source) {
            return new OfficialCommerceBean(source);
        }

        @Override
        public OfficialCommerceBean[] newArray(int size) {
            return new OfficialCommerceBean[size];
        }
    };
}
