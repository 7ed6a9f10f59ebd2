/*
 * Builds the generated binding object for one of this module's layouts from the layout's resource
 * id and a view, and answers the other lookups that DataBinderMapper declares. getDataBinder turns
 * the resource id into an internal id through a static SparseIntArray, rejects a view with no tag,
 * then hands the id to one of two switch methods by block of 50, where the tag must match exactly
 * or an IllegalArgumentException is thrown. getLayoutId runs the other way, from tag string to
 * resource id, through a HashMap in a nested class built on first use. The lookup tables are
 * filled once, and the methods here only read them.
 */
package com.prilenia.xicheapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.databinding.ActivityAdBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityAllIndustryBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityAreaServiceBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityBindPhoneBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityCityComBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityCityManagerSetBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityDyBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityFhMallBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityFullImageBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityFullScreenVideoBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityGoldenEggsBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityImproveInfoBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityIndystryBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityInformationBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityIntegralRechargeBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityLoginBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityMainBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityMallBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityMallBrandBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityMapSelectBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityMyMerchantBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityNoviceVideoListBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityOfficialMerchantsBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityOpenProjectBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityPaySuccessBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityPaymentCodeBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityPerfectInfoBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityPlayVideoBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityProductMallBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityPushSetBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityShortVideoBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityStartBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityStorePayBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityStoreSettledBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityUserAgreementBindingImpl;
import com.prilenia.xicheapp.databinding.ActivityWebBindingImpl;
import com.prilenia.xicheapp.databinding.DialogAddCartBindingImpl;
import com.prilenia.xicheapp.databinding.DialogUniPermissionHintBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentAreaStoreBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentCityComServiceBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentCityStoreBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentHomeBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentMallBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentMallCategoryBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentMineBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentNewMallBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentPromoterBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentShopCartBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentShopCartChildBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentShopRecommendBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentStoreBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentStoreChildBindingImpl;
import com.prilenia.xicheapp.databinding.FragmentVideoBindingImpl;
import com.prilenia.xicheapp.databinding.HeadMallCategoryBindingImpl;
import com.prilenia.xicheapp.databinding.HeadNewMallTopBindingImpl;
import com.prilenia.xicheapp.databinding.HeadShopCartBindingImpl;
import com.prilenia.xicheapp.databinding.HeadShopRecommendBindingImpl;
import com.prilenia.xicheapp.databinding.LayoutHomeTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps R.layout ids and their "layout/<name>_0" tags to binding classes for the 58 layouts of this
 * module. R.layout ids are first turned into a dense internal id from 1 to 58, and those ids pick
 * the binding class. To add a layout, update four places together: a constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the right block of 50, and an InnerLayoutIdLookup
 * entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 to 58 with no gaps and no repeats. 0 is reserved for "unknown",
   * because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  /**
   * Each of these constants appears twice: as the value stored in INTERNAL_LAYOUT_ID_LOOKUP and as
   * a case label in one of the two switch methods. Case labels must be compile-time constants,
   * which a static final int with a literal value is, so a value computed at run time would not
   * compile there.
   */
  private static final int LAYOUT_ACTIVITYALLINDUSTRY = 2;

  private static final int LAYOUT_ACTIVITYAREASERVICE = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYCITYCOM = 5;

  private static final int LAYOUT_ACTIVITYCITYMANAGERSET = 6;

  private static final int LAYOUT_ACTIVITYDY = 7;

  private static final int LAYOUT_ACTIVITYFHMALL = 8;

  private static final int LAYOUT_ACTIVITYFULLIMAGE = 9;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 10;

  private static final int LAYOUT_ACTIVITYGOLDENEGGS = 11;

  private static final int LAYOUT_ACTIVITYIMPROVEINFO = 12;

  private static final int LAYOUT_ACTIVITYINDYSTRY = 13;

  private static final int LAYOUT_ACTIVITYINFORMATION = 14;

  private static final int LAYOUT_ACTIVITYINTEGRALRECHARGE = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMALL = 18;

  private static final int LAYOUT_ACTIVITYMALLBRAND = 19;

  private static final int LAYOUT_ACTIVITYMAPSELECT = 20;

  private static final int LAYOUT_ACTIVITYMYMERCHANT = 21;

  private static final int LAYOUT_ACTIVITYNOVICEVIDEOLIST = 22;

  private static final int LAYOUT_ACTIVITYOFFICIALMERCHANTS = 23;

  private static final int LAYOUT_ACTIVITYOPENPROJECT = 24;

  /**
   * This value and LAYOUT_ACTIVITYPAYSUCCESS are declared out of numeric order. Only the value
   * matters: it must be unique in 1..58, and it must fall in the same block of 50 as the method
   * whose switch holds its case.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTCODE = 26;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 25;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 27;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 28;

  private static final int LAYOUT_ACTIVITYPRODUCTMALL = 29;

  private static final int LAYOUT_ACTIVITYPUSHSET = 30;

  private static final int LAYOUT_ACTIVITYSTART = 31;

  private static final int LAYOUT_ACTIVITYSTOREPAY = 32;

  private static final int LAYOUT_ACTIVITYSTORESETTLED = 33;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 34;

  private static final int LAYOUT_ACTIVITYWEB = 35;

  private static final int LAYOUT_DIALOGADDCART = 36;

  private static final int LAYOUT_DIALOGUNIPERMISSIONHINT = 37;

  private static final int LAYOUT_FRAGMENTAREASTORE = 38;

  private static final int LAYOUT_FRAGMENTCITYCOMSERVICE = 39;

  private static final int LAYOUT_FRAGMENTCITYSTORE = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTMALL = 42;

  private static final int LAYOUT_FRAGMENTMALLCATEGORY = 43;

  private static final int LAYOUT_FRAGMENTMINE = 44;

  private static final int LAYOUT_FRAGMENTNEWMALL = 45;

  private static final int LAYOUT_FRAGMENTPROMOTER = 46;

  private static final int LAYOUT_FRAGMENTSHOPCART = 47;

  private static final int LAYOUT_FRAGMENTSHOPCARTCHILD = 48;

  private static final int LAYOUT_FRAGMENTSHOPRECOMMEND = 49;

  /**
   * FRAGMENTSTORE is 50, the top of the first block, so its case lives in
   * internalGetViewDataBinding0. Renumbering it to 51 or more without moving its case would route
   * it to the second method, which has no case for it, and getDataBinder would then return null
   * for a valid layout.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 50;

  /**
   * From here on the ids belong to internalGetViewDataBinding1. Ids 51 to 58 fill only 8 of that
   * method's 50 slots, so new layouts can take 59 to 100 without a third block method or a new
   * branch in the dispatch switch.
   */
  private static final int LAYOUT_FRAGMENTSTORECHILD = 51;

  private static final int LAYOUT_FRAGMENTVIDEO = 52;

  private static final int LAYOUT_HEADMALLCATEGORY = 53;

  private static final int LAYOUT_HEADNEWMALLTOP = 54;

  private static final int LAYOUT_HEADSHOPCART = 55;

  private static final int LAYOUT_HEADSHOPRECOMMEND = 56;

  private static final int LAYOUT_LAYOUTHOMETOP = 57;

  /**
   * Added after the others, so it takes the next free id instead of its alphabetical place.
   */
  private static final int LAYOUT_ACTIVITYSHORTVIDEO = 58;

  /**
   * The initial capacity of 58 equals the number of entries put below. Adding more only makes the
   * array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Keys are R.layout ids and values are internal ids. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts has no effect on lookups. A second
    // put with the same key would replace the earlier value rather than add an entry. The block
    // runs once, when the class is initialized, before any instance method can read the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_industry, LAYOUT_ACTIVITYALLINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_service, LAYOUT_ACTIVITYAREASERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_com, LAYOUT_ACTIVITYCITYCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_manager_set, LAYOUT_ACTIVITYCITYMANAGERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dy, LAYOUT_ACTIVITYDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fh_mall, LAYOUT_ACTIVITYFHMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_golden_eggs, LAYOUT_ACTIVITYGOLDENEGGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_improve_info, LAYOUT_ACTIVITYIMPROVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_indystry, LAYOUT_ACTIVITYINDYSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_recharge, LAYOUT_ACTIVITYINTEGRALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_brand, LAYOUT_ACTIVITYMALLBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_select, LAYOUT_ACTIVITYMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_merchant, LAYOUT_ACTIVITYMYMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novice_video_list, LAYOUT_ACTIVITYNOVICEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_merchants, LAYOUT_ACTIVITYOFFICIALMERCHANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_project, LAYOUT_ACTIVITYOPENPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_code, LAYOUT_ACTIVITYPAYMENTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_info, LAYOUT_ACTIVITYPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_mall, LAYOUT_ACTIVITYPRODUCTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_set, LAYOUT_ACTIVITYPUSHSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_pay, LAYOUT_ACTIVITYSTOREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_settled, LAYOUT_ACTIVITYSTORESETTLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_cart, LAYOUT_DIALOGADDCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uni_permission_hint, LAYOUT_DIALOGUNIPERMISSIONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_store, LAYOUT_FRAGMENTAREASTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_com_service, LAYOUT_FRAGMENTCITYCOMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_store, LAYOUT_FRAGMENTCITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall_category, LAYOUT_FRAGMENTMALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_mall, LAYOUT_FRAGMENTNEWMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promoter, LAYOUT_FRAGMENTPROMOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_cart, LAYOUT_FRAGMENTSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_cart_child, LAYOUT_FRAGMENTSHOPCARTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_recommend, LAYOUT_FRAGMENTSHOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_child, LAYOUT_FRAGMENTSTORECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_mall_category, LAYOUT_HEADMALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_new_mall_top, LAYOUT_HEADNEWMALLTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_shop_cart, LAYOUT_HEADSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_shop_recommend, LAYOUT_HEADSHOPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_top, LAYOUT_LAYOUTHOMETOP);
    // Every layout needs its put here. Without one, INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for
    // that layout, and getDataBinder returns null even when its case and its tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video, LAYOUT_ACTIVITYSHORTVIDEO);
  }

  /**
   * Builds the binding for internal ids 1 to 50, all of which have a case here. Each case compares
   * the view's tag with the exact string for its layout. On a match it returns a new binding built
   * from the component and view; otherwise it throws an IllegalArgumentException naming the layout
   * and the received tag. Because every case ends in a return or a throw, no case can fall through
   * into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYAD: {
        // Example: getDataBinder called with R.layout.activity_ad gets internal id 1, and (1 - 1)
        // / 50 = 0 sends it here. A view tagged "layout/activity_ad_0" yields an
        // ActivityAdBindingImpl. A view tagged "layout/activity_web_0" passes the null check but
        // fails this equals, so the throw below reports activity_ad together with that tag.
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        // Because equals is called on the literal, a tag that is not a String can never match and
        // always ends here. The same is true of a String belonging to another layout. The message
        // appends the received tag's string form.
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLINDUSTRY: {
        if ("layout/activity_all_industry_0".equals(tag)) {
          return new ActivityAllIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREASERVICE: {
        if ("layout/activity_area_service_0".equals(tag)) {
          return new ActivityAreaServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYCOM: {
        if ("layout/activity_city_com_0".equals(tag)) {
          return new ActivityCityComBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_com is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYMANAGERSET: {
        if ("layout/activity_city_manager_set_0".equals(tag)) {
          return new ActivityCityManagerSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_manager_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDY: {
        if ("layout/activity_dy_0".equals(tag)) {
          return new ActivityDyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFHMALL: {
        if ("layout/activity_fh_mall_0".equals(tag)) {
          return new ActivityFhMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fh_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLIMAGE: {
        if ("layout/activity_full_image_0".equals(tag)) {
          return new ActivityFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
        if ("layout/activity_full_screen_video_0".equals(tag)) {
          return new ActivityFullScreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDENEGGS: {
        if ("layout/activity_golden_eggs_0".equals(tag)) {
          return new ActivityGoldenEggsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_golden_eggs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPROVEINFO: {
        if ("layout/activity_improve_info_0".equals(tag)) {
          return new ActivityImproveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_improve_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDYSTRY: {
        // The literal must match the layout's file name exactly, unusual spelling included.
        // InnerLayoutIdLookup uses the same string as its key, so changing one without the other
        // breaks the round trip from tag to layout id and back.
        if ("layout/activity_indystry_0".equals(tag)) {
          return new ActivityIndystryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_indystry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATION: {
        if ("layout/activity_information_0".equals(tag)) {
          return new ActivityInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALRECHARGE: {
        if ("layout/activity_integral_recharge_0".equals(tag)) {
          return new ActivityIntegralRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALL: {
        if ("layout/activity_mall_0".equals(tag)) {
          return new ActivityMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALLBRAND: {
        if ("layout/activity_mall_brand_0".equals(tag)) {
          return new ActivityMallBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mall_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPSELECT: {
        if ("layout/activity_map_select_0".equals(tag)) {
          return new ActivityMapSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMERCHANT: {
        if ("layout/activity_my_merchant_0".equals(tag)) {
          return new ActivityMyMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOVICEVIDEOLIST: {
        if ("layout/activity_novice_video_list_0".equals(tag)) {
          return new ActivityNoviceVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_novice_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICIALMERCHANTS: {
        if ("layout/activity_official_merchants_0".equals(tag)) {
          return new ActivityOfficialMerchantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_merchants is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENPROJECT: {
        if ("layout/activity_open_project_0".equals(tag)) {
          return new ActivityOpenProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_project is invalid. Received: " + tag);
      }
      // Case order in a switch does not affect matching, so PAYSUCCESS (25) appearing before
      // PAYMENTCODE (26) here makes no difference. What matters is that both ids are at most 50,
      // which makes getDataBinder dispatch them to this method.
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTCODE: {
        if ("layout/activity_payment_code_0".equals(tag)) {
          return new ActivityPaymentCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTINFO: {
        if ("layout/activity_perfect_info_0".equals(tag)) {
          return new ActivityPerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTMALL: {
        if ("layout/activity_product_mall_0".equals(tag)) {
          return new ActivityProductMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSET: {
        if ("layout/activity_push_set_0".equals(tag)) {
          return new ActivityPushSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREPAY: {
        if ("layout/activity_store_pay_0".equals(tag)) {
          return new ActivityStorePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESETTLED: {
        if ("layout/activity_store_settled_0".equals(tag)) {
          return new ActivityStoreSettledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_settled is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Dialog layouts go through exactly the same path as activity and fragment layouts. They use
      // the same internal numbering, the same tag check and the same constructor shape, taking the
      // component and the view.
      case  LAYOUT_DIALOGADDCART: {
        if ("layout/dialog_add_cart_0".equals(tag)) {
          return new DialogAddCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNIPERMISSIONHINT: {
        if ("layout/dialog_uni_permission_hint_0".equals(tag)) {
          return new DialogUniPermissionHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uni_permission_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREASTORE: {
        if ("layout/fragment_area_store_0".equals(tag)) {
          return new FragmentAreaStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYCOMSERVICE: {
        if ("layout/fragment_city_com_service_0".equals(tag)) {
          return new FragmentCityComServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_com_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYSTORE: {
        if ("layout/fragment_city_store_0".equals(tag)) {
          return new FragmentCityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALL: {
        if ("layout/fragment_mall_0".equals(tag)) {
          return new FragmentMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLCATEGORY: {
        if ("layout/fragment_mall_category_0".equals(tag)) {
          return new FragmentMallCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWMALL: {
        if ("layout/fragment_new_mall_0".equals(tag)) {
          return new FragmentNewMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTER: {
        if ("layout/fragment_promoter_0".equals(tag)) {
          return new FragmentPromoterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promoter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPCART: {
        if ("layout/fragment_shop_cart_0".equals(tag)) {
          return new FragmentShopCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPCARTCHILD: {
        // equals compares whole strings, so "layout/fragment_shop_cart_0" and this longer tag can
        // never be confused even though one name begins with the other. Each of the two layouts
        // only accepts its own tag.
        if ("layout/fragment_shop_cart_child_0".equals(tag)) {
          return new FragmentShopCartChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_cart_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPRECOMMEND: {
        if ("layout/fragment_shop_recommend_0".equals(tag)) {
          return new FragmentShopRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_recommend is invalid. Received: " + tag);
      }
      // This is the highest case in this method. Every id from 1 to 50 has a case above, so a call
      // from getDataBinder never leaves this switch without returning or throwing.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
    }
    // Java requires a return after the switch. Since ids 1 to 50 are all covered, only a direct
    // call with an id outside 1 to 50 gets null here.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100. Only 51 to 58 are in use.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Follows the same per-case rule as internalGetViewDataBinding0: it returns a new binding when
    // the tag matches exactly, and otherwise it throws an IllegalArgumentException that carries
    // the received tag.
    switch(internalId) {
      // FRAGMENTSTORECHILD is 51, the lowest id routed to this method, so a case for it in the
      // first method would never be reached.
      case  LAYOUT_FRAGMENTSTORECHILD: {
        if ("layout/fragment_store_child_0".equals(tag)) {
          return new FragmentStoreChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADMALLCATEGORY: {
        if ("layout/head_mall_category_0".equals(tag)) {
          return new HeadMallCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_mall_category is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADNEWMALLTOP: {
        if ("layout/head_new_mall_top_0".equals(tag)) {
          return new HeadNewMallTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_new_mall_top is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSHOPCART: {
        if ("layout/head_shop_cart_0".equals(tag)) {
          return new HeadShopCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_shop_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSHOPRECOMMEND: {
        if ("layout/head_shop_recommend_0".equals(tag)) {
          return new HeadShopRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_shop_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETOP: {
        if ("layout/layout_home_top_0".equals(tag)) {
          return new LayoutHomeTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top is invalid. Received: " + tag);
      }
      // ActivityShortVideo has id 58, and (58 - 1) / 50 = 1 sends it here. Its case sits last
      // because its id is the largest, though case order has no effect on which case matches.
      case  LAYOUT_ACTIVITYSHORTVIDEO: {
        if ("layout/activity_short_video_0".equals(tag)) {
          return new ActivityShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_video is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 51..100 that has no case above. Only 51 to 58 are handled now.
    return null;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. It throws a RuntimeException
   * when the view carries no tag, and otherwise returns the block method's binding or lets its
   * IllegalArgumentException propagate. Example: R.layout.fragment_home maps to 41, (41 - 1) / 50
   * = 0, and the first method builds a FragmentHomeBindingImpl if the tag is
   * "layout/fragment_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout from another module, or
    // any unrelated int, yields 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 58 pass. A 0 skips straight to the final null without reading the tag, so
    // views of unknown layouts never reach the tag exception.
    if(internalId > 0) {
      // Only the tag of the view passed in is checked; its child views are not looked at here.
      Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the block methods never see null. Without this
      // check their equals tests would fail and throw an IllegalArgumentException with a different
      // message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal ids into blocks of 50, each handled by its own method. Ids 1 to 50
      // give (id - 1) / 50 = 0 and go to internalGetViewDataBinding0. Ids 51 to 58 give 1 and go
      // to internalGetViewDataBinding1. For example, 50 gives 49 / 50 = 0, while 51 gives 50 / 50
      // = 1. An id above 100 would give 2, which has no case here, so the method would return
      // null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a block number that has no case. Every known layout
    // returns or throws before this point.
    return null;
  }

  /**
   * This multi-view overload never builds a binding. It returns null for null or empty input, for
   * unknown layouts, and for known layouts whose first view is tagged. Its only other outcome is a
   * RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, giving 0 for layouts outside this
    // module.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/fragment_home_0" into R.layout.fragment_home, the same
   * kind of id that getDataBinder takes, so the result can be passed straight back to it. A result
   * of 0 means unknown, matching the convention of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, so a null tag never
    // triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first time this line runs, the JVM initializes InnerLayoutIdLookup, and its static block
    // fills all 58 entries. Class initialization runs once and is thread-safe, so later calls only
    // read the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, and a missing key gives null. That null is turned into 0
    // here, because unboxing it directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id to its name through InnerBrLookup. Only id 0 is registered. For any other
   * id SparseArray.get returns null, and that null is passed on to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding three new mapper instances on each call; nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never resizes while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These two lines add the mappers of two other library modules, each created with its
    // no-argument constructor.
    result.add(new com.renrafen.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the table from BR ids to names in its own nested class. The table is therefore
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only BR id this table holds.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the table from tags to layouts. As a separate static nested class, its static block runs
   * on the first read of sKeys from getLayoutId, not when DataBinderMapperImpl itself is
   * initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 58 matches the entry count. At HashMap's default load factor of 0.75, 58
     * entries will still cause one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Keys are the same literals the switch cases compare against, and values are R.layout ids,
      // not internal ids. A key spelled differently from its case would let getLayoutId return a
      // layout whose view, tagged with that key, then fails the tag check in getDataBinder.
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_all_industry_0", R.layout.activity_all_industry);
      sKeys.put("layout/activity_area_service_0", R.layout.activity_area_service);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_city_com_0", R.layout.activity_city_com);
      sKeys.put("layout/activity_city_manager_set_0", R.layout.activity_city_manager_set);
      sKeys.put("layout/activity_dy_0", R.layout.activity_dy);
      sKeys.put("layout/activity_fh_mall_0", R.layout.activity_fh_mall);
      sKeys.put("layout/activity_full_image_0", R.layout.activity_full_image);
      sKeys.put("layout/activity_full_screen_video_0", R.layout.activity_full_screen_video);
      sKeys.put("layout/activity_golden_eggs_0", R.layout.activity_golden_eggs);
      sKeys.put("layout/activity_improve_info_0", R.layout.activity_improve_info);
      sKeys.put("layout/activity_indystry_0", R.layout.activity_indystry);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_integral_recharge_0", R.layout.activity_integral_recharge);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mall_0", R.layout.activity_mall);
      sKeys.put("layout/activity_mall_brand_0", R.layout.activity_mall_brand);
      sKeys.put("layout/activity_map_select_0", R.layout.activity_map_select);
      sKeys.put("layout/activity_my_merchant_0", R.layout.activity_my_merchant);
      sKeys.put("layout/activity_novice_video_list_0", R.layout.activity_novice_video_list);
      sKeys.put("layout/activity_official_merchants_0", R.layout.activity_official_merchants);
      sKeys.put("layout/activity_open_project_0", R.layout.activity_open_project);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_payment_code_0", R.layout.activity_payment_code);
      sKeys.put("layout/activity_perfect_info_0", R.layout.activity_perfect_info);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_product_mall_0", R.layout.activity_product_mall);
      sKeys.put("layout/activity_push_set_0", R.layout.activity_push_set);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_store_pay_0", R.layout.activity_store_pay);
      sKeys.put("layout/activity_store_settled_0", R.layout.activity_store_settled);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_add_cart_0", R.layout.dialog_add_cart);
      sKeys.put("layout/dialog_uni_permission_hint_0", R.layout.dialog_uni_permission_hint);
      sKeys.put("layout/fragment_area_store_0", R.layout.fragment_area_store);
      sKeys.put("layout/fragment_city_com_service_0", R.layout.fragment_city_com_service);
      sKeys.put("layout/fragment_city_store_0", R.layout.fragment_city_store);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_mall_category_0", R.layout.fragment_mall_category);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_mall_0", R.layout.fragment_new_mall);
      sKeys.put("layout/fragment_promoter_0", R.layout.fragment_promoter);
      sKeys.put("layout/fragment_shop_cart_0", R.layout.fragment_shop_cart);
      sKeys.put("layout/fragment_shop_cart_child_0", R.layout.fragment_shop_cart_child);
      sKeys.put("layout/fragment_shop_recommend_0", R.layout.fragment_shop_recommend);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/fragment_store_child_0", R.layout.fragment_store_child);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/head_mall_category_0", R.layout.head_mall_category);
      sKeys.put("layout/head_new_mall_top_0", R.layout.head_new_mall_top);
      sKeys.put("layout/head_shop_cart_0", R.layout.head_shop_cart);
      sKeys.put("layout/head_shop_recommend_0", R.layout.head_shop_recommend);
      sKeys.put("layout/layout_home_top_0", R.layout.layout_home_top);
      // The short-video entry comes last, as in the other table. HashMap lookups do not depend on
      // insertion order, and a repeated key would replace the earlier value rather than add a 59th
      // entry.
      sKeys.put("layout/activity_short_video_0", R.layout.activity_short_video);
    }
  }
}
