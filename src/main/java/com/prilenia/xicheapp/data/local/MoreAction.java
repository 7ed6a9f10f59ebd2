package com.prilenia.xicheapp.data.local;

/**
 *  车主更多页面的行为状态
 */
public interface MoreAction {

    /**
     * 任务中心
     */
    int HOME_TASK = 1;

    /**
     * 新手必看
     */
    int HOME_NEW_COMER = 2;

    /**
     * 交易所
     */
    int HOME_EXCHANGE = 4;

    /**
     * 星火区
     */
    int HOME_XING_HUO = 3;

    /**
     * 消息中心
     */
    int HOME_MESSAGE = 5;

    /**
     * 活动商户
     */
    int HOME_ACTIVITY_STORE = 6;

    /**
     * 活动商品
     */
    int HOME_ACTIVITY_GOODS = 7;

    /**
     * 会员中心
     */
    int HOME_MEMBER = 8;

    /**
     * 车豆子分红区
     */
    int HOME_BONUS = 9;

    /**
     * 商户区
     */
    int HOME_MERCHANT = 10;

    /**
     * 短视频
     */
    int HOME_VIDEO = 11;

    /**
     * 个人信息
     */
    int MINE_INFO = 1;

    /**
     * 车管家
     */
    int MINE_BUTLER = 2;

    /**
     * 地址管理
     */
    int ADDRESS_MANAGE = 3;

    /**
     * 系统设置
     */
    int SYSTEM_SETTING = 4;

    /**
     * 商品管理
     */
    int GOODS = 5;

    /**
     * 邀请好友
     */
    int INVITE = 6;

    /**
     * 核销订单
     */
    int PARTNER_WRITTEN_ORDER = 7;

    /**
     * 会员币
     */
    int PARTNER_COIN = 8;

    /**
     * 我的账单
     */
    int PARTNER_MY_BILL = 9;

    /**
     * 会员卡兑换
     */
    int EXCHANGE_VIP = 10;

    /**
     * 服务电话
     */
    int SERVICE_PHONE = 11;

    /**
     * 我的商户
     */
    int OPERA_MY_STORE = 12;

    /**
     * 我的团队
     */
    int MY_TEAM = 13;

    /**
     * 推送设置
     */
    int PUSH_SET = 14;

    /**
     * 车豆钱包
     */
    int BONUS = 15;


    /**
     * 淘金蛋
     */
    int GOLDEN_EGGS = 16;


    /**
     * 商户余额
     */
    int PARTNER_BALANCE = 17;

    /**
     * 商城订单
     */
    int PARTNER_ORDER = 18;

    /**
     * 智能柜
     */
    int PARTNER_LOCK = 19;

    /**
     * 收款码
     */
    int PARTNER_PAYMENT_CODE = 20;

    /**
     * 桌号管理
     */
    int PARTNER_DESK_MANAGER = 21;

    /**
     * 城市分公司
     */
    int COMPANY_SUBSIDIARY = 21;
    /**
     * 服务商
     */
    int COMPANY_SERVICES = 22;
    /**
     * 推广商
     */
    int COMPANY_PROMOTER = 23;
    /**
     * 代理商
     */
    int COMPANY_AGENT = 24;

    /**
     * 扫一扫
     */
    int SCAN = 21;
    /**
     * 车豆子红包
     */
    int RED_PACK = 24;
}
