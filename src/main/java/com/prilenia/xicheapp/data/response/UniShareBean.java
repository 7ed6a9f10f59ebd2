/*
 * Holds a share request: a type, a numeric source, and nested data. The nested data has
 * mini-program target fields (type, user name, path, app id), a title, a description, a temporary
 * file path, an h5Url and thumbnail data.
 */
package com.prilenia.xicheapp.data.response;

public class UniShareBean {
    public DataBean data;
    public String type;
    public int source;

    public static class DataBean {
        public int miniprogramType;
        public String userName;
        public String path;
        public String appId;
        public String mediaObject;

        public String title;
        public String description;
        public String tempFilePath;
        public String h5Url;
        public String thumbData;
    }
}
