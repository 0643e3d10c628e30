// Stand-in for the app's web service, written for this project: what the Mine page and its
// settings ask - the user's own password and phone/WeChat binding (api/User/...) -, the payment
// handler's renewal orders (alipay/alipay.ashx, alipay/wechatpay.ashx) and the update service
// (CheckUpdate.asmx). No payment is ever made here: an order stays unpaid until it is closed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

final class MineApi {

    /**
     * The stand-in's price list: yuan per user and month of each version's goods code (PayNewActivity
     * sends ck01_ and the version, 1-3).
     */
    private static final Map<String, BigDecimal> MONTHLY_PRICE = new HashMap<>();

    static {
        MONTHLY_PRICE.put("ck01_1", new BigDecimal("20"));
        MONTHLY_PRICE.put("ck01_2", new BigDecimal("30"));
        MONTHLY_PRICE.put("ck01_3", new BigDecimal("50"));
    }

    /**
     * The newest build the update service knows (Apktype CK001): the build under test, whose
     * manifest names no versionCode (0). An app at this version or newer is told it is up to date;
     * the stand-in has no newer APK to offer.
     */
    static final int LATEST_VERSION = 0;

    private static final DateTimeFormatter TRADE_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private MineApi() {
    }

    static void register(StubServer server) {
        server.route("api/User/changepassword", StubServer.Style.LOWER, MineApi::changePassword);
        server.route("api/User/getphonevalidatecode_3_0", StubServer.Style.LOWER, MineApi::sendBindCode);
        server.route("api/User/phonebind", StubServer.Style.LOWER, MineApi::phoneBind);
        server.route("api/User/unbind", StubServer.Style.LOWER, MineApi::unbind);
        server.route("api/User/wechatbind", StubServer.Style.LOWER, MineApi::wechatBind);
        server.renewalRoute("alipay/alipay.ashx", StubServer.Style.LOWER, MineApi::alipayHandler);
        server.renewalRoute("alipay/alipay.ashx/alipay.ashx", StubServer.Style.LOWER, MineApi::alipayHandler);
        server.renewalRoute("alipay/wechatpay.ashx", StubServer.Style.LOWER, MineApi::wechatPay);
        server.openRoute("CheckUpdate.asmx/ApkUpdate_1_0", StubServer.Style.OLD, MineApi::apkUpdate);
    }

    private static String refuse(String message) {
        return Envelope.fail(StubServer.Style.LOWER, -1, message);
    }

    // ------------------------------------------------------------------ own account

    /** {name, oldpwd, newpwd} in plain: the logged-in user's new password, kept hashed. */
    static String changePassword(Call call, Store store) {
        if (!call.param("name").equals(call.user.get("UserName").getAsString())) {
            return refuse("只能修改自己的密码");
        }
        if (!Store.hash(call.param("oldpwd")).equals(call.user.get("PassWord").getAsString())) {
            return refuse("原密码错误");
        }
        if (call.param("newpwd").trim().isEmpty()) {
            return refuse("请输入新密码");
        }
        call.user.addProperty("PassWord", Store.hash(call.param("newpwd")));
        return Envelope.ok(null, "密码修改成功");
    }

    /**
     * {phoneno, sign}: a code for binding the phone to the logged-in user, printed (the stand-in
     * sends no SMS); the user's row keeps the phone (bindCodePhone) until phonebind.
     */
    static String sendBindCode(Call call, Store store) {
        String phone = call.param("phoneno").trim();
        if (!phone.matches("1\\d{10}")) {
            return refuse("手机号格式不正确");
        }
        if (call.param("sign").trim().isEmpty()) {
            return refuse("签名错误");
        }
        String code = store.newSmsCode(phone);
        call.user.addProperty("bindCodePhone", phone);
        System.out.println("stubserver: binding code for " + phone + ": " + code);
        return Envelope.ok(null, "验证码已发送");
    }

    /**
     * {bindIdentity, token}. 1 (SMS): the token is phone, code and sign encrypted with the maker's
     * public key, which the stand-in cannot read (it has not the private key), so it binds the
     * phone this user asked a code for, and uses that code up. 0 (carrier token): never issued
     * here, as the one-tap SDK's stand-in answers unavailable; refused. resData: the bound phone.
     */
    static String phoneBind(Call call, Store store) {
        if (call.intParam("bindIdentity", -1) != 1) {
            return refuse("本机号码校验失败");
        }
        JsonElement asked = call.user.get("bindCodePhone");
        String phone = asked == null ? null : asked.getAsString();
        if (phone == null || store.smsCode(phone) == null || call.param("token").trim().isEmpty()) {
            return refuse("验证码错误或已失效，请重新获取");
        }
        store.useSmsCode(phone);
        call.user.remove("bindCodePhone");
        call.user.addProperty("PhoneNo", phone);
        return Envelope.ok(new com.google.gson.JsonPrimitive(phone), "绑定成功");
    }

    /** ?identity=1 (phone) or 2 (WeChat): unbinds it from the logged-in user. */
    static String unbind(Call call, Store store) {
        int identity = call.intParam("identity", -1);
        if (identity == 1) {
            call.user.addProperty("PhoneNo", "");
        } else if (identity == 2) {
            call.user.addProperty("WechatNickName", "");
        } else {
            return refuse("参数错误");
        }
        return Envelope.ok(null, "解绑成功");
    }

    /** {token}: a WeChat authorisation code; without the WeChat app none is issued, so none is valid. */
    static String wechatBind(Call call, Store store) {
        return refuse("微信授权失败");
    }

    // ------------------------------------------------------------------ renewal orders

    /** The company's renewal orders; PayStatus "0" unpaid, "2" closed ("1" paid is never set here). */
    private static JsonArray orders(JsonObject company) {
        return Store.table(company, "payOrders");
    }

    private static JsonObject order(JsonObject company, String outTradeNo) {
        for (JsonElement element : orders(company)) {
            if (element.getAsJsonObject().get("OutTradeNo").getAsString().equals(outTradeNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String oldFail(String message) {
        return Envelope.fail(StubServer.Style.OLD, -1, message);
    }

    /** The SerId a payment call names must be the logged-in company's. */
    private static boolean ownCompany(Call call) {
        return call.param("SerId").equals(String.valueOf(call.company.get("id").getAsInt()));
    }

    /** alipay.ashx?op=...: the payment handler's order calls, in the old envelope. */
    static String alipayHandler(Call call, Store store) {
        switch (call.param("op")) {
            case "GetUnpaidOrder":
                return unpaidOrders(call);
            case "AddOrder_3_0":
                return addOrder(call, store);
            case "RemoveOrder":
                return removeOrder(call);
            case "AddPay2_0":
                return alipayOrderString(call);
            case "GetPayInfo":
                return payInfo(call);
            default:
                return oldFail("未知操作: " + call.param("op"));
        }
    }

    /** {type, Url, SerId}: Status "-1" with the unpaid orders as Data, or "1" when there are none. */
    private static String unpaidOrders(Call call) {
        if (!ownCompany(call)) {
            return oldFail("单位不存在");
        }
        JsonArray unpaid = new JsonArray();
        for (JsonElement element : orders(call.company)) {
            if (element.getAsJsonObject().get("PayStatus").getAsString().equals("0")) {
                unpaid.add(element.deepCopy());
            }
        }
        if (unpaid.size() == 0) {
            return Envelope.okOld(new com.google.gson.JsonPrimitive(""));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "-1");
        answer.add("Data", unpaid);
        answer.addProperty("Message", "有未支付的订单");
        return Envelope.GSON.toJson(answer);
    }

    /**
     * {type, UserNumber, renewalMonth, goodsBm, Url, SerId, CompanyName}: an unpaid order for
     * that many users and months of the version, priced from the price list. Data: the order
     * {OutTradeNo, Subject, TotalAmount, TotalAmounts, Originalprices, CreateTime, PayStatus}.
     */
    private static String addOrder(Call call, Store store) {
        if (!ownCompany(call)) {
            return oldFail("单位不存在");
        }
        BigDecimal price = MONTHLY_PRICE.get(call.param("goodsBm"));
        if (price == null) {
            return oldFail("请选择版本");
        }
        int users = call.intParam("UserNumber", 0);
        int months = call.intParam("renewalMonth", 0);
        if (users < 1) {
            return oldFail("请输入有效的续费用户数");
        }
        if (months < 1) {
            return oldFail("请选择续费时长");
        }
        JsonArray orders = orders(call.company);
        int id = Store.nextId(orders, "id");
        BigDecimal total = price.multiply(BigDecimal.valueOf((long) users * months));
        JsonElement versionName = store.template.getAsJsonObject("versionNames").get(call.param("goodsBm").substring("ck01_".length()));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("OutTradeNo", LocalDateTime.now().format(TRADE_NO) + call.company.get("id").getAsInt() + String.format("%04d", id));
        order.addProperty("Subject", (versionName == null ? call.param("goodsBm") : versionName.getAsString())
                + "续费 " + users + "用户 " + months + "个月");
        order.addProperty("TotalAmount", total);
        order.addProperty("TotalAmounts", total);
        order.addProperty("Originalprices", total);
        order.addProperty("CreateTime", Store.now(Store.ISO));
        order.addProperty("PayStatus", "0");
        order.addProperty("UserNumber", users);
        order.addProperty("renewalMonth", months);
        order.addProperty("goodsBm", call.param("goodsBm"));
        orders.add(order);
        return Envelope.okOld(order.deepCopy());
    }

    /** {type, OutTradeNo}: closes an unpaid order. */
    private static String removeOrder(Call call) {
        JsonObject order = order(call.company, call.param("OutTradeNo"));
        if (order == null || !order.get("PayStatus").getAsString().equals("0")) {
            return oldFail("订单不存在或已关闭");
        }
        order.addProperty("PayStatus", "2");
        return Envelope.okOld(null);
    }

    /**
     * {OutTradeNo, type}: the order string PayTask.payV2 takes. The merchant's signing key and
     * Alipay's gateway are not here: the string is unsigned, and the SDK answers without paying.
     */
    private static String alipayOrderString(Call call) {
        JsonObject order = order(call.company, call.param("OutTradeNo"));
        if (order == null || !order.get("PayStatus").getAsString().equals("0")) {
            return oldFail("订单不存在或已关闭");
        }
        JsonObject biz = new JsonObject();
        biz.add("out_trade_no", order.get("OutTradeNo"));
        biz.add("total_amount", order.get("TotalAmount"));
        biz.add("subject", order.get("Subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String orderString = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                + "&timestamp=" + encode(Store.now(Store.PLAIN)) + "&biz_content=" + encode(Envelope.GSON.toJson(biz));
        return Envelope.okOld(new com.google.gson.JsonPrimitive(orderString));
    }

    /**
     * {PayType, Url, SerId, pageIndex, pageSize}: the company's orders, newest first, one page;
     * Data "" when the page is empty.
     */
    private static String payInfo(Call call) {
        if (!ownCompany(call)) {
            return oldFail("单位不存在");
        }
        int pageIndex = Math.max(1, call.intParam("pageIndex", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        JsonArray all = orders(call.company);
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - (pageIndex - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
            page.add(all.get(i).deepCopy());
        }
        return Envelope.okOld(page.size() == 0 ? new com.google.gson.JsonPrimitive("") : page);
    }

    /**
     * {OutTradeNo, type, op}: WeChat Pay's request for an unpaid order, as the JSON string the app
     * reads (appid, partnerid, prepayid, package, noncestr, timestamp, sign). WeChat's prepay
     * service and the merchant's key are not here, so the ids are the stand-in's own; the app hands
     * them to the WeChat SDK, which pays nothing without the WeChat app.
     */
    static String wechatPay(Call call, Store store) {
        JsonObject order = order(call.company, call.param("OutTradeNo"));
        if (order == null || !order.get("PayStatus").getAsString().equals("0")) {
            return oldFail("订单不存在或已关闭");
        }
        JsonObject request = new JsonObject();
        request.addProperty("appid", "stubserver");
        request.addProperty("partnerid", "stubserver");
        request.addProperty("prepayid", "prepay" + order.get("OutTradeNo").getAsString());
        request.addProperty("package", "Sign=WXPay");
        request.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("sign", md5(request.get("prepayid").getAsString() + request.get("noncestr").getAsString()
                + request.get("timestamp").getAsString()));
        return Envelope.okOld(new com.google.gson.JsonPrimitive(Envelope.GSON.toJson(request)));
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ update check

    /**
     * Form {version, Apktype, Packname}: Status "1" with Data {ApkUrl (without https://),
     * UpdateTxt} when a newer build of that Apktype is offered, else "0" (up to date).
     */
    static String apkUpdate(Call call, Store store) {
        if (!call.param("Apktype").equals("CK001")) {
            return oldFail("未知的安装包类型");
        }
        if (call.intParam("version", 0) >= LATEST_VERSION) {
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "0");
            answer.addProperty("Data", "");
            answer.addProperty("Message", "当前已是最新版本");
            return Envelope.GSON.toJson(answer);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ApkUrl", "download.vendor.example/apk/CK001_" + LATEST_VERSION + ".apk");
        data.addProperty("UpdateTxt", "新版本 " + LATEST_VERSION);
        return Envelope.okOld(data);
    }
}
