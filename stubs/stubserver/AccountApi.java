// Stand-in for the app's web service, written for this project: the account server's calls -
// login (api/Token/applogin), phone login and binding (api/Token/phonelogin...), registration of a
// company with its first user (api/Register/...) and password reset (api/User/...resetpwd...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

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
        server.openRoute("api/Register/registeruser_1_1", StubServer.Style.LOWER, AccountApi::registerUserByKey);
        server.openRoute("api/Register/phonelogincodebysignature", StubServer.Style.LOWER, AccountApi::sendLoginCode);
        server.openRoute("api/Token/phonelogin", StubServer.Style.LOWER, AccountApi::phoneLogin);
        server.openRoute("api/Token/checkphone", StubServer.Style.LOWER, AccountApi::checkPhone);
        server.openRoute("api/Token/phonebindandlogin", StubServer.Style.LOWER, AccountApi::bindAndLogin);
        server.openRoute("api/User/getresetpwdcode", StubServer.Style.LOWER, AccountApi::sendResetCode);
        server.openRoute("api/User/checkresetpwdcode", StubServer.Style.LOWER, AccountApi::checkResetCode);
        server.openRoute("api/User/excuteresetpwd", StubServer.Style.LOWER, AccountApi::resetPassword);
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
        return loginAnswer(store, company, user, call.param("imei"));
    }

    /** The answer of a login whose account is proven (password, phone or key). */
    private static String loginAnswer(Store store, JsonObject company, JsonObject user, String imei) {
        if (HomeApi.bool(user, "isstop")) {
            // A user the administrator stopped (api/User/startorstopusers) cannot log in.
            return Envelope.fail(StubServer.Style.LOWER, -1, "该账号已停用，请联系管理员");
        }
        String token = store.login(company, user, imei);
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
        // Uploads go to the company's folder of the object storage bucket, and pictures are shown
        // from the bucket's address.
        record.addProperty("ossImagePath", "files/" + company.get("id").getAsInt());
        record.addProperty("ImgServer", ObjectStorage.URL);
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
        // A seeded AI service address is a path on this server (HomeApi.aiPage).
        if (record.has("AIUrl")) {
            record.addProperty("AIUrl", store.baseUrl + record.get("AIUrl").getAsString());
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

    /**
     * {Sign, companyName, phone, code}: the name must be free and the code the one sent. After a
     * phone login (AddRegisterActivity with a key) the form sends no phone and no code: only the
     * name is checked, and registeruser_1_1 takes the phone from the key.
     */
    static String checkCompany(Call call, Store store) {
        String companyName = call.param("companyName").trim();
        if (call.param("phone").trim().isEmpty() && call.param("code").trim().isEmpty()) {
            if (companyName.isEmpty()) {
                return refuse("请输入单位名称");
            }
            if (store.companyByName(companyName) != null) {
                return refuse("单位名称已存在");
            }
            return Envelope.ok(null, "");
        }
        String refusal = registrationRefusal(store, companyName,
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
        return newCompany(call, store, companyName, phone, userName);
    }

    /** A trial company from the template whose first user, userName, has this phone. */
    private static String newCompany(Call call, Store store, String companyName, String phone, String userName) {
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

    // ------------------------------------------------------------------ phone login, binding, password reset

    private static String refuse(String message) {
        return Envelope.fail(StubServer.Style.LOWER, -1, message);
    }

    private static String phoneOf(JsonObject user) {
        JsonElement phone = user.get("PhoneNo");
        return phone == null || phone.isJsonNull() ? "" : phone.getAsString();
    }

    /** Every [company, user] whose user has this phone. */
    private static List<JsonObject[]> accountsOfPhone(Store store, String phone) {
        List<JsonObject[]> accounts = new ArrayList<>();
        for (JsonElement element : store.companies) {
            JsonObject company = element.getAsJsonObject();
            for (JsonElement row : company.getAsJsonArray("users")) {
                if (phoneOf(row.getAsJsonObject()).equals(phone)) {
                    accounts.add(new JsonObject[]{company, row.getAsJsonObject()});
                }
            }
        }
        return accounts;
    }

    /**
     * {phoneno, sign}: a login code for the phone, printed (the stand-in sends no SMS). The SMS
     * login that follows (phoneLogin, tokenIdentity 1) answers to the code sent last.
     */
    static String sendLoginCode(Call call, Store store) {
        String phone = call.param("phoneno").trim();
        if (!phone.matches("1\\d{10}")) {
            return refuse("手机号格式不正确");
        }
        if (call.param("sign").trim().isEmpty()) {
            return refuse("签名错误");
        }
        String code = store.newSmsCode(phone);
        store.loginCodePhone = phone;
        System.out.println("stubserver: login code for " + phone + ": " + code);
        return Envelope.ok(null, "验证码已发送");
    }

    /**
     * {tokenIdentity, token, phoneSystem, imei[, companyid]}.
     * <ul>
     * <li>1 (SMS login): the token is phone, code and sign encrypted with the maker's public key.
     * The stand-in has not the private key and cannot read it, so it takes the login as the
     * answer to the login code sent last, and uses that code up.</li>
     * <li>2: the token is the key of an earlier answer here, companyid the company the user chose
     * (LoginStep1Activity).</li>
     * <li>0 (carrier token) and 3 (WeChat code): never issued here, as the one-tap SDK's stand-in
     * answers unavailable and the WeChat app is not installed; refused.</li>
     * </ul>
     * One account with the phone logs in as applogin does; none answers 10086 with a key in resData
     * (bind or register, LoginStep2Activity); several answer 10087 with resData {companies
     * [{companyname, companyid}], key}.
     */
    static String phoneLogin(Call call, Store store) {
        int identity = call.intParam("tokenIdentity", -1);
        String phone;
        if (identity == 1) {
            phone = store.loginCodePhone;
            if (phone == null || store.smsCode(phone) == null || call.param("token").trim().isEmpty()) {
                return refuse("验证码错误或已失效，请重新获取");
            }
            store.useSmsCode(phone);
            store.loginCodePhone = null;
        } else if (identity == 2) {
            phone = store.phoneOfKey(call.param("token"));
            if (phone == null) {
                return refuse("验证已失效，请重新登录");
            }
        } else {
            return refuse(identity == 3 ? "微信授权失败" : "本机号码校验失败");
        }
        List<JsonObject[]> accounts = accountsOfPhone(store, phone);
        if (identity == 2) {
            int companyId = call.intParam("companyid", -1);
            accounts.removeIf(account -> account[0].get("id").getAsInt() != companyId);
            if (accounts.isEmpty()) {
                return refuse("单位不存在");
            }
        } else if (accounts.isEmpty()) {
            return Envelope.fail(10086, "该手机号未绑定账号", new JsonPrimitive(store.newPhoneKey(phone)));
        } else if (accounts.size() > 1) {
            JsonArray companies = new JsonArray();
            for (JsonObject[] account : accounts) {
                JsonObject row = new JsonObject();
                row.add("companyname", account[0].get("companyName"));
                row.add("companyid", account[0].get("id"));
                companies.add(row);
            }
            JsonObject resData = new JsonObject();
            resData.add("companies", companies);
            resData.addProperty("key", store.newPhoneKey(phone));
            return Envelope.fail(10087, "请选择要登录的单位", resData);
        }
        return loginAnswer(store, accounts.get(0)[0], accounts.get(0)[1], call.param("imei"));
    }

    /**
     * {SecretPhone}: the one-tap SDK's carrier token, which the carriers' gateway turns into a
     * phone. That SDK's stand-in issues none and no gateway is here: refused.
     */
    static String checkPhone(Call call, Store store) {
        return refuse("本机号码校验失败");
    }

    /**
     * {tokenIdentity 2, token (key of a 10086 answer), companyName, userName, password (hash),
     * bindIdentity 0}: binds the key's phone to that account and logs it in.
     */
    static String bindAndLogin(Call call, Store store) {
        String phone = store.phoneOfKey(call.param("token"));
        if (phone == null || call.intParam("bindIdentity", 0) != 0) {
            return refuse("验证已失效，请重新登录");
        }
        JsonObject company = store.companyByName(call.param("companyName").trim());
        if (company == null) {
            return refuse("单位不存在");
        }
        JsonObject user = Store.user(company, call.param("userName").trim());
        if (user == null || !user.get("PassWord").getAsString().equals(call.param("password"))) {
            return refuse(Store.WRONG_PASSWORD);
        }
        user.addProperty("PhoneNo", phone);
        return loginAnswer(store, company, user, call.param("imei"));
    }

    /**
     * {companyname, contractperson, token (key of a 10086 answer), username, version, ...}: a trial
     * company whose first user has the key's phone (AddRegisterActivity after a phone login).
     */
    static String registerUserByKey(Call call, Store store) {
        String phone = store.phoneOfKey(call.param("token"));
        if (phone == null) {
            return refuse("验证已失效，请重新验证手机号");
        }
        String companyName = call.param("companyname").trim();
        if (companyName.isEmpty()) {
            return refuse("请输入单位名称");
        }
        if (store.companyByName(companyName) != null) {
            return refuse("单位名称已存在");
        }
        String userName = call.param("username").trim();
        if (userName.isEmpty()) {
            return refuse("请输入联系人");
        }
        return newCompany(call, store, companyName, phone, userName);
    }

    /** {phoneno}: a reset code for a phone that an account has, printed (the stand-in sends no SMS). */
    static String sendResetCode(Call call, Store store) {
        String phone = call.param("phoneno").trim();
        if (!phone.matches("1\\d{10}")) {
            return refuse("手机号格式不正确");
        }
        if (accountsOfPhone(store, phone).isEmpty()) {
            return refuse("该手机号未绑定账号");
        }
        String code = store.newSmsCode(phone);
        System.out.println("stubserver: password reset code for " + phone + ": " + code);
        return Envelope.ok(null, "验证码已发送");
    }

    /** {phone, code}: resData {key, companies [{companyname, companyid, username}]}, the phone's accounts. */
    static String checkResetCode(Call call, Store store) {
        String phone = call.param("phone").trim();
        if (!store.smsCodeMatches(phone, call.param("code").trim())) {
            return refuse("验证码错误");
        }
        store.useSmsCode(phone);
        JsonArray companies = new JsonArray();
        for (JsonObject[] account : accountsOfPhone(store, phone)) {
            JsonObject row = new JsonObject();
            row.add("companyname", account[0].get("companyName"));
            row.add("companyid", account[0].get("id"));
            row.add("username", account[1].get("UserName"));
            companies.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("key", store.newPhoneKey(phone));
        resData.add("companies", companies);
        return Envelope.ok(resData, "");
    }

    /**
     * {token (key), companyid, companyName, userName, password, repeatpwd (hashes)}: the new
     * password of one of the key's phone's accounts.
     */
    static String resetPassword(Call call, Store store) {
        String phone = store.phoneOfKey(call.param("token"));
        if (phone == null) {
            return refuse("验证已失效，请重新验证手机号");
        }
        JsonObject company = store.companyById(call.intParam("companyid", -1));
        JsonObject user = company == null ? null : Store.user(company, call.param("userName").trim());
        if (user == null || !phoneOf(user).equals(phone)) {
            return refuse("账号不存在");
        }
        String password = call.param("password");
        if (password.isEmpty() || !password.equals(call.param("repeatpwd"))) {
            return refuse("两次输入的密码不一致");
        }
        user.addProperty("PassWord", password);
        return Envelope.ok(null, "密码已重置");
    }
}
