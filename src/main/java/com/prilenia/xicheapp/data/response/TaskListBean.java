/*
 * Holds a lockBeans text value and the list of tasks.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class TaskListBean {
    public String lockBeans;
    public ArrayList<TaskBean> taskList;
}
