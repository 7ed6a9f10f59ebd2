/*
 * Wraps a picked media item so a multi-type list can show either an image that already has a
 * remote URL or one chosen on the device. It extends the picker library's LocalMedia and adds an
 * adapter item type and a remote URL. getShowPath prefers that URL over the local path.
 * changeLocalToSelect turns a picker result into this type by copying its fields into a new bean
 * of type 0.
 */
package com.prilenia.xicheapp.data.local;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

public class SelectImageBean extends LocalMedia implements MultiItemEntity {

    /**
     * Item type that the multi-type adapter reads through getItemType; the URL constructor and
     * changeLocalToSelect both set 0.
     */
    private int itemType = 0;

    private String remoteUrl;

    public SelectImageBean(int itemType) {
        this.itemType = itemType;
    }

    public SelectImageBean(String remoteUrl) {

        this.itemType = 0;

        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }


    /**
     * Returns remoteUrl when it holds text, and otherwise the path that
     * LocalMedia.getAvailablePath picks, so a bean with no URL shows its local file.
     */
    public String getShowPath() {
        if (!TextUtils.isEmpty(remoteUrl)) {
            return remoteUrl;
        }
        return getAvailablePath();
    }


    /**
     * Copies the picker entry's path, crop, compress, size, mime and selection fields into a new
     * bean of item type 0 with no remote URL, so getShowPath on the result falls back to the local
     * path.
     */
    public static SelectImageBean changeLocalToSelect(LocalMedia media) {
        SelectImageBean bean = new SelectImageBean(0);
        bean.setPath(media.getPath());
        bean.setDuration(media.getDuration());
        bean.setChecked(media.isChecked());
        bean.setPosition(media.getPosition());
        bean.setNum(media.getNum());
        bean.setChooseModel(media.getChooseModel());
        bean.setCutPath(media.getCutPath());
        bean.setCut(media.isCut());
        bean.setCompressPath(media.getCompressPath());
        bean.setCompressed(media.isCompressed());
        bean.setRealPath(media.getRealPath());
        bean.setId(media.getId());
        bean.setPath(media.getPath());
        bean.setOriginalPath(media.getOriginalPath());
        bean.setDuration(media.getDuration());
        bean.setChecked(media.isChecked());
        bean.setPosition(media.getPosition());
        bean.setNum(media.getNum());
        bean.setMimeType(media.getMimeType());
        bean.setChooseModel(media.getChooseModel());
        bean.setWidth(media.getWidth());
        bean.setHeight(media.getHeight());
        bean.setSize(media.getSize());
        bean.setOriginal(media.isOriginal());
        bean.setFileName(media.getFileName());
        bean.setParentFolderName(media.getParentFolderName());
        bean.setBucketId(media.getBucketId());
        bean.setMaxSelectEnabledMask(media.isMaxSelectEnabledMask());
        return bean;
    }


}
