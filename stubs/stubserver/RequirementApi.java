// Stand-in for the app's web service, written for this project: purchase requirements
// (api/requireorder/...) - adding one (AddPurchaseRequirementActivity; the purchase types it is
// filed under are AdminApi's), and the requirement history with its status counters and review
// (HistoryPurchaseRequirementActivity), their details, edit, stop/start, revoke and delete
// (PurchaseRequirementDetailsActivity, ModPurchaserequirementActivity), and turning approved ones
// into purchase orders and editing those orders (ToPurchaseActivity, ModOrderFromRequirementActivity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Requirements live in the company's "documents" table as Store's shared rows (doctype
 * purrequire, state waitcheck|reject|waitexcute|done, ckid, creator, mvdh, mvdt) under the names
 * the history reads (HistoryPurchaseRequirementItem: orderIndex, reqDate, ckName, depName, dwid,
 * dwName, creater, createtime, amount, checkMan, checkMsg, checkTime), with their lines
 * ("requireOrderDetails": id unique in the company, hpid, hpmc, hpbm, ggxh, jldw, msl, dj, zj,
 * notes, purs [{orderid, msl}] the purchase orders made from it) and a log. The app's status code
 * is derived from the state: 1 waiting for review, -1 rejected, 2 waiting to be ordered (4 once
 * partly ordered: what the still existing orders took of a line), 5 wholly ordered. A closed one
 * (isclose) keeps its code; the list's filter 6 is the closed ones the list shows as cancelled.
 */
final class RequirementApi {

    private static final String NOT_FOUND = "采购需求单不存在";

    private RequirementApi() {
    }

    static void register(StubServer server) {
        server.route("api/requireorder/addrequireorder_2_0", StubServer.Style.LOWER, RequirementApi::add);
        server.route("api/requireorder/apprequireorderquery", StubServer.Style.LOWER, RequirementApi::history);
        server.route("api/requireorder/checkrequireorder", StubServer.Style.LOWER, RequirementApi::check);
        server.route("api/requireorder/requireorderchangelyinit", StubServer.Style.LOWER, RequirementApi::toOrderInit);
        server.route("api/requireorder/requiredirectepur_2_0", StubServer.Style.LOWER, RequirementApi::toOrder);
        server.route("api/requireorder/apprequireorderdcoinfoquery", StubServer.Style.LOWER, RequirementApi::info);
        server.route("api/requireorder/apprequireorderdetailquery", StubServer.Style.LOWER, RequirementApi::lines);
        server.route("api/requireorder/requireorderrelatedocinfoquery", StubServer.Style.LOWER, RequirementApi::relatedOrders);
        server.route("api/requireorder/startrequireorder", StubServer.Style.LOWER, (call, store) -> close(call, false));
        server.route("api/requireorder/stoprequireorder", StubServer.Style.LOWER, (call, store) -> close(call, true));
        server.route("api/requireorder/cancelrequireorder", StubServer.Style.LOWER, RequirementApi::revoke);
        server.route("api/requireorder/delrequireorder", StubServer.Style.LOWER, RequirementApi::delete);
        server.route("api/requireorder/editrequireorderinit", StubServer.Style.LOWER, RequirementApi::editInit);
        server.route("api/requireorder/editrequireorder_1_0", StubServer.Style.LOWER, RequirementApi::edit);
        server.route("api/Order/purrequireordereditinit", StubServer.Style.LOWER, RequirementApi::orderEditInit);
        server.route("api/Order/requireorderpuredit_1_0", StubServer.Style.LOWER, RequirementApi::orderEdit);
    }

    /**
     * AddPurchaseRequirementActivity.uploadData: oprateType, requireOrderMain (mvdt, reqDate,
     * ckId, ckName, depId, depName, purtype, dwid, dwName, projectid, projectname, note, res1-8,
     * resd1-2, resf1-2) and requireOrderDetails (the draft's cached lines: hpid, msl, dj, zj, bz,
     * plus hpmc, hpbm, ggxh, sccs, jldw, sl, notes). The requirement waits for review.
     */
    static String add(Call call, Store store) {
        JsonArray documents = Store.table(call.company, "documents");
        JsonObject main = jsonOf(call, "requireOrderMain");
        JsonArray lines = new JsonArray();
        String refusal = readLines(call, lines);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String me = call.user.get("UserName").getAsString();
        JsonObject requirement = new JsonObject();
        requirement.addProperty("id", Store.nextId(documents, "id"));
        requirement.addProperty("doctype", "purrequire");
        String number = newNumber(documents);
        requirement.addProperty("mvdh", number);
        requirement.addProperty("orderIndex", number);
        readMain(main, requirement, lines);
        requirement.addProperty("state", "waitcheck");
        requirement.addProperty("isclose", false);
        requirement.addProperty("creator", me);
        requirement.addProperty("creater", me);
        requirement.addProperty("createtime", Store.now(Store.ISO));
        requirement.addProperty("checkMan", "");
        requirement.addProperty("checkMsg", "");
        requirement.addProperty("checkTime", "");
        requirement.add("compressUrls", new JsonArray());
        requirement.add("log", new JsonArray());
        log(requirement, me, "创建需求单");
        documents.add(requirement);
        return Envelope.ok(new JsonObject(), "保存成功");
    }

    /**
     * HistoryPurchaseRequirementActivity.loadData: complexFlied (number, item or note), dates
     * startMvdtTime/endMvdtTime, purchaeRequireStatus ("" all), dwName, depid, creater, bz,
     * pageindex, pagesize. resData {rows, total, data {checkTotal, refuseTotal, waitPurTotal,
     * purchaseingTotal}}, the counters over the company's requirements.
     */
    static String history(Call call, Store store) {
        List<JsonObject> matching = new ArrayList<>();
        int checkTotal = 0;
        int refuseTotal = 0;
        int waitPurTotal = 0;
        int purchasingTotal = 0;
        int wanted = call.intParam("purchaeRequireStatus", -101);
        for (JsonObject requirement : requirements(call.company)) {
            int status = status(call.company, requirement);
            boolean closed = HomeApi.bool(requirement, "isclose");
            checkTotal += status == 1 && !closed ? 1 : 0;
            refuseTotal += status == -1 && !closed ? 1 : 0;
            waitPurTotal += status == 2 && !closed ? 1 : 0;
            purchasingTotal += status == 4 && !closed ? 1 : 0;
            boolean shown = wanted == -101 || (closed ? (wanted == 6 && status < 4 || wanted == 5 && status >= 4) : wanted == status);
            if (shown && matches(call, requirement)) {
                matching.add(requirement);
            }
        }
        // Newest first; of two made in the same second, the later one (higher id) first.
        matching.sort(Comparator.comparing((JsonObject r) -> HomeApi.text(r, "createtime"))
                .thenComparingInt(r -> HomeApi.intOf(r, "id")).reversed());
        int size = Math.max(1, call.intParam("pagesize", 20));
        int from = Math.max(0, call.intParam("pageindex", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + size); i++) {
            rows.add(listRow(call.company, matching.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("checkTotal", checkTotal);
        data.addProperty("refuseTotal", refuseTotal);
        data.addProperty("waitPurTotal", waitPurTotal);
        data.addProperty("purchaseingTotal", purchasingTotal);
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", matching.size());
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /** HistoryPurchaseRequirementActivity.uplaodCheck: docId, isPass, checkMsg; only one waiting for review. */
    static String check(Call call, Store store) {
        JsonObject requirement = byId(call.company, call.intParam("docId", -1));
        if (requirement == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (status(call.company, requirement) != 1 || HomeApi.bool(requirement, "isclose")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "该单据不是待审核状态");
        }
        boolean pass = Boolean.parseBoolean(call.param("isPass"));
        requirement.addProperty("state", pass ? "waitexcute" : "reject");
        requirement.addProperty("checkMan", call.user.get("UserName").getAsString());
        requirement.addProperty("checkMsg", call.param("checkMsg"));
        requirement.addProperty("checkTime", Store.now(Store.ISO));
        log(requirement, call.user.get("UserName").getAsString(), pass ? "审核通过" : "审核驳回");
        return Envelope.ok(new JsonObject(), pass ? "审核通过" : "已驳回");
    }

    /**
     * ToPurchaseActivity.initData: requireIds [id] of approved requirements. resData is the first
     * one's header (ckid, ckname, depid, depname, dwid, dwname, reqdate, res1-8, resd1-2,
     * resf1-2, requireFiles) and orderdetails, the lines still to be ordered (ToPurchaseListItem:
     * requiredetailid, requireno, hpid, hpmc, ..., requiremsl, remainmsl, dj, zj, bz).
     */
    static String toOrderInit(Call call, Store store) {
        JsonElement ids = call.json().get("requireIds");
        JsonArray orderdetails = new JsonArray();
        JsonObject first = null;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject requirement = byId(call.company, id.getAsInt());
                if (requirement == null) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
                }
                int status = status(call.company, requirement);
                if (status != 2 && status != 4 || HomeApi.bool(requirement, "isclose")) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, "只有待转单的需求单可以转单: " + HomeApi.text(requirement, "mvdh"));
                }
                first = first == null ? requirement : first;
                for (JsonElement element : requirement.getAsJsonArray("requireOrderDetails")) {
                    JsonObject line = element.getAsJsonObject();
                    BigDecimal remain = remaining(call.company, line);
                    if (remain.signum() <= 0) {
                        continue;
                    }
                    JsonObject row = line.deepCopy();
                    row.addProperty("requiredetailid", HomeApi.intOf(line, "id"));
                    row.addProperty("requireno", HomeApi.text(requirement, "mvdh"));
                    row.addProperty("orderindex", HomeApi.text(requirement, "mvdh"));
                    row.addProperty("requiremsl", HomeApi.decimal(line, "msl"));
                    row.addProperty("remainmsl", remain);
                    row.addProperty("bz", HomeApi.text(line, "notes"));
                    orderdetails.add(row);
                }
            }
        }
        if (first == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("ckid", HomeApi.intOf(first, "ckid"));
        resData.addProperty("ckname", HomeApi.text(first, "ckName"));
        resData.addProperty("depid", HomeApi.intOf(first, "depid"));
        resData.addProperty("depname", HomeApi.text(first, "depName"));
        resData.addProperty("dwid", HomeApi.intOf(first, "dwid"));
        resData.addProperty("dwname", HomeApi.text(first, "dwName"));
        resData.addProperty("reqdate", HomeApi.text(first, "reqDate"));
        for (String key : new String[]{"res1", "res2", "res3", "res4", "res5", "res6", "res7", "res8", "resd1", "resd2", "resf1", "resf2"}) {
            resData.addProperty(key, HomeApi.text(first, key));
        }
        resData.add("orderdetails", orderdetails);
        resData.add("requireFiles", new JsonArray());
        return Envelope.ok(resData);
    }

    /**
     * ToPurchaseActivity.addOrder: the header of a purchase order (as OrderApi.add reads it) and
     * requireOrderChangeComfirmDetailRequests, the lines (hpid, msl, dj, zj, bz, requiredetailId,
     * requireNo). The order is added through OrderApi.add, so the order lists show it; each line's
     * quantity counts as ordered on its requirement, which is done once nothing remains.
     */
    static String toOrder(Call call, Store store) {
        JsonObject body = call.json().deepCopy();
        JsonElement sent = body.get("requireOrderChangeComfirmDetailRequests");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请先添加货品明细");
        }
        List<JsonObject> sources = new ArrayList<>();
        JsonArray orderdetails = new JsonArray();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            JsonObject source = null;
            for (JsonObject requirement : requirements(call.company)) {
                if (HomeApi.text(requirement, "mvdh").equals(HomeApi.text(row, "requireNo"))) {
                    for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                        if (HomeApi.intOf(line.getAsJsonObject(), "id") == HomeApi.intOf(row, "requiredetailId")) {
                            source = line.getAsJsonObject();
                        }
                    }
                }
            }
            if (source == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
            }
            if (HomeApi.decimal(row, "msl").compareTo(remaining(call.company, source)) > 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(source, "hpmc") + "转单数量超过剩余需求数量" + remaining(call.company, source).toPlainString());
            }
            sources.add(source);
            JsonObject line = row.deepCopy();
            if (HomeApi.text(line, "bz").isEmpty()) {
                line.addProperty("bz", HomeApi.text(row, "notes"));
            }
            orderdetails.add(line);
        }
        body.addProperty("dirc", 0);
        body.addProperty("bz", call.param("note"));
        body.add("orderdetails", orderdetails);
        call.body = body;
        String answer = OrderApi.add(call, store);
        if (!JsonParser.parseString(answer).getAsJsonObject().get("status").getAsBoolean()) {
            return answer;
        }
        int orderId = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("resData").get("id").getAsInt();
        link(call.company, orderId, sources, orderdetails);
        return answer;
    }

    /** Records on each source line what the order took of it; a line once in the order and now not loses it. */
    private static void link(JsonObject company, int orderId, List<JsonObject> sources, JsonArray orderdetails) {
        for (JsonObject requirement : requirements(company)) {
            for (JsonElement element : requirement.getAsJsonArray("requireOrderDetails")) {
                JsonObject line = element.getAsJsonObject();
                JsonArray purs = line.has("purs") ? line.getAsJsonArray("purs") : new JsonArray();
                for (int i = purs.size() - 1; i >= 0; i--) {
                    if (HomeApi.intOf(purs.get(i).getAsJsonObject(), "orderid") == orderId) {
                        purs.remove(i);
                    }
                }
                for (int i = 0; i < sources.size(); i++) {
                    if (sources.get(i) == line) {
                        JsonObject pur = new JsonObject();
                        pur.addProperty("orderid", orderId);
                        pur.addProperty("msl", HomeApi.decimal(orderdetails.get(i).getAsJsonObject(), "msl"));
                        pur.add("orderdetailid", order(company, orderId).getAsJsonArray("orderdetails").get(i).getAsJsonObject().get("id"));
                        purs.add(pur);
                    }
                }
                line.add("purs", purs);
            }
            boolean open = false;
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                open |= remaining(company, line.getAsJsonObject()).signum() > 0;
            }
            if (!open && "waitexcute".equals(HomeApi.text(requirement, "state"))) {
                requirement.addProperty("state", "done");
            } else if (open && "done".equals(HomeApi.text(requirement, "state"))) {
                requirement.addProperty("state", "waitexcute");
            }
        }
    }

    /** What of a line is still to be ordered. */
    private static BigDecimal remaining(JsonObject company, JsonObject line) {
        return HomeApi.decimal(line, "msl").subtract(ordered(company, line)).max(BigDecimal.ZERO);
    }

    /** What the purchase orders that still exist took of a line. */
    private static BigDecimal ordered(JsonObject company, JsonObject line) {
        BigDecimal sum = BigDecimal.ZERO;
        if (line.has("purs")) {
            for (JsonElement pur : line.getAsJsonArray("purs")) {
                if (order(company, HomeApi.intOf(pur.getAsJsonObject(), "orderid")) != null) {
                    sum = sum.add(HomeApi.decimal(pur.getAsJsonObject(), "msl"));
                }
            }
        }
        return sum;
    }

    private static JsonObject order(JsonObject company, int id) {
        for (JsonObject order : OrderApi.orders(company)) {
            if (HomeApi.intOf(order, "id") == id && "cg".equals(HomeApi.text(order, "doctype"))) {
                return order;
            }
        }
        return null;
    }

    static int status(JsonObject company, JsonObject requirement) {
        switch (HomeApi.text(requirement, "state")) {
            case "reject":
                return -1;
            case "waitexcute":
            case "done":
                boolean any = false;
                boolean open = false;
                for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                    any |= ordered(company, line.getAsJsonObject()).signum() > 0;
                    open |= remaining(company, line.getAsJsonObject()).signum() > 0;
                }
                return open ? (any ? 4 : 2) : 5;
            default:
                return 1;
        }
    }

    private static JsonObject listRow(JsonObject company, JsonObject requirement) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "orderIndex", "mvdt", "reqDate", "isclose", "ckName", "depName", "dwid",
                "dwName", "creater", "createtime", "amount", "checkMan", "checkMsg", "checkTime", "compressUrls"}) {
            if (requirement.has(key)) {
                row.add(key, requirement.get(key).deepCopy());
            }
        }
        row.addProperty("status", status(company, requirement));
        row.addProperty("detailTotal", requirement.getAsJsonArray("requireOrderDetails").size());
        return row;
    }

    private static boolean matches(Call call, JsonObject requirement) {
        String words = call.param("complexFlied").trim().toLowerCase(Locale.ROOT);
        if (!words.isEmpty()) {
            boolean found = HomeApi.text(requirement, "mvdh").toLowerCase(Locale.ROOT).contains(words)
                    || HomeApi.text(requirement, "note").toLowerCase(Locale.ROOT).contains(words);
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                found |= HomeApi.text(line.getAsJsonObject(), "hpmc").toLowerCase(Locale.ROOT).contains(words);
            }
            if (!found) {
                return false;
            }
        }
        String day = HomeApi.text(requirement, "mvdt");
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        String start = call.param("startMvdtTime").trim();
        String end = call.param("endMvdtTime").trim();
        if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) {
            return false;
        }
        int depid = call.intParam("depid", -1);
        return (depid < 0 || HomeApi.intOf(requirement, "depid") == depid)
                && HomeApi.text(requirement, "dwName").contains(call.param("dwName").trim())
                && HomeApi.text(requirement, "creater").contains(call.param("creater").trim())
                && HomeApi.text(requirement, "note").contains(call.param("bz").trim());
    }

    static List<JsonObject> requirements(JsonObject company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : Store.table(company, "documents")) {
            if ("purrequire".equals(HomeApi.text(element.getAsJsonObject(), "doctype"))) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject byId(JsonObject company, int id) {
        for (JsonObject requirement : requirements(company)) {
            if (HomeApi.intOf(requirement, "id") == id) {
                return requirement;
            }
        }
        return null;
    }

    /** A JSON object or array sent as a field (or as its text); an array comes as {rows: [...]}. */
    private static JsonObject jsonOf(Call call, String key) {
        JsonElement element = call.json().get(key);
        if (element == null && !call.param(key).isEmpty()) {
            element = JsonParser.parseString(call.param(key));
        }
        if (element != null && element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        if (element == null || element.isJsonNull()) {
            return new JsonObject();
        }
        if (element.isJsonArray()) {
            JsonObject wrapped = new JsonObject();
            wrapped.add("rows", element);
            return wrapped;
        }
        return element.getAsJsonObject();
    }

    /** XQ + today + a three-digit sequence, one above the highest of the day. */
    private static String newNumber(JsonArray documents) {
        String prefix = "XQ" + LocalDate.now().toString().replace("-", "");
        int max = 0;
        for (JsonElement element : documents) {
            String number = HomeApi.text(element.getAsJsonObject(), "mvdh");
            if (number.startsWith(prefix)) {
                try {
                    max = Math.max(max, Integer.parseInt(number.substring(prefix.length())));
                } catch (NumberFormatException e) {
                    // a number typed by hand
                }
            }
        }
        return prefix + String.format(Locale.ROOT, "%03d", max + 1);
    }

    /**
     * PurchaseRequirementDetailsActivity.loadData {mid}: resData, the header the details page
     * shows (orderIndex, mvdt, reqDate, ckName, depName, dwName, purtype, note, creater,
     * createtime, zj, projectid, projectname, res*, status, isclose), docProcessInfos (creatMan,
     * message, createTime) and pics (attachments; none can be uploaded here).
     */
    static String info(Call call, Store store) {
        JsonObject requirement = byId(call.company, call.intParam("mid", -1));
        if (requirement == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject resData = new JsonObject();
        for (String key : requirement.keySet()) {
            if (!key.equals("requireOrderDetails") && !key.equals("log")) {
                resData.add(key, requirement.get(key).deepCopy());
            }
        }
        resData.addProperty("status", status(call.company, requirement));
        resData.add("zj", requirement.get("amount"));
        resData.add("docProcessInfos", requirement.getAsJsonArray("log").deepCopy());
        resData.add("pics", new JsonArray());
        return Envelope.ok(resData);
    }

    /**
     * PurchaseRequirementDetailsMovedFragment.loadData {mid, hpComplexSearch, pageindex,
     * pagesize}: resData {rows (id, hpid, hpmc, ..., msl, dj, zj, purmsl, remainmsl, notes),
     * total, data {requireMsl, remianRequireMsl, purMsl, zj}} - the sums over all lines.
     */
    static String lines(Call call, Store store) {
        JsonObject requirement = byId(call.company, call.intParam("mid", -1));
        if (requirement == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        String words = call.param("hpComplexSearch").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonElement element : requirement.getAsJsonArray("requireOrderDetails")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = line.deepCopy();
            row.remove("purs");
            row.addProperty("purmsl", ordered(call.company, line));
            row.addProperty("remainmsl", remaining(call.company, line));
            sums[0] = sums[0].add(HomeApi.decimal(line, "msl"));
            sums[1] = sums[1].add(remaining(call.company, line));
            sums[2] = sums[2].add(ordered(call.company, line));
            sums[3] = sums[3].add(HomeApi.decimal(line, "zj"));
            if ((HomeApi.text(line, "hpmc") + " " + HomeApi.text(line, "hpbm") + " " + HomeApi.text(line, "ggxh")).toLowerCase(Locale.ROOT).contains(words)) {
                found.add(row);
            }
        }
        int size = Math.max(1, call.intParam("pagesize", 20));
        int from = Math.max(0, call.intParam("pageindex", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("requireMsl", sums[0]);
        data.addProperty("remianRequireMsl", sums[1]);
        data.addProperty("purMsl", sums[2]);
        data.addProperty("zj", sums[3]);
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", found.size());
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /** The line's dialog {requireDetailId}: resData {rows [{orderIndex, status}]}, the purchase orders made from it. */
    static String relatedOrders(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (JsonObject requirement : requirements(call.company)) {
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                if (HomeApi.intOf(line.getAsJsonObject(), "id") != call.intParam("requireDetailId", -1) || !line.getAsJsonObject().has("purs")) {
                    continue;
                }
                for (JsonElement pur : line.getAsJsonObject().getAsJsonArray("purs")) {
                    JsonObject order = order(call.company, HomeApi.intOf(pur.getAsJsonObject(), "orderid"));
                    if (order != null) {
                        JsonObject row = new JsonObject();
                        row.add("id", order.get("id"));
                        row.add("orderIndex", order.get("mvdh"));
                        row.addProperty("status", OrderApi.status(call.company, order));
                        row.add("msl", pur.getAsJsonObject().get("msl"));
                        rows.add(row);
                    }
                }
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** The history's close (stop) and reopen (start) buttons {ids}: a closed requirement is out of review and ordering. */
    static String close(Call call, boolean stop) {
        for (JsonObject requirement : byIds(call)) {
            if (stop && status(call.company, requirement) == -1) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "被驳回的需求单不能关闭: " + HomeApi.text(requirement, "mvdh"));
            }
            requirement.addProperty("isclose", stop);
            log(requirement, call.user.get("UserName").getAsString(), stop ? "关闭需求单" : "重新打开需求单");
        }
        return Envelope.ok(new JsonObject(), stop ? "关闭成功" : "打开成功");
    }

    /** The details' revoke {ids}: an approved requirement nothing has been ordered from waits for review again. */
    static String revoke(Call call, Store store) {
        List<JsonObject> found = byIds(call);
        for (JsonObject requirement : found) {
            int status = status(call.company, requirement);
            if (status != 2 && status != 4 && status != 5 || HomeApi.bool(requirement, "isclose")) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "该单据未审核，不能撤销: " + HomeApi.text(requirement, "mvdh"));
            }
            if (status != 2) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "需求单已转采购订单，不能撤销审核: " + HomeApi.text(requirement, "mvdh"));
            }
        }
        for (JsonObject requirement : found) {
            requirement.addProperty("state", "waitcheck");
            requirement.addProperty("checkMan", "");
            requirement.addProperty("checkMsg", "");
            requirement.addProperty("checkTime", "");
            log(requirement, call.user.get("UserName").getAsString(), "撤销审核");
        }
        return Envelope.ok(new JsonObject(), "撤销成功");
    }

    /** The details' delete {ids}: a requirement purchase orders were made from stays. */
    static String delete(Call call, Store store) {
        List<JsonObject> found = byIds(call);
        for (JsonObject requirement : found) {
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                if (ordered(call.company, line.getAsJsonObject()).signum() > 0) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, "需求单已转采购订单，不能删除: " + HomeApi.text(requirement, "mvdh"));
                }
            }
        }
        JsonArray documents = Store.table(call.company, "documents");
        for (JsonObject requirement : found) {
            documents.remove(requirement);
        }
        return Envelope.ok(new JsonObject(), "删除成功");
    }

    /**
     * ModPurchaserequirementActivity.loadData {id}: resData {requireOrderMain (id, orderIndex,
     * mvdt, reqDate, ckId, ckName, depId, depName, dwId, dwName, purtype, note, projectid,
     * projectname, res*), requireOrderDetails (hpid, hpmc, ..., msl, dj, zj, bz), pics}. Only a
     * requirement waiting for review or rejected can be edited.
     */
    static String editInit(Call call, Store store) {
        JsonObject requirement = byId(call.company, call.intParam("id", -1));
        String refusal = editable(call.company, requirement);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        JsonObject main = new JsonObject();
        for (String key : requirement.keySet()) {
            if (!key.equals("requireOrderDetails") && !key.equals("log")) {
                main.add(key, requirement.get(key).deepCopy());
            }
        }
        main.add("ckId", requirement.get("ckid"));
        main.add("depId", requirement.get("depid"));
        if (requirement.has("dwid")) {
            main.add("dwId", requirement.get("dwid"));
        }
        JsonArray details = new JsonArray();
        for (JsonElement element : requirement.getAsJsonArray("requireOrderDetails")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.remove("purs");
            row.add("bz", row.get("notes"));
            details.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.add("requireOrderMain", main);
        resData.add("requireOrderDetails", details);
        resData.add("pics", new JsonArray());
        return Envelope.ok(resData);
    }

    /** ModPurchaserequirementMovemFragment.uploadData: requireOrderMain (with id) and requireOrderDetails as for a new one; it waits for review again. */
    static String edit(Call call, Store store) {
        JsonObject main = jsonOf(call, "requireOrderMain");
        JsonObject requirement = byId(call.company, HomeApi.intOf(main, "id"));
        String refusal = editable(call.company, requirement);
        JsonArray lines = new JsonArray();
        if (refusal == null) {
            refusal = readLines(call, lines);
        }
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        requirement.remove("dwid");
        readMain(main, requirement, lines);
        requirement.addProperty("state", "waitcheck");
        requirement.addProperty("checkMan", "");
        requirement.addProperty("checkMsg", "");
        requirement.addProperty("checkTime", "");
        log(requirement, call.user.get("UserName").getAsString(), "修改需求单");
        return Envelope.ok(new JsonObject(), "修改成功");
    }

    private static String editable(JsonObject company, JsonObject requirement) {
        if (requirement == null) {
            return NOT_FOUND;
        }
        int status = status(company, requirement);
        if (status != 1 && status != -1 || HomeApi.bool(requirement, "isclose")) {
            return "只有待审核或被驳回的需求单可以修改";
        }
        return null;
    }

    /**
     * ModOrderFromRequirementActivity.loadData {orderid}: resData {data}, the purchase order's
     * header (OrderCopyMovemItem), pics and orderDetails, its lines with the requirement lines
     * they came from (requireDetailid, requireno, requiremsl, remianmsl: what is left of the
     * requirement line with this order's quantity given back).
     */
    static String orderEditInit(Call call, Store store) {
        JsonObject order = order(call.company, call.intParam("orderid", -1));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : order.keySet()) {
            if (!key.equals("orderdetails") && !key.equals("log") && !key.equals("pics")) {
                data.add(key, order.get(key).deepCopy());
            }
        }
        data.add("orderIndex", order.get("mvdh"));
        data.add("pics", new JsonArray());
        JsonArray details = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            for (JsonObject requirement : requirements(call.company)) {
                for (JsonElement source : requirement.getAsJsonArray("requireOrderDetails")) {
                    JsonObject line = source.getAsJsonObject();
                    for (JsonElement pur : line.has("purs") ? line.getAsJsonArray("purs") : new JsonArray()) {
                        if (HomeApi.intOf(pur.getAsJsonObject(), "orderdetailid") == HomeApi.intOf(row, "id")) {
                            for (String key : new String[]{"hpmc", "hpbm", "ggxh", "sccs", "jldw"}) {
                                row.add(key, line.get(key));
                            }
                            row.add("requireDetailid", line.get("id"));
                            row.add("requiredetailid", line.get("id"));
                            row.add("requireno", requirement.get("mvdh"));
                            row.add("requireOrderNo", requirement.get("mvdh"));
                            row.add("reqDate", requirement.get("reqDate"));
                            row.add("requiremsl", line.get("msl"));
                            row.addProperty("remianmsl", remaining(call.company, line).add(HomeApi.decimal(pur.getAsJsonObject(), "msl")));
                            row.add("remainmsl", row.get("remianmsl"));
                        }
                    }
                }
            }
            details.add(row);
        }
        data.add("orderDetails", details);
        JsonObject resData = new JsonObject();
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /**
     * ModOrderMovemFragment.uploadDataFromRequirement: id, the order's header and
     * requireOrderChangeComfirmDetailRequests as for a new one (requireNo empty: the lines are
     * matched on requiredetailId). The order is edited through
     * OrderApi.edit; its lines take from their requirement lines at most what is left with the
     * order's own quantity given back.
     */
    static String orderEdit(Call call, Store store) {
        JsonObject order = order(call.company, call.intParam("id", -1));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
        }
        JsonObject body = call.json().deepCopy();
        JsonElement sent = body.get("requireOrderChangeComfirmDetailRequests");
        List<JsonObject> sources = new ArrayList<>();
        JsonArray orderdetails = new JsonArray();
        for (JsonElement element : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject row = element.getAsJsonObject();
            JsonObject source = null;
            BigDecimal mine = BigDecimal.ZERO;
            for (JsonObject requirement : requirements(call.company)) {
                for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                    // The edit posts requireNo empty (ModOrderMovemFragment.getMxJsonAryFromRequirement);
                    // requirement line ids are unique across requirements.
                    if ((HomeApi.text(row, "requireNo").isEmpty() || HomeApi.text(requirement, "mvdh").equals(HomeApi.text(row, "requireNo")))
                            && HomeApi.intOf(line.getAsJsonObject(), "id") == HomeApi.intOf(row, "requiredetailId")) {
                        source = line.getAsJsonObject();
                    }
                }
            }
            if (source != null && source.has("purs")) {
                for (JsonElement pur : source.getAsJsonArray("purs")) {
                    if (HomeApi.intOf(pur.getAsJsonObject(), "orderid") == HomeApi.intOf(order, "id")) {
                        mine = mine.add(HomeApi.decimal(pur.getAsJsonObject(), "msl"));
                    }
                }
            }
            BigDecimal left = source == null ? BigDecimal.ZERO : remaining(call.company, source).add(mine);
            if (source != null && HomeApi.decimal(row, "msl").compareTo(left) > 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(source, "hpmc") + "转单数量超过剩余需求数量" + left.toPlainString());
            }
            sources.add(source);
            orderdetails.add(row);
        }
        body.addProperty("bz", call.param("note"));
        body.add("orderdetails", orderdetails);
        call.body = body;
        String answer = OrderApi.edit(call, store);
        if (JsonParser.parseString(answer).getAsJsonObject().get("status").getAsBoolean()) {
            link(call.company, HomeApi.intOf(order, "id"), sources, orderdetails);
        }
        return answer;
    }

    /** How many requirements a purchase order's lines were made from (the order details' isFromPurRequire, isSingePurReuqire). */
    static int requirementsOf(JsonObject company, JsonObject order) {
        int count = 0;
        for (JsonObject requirement : requirements(company)) {
            boolean found = false;
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                for (JsonElement pur : line.getAsJsonObject().has("purs") ? line.getAsJsonObject().getAsJsonArray("purs") : new JsonArray()) {
                    found |= HomeApi.intOf(pur.getAsJsonObject(), "orderid") == HomeApi.intOf(order, "id");
                }
            }
            count += found ? 1 : 0;
        }
        return count;
    }

    private static List<JsonObject> byIds(Call call) {
        List<JsonObject> found = new ArrayList<>();
        JsonElement ids = call.json().get("ids");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject requirement = byId(call.company, id.getAsInt());
            if (requirement != null) {
                found.add(requirement);
            }
        }
        return found;
    }

    private static void log(JsonObject requirement, String user, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("creatMan", user);
        entry.addProperty("message", text);
        entry.addProperty("createTime", Store.now(Store.ISO));
        requirement.getAsJsonArray("log").add(entry);
    }

    /** The sent requireOrderDetails as lines with new ids; a refusal when they do not hold. */
    private static String readLines(Call call, JsonArray lines) {
        int nextId = 1;
        for (JsonObject requirement : requirements(call.company)) {
            nextId = Math.max(nextId, Store.nextId(requirement.getAsJsonArray("requireOrderDetails"), "id"));
        }
        JsonElement details = jsonOf(call, "requireOrderDetails").get("rows");
        if (details != null && details.isJsonArray()) {
            for (JsonElement element : details.getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                BigDecimal msl = HomeApi.decimal(sent, HomeApi.text(sent, "sl").isEmpty() ? "msl" : "sl");
                if (msl.signum() <= 0) {
                    return "需求数量必须大于0: " + HomeApi.text(sent, "hpmc");
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", nextId++);
                line.addProperty("hpid", HomeApi.intOf(sent, "hpid"));
                for (String key : new String[]{"hpmc", "hpbm", "ggxh", "sccs", "jldw"}) {
                    line.addProperty(key, HomeApi.text(sent, key));
                }
                line.addProperty("msl", msl);
                line.addProperty("dj", HomeApi.decimal(sent, "dj"));
                line.addProperty("zj", HomeApi.decimal(sent, "zj"));
                line.addProperty("notes", HomeApi.text(sent, HomeApi.text(sent, "notes").isEmpty() ? "bz" : "notes"));
                lines.add(line);
            }
        }
        if (lines.size() == 0) {
            return "请添加需求明细";
        }
        return null;
    }

    /** The header sent by the add and edit forms, with the lines' totals. */
    private static void readMain(JsonObject main, JsonObject requirement, JsonArray lines) {
        String date = HomeApi.text(main, "mvdt");
        requirement.addProperty("mvdt", (date.isEmpty() ? LocalDate.now().toString() : date.substring(0, Math.min(10, date.length()))) + " 00:00:00");
        requirement.addProperty("reqDate", HomeApi.text(main, "reqDate"));
        requirement.addProperty("ckid", HomeApi.intOf(main, "ckId"));
        requirement.addProperty("ckName", HomeApi.text(main, "ckName"));
        requirement.addProperty("depid", HomeApi.intOf(main, "depId"));
        requirement.addProperty("depName", HomeApi.text(main, "depName"));
        requirement.addProperty("purtype", HomeApi.text(main, "purtype"));
        if (!HomeApi.text(main, "dwName").isEmpty()) {
            requirement.addProperty("dwid", HomeApi.intOf(main, "dwid"));
        }
        requirement.addProperty("dwName", HomeApi.text(main, "dwName"));
        requirement.addProperty("projectid", HomeApi.intOf(main, "projectid"));
        requirement.addProperty("projectname", HomeApi.text(main, "projectname"));
        requirement.addProperty("note", HomeApi.text(main, "note"));
        for (String key : new String[]{"res1", "res2", "res3", "res4", "res5", "res6", "res7", "res8", "resd1", "resd2", "resf1", "resf2"}) {
            requirement.addProperty(key, HomeApi.text(main, key));
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal msl = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            amount = amount.add(HomeApi.decimal(line.getAsJsonObject(), "zj"));
            msl = msl.add(HomeApi.decimal(line.getAsJsonObject(), "msl"));
        }
        requirement.addProperty("amount", amount);
        requirement.addProperty("msl", msl);
        requirement.add("requireOrderDetails", lines);
    }
}
