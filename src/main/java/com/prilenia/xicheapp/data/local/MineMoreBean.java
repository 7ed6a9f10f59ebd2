/*
 * Builds the fixed menu lists for several screens. Each entry pairs a MoreAction id with a label
 * and a mipmap icon. Every static getter creates a fresh list per call, so the caller owns it. Ids
 * are unique within each list but repeat across lists (HOME_TASK and MINE_INFO are both 1), so a
 * click handler must know which list an item came from. getHomeAction is the only list whose
 * contents depend on its inputs.
 */
package com.prilenia.xicheapp.data.local;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.utils.AppStoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   "更多"界面数据
 */
public class MineMoreBean {

    public int actionId;
    public String name;
    public int iconId;

    public MineMoreBean(int actionId, String name, int iconId) {
        this.actionId = actionId;
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * 更多的行为
     * @return 数据
     */
    public static List<MineMoreBean> getMoreAction(){
        // Eleven entries with ids unique in this list. SCAN (21) and RED_PACK (24) share values
        // with partner and company ids.
        List<MineMoreBean> actions = new ArrayList<>();
        actions.add(new MineMoreBean(MoreAction.MY_TEAM , "我的团队" , R.mipmap.ic_my_team));
        actions.add(new MineMoreBean(MoreAction.MINE_INFO , "个人信息" , R.mipmap.ic_my_info));
        actions.add(new MineMoreBean(MoreAction.MINE_BUTLER , "车服管家" , R.mipmap.ic_mine_butler));
        actions.add(new MineMoreBean(MoreAction.ADDRESS_MANAGE , "地址管理" , R.mipmap.ic_address_manage));
        actions.add(new MineMoreBean(MoreAction.SYSTEM_SETTING , "系统设置" , R.mipmap.ic_system_setting));
        actions.add(new MineMoreBean(MoreAction.INVITE , "推荐好友" , R.mipmap.ic_invite));
        actions.add(new MineMoreBean(MoreAction.EXCHANGE_VIP , "会员卡兑换" , R.mipmap.ic_mine_exchange_vip));
        actions.add(new MineMoreBean(MoreAction.SERVICE_PHONE , "400客服" , R.mipmap.ic_mine_service_phone));
        actions.add(new MineMoreBean(MoreAction.SCAN , "扫一扫" , R.mipmap.ic_scan));
        actions.add(new MineMoreBean(MoreAction.RED_PACK , "车豆子红包" , R.mipmap.ic_more_red_pack));
        actions.add(new MineMoreBean(MoreAction.PUSH_SET, "推送设置" , R.mipmap.ic_push_set));
        return actions;
    }

    /**
     * 服务商的更多行为
     * @return 数据
     */
    public static List<MineMoreBean> getPartnerAction(){
        // Six partner entries with ids 7, 18, 9, 17, 20 and 21 in that order.
        List<MineMoreBean> actions = new ArrayList<>();
        actions.add(new MineMoreBean(MoreAction.PARTNER_WRITTEN_ORDER , "核销订单" , R.mipmap.ic_partner_written));
        actions.add(new MineMoreBean(MoreAction.PARTNER_ORDER , "商城订单" , R.mipmap.ic_partner_order));
        actions.add(new MineMoreBean(MoreAction.PARTNER_MY_BILL , "我的账单" , R.mipmap.ic_partner_bill));
        actions.add(new MineMoreBean(MoreAction.PARTNER_BALANCE , "商户余额" , R.mipmap.ic_partner_balance));
        actions.add(new MineMoreBean(MoreAction.PARTNER_PAYMENT_CODE , "收款码" , R.mipmap.ic_payment_code));
        actions.add(new MineMoreBean(MoreAction.PARTNER_DESK_MANAGER , "桌号管理" , R.mipmap.ic_partner_bill));

        return actions;
    }

    /**
     * 我的业务下的操作
     * @return 数据
     */
    public static List<MineMoreBean> getOperateAction(){
        // A single-entry list.
        List<MineMoreBean> actions = new ArrayList<>();
        actions.add(new MineMoreBean(MoreAction.OPERA_MY_STORE , "我的商户" , R.mipmap.ic_operate_store));
        return actions;
    }

    /**
     * 我的车服概念公司列表
     * @return 数据
     */
    public static List<MineMoreBean> getServicesAction(){
        // Four company entries with ids 21 to 24, all using the same icon.
        List<MineMoreBean> actions = new ArrayList<>();
        actions.add(new MineMoreBean(MoreAction.COMPANY_SUBSIDIARY , "城市分公司" , R.mipmap.ic_operate_store));
        actions.add(new MineMoreBean(MoreAction.COMPANY_SERVICES , "地区服务商" , R.mipmap.ic_operate_store));
        actions.add(new MineMoreBean(MoreAction.COMPANY_PROMOTER , "推广商" , R.mipmap.ic_operate_store));
        actions.add(new MineMoreBean(MoreAction.COMPANY_AGENT , "代理商" , R.mipmap.ic_operate_store));
        return actions;
    }

    /**
     * 首页的操作数据
     * @return 数据
     */
    public static List<MineMoreBean> getHomeAction(boolean isChecking, int newVersion){
        // Yields 10 entries in every case except one. When AppStoreUtils.isHuaWei() is true and
        // isChecking is true, the task entry is dropped, leaving 9. The member-centre entry also
        // replaces the video entry at the same position.
        List<MineMoreBean> actions = new ArrayList<>();
        // On this store, isChecking hides the task entry. Other stores always include it.
        if(AppStoreUtils.isHuaWei()){
            //华为应用市场审核中时不显示任务中心
            if(!isChecking)
                actions.add(new MineMoreBean(MoreAction.HOME_TASK, "任务中心", R.mipmap.new_menu_1));
        } else {
            actions.add(new MineMoreBean(MoreAction.HOME_TASK, "任务中心", R.mipmap.new_menu_1));
        }

        actions.add(new MineMoreBean(MoreAction.HOME_NEW_COMER, "新手必看", R.mipmap.new_menu_2));
        actions.add(new MineMoreBean(MoreAction.HOME_EXCHANGE, "交易所", R.mipmap.new_menu_4));
        actions.add(new MineMoreBean(MoreAction.HOME_XING_HUO, "星火区", R.mipmap.new_menu_3));
        actions.add(new MineMoreBean(MoreAction.HOME_MESSAGE, "消息中心", R.mipmap.new_menu_5));
        actions.add(new MineMoreBean(MoreAction.HOME_ACTIVITY_STORE, "活动商户", R.mipmap.new_menu_6));
        actions.add(new MineMoreBean(MoreAction.HOME_ACTIVITY_GOODS, "活动商品", R.mipmap.new_menu_7));

        // isChecking swaps the video entry for the member-centre entry regardless of store, so the
        // entries after it keep their positions.
        if(!isChecking) {
            actions.add(new MineMoreBean(MoreAction.HOME_VIDEO, "抖音", R.mipmap.ic_douyin));
        }else{
            actions.add(new MineMoreBean(MoreAction.HOME_MEMBER, "会员中心", R.mipmap.new_menu_8));
        }
        actions.add(new MineMoreBean(MoreAction.HOME_BONUS, "分红区", R.mipmap.new_menu_9));
        actions.add(new MineMoreBean(MoreAction.HOME_MERCHANT, "商户区", R.mipmap.new_menu_10));
        return actions;
    }
}
