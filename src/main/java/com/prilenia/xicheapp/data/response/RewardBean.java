/*
 * Holds one reward entry for a multi-type list adapter, where the isEmpty flag turns the entry
 * into a placeholder row.
 */
package com.prilenia.xicheapp.data.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardBean implements MultiItemEntity {
    public String adText;
    public String inviteCode;
    public String inviteUrl;
    public String logo;
    public String num;
    public String openTime;
    public String result;
    public String summary;
    public String unit;
    public boolean isEmpty = false;

    /**
     * Returns 2 for a placeholder (isEmpty true) and 1 for any normal entry; the adapter picks the
     * row layout by this number.
     */
    @Override
    public int getItemType() {
        if (isEmpty) {
            return 2;
        } else {
            return 1;
        }
    }
}
