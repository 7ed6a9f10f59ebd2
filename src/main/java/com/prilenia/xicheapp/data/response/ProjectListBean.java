/*
 * Project list response: a flag for the free-charge pop-up, the official and franchise project
 * lists, and the free-charge poster image.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

/**
 * 项目列表的bean
 */
public class ProjectListBean {
    /**
     * freechargeOpen	boolean	true：开放；显示免单pop；
     */
    public boolean freeChargeOpen;
    public List<ProjectSimpleBean> officialProjects;// 官方项目（I型）
    public List<ProjectSimpleBean> franchiseProjects;// （加盟项目）II型
    public String freeChargePoster;// 免单海报图
}
