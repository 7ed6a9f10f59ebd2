/*
 * Holds a checking flag and an integer newVersion. The one-argument constructor leaves newVersion
 * at its default of 0.
 */
package com.prilenia.xicheapp.data.event;

/**
 * 是否正在检查更新
 */
public class UpdateChecking {

    /**
     * 是否正在检查
     */
    public boolean isChecking;
    /**
     * 有新的版本
     */
    public int newVersion;

    public UpdateChecking(boolean isChecking) {
        this.isChecking = isChecking;
    }

    public UpdateChecking(boolean isChecking, int newVersion) {
        this.isChecking = isChecking;
        this.newVersion = newVersion;
    }
}
