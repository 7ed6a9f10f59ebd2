/*
 * Describes a map app by name and package. getMapNameByInstall returns the bare name when
 * isInstall is true, and otherwise the name with an install suffix.
 */
package com.prilenia.xicheapp.data.local;

/**
 * 手机上的地图app
 */
public class MapAppBean {

    /**
     * 地图的名字
     */
    public String mapName;

    /**
     * 地图安装的包名
     */
    public String mapPackName;

    /**
     * 是否已经安装了
     */
    public boolean isInstall;

    public String getMapNameByInstall(){
        if(isInstall){
            return mapName;
        }
        return mapName +"（安装）";
    }
}
