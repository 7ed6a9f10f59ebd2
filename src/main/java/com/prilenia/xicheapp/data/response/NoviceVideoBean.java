/*
 * Plain data holder for one tutorial video: id, title, video URL and image URL.
 */
package com.prilenia.xicheapp.data.response;

/**
 * 视频列表
 */

public class NoviceVideoBean {
    public String id;
    public String videoUrl;
    public String imgUrl;
    public String title;
}
