/*
 * Node in a category tree whose children are of the same type; each node can carry goods, plus two
 * selection flags, one kept with the data and one for the view.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class CateGoryTreeBean {
    public List<CateGoryTreeBean> children;
    public String id;
    public String categoryName;
    public String categoryImg;

    public int imgId;

    public String categoryIds;
    public List<MallGoodsBean> goodsList;

    public boolean isCheck = false;

    public boolean viewCheckState =false;
}
