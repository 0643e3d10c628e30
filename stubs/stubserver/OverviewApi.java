// Stand-in for the app's web service, written for this project: the overview and follow-up calls
// - the backlog counts, the user's rejected documents and their resubmission (their
// deletion is StockDocApi's api/RKCk/rkckdel), the statistics dashboard and the movement records,
// the stock warnings, and the business reminders (plans, the records pushed from them, their
// handling and the user list the handler is picked from) - all computed from the company's tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Besides the shared tables (see Store), the reminders keep three of their own:
 * <ul>
 * <li>remindPlans: {id, matter, description, isEnable, createTime, transactionType (1 view,
 * 2 stocktake, 3 custom matter), when {type 1 date value1 at value2, 2 daily at value1, 3 weekly
 * on value1 ("周一".."周日") at value2, 4 monthly on day value1 at value2, 5 every value2 days from
 * value1 at value3}, which {type 1 all items, 2 category LBIndex value2, 3 the item value1 {id}},
 * condition (optional) {type 1 stock quantity, op &lt; &lt;= &gt; &gt;= =, value "lower" | "upper" |
 * a number, ckid (optional, else the total)}, users [userid] (empty: everybody)};</li>
 * <li>remindRecords: {recordId, planId, title, url, hpInfo, conditionInfo, pushDate, isNeedHandle,
 * isHandle, transactionType, users} - pushed from the enabled plans when their time has come;</li>
 * <li>remindHandles: {id, recordId, userId, user, time, note, files [{id, fileName, imageURL,
 * compressImageURL}]}.</li>
 * </ul>
 * Stocktakes are documents of doctype pd (msl: the counted quantity) whose movements carry
 * doctype pd.
 */
final class OverviewApi {

    /** appDocInfoEnum 1-7 of queryrejectdocinfo and resubmitdoc. */
    private static final String[] DOC_TYPES = {"", "rk", "ck", "transm", "cg", "sale", "ly", "purrequire"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private OverviewApi() {
    }

    static void register(StubServer server) {
        server.route("api/App/waitexcutesummarc", StubServer.Style.LOWER, OverviewApi::backlog);
        server.route("api/App/queryrejectdocinfo", StubServer.Style.PASCAL, OverviewApi::rejected);
        server.sharedRoute("api/App/resubmitdoc", StubServer.Style.LOWER, OverviewApi::resubmit);
        server.route("api/App/indexsummary", StubServer.Style.LOWER, OverviewApi::dashboard);
        server.route("api/App/indexckmoveinorout", StubServer.Style.LOWER, OverviewApi::warehouseFigures);
        server.sharedRoute("api/App/appmovedinfoquery_1_0", StubServer.Style.PASCAL, OverviewApi::movedRecords);
        server.route("api/App/stockwarning", StubServer.Style.LOWER, OverviewApi::stockWarning);
        server.route("api/NewTransactionPush/gettransactiontodayinfo", StubServer.Style.LOWER, OverviewApi::remindToday);
        server.route("api/NewTransactionPush/getalltransactionrecords", StubServer.Style.LOWER, OverviewApi::remindRecords);
        server.route("api/NewTransactionPush/gettransactionpushapp", StubServer.Style.LOWER, OverviewApi::remindPlans);
        server.route("api/NewTransactionPush/gettransactionpushhandle", StubServer.Style.LOWER, OverviewApi::remindHandle);
        server.route("api/NewTransactionPush/addtransactionpushhanle", StubServer.Style.LOWER, OverviewApi::addRemindHandle);
        server.route("api/NewTransactionPush/updatetransactionpushhandle", StubServer.Style.LOWER, OverviewApi::updateRemindHandle);
        server.sharedRoute("api/User/getalluser", StubServer.Style.LOWER, OverviewApi::users);
    }

    // ------------------------------------------------------------------ backlog

    /** {ckid}: documents waiting for review (waitcheck) and for execution, per type. */
    static String backlog(Call call, Store store) {
        int ckid = call.intParam("ckid", -1);
        JsonObject waitcheck = new JsonObject();
        waitcheck.addProperty("rkmsl", count(call.company, "rk", "waitcheck", ckid));
        waitcheck.addProperty("ckmsl", count(call.company, "ck", "waitcheck", ckid));
        waitcheck.addProperty("transmmsl", count(call.company, "transm", "waitcheck", ckid));
        waitcheck.addProperty("cgmsl", count(call.company, "cg", "waitcheck", ckid));
        waitcheck.addProperty("salemsl", count(call.company, "sale", "waitcheck", ckid));
        waitcheck.addProperty("lymsl", count(call.company, "ly", "waitcheck", ckid));
        waitcheck.addProperty("purrequiremsl", count(call.company, "purrequire", "waitcheck", ckid));
        JsonObject waitexecute = new JsonObject();
        waitexecute.addProperty("waitconfirmrkmsl", count(call.company, "rk", "waitconfirm", ckid));
        waitexecute.addProperty("waitconfirmckmsl", count(call.company, "ck", "waitconfirm", ckid));
        waitexecute.addProperty("excutetransmmsl", count(call.company, "transm", "waitexcute", ckid));
        waitexecute.addProperty("cgmsl", count(call.company, "cg", "waitexcute", ckid));
        waitexecute.addProperty("salemsl", count(call.company, "sale", "waitexcute", ckid));
        waitexecute.addProperty("lymsl", count(call.company, "ly", "waitexcute", ckid));
        waitexecute.addProperty("excutepurrequiremsl", count(call.company, "purrequire", "waitexcute", ckid));
        JsonObject resData = new JsonObject();
        resData.add("waitcheck", waitcheck);
        resData.add("waitexecute", waitexecute);
        return Envelope.ok(resData);
    }

    private static int count(JsonObject company, String doctype, String state, int ckid) {
        int count = 0;
        for (JsonElement element : Store.table(company, "documents")) {
            JsonObject doc = element.getAsJsonObject();
            if (HomeApi.text(doc, "doctype").equals(doctype) && HomeApi.text(doc, "state").equals(state)
                    && (ckid < 0 || HomeApi.intOf(doc, "ckid") == ckid)) {
                count++;
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ rejected documents

    /**
     * {appDocInfoEnum 1-7, ismydoc (only the user's own), pageindex, pagesize}: ResData.rows, the
     * rejected documents of that type, newest first, as the type's list item reads them.
     */
    static String rejected(Call call, Store store) {
        String doctype = docType(call.intParam("appDocInfoEnum", 0));
        if (doctype == null) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, "单据类型错误");
        }
        boolean mine = Boolean.parseBoolean(call.param("ismydoc"));
        String me = HomeApi.text(call.user, "UserName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "documents")) {
            JsonObject doc = element.getAsJsonObject();
            if (HomeApi.text(doc, "doctype").equals(doctype) && HomeApi.text(doc, "state").equals("reject")
                    && (!mine || HomeApi.text(doc, "creator").equals(me))) {
                found.add(doc);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject doc) -> HomeApi.intOf(doc, "id")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject doc : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            rows.add(listRow(call.company, doc));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return Envelope.okPascal(resData);
    }

    /**
     * The document with the keys its list item reads (HistoryDJItem for stock-in, stock-out and
     * transfer, HistoryOrderNewItem for orders, HistoryPurchaseRequirementItem for requirements),
     * each filled from the shared keys where the document has no value of its own.
     */
    private static JsonObject listRow(JsonObject company, JsonObject doc) {
        JsonObject row = doc.deepCopy();
        String doctype = HomeApi.text(doc, "doctype");
        String ckName = warehouseName(company, HomeApi.intOf(doc, "ckid"));
        String created = HomeApi.text(doc, "mvdt");
        row.addProperty("status", status(doctype, HomeApi.text(doc, "state")));
        for (String[] pair : new String[][]{{"lrr", "creator"}, {"creater", "creator"}, {"orderIndex", "mvdh"},
                {"lrsj", "mvdt"}, {"createtime", "mvdt"}}) {
            if (HomeApi.text(row, pair[0]).isEmpty()) {
                row.addProperty(pair[0], HomeApi.text(doc, pair[1]));
            }
        }
        for (String key : new String[]{"ckName", "ckname"}) {
            if (HomeApi.text(row, key).isEmpty()) {
                row.addProperty(key, ckName);
            }
        }
        if (HomeApi.text(row, "mvdt").isEmpty()) {
            row.addProperty("mvdt", created);
        }
        return row;
    }

    /** The list items' status codes for the shared document states. */
    private static int status(String doctype, String state) {
        switch (doctype) {
            case "rk":
            case "ck":
                return state.equals("reject") ? -1 : state.equals("waitcheck") ? 0 : state.equals("done") ? 4 : 3;
            case "transm":
                return state.equals("reject") ? -1 : state.equals("waitcheck") ? 0 : state.equals("done") ? 1 : 3;
            case "purrequire":
                return state.equals("reject") ? -1 : state.equals("waitcheck") ? 1 : state.equals("done") ? 5 : 2;
            default:
                return state.equals("reject") ? 1 : state.equals("waitcheck") ? 0 : state.equals("done") ? 4 : 2;
        }
    }

    /** {appDocInfoEnum, docid}: the creator sends a rejected document back to review. */
    static String resubmit(Call call, Store store) {
        String doctype = docType(call.intParam("appDocInfoEnum", 0));
        JsonObject doc = doctype == null ? null : document(call.company, doctype, call.intParam("docid", -1));
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不存在");
        }
        if (!HomeApi.text(doc, "state").equals("reject")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "只有被驳回的单据可以重新提交");
        }
        if (!HomeApi.text(doc, "creator").equals(HomeApi.text(call.user, "UserName"))) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "只有制单人可以重新提交");
        }
        doc.addProperty("state", "waitcheck");
        if (doc.has("status")) {
            doc.addProperty("status", status(doctype, "waitcheck"));
        }
        doc.addProperty("tjsj", Store.now(Store.PLAIN));
        return Envelope.ok(null, "提交成功");
    }

    private static String docType(int appDocInfoEnum) {
        return appDocInfoEnum >= 1 && appDocInfoEnum < DOC_TYPES.length ? DOC_TYPES[appDocInfoEnum] : null;
    }

    private static JsonObject document(JsonObject company, String doctype, int id) {
        for (JsonElement element : Store.table(company, "documents")) {
            JsonObject doc = element.getAsJsonObject();
            if (HomeApi.text(doc, "doctype").equals(doctype) && HomeApi.intOf(doc, "id") == id) {
                return doc;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ statistics

    /**
     * Today's and yesterday's stock-ins and stock-outs that took effect and purchase and sales
     * orders that were not rejected: {today|yesterday}{rk|ck|cg|sale}{count|msl|zj}; today's
     * stocktakes: ishavepd, pdcount, pdmsl, and the kinds of items they found more (py) or less
     * (pk) of, with the quantities.
     */
    static String dashboard(Call call, Store store) {
        JsonObject resData = new JsonObject();
        LocalDate today = LocalDate.now();
        for (String doctype : new String[]{"rk", "ck", "cg", "sale"}) {
            for (int back = 0; back <= 1; back++) {
                String day = today.minusDays(back).toString();
                String prefix = (back == 0 ? "today" : "yesterday") + doctype;
                int count = 0;
                BigDecimal msl = BigDecimal.ZERO;
                BigDecimal zj = BigDecimal.ZERO;
                for (JsonObject doc : documentsOf(call.company, doctype, -1)) {
                    if (day.equals(dateOf(doc))) {
                        count++;
                        msl = msl.add(HomeApi.decimal(doc, "msl"));
                        zj = zj.add(HomeApi.decimal(doc, "amount"));
                    }
                }
                resData.addProperty(prefix + "count", count);
                resData.addProperty(prefix + "msl", plain(msl));
                resData.addProperty(prefix + "zj", plain(zj));
            }
        }
        int pdcount = 0;
        BigDecimal pdmsl = BigDecimal.ZERO;
        for (JsonObject doc : documentsOf(call.company, "pd", -1)) {
            if (today.toString().equals(dateOf(doc))) {
                pdcount++;
                pdmsl = pdmsl.add(HomeApi.decimal(doc, "msl"));
            }
        }
        Map<Integer, BigDecimal> differences = new HashMap<>();
        for (JsonElement element : Store.table(call.company, "movements")) {
            JsonObject move = element.getAsJsonObject();
            if (HomeApi.text(move, "doctype").equals("pd") && today.toString().equals(dateOf(move))) {
                differences.merge(HomeApi.intOf(move, "hpid"), HomeApi.decimal(move, "msl"), BigDecimal::add);
            }
        }
        int pycount = 0;
        int pkcount = 0;
        BigDecimal pymsl = BigDecimal.ZERO;
        BigDecimal pkmsl = BigDecimal.ZERO;
        for (BigDecimal difference : differences.values()) {
            if (difference.signum() > 0) {
                pycount++;
                pymsl = pymsl.add(difference);
            } else if (difference.signum() < 0) {
                pkcount++;
                pkmsl = pkmsl.add(difference.negate());
            }
        }
        resData.addProperty("ishavepd", pdcount > 0);
        resData.addProperty("pdcount", pdcount);
        resData.addProperty("pdmsl", plain(pdmsl));
        resData.addProperty("pycount", pycount);
        resData.addProperty("pymsl", plain(pymsl));
        resData.addProperty("pkcount", pkcount);
        resData.addProperty("pkmsl", plain(pkmsl));
        return Envelope.ok(resData);
    }

    /**
     * {statisticstype 0 stock | 1 today's stock-ins | 2 today's stock-outs, pageindex, pagesize}:
     * one row per warehouse {ckid, ckname, count (items in stock, or documents), msl, amount}.
     */
    static String warehouseFigures(Call call, Store store) {
        int type = call.intParam("statisticstype", 0);
        String today = LocalDate.now().toString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if (HomeApi.bool(ck, "isstop")) {
                continue;
            }
            int ckid = HomeApi.intOf(ck, "id");
            int count = 0;
            BigDecimal msl = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            if (type == 0) {
                for (JsonElement stock : Store.table(call.company, "stock")) {
                    JsonObject row = stock.getAsJsonObject();
                    BigDecimal kcsl = HomeApi.decimal(row, "kcsl");
                    JsonObject item = item(call.company, HomeApi.intOf(row, "hpid"));
                    if (HomeApi.intOf(row, "ckid") == ckid && kcsl.signum() > 0 && item != null) {
                        count++;
                        msl = msl.add(kcsl);
                        amount = amount.add(kcsl.multiply(HomeApi.decimal(item, "dj")));
                    }
                }
            } else {
                for (JsonObject doc : documentsOf(call.company, type == 1 ? "rk" : "ck", ckid)) {
                    if (today.equals(dateOf(doc))) {
                        count++;
                        msl = msl.add(HomeApi.decimal(doc, "msl"));
                        amount = amount.add(HomeApi.decimal(doc, "amount"));
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("ckid", ckid);
            row.addProperty("ckname", HomeApi.text(ck, "ckName"));
            row.addProperty("count", count);
            row.addProperty("msl", msl);
            row.addProperty("amount", plain(amount));
            found.add(row);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /**
     * {hpCompress, starttime, endtime (yyyy-MM-dd), mvdh, ckid, dwName, docTypes [names],
     * pageindex, pagesize}: the stock movements as MovedItem reads them, newest first, with
     * ResData.summsl and sumzj over all that match.
     */
    static String movedRecords(Call call, Store store) {
        JsonObject company = call.company;
        String words = call.param("hpCompress").trim();
        String from = call.param("starttime").trim();
        String to = call.param("endtime").trim();
        String mvdh = call.param("mvdh").trim();
        int ckid = call.intParam("ckid", -1);
        String dwName = call.param("dwName").trim();
        List<String> docTypes = new ArrayList<>();
        JsonElement asked = call.json().get("docTypes");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement name : asked.getAsJsonArray()) {
                docTypes.add(name.getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "movements")) {
            JsonObject move = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(move, "hpid"));
            String day = dateOf(move);
            if (item == null || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)
                    || (ckid >= 0 && HomeApi.intOf(move, "ckid") != ckid)
                    || (!mvdh.isEmpty() && !HomeApi.text(move, "mvdh").contains(mvdh))
                    || (!dwName.isEmpty() && !HomeApi.text(move, "dwName").contains(dwName))
                    || (!docTypes.isEmpty() && !docTypes.contains(actType(move)))
                    || (!words.isEmpty() && !(HomeApi.text(item, "HPMC").contains(words)
                    || HomeApi.text(item, "HPBM").contains(words) || HomeApi.text(item, "GGXH").contains(words)))) {
                continue;
            }
            found.add(move);
        }
        found.sort(Comparator.comparing((JsonObject move) -> HomeApi.text(move, "time")).reversed());
        BigDecimal summsl = BigDecimal.ZERO;
        BigDecimal sumzj = BigDecimal.ZERO;
        for (JsonObject move : found) {
            summsl = summsl.add(HomeApi.decimal(move, "msl"));
            sumzj = sumzj.add(HomeApi.decimal(move, "msl").multiply(price(company, move)));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject move : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            JsonObject item = item(company, HomeApi.intOf(move, "hpid"));
            BigDecimal msl = HomeApi.decimal(move, "msl");
            JsonObject row = new JsonObject();
            row.addProperty("hpid", HomeApi.intOf(move, "hpid"));
            row.addProperty("ckid", HomeApi.intOf(move, "ckid"));
            row.addProperty("mvddh", HomeApi.text(move, "mvdh"));
            row.addProperty("mvddt", HomeApi.text(move, "time"));
            row.addProperty("dactType", actType(move));
            row.addProperty("direction", msl.signum() < 0 ? "出" : "入");
            row.addProperty("ckname", warehouseName(company, HomeApi.intOf(move, "ckid")));
            for (String key : new String[]{"HPBM", "HPMC", "GGXH", "JLDW"}) {
                row.addProperty(key, HomeApi.text(item, key));
            }
            row.addProperty("HPLX", HomeApi.text(item, "LBS"));
            row.addProperty("sl", msl);
            row.addProperty("dj", price(company, move));
            row.addProperty("zj", msl.multiply(price(company, move)));
            row.addProperty("Azkc", plain(stockAfter(company, move)));
            for (String key : new String[]{"depName", "dwName", "jbr"}) {
                row.addProperty(key, HomeApi.text(move, key));
            }
            row.addProperty("mbz", HomeApi.text(move, "bz"));
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.addProperty("summsl", plain(summsl));
        resData.addProperty("sumzj", plain(sumzj));
        return Envelope.okPascal(resData);
    }

    /** The movement's own type name, else the one of its doctype. */
    private static String actType(JsonObject move) {
        String name = HomeApi.text(move, "actType");
        if (!name.isEmpty()) {
            return name;
        }
        switch (HomeApi.text(move, "doctype")) {
            case "rk":
                return "入库单";
            case "ck":
                return "出库单";
            case "transm":
                return "调拨单";
            case "pd":
                return "盘点单";
            default:
                return HomeApi.decimal(move, "msl").signum() < 0 ? "出库" : "入库";
        }
    }

    private static BigDecimal price(JsonObject company, JsonObject move) {
        if (!HomeApi.text(move, "dj").isEmpty()) {
            return HomeApi.decimal(move, "dj");
        }
        JsonObject item = item(company, HomeApi.intOf(move, "hpid"));
        return item == null ? BigDecimal.ZERO : HomeApi.decimal(item, "dj");
    }

    /** The item's stock in the movement's warehouse right after it: today's less later changes. */
    private static BigDecimal stockAfter(JsonObject company, JsonObject move) {
        int hpid = HomeApi.intOf(move, "hpid");
        int ckid = HomeApi.intOf(move, "ckid");
        BigDecimal stock = HomeApi.stock(company, hpid, ckid);
        JsonArray movements = Store.table(company, "movements");
        for (int i = movements.size() - 1; i >= 0; i--) {
            JsonObject later = movements.get(i).getAsJsonObject();
            if (later == move) {
                break;
            }
            if (HomeApi.intOf(later, "hpid") == hpid && HomeApi.intOf(later, "ckid") == ckid) {
                stock = stock.subtract(HomeApi.decimal(later, "msl"));
            }
        }
        return stock;
    }

    // ------------------------------------------------------------------ stock warnings

    /** One (item, warehouse) stock row outside its safety limits. */
    static final class Warning {
        final JsonObject item;
        final JsonObject stock;
        final BigDecimal lower;
        final BigDecimal upper;
        final boolean below;

        Warning(JsonObject item, JsonObject stock, BigDecimal lower, BigDecimal upper, boolean below) {
            this.item = item;
            this.stock = stock;
            this.lower = lower;
            this.upper = upper;
            this.below = below;
        }
    }

    /**
     * The stock rows of items in use (all warehouses when ckid is negative) whose quantity is
     * below the lower or above the upper limit, limits being the row's own (lowerLimit,
     * upperLimit) or else the item's (HPXX, HPSX); an empty limit, or an upper one of 0, is none.
     * Ordered by item code, then warehouse.
     */
    static List<Warning> warnings(JsonObject company, int ckid) {
        List<Warning> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "stock")) {
            JsonObject stock = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(stock, "hpid"));
            if (item == null || HomeApi.bool(item, "isstop") || (ckid >= 0 && HomeApi.intOf(stock, "ckid") != ckid)) {
                continue;
            }
            String lowerText = HomeApi.text(stock, "lowerLimit").isEmpty() ? HomeApi.text(item, "HPXX") : HomeApi.text(stock, "lowerLimit");
            String upperText = HomeApi.text(stock, "upperLimit").isEmpty() ? HomeApi.text(item, "HPSX") : HomeApi.text(stock, "upperLimit");
            BigDecimal lower = decimal(lowerText);
            BigDecimal upper = decimal(upperText);
            BigDecimal kcsl = HomeApi.decimal(stock, "kcsl");
            boolean below = !lowerText.trim().isEmpty() && kcsl.compareTo(lower) < 0;
            boolean above = upper.signum() > 0 && kcsl.compareTo(upper) > 0;
            if (below || above) {
                found.add(new Warning(item, stock, lower, upper, below));
            }
        }
        found.sort(Comparator.comparing((Warning w) -> HomeApi.text(w.item, "HPBM"))
                .thenComparingInt(w -> HomeApi.intOf(w.stock, "ckid")));
        return found;
    }

    /**
     * {hpid, summarytype, hpcomplex, ckids [ids; -1 all], stockwaringtype 0 below | 1 above | 2 both,
     * pageindex, pagesize}: resData {total, rows (StockForewarmItem), groupDatas [{groupname item
     * code, total}]}.
     */
    static String stockWarning(Call call, Store store) {
        JsonObject company = call.company;
        int type = call.intParam("stockwaringtype", 2);
        String hpid = call.param("hpid").trim();
        String words = call.param("hpcomplex").trim().toLowerCase(Locale.ROOT);
        List<Integer> ckids = new ArrayList<>();
        JsonElement asked = call.json().get("ckids");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement id : asked.getAsJsonArray()) {
                if (id.getAsInt() >= 0) {
                    ckids.add(id.getAsInt());
                }
            }
        }
        List<Warning> found = new ArrayList<>();
        for (Warning warning : warnings(company, -1)) {
            if ((type == 0 && !warning.below) || (type == 1 && warning.below)
                    || (!hpid.isEmpty() && !hpid.equals(String.valueOf(HomeApi.intOf(warning.item, "id"))))
                    || (!ckids.isEmpty() && !ckids.contains(HomeApi.intOf(warning.stock, "ckid")))) {
                continue;
            }
            if (!words.isEmpty() && !(HomeApi.text(warning.item, "HPMC").toLowerCase(Locale.ROOT).contains(words)
                    || HomeApi.text(warning.item, "HPBM").toLowerCase(Locale.ROOT).contains(words)
                    || HomeApi.text(warning.item, "GGXH").toLowerCase(Locale.ROOT).contains(words)
                    || HomeApi.text(warning.item, "HPTM").toLowerCase(Locale.ROOT).contains(words))) {
                continue;
            }
            found.add(warning);
        }
        Map<String, Integer> groups = new LinkedHashMap<>();
        for (Warning warning : found) {
            groups.merge(HomeApi.text(warning.item, "HPBM"), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Warning warning : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            int ckid = HomeApi.intOf(warning.stock, "ckid");
            JsonObject row = new JsonObject();
            row.addProperty("hpid", HomeApi.intOf(warning.item, "id"));
            row.addProperty("hpbm", HomeApi.text(warning.item, "HPBM"));
            row.addProperty("hpmc", HomeApi.text(warning.item, "HPMC"));
            row.addProperty("ckid", ckid);
            row.addProperty("ckmc", warehouseName(company, ckid));
            row.addProperty("kcsx", warning.upper);
            row.addProperty("kcxx", warning.lower);
            row.addProperty("kcsl", HomeApi.decimal(warning.stock, "kcsl"));
            // The last stock-out that took it below, or the last stock-in that took it above.
            JsonObject last = null;
            for (JsonElement element : Store.table(company, "movements")) {
                JsonObject move = element.getAsJsonObject();
                if (HomeApi.intOf(move, "hpid") == HomeApi.intOf(warning.item, "id") && HomeApi.intOf(move, "ckid") == ckid
                        && HomeApi.decimal(move, "msl").signum() == (warning.below ? -1 : 1)
                        && (last == null || HomeApi.text(move, "time").compareTo(HomeApi.text(last, "time")) >= 0)) {
                    last = move;
                }
            }
            row.addProperty("lastmvdh", last == null ? "" : HomeApi.text(last, "mvdh"));
            row.addProperty("lasttime", last == null ? "" : HomeApi.text(last, "time"));
            rows.add(row);
        }
        JsonArray groupDatas = new JsonArray();
        for (Map.Entry<String, Integer> group : groups.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("groupname", group.getKey());
            entry.addProperty("total", group.getValue());
            groupDatas.add(entry);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.add("groupDatas", groupDatas);
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ reminders

    /** resData {todayNum: the user's records pushed today, waitHandleNum: those still to handle}. */
    static String remindToday(Call call, Store store) {
        push(call.company);
        JsonObject resData = new JsonObject();
        counts(call, resData);
        return Envelope.ok(resData);
    }

    private static void counts(Call call, JsonObject target) {
        String today = LocalDate.now().toString();
        int todayNum = 0;
        int waiting = 0;
        for (JsonObject record : myRecords(call)) {
            if (dateOf(record, "pushDate").equals(today)) {
                todayNum++;
            }
            if (HomeApi.bool(record, "isNeedHandle") && !HomeApi.bool(record, "isHandle")) {
                waiting++;
            }
        }
        target.addProperty("todayNum", todayNum);
        target.addProperty("waitHandleNum", waiting);
    }

    /**
     * {inputStr, status 1 today | 2 to handle | 0 all, pushDate yyyy-MM-dd, transactionType,
     * pagesize, pageindex}: resData {rows (RemindRecordListItem), data {todayNum, waitHandleNum}}.
     */
    static String remindRecords(Call call, Store store) {
        push(call.company);
        String words = call.param("inputStr").trim();
        int status = call.intParam("status", 0);
        String pushDate = call.param("pushDate").trim();
        int type = call.intParam("transactionType", 0);
        String today = LocalDate.now().toString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : myRecords(call)) {
            if ((status == 1 && !dateOf(record, "pushDate").equals(today))
                    || (status == 2 && !(HomeApi.bool(record, "isNeedHandle") && !HomeApi.bool(record, "isHandle")))
                    || (!pushDate.isEmpty() && !dateOf(record, "pushDate").equals(pushDate))
                    || (type > 0 && HomeApi.intOf(record, "transactionType") != type)
                    || (!words.isEmpty() && !(HomeApi.text(record, "title").contains(words)
                    || HomeApi.text(record, "hpInfo").contains(words)))) {
                continue;
            }
            found.add(record);
        }
        found.sort(Comparator.comparing((JsonObject record) -> HomeApi.text(record, "pushDate"))
                .thenComparingInt(record -> HomeApi.intOf(record, "recordId")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject record : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            rows.add(record.deepCopy());
        }
        JsonObject data = new JsonObject();
        counts(call, data);
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /**
     * {inputStr, status 1 enabled | 2 disabled | 0 all, transactionType, pagesize, pageindex}:
     * resData.rows, the plans as RemindPlanListItem reads them, newest first.
     */
    static String remindPlans(Call call, Store store) {
        String words = call.param("inputStr").trim();
        int status = call.intParam("status", 0);
        int type = call.intParam("transactionType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "remindPlans")) {
            JsonObject plan = element.getAsJsonObject();
            boolean enabled = HomeApi.bool(plan, "isEnable");
            if ((status == 1 && !enabled) || (status == 2 && enabled)
                    || (type > 0 && HomeApi.intOf(plan, "transactionType") != type)
                    || (!words.isEmpty() && !(HomeApi.text(plan, "matter").contains(words)
                    || HomeApi.text(plan, "description").contains(words)))) {
                continue;
            }
            found.add(plan);
        }
        found.sort(Comparator.comparing((JsonObject plan) -> HomeApi.text(plan, "createTime")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject plan : page(found, call.intParam("pageindex", 1), call.intParam("pagesize", 20))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.intOf(plan, "id"));
            row.addProperty("matter", HomeApi.text(plan, "matter"));
            row.addProperty("description", HomeApi.text(plan, "description"));
            row.addProperty("isEnable", HomeApi.bool(plan, "isEnable"));
            row.addProperty("createTime", HomeApi.text(plan, "createTime"));
            row.addProperty("transactionType", HomeApi.intOf(plan, "transactionType"));
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /** ?recordId: how the record was handled, resData {id, recordId, user, userId, time, note, files}. */
    static String remindHandle(Call call, Store store) {
        JsonObject handle = handleOf(call.company, call.intParam("recordId", -1));
        if (handle == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "该提醒还没有处理记录");
        }
        return Envelope.ok(handle.deepCopy());
    }

    /**
     * {recordId, userId, time, note} and the "picture" files: records how a record that needs
     * handling was handled, once.
     */
    static String addRemindHandle(Call call, Store store) {
        JsonObject record = record(call.company, call.intParam("recordId", -1));
        if (record == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "提醒不存在");
        }
        if (!HomeApi.bool(record, "isNeedHandle")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "该提醒无需处理");
        }
        if (HomeApi.bool(record, "isHandle") || handleOf(call.company, HomeApi.intOf(record, "recordId")) != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "该提醒已处理");
        }
        JsonObject handler = userById(call.company, call.intParam("userId", -1));
        String refusal = checkHandle(call, handler);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        JsonArray handles = Store.table(call.company, "remindHandles");
        JsonObject handle = new JsonObject();
        handle.addProperty("id", Store.nextId(handles, "id"));
        handle.addProperty("recordId", HomeApi.intOf(record, "recordId"));
        fillHandle(call, handle, handler, new JsonArray());
        handles.add(handle);
        record.addProperty("isHandle", true);
        return Envelope.ok(null, "提交成功");
    }

    /**
     * {id, recordId, userId, time, isApplet, note, remindIds [ids of the files kept]} and the new
     * "picture" files: changes the handling record.
     */
    static String updateRemindHandle(Call call, Store store) {
        JsonObject handle = handleOf(call.company, call.intParam("recordId", -1));
        if (handle == null || HomeApi.intOf(handle, "id") != call.intParam("id", -1)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "处理记录不存在");
        }
        JsonObject handler = userById(call.company, call.intParam("userId", -1));
        String refusal = checkHandle(call, handler);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        List<Integer> kept = new ArrayList<>();
        JsonElement remindIds = call.json().get("remindIds");
        if (remindIds != null && remindIds.isJsonArray()) {
            for (JsonElement id : remindIds.getAsJsonArray()) {
                kept.add(id.getAsInt());
            }
        }
        JsonArray files = new JsonArray();
        for (JsonElement file : handle.getAsJsonArray("files")) {
            if (kept.contains(HomeApi.intOf(file.getAsJsonObject(), "id"))) {
                files.add(file);
            }
        }
        fillHandle(call, handle, handler, files);
        return Envelope.ok(null, "提交成功");
    }

    private static String checkHandle(Call call, JsonObject handler) {
        if (handler == null) {
            return "请选择处理人";
        }
        if (call.param("time").trim().isEmpty()) {
            return "请选择处理时间";
        }
        return null;
    }

    /** Handler, time, note, and the kept files followed by the uploaded ones. */
    private static void fillHandle(Call call, JsonObject handle, JsonObject handler, JsonArray files) {
        handle.addProperty("userId", HomeApi.intOf(handler, "userid"));
        handle.addProperty("user", HomeApi.text(handler, "UserName"));
        handle.addProperty("time", call.param("time").trim());
        handle.addProperty("note", call.param("note"));
        int nextFileId = 1;
        for (JsonElement element : Store.table(call.company, "remindHandles")) {
            nextFileId = Math.max(nextFileId, Store.nextId(element.getAsJsonObject().getAsJsonArray("files"), "id"));
        }
        for (Call.Upload upload : call.uploads) {
            JsonObject file = new JsonObject();
            file.addProperty("id", nextFileId++);
            file.addProperty("fileName", upload.fileName);
            file.addProperty("imageURL", "remind/" + HomeApi.intOf(handle, "recordId") + "/" + upload.fileName);
            file.addProperty("compressImageURL", "remind/" + HomeApi.intOf(handle, "recordId") + "/" + upload.fileName);
            files.add(file);
        }
        handle.add("files", files);
    }

    /** resData.rows: the company's users as {id, name}. */
    static String users(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.company.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.intOf(user, "userid"));
            row.addProperty("name", HomeApi.text(user, "UserName"));
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /** The records sent to the user (plans with no users go to everybody). */
    private static List<JsonObject> myRecords(Call call) {
        int me = HomeApi.intOf(call.user, "userid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "remindRecords")) {
            JsonObject record = element.getAsJsonObject();
            JsonElement users = record.get("users");
            boolean toMe = users == null || !users.isJsonArray() || users.getAsJsonArray().size() == 0;
            if (!toMe) {
                for (JsonElement id : users.getAsJsonArray()) {
                    toMe |= id.getAsInt() == me;
                }
            }
            if (toMe) {
                mine.add(record);
            }
        }
        return mine;
    }

    /**
     * Pushes, once a day, every enabled plan whose time of that day has come and whose condition
     * holds for an item in its range, a record naming those items.
     */
    static void push(JsonObject company) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray records = Store.table(company, "remindRecords");
        for (JsonElement element : Store.table(company, "remindPlans")) {
            JsonObject plan = element.getAsJsonObject();
            LocalTime at = dueAt(plan.getAsJsonObject("when"), now.toLocalDate());
            if (!HomeApi.bool(plan, "isEnable") || at == null || now.toLocalTime().isBefore(at)) {
                continue;
            }
            boolean pushed = false;
            for (JsonElement pushedRecord : records) {
                JsonObject record = pushedRecord.getAsJsonObject();
                pushed |= HomeApi.intOf(record, "planId") == HomeApi.intOf(plan, "id")
                        && dateOf(record, "pushDate").equals(now.toLocalDate().toString());
            }
            if (pushed) {
                continue;
            }
            List<String> items = new ArrayList<>();
            List<String> conditions = new ArrayList<>();
            JsonObject condition = plan.has("condition") ? plan.getAsJsonObject("condition") : null;
            for (JsonElement itemElement : company.getAsJsonArray("items")) {
                JsonObject item = itemElement.getAsJsonObject();
                if (HomeApi.bool(item, "isstop") || !inRange(plan.getAsJsonObject("which"), item)) {
                    continue;
                }
                String met = condition == null ? "" : conditionMet(company, condition, item);
                if (met != null) {
                    items.add(HomeApi.text(item, "HPMC") + "(" + HomeApi.text(item, "HPBM") + ")");
                    if (!met.isEmpty()) {
                        conditions.add(met);
                    }
                }
            }
            if (items.isEmpty()) {
                continue;
            }
            int type = HomeApi.intOf(plan, "transactionType");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", Store.nextId(records, "recordId"));
            record.addProperty("planId", HomeApi.intOf(plan, "id"));
            record.addProperty("title", HomeApi.text(plan, "matter"));
            record.addProperty("url", "");
            record.addProperty("hpInfo", String.join("、", items));
            record.addProperty("conditionInfo", String.join("；", conditions));
            record.addProperty("pushDate", now.toLocalDate().atTime(at).format(Store.PLAIN));
            record.addProperty("isNeedHandle", type != 1);
            record.addProperty("isHandle", false);
            record.addProperty("transactionType", type);
            record.add("users", plan.has("users") ? plan.get("users").deepCopy() : new JsonArray());
            records.add(record);
        }
    }

    /** The plan's push time on that day, or null when the plan does not push that day. */
    private static LocalTime dueAt(JsonObject when, LocalDate day) {
        if (when == null) {
            return null;
        }
        String value1 = HomeApi.text(when, "value1");
        String value2 = HomeApi.text(when, "value2");
        try {
            switch (HomeApi.intOf(when, "type")) {
                case 1:
                    return day.toString().equals(value1) ? time(value2) : null;
                case 2:
                    return time(value1);
                case 3:
                    DayOfWeek weekday = day.getDayOfWeek();
                    return value1.contains(WEEKDAYS[weekday.getValue() - 1]) ? time(value2) : null;
                case 4:
                    return String.valueOf(day.getDayOfMonth()).equals(value1.trim()) ? time(value2) : null;
                case 5:
                    long days = ChronoUnit.DAYS.between(LocalDate.parse(value1.substring(0, 10)), day);
                    long every = Long.parseLong(value2.trim());
                    return days >= 0 && every > 0 && days % every == 0 ? time(HomeApi.text(when, "value3")) : null;
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalTime time(String text) {
        String[] parts = text.trim().split(":");
        return LocalTime.of(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private static boolean inRange(JsonObject which, JsonObject item) {
        if (which == null) {
            return true;
        }
        switch (HomeApi.intOf(which, "type")) {
            case 2:
                return HomeApi.text(item, "LBIndex").startsWith(HomeApi.text(which, "value2"));
            case 3:
                JsonElement chosen = which.get("value1");
                return chosen != null && chosen.isJsonObject()
                        && HomeApi.intOf(chosen.getAsJsonObject(), "id") == HomeApi.intOf(item, "id");
            default:
                return true;
        }
    }

    /** A line saying how the item meets the stock condition, or null when it does not. */
    private static String conditionMet(JsonObject company, JsonObject condition, JsonObject item) {
        if (HomeApi.intOf(condition, "type") != 1) {
            return null;
        }
        int ckid = condition.has("ckid") ? HomeApi.intOf(condition, "ckid") : -1;
        BigDecimal stock = HomeApi.stock(company, HomeApi.intOf(item, "id"), ckid);
        String value = HomeApi.text(condition, "value");
        String limitText;
        String limitName;
        if (value.equals("lower") || value.equals("upper")) {
            boolean lower = value.equals("lower");
            limitText = lower ? HomeApi.text(item, "HPXX") : HomeApi.text(item, "HPSX");
            if (ckid >= 0) {
                for (JsonElement element : Store.table(company, "stock")) {
                    JsonObject row = element.getAsJsonObject();
                    String own = HomeApi.text(row, lower ? "lowerLimit" : "upperLimit");
                    if (HomeApi.intOf(row, "hpid") == HomeApi.intOf(item, "id") && HomeApi.intOf(row, "ckid") == ckid && !own.isEmpty()) {
                        limitText = own;
                    }
                }
            }
            limitName = lower ? "下限" : "上限";
            if (limitText.trim().isEmpty()) {
                return null;
            }
        } else {
            limitText = value;
            limitName = "";
        }
        BigDecimal limit = decimal(limitText);
        int compared = stock.compareTo(limit);
        String op = HomeApi.text(condition, "op");
        boolean met;
        switch (op) {
            case "<":
                met = compared < 0;
                break;
            case "<=":
                met = compared <= 0;
                break;
            case ">":
                met = compared > 0;
                break;
            case ">=":
                met = compared >= 0;
                break;
            default:
                met = compared == 0;
                break;
        }
        if (!met) {
            return null;
        }
        String where = ckid >= 0 ? warehouseName(company, ckid) : "总";
        return HomeApi.text(item, "HPMC") + where + "库存" + plain(stock) + op + limitName + plain(limit);
    }

    private static JsonObject record(JsonObject company, int recordId) {
        for (JsonElement element : Store.table(company, "remindRecords")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "recordId") == recordId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject handleOf(JsonObject company, int recordId) {
        for (JsonElement element : Store.table(company, "remindHandles")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "recordId") == recordId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userById(JsonObject company, int userid) {
        for (JsonElement element : company.getAsJsonArray("users")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "userid") == userid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ shared helpers

    /** The documents of a type that count: stock-ins/-outs and stocktakes done, others not rejected. */
    private static List<JsonObject> documentsOf(JsonObject company, String doctype, int ckid) {
        boolean inStock = doctype.equals("rk") || doctype.equals("ck") || doctype.equals("pd");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "documents")) {
            JsonObject doc = element.getAsJsonObject();
            String state = HomeApi.text(doc, "state");
            if (HomeApi.text(doc, "doctype").equals(doctype) && (inStock ? state.equals("done") : !state.equals("reject"))
                    && (ckid < 0 || HomeApi.intOf(doc, "ckid") == ckid)) {
                found.add(doc);
            }
        }
        return found;
    }

    /** yyyy-MM-dd of a document (mvdt) or a movement (time). */
    private static String dateOf(JsonObject row) {
        return dateOf(row, HomeApi.text(row, "mvdt").isEmpty() ? "time" : "mvdt");
    }

    private static String dateOf(JsonObject row, String key) {
        String value = HomeApi.text(row, key);
        return value.length() >= 10 ? value.substring(0, 10) : value;
    }

    private static JsonObject item(JsonObject company, int hpid) {
        for (JsonElement element : company.getAsJsonArray("items")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == hpid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String warehouseName(JsonObject company, int ckid) {
        for (JsonElement element : company.getAsJsonArray("ck")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == ckid) {
                return HomeApi.text(element.getAsJsonObject(), "ckName");
            }
        }
        return "";
    }

    private static BigDecimal decimal(String text) {
        try {
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static <T> List<T> page(List<T> all, int pageindex, int pagesize) {
        int size = Math.max(1, pagesize);
        int from = (Math.max(1, pageindex) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
