/*
 * Tutorial video list response: a total count plus the videos.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

/**
 * 新手教程列表
 */

public class NoviceVideoListBean {
    public int total;
    public List<NoviceVideoBean> list;
}
