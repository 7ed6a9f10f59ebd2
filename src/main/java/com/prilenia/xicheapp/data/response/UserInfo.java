/*
 * Holds a user profile with identity, token, balances, role flags and an optional car. getCarName
 * turns the car into one display string, relying on UserCar's getters that map null to an empty
 * string.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class UserInfo {
    public String id;
    public String mobile;
    public String nickName;
    public String sourceChannel;
    public String logo;
    public String gender;
    public String inviteCode;
    public String token;
    public String pushId;
    public UserCar userCar;
    public String state;
    public String lastLoginTime;
    public String vipGrade;
    public String vipGradeName;
    public BigDecimal blackIntegral;//黑钻
    public BigDecimal whiteIntegral;//白钻
    public BigDecimal goldBeanBalance;//金豆子
    public BigDecimal commemorateCoinNum;//纪念币
    public BigDecimal beanBalance;
    public BigDecimal walletBalance;//钱包预存
    public String blackFrozen;//黑积分冻结值
    public String storeIntegral;//商城积分
    public String storeFrozen;//商城积分冻结值
    public String beanFrozen;//车豆子冻结值
    public String wechatOpenid;
    public String inviteUserId;
    public String miniappOpenid;
    public int isStoreUser; // 商家账号 0-否，1-是
    public int isExtendUser; // 是否是扩展人员(0-否，1-是)
    public int isBdUser; // 是否代推广人
    public BigDecimal optionRate; //保养卡提成比例
    public BigDecimal optionBalance; //保养卡分红

    public static class UserCar {
        public String id;
        public String userId;
        public String brandSeries;
        public String model;
        public String img;
        public String plateNo;
        /**
         * Decides whether getCarName shows the car at all, whatever the other car fields hold.
         */
        public boolean haveCar;

        /**
         * Maps null to an empty string so concatenation never produces the text null.
         */
        public String getBrandSeries() {
            return brandSeries == null ? "" : brandSeries;
        }

        public String getModel() {
            return model == null ? "" : model;
        }
    }

    /**
     * Returns a fixed placeholder when userCar is null or haveCar is false. Otherwise it joins
     * brand series and model with no separator. For example, brand series A and model B give AB,
     * and a null part is simply left out.
     */
    public String getCarName() {
        if (userCar == null || !userCar.haveCar) {
            return "暂无";
        } else {
            return userCar.getBrandSeries() + userCar.getModel();
        }
    }
}
