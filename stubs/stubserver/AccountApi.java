// Stand-in for the app's web service, written for this project: the account server's calls -
// login (api/Token/applogin) and registration of a company with its first user (api/Register/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountApi {

    /**
     * Login keys that come from the company's configuration (getappconf's key on the right), so a
     * switch changed there shows in the next login too.
     */
    private static final String[][] LOGIN_FROM_CONF = {
            {"IsStartOrder", "isstartorder"},
            {"isCgStart", "isCgStart"},
            {"isSaleStart", "isSaleStart"},
            {"isLyStart", "isLyStart"},
            {"isStartPurRequrie", "isStartPurRequrie"},
            {"IsManageMsl", "ismanagemsl"},
            {"isStartScarp", "isStartScarp"},
            {"isStartLoss", "isStartLoss"},
            {"isStartBatch", "isStartBatch"},
            {"IsDjCheck", "isstartcheck"},
            {"IsTransmCheck", "isTransmCheck"},
            {"IsStartProjectManagement", "isStartProject"},
            {"IsPicVip", "isPicVip"},
            {"isLy", "isStartPubLic"},
    };

    private AccountApi() {
    }

    static void register(StubServer server) {
        server.openRoute("api/Token/applogin", StubServer.Style.LOWER, AccountApi::applogin);
        server.openRoute("api/Token/getphoneloginsecret", StubServer.Style.LOWER, AccountApi::phoneLoginSecret);
        server.openRoute("api/Register/sendregisterphonecode", StubServer.Style.LOWER, AccountApi::sendCode);
        server.openRoute("api/Register/checkcompany", StubServer.Style.LOWER, AccountApi::checkCompany);
        server.openRoute("api/Register/registeruser_2_0", StubServer.Style.LOWER, AccountApi::registerUser);
    }

    /**
     * {dwname, userName, password (hash), phoneSystem, imei, versions}. Success puts the account
     * record, as a JSON string, in resData.data; an ended subscription answers -2 with the same
     * record (the app saves it and offers payment); else status false with errorMsg/msg.
     */
    static String applogin(Call call, Store store) {
        JsonObject company = store.companyByName(call.param("dwname").trim());
        if (company == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
        }
        JsonObject user = Store.user(company, call.param("userName").trim());
        if (user == null || !user.get("PassWord").getAsString().equals(call.param("password"))) {
            return Envelope.fail(StubServer.Style.LOWER, -1, Store.WRONG_PASSWORD);
        }
        String token = store.login(company, user, call.param("imei"));
        JsonObject resData = new JsonObject();
        resData.addProperty("data", Envelope.GSON.toJson(accountRecord(store, company, user, token)));
        if (store.expired(company)) {
            return Envelope.fail(Store.EXPIRED_CODE, Store.EXPIRED_MSG, resData);
        }
        return Envelope.ok(resData, "登录成功");
    }

    /**
     * The fields LoginBaseActivity.loginSuccess, MainActivity.loginSuccess,
     * AddRegisterActivity.registerLoginSuccess and LoginUtils.loginData read.
     */
    private static JsonObject accountRecord(Store store, JsonObject company, JsonObject user, String token) {
        JsonObject conf = company.getAsJsonObject("conf");
        JsonObject record = new JsonObject();
        record.addProperty("companyName", company.get("companyName").getAsString());
        record.addProperty("UserName", user.get("UserName").getAsString());
        record.addProperty("PassWord", user.get("PassWord").getAsString());
        record.addProperty("userid", user.get("userid").getAsInt());
        record.addProperty("PhoneNo", user.has("PhoneNo") ? user.get("PhoneNo").getAsString() : "");
        record.addProperty("AllCkright", user.get("AllCkright").getAsBoolean());
        record.addProperty("Gt_Rights", user.get("Gt_Rights").getAsString());
        record.addProperty("ServerId", String.valueOf(company.get("id").getAsInt()));
        record.addProperty("AppLoginUrl", store.baseUrl);
        record.addProperty("WebUrl", store.baseUrl);
        record.addProperty("token", token);
        record.addProperty("ServerTime", Store.now(Store.PLAIN));
        record.addProperty("RemaninDays", Store.remainingDays(company));
        record.addProperty("FreeUse", company.get("IsFreeUse").getAsBoolean());
        record.addProperty("IsNew", company.get("IsNew").getAsBoolean());
        record.addProperty("Version", company.get("Version").getAsInt());
        record.addProperty("VersionName", company.get("VersionName").getAsString());
        for (String[] pair : LOGIN_FROM_CONF) {
            record.add(pair[0], conf.get(pair[1]).deepCopy());
        }
        record.addProperty("FunctionSwitch", conf.get("isStartKw").getAsBoolean() ? "1" : "0");
        for (String key : company.getAsJsonObject("account").keySet()) {
            record.add(key, company.getAsJsonObject("account").get(key).deepCopy());
        }
        return record;
    }

    /**
     * {Sign, Platform}: the secret LoginActivity hands to the one-tap login SDK (the seed's
     * phoneLoginSecret; that SDK's stand-in then reports one-tap login unavailable).
     */
    static String phoneLoginSecret(Call call, Store store) {
        if (call.param("Sign").trim().isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "签名错误");
        }
        return Envelope.ok(store.seedValue("phoneLoginSecret"));
    }

    /** {phoneno, sign}: keeps a 6-digit code for the phone; the stand-in prints it instead of texting it. */
    static String sendCode(Call call, Store store) {
        String phone = call.param("phoneno").trim();
        if (!phone.matches("1\\d{10}")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "手机号格式不正确");
        }
        if (call.param("sign").trim().isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "签名错误");
        }
        String code = store.newSmsCode(phone);
        System.out.println("stubserver: registration code for " + phone + ": " + code);
        return Envelope.ok(null, "验证码已发送");
    }

    /** {Sign, companyName, phone, code}: the name must be free and the code the one sent. */
    static String checkCompany(Call call, Store store) {
        String refusal = registrationRefusal(store, call.param("companyName").trim(),
                call.param("phone").trim(), call.param("code").trim());
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        return Envelope.ok(null, "");
    }

    private static String registrationRefusal(Store store, String companyName, String phone, String code) {
        if (companyName.isEmpty()) {
            return "请输入单位名称";
        }
        if (store.companyByName(companyName) != null) {
            return "单位名称已存在";
        }
        if (!store.smsCodeMatches(phone, code)) {
            return "验证码错误";
        }
        return null;
    }

    /**
     * {companyname, usercount, contractperson, phoneno, code, isstartkw, regfrom, username,
     * version}: a trial company from the template with its first user, who gets an initial
     * password (printed, as the stand-in sends no SMS). resData {webUrl, md5Password}: the app
     * logs in with that hash right away.
     */
    static String registerUser(Call call, Store store) {
        String companyName = call.param("companyname").trim();
        String phone = call.param("phoneno").trim();
        String refusal = registrationRefusal(store, companyName, phone, call.param("code").trim());
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String userName = call.param("username").trim();
        if (userName.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入联系人");
        }
        store.useSmsCode(phone);
        int version = call.intParam("version", 1);
        JsonObject company = new JsonObject();
        company.addProperty("id", store.nextCompanyId());
        company.addProperty("companyName", companyName);
        company.addProperty("Contact", call.param("contractperson").trim());
        company.addProperty("Phone", phone);
        company.addProperty("RegTime", Store.now(Store.ISO));
        company.addProperty("ExpiredDate", java.time.LocalDateTime.now()
                .plusDays(store.template.get("trialDays").getAsInt()).format(Store.ISO));
        company.addProperty("IsFreeUse", true);
        company.addProperty("Version", version);
        JsonElement versionName = store.template.getAsJsonObject("versionNames").get(String.valueOf(version));
        company.addProperty("VersionName", versionName == null ? "" : versionName.getAsString());
        company.addProperty("UserNumber", Math.max(1, call.intParam("usercount", 1)));
        company.addProperty("IsNew", true);
        for (String key : new String[]{"conf", "account", "confRows", "customColumns", "ck"}) {
            company.add(key, store.template.get(key).deepCopy());
        }
        company.getAsJsonObject("conf").addProperty("isStartKw", Boolean.parseBoolean(call.param("isstartkw")));
        String password = store.newPassword();
        JsonObject user = new JsonObject();
        user.addProperty("userid", 1);
        user.addProperty("UserName", userName);
        user.addProperty("PassWord", Store.hash(password));
        user.addProperty("PhoneNo", phone);
        user.addProperty("AllCkright", true);
        user.addProperty("Gt_Rights", store.template.get("adminRights").getAsString());
        JsonArray users = new JsonArray();
        users.add(user);
        company.add("users", users);
        store.companies.add(company);
        System.out.println("stubserver: registered " + companyName + ", user " + userName + ", password " + password);
        JsonObject resData = new JsonObject();
        resData.addProperty("webUrl", store.baseUrl);
        resData.addProperty("md5Password", user.get("PassWord").getAsString());
        return Envelope.ok(resData, "注册成功");
    }
}
