/*
 * Adapts a two-level list of CityAreaBean into a two-column linkage picker. The constructor copies
 * each top-level bean into firstList and that bean's children into a parallel list in secondList,
 * so index i in both lists refers to the same parent. The picker reads the first column, then the
 * second column for the selected index. The third column is always empty, matching isOnlyTwo
 * returning true.
 */
package com.prilenia.xicheapp.data.local;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.prilenia.xicheapp.data.response.CityAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择的Provider
 */
public class CityProvider implements LinkagePicker.Provider<CityAreaBean , CityAreaBean , CityAreaBean> {

    private List<CityAreaBean> firstList = new ArrayList<>();
    private List<List<CityAreaBean>> secondList = new ArrayList<>();
    public CityProvider(List<CityAreaBean> data){
        parseData(data);
    }

    @Override
    public List<CityAreaBean> initFirstData() {
        return firstList;
    }

    @Override
    public List<CityAreaBean> linkageSecondData(int firstIndex) {
        // An index past the parsed parents returns an empty list instead of throwing. For example,
        // with 3 parents, firstIndex 3 gives an empty list.
        if(secondList.size() <= firstIndex){
            return new ArrayList<>();
        }
        return secondList.get(firstIndex);
    }

    @Override
    public List<CityAreaBean> linkageThirdData(int firstIndex, int secondIndex) {
        return new ArrayList<>();
    }

    /**
     * 将数据转成列表供外层选择
     * @param data 数据列表
     */
    private void parseData(List<CityAreaBean> data){
        //遍历城市列表
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CityAreaBean itemBean = data.get(i);
            firstList.add(itemBean);
            List<CityAreaBean> subList = itemBean.getChildren();
            List<CityAreaBean> itemSubList = new ArrayList<>();
            List<CityAreaBean> itemThredList = new ArrayList<>();
            // Each parent's getChildren result must be non-null, because size() is called on it.
            int subSize = subList.size();
            for (int j = 0; j < subSize; j++) {
                itemSubList.add(subList.get(j));
            }
            secondList.add(itemSubList);
        }
    }

    @Override
    public boolean isOnlyTwo() {
        return true;
    }
}
