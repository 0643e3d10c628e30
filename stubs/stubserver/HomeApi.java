// Stand-in for the app's web service, written for this project: what the main screen asks at
// start - the home page counts (api/App/indexsummmarymsl, api/Index/querymyrejectdoc), the item
// list (api/Item/apphpquery) and the warehouse list (api/Ck/queryappck) - computed from the
// company's tables; and the page at a company's AI service address (ai/workorder), which the home
// grid's AI work order opens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeApi {

    /** Document types, the keys querymyrejectdoc answers them under, and their names. */
    private static final String[][] REJECT_KEYS = {
            {"rk", "rkrejectmsl", "rkrejectdescribe", "入库单"},
            {"ck", "ckrejectmsl", "ckrejectdescribe", "出库单"},
            {"transm", "transmrejectmsl", "transmrejectdescribe", "调拨单"},
            {"cg", "cgrejectmsl", "cgrejectdescribe", "采购单"},
            {"sale", "salerejectmsl", "salerejectdescribe", "销售单"},
            {"ly", "lyrejectmsl", "lyrejectdescribe", "领用单"},
            {"purrequire", "purRequireRejectMsl", "purrequiredescribe", "采购需求单"},
    };

    private HomeApi() {
    }

    static void register(StubServer server) {
        server.route("api/App/indexsummmarymsl", StubServer.Style.LOWER, HomeApi::summary);
        server.route("api/Index/querymyrejectdoc", StubServer.Style.LOWER, HomeApi::myRejected);
        server.route("api/Item/apphpquery", StubServer.Style.LOWER, HomeApi::items);
        server.route("api/Ck/queryappck", StubServer.Style.LOWER, HomeApi::warehouses);
        server.openRoute("ai/workorder", StubServer.Style.HTML, HomeApi::aiPage);
    }

    /**
     * ai/workorder?company=ID (a seed company's account.AIUrl, which the login answer makes an
     * address on this server) with the app's &T=token&date=yyyyMMddHHmmss: a plain page that says
     * at its top that it stands in for the AI service, naming the company and the time sent; none
     * (404) for a company without an AI address.
     */
    static String aiPage(Call call, Store store) {
        JsonObject company = store.companyById(call.intParam("company", -1));
        JsonObject account = company == null ? null : company.getAsJsonObject("account");
        if (account == null || !account.has("AIUrl")) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>AI 工单</title></head><body>"
                + "<h1>AI 工单：本机替身服务器的页面</h1>"
                + "<p>这里没有真正的 AI 服务，替身服务器只用这张普通页面回答公司的 AI 服务地址。</p>"
                + "<p>公司：" + html(text(company, "companyName")) + "</p>"
                + "<p>请求时间：" + html(call.param("date")) + "</p></body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * {ckid} (-1: all warehouses): waithandelmsl = documents waiting for review, confirmation or
     * execution; waringmsl = the stock warnings the warning list (OverviewApi.stockWarning) shows.
     */
    static String summary(Call call, Store store) {
        int ckid = call.intParam("ckid", -1);
        int waiting = 0;
        for (JsonElement element : Store.table(call.company, "documents")) {
            JsonObject doc = element.getAsJsonObject();
            String state = text(doc, "state");
            if ((state.equals("waitcheck") || state.equals("waitconfirm") || state.equals("waitexcute"))
                    && (ckid < 0 || intOf(doc, "ckid") == ckid)) {
                waiting++;
            }
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("waithandelmsl", waiting);
        resData.addProperty("waringmsl", OverviewApi.warnings(call.company, ckid).size());
        return Envelope.ok(resData);
    }

    /** The user's rejected documents per type, with a line for the home page's marquee. */
    static String myRejected(Call call, Store store) {
        String me = call.user.get("UserName").getAsString();
        JsonObject resData = new JsonObject();
        for (String[] keys : REJECT_KEYS) {
            int count = 0;
            for (JsonElement element : Store.table(call.company, "documents")) {
                JsonObject doc = element.getAsJsonObject();
                if (text(doc, "doctype").equals(keys[0]) && text(doc, "state").equals("reject")
                        && text(doc, "creator").equals(me)) {
                    count++;
                }
            }
            resData.addProperty(keys[1], count);
            resData.addProperty(keys[2], count > 0 ? "您有" + count + "张" + keys[3] + "被驳回" : "");
        }
        return Envelope.ok(resData);
    }

    /**
     * HpListFragment.loadData's query: page, pagesize, sorttype (1 added, 2 code), dirction
     * (1 ascending, 2 descending), ckid, ckkc (1 in stock, -1 none), querytype (1 list, 3 scanned
     * code in HPTM), hpcompplex, hpselecttype (1 changed today, 2 under, 3 over the limits),
     * LBIndex, SCCS, HPMC, GGXH, HPBM, HPTM, res1-6, resd1-2. resData {total, rows,
     * isMatchBoxing, boxingcode}; a scanned box number answers the box (PickApi.boxQuery).
     */
    static String items(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        int querytype = call.intParam("querytype", 1);
        JsonObject resData = new JsonObject();
        String scanned = call.param("HPTM").trim();
        if (querytype == 3 && PickApi.boxQuery(company, scanned, ckid) != null) {
            return Envelope.ok(PickApi.boxQuery(company, scanned, ckid));
        }
        // ChoseHpActivity: search text naming a location of the warehouse lists what lies there.
        String location = call.param("hpcompplex").trim();
        boolean atLocation = querytype != 3 && PickApi.isLocation(company, ckid, location);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "items")) {
            JsonObject item = element.getAsJsonObject();
            if (bool(item, "isstop")) {
                continue;
            }
            if (querytype == 3) {
                if (text(item, "HPTM").equals(scanned) || text(item, "HPBM").equals(scanned)) {
                    found.add(item);
                }
            } else if (atLocation ? PickApi.locationStock(company, intOf(item, "id"), ckid, location).signum() > 0
                    : matches(call, company, item, ckid)) {
                found.add(item);
            }
        }
        Comparator<JsonObject> order = call.intParam("sorttype", 1) == 2
                ? Comparator.comparing(item -> text(item, "HPBM"))
                : Comparator.comparingInt(item -> intOf(item, "id"));
        if (call.intParam("dirction", 2) == 2) {
            order = order.reversed();
        }
        found.sort(order);
        int pageSize = Math.max(1, call.intParam("pagesize", 10));
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(listRow(company, found.get(i), ckid));
        }
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.addProperty("isMatchBoxing", false);
        resData.addProperty("boxingcode", "");
        // ChoseHpActivity: whether the search text was taken as a storage location
        resData.addProperty("isUsingKwsQuery", atLocation);
        return Envelope.ok(resData);
    }

    private static boolean matches(Call call, JsonObject company, JsonObject item, int ckid) {
        String words = call.param("hpcompplex").trim();
        if (!words.isEmpty() && !(contains(item, "HPMC", words) || contains(item, "HPBM", words)
                || contains(item, "GGXH", words) || contains(item, "HPTM", words))) {
            return false;
        }
        for (String key : new String[]{"SCCS", "HPMC", "GGXH", "HPBM", "HPTM",
                "res1", "res2", "res3", "res4", "res5", "res6", "resd1", "resd2"}) {
            String wanted = call.param(key).trim();
            if (!wanted.isEmpty() && !contains(item, key, wanted)) {
                return false;
            }
        }
        String category = call.param("LBIndex").trim();
        if (!category.isEmpty() && !text(item, "LBIndex").startsWith(category)) {
            return false;
        }
        BigDecimal stock = stock(company, intOf(item, "id"), ckid);
        int ckkc = call.intParam("ckkc", 0);
        if ((ckkc == 1 && stock.signum() <= 0) || (ckkc == -1 && stock.signum() > 0)) {
            return false;
        }
        switch (call.intParam("hpselecttype", -1)) {
            case 1:
                return changedToday(company, intOf(item, "id"), ckid);
            case 2:
                return warned(company, item, ckid, true);
            case 3:
                return warned(company, item, ckid, false);
            default:
                return true;
        }
    }

    /**
     * Whether the stock warnings (OverviewApi.warnings: a warehouse's own limits, else the
     * item's) list the item below (or above) its limits in the warehouse, or in any for -1.
     */
    private static boolean warned(JsonObject company, JsonObject item, int ckid, boolean below) {
        for (OverviewApi.Warning warning : OverviewApi.warnings(company, ckid)) {
            if (intOf(warning.item, "id") == intOf(item, "id") && warning.below == below) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item as HpListItem reads it, with its stock (kcsl, canUseKcsl) in the warehouse asked
     * for (or all) and the three shown fields: code, specification and category, labelled as the
     * company's item form names them (customconf.hpconf).
     */
    static JsonObject listRow(JsonObject company, JsonObject item, int ckid) {
        JsonObject row = item.deepCopy();
        String stock = stock(company, intOf(item, "id"), ckid).stripTrailingZeros().toPlainString();
        row.addProperty("kcsl", stock);
        row.addProperty("canUseKcsl", stock);
        row.addProperty("hpres1Name", label(company, "货品编码"));
        row.addProperty("hpres1", text(item, "HPBM"));
        row.addProperty("hpres2Name", label(company, "规格型号"));
        row.addProperty("hpres2", text(item, "GGXH"));
        row.addProperty("hpres3Name", label(company, "货品类别"));
        row.addProperty("hpres3", text(item, "LBS"));
        return row;
    }

    private static String label(JsonObject company, String itemId) {
        JsonElement hpconf = company.getAsJsonObject("customColumns").getAsJsonObject("customconf").get("hpconf");
        if (hpconf != null && hpconf.isJsonArray()) {
            for (JsonElement element : hpconf.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                if (text(entry, "ItemID").equals(itemId) && !text(entry, "ItemV").isEmpty()) {
                    return text(entry, "ItemV");
                }
            }
        }
        return itemId;
    }

    /**
     * {ckname, isshowstop, pageindex, pagesize, isAll, isNoCkRightControl}: the company's
     * warehouses as CkItem reads them, after an all-warehouses row when isAll is set.
     */
    static String warehouses(Call call, Store store) {
        String name = call.param("ckname").trim();
        boolean showStopped = Boolean.parseBoolean(call.param("isshowstop"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if ((showStopped || !bool(ck, "isstop")) && (name.isEmpty() || contains(ck, "ckName", name))) {
                found.add(ck);
            }
        }
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        if (Boolean.parseBoolean(call.param("isAll")) && name.isEmpty()) {
            // The chooser's all-warehouses choice (HomeFragment, StockForewarmActivity): id -1.
            JsonObject all = new JsonObject();
            all.addProperty("id", -1);
            all.addProperty("ckName", "所有仓库");
            found.add(0, all);
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(found.get(i).deepCopy());
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ stock

    static BigDecimal stock(JsonObject company, int hpid, int ckid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : Store.table(company, "stock")) {
            JsonObject row = element.getAsJsonObject();
            if (intOf(row, "hpid") == hpid && (ckid < 0 || intOf(row, "ckid") == ckid)) {
                sum = sum.add(decimal(row, "kcsl"));
            }
        }
        return sum;
    }

    private static boolean changedToday(JsonObject company, int hpid, int ckid) {
        String today = java.time.LocalDate.now().toString();
        for (JsonElement element : Store.table(company, "movements")) {
            JsonObject row = element.getAsJsonObject();
            if (intOf(row, "hpid") == hpid && (ckid < 0 || intOf(row, "ckid") == ckid)
                    && text(row, "time").startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ row values

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int intOf(JsonObject row, String key) {
        String value = text(row, key);
        try {
            return value.isEmpty() ? -1 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean bool(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static BigDecimal decimal(JsonObject row, String key) {
        String value = text(row, key);
        try {
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean contains(JsonObject row, String key, String words) {
        return text(row, key).toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT));
    }
}
