// Stand-in for the app's web service, written for this project: purchase requirements
// (api/requireorder/...) - adding one (AddPurchaseRequirementActivity), the purchase types it is
// filed under, and the requirement history with its status counters and review
// (HistoryPurchaseRequirementActivity), and turning approved ones into purchase orders
// (ToPurchaseActivity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Requirements live in the company's "documents" table as Store's shared rows (doctype
 * purrequire, state waitcheck|reject|waitexcute|done, ckid, creator, mvdh, mvdt) under the names
 * the history reads (HistoryPurchaseRequirementItem: orderIndex, reqDate, ckName, depName, dwid,
 * dwName, creater, createtime, amount, checkMan, checkMsg, checkTime), with their lines
 * ("requireOrderDetails": hpid, hpmc, hpbm, ggxh, jldw, msl, dj, zj, notes). The app's status
 * code is derived from the state: 1 waiting for review, -1 rejected, 2 waiting to be ordered
 * (4 once partly ordered: a line's purMsl is what purchase orders took of it), 5 wholly ordered;
 * a closed (cancelled) one is 6.
 */
final class RequirementApi {

    private static final String NOT_FOUND = "采购需求单不存在";

    private RequirementApi() {
    }

    static void register(StubServer server) {
        server.route("api/requireorder/addrequireorder_2_0", StubServer.Style.LOWER, RequirementApi::add);
        server.route("api/requireorder/apprequireorderquery", StubServer.Style.LOWER, RequirementApi::history);
        server.route("api/requireorder/checkrequireorder", StubServer.Style.LOWER, RequirementApi::check);
        server.route("api/requireorder/bindpurtype", StubServer.Style.LOWER, RequirementApi::purchaseTypes);
        server.route("api/requireorder/requireorderchangelyinit", StubServer.Style.LOWER, RequirementApi::toOrderInit);
        server.route("api/requireorder/requiredirectepur_2_0", StubServer.Style.LOWER, RequirementApi::toOrder);
    }

    /**
     * AddPurchaseRequirementActivity.uploadData: oprateType, requireOrderMain (mvdt, reqDate,
     * ckId, ckName, depId, depName, purtype, dwid, dwName, projectid, projectname, note, res1-8,
     * resd1-2, resf1-2) and requireOrderDetails (the draft's cached lines: hpid, msl, dj, zj, bz,
     * plus hpmc, hpbm, ggxh, sccs, jldw, sl, notes). The requirement waits for review.
     */
    static String add(Call call, Store store) {
        JsonObject company = call.company;
        JsonArray documents = Store.table(company, "documents");
        JsonObject main = jsonOf(call, "requireOrderMain");
        JsonArray lines = new JsonArray();
        JsonElement details = jsonOf(call, "requireOrderDetails").get("rows");
        if (details != null && details.isJsonArray()) {
            for (JsonElement element : details.getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                BigDecimal msl = HomeApi.decimal(sent, HomeApi.text(sent, "sl").isEmpty() ? "msl" : "sl");
                if (msl.signum() <= 0) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, "需求数量必须大于0: " + HomeApi.text(sent, "hpmc"));
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", lines.size() + 1);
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
            return Envelope.fail(StubServer.Style.LOWER, -1, "请添加需求明细");
        }
        String me = call.user.get("UserName").getAsString();
        JsonObject requirement = new JsonObject();
        requirement.addProperty("id", Store.nextId(documents, "id"));
        requirement.addProperty("doctype", "purrequire");
        String number = newNumber(documents);
        requirement.addProperty("mvdh", number);
        requirement.addProperty("orderIndex", number);
        String date = HomeApi.text(main, "mvdt");
        requirement.addProperty("mvdt", (date.isEmpty() ? LocalDate.now().toString() : date) + " 00:00:00");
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
        requirement.addProperty("state", "waitcheck");
        requirement.addProperty("isclose", false);
        requirement.addProperty("creator", me);
        requirement.addProperty("creater", me);
        requirement.addProperty("createtime", Store.now(Store.ISO));
        requirement.addProperty("checkMan", "");
        requirement.addProperty("checkMsg", "");
        requirement.addProperty("checkTime", "");
        requirement.add("compressUrls", new JsonArray());
        requirement.add("requireOrderDetails", lines);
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
            int status = status(requirement);
            checkTotal += status == 1 ? 1 : 0;
            refuseTotal += status == -1 ? 1 : 0;
            waitPurTotal += status == 2 ? 1 : 0;
            purchasingTotal += status == 4 ? 1 : 0;
            if ((wanted == -101 || wanted == status) && matches(call, requirement)) {
                matching.add(requirement);
            }
        }
        matching.sort((a, b) -> HomeApi.text(b, "createtime").compareTo(HomeApi.text(a, "createtime")));
        int size = Math.max(1, call.intParam("pagesize", 20));
        int from = Math.max(0, call.intParam("pageindex", 1) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(matching.size(), from + size); i++) {
            rows.add(listRow(matching.get(i)));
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
        if (status(requirement) != 1) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "该单据不是待审核状态");
        }
        boolean pass = Boolean.parseBoolean(call.param("isPass"));
        requirement.addProperty("state", pass ? "waitexcute" : "reject");
        requirement.addProperty("checkMan", call.user.get("UserName").getAsString());
        requirement.addProperty("checkMsg", call.param("checkMsg"));
        requirement.addProperty("checkTime", Store.now(Store.ISO));
        return Envelope.ok(new JsonObject(), pass ? "审核通过" : "已驳回");
    }

    /** AddPurchaseRequirementActivity's type picker: resData {rows [{name}]} from the company's "purtypes". */
    static String purchaseTypes(Call call, Store store) {
        JsonObject resData = new JsonObject();
        resData.add("rows", Store.table(call.company, "purtypes").deepCopy());
        return Envelope.ok(resData);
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
                int status = status(requirement);
                if (status != 2 && status != 4) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, "只有待转单的需求单可以转单: " + HomeApi.text(requirement, "mvdh"));
                }
                first = first == null ? requirement : first;
                for (JsonElement element : requirement.getAsJsonArray("requireOrderDetails")) {
                    JsonObject line = element.getAsJsonObject();
                    BigDecimal remain = remaining(line);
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
            if (HomeApi.decimal(row, "msl").compareTo(remaining(source)) > 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(source, "hpmc") + "转单数量超过剩余需求数量" + remaining(source).toPlainString());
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
        for (int i = 0; i < sources.size(); i++) {
            JsonObject source = sources.get(i);
            source.addProperty("purMsl", HomeApi.decimal(source, "purMsl").add(HomeApi.decimal(orderdetails.get(i).getAsJsonObject(), "msl")));
        }
        for (JsonObject requirement : requirements(call.company)) {
            boolean touched = false;
            boolean open = false;
            for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                touched |= sources.contains(line.getAsJsonObject());
                open |= remaining(line.getAsJsonObject()).signum() > 0;
            }
            if (touched && !open) {
                requirement.addProperty("state", "done");
            }
        }
        return answer;
    }

    /** What of a line is still to be ordered. */
    private static BigDecimal remaining(JsonObject line) {
        return HomeApi.decimal(line, "msl").subtract(HomeApi.decimal(line, "purMsl")).max(BigDecimal.ZERO);
    }

    static int status(JsonObject requirement) {
        if (HomeApi.bool(requirement, "isclose")) {
            return 6;
        }
        switch (HomeApi.text(requirement, "state")) {
            case "reject":
                return -1;
            case "waitexcute":
                for (JsonElement line : requirement.getAsJsonArray("requireOrderDetails")) {
                    if (HomeApi.decimal(line.getAsJsonObject(), "purMsl").signum() > 0) {
                        return 4;
                    }
                }
                return 2;
            case "done":
                return 5;
            default:
                return 1;
        }
    }

    private static JsonObject listRow(JsonObject requirement) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "orderIndex", "mvdt", "reqDate", "isclose", "ckName", "depName", "dwid",
                "dwName", "creater", "createtime", "amount", "checkMan", "checkMsg", "checkTime", "compressUrls"}) {
            if (requirement.has(key)) {
                row.add(key, requirement.get(key).deepCopy());
            }
        }
        row.addProperty("status", status(requirement));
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
}
