/*
 * Plain data holder for one project entry in the project list, with a flag for whether it can be
 * entered and a poster image.
 */
package com.prilenia.xicheapp.data.response;

/**
 * 项目列表
 */
public class ProjectSimpleBean {
    public String id;//项目id
    public String icon;// 图标
    public String projectName;
    public String summary;
    public boolean isOpen;// 是否可以进入
    public String poster; // 进入页面时的海报图
}
