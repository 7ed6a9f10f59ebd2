/*
 * Holds one coin-mall product and its SKU list. Call updateSpec before reading getDefaultStockNum,
 * so that a product with no SKUs reports its own stock through a single synthesized SKU.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 车币商城商品列表
 */

public class MallGoodsBean {
    public String id;
    public String title;
    public String headImg;
    public String price;
    public String money;
    public String exchangeNum;//兑换次数
    public long stock;
    public String sendLockBean;

    public List<SkuBean> skuList;

    public boolean needShowSpec = true;//是否需要显示规格弹框

    /**
     * With no SKUs, this builds one SKU with id "0", an empty spec, price taken from money and the
     * product's stock, then turns off the spec dialog. For example, stock 5 with a null list gives
     * a default stock of 5, where before this call it was 0.
     */
    public void updateSpec(){
        if(skuList == null || skuList.isEmpty()){
            SkuBean skuBean = new SkuBean();
            skuBean.skuId = "0";
            skuBean.suk = "";
            skuBean.price = money;
            skuBean.stock = stock;

            skuList = new ArrayList<>();
            skuList.add(skuBean);

            needShowSpec = false;
        }
    }

    /**
     * Returns the first SKU's stock, or 0 when the list is null or empty.
     */
    public long getDefaultStockNum(){
        if(skuList != null && !skuList.isEmpty()){
            return skuList.get(0).stock;
        }else {
            return 0;
        }
    }
}
