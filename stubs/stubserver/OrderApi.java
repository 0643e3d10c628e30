// Stand-in for the app's web service, written for this project: purchase, sales and requisition
// orders (api/Order/...) - adding, listing, details, review, revoke, delete, stop/restart, edit
// and copy (their resubmission is OverviewApi's api/App/resubmitdoc) - their execution into
// stock-in and stock-out documents (api/RKCk/addrk_1_0, addck_1_0), the order tags
// (api/Conf/querycommontags) and the shipments of stock-outs with their receipt (api/Shipment/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubserver.ItemApi.item;
import static stubserver.StockDocApi.contains;
import static stubserver.StockDocApi.newNumber;
import static stubserver.StockDocApi.plain;
import static stubserver.StockDocApi.replace;
import static stubserver.StockDocApi.warehouse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Orders live in the company's "documents" table as Store's shared rows (doctype cg|sale|ly,
 * state waitcheck|reject|waitexcute|done, ckid, creator) under the names the order lists read
 * (HistoryOrderNewItem: mvdh, dirc, sqdt, dwname, ...), with their lines ("orderdetails"), their
 * log ("log") and attachments ("pics"). A new order waits for review; an approved one waits for
 * execution. Executing goes through StockDocApi.add, so the stock-in or stock-out is an ordinary
 * stock document (with its review, confirmation and stock move) that also carries orderindex and
 * each line's orderdetailid; what an order line has executed (zxsl) and, for requisitions, what
 * came back (returnnum) is summed from those documents, so a revoked or deleted stock document
 * gives its quantity back to the order. The app's status codes are derived: 0 waiting for review,
 * 1 rejected, 2 waiting for execution, 3 partly executed, 5 executed, 7 (requisition: 9) executed
 * beyond the order; a requisition to be returned is 6 once partly and 7 once wholly returned.
 * Shipments ("shipments") belong to a stock-out (relatedDocNo) and show its lines.
 */
final class OrderApi {

    private static final String NOT_FOUND = "订单不存在";

    private OrderApi() {
    }

    static void register(StubServer server) {
        server.route("api/Order/orderadd_2_0", StubServer.Style.LOWER, OrderApi::add);
        server.route("api/Order/orderedit_1_0", StubServer.Style.LOWER, OrderApi::edit);
        server.route("api/Order/apporderinit", StubServer.Style.LOWER, OrderApi::init);
        server.route("api/Order/appqueryhistorydocinfo", StubServer.Style.LOWER, OrderApi::history);
        server.route("api/Order/apporderdocinfoquery", StubServer.Style.PASCAL, OrderApi::info);
        server.route("api/Order/apporderdetailquery", StubServer.Style.PASCAL, OrderApi::details);
        server.route("api/Order/orderverify", StubServer.Style.LOWER, OrderApi::verify);
        server.route("api/Order/revokeorder1_0", StubServer.Style.LOWER, OrderApi::revoke);
        server.route("api/Order/orderdel1_0", StubServer.Style.LOWER, OrderApi::delete);
        server.route("api/Order/startorstoporder", StubServer.Style.LOWER, OrderApi::startOrStop);
        server.route("api/Conf/querycommontags", StubServer.Style.LOWER, OrderApi::tags);
        server.route("api/Order/orderemainxcutebind", StubServer.Style.LOWER, OrderApi::executionHeader);
        server.route("api/Order/orderdetailexcutebind", StubServer.Style.LOWER, OrderApi::executionLines);
        server.route("api/RKCk/addrk_1_0", StubServer.Style.LOWER, (call, store) -> execute(call, 1));
        server.route("api/RKCk/addck_1_0", StubServer.Style.LOWER, (call, store) -> execute(call, 2));
        server.route("api/Shipment/add_shipment", StubServer.Style.LOWER, OrderApi::addShipment);
        server.route("api/Shipment/shipment_detail", StubServer.Style.LOWER, OrderApi::shipmentDetail);
        server.route("api/Shipment/del_shipments", StubServer.Style.LOWER, OrderApi::deleteShipments);
        server.route("api/Shipment/add_receipt", StubServer.Style.LOWER, OrderApi::addReceipt);
    }

    // ------------------------------------------------------------------ new and edited orders

    /**
     * AddOrderActivity / AddOrderLyActivity.uploadData: dirc (0 purchase, 1 sales, 2
     * requisition), orderIndex, sqdt, reqdate, ckid, ckname, depid, depname, dwid, dwname, sqr,
     * lxr, tel, bz, yfje, res1-8, resd1-4, resf1-2, projectid, projectName, isreturn, returntime,
     * expirewarntime and orderdetails (hpid, msl, dj, zj, taxrate, taxdj, taxzj, bz, res1-6,
     * resf1-2, projectid, projectName). The order waits for review.
     */
    static String add(Call call, Store store) {
        JsonObject company = call.company;
        JsonArray documents = Store.table(company, "documents");
        int dirc = call.intParam("dirc", 0);
        if (dirc < 0 || dirc > 2) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单类型不存在: " + dirc);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.nextId(documents, "id"));
        order.addProperty("doctype", doctype(dirc));
        order.addProperty("dirc", dirc);
        String refusal = readOrder(call, company, order);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String number = call.param("orderIndex").trim();
        if (number.isEmpty()) {
            number = newNumber(documents, dirc == 0 ? "CG" : dirc == 1 ? "XS" : "LY");
        } else if (byNumber(company, number) != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单号" + number + "已存在");
        }
        String me = call.user.get("UserName").getAsString();
        order.addProperty("mvdh", number);
        order.addProperty("state", "waitcheck");
        order.addProperty("creator", me);
        order.addProperty("creater", me);
        order.addProperty("createtime", Store.now(Store.ISO));
        order.addProperty("iscolse", false);
        order.addProperty("checkman", "");
        order.addProperty("checkmsg", "");
        order.addProperty("checktime", "");
        order.addProperty("tag", "");
        order.add("compresurls", new JsonArray());
        order.add("pics", StockDocApi.pictures(call, new JsonArray(), 1, me));
        order.add("log", new JsonArray());
        log(order, me, "创建订单");
        documents.add(order);
        // Receipts or payments filled in on the order's form are kept against the new order.
        JsonElement pays = call.json().get("addOrUpdateReceiveOrPayRecs");
        for (JsonElement pay : pays != null && pays.isJsonArray() ? pays.getAsJsonArray() : new JsonArray()) {
            MoneyApi.keep(call, order, pay.getAsJsonObject().deepCopy());
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("id", HomeApi.intOf(order, "id"));
        resData.addProperty("orderIndex", number);
        return Envelope.ok(resData, "保存成功");
    }

    /**
     * ModOrderMovemFragment / ModLyMovemFragment.uploadData: id and the fields of a new order. An
     * order that has not been executed takes the new header and lines and waits for review again.
     * resData {orderIndex}.
     */
    static String edit(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject order = byId(company, call.intParam("id", -1));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (HomeApi.bool(order, "iscolse")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单已关闭，不能修改");
        }
        if (executed(company, order)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单已有执行记录，不能修改");
        }
        String number = call.param("orderIndex").trim();
        if (!number.isEmpty() && !number.equals(HomeApi.text(order, "mvdh"))) {
            if (byNumber(company, number) != null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单号" + number + "已存在");
            }
        } else {
            number = HomeApi.text(order, "mvdh");
        }
        JsonObject changed = order.deepCopy();
        String refusal = readOrder(call, company, changed);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String me = call.user.get("UserName").getAsString();
        changed.addProperty("mvdh", number);
        changed.addProperty("state", "waitcheck");
        changed.addProperty("checkman", "");
        changed.addProperty("checkmsg", "");
        changed.addProperty("checktime", "");
        changed.add("pics", StockDocApi.pictures(call, order.getAsJsonArray("pics"), Store.nextId(order.getAsJsonArray("pics"), "id"), me));
        log(changed, me, "修改订单");
        replace(company, order, changed);
        JsonObject resData = new JsonObject();
        resData.addProperty("id", HomeApi.intOf(changed, "id"));
        resData.addProperty("orderIndex", number);
        return Envelope.ok(resData, "修改成功");
    }

    /** The header and lines of a new or edited order; a refusal message when they do not hold. */
    private static String readOrder(Call call, JsonObject company, JsonObject order) {
        JsonArray in = call.json().has("orderdetails") && call.json().get("orderdetails").isJsonArray()
                ? call.json().getAsJsonArray("orderdetails") : new JsonArray();
        if (in.size() == 0) {
            return "请先添加货品明细";
        }
        int ckid = call.intParam("ckid", -1);
        JsonObject ck = ckid > 0 ? warehouse(company, ckid) : null;
        if (ckid > 0 && ck == null) {
            return "仓库不存在或已停用";
        }
        JsonArray lines = new JsonArray();
        int lineId = nextLineId(company);
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : in) {
            JsonObject row = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(row, "hpid"));
            if (item == null) {
                return "货品不存在: " + HomeApi.text(row, "hpid");
            }
            BigDecimal msl = HomeApi.decimal(row, "msl");
            if (msl.signum() <= 0) {
                return HomeApi.text(item, "HPMC") + "数量必须大于0";
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", lineId++);
            line.addProperty("hpid", HomeApi.intOf(item, "id"));
            line.addProperty("msl", plain(msl));
            BigDecimal dj = HomeApi.decimal(row, "dj");
            BigDecimal zj = HomeApi.text(row, "zj").isEmpty() ? dj.multiply(msl) : HomeApi.decimal(row, "zj");
            line.addProperty("dj", plain(dj));
            line.addProperty("zj", plain(zj));
            for (String key : new String[]{"taxrate", "taxdj", "taxzj"}) {
                line.addProperty(key, plain(HomeApi.decimal(row, key)));
            }
            line.addProperty("bz", HomeApi.text(row, "bz"));
            for (int i = 1; i <= 6; i++) {
                line.addProperty("res" + i, HomeApi.text(row, "res" + i));
            }
            for (int i = 1; i <= 2; i++) {
                line.addProperty("resf" + i, HomeApi.text(row, "resf" + i));
            }
            int projectId = HomeApi.intOf(row, "projectid");
            line.addProperty("projectid", Math.max(projectId, 0));
            line.addProperty("projectName", projectId > 0 ? HomeApi.text(row, "projectName") : "");
            amount = amount.add(zj);
            taxAmount = taxAmount.add(HomeApi.decimal(line, "taxzj"));
            total = total.add(msl);
            lines.add(line);
        }
        order.addProperty("sqdt", isoDate(call.param("sqdt"), LocalDate.now().toString()));
        order.addProperty("mvdt", HomeApi.text(order, "sqdt").replace('T', ' '));
        order.addProperty("reqdate", isoDate(call.param("reqdate"), ""));
        order.addProperty("ckid", ck == null ? 0 : HomeApi.intOf(ck, "id"));
        order.addProperty("ckname", ck == null ? "" : HomeApi.text(ck, "ckName"));
        order.addProperty("depid", Math.max(call.intParam("depid", 0), 0));
        order.addProperty("depname", call.param("depname"));
        order.addProperty("dwid", Math.max(call.intParam("dwid", 0), 0));
        order.addProperty("dwname", call.param("dwname"));
        order.addProperty("sqr", call.param("sqr"));
        order.addProperty("lxr", call.param("lxr"));
        order.addProperty("tel", call.param("tel"));
        order.addProperty("bz", call.param("bz"));
        order.addProperty("yfje", HomeApi.decimal(jsonOf(call, "yfje"), "v").doubleValue());
        for (int i = 1; i <= 8; i++) {
            order.addProperty("res" + i, call.param("res" + i));
        }
        for (int i = 1; i <= 4; i++) {
            order.addProperty("resd" + i, call.param("resd" + i));
        }
        for (int i = 1; i <= 2; i++) {
            order.addProperty("resf" + i, call.param("resf" + i));
        }
        int projectId = call.intParam("projectid", -1);
        order.addProperty("projectid", Math.max(projectId, 0));
        order.addProperty("projectName", projectId > 0 ? call.param("projectName") : "");
        boolean isReturn = HomeApi.intOf(order, "dirc") == 2 && Boolean.parseBoolean(call.param("isreturn"));
        order.addProperty("isreturn", isReturn);
        order.addProperty("returntime", isReturn ? isoDate(call.param("returntime"), "") : "");
        order.addProperty("expirewarntime", isReturn ? isoDate(call.param("expirewarntime"), "") : "");
        order.add("orderdetails", lines);
        order.addProperty("itemcount", lines.size());
        order.addProperty("amount", amount.doubleValue());
        order.addProperty("taxhpzjz", taxAmount.doubleValue());
        order.addProperty("msl", plain(total));
        return null;
    }

    /** A parameter as {"v": value}, for reading it with HomeApi's number helpers. */
    private static JsonObject jsonOf(Call call, String key) {
        JsonObject holder = new JsonObject();
        holder.addProperty("v", call.param(key));
        return holder;
    }

    // ------------------------------------------------------------------ reading orders

    /**
     * HistoryOrderNewActivity / HistoryOrderLyActivity.loadData: dirc, usercreateorder (1: mine),
     * apporderstatus (0 review, 1 rejected, 2 to execute, 9 executing: approved and not finished,
     * those to execute too, as the backlog's to-execute tiles and the tab's "none executed" filter
     * take it; 6 to be returned, 11 finished, 10 closed; "" all), extendstatus [0 none executed, 1 partly, 2 wholly, 3 beyond,
     * 4-6 unpaid/partly/wholly paid], complexfiled, orderIndexAnHpbmComplex, orderindex, ckid,
     * dwname, depname, bz, sqr, lxr, tel, creater, sqstarttime, sqendtime, tagids, pageindex,
     * pagesize. resData {rows, total, checkTotal, noPassTotal, cancelTotal, excuteingTotal}; the
     * counters are those of the list before the status is chosen.
     */
    static String history(Call call, Store store) {
        JsonObject company = call.company;
        int dirc = call.intParam("dirc", 0);
        String me = call.user.get("UserName").getAsString();
        boolean mine = call.intParam("usercreateorder", 0) == 1;
        String wanted = call.param("apporderstatus").trim();
        List<JsonObject> found = new ArrayList<>();
        int checkTotal = 0;
        int noPassTotal = 0;
        int cancelTotal = 0;
        int executingTotal = 0;
        for (JsonObject order : orders(company)) {
            if (HomeApi.intOf(order, "dirc") != dirc || (mine && !HomeApi.text(order, "creator").equals(me))
                    || !matches(call, company, order)) {
                continue;
            }
            int status = status(company, order);
            String group = group(order, status);
            checkTotal += group.equals("0") ? 1 : 0;
            noPassTotal += group.equals("1") ? 1 : 0;
            cancelTotal += group.equals("10") ? 1 : 0;
            boolean executing = group.equals("9") || group.equals("2");
            executingTotal += executing ? 1 : 0;
            if (wanted.isEmpty() || wanted.equals(group) || (wanted.equals("9") && executing)
                    || (wanted.equals("6") && awaitsReturn(order, status))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Integer.compare(HomeApi.intOf(b, "id"), HomeApi.intOf(a, "id")));
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(listRow(company, found.get(i)));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.addProperty("checkTotal", checkTotal);
        resData.addProperty("noPassTotal", noPassTotal);
        resData.addProperty("cancelTotal", cancelTotal);
        resData.addProperty("excuteingTotal", executingTotal);
        return Envelope.ok(resData);
    }

    /** The status tab an order belongs to (apporderstatus). */
    private static String group(JsonObject order, int status) {
        if (HomeApi.bool(order, "iscolse")) {
            return status <= 2 ? "10" : "11";
        }
        switch (status) {
            case 0:
            case 1:
            case 2:
                return String.valueOf(status);
            case 3:
                return "9";
            default:
                return awaitsReturn(order, status) ? "6" : "11";
        }
    }

    private static boolean awaitsReturn(JsonObject order, int status) {
        return HomeApi.bool(order, "isreturn") && !HomeApi.bool(order, "iscolse")
                && (status == 3 || status == 5 || status == 6 || status == 9);
    }

    private static boolean matches(Call call, JsonObject company, JsonObject order) {
        String words = call.param("complexfiled").trim();
        if (!words.isEmpty() && !(contains(order, "mvdh", words) || contains(order, "dwname", words)
                || contains(order, "bz", words) || hasItem(company, order, words))) {
            return false;
        }
        String scanned = call.param("orderIndexAnHpbmComplex").trim();
        if (!scanned.isEmpty() && !HomeApi.text(order, "mvdh").equals(scanned) && !hasItem(company, order, scanned)) {
            return false;
        }
        String[][] fields = {{"orderindex", "mvdh"}, {"dwname", "dwname"}, {"depname", "depname"}, {"bz", "bz"},
                {"sqr", "sqr"}, {"lxr", "lxr"}, {"tel", "tel"}, {"creater", "creater"}};
        for (String[] field : fields) {
            String value = call.param(field[0]).trim();
            if (!value.isEmpty() && !contains(order, field[1], value)) {
                return false;
            }
        }
        for (int i = 1; i <= 8; i++) {
            String value = call.param("res" + i).trim();
            if (!value.isEmpty() && !contains(order, "res" + i, value)) {
                return false;
            }
        }
        int ckid = call.intParam("ckid", -1);
        if (ckid > 0 && HomeApi.intOf(order, "ckid") != ckid) {
            return false;
        }
        String day = HomeApi.text(order, "sqdt").length() >= 10 ? HomeApi.text(order, "sqdt").substring(0, 10) : "";
        String from = call.param("sqstarttime").trim();
        String to = call.param("sqendtime").trim();
        if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0)) {
            return false;
        }
        JsonElement tagIds = call.json().get("tagids");
        if (tagIds != null && tagIds.isJsonArray() && tagIds.getAsJsonArray().size() > 0) {
            List<String> tags = new ArrayList<>();
            for (JsonElement tag : Store.table(company, "commontags")) {
                for (JsonElement id : tagIds.getAsJsonArray()) {
                    if (HomeApi.intOf(tag.getAsJsonObject(), "id") == id.getAsInt()) {
                        tags.add(HomeApi.text(tag.getAsJsonObject(), "tag"));
                    }
                }
            }
            boolean tagged = false;
            for (String tag : HomeApi.text(order, "tag").split(" ")) {
                tagged |= tags.contains(tag);
            }
            if (!tagged) {
                return false;
            }
        }
        JsonElement extend = call.json().get("extendstatus");
        if (extend != null && extend.isJsonArray()) {
            int status = status(company, order);
            for (JsonElement wanted : extend.getAsJsonArray()) {
                if (!extended(order, status, wanted.getAsInt())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The execution and payment filters of the history list. */
    private static boolean extended(JsonObject order, int status, int wanted) {
        BigDecimal paid = HomeApi.decimal(order, "yfje");
        BigDecimal amount = HomeApi.decimal(order, "amount");
        switch (wanted) {
            case 0:
                return status == 2;
            case 1:
                return status == 3;
            case 2:
                return status == 5 || status == 6 || status == 7 && HomeApi.intOf(order, "dirc") == 2;
            case 3:
                return status == 9 || status == 7 && HomeApi.intOf(order, "dirc") != 2;
            case 4:
                return paid.signum() == 0;
            case 5:
                return paid.signum() > 0 && paid.compareTo(amount) < 0;
            case 6:
                return paid.signum() > 0 && paid.compareTo(amount) >= 0;
            default:
                return true;
        }
    }

    private static boolean hasItem(JsonObject company, JsonObject order, String words) {
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject item = item(company, HomeApi.intOf(element.getAsJsonObject(), "hpid"));
            if (item != null && (contains(item, "HPMC", words) || contains(item, "HPBM", words)
                    || contains(item, "GGXH", words) || HomeApi.text(item, "HPTM").equals(words))) {
                return true;
            }
        }
        return false;
    }

    /** A row of the order lists as HistoryOrderNewItem reads it. */
    private static JsonObject listRow(JsonObject company, JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "dirc", "mvdh", "iscolse", "isreturn", "returntime", "creater", "createtime",
                "sqdt", "reqdate", "depname", "dwname", "lxr", "tel", "ckname", "itemcount", "compresurls", "checkman",
                "checkmsg", "checktime", "tag", "amount", "taxhpzjz", "yfje"}) {
            row.add(key, order.get(key).deepCopy());
        }
        row.addProperty("status", status(company, order));
        return row;
    }

    /**
     * OrderDetailsNewActivity / OrderLyDetailsNewActivity.loadData {orderindex}: ResData
     * {orderinfo (HistoryOrderItem), orderlog, ordermovem {rows (HistoryDJItem)}, pics}.
     */
    static String info(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject order = byNumber(company, call.param("orderindex"));
        if (order == null) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, NOT_FOUND);
        }
        JsonObject info = new JsonObject();
        info.add("id", order.get("id"));
        info.add("dirc", order.get("dirc"));
        info.add("orderIndex", order.get("mvdh"));
        info.addProperty("status", status(company, order));
        info.add("iscolse", order.get("iscolse"));
        info.add("isreturn", order.get("isreturn"));
        info.add("returntime", order.get("returntime"));
        info.add("expirewarntime", order.get("expirewarntime"));
        info.add("creater", order.get("creater"));
        info.add("createTime", order.get("createtime"));
        info.add("sqdt", order.get("sqdt"));
        info.add("reqDate", order.get("reqdate"));
        info.add("sqr", order.get("sqr"));
        info.add("depName", order.get("depname"));
        info.add("dwid", order.get("dwid"));
        info.add("dwName", order.get("dwname"));
        info.add("lxr", order.get("lxr"));
        info.add("tel", order.get("tel"));
        info.add("ckmc", order.get("ckname"));
        info.add("projectid", order.get("projectid"));
        info.add("projectname", order.get("projectName"));
        info.add("zje", order.get("amount"));
        info.add("taxhpzjz", order.get("taxhpzjz"));
        info.add("yfje", order.get("yfje"));
        info.addProperty("syje", HomeApi.decimal(order, "amount").subtract(HomeApi.decimal(order, "yfje")).doubleValue());
        // An order has its settlement once the company settles its orders.
        info.addProperty("isHaveSettlement", company.getAsJsonObject("account").has("isStartPayReceive")
                && company.getAsJsonObject("account").get("isStartPayReceive").getAsBoolean());
        int requirements = RequirementApi.requirementsOf(company, order);
        info.addProperty("isFromPurRequire", requirements > 0);
        info.addProperty("isSingePurReuqire", requirements == 1);
        info.add("tag", order.get("tag"));
        info.add("bz", order.get("bz"));
        for (String key : new String[]{"res1", "res2", "res3", "res4", "res5", "res6", "res7", "res8",
                "resd1", "resd2", "resd3", "resd4", "resf1", "resf2"}) {
            info.add(key, order.get(key));
        }
        JsonArray moved = new JsonArray();
        for (JsonObject doc : stockDocsOf(company, order)) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> field : doc.entrySet()) {
                if (!field.getKey().equals("lines") && !field.getKey().equals("pics")) {
                    row.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            row.addProperty("hpm_id", HomeApi.intOf(doc, "id"));
            row.addProperty("status", StockDocApi.status(doc));
            row.addProperty("itemcount", doc.getAsJsonArray("lines").size());
            moved.add(row);
        }
        JsonObject orderMovem = new JsonObject();
        orderMovem.add("rows", moved);
        orderMovem.addProperty("total", moved.size());
        JsonObject resData = new JsonObject();
        resData.add("orderinfo", info);
        resData.add("orderlog", order.getAsJsonArray("log").deepCopy());
        resData.add("ordermovem", orderMovem);
        resData.add("pics", order.getAsJsonArray("pics").deepCopy());
        return Envelope.okPascal(resData);
    }

    /**
     * OrderDetailsMovedFragment / OrderLyDetailsMovedFragment.loadData {orderindex,
     * hpComplexSearch, pageindex, pagesize}: ResData {rows (HistoryOrderDetailsItem), total,
     * summsl, sumzxsl, sumlysml, sumrtmsl, sumzj, sumtaxzj} - the sums over all lines.
     */
    static String details(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject order = byNumber(company, call.param("orderindex"));
        if (order == null) {
            return Envelope.fail(StubServer.Style.PASCAL, -1, NOT_FOUND);
        }
        String words = call.param("hpComplexSearch").trim();
        List<JsonObject> found = new ArrayList<>();
        BigDecimal sumMsl = BigDecimal.ZERO;
        BigDecimal sumZx = BigDecimal.ZERO;
        BigDecimal sumReturned = BigDecimal.ZERO;
        BigDecimal sumZj = BigDecimal.ZERO;
        BigDecimal sumTaxZj = BigDecimal.ZERO;
        int ord = 1;
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
            BigDecimal zx = executedQuantity(company, order, line, false);
            BigDecimal returned = executedQuantity(company, order, line, true);
            sumMsl = sumMsl.add(HomeApi.decimal(line, "msl"));
            sumZx = sumZx.add(zx);
            sumReturned = sumReturned.add(returned);
            sumZj = sumZj.add(HomeApi.decimal(line, "zj"));
            sumTaxZj = sumTaxZj.add(HomeApi.decimal(line, "taxzj"));
            if (!words.isEmpty() && (item == null || !(contains(item, "HPMC", words) || contains(item, "HPBM", words)
                    || contains(item, "GGXH", words) || HomeApi.text(item, "HPTM").equals(words)))) {
                ord++;
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", line.get("id"));
            row.add("orderId", order.get("id"));
            row.add("hpid", line.get("hpid"));
            addItemFields(company, row, item, true);
            row.addProperty("sl", HomeApi.decimal(line, "msl").doubleValue());
            for (String key : new String[]{"dj", "zj", "taxdj", "taxzj", "taxrate"}) {
                row.addProperty(key, HomeApi.decimal(line, key).doubleValue());
            }
            row.addProperty("taxrateStr", plain(HomeApi.decimal(line, "taxrate")));
            row.addProperty("ord", ord++);
            row.addProperty("zxsl", zx.doubleValue());
            row.addProperty("returnnum", returned.doubleValue());
            row.addProperty("needreturnnum", HomeApi.bool(order, "isreturn") ? zx.subtract(returned).max(BigDecimal.ZERO).doubleValue() : 0);
            row.add("notes", line.get("bz"));
            row.add("ddirc", order.get("dirc"));
            for (int i = 1; i <= 6; i++) {
                row.add("res" + i, line.get("res" + i));
            }
            for (int i = 1; i <= 2; i++) {
                if (!HomeApi.text(line, "resf" + i).isEmpty()) {
                    row.addProperty("resf" + i, HomeApi.decimal(line, "resf" + i).doubleValue());
                }
            }
            row.add("projectid", line.get("projectid"));
            row.add("projectname", line.get("projectName"));
            found.add(row);
        }
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(found.get(i));
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", found.size());
        resData.addProperty("summsl", sumMsl.doubleValue());
        resData.addProperty("sumzxsl", sumZx.doubleValue());
        resData.addProperty("sumlysml", sumZx.doubleValue());
        resData.addProperty("sumrtmsl", sumReturned.doubleValue());
        resData.addProperty("sumzj", sumZj.doubleValue());
        resData.addProperty("sumtaxzj", sumTaxZj.doubleValue());
        return Envelope.okPascal(resData);
    }

    /**
     * ?orderid= (copy, edit): resData {rows (OrderCopyMovemItem with orderdetails as
     * OrderCopyMovedItem rows), pics {rows}}.
     */
    static String init(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject order = byId(company, call.intParam("orderid", -1));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject rows = header(company, order);
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("hpid", line.get("hpid"));
            addItemFields(company, row, item(company, HomeApi.intOf(line, "hpid")), false);
            for (String key : new String[]{"msl", "dj", "zj", "taxrate", "taxdj", "taxzj"}) {
                row.addProperty(key, HomeApi.decimal(line, key).doubleValue());
            }
            row.add("projectid", line.get("projectid"));
            row.add("projectName", line.get("projectName"));
            addNotes(row, line);
            lines.add(row);
        }
        rows.add("orderdetails", lines);
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.add("pics", StockDocApi.picRows(order.getAsJsonArray("pics")));
        return Envelope.ok(resData);
    }

    /** bz, res1-res6 and the resf1-resf2 that are set, of an order line. */
    private static void addNotes(JsonObject row, JsonObject line) {
        row.add("bz", line.get("bz"));
        for (int i = 1; i <= 6; i++) {
            row.add("res" + i, line.get("res" + i));
        }
        for (int i = 1; i <= 2; i++) {
            if (!HomeApi.text(line, "resf" + i).isEmpty()) {
                row.addProperty("resf" + i, HomeApi.decimal(line, "resf" + i).doubleValue());
            }
        }
    }

    /** The order header as OrderCopyMovemItem reads it, with the in/out type execution takes. */
    private static JsonObject header(JsonObject company, JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.add("dirc", order.get("dirc"));
        row.add("orderIndex", order.get("mvdh"));
        for (String key : new String[]{"sqdt", "reqdate", "depid", "depname", "ckid", "ckname", "dwid", "dwname", "sqr",
                "lxr", "tel", "projectid", "projectName", "yfje", "isreturn", "returntime", "expirewarntime", "bz",
                "res1", "res2", "res3", "res4", "res5", "res6", "res7", "res8", "resd1", "resd2", "resd3", "resd4",
                "resf1", "resf2"}) {
            row.add(key, order.get(key).deepCopy());
        }
        int dirc = HomeApi.intOf(order, "dirc");
        JsonObject ck = warehouse(company, HomeApi.intOf(order, "ckid"));
        row.addProperty("inact", ioType(company, 1, dirc == 0 ? "采购入库" : "其他入库", ck == null ? "" : HomeApi.text(ck, "inact")));
        row.addProperty("outact", ioType(company, 2, dirc == 1 ? "销售出库" : "领用出库", ck == null ? "" : HomeApi.text(ck, "outact")));
        return row;
    }

    /** The item's fields on an order line; detail rows name some of them in upper case. */
    private static void addItemFields(JsonObject company, JsonObject row, JsonObject item, boolean detailRow) {
        if (item == null) {
            return;
        }
        row.add("hpbm", item.get("HPBM"));
        row.add("hpmc", item.get("HPMC"));
        row.add("ggxh", item.get("GGXH"));
        row.add(detailRow ? "JLDW" : "jldw", item.get("JLDW"));
        row.add("txm", item.get("HPTM"));
        row.add("sccs", item.get("SCCS"));
        row.addProperty(detailRow ? "ImageURL" : "imageURL", HomeApi.text(item, "ImageURL"));
        row.addProperty(detailRow ? "CompressImageURL" : "compressImageURL", HomeApi.text(item, "CompressImageURL"));
        String prefix = detailRow ? "hpdres" : "hpres";
        row.addProperty(prefix + "1Name", "货品编码");
        row.add(prefix + "1", item.get("HPBM"));
        row.addProperty(prefix + "2Name", "规格型号");
        row.add(prefix + "2", item.get("GGXH"));
        row.addProperty(prefix + "3Name", "货品类别");
        row.add(prefix + "3", item.get("LBS"));
    }

    /** tagEnum (0 purchase, 1 sales, 2 requisition): the company's order tags [{id, tag}]. */
    static String tags(Call call, Store store) {
        int tagEnum = call.intParam("tagEnum", 0);
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(call.company, "commontags")) {
            JsonObject tag = element.getAsJsonObject();
            if (HomeApi.intOf(tag, "tagEnum") == tagEnum) {
                JsonObject row = new JsonObject();
                row.add("id", tag.get("id"));
                row.add("tag", tag.get("tag"));
                rows.add(row);
            }
        }
        return Envelope.ok(rows);
    }

    // ------------------------------------------------------------------ review and follow-up

    /** {verfystatus, verifymsg, orderid, isBudgetComfim}: an order waiting for review is approved or rejected. */
    static String verify(Call call, Store store) {
        JsonObject order = byId(call.company, call.intParam("orderid", -1));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (!HomeApi.text(order, "state").equals("waitcheck") || HomeApi.bool(order, "iscolse")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单不是待审核状态");
        }
        boolean pass = Boolean.parseBoolean(call.param("verfystatus"));
        String me = call.user.get("UserName").getAsString();
        String message = call.param("verifymsg").trim();
        order.addProperty("state", pass ? "waitexcute" : "reject");
        order.addProperty("checkman", me);
        order.addProperty("checkmsg", message);
        order.addProperty("checktime", Store.now(Store.ISO));
        log(order, me, (pass ? "审核通过" : "审核驳回") + (message.isEmpty() ? "" : ": " + message));
        return Envelope.ok(null, pass ? "审核通过" : "已驳回");
    }

    /** {orderids}: approved orders without executions go back to review. */
    static String revoke(Call call, Store store) {
        List<JsonObject> orders = byIds(call, "orderids");
        for (JsonObject order : orders) {
            String state = HomeApi.text(order, "state");
            if (HomeApi.bool(order, "iscolse") || state.equals("waitcheck") || state.equals("reject")) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(order, "mvdh") + "未审核，不能撤销");
            }
            if (executed(call.company, order)) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(order, "mvdh") + "已有执行记录，不能撤销");
            }
        }
        String me = call.user.get("UserName").getAsString();
        for (JsonObject order : orders) {
            order.addProperty("state", "waitcheck");
            order.addProperty("checkman", "");
            order.addProperty("checkmsg", "");
            order.addProperty("checktime", "");
            log(order, me, "撤销审核");
        }
        return Envelope.ok(null, "撤销成功");
    }

    /** {orderids}: orders without executions are deleted. */
    static String delete(Call call, Store store) {
        List<JsonObject> orders = byIds(call, "orderids");
        for (JsonObject order : orders) {
            if (executed(call.company, order)) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(order, "mvdh") + "已有执行记录，不能删除");
            }
        }
        Store.table(call.company, "documents").asList().removeAll(orders);
        return Envelope.ok(null, "删除成功");
    }

    /** {orderIds, oprateType (0 close, 1 reopen)}. */
    static String startOrStop(Call call, Store store) {
        boolean open = call.intParam("oprateType", 0) == 1;
        String me = call.user.get("UserName").getAsString();
        for (JsonObject order : byIds(call, "orderIds")) {
            order.addProperty("iscolse", !open);
            log(order, me, open ? "重新开启订单" : "关闭订单");
            updateState(call.company, order);
        }
        return Envelope.ok(null, open ? "已开启" : "已关闭");
    }

    // ------------------------------------------------------------------ execution

    /** {orderid, isreturn, isapp}: resData {movem} - the order header the execution form starts from. */
    static String executionHeader(Call call, Store store) {
        JsonObject order = byId(call.company, call.intParam("orderid", -1));
        String refusal = executable(call.company, order, Boolean.parseBoolean(call.param("isreturn")));
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        JsonObject resData = new JsonObject();
        resData.add("movem", header(call.company, order));
        return Envelope.ok(resData);
    }

    /**
     * {orderid, isreturn, isapp, ckid}: resData {moveds} - the order lines still to execute (or,
     * for a return, still out), msl being what is left, with the item's stock in warehouse ckid.
     */
    static String executionLines(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject order = byId(company, call.intParam("orderid", -1));
        boolean isReturn = Boolean.parseBoolean(call.param("isreturn"));
        String refusal = executable(company, order, isReturn);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        int ckid = call.intParam("ckid", HomeApi.intOf(order, "ckid"));
        JsonArray moveds = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject line = element.getAsJsonObject();
            BigDecimal zx = executedQuantity(company, order, line, false);
            BigDecimal left = isReturn ? zx.subtract(executedQuantity(company, order, line, true))
                    : HomeApi.decimal(line, "msl").subtract(zx);
            if (left.signum() <= 0) {
                continue;
            }
            JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
            JsonObject row = new JsonObject();
            row.add("id", line.get("id"));
            row.add("orderdetailid", line.get("id"));
            row.add("hpid", line.get("hpid"));
            addItemFields(company, row, item, false);
            row.addProperty("isStartBatch", item != null && HomeApi.bool(item, "isStartBatch"));
            row.addProperty("msl", left.doubleValue());
            for (String key : new String[]{"dj", "taxdj", "taxrate"}) {
                row.addProperty(key, HomeApi.decimal(line, key).doubleValue());
            }
            String stock = plain(HomeApi.stock(company, HomeApi.intOf(line, "hpid"), ckid));
            row.addProperty("kcsl", new BigDecimal(stock).doubleValue());
            row.addProperty("canusekc", stock);
            row.addProperty("hpsx", item == null ? "" : HomeApi.text(item, "HPSX"));
            row.addProperty("hpxx", item == null ? "" : HomeApi.text(item, "HPXX"));
            row.addProperty("ckckj", item == null ? "" : HomeApi.text(item, "CKCKJ"));
            row.addProperty("rkckj", item == null ? "" : HomeApi.text(item, "RKCKJ"));
            row.add("projectid", line.get("projectid"));
            row.add("projectname", line.get("projectName"));
            addNotes(row, line);
            moveds.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.add("moveds", moveds);
        return Envelope.ok(resData);
    }

    /** Why the order cannot be executed (or, with isReturn, returned into stock); null when it can. */
    private static String executable(JsonObject company, JsonObject order, boolean isReturn) {
        if (order == null) {
            return NOT_FOUND;
        }
        if (HomeApi.bool(order, "iscolse")) {
            return "订单已关闭";
        }
        String state = HomeApi.text(order, "state");
        if (state.equals("waitcheck") || state.equals("reject")) {
            return "订单未审核，不能执行";
        }
        if (isReturn && !HomeApi.bool(order, "isreturn")) {
            return "该订单无需归还";
        }
        return null;
    }

    /**
     * ZXOrderActivity.uploadAddRk / uploadAddCk: the fields of a stock document (acttype, ckid,
     * mvdt, crklist with orderdetailid, ...) plus orderIndex and the confirmations isorderadd,
     * isinsertdoccomfirm, isLimitDocComfirm, isconfirm. A purchase order is executed by stock-in, a
     * sales or requisition order by stock-out, a requisition to be returned comes back by
     * stock-in. Lines above what is left on the order are refused with errorCode -2 until the user
     * confirms (isorderadd). The document itself is made by StockDocApi.add; resData {hpm_id, mvdh}.
     */
    static String execute(Call call, int mType) {
        JsonObject company = call.company;
        JsonObject order = byNumber(company, call.param("orderIndex"));
        int dirc = order == null ? -1 : HomeApi.intOf(order, "dirc");
        boolean isReturn = dirc == 2 && mType == 1;
        String refusal = executable(company, order, isReturn);
        if (refusal == null && ((dirc == 0) != (mType == 1)) && !isReturn) {
            refusal = dirc == 0 ? "采购订单只能执行入库" : "该订单只能执行出库";
        }
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        JsonArray crklist = call.json().has("crklist") && call.json().get("crklist").isJsonArray()
                ? call.json().getAsJsonArray("crklist") : new JsonArray();
        StringBuilder beyond = new StringBuilder();
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject line = element.getAsJsonObject();
            BigDecimal wanted = BigDecimal.ZERO;
            for (JsonElement sent : crklist) {
                if (HomeApi.intOf(sent.getAsJsonObject(), "orderdetailid") == HomeApi.intOf(line, "id")) {
                    wanted = wanted.add(HomeApi.decimal(sent.getAsJsonObject(), "msl"));
                }
            }
            BigDecimal zx = executedQuantity(company, order, line, false);
            BigDecimal left = isReturn ? zx.subtract(executedQuantity(company, order, line, true)) : HomeApi.decimal(line, "msl").subtract(zx);
            if (wanted.compareTo(left.max(BigDecimal.ZERO)) > 0) {
                JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
                beyond.append(beyond.length() == 0 ? "" : "；").append(item == null ? "" : HomeApi.text(item, "HPMC"))
                        .append(" 本次").append(plain(wanted)).append("，剩余").append(plain(left.max(BigDecimal.ZERO)));
            }
        }
        if (beyond.length() > 0) {
            if (isReturn) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "归还数量超出领用未还数量：" + beyond);
            }
            if (!Boolean.parseBoolean(call.param("isorderadd"))) {
                return Envelope.fail(StubServer.Style.LOWER, -2, "执行数量超出订单剩余数量：" + beyond + "，是否继续？");
            }
        }
        String answer = StockDocApi.add(call, mType);
        JsonObject parsed = JsonParser.parseString(answer).getAsJsonObject();
        if (!HomeApi.bool(parsed, "status")) {
            return answer;
        }
        int docId = HomeApi.intOf(parsed.getAsJsonObject("resData"), "hpm_id");
        for (JsonObject doc : StockDocApi.stockDocs(company)) {
            if (HomeApi.intOf(doc, "id") == docId) {
                doc.add("orderindex", order.get("mvdh"));
                doc.add("orderid", order.get("id"));
                doc.addProperty("orderreturn", isReturn);
                if (mType == 2) {
                    doc.addProperty("shipmentStatus", 1);
                }
                JsonArray lines = doc.getAsJsonArray("lines");
                for (int i = 0; i < lines.size() && i < crklist.size(); i++) {
                    lines.get(i).getAsJsonObject().addProperty("orderdetailid",
                            Math.max(HomeApi.intOf(crklist.get(i).getAsJsonObject(), "orderdetailid"), 0));
                }
                log(order, call.user.get("UserName").getAsString(),
                        (isReturn ? "归还入库 " : mType == 1 ? "执行入库 " : "执行出库 ") + HomeApi.text(doc, "mvdh"));
            }
        }
        updateState(company, order);
        return answer;
    }

    /** The stock documents made from the order that are not rejected. */
    private static List<JsonObject> stockDocsOf(JsonObject company, JsonObject order) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject doc : StockDocApi.stockDocs(company)) {
            if (HomeApi.text(doc, "orderindex").equals(HomeApi.text(order, "mvdh"))
                    && HomeApi.intOf(doc, "orderid") == HomeApi.intOf(order, "id") && !HomeApi.text(doc, "state").equals("reject")) {
                docs.add(doc);
            }
        }
        return docs;
    }

    /** What the order line has executed (returned false) or, for a requisition, got back (true). */
    private static BigDecimal executedQuantity(JsonObject company, JsonObject order, JsonObject line, boolean returned) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject doc : stockDocsOf(company, order)) {
            if (HomeApi.bool(doc, "orderreturn") != returned) {
                continue;
            }
            for (JsonElement element : doc.getAsJsonArray("lines")) {
                if (HomeApi.intOf(element.getAsJsonObject(), "orderdetailid") == HomeApi.intOf(line, "id")) {
                    sum = sum.add(HomeApi.decimal(element.getAsJsonObject(), "msl"));
                }
            }
        }
        return sum;
    }

    private static boolean executed(JsonObject company, JsonObject order) {
        return !stockDocsOf(company, order).isEmpty();
    }

    /** The app's status code of an order, from its review state and what it has executed. */
    static int status(JsonObject company, JsonObject order) {
        String state = HomeApi.text(order, "state");
        if (state.equals("waitcheck")) {
            return 0;
        }
        if (state.equals("reject")) {
            return 1;
        }
        boolean any = false;
        boolean all = true;
        boolean over = false;
        boolean anyBack = false;
        boolean allBack = true;
        for (JsonElement element : order.getAsJsonArray("orderdetails")) {
            JsonObject line = element.getAsJsonObject();
            BigDecimal msl = HomeApi.decimal(line, "msl");
            BigDecimal zx = executedQuantity(company, order, line, false);
            BigDecimal back = executedQuantity(company, order, line, true);
            any |= zx.signum() > 0;
            all &= zx.compareTo(msl) >= 0;
            over |= zx.compareTo(msl) > 0;
            anyBack |= back.signum() > 0;
            allBack &= back.compareTo(zx) >= 0;
        }
        boolean requisition = HomeApi.intOf(order, "dirc") == 2;
        if (requisition && HomeApi.bool(order, "isreturn") && anyBack) {
            return allBack && all ? 7 : 6;
        }
        if (!any) {
            return 2;
        }
        if (!all) {
            return 3;
        }
        return over ? (requisition ? 9 : 7) : 5;
    }

    /** Keeps the shared state in step: an approved order is waiting for execution until it is done or closed. */
    private static void updateState(JsonObject company, JsonObject order) {
        String state = HomeApi.text(order, "state");
        if (state.equals("waitcheck") || state.equals("reject")) {
            return;
        }
        int status = status(company, order);
        boolean open = !HomeApi.bool(order, "iscolse") && (status == 2 || status == 3 || awaitsReturn(order, status));
        order.addProperty("state", open ? "waitexcute" : "done");
    }

    // ------------------------------------------------------------------ shipments

    /**
     * AddShipmentActivity.uploadData: relatedDocNo (the stock-out), relatedDocIdentity,
     * shipmentNo, customerName, projectName, projectID, shipmentDate, deliveryAddress,
     * isRecipientDesignated, deliveryRecipient, deliveryRecipientPhone, remark; with id an edit.
     * The stock-out shows the shipment (shipmentNo, ShipmentID, shipmentStatus 2 shipped).
     * resData: the shipment.
     */
    static String addShipment(Call call, Store store) {
        JsonObject company = call.company;
        JsonArray shipments = Store.table(company, "shipments");
        int id = call.intParam("id", -1);
        JsonObject shipment = id > 0 ? shipmentBy(company, "id", String.valueOf(id)) : null;
        if (id > 0 && shipment == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单不存在");
        }
        if (shipment != null && HomeApi.intOf(shipment, "shipmentStatus") == 3) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单已签收，不能修改");
        }
        String related = shipment != null ? HomeApi.text(shipment, "relatedDocNo") : call.param("relatedDocNo").trim();
        JsonObject doc = stockOut(company, related);
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "关联的出库单不存在: " + related);
        }
        if (shipment == null && HomeApi.intOf(doc, "ShipmentID") > 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, related + "已发货");
        }
        String number = call.param("shipmentNo").trim();
        if (number.isEmpty()) {
            number = shipment != null ? HomeApi.text(shipment, "shipmentNo") : newNumber(shipments, "FH", "shipmentNo");
        }
        JsonObject same = shipmentBy(company, "shipmentNo", number);
        if (same != null && same != shipment) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单号" + number + "已存在");
        }
        boolean designated = Boolean.parseBoolean(call.param("isRecipientDesignated"));
        if (designated && (call.param("deliveryRecipient").trim().isEmpty() || call.param("deliveryRecipientPhone").trim().isEmpty())) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请填写收件人及电话");
        }
        if (shipment == null) {
            shipment = new JsonObject();
            shipment.addProperty("id", Store.nextId(shipments, "id"));
            shipment.addProperty("relatedDocNo", related);
            shipment.addProperty("shipmentStatus", 2);
            shipment.addProperty("creator", call.user.get("UserName").getAsString());
            shipments.add(shipment);
        }
        shipment.addProperty("shipmentNo", number);
        shipment.addProperty("customerName", call.param("customerName"));
        int projectId = call.intParam("projectID", -1);
        shipment.addProperty("projectID", Math.max(projectId, 0));
        shipment.addProperty("projectName", projectId > 0 ? call.param("projectName") : "");
        String date = call.param("shipmentDate").trim();
        shipment.addProperty("shipmentDate", date.isEmpty() ? Store.now(Store.ISO) : date.replace(' ', 'T'));
        shipment.addProperty("deliveryAddress", call.param("deliveryAddress"));
        shipment.addProperty("recipientDesignated", designated);
        shipment.addProperty("deliveryRecipient", call.param("deliveryRecipient"));
        shipment.addProperty("deliveryRecipientPhone", call.param("deliveryRecipientPhone"));
        shipment.addProperty("remark", call.param("remark"));
        doc.addProperty("shipmentNo", number);
        doc.add("ShipmentID", shipment.get("id"));
        doc.add("shipmentStatus", shipment.get("shipmentStatus"));
        return Envelope.ok(shipmentRow(company, shipment, false), "保存成功");
    }

    /** {shipmentId | docNo with isDocNo, isNotEncrypt, isContainItems}: resData the shipment (ShipmentDetailsMovemItem). */
    static String shipmentDetail(Call call, Store store) {
        JsonObject shipment = Boolean.parseBoolean(call.param("isDocNo"))
                ? shipmentBy(call.company, "shipmentNo", call.param("docNo").trim())
                : shipmentBy(call.company, "id", String.valueOf(call.intParam("shipmentId", -1)));
        if (shipment == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单不存在");
        }
        return Envelope.ok(shipmentRow(call.company, shipment, Boolean.parseBoolean(call.param("isContainItems"))));
    }

    /** {ids}: shipments not yet signed for are deleted; their stock-outs are unshipped again. */
    static String deleteShipments(Call call, Store store) {
        List<JsonObject> found = new ArrayList<>();
        JsonElement ids = call.json().get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject shipment = shipmentBy(call.company, "id", id.getAsString());
                if (shipment == null) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, "运输单不存在");
                }
                if (HomeApi.intOf(shipment, "shipmentStatus") == 3) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(shipment, "shipmentNo") + "已签收，不能删除");
                }
                found.add(shipment);
            }
        }
        for (JsonObject shipment : found) {
            JsonObject doc = stockOut(call.company, HomeApi.text(shipment, "relatedDocNo"));
            if (doc != null) {
                doc.remove("shipmentNo");
                doc.remove("ShipmentID");
                doc.addProperty("shipmentStatus", 1);
            }
        }
        Store.table(call.company, "shipments").asList().removeAll(found);
        return Envelope.ok(null, "删除成功");
    }

    /** SignDialog {shipmentId, signer, signTime, signerPhone, isManual, signRemark}: the goods are signed for. */
    static String addReceipt(Call call, Store store) {
        JsonObject shipment = shipmentBy(call.company, "id", String.valueOf(call.intParam("shipmentId", -1)));
        if (shipment == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单不存在");
        }
        if (HomeApi.intOf(shipment, "shipmentStatus") == 3) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "运输单已签收");
        }
        String signer = call.param("signer").trim();
        if (signer.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请填写签收人");
        }
        shipment.addProperty("shipmentStatus", 3);
        shipment.addProperty("signer", signer);
        shipment.addProperty("signerPhone", call.param("signerPhone"));
        shipment.addProperty("signTime", call.param("signTime"));
        shipment.addProperty("signRemark", call.param("signRemark"));
        shipment.addProperty("isManual", Boolean.parseBoolean(call.param("isManual")));
        JsonObject doc = stockOut(call.company, HomeApi.text(shipment, "relatedDocNo"));
        if (doc != null) {
            doc.addProperty("shipmentStatus", 3);
        }
        return Envelope.ok(null, "签收成功");
    }

    private static JsonObject shipmentRow(JsonObject company, JsonObject shipment, boolean withItems) {
        JsonObject row = shipment.deepCopy();
        if (withItems) {
            JsonArray items = new JsonArray();
            JsonObject doc = stockOut(company, HomeApi.text(shipment, "relatedDocNo"));
            if (doc != null) {
                for (JsonElement element : doc.getAsJsonArray("lines")) {
                    JsonObject line = element.getAsJsonObject();
                    JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
                    JsonObject out = new JsonObject();
                    out.add("id", line.get("id"));
                    out.add("shipmentId", shipment.get("id"));
                    out.add("hpid", line.get("hpid"));
                    // The app keeps the shipped quantity as a whole number.
                    out.addProperty("msl", HomeApi.decimal(line, "msl").setScale(0, RoundingMode.HALF_UP).intValue());
                    if (item != null) {
                        out.add("hpbm", item.get("HPBM"));
                        out.add("hpmc", item.get("HPMC"));
                        out.add("ggxh", item.get("GGXH"));
                        out.add("jldw", item.get("JLDW"));
                        out.add("sccs", item.get("SCCS"));
                        out.addProperty("imageUrl", HomeApi.text(item, "ImageURL"));
                        out.addProperty("compressImageUrl", HomeApi.text(item, "CompressImageURL"));
                        out.addProperty("hpres1Name", "货品编码");
                        out.add("hpres1", item.get("HPBM"));
                        out.addProperty("hpres2Name", "规格型号");
                        out.add("hpres2", item.get("GGXH"));
                        out.addProperty("hpres3Name", "货品类别");
                        out.add("hpres3", item.get("LBS"));
                    }
                    items.add(out);
                }
            }
            row.add("shipmentItems", items);
        }
        return row;
    }

    private static JsonObject shipmentBy(JsonObject company, String key, String value) {
        for (JsonElement element : Store.table(company, "shipments")) {
            if (HomeApi.text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject stockOut(JsonObject company, String mvdh) {
        for (JsonObject doc : StockDocApi.stockDocs(company)) {
            if (HomeApi.intOf(doc, "mType") == 2 && HomeApi.text(doc, "mvdh").equals(mvdh)) {
                return doc;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ rows

    private static String doctype(int dirc) {
        return dirc == 0 ? "cg" : dirc == 1 ? "sale" : "ly";
    }

    static List<JsonObject> orders(JsonObject company) {
        return StockDocApi.docs(company, "cg", "sale", "ly");
    }

    private static JsonObject byNumber(JsonObject company, String mvdh) {
        return StockDocApi.byNumber(orders(company), mvdh);
    }

    private static JsonObject byId(JsonObject company, int id) {
        return StockDocApi.byId(orders(company), id);
    }

    /** The orders named by the array parameter; an unknown id leaves it out. */
    private static List<JsonObject> byIds(Call call, String key) {
        List<JsonObject> found = new ArrayList<>();
        JsonElement ids = call.json().get(key);
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject order = byId(call.company, id.getAsInt());
                if (order != null) {
                    found.add(order);
                }
            }
        }
        return found;
    }

    private static int nextLineId(JsonObject company) {
        int max = 0;
        for (JsonObject order : orders(company)) {
            max = Math.max(max, Store.nextId(order.getAsJsonArray("orderdetails"), "id") - 1);
        }
        return max + 1;
    }

    private static void log(JsonObject order, String user, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("createUser", user);
        entry.addProperty("logDesc", text);
        entry.addProperty("logTime", Store.now(Store.ISO));
        order.getAsJsonArray("log").add(entry);
    }

    /** "yyyy-MM-dd[...]" as "yyyy-MM-ddT00:00:00" (the time kept when one is given). */
    private static String isoDate(String value, String fallback) {
        String text = value.trim().isEmpty() ? fallback : value.trim();
        if (text.isEmpty()) {
            return "";
        }
        return text.length() > 10 ? text.replace(' ', 'T') : text + "T00:00:00";
    }

    /** The preferred in/out type when the company has it, else the warehouse's, else the first. */
    private static String ioType(JsonObject company, int dirc, String preferred, String warehouseDefault) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : company.getAsJsonObject("conf").getAsJsonArray("iotype")) {
            JsonObject type = element.getAsJsonObject();
            if (HomeApi.intOf(type, "dirc") == dirc && !(type.has("isshow") && !HomeApi.bool(type, "isshow"))) {
                names.add(HomeApi.text(type, "name"));
            }
        }
        if (names.contains(preferred)) {
            return preferred;
        }
        if (names.contains(warehouseDefault)) {
            return warehouseDefault;
        }
        return names.isEmpty() ? "" : names.get(0);
    }
}
