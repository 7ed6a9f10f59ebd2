// Stand-in for the app's backend (which cannot be had), for tests and local runs:
// the in-memory state, seeded from seed.json, and the work behind every endpoint the app calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class State {

    /** A refused request: answered with this code and message instead of 200. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields, uploaded files and the user its token names (null if none). */
    static final class Req {
        final Map<String, String> form;
        final Map<String, List<Multipart.Part>> files;
        JsonObject user;
        String token;

        Req(Map<String, String> form, Map<String, List<Multipart.Part>> files, String token) {
            this.form = form;
            this.files = files;
            this.token = token;
        }

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static final class Upload {
        final String contentType;
        final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int FAIL = 500;

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonArray users, categories, brands, goods, stores, commissions, merchants;
    private final JsonArray cityCompanies, areaCompanies, coupons;
    private final Map<String, JsonObject> regionById = new HashMap<>();
    private final Map<String, String> regionParent = new HashMap<>();
    private final Map<String, JsonObject> catById = new LinkedHashMap<>();
    private final Map<String, JsonObject> skuById = new HashMap<>();
    private final Map<String, JsonObject> goodsBySku = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** The files/seed/... names that seed.json gives, in the order of their first mention. */
    private final List<String> seedFiles = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<String> dynamics = new ArrayList<>();
    private final Map<String, Object[]> routes = new HashMap<>();
    private long seq = 20000;

    State(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseString(seedJson.replace("{base}", baseUrl)).getAsJsonObject();
        Matcher m = Pattern.compile("\\{base}files/(seed/[^\"]+)").matcher(seedJson);
        while (m.find()) if (!seedFiles.contains(m.group(1))) seedFiles.add(m.group(1));
        users = seed.getAsJsonArray("users");
        categories = seed.getAsJsonArray("categories");
        brands = seed.getAsJsonArray("brands");
        goods = seed.getAsJsonArray("goods");
        stores = seed.getAsJsonArray("stores");
        commissions = seed.getAsJsonArray("commissions");
        merchants = seed.getAsJsonArray("merchants");
        cityCompanies = seed.getAsJsonArray("cityCompanies");
        areaCompanies = seed.getAsJsonArray("areaCompanies");
        coupons = seed.getAsJsonArray("coupons");
        indexRegions(seed.getAsJsonArray("regions"), "0");
        for (JsonElement e : categories) catById.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : goods) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("skus")) {
                skuById.put(str(s.getAsJsonObject(), "skuId"), s.getAsJsonObject());
                goodsBySku.put(str(s.getAsJsonObject(), "skuId"), e.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("dynamics")) dynamics.add(e.getAsString());
        registerRoutes();
    }

    // ---------------------------------------------------------------- dispatch

    private void on(String path, boolean needsUser, Handler h) {
        routes.put(path, new Object[]{needsUser, h});
    }

    synchronized Object call(String path, Req r) {
        Object[] route = routes.get(path);
        if (route == null) throw new Refused(404, "接口不存在: " + path);
        String uid = r.token == null ? null : tokens.get(r.token);
        r.user = uid == null ? null : find(users, "id", uid);
        if ((Boolean) route[0] && r.user == null) throw new Refused(403, "请先登录");
        return ((Handler) route[1]).handle(r);
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    synchronized String storeUpload(Multipart.Part p) {
        String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "");
        String id = Long.toString(++seq) + "_" + (name.isEmpty() ? "file" : name);
        uploads.put(id, new Upload(p.contentType, p.data));
        return baseUrl + "files/" + id;
    }

    /** An upload, or a placeholder for a file that seed.json names, made on its first request. */
    synchronized Upload upload(String id) {
        int i = seedFiles.indexOf(id);
        return i < 0 ? uploads.get(id) : uploads.computeIfAbsent(id, name -> placeholder(name, i));
    }

    /**
     * Pictures are solid squares, a hue of their own for each name; a page is a bare page with
     * its name; any other file (the update package, the videos) is a few bytes of text.
     */
    private static Upload placeholder(String name, int index) {
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(index * 0.618034f % 1f, 0.6f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Upload("image/png", out.toByteArray());
        }
        if (name.endsWith(".html")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>" + name + "</h1></body></html>";
            return new Upload("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new Upload(type, ("placeholder " + name).getBytes(StandardCharsets.UTF_8));
    }

    private void registerRoutes() {
        on("app/upload/form", true, this::uploadOne);
        on("app/upload/form/multiple", true, this::uploadMany);
        on("app/config/single", false, this::config);
        on("app/config/adsdk/appid", false, r -> seed.getAsJsonObject("adSdk"));
        on("app/index/banner/carousel", false, r -> banners(r.s("place")));
        on("app/index/banner/poster", false, r -> banners("poster"));
        on("app/index/homeInfoQuery", false, r -> seed.getAsJsonObject("homeInfo"));
        on("app/article/index/list", false, this::articles);
        on("app/group/pageList", false, this::groupBuys);
        on("app/video/indexList", false, r -> listOf(seed.getAsJsonArray("videos")));
        on("app/version/check", false, this::versionCheck);

        on("app/user/login/sendSms", false, this::sendSms);
        on("app/user/login/smsAuth", false, this::smsAuth);
        on("app/user/login/wechat/byCode", false, this::wechatByCode);
        on("app/user/login/wechat/bindUser", false, this::bindUser);
        on("app/user/mine/getInfo", true, r -> userInfo(r.user, r.token));
        on("app/user/mine/setInfo", true, this::setInfo);
        on("app/order/numCount", true, this::numCount);

        on("app/mall/v2/topCategoryList", false, this::topCategories);
        on("app/mall/v2/childrenCategoryList", false, this::childCategories);
        on("app/mall/v2/productCategoryTree", false, r -> categoryTree("0", 3));
        on("app/mall/v2/fenhongCategoryTree", false, r -> zoneTree(6));
        on("app/mall/v2/xinghuoCategoryTree", false, r -> zoneTree(3));
        on("app/mall/goods/list", false, this::goodsList);
        on("app/mall/v2/goodsPageList", false, this::goodsPageList);
        on("app/mall/v2/brandPageList", false, r -> page(all(brands, b -> true), r));
        on("app/mall/v2/shopcartQuantity", true, this::cartChange);
        on("app/mall/v2/shopcartRemove", true, this::cartRemove);
        on("app/mall/v2/shopcartSummaryData", true, this::cartSummary);

        on("app/store/indexIndustry", false, this::indexIndustry);
        on("app/store/allIndustry", false, this::allIndustry);
        on("app/store/industryCategory", false, this::industryCategory);
        on("app/store/list", false, this::storeList);

        on("app/merchant/myExtendList", true, r -> merchantList(r, "extendMobile"));
        on("app/merchant/myAgentList", true, r -> merchantList(r, "agentMobile"));
        on("app/merchant/queryPaymentQrcode", true, this::paymentCodes);
        on("app/merchant/queryStoreInfo", true, this::storeInfo);
        on("app/merchant/confirmCreatePayment", true, this::storePay);

        on("app/taskV2/query", true, this::taskQuery);
        on("app/taskV2/finish", true, this::taskFinish);
        on("app/taskV2/activation", true, this::taskActivation);
        on("app/taskV2/dynamicList", false, this::taskDynamics);

        on("app/bangEgg/query", true, this::eggQuery);
        on("app/bangEgg/myRecords", true, r -> listOf(eggRecords(r.user)));
        on("app/bangEgg/dynamicList", false, this::taskDynamics);
        on("app/bangEgg/finish", true, this::eggFinish);

        on("app/integral/charge/list", true, r -> listOf(seed.getAsJsonArray("recharges")));
        on("app/integral/charge/getPay", true, this::rechargePay);

        on("app/camp/projectList", true, this::projectList);
        on("app/camp/projectQuery", true, this::projectQuery);
        on("app/camp/exchangeCoupon", true, this::exchangeCoupon);
        on("app/camp/projectCreatePay", true, this::projectPay);
        on("app/camp/infoSubmit", true, this::infoSubmit);
        on("app/camp/cityAreaQuery", false, r -> regionTree(seed.getAsJsonArray("regions")));
        on("app/camp/officialCommerceQuery", true, this::commerceQuery);
        on("app/camp/officialCommercePay", true, this::commercePay);
        on("app/camp/officialCommerceApply", true, this::commerceApply);

        on("app/citycom/city/topInfo", true, this::cityTop);
        on("app/citycom/city/switchSelectList", true, this::citySelectList);
        on("app/citycom/city/switchConfirm", true, this::citySwitch);
        on("app/citycom/city/areaPageList", true, this::cityAreas);
        on("app/citycom/city/areaSetting", true, this::areaSetting);
        on("app/citycom/city/storePageList", true, r -> companyStores(r, cityAreaIds(r, r.s("areaId"))));
        on("app/citycom/city/commissionPageList", true, r -> companyCommissions(r, cityAreaIds(r, r.s("areaId"))));
        on("app/citycom/city/adminUserList", true, r -> adminList(company(r.user, true)));
        on("app/citycom/city/adminUserAdd", true, r -> adminAdd(r, company(r.user, true)));
        on("app/citycom/city/adminUserRemove", true, r -> adminRemove(r, company(r.user, true)));
        on("app/citycom/area/topInfo", true, this::areaTop);
        on("app/citycom/area/switchSelectList", true, this::areaSelectList);
        on("app/citycom/area/switchConfirm", true, this::areaSwitch);
        on("app/citycom/area/storePageList", true, r -> companyStores(r, List.of(str(company(r.user, false), "areaId"))));
        on("app/citycom/area/commissionPageList", true, r -> companyCommissions(r, List.of(str(company(r.user, false), "areaId"))));
        on("app/citycom/area/adminUserList", true, r -> adminList(company(r.user, false)));
        on("app/citycom/area/adminUserAdd", true, r -> adminAdd(r, company(r.user, false)));
        on("app/citycom/area/adminUserRemove", true, r -> adminRemove(r, company(r.user, false)));
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> all(JsonArray arr, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    private static JsonObject listOf(Iterable<? extends JsonElement> items) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) list.add(e.deepCopy());
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", list.size());
        return o;
    }

    /** {list, total}: page pageIndex (1-based) of pageSize items; total counts every match. */
    private static JsonObject page(List<JsonObject> items, Req r) {
        int size = Math.max(1, r.i("pageSize", 10));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        JsonObject o = listOf(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
        o.addProperty("total", items.size());
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static BigDecimal money(String text, String message) {
        try {
            BigDecimal v = new BigDecimal(text);
            if (v.signum() <= 0 || v.scale() > 2) throw new Refused(FAIL, message);
            return v;
        } catch (NumberFormatException e) {
            throw new Refused(FAIL, message);
        }
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Refused(FAIL, "请输入正确的手机号");
    }

    private static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** An unpaid order; its payUrl is the order string handed to the payment SDK. */
    private JsonObject createOrder(JsonObject user, String type, BigDecimal amount, String subject) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq));
        o.addProperty("userId", str(user, "id"));
        o.addProperty("type", type);
        o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP));
        o.addProperty("subject", subject);
        o.addProperty("state", "unpaid");
        o.addProperty("createTime", now());
        orders.add(o);
        return o;
    }

    private static JsonObject payBean(JsonObject order) {
        JsonObject p = new JsonObject();
        // The order string carries only these three fields, with no app id and no signature,
        // unlike the order string a real Alipay app payment needs, which the merchant's server
        // signs.
        p.addProperty("payUrl", order == null ? "" : "out_trade_no=" + str(order, "orderNo")
                + "&total_amount=" + str(order, "amount")
                + "&subject=" + URLEncoder.encode(str(order, "subject"), StandardCharsets.UTF_8));
        return p;
    }

    // ---------------------------------------------------------------- uploads, config, content

    private Object uploadOne(Req r) {
        List<Multipart.Part> parts = r.files.get("file");
        if (parts == null || parts.isEmpty()) throw new Refused(FAIL, "请选择文件");
        return storeUpload(parts.get(0));
    }

    private Object uploadMany(Req r) {
        List<Multipart.Part> parts = r.files.get("files");
        if (parts == null || parts.isEmpty()) throw new Refused(FAIL, "请选择文件");
        JsonArray urls = new JsonArray();
        for (Multipart.Part p : parts) urls.add(storeUpload(p));
        return urls;
    }

    private Object config(Req r) {
        JsonObject configs = seed.getAsJsonObject("configs");
        if (!configs.has(r.s("configName"))) throw new Refused(FAIL, "配置不存在");
        return str(configs, r.s("configName"));
    }

    private Object banners(String place) {
        return listOf(all(seed.getAsJsonArray("banners"), b -> place.equals(str(b, "place")))
                .stream().map(b -> pick(b, "id", "imgUrl", "hrefType", "hrefId", "pageUrl")).toList());
    }

    private Object articles(Req r) {
        List<JsonObject> list = all(seed.getAsJsonArray("articles"), a -> true);
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime")).reversed());
        JsonObject o = page(list, r);
        o.addProperty("hasAd", "1".equals(str(seed.getAsJsonObject("configs"), "OPEN_AD")));
        return o;
    }

    private Object groupBuys(Req r) {
        boolean home = "1".equals(r.s("showIndex"));
        return page(all(seed.getAsJsonArray("groupBuys"), g -> !home || "1".equals(str(g, "showIndex")))
                .stream().map(g -> pick(g, "id", "headImg", "title", "money", "showPrice", "joinNum", "mallType")).toList(), r);
    }

    private Object versionCheck(Req r) {
        JsonObject v = seed.getAsJsonObject("appVersion");
        if (!r.s("platform").isEmpty() && !r.s("platform").equals(str(v, "platform"))) {
            throw new Refused(FAIL, "不支持的平台");
        }
        return pick(v, "upgradeUrl", "upgradeDesc", "versionNum", "versionName", "createTime", "forceUpgrade", "platform", "isChecking");
    }

    // ---------------------------------------------------------------- users and login

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject o = pick(u, "id", "mobile", "nickName", "logo", "gender", "inviteCode", "pushId", "wechatOpenid",
                "vipGrade", "vipGradeName", "inviteUserId", "lastLoginTime");
        for (String k : new String[]{"whiteIntegral", "blackIntegral", "beanBalance", "goldBeanBalance",
                "commemorateCoinNum", "optionBalance", "walletBalance", "optionRate"}) {
            o.addProperty(k, num(u, k));
        }
        o.addProperty("token", token);
        o.addProperty("state", "1");
        o.addProperty("beanFrozen", num(u, "lockBeans").toPlainString());
        String mobile = str(u, "mobile");
        o.addProperty("isStoreUser", !mobile.isEmpty() && find(stores, "ownerMobile", mobile) != null ? 1 : 0);
        o.addProperty("isExtendUser", num(u, "isExtendUser").intValue());
        o.addProperty("isBdUser", num(u, "isBdUser").intValue());
        o.add("userCar", u.has("userCar") ? u.get("userCar").deepCopy() : new JsonObject());
        return o;
    }

    private Object sendSms(Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, Long.toString(System.currentTimeMillis() + 5 * 60_000)});
        lastSms.put(mobile, code);
        // No text message goes out: the code is only printed to standard output and kept in
        // lastSms, where lastSmsCode can read it.
        System.out.println("[sms] " + mobile + " code " + code);
        return "";
    }

    private void checkSms(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code)) throw new Refused(FAIL, "验证码错误");
        smsCodes.remove(mobile);
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) throw new Refused(FAIL, "验证码已过期");
    }

    private JsonObject newUser(String mobile, String openid, String inviteCode) {
        JsonObject inviter = inviteCode.isEmpty() ? null : find(users, "inviteCode", inviteCode);
        if (!inviteCode.isEmpty() && inviter == null) throw new Refused(FAIL, "邀请码不存在");
        JsonObject u = new JsonObject();
        String id = Long.toString(++seq);
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("nickName", "");
        u.addProperty("logo", "");
        u.addProperty("gender", "1");
        u.addProperty("inviteCode", "A" + id);
        u.addProperty("inviteUserId", inviter == null ? "" : str(inviter, "id"));
        u.addProperty("wechatOpenid", openid);
        u.addProperty("vipGrade", "1");
        u.addProperty("vipGradeName", "普通会员");
        u.addProperty("lockBeans", 0);
        JsonObject car = new JsonObject();
        car.addProperty("haveCar", false);
        u.add("userCar", car);
        users.add(u);
        return u;
    }

    private JsonObject issue(JsonObject u, String pushId) {
        String token = hex(16);
        tokens.put(token, str(u, "id"));
        if (pushId != null) u.addProperty("pushId", pushId);
        u.addProperty("lastLoginTime", now());
        return userInfo(u, token);
    }

    private Object smsAuth(Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        checkSms(mobile, r.s("verifyCode"));
        JsonObject u = find(users, "mobile", mobile);
        if (u == null) u = newUser(mobile, "", r.s("inviteCode"));
        return issue(u, r.s("pushId"));
    }

    private Object wechatByCode(Req r) {
        String code = r.s("code");
        if (code.isEmpty()) throw new Refused(FAIL, "微信授权失败");
        // The real service trades the code for an openid with WeChat; here the code names it.
        String openid = "wx_" + code;
        JsonObject u = find(users, "wechatOpenid", openid);
        if (u == null) u = newUser("", openid, "");
        return issue(u, r.s("pushId"));
    }

    private Object bindUser(Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        JsonObject wx = r.s("openid").isEmpty() ? null : find(users, "wechatOpenid", r.s("openid"));
        if (wx == null) throw new Refused(FAIL, "微信账号不存在");
        checkSms(mobile, r.s("verifyCode"));
        JsonObject owner = find(users, "mobile", mobile);
        if (owner != null && owner != wx) {
            if (!str(owner, "wechatOpenid").isEmpty()) throw new Refused(FAIL, "该手机号已绑定其他微信");
            owner.addProperty("wechatOpenid", r.s("openid"));
            if (str(wx, "mobile").isEmpty()) {
                users.remove(wx);
                tokens.values().removeIf(str(wx, "id")::equals);
            }
            return issue(owner, null);
        }
        if (!r.s("inviteCode").isEmpty() && str(wx, "inviteUserId").isEmpty()) {
            JsonObject inviter = find(users, "inviteCode", r.s("inviteCode"));
            if (inviter == null) throw new Refused(FAIL, "邀请码不存在");
            wx.addProperty("inviteUserId", str(inviter, "id"));
        }
        wx.addProperty("mobile", mobile);
        return issue(wx, null);
    }

    private Object setInfo(Req r) {
        if (r.s("nickName").isEmpty()) throw new Refused(FAIL, "请输入昵称");
        if (!r.s("gender").matches("[12]")) throw new Refused(FAIL, "请选择性别");
        r.user.addProperty("nickName", r.s("nickName"));
        r.user.addProperty("gender", r.s("gender"));
        r.user.addProperty("logo", r.s("logo"));
        return "";
    }

    private Object numCount(Req r) {
        int[] n = new int[6];
        if (r.user.has("mallOrders")) {
            for (JsonElement e : r.user.getAsJsonArray("mallOrders")) {
                int s = num(e.getAsJsonObject(), "state").intValue();
                if (s >= 1 && s <= 5) n[s]++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("noPayNum", n[1]);
        o.addProperty("noExchangeNum", n[2]);
        o.addProperty("noDeliveryNum", n[3]);
        o.addProperty("haveDeliveryNum", n[4]);
        o.addProperty("noEvaluateNum", n[5]);
        return o;
    }

    // ---------------------------------------------------------------- mall

    private boolean inCategory(String catId, String ancestor) {
        for (String c = catId; c != null && !c.isEmpty() && !"0".equals(c); c = str(catById.get(c), "parentId")) {
            if (c.equals(ancestor)) return true;
        }
        return false;
    }

    private List<JsonObject> childCats(String parentId) {
        return all(categories, c -> parentId.equals(str(c, "parentId")));
    }

    private JsonArray categoryTree(String parentId, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject c : childCats(parentId)) {
            JsonObject n = pick(c, "id", "categoryName", "categoryImg");
            if (depth > 1) n.add("children", categoryTree(str(c, "id"), depth - 1));
            out.add(n);
        }
        return out;
    }

    private Object topCategories(Req r) {
        JsonArray out = new JsonArray();
        JsonObject recommend = new JsonObject();
        recommend.addProperty("id", "0");
        recommend.addProperty("categoryName", "推荐");
        recommend.addProperty("categoryImg", "");
        out.add(recommend);
        out.addAll(categoryTree("0", 1));
        return out;
    }

    private Object childCategories(Req r) {
        if (!catById.containsKey(r.s("id"))) throw new Refused(FAIL, "分类不存在");
        return categoryTree(r.s("id"), 1);
    }

    /** Two levels of categories; each second-level node lists the zone's goods below it. */
    private Object zoneTree(int mallType) {
        JsonArray out = new JsonArray();
        for (JsonObject top : childCats("0")) {
            JsonArray children = new JsonArray();
            for (JsonObject mid : childCats(str(top, "id"))) {
                JsonArray list = new JsonArray();
                for (JsonObject g : all(goods, g -> num(g, "mallType").intValue() == mallType
                        && inCategory(str(g, "categoryId"), str(mid, "id")))) {
                    list.add(mallGoods(g));
                }
                if (list.isEmpty()) continue;
                JsonObject n = pick(mid, "id", "categoryName", "categoryImg");
                n.add("goodsList", list);
                children.add(n);
            }
            if (children.isEmpty()) continue;
            JsonObject n = pick(top, "id", "categoryName", "categoryImg");
            n.add("children", children);
            out.add(n);
        }
        return out;
    }

    private JsonObject mallGoods(JsonObject g) {
        JsonObject o = pick(g, "id", "title", "headImg", "price", "money", "exchangeNum", "sendLockBean");
        JsonArray skus = new JsonArray();
        long stock = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject sku = pick(s, "skuId", "price", "suk", "stock");
            sku.addProperty("sku", str(s, "suk"));
            skus.add(sku);
            stock += num(s, "stock").longValue();
        }
        o.addProperty("stock", stock);
        o.add("skuList", skus);
        return o;
    }

    private Object goodsList(Req r) {
        String cat = r.s("categoryId"), kw = r.s("keywords");
        int mallType = r.i("mallType", 0);
        boolean activity = "1".equals(r.s("isActivity")), index = "1".equals(r.s("showIndex"));
        List<JsonObject> list = all(goods, g -> (cat.isEmpty() || "0".equals(cat) || inCategory(str(g, "categoryId"), cat))
                && (mallType == 0 || num(g, "mallType").intValue() == mallType)
                && (!activity || "1".equals(str(g, "isActivity")))
                && (!index || "1".equals(str(g, "showIndex")))
                && (kw.isEmpty() || str(g, "title").contains(kw)));
        return page(list.stream().map(g -> {
            JsonObject o = pick(g, "id", "title", "headImg", "exchangeNum", "mallType", "isGroup");
            o.addProperty("price", num(g, "price"));
            o.addProperty("money", num(g, "money"));
            o.addProperty("showPrice", str(g, "money"));
            return o;
        }).toList(), r);
    }

    private Object goodsPageList(Req r) {
        String brand = r.s("brandId");
        List<String> cats = new ArrayList<>();
        for (String c : r.s("categoryIds").split(",")) if (!c.isBlank() && !"0".equals(c.trim())) cats.add(c.trim());
        // Under the cart ("you may like"), goods already in the user's cart are left out.
        JsonObject cart = "1".equals(r.s("isShopCart")) && r.user != null ? child(r.user, "cart") : new JsonObject();
        List<JsonObject> list = all(goods, g -> (brand.isEmpty() || brand.equals(str(g, "brandId")))
                && (cats.isEmpty() || cats.stream().anyMatch(c -> inCategory(str(g, "categoryId"), c)))
                && cart.keySet().stream().noneMatch(sku -> goodsBySku.get(sku) == g));
        return page(list.stream().map(this::mallGoods).toList(), r);
    }

    private Object cartChange(Req r) {
        String skuId = r.s("skuId");
        JsonObject sku = skuById.get(skuId);
        if (sku == null) throw new Refused(FAIL, "商品不存在");
        int delta;
        try {
            delta = Integer.parseInt(r.s("changeNum"));
        } catch (NumberFormatException e) {
            throw new Refused(FAIL, "数量不正确");
        }
        JsonObject cart = child(r.user, "cart");
        int n = (cart.has(skuId) ? cart.get(skuId).getAsInt() : 0) + delta;
        if (n > num(sku, "stock").intValue()) throw new Refused(FAIL, "库存不足");
        if (n < 1) throw new Refused(FAIL, "数量不能小于1");
        cart.addProperty(skuId, n);
        return "";
    }

    private Object cartRemove(Req r) {
        JsonObject cart = child(r.user, "cart");
        if (cart.remove(r.s("skuId")) == null) throw new Refused(FAIL, "购物车中没有该商品");
        return "";
    }

    private Object cartSummary(Req r) {
        String[] zones = {"product", "fenhong", "xinghuo"};
        Map<String, Map<String, JsonObject>> byZone = new LinkedHashMap<>();
        for (String z : zones) byZone.put(z, new LinkedHashMap<>());
        int[] counts = new int[3];
        for (Map.Entry<String, JsonElement> e : child(r.user, "cart").entrySet()) {
            JsonObject sku = skuById.get(e.getKey()), g = goodsBySku.get(e.getKey());
            int mt = num(g, "mallType").intValue();
            int zi = mt == 6 ? 1 : mt == 3 ? 2 : 0;
            counts[zi]++;
            JsonObject store = find(stores, "id", str(g, "storeId"));
            JsonObject group = byZone.get(zones[zi]).computeIfAbsent(str(g, "storeId"), k -> {
                JsonObject s = new JsonObject();
                s.addProperty("storeId", k);
                s.addProperty("storeName", str(store, "storeName"));
                s.add("goodsList", new JsonArray());
                return s;
            });
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(g, "id"));
            item.addProperty("skuId", e.getKey());
            item.addProperty("suk", str(sku, "suk"));
            item.addProperty("price", str(sku, "price"));
            item.addProperty("headImg", str(g, "headImg"));
            item.addProperty("title", str(g, "title"));
            item.addProperty("stock", num(sku, "stock").intValue());
            item.addProperty("num", e.getValue().getAsInt());
            group.getAsJsonArray("goodsList").add(item);
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i < 3; i++) {
            JsonArray list = new JsonArray();
            byZone.get(zones[i]).values().forEach(list::add);
            o.add(zones[i] + "List", list);
            o.addProperty(zones[i] + "Num", counts[i]);
        }
        o.addProperty("totalNum", counts[0] + counts[1] + counts[2]);
        return o;
    }

    // ---------------------------------------------------------------- stores and industries

    private List<JsonObject> industries() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("industryGroups")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("industries")) out.add(i.getAsJsonObject());
        }
        return out;
    }

    private Object indexIndustry(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : industries()) if ("1".equals(str(i, "index"))) list.add(pick(i, "id", "industryName", "icon"));
        list.add(seed.getAsJsonObject("industryAllTile"));
        return listOf(list);
    }

    private Object allIndustry(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("industryGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = pick(g, "areaName");
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonArray("industries")) items.add(pick(i.getAsJsonObject(), "id", "industryName", "icon"));
            o.add("industryList", items);
            list.add(o);
        }
        return listOf(list);
    }

    private Object industryCategory(Req r) {
        JsonObject ind = industries().stream().filter(i -> r.s("id").equals(str(i, "id"))).findFirst()
                .orElseThrow(() -> new Refused(FAIL, "行业不存在"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ind.getAsJsonArray("categories")) {
            JsonObject c = pick(e.getAsJsonObject(), "id", "categoryName");
            c.addProperty("industryId", str(ind, "id"));
            list.add(c);
        }
        return listOf(list);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object storeList(Req r) {
        String cat = r.s("categoryId"), ind = r.s("industryId");
        Double lat = null, lng = null;
        try {
            lat = Double.parseDouble(r.s("latitude"));
            lng = Double.parseDouble(r.s("longitude"));
        } catch (NumberFormatException ignored) {
            lat = null;
            lng = null;
        }
        List<JsonObject> list = all(stores, s -> (cat.isEmpty() || "0".equals(cat) || cat.equals(str(s, "categoryId")))
                && (ind.isEmpty() || "0".equals(ind) || ind.equals(str(s, "industryId"))));
        Map<JsonObject, Double> dist = new HashMap<>();
        if (lat != null) {
            for (JsonObject s : list) dist.put(s, distanceKm(lat, lng, num(s, "latitude").doubleValue(), num(s, "longitude").doubleValue()));
            list.sort(Comparator.comparing(dist::get));
        }
        JsonObject o = page(list.stream().map(s -> {
            JsonObject b = pick(s, "id", "headImg", "storeName", "score", "fundRatio", "viewNum", "roadNo", "tags");
            b.addProperty("distance", dist.containsKey(s) ? String.format("%.2f", dist.get(s)) : "");
            JsonArray services = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("services")) {
                JsonObject sv = new JsonObject();
                sv.addProperty("serviceName", e.getAsString());
                services.add(sv);
            }
            b.add("serviceList", services);
            return b;
        }).toList(), r);
        o.addProperty("hasAd", "1".equals(str(seed.getAsJsonObject("configs"), "OPEN_AD")));
        return o;
    }

    // ---------------------------------------------------------------- merchants and store payments

    private Object merchantList(Req r, String ownerKey) {
        String mobile = str(r.user, "mobile");
        return page(all(merchants, m -> !mobile.isEmpty() && mobile.equals(str(m, ownerKey))).stream()
                .map(m -> pick(m, "merchantId", "merchantName", "storeName", "createTime", "chargeAmount",
                        "commissionRate", "totalIncome", "commissionAmount")).toList(), r);
    }

    private Object paymentCodes(Req r) {
        String mobile = str(r.user, "mobile");
        return listOf(all(stores, s -> !mobile.isEmpty() && mobile.equals(str(s, "ownerMobile"))).stream().map(s -> {
            JsonObject o = pick(s, "id", "storeName", "sn");
            o.addProperty("snV2", "carwashapp://1:" + str(s, "sn"));
            return o;
        }).toList());
    }

    private JsonObject storeBySn(String sn) {
        JsonObject s = sn.isEmpty() ? null : find(stores, "sn", sn);
        if (s == null) throw new Refused(FAIL, "商家不存在");
        return s;
    }

    private Object storeInfo(Req r) {
        JsonObject s = storeBySn(r.s("sn"));
        JsonObject o = seed.getAsJsonObject("payConfig").deepCopy();
        o.addProperty("storeName", str(s, "storeName"));
        o.addProperty("sn", str(s, "sn"));
        o.addProperty("beanBalance", num(r.user, "beanBalance"));
        return o;
    }

    private Object storePay(Req r) {
        JsonObject s = storeBySn(r.s("sn"));
        BigDecimal amount = money(r.s("payMoney"), "请输入正确的金额");
        String subject = "向" + str(s, "storeName") + "付款";
        if ("4".equals(r.s("payType"))) {
            BigDecimal balance = num(r.user, "beanBalance");
            if (balance.compareTo(amount) < 0) throw new Refused(FAIL, "车豆子余额不足");
            r.user.addProperty("beanBalance", balance.subtract(amount));
            JsonObject order = createOrder(r.user, "store_pay_bean", amount, subject);
            order.addProperty("state", "paid");
            order.addProperty("sn", str(s, "sn"));
            return payBean(null);
        }
        if (!"1".equals(r.s("payType"))) throw new Refused(FAIL, "不支持的支付方式");
        JsonObject order = createOrder(r.user, "store_pay", amount, subject);
        order.addProperty("sn", str(s, "sn"));
        return payBean(order);
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject taskCounts(JsonObject user) {
        String today = LocalDate.now().toString();
        if (!today.equals(str(user, "taskDay"))) {
            user.addProperty("taskDay", today);
            user.add("taskCounts", new JsonObject());
        }
        return user.getAsJsonObject("taskCounts");
    }

    private Object taskQuery(Req r) {
        JsonObject counts = taskCounts(r.user);
        boolean active = num(r.user, "lockBeans").signum() > 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("tasks").getAsJsonArray("list")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = pick(t, "id", "taskName", "summary", "icon", "maxNum");
            int done = counts.has(str(t, "id")) ? counts.get(str(t, "id")).getAsInt() : 0;
            o.addProperty("finishNum", done);
            o.addProperty("isViewable", active && done < num(t, "maxNum").intValue() ? 1 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("lockBeans", num(r.user, "lockBeans").toPlainString());
        o.add("taskList", list);
        return o;
    }

    /** One rewarded view: the first task with views left releases its reward from the locked beans. */
    private Object taskFinish(Req r) {
        BigDecimal locked = num(r.user, "lockBeans");
        if (locked.signum() <= 0) throw new Refused(FAIL, "请先激活任务");
        JsonObject counts = taskCounts(r.user);
        JsonObject tasks = seed.getAsJsonObject("tasks");
        for (JsonElement e : tasks.getAsJsonArray("list")) {
            JsonObject t = e.getAsJsonObject();
            int done = counts.has(str(t, "id")) ? counts.get(str(t, "id")).getAsInt() : 0;
            if (done >= num(t, "maxNum").intValue()) continue;
            counts.addProperty(str(t, "id"), done + 1);
            BigDecimal reward = num(t, "reward").min(locked);
            r.user.addProperty("lockBeans", locked.subtract(reward));
            r.user.addProperty("beanBalance", num(r.user, "beanBalance").add(reward));
            String unit = str(tasks, "unit");
            dynamics.add(0, "用户" + masked(str(r.user, "mobile")) + " 获得 " + reward.toPlainString() + " " + unit);
            if (dynamics.size() > 20) dynamics.remove(dynamics.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("num", reward.toPlainString());
            o.addProperty("unit", unit);
            return o;
        }
        throw new Refused(FAIL, "今日任务已完成，明天再来吧");
    }

    private Object taskActivation(Req r) {
        if (num(r.user, "lockBeans").signum() > 0) throw new Refused(FAIL, "任务已激活");
        return payBean(createOrder(r.user, "task_activation", num(seed.getAsJsonObject("tasks"), "activationPrice"), "激活任务"));
    }

    private Object taskDynamics(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String d : dynamics) {
            JsonObject o = new JsonObject();
            o.addProperty("text", d);
            list.add(o);
        }
        return listOf(list);
    }

    // ---------------------------------------------------------------- golden eggs and recharges

    private static JsonArray eggRecords(JsonObject user) {
        if (!user.has("eggRecords")) user.add("eggRecords", new JsonArray());
        return user.getAsJsonArray("eggRecords");
    }

    /** The day's chances left: the seed's daily chances less the eggs smashed today. */
    private int eggChance(JsonObject user) {
        int left = num(seed.getAsJsonObject("eggs"), "chance").intValue();
        for (JsonElement e : eggRecords(user)) {
            if (str(e.getAsJsonObject(), "openTime").startsWith(LocalDate.now().toString())) left--;
        }
        return Math.max(0, left);
    }

    private Object eggQuery(Req r) {
        int chance = eggChance(r.user);
        JsonObject o = new JsonObject();
        o.addProperty("chance", chance);
        o.addProperty("chanceText", "今日剩余" + chance + "次机会");
        o.add("ruleTextList", seed.getAsJsonObject("eggs").get("ruleTextList").deepCopy());
        return o;
    }

    /** One smashed egg: its reward joins the locked beans; the record carries the user's invitation. */
    private Object eggFinish(Req r) {
        if (eggChance(r.user) <= 0) throw new Refused(FAIL, "当前无砸金蛋机会");
        JsonObject eggs = seed.getAsJsonObject("eggs");
        BigDecimal reward = num(eggs, "reward");
        r.user.addProperty("lockBeans", num(r.user, "lockBeans").add(reward));
        JsonObject o = pick(eggs, "unit", "adText");
        o.addProperty("num", reward.toPlainString());
        o.addProperty("openTime", now());
        o.addProperty("summary", "砸金蛋获得" + reward.toPlainString() + str(eggs, "unit"));
        o.addProperty("inviteCode", str(r.user, "inviteCode"));
        o.addProperty("inviteUrl", baseUrl + "invite/" + str(r.user, "inviteCode"));
        o.addProperty("logo", str(r.user, "logo"));
        eggRecords(r.user).add(o);
        return o;
    }

    /** An unpaid recharge order: payType 1 gives Alipay's order string, 2 WeChat's pay request. */
    private Object rechargePay(Req r) {
        JsonObject option = find(seed.getAsJsonArray("recharges"), "id", r.s("id"));
        if (option == null) throw new Refused(FAIL, "充值项不存在");
        if (!"1".equals(r.s("payType")) && !"2".equals(r.s("payType"))) throw new Refused(FAIL, "不支持的支付方式");
        JsonObject order = createOrder(r.user, "integral_recharge", num(option, "payMoney"), "充值" + str(option, "getIntegral") + "积分");
        if ("1".equals(r.s("payType"))) return payBean(order);
        JsonObject p = seed.getAsJsonObject("wxPay").deepCopy();
        // prepayid, noncestr and sign are fresh random hex, unlike a real WeChat Pay app request,
        // whose prepayid comes from WeChat Pay and whose sign is computed over the other fields,
        // so only the shape of this request matches.
        p.addProperty("prepayid", "wx" + hex(8));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", hex(8));
        p.addProperty("timestamp", Long.toString(System.currentTimeMillis() / 1000));
        p.addProperty("sign", hex(16));
        return p;
    }

    // ---------------------------------------------------------------- projects and merchant information

    private static final String[] INFO_FIELDS = {"merchantName", "storeName", "businessLicense", "areaId",
            "businessAddress", "coordinate", "facadeImg", "storeImg", "businessTime", "storePhone", "contactName",
            "contactMobile", "fundRatio", "accountNo", "accountName"};
    private static final String[] INFO_LABELS = {"商户名称", "门店名称", "营业执照", "所在区域", "详细地址", "门店定位",
            "门头照", "店内照", "营业时间", "门店电话", "联系人", "联系电话", "让利比例", "对公账号", "账户名称"};

    private JsonObject project(String id) {
        JsonObject p = find(seed.getAsJsonObject("projects").getAsJsonArray("list"), "id", id);
        if (p == null) throw new Refused(FAIL, "项目不存在");
        return p;
    }

    /** The user's state for a project: stage (1 not opened, 2 opened, 3 in review, 4 settled), coupon, information. */
    private JsonObject projectState(JsonObject user, String pid) {
        JsonObject st = child(child(user, "projects"), pid);
        if (!st.has("stage")) st.addProperty("stage", 1);
        JsonObject info = child(st, "information");
        if (!info.has("infoId")) info.addProperty("infoId", "I" + str(user, "id") + "_" + pid);
        return st;
    }

    private Object projectList(Req r) {
        JsonObject projects = seed.getAsJsonObject("projects");
        JsonArray list = new JsonArray();
        for (JsonElement e : projects.getAsJsonArray("list")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = pick(p, "id", "icon", "projectName", "summary", "poster");
            o.addProperty("isOpen", num(projectState(r.user, str(p, "id")), "stage").intValue() >= 2);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("officialProjects", list);
        o.add("franchiseProjects", new JsonArray());
        o.addProperty("freeChargeOpen", "true".equals(str(r.user, "freeChargeOpen")));
        o.addProperty("freeChargePoster", str(projects, "freeChargePoster"));
        return o;
    }

    private Object projectQuery(Req r) {
        JsonObject p = project(r.s("id"));
        JsonObject st = projectState(r.user, r.s("id"));
        JsonObject o = pick(p, "id", "projectName", "summary", "entryAgreement", "promptTextList", "industryPriceList");
        o.addProperty("coupon", str(st, "coupon"));
        o.addProperty("couponDiscount", st.has("couponDiscount") ? num(st, "couponDiscount") : num(p, "couponDiscount"));
        JsonObject src = st.getAsJsonObject("information");
        JsonObject info = new JsonObject();
        info.addProperty("infoId", str(src, "infoId"));
        info.addProperty("stage", num(st, "stage").intValue());
        info.addProperty("checkRemark", str(src, "checkRemark"));
        for (String k : INFO_FIELDS) {
            if (k.equals("fundRatio")) {
                if (!str(src, k).isEmpty()) info.addProperty(k, num(src, k));
            } else {
                info.addProperty(k, str(src, k));
            }
        }
        o.add("information", info);
        return o;
    }

    private Object exchangeCoupon(Req r) {
        project(r.s("id"));
        JsonObject st = projectState(r.user, r.s("id"));
        JsonObject c = r.s("couponCode").isEmpty() ? null : find(coupons, "code", r.s("couponCode"));
        if (c == null) throw new Refused(FAIL, "兑换码无效");
        if (!str(c, "usedBy").isEmpty()) throw new Refused(FAIL, "兑换码已使用");
        if (!str(c, "projectId").isEmpty() && !str(c, "projectId").equals(r.s("id"))) throw new Refused(FAIL, "兑换码不适用于该项目");
        if (num(st, "stage").intValue() >= 2) throw new Refused(FAIL, "项目已开通");
        c.addProperty("usedBy", str(r.user, "id"));
        st.addProperty("coupon", r.s("couponCode"));
        st.addProperty("couponDiscount", num(c, "discount"));
        return "";
    }

    private Object projectPay(Req r) {
        JsonObject p = project(r.s("id"));
        JsonObject st = projectState(r.user, r.s("id"));
        if (!"1".equals(r.s("payType"))) throw new Refused(FAIL, "不支持的支付方式");
        if (num(st, "stage").intValue() >= 2) throw new Refused(FAIL, "项目已开通");
        JsonObject price = find(p.getAsJsonArray("industryPriceList"), "id", r.s("industryId"));
        if (price == null) throw new Refused(FAIL, "请选择行业");
        BigDecimal discount = st.has("couponDiscount") ? num(st, "couponDiscount") : num(p, "couponDiscount");
        BigDecimal amount = num(price, "price").multiply(discount).setScale(2, RoundingMode.HALF_UP);
        st.addProperty("industryId", r.s("industryId"));
        if (amount.signum() == 0) {
            st.addProperty("stage", 2);
            return payBean(null);
        }
        return payBean(createOrder(r.user, "project", amount, "开通" + str(p, "projectName")));
    }

    private Object infoSubmit(Req r) {
        JsonObject st = null;
        for (Map.Entry<String, JsonElement> e : child(r.user, "projects").entrySet()) {
            JsonObject s = projectState(r.user, e.getKey());
            if (!r.s("infoId").isEmpty() && r.s("infoId").equals(str(s.getAsJsonObject("information"), "infoId"))) st = s;
        }
        if (st == null) throw new Refused(FAIL, "资料不存在");
        int stage = num(st, "stage").intValue();
        if (stage < 2) throw new Refused(FAIL, "请先开通项目");
        if (stage == 3) throw new Refused(FAIL, "资料审核中，不可修改");
        if (stage >= 4) throw new Refused(FAIL, "已入驻成功，不可修改");
        String button = r.s("buttonType");
        if (!button.equals("1") && !button.equals("2")) throw new Refused(FAIL, "参数错误");
        if (!r.s("fundRatio").isEmpty()) money(r.s("fundRatio"), "请输入正确的让利比例");
        if (button.equals("1")) {
            for (int i = 0; i < INFO_FIELDS.length; i++) {
                if (r.s(INFO_FIELDS[i]).isEmpty()) throw new Refused(FAIL, "请填写" + INFO_LABELS[i]);
            }
        }
        JsonObject info = st.getAsJsonObject("information");
        for (String k : INFO_FIELDS) info.addProperty(k, r.s(k));
        info.addProperty("checkRemark", "");
        if (button.equals("1")) {
            st.addProperty("stage", 3);
            info.addProperty("submitTime", now());
        }
        return "";
    }

    private JsonArray regionTree(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonObject o = pick(n, "id", "areaName");
            if (n.has("commercePrice")) o.addProperty("commercePrice", num(n, "commercePrice"));
            o.add("children", n.has("children") ? regionTree(n.getAsJsonArray("children")) : new JsonArray());
            out.add(o);
        }
        return out;
    }

    private void indexRegions(JsonArray nodes, String parent) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            regionById.put(str(n, "id"), n);
            regionParent.put(str(n, "id"), parent);
            if (n.has("children")) indexRegions(n.getAsJsonArray("children"), str(n, "id"));
        }
    }

    // ---------------------------------------------------------------- official commerce

    private static final String[] COMMERCE_KEYS = {"promoter", "serviceProvider", "branchOfficer", "agent"};

    private Object commerceQuery(Req r) {
        JsonObject all = seed.getAsJsonObject("commerces");
        JsonObject out = new JsonObject();
        for (String key : COMMERCE_KEYS) {
            JsonObject c = all.getAsJsonObject(key);
            JsonObject o = pick(c, "id", "commerceName", "equityList", "promptTextList", "openAgreement");
            o.addProperty("yearPrice", num(c, "yearPrice"));
            JsonObject opened = child(r.user, "commerces").getAsJsonObject(str(c, "id"));
            o.addProperty("openState", opened == null ? 0 : 1);
            JsonArray items = new JsonArray();
            if (opened != null) {
                for (String[] kv : new String[][]{{"开通时间", "openTime"}, {"到期时间", "expireTime"}}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", kv[0]);
                    item.addProperty("value", str(opened, kv[1]));
                    items.add(item);
                }
            }
            o.add("openItemList", items);
            o.add("cityAreaList", "2".equals(str(c, "id")) ? regionTree(seed.getAsJsonArray("regions")) : new JsonArray());
            o.add("agentGradeList", c.has("agentGradeList") ? c.get("agentGradeList").deepCopy() : new JsonArray());
            out.add(key, o);
        }
        return out;
    }

    private Object commercePay(Req r) {
        JsonObject c = null;
        for (String key : COMMERCE_KEYS) {
            JsonObject k = seed.getAsJsonObject("commerces").getAsJsonObject(key);
            if (str(k, "id").equals(r.s("commerceId"))) c = k;
        }
        if (c == null) throw new Refused(FAIL, "开通项不存在");
        if (!"1".equals(r.s("payType"))) throw new Refused(FAIL, "不支持的支付方式");
        if (child(r.user, "commerces").has(str(c, "id"))) throw new Refused(FAIL, "已开通");
        int years = r.i("yearNum", 0);
        if (years < 1) throw new Refused(FAIL, "请选择开通年限");
        BigDecimal price = num(c, "yearPrice");
        String subject = "开通" + str(c, "commerceName");
        if ("2".equals(str(c, "id"))) {
            JsonObject region = regionById.get(r.s("areaId"));
            if (region == null || !region.has("commercePrice")) throw new Refused(FAIL, "请选择区域");
            price = num(region, "commercePrice");
            subject += "-" + str(region, "areaName");
        } else if (c.has("agentGradeList")) {
            JsonObject grade = find(c.getAsJsonArray("agentGradeList"), "grade", r.s("agentGradeId"));
            if (grade == null) throw new Refused(FAIL, "请选择代理等级");
            price = num(grade, "yearPrice");
            subject += "-" + str(grade, "gradeName");
        }
        if (price.signum() <= 0) throw new Refused(FAIL, "该项请提交申请，我们会尽快与您联系");
        JsonObject order = createOrder(r.user, "commerce", price.multiply(BigDecimal.valueOf(years)), subject);
        order.addProperty("commerceId", str(c, "id"));
        order.addProperty("yearNum", years);
        return payBean(order);
    }

    private Object commerceApply(Req r) {
        for (JsonObject a : applications) {
            if (str(a, "userId").equals(str(r.user, "id"))) throw new Refused(FAIL, "您已提交过申请，请耐心等待");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", str(r.user, "id"));
        a.addProperty("mobile", str(r.user, "mobile"));
        a.addProperty("createTime", now());
        applications.add(a);
        return "";
    }

    // ---------------------------------------------------------------- city branch company and area service provider

    /** The user's active city (city=true) or area company; refused when the user runs none. */
    private JsonObject company(JsonObject user, boolean city) {
        JsonArray arr = city ? cityCompanies : areaCompanies;
        String idKey = city ? "cityId" : "areaId", activeKey = city ? "activeCityId" : "activeAreaId";
        List<JsonObject> mine = all(arr, c -> isMaster(c, user) || adminIndex(c, str(user, "id")) >= 0);
        if (mine.isEmpty()) throw new Refused(FAIL, city ? "您还未开通城市分公司" : "您还未开通地区服务商");
        for (JsonObject c : mine) if (str(c, idKey).equals(str(user, activeKey))) return c;
        return mine.get(0);
    }

    private static boolean isMaster(JsonObject company, JsonObject user) {
        return !str(user, "mobile").isEmpty() && str(user, "mobile").equals(str(company, "mobile"));
    }

    private static int adminIndex(JsonObject company, String userId) {
        JsonArray admins = company.getAsJsonArray("admins");
        for (int i = 0; admins != null && i < admins.size(); i++) {
            if (userId.equals(str(admins.get(i).getAsJsonObject(), "userId"))) return i;
        }
        return -1;
    }

    private List<JsonObject> storesIn(List<String> areaIds) {
        return all(stores, s -> areaIds.contains(str(s, "areaId")));
    }

    private List<String> areasOf(String cityId) {
        List<String> out = new ArrayList<>();
        JsonObject city = regionById.get(cityId);
        if (city != null && city.has("children")) {
            for (JsonElement e : city.getAsJsonArray("children")) out.add(str(e.getAsJsonObject(), "id"));
        }
        return out;
    }

    /** Areas of the active city: all of them for "0" or "", else the one named (which must be in it). */
    private List<String> cityAreaIds(Req r, String areaId) {
        List<String> areas = areasOf(str(company(r.user, true), "cityId"));
        if (areaId.isEmpty() || "0".equals(areaId)) return areas;
        if (!areas.contains(areaId)) throw new Refused(FAIL, "区域不存在");
        return List.of(areaId);
    }

    private BigDecimal sum(List<JsonObject> items, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : items) total = total.add(num(o, key));
        return total;
    }

    private List<JsonObject> commissionsIn(List<String> areaIds) {
        List<JsonObject> out = all(commissions, c -> areaIds.contains(str(find(stores, "id", str(c, "storeId")), "areaId")));
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
        return out;
    }

    private void storeCounts(JsonObject o, List<JsonObject> in) {
        o.addProperty("activityMoney", sum(in, "activityMoney"));
        o.addProperty("mallStoreNum", in.stream().filter(s -> "mall".equals(str(s, "type"))).count());
        o.addProperty("lifeStoreNum", in.stream().filter(s -> "life".equals(str(s, "type"))).count());
    }

    private Object cityTop(Req r) {
        JsonObject c = company(r.user, true);
        List<String> areas = areasOf(str(c, "cityId"));
        JsonObject o = new JsonObject();
        o.addProperty("cityId", num(c, "cityId").intValue());
        o.addProperty("cityName", str(regionById.get(str(c, "cityId")), "areaName"));
        o.addProperty("rate", num(c, "rate"));
        o.addProperty("rateText", num(c, "rate").movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        o.addProperty("myCommission", sum(commissionsIn(areas), "cityCommission"));
        o.addProperty("serviceNum", all(areaCompanies, a -> areas.contains(str(a, "areaId"))).size());
        o.addProperty("areaNum", areas.size());
        storeCounts(o, storesIn(areas));
        o.addProperty("isMaster", isMaster(c, r.user) ? 1 : 0);
        o.addProperty("adminUserNum", Integer.toString(c.getAsJsonArray("admins").size()));
        return o;
    }

    private Object areaTop(Req r) {
        JsonObject c = company(r.user, false);
        List<String> areas = List.of(str(c, "areaId"));
        JsonObject o = new JsonObject();
        o.addProperty("areaId", str(c, "areaId"));
        o.addProperty("areaName", str(regionById.get(str(c, "areaId")), "areaName"));
        o.addProperty("rate", num(c, "rate"));
        o.addProperty("myCommission", sum(commissionsIn(areas), "areaCommission"));
        storeCounts(o, storesIn(areas));
        o.addProperty("isMaster", isMaster(c, r.user) ? 1 : 0);
        o.addProperty("adminUserNum", Integer.toString(c.getAsJsonArray("admins").size()));
        return o;
    }

    private Object citySelectList(Req r) {
        String active = str(company(r.user, true), "cityId");
        return listOf(all(cityCompanies, c -> isMaster(c, r.user) || adminIndex(c, str(r.user, "id")) >= 0).stream().map(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("cityId", str(c, "cityId"));
            o.addProperty("cityName", str(regionById.get(str(c, "cityId")), "areaName"));
            o.addProperty("isActive", active.equals(str(c, "cityId")) ? 1 : 0);
            return o;
        }).toList());
    }

    private Object areaSelectList(Req r) {
        String active = str(company(r.user, false), "areaId");
        return listOf(all(areaCompanies, c -> isMaster(c, r.user) || adminIndex(c, str(r.user, "id")) >= 0).stream().map(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("areaId", str(c, "areaId"));
            o.addProperty("areaName", str(regionById.get(str(c, "areaId")), "areaName"));
            o.addProperty("isActive", active.equals(str(c, "areaId")) ? 1 : 0);
            return o;
        }).toList());
    }

    private Object citySwitch(Req r) {
        company(r.user, true);
        JsonObject c = find(cityCompanies, "cityId", r.s("cityId"));
        if (c == null || !(isMaster(c, r.user) || adminIndex(c, str(r.user, "id")) >= 0)) throw new Refused(FAIL, "城市不可切换");
        r.user.addProperty("activeCityId", r.s("cityId"));
        return "";
    }

    private Object areaSwitch(Req r) {
        company(r.user, false);
        JsonObject c = find(areaCompanies, "areaId", r.s("areaId"));
        if (c == null || !(isMaster(c, r.user) || adminIndex(c, str(r.user, "id")) >= 0)) throw new Refused(FAIL, "区域不可切换");
        r.user.addProperty("activeAreaId", r.s("areaId"));
        return "";
    }

    private Object cityAreas(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String areaId : areasOf(str(company(r.user, true), "cityId"))) {
            JsonObject a = find(areaCompanies, "areaId", areaId);
            List<String> one = List.of(areaId);
            List<JsonObject> in = storesIn(one), comms = commissionsIn(one);
            JsonObject o = new JsonObject();
            o.addProperty("id", areaId);
            o.addProperty("areaName", str(regionById.get(areaId), "areaName"));
            o.addProperty("mobile", str(a, "mobile"));
            o.addProperty("rate", num(a, "rate"));
            o.addProperty("storeNum", Integer.toString(in.size()));
            o.addProperty("myCommission", sum(comms, "cityCommission"));
            o.addProperty("areaCommission", sum(comms, "areaCommission"));
            o.addProperty("activityMoney", sum(in, "activityMoney"));
            list.add(o);
        }
        return listOf(list);
    }

    private Object areaSetting(Req r) {
        JsonObject c = company(r.user, true);
        if (!isMaster(c, r.user)) throw new Refused(FAIL, "仅负责人可设置");
        if (!areasOf(str(c, "cityId")).contains(r.s("areaId"))) throw new Refused(FAIL, "区域不存在");
        checkMobile(r.s("mobile"));
        BigDecimal rate;
        try {
            rate = new BigDecimal(r.s("rate"));
        } catch (NumberFormatException e) {
            throw new Refused(FAIL, "请输入正确的比例");
        }
        if (rate.signum() <= 0 || rate.compareTo(BigDecimal.ONE) >= 0) throw new Refused(FAIL, "请输入正确的比例");
        JsonObject a = find(areaCompanies, "areaId", r.s("areaId"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("areaId", r.s("areaId"));
            a.add("admins", new JsonArray());
            areaCompanies.add(a);
        }
        a.addProperty("mobile", r.s("mobile"));
        a.addProperty("rate", rate);
        return "";
    }

    private Object companyStores(Req r, List<String> areaIds) {
        String kw = r.s("keywords");
        return page(storesIn(areaIds).stream().filter(s -> kw.isEmpty() || str(s, "storeName").contains(kw)).map(s -> {
            JsonObject o = pick(s, "id", "storeName", "headImg");
            o.addProperty("areaName", str(regionById.get(str(s, "areaId")), "areaName"));
            o.addProperty("activityMoney", num(s, "activityMoney"));
            return o;
        }).toList(), r);
    }

    private Object companyCommissions(Req r, List<String> areaIds) {
        String kw = r.s("keywords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : commissionsIn(areaIds)) {
            JsonObject s = find(stores, "id", str(c, "storeId"));
            if (!kw.isEmpty() && !str(s, "storeName").contains(kw)) continue;
            JsonObject o = pick(c, "id", "sourceTypeName", "createTime");
            o.addProperty("storeName", str(s, "storeName"));
            o.addProperty("areaName", str(regionById.get(str(s, "areaId")), "areaName"));
            o.addProperty("areaCommission", num(c, "areaCommission"));
            o.addProperty("cityCommission", num(c, "cityCommission"));
            list.add(o);
        }
        return page(list, r);
    }

    private Object adminList(JsonObject company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : company.getAsJsonArray("admins")) {
            JsonObject u = find(users, "id", str(e.getAsJsonObject(), "userId"));
            if (u == null) continue;
            JsonObject o = pick(u, "mobile", "logo", "nickName");
            o.addProperty("userId", str(u, "id"));
            o.addProperty("createTime", str(e.getAsJsonObject(), "createTime"));
            list.add(o);
        }
        return listOf(list);
    }

    private Object adminAdd(Req r, JsonObject company) {
        if (!isMaster(company, r.user)) throw new Refused(FAIL, "仅负责人可添加管理员");
        checkMobile(r.s("mobile"));
        JsonObject u = find(users, "mobile", r.s("mobile"));
        if (u == null) throw new Refused(FAIL, "该手机号未注册");
        if (u == r.user) throw new Refused(FAIL, "不能添加自己");
        if (adminIndex(company, str(u, "id")) >= 0) throw new Refused(FAIL, "该用户已是管理员");
        JsonObject a = new JsonObject();
        a.addProperty("userId", str(u, "id"));
        a.addProperty("createTime", now());
        company.getAsJsonArray("admins").add(a);
        return "";
    }

    private Object adminRemove(Req r, JsonObject company) {
        if (!isMaster(company, r.user)) throw new Refused(FAIL, "仅负责人可删除管理员");
        int i = adminIndex(company, r.s("userId"));
        if (i < 0) throw new Refused(FAIL, "管理员不存在");
        company.getAsJsonArray("admins").remove(i);
        return "";
    }
}
