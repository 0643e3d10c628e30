// Stand-in for the app's web service, written for this project: the server's state in memory,
// read at start from the seed file (companies, their users, warehouses, items, stock and
// configuration, plus the template a company registered from the app starts with).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One JSON object per company, shaped as in seed.json; each list in it ("users", "ck", "hplb",
 * "items", "stock", and those later calls add) is a table whose rows carry the keys the app reads,
 * so what one call adds the next call lists. Rows every job shares:
 * <ul>
 * <li>stock: {hpid, ckid, kcsl} - one row per item and warehouse;</li>
 * <li>movements: {hpid, ckid, msl, time "yyyy-MM-dd HH:mm:ss"} - one row per stock change;</li>
 * <li>documents: {doctype rk|ck|transm|cg|sale|ly|purrequire, state
 * waitcheck|waitconfirm|waitexcute|reject|done, ckid, creator (UserName)};</li>
 * <li>boxes: {boxingcode, status 1 empty|2 in stock|3 not in stock, ckid, items [{hpid, msl}]};</li>
 * <li>kws (locations {ckid, name}), kwstock {hpid, ckid, kw, msl} and batches {hpid, ckid,
 * batchCode, productTime, expiredTime, stock}: stock by location and batch (PickApi).</li>
 * </ul>
 * Also read by the overview (OverviewApi): documents' id (unique within a doctype),
 * mvdh, mvdt (document date "yyyy-MM-dd HH:mm:ss"), amount and msl (the document's totals);
 * movements' mvdh, doctype, dj and a stock document's dwName, depName and jbr; a stock row's
 * lowerLimit/upperLimit (that warehouse's safety stock), which stand in place of the item's
 * HPXX/HPSX there.
 * Stocktakes and transfers (TransferApi) are documents of doctype pd (done when posted)
 * and transm (waiting to go out or come in: waitexcute); follow-up records of any document are
 * the table recordinfos {id, docid, doctype (the app's document enum 1-7), message, imageURL,
 * fileName, uploadTime, uploadPerson}.
 * Orders (OrderApi) are documents of doctype cg, sale and ly (waitexcute once approved,
 * done when executed or closed) with their lines in orderdetails; a stock document made from an
 * order carries orderindex, orderid, orderreturn and its lines' orderdetailid. A stock-out's
 * shipment shows as shipmentStatus (1 not shipped, 2 shipped, 3 signed for), shipmentNo and
 * ShipmentID; the shipments themselves are the table shipments.
 * Passwords are kept as the app sends them: MD5 of the password with its suffix, upper case.
 */
final class Store {

    /**
     * The suffix the password login appends before hashing (LoginUserActivity.login, also
     * UserInitActivity). The seed's plain passwords are hashed with it at start.
     */
    static final String PASSWORD_SUFFIX = "PASSWORD_SALT_PLACEHOLDER";

    /** The login's error code for a company whose subscription has ended (LoginBaseActivity, MainActivity). */
    static final int EXPIRED_CODE = -2;
    /** The app's own text for an ended subscription (R.string.str_80). */
    static final String EXPIRED_MSG = "已到期，请续费";
    /** The header failures the app answers by opening the login screen (BaseFragment.tips, BaseActivity.tips). */
    static final String HEADER_FAILED = "头文件验证失败";
    static final String WRONG_PASSWORD = "用户名或密码错误";

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Session {
        final int companyId;
        final String userName;
        final String imei;

        Session(int companyId, String userName, String imei) {
            this.companyId = companyId;
            this.userName = userName;
            this.imei = imei;
        }
    }

    /** http://localhost:PORT/ - the company server address the login hands out. */
    final String baseUrl;
    /** What a company registered from the app starts with. */
    final JsonObject template;
    final JsonArray companies;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        this.template = seed.getAsJsonObject("newCompany");
        this.companies = seed.getAsJsonArray("companies");
        for (JsonElement element : companies) {
            JsonObject company = element.getAsJsonObject();
            applyTemplate(company);
            seedDates(company);
            for (JsonElement user : company.getAsJsonArray("users")) {
                JsonObject row = user.getAsJsonObject();
                if (row.has("password")) {
                    row.addProperty("PassWord", hash(row.remove("password").getAsString()));
                }
            }
        }
    }

    static Store load(String baseUrl) throws IOException {
        try (Reader reader = openSeed()) {
            return new Store(baseUrl, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /**
     * -Dstubserver.seed=FILE, else stubserver/seed.json on the class path, else the file in the
     * source tree seen from the repository root or from the app module.
     */
    private static Reader openSeed() throws IOException {
        String property = System.getProperty("stubserver.seed");
        if (property != null) {
            return Files.newBufferedReader(new File(property).toPath(), StandardCharsets.UTF_8);
        }
        InputStream resource = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (resource != null) {
            return new InputStreamReader(resource, StandardCharsets.UTF_8);
        }
        for (String path : new String[]{"stubs/stubserver/seed.json", "../stubs/stubserver/seed.json"}) {
            File file = new File(path);
            if (file.isFile()) {
                return Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("stubserver: seed.json not found (set -Dstubserver.seed)");
    }

    /** A top-level value of the seed (the account server's own settings). */
    JsonElement seedValue(String key) {
        return seed.get(key);
    }

    /** The template's lists and settings for what the company itself does not give. */
    private void applyTemplate(JsonObject company) {
        for (String key : new String[]{"conf", "account", "confRows", "customColumns", "ck"}) {
            if (!company.has(key)) {
                company.add(key, template.get(key).deepCopy());
            } else if (key.equals("conf") || key.equals("account")) {
                // A company's own switches override the template's; the rest come from it.
                for (Map.Entry<String, JsonElement> entry : template.getAsJsonObject(key).entrySet()) {
                    if (!company.getAsJsonObject(key).has(entry.getKey())) {
                        company.getAsJsonObject(key).add(entry.getKey(), entry.getValue().deepCopy());
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ companies and users

    JsonObject companyByName(String name) {
        for (JsonElement element : companies) {
            if (element.getAsJsonObject().get("companyName").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject companyById(int id) {
        for (JsonElement element : companies) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject user(JsonObject company, String userName) {
        for (JsonElement element : company.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("UserName").getAsString().equals(userName)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A company's table, created empty when nothing was added to it yet. */
    static JsonArray table(JsonObject company, String name) {
        if (!company.has(name)) {
            company.add(name, new JsonArray());
        }
        return company.getAsJsonArray(name);
    }

    static int nextId(JsonArray rows, String idKey) {
        int max = 0;
        for (JsonElement row : rows) {
            JsonElement id = row.getAsJsonObject().get(idKey);
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    int nextCompanyId() {
        return nextId(companies, "id");
    }

    // ------------------------------------------------------------------ subscription

    static LocalDateTime expiry(JsonObject company) {
        return LocalDateTime.parse(company.get("ExpiredDate").getAsString(), ISO);
    }

    boolean expired(JsonObject company) {
        return LocalDateTime.now().isAfter(expiry(company));
    }

    static int remainingDays(JsonObject company) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), expiry(company).toLocalDate());
        return (int) Math.max(0, days);
    }

    // ------------------------------------------------------------------ login and headers

    static String hash(String plainPassword) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((plainPassword + PASSWORD_SUFFIX).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user's token on this device: a new one at the first login, the same one at a later
     * login from that device (MainActivity logs in again at start while its pages already call
     * with the token it kept).
     */
    String login(JsonObject company, JsonObject user, String imei) {
        int companyId = company.get("id").getAsInt();
        String userName = user.get("UserName").getAsString();
        for (Map.Entry<String, Session> entry : sessions.entrySet()) {
            Session s = entry.getValue();
            if (s.companyId == companyId && s.userName.equals(userName) && s.imei.equals(imei)) {
                return entry.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(companyId, userName, imei));
        return token;
    }

    /**
     * Checks the headers OkhttpManager sets (token / Authorization, UserName, SerId, password)
     * against a session; on success fills call.company and call.user, else returns the app's
     * re-login message.
     */
    String authenticate(Call call) {
        String token = call.header("token");
        if (token.isEmpty() && call.header("Authorization").startsWith("Bearer ")) {
            token = call.header("Authorization").substring("Bearer ".length()).trim();
        }
        Session session = token.isEmpty() ? null : sessions.get(token);
        if (session == null) {
            return HEADER_FAILED;
        }
        JsonObject company = companyById(session.companyId);
        JsonObject user = company == null ? null : user(company, session.userName);
        String userName;
        try {
            userName = URLDecoder.decode(call.header("UserName"), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            userName = call.header("UserName");
        }
        if (user == null || !userName.equals(session.userName)
                || !call.header("SerId").equals(String.valueOf(session.companyId))) {
            return HEADER_FAILED;
        }
        if (!call.header("password").equals(user.get("PassWord").getAsString())) {
            return WRONG_PASSWORD;
        }
        call.company = company;
        call.user = user;
        return null;
    }

    // ------------------------------------------------------------------ registration codes

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    boolean smsCodeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    void useSmsCode(String phone) {
        smsCodes.remove(phone);
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ------------------------------------------------------------------ phone login and reset keys (AccountApi)

    /** Keys the account server hands out for a later step of a phone login or a password reset: key -> phone. */
    private final Map<String, String> phoneKeys = new HashMap<>();
    /** The phone whose login code was sent last (AccountApi.phoneLogin). */
    String loginCodePhone;

    String newPhoneKey(String phone) {
        String key = UUID.randomUUID().toString().replace("-", "");
        phoneKeys.put(key, phone);
        return key;
    }

    String phoneOfKey(String key) {
        return phoneKeys.get(key);
    }

    /** An initial password of letters and digits (the app's password rule wants two kinds). */
    String newPassword() {
        String letters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            password.append(letters.charAt(random.nextInt(letters.length())));
        }
        password.append(random.nextInt(10)).append(random.nextInt(10));
        return password.toString();
    }

    static String now(DateTimeFormatter format) {
        return LocalDateTime.now().format(format);
    }

    // ------------------------------------------------------------------ seed dates (OverviewApi)

    /**
     * A seed text "today", "yesterday" or "daysago:N", alone or followed by " HH:mm:ss", becomes
     * that day of this run ("yyyy-MM-dd[ HH:mm:ss]"), so seeded documents, movements and reminders
     * fall on the days the overview counts (today's and yesterday's figures).
     */
    private static void seedDates(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement value = array.get(i);
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    array.set(i, new com.google.gson.JsonPrimitive(seedDate(value.getAsString())));
                } else {
                    seedDates(value);
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    entry.setValue(new com.google.gson.JsonPrimitive(seedDate(value.getAsString())));
                } else {
                    seedDates(value);
                }
            }
        }
    }

    private static String seedDate(String text) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("(today|yesterday|daysago:(\\d+))( \\d{2}:\\d{2}:\\d{2})?").matcher(text);
        if (!matcher.matches()) {
            return text;
        }
        int back = matcher.group(1).equals("today") ? 0 : matcher.group(1).equals("yesterday") ? 1 : Integer.parseInt(matcher.group(2));
        return LocalDate.now().minusDays(back) + (matcher.group(3) == null ? "" : matcher.group(3));
    }
}
