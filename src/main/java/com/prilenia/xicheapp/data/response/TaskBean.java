/*
 * Holds one task with its progress counts and wait settings, and formats its title line.
 */
package com.prilenia.xicheapp.data.response;

public class TaskBean {
    public String id;
    public String taskName;
    public String summary;
    public String icon;
    public int maxNum;
    public int finishNum;
    public long waitTime;
    public boolean needWait;
    public int isViewable;

    /**
     * Joins the name, three spaces and the progress. For example, finishNum 2 and maxNum 5 give
     * the name followed by 2/5.
     */
    public String getShowTitleName() {
        return taskName + "   " + finishNum + "/" + (maxNum);
    }

    /**
     * True while finishNum is below maxNum; false once it reaches or passes it, including when
     * maxNum is 0.
     */
    public boolean canNext() {
        return finishNum < maxNum;
    }
}
