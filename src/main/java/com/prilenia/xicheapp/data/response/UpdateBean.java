/*
 * Holds an update response envelope (code, message, success flag, trace id) around the update
 * details in DataBean.
 */
package com.prilenia.xicheapp.data.response;

import android.text.TextUtils;

public class UpdateBean {

    public int code;
    public String message;
    public boolean success;
    public DataBean data;
    public String traceId;

    /**
     * Update details: download link, description, numeric version and name, force flag, platform
     * and review state.
     */
    public static class DataBean {

        public String upgradeUrl;
        public String upgradeDesc;
        public int versionNum;
        public String versionName;
        public String createTime;
        public int forceUpgrade;
        public int platform;
        public int isChecking;//1-审核中,0-审核通过

        public String getVersionName() {
            if (TextUtils.isEmpty(versionName)) {
                versionName = "新";
            }
            return "新";
        }

        /**
         * Returns versionName, or an empty string when it is null or empty, so callers never
         * concatenate the text null.
         */
        public String getVersionName2() {
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
            return versionName;
        }
    }
}
