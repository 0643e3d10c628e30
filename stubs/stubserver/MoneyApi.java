// Stand-in for the app's web service, written for this project: receipts and payments recorded
// against an order (api/Settle/addreceiveorPayRecs, getreceiveorpayinfo, del_payrecs_new), payment
// applications (addpaymentapply, updatepaymentapply, getpaymentapplyinfo, delpaymentapplyapp), an
// order's records and applications (query_receive_or_pay_app), the order's paid and unpaid amounts
// (api/Settle/beforeaddpaymentapply), the partner's advance balance and the accounts used before
// (api/Settle/query_customer_account_blance, api/Settle/querycompanyaccounthistory), and the
// company's payment types and channels (api/Conf/recorpay_channelandtypes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

/**
 * Records live in the company's "payrecs" table as the app sends them (orderId, orderIndex, dirc
 * 1 payment | 2 receipt, receiveOrPayDate, receiveOrPayType, receiveOrPayChannel,
 * receiveOrPayAmount, receiveOrPayAccount, receiveName, receiveAccount, receiveBank, notes,
 * docType), with an id, the company name of the order (dwname) and the user who recorded it.
 * An order's paid amount is the sum of its records; its total is the order's amount. Applications
 * live in "payapplies" as sent, with id, fksqdh, status 1 (waiting for review), sqr and sqdt.
 */
final class MoneyApi {

    /** The channel the app sends when an advance balance pays (AddPaidReceivablesRecordActivity). */
    private static final String ADVANCE_OFFSET = "预收款冲抵";

    private MoneyApi() {
    }

    static void register(StubServer server) {
        server.route("api/Settle/addreceiveorPayRecs", StubServer.Style.LOWER, MoneyApi::addRecords);
        server.route("api/Settle/beforeaddpaymentapply", StubServer.Style.LOWER, MoneyApi::orderAmounts);
        server.route("api/Settle/query_customer_account_blance", StubServer.Style.LOWER, MoneyApi::balance);
        server.route("api/Settle/querycompanyaccounthistory", StubServer.Style.LOWER, MoneyApi::accountHistory);
        server.route("api/Settle/getreceiveorpayinfo", StubServer.Style.LOWER, MoneyApi::record);
        server.route("api/Settle/del_payrecs_new", StubServer.Style.LOWER, MoneyApi::deleteRecords);
        server.route("api/Settle/addpaymentapply", StubServer.Style.LOWER, MoneyApi::addApplies);
        server.route("api/Settle/updatepaymentapply", StubServer.Style.LOWER, MoneyApi::updateApply);
        server.route("api/Settle/getpaymentapplyinfo", StubServer.Style.LOWER, MoneyApi::apply);
        server.route("api/Settle/delpaymentapplyapp", StubServer.Style.LOWER, MoneyApi::deleteApplies);
        server.route("api/Settle/query_receive_or_pay_app", StubServer.Style.LOWER, MoneyApi::orderList);
        server.route("api/Conf/recorpay_channelandtypes", StubServer.Style.LOWER, MoneyApi::channelsAndTypes);
    }

    /** addOrUpdateReceiveOrPayRecs: [record]; each needs an existing order and an amount above 0. */
    static String addRecords(Call call, Store store) {
        JsonElement sent = call.json().get("addOrUpdateReceiveOrPayRecs");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "没有收付款记录");
        }
        JsonArray added = new JsonArray();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            JsonObject order = order(call.company, HomeApi.text(record, "orderIndex"));
            if (order == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
            }
            if (HomeApi.decimal(record, "receiveOrPayAmount").signum() <= 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "金额必须大于0");
            }
            if (ADVANCE_OFFSET.equals(HomeApi.text(record, "receiveOrPayChannel")) && HomeApi.decimal(record, "receiveOrPayAmount")
                    .compareTo(balanceOf(call.company, HomeApi.intOf(order, "dwid"), HomeApi.text(order, "dwname"))) > 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "预收款余额不足");
            }
            added.add(record);
        }
        for (JsonElement record : added) {
            keep(call, order(call.company, HomeApi.text(record.getAsJsonObject(), "orderIndex")), record.getAsJsonObject());
        }
        return Envelope.ok(new JsonObject(), "保存成功");
    }

    /** Keeps a record of the order, numbered, with the order's partner and who made it. */
    static void keep(Call call, JsonObject order, JsonObject record) {
        JsonArray records = Store.table(call.company, "payrecs");
        record.addProperty("id", Store.nextId(records, "id"));
        record.addProperty("orderIndex", HomeApi.text(order, "mvdh"));
        record.addProperty("dwname", HomeApi.text(order, "dwname"));
        record.addProperty("creater", call.user.get("UserName").getAsString());
        record.addProperty("createtime", Store.now(Store.ISO));
        records.add(record);
    }

    /** orderIndex: resData {totalAmount, paidAmount, unpaidAmount} of that order. */
    static String orderAmounts(Call call, Store store) {
        JsonObject order = order(call.company, call.param("orderIndex"));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
        }
        BigDecimal total = HomeApi.decimal(order, "amount");
        BigDecimal paid = paid(call.company, order, true);
        JsonObject resData = new JsonObject();
        resData.addProperty("totalAmount", total);
        resData.addProperty("paidAmount", paid);
        resData.addProperty("unpaidAmount", total.subtract(paid));
        return Envelope.ok(resData);
    }

    /** The order's records, with or without its advance offsets. */
    private static BigDecimal paid(JsonObject company, JsonObject order, boolean offsets) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement element : Store.table(company, "payrecs")) {
            JsonObject record = element.getAsJsonObject();
            if (HomeApi.text(record, "orderIndex").equals(HomeApi.text(order, "mvdh"))
                    && (offsets || !ADVANCE_OFFSET.equals(HomeApi.text(record, "receiveOrPayChannel")))) {
                paid = paid.add(HomeApi.decimal(record, "receiveOrPayAmount"));
            }
        }
        return paid;
    }

    /** companyId: the partner's advance balance (resData, a number), see balanceOf. */
    static String balance(Call call, Store store) {
        JsonObject partner = PartnerApi.partner(call.company, call.intParam("companyId", -1));
        if (partner == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单位不存在");
        }
        return Envelope.ok(new JsonPrimitive(balanceOf(call.company, HomeApi.intOf(partner, "id"), HomeApi.text(partner, "dwName"))));
    }

    /**
     * What the partner paid beyond its orders' totals (advance offsets not counted as paid), plus
     * its records without an order, less what advance offsets paid.
     */
    static BigDecimal balanceOf(JsonObject company, int id, String name) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject order : OrderApi.orders(company)) {
            if (id > 0 && HomeApi.intOf(order, "dwid") == id || !name.isEmpty() && name.equals(HomeApi.text(order, "dwname"))) {
                balance = balance.add(paid(company, order, false).subtract(HomeApi.decimal(order, "amount")).max(BigDecimal.ZERO));
            }
        }
        for (JsonElement element : Store.table(company, "payrecs")) {
            JsonObject record = element.getAsJsonObject();
            if (name.isEmpty() || !name.equals(HomeApi.text(record, "dwname"))) {
                continue;
            }
            if (ADVANCE_OFFSET.equals(HomeApi.text(record, "receiveOrPayChannel"))) {
                balance = balance.subtract(HomeApi.decimal(record, "receiveOrPayAmount"));
            } else if (HomeApi.text(record, "orderIndex").isEmpty()) {
                balance = balance.add(HomeApi.decimal(record, "receiveOrPayAmount"));
            }
        }
        return balance;
    }

    /**
     * companyName, dirc (1 receipt, 2 payment): resData {myCompanyAccountDefault {channel,
     * account}, myCompanyAccountHistories [..], otherCompanyAccountDefault {name, account, bank},
     * otherCompanyAccountHistory [..]} from the latest records of that direction (null when none).
     */
    static String accountHistory(Call call, Store store) {
        int dirc = call.intParam("dirc", 1) == 1 ? 2 : 1;
        String partner = call.param("companyName");
        JsonArray mine = new JsonArray();
        JsonArray theirs = new JsonArray();
        for (JsonElement element : Store.table(call.company, "payrecs")) {
            JsonObject record = element.getAsJsonObject();
            if (HomeApi.intOf(record, "dirc") != dirc || HomeApi.text(record, "receiveOrPayAccount").isEmpty()
                    && HomeApi.text(record, "receiveAccount").isEmpty()) {
                continue;
            }
            JsonObject my = new JsonObject();
            my.addProperty("channel", HomeApi.text(record, "receiveOrPayChannel"));
            my.addProperty("account", HomeApi.text(record, "receiveOrPayAccount"));
            mine.add(my);
            if (!partner.isEmpty() && partner.equals(HomeApi.text(record, "dwname"))) {
                JsonObject other = new JsonObject();
                other.addProperty("name", HomeApi.text(record, "receiveName"));
                other.addProperty("account", HomeApi.text(record, "receiveAccount"));
                other.addProperty("bank", HomeApi.text(record, "receiveBank"));
                theirs.add(other);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("myCompanyAccountDefault", mine.size() == 0 ? JsonNull.INSTANCE : mine.get(mine.size() - 1));
        resData.add("myCompanyAccountHistories", mine.size() == 0 ? JsonNull.INSTANCE : mine);
        resData.add("otherCompanyAccountDefault", theirs.size() == 0 ? JsonNull.INSTANCE : theirs.get(theirs.size() - 1));
        resData.add("otherCompanyAccountHistory", theirs.size() == 0 ? JsonNull.INSTANCE : theirs);
        return Envelope.ok(resData);
    }

    /** id: the record with lrr, invoicePics and filePics [{id, imageURL, fileName}]. */
    static String record(Call call, Store store) {
        JsonObject record = byId(Store.table(call.company, "payrecs"), call.intParam("id", -1));
        if (record == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "收付款记录不存在");
        }
        JsonObject resData = record.deepCopy();
        resData.addProperty("lrr", HomeApi.text(record, "creater"));
        resData.add("invoicePics", pics(record, "invoiceUrls"));
        resData.add("filePics", pics(record, "fileUrls"));
        return Envelope.ok(resData);
    }

    /** ids: [record ids]. */
    static String deleteRecords(Call call, Store store) {
        return remove(Store.table(call.company, "payrecs"), call.json().get("ids"), "收付款记录不存在");
    }

    /**
     * addOrUpdatePaymentApplies: [{docId, docNo, identity 1 receipt | 2 payment, payType, payChannel,
     * payOrRecTime, receiveOrPayChannel, payAmount, payAccount, receiveName, receiveAccount,
     * receiveBank, remark, docType, invoiceUrls, fileUrls}]; each needs an existing order and an
     * amount above 0.
     */
    static String addApplies(Call call, Store store) {
        JsonElement sent = call.json().get("addOrUpdatePaymentApplies");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "没有申请单");
        }
        JsonArray applies = Store.table(call.company, "payapplies");
        JsonArray added = new JsonArray();
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject apply = element.getAsJsonObject().deepCopy();
            if (order(call.company, HomeApi.text(apply, "docNo")) == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
            }
            if (HomeApi.decimal(apply, "payAmount").signum() <= 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "金额必须大于0");
            }
            int id = Store.nextId(applies, "id") + added.size();
            apply.addProperty("id", id);
            apply.addProperty("fksqdh", (HomeApi.intOf(apply, "identity") == 1 ? "SKSQ" : "FKSQ") + String.format("%04d", id));
            apply.addProperty("status", 1);
            apply.addProperty("sqr", call.user.get("UserName").getAsString());
            apply.addProperty("sqdt", Store.now(Store.ISO));
            added.add(apply);
        }
        applies.addAll(added);
        return Envelope.ok(new JsonObject(), "提交成功");
    }

    /** id and the fields of addApplies; the kept pictures (remainInvoiceIds, remainFileIds) and new urls. */
    static String updateApply(Call call, Store store) {
        JsonObject apply = byId(Store.table(call.company, "payapplies"), call.intParam("id", -1));
        if (apply == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "申请单不存在");
        }
        if (HomeApi.intOf(apply, "status") != 1 && HomeApi.intOf(apply, "status") != 3) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "申请单已审核，不能修改");
        }
        if (HomeApi.decimal(call.json(), "payAmount").signum() <= 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "金额必须大于0");
        }
        for (String key : new String[]{"payType", "payChannel", "payOrRecTime", "receiveOrPayChannel", "payAmount",
                "payAccount", "receiveName", "receiveAccount", "receiveBank", "remark"}) {
            apply.addProperty(key, call.param(key));
        }
        for (String[] keys : new String[][]{{"invoiceUrls", "remainInvoiceIds"}, {"fileUrls", "remainFileIds"}}) {
            JsonArray kept = new JsonArray();
            JsonArray ids = call.json().has(keys[1]) ? call.json().getAsJsonArray(keys[1]) : new JsonArray();
            JsonArray old = pics(apply, keys[0]);
            for (int i = 0; i < old.size(); i++) {
                if (ids.contains(new JsonPrimitive(i + 1))) {
                    kept.add(HomeApi.text(old.get(i).getAsJsonObject(), "imageURL"));
                }
            }
            if (call.json().has(keys[0])) {
                kept.addAll(call.json().getAsJsonArray(keys[0]));
            }
            apply.add(keys[0], kept);
        }
        apply.addProperty("status", 1);
        return Envelope.ok(new JsonObject(), "修改成功");
    }

    /** fksqId: the application with invoicePics and filePics. */
    static String apply(Call call, Store store) {
        JsonObject apply = byId(Store.table(call.company, "payapplies"), call.intParam("fksqId", -1));
        if (apply == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "申请单不存在");
        }
        JsonObject resData = apply.deepCopy();
        resData.add("invoicePics", pics(apply, "invoiceUrls"));
        resData.add("filePics", pics(apply, "fileUrls"));
        return Envelope.ok(resData);
    }

    /** delIds: [application ids]. */
    static String deleteApplies(Call call, Store store) {
        return remove(Store.table(call.company, "payapplies"), call.json().get("delIds"), "申请单不存在");
    }

    /**
     * docNo: resData.rows of the order's records (status 5, id) and applications (their status,
     * applyId), as PayAndApplicationItem reads them; identity 1 receipt, 2 payment.
     */
    static String orderList(Call call, Store store) {
        String number = call.param("docNo");
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(call.company, "payrecs")) {
            JsonObject record = element.getAsJsonObject();
            if (!number.isEmpty() && number.equals(HomeApi.text(record, "orderIndex"))) {
                JsonObject row = new JsonObject();
                row.add("id", record.get("id"));
                row.addProperty("identity", HomeApi.intOf(record, "dirc") == 2 ? 1 : 2);
                row.addProperty("status", 5);
                row.addProperty("amount", HomeApi.decimal(record, "receiveOrPayAmount"));
                row.addProperty("type", HomeApi.text(record, "receiveOrPayType"));
                row.addProperty("channel", HomeApi.text(record, "receiveOrPayChannel"));
                row.addProperty("receivePayPerson", HomeApi.text(record, "creater"));
                row.addProperty("receivePayDate", HomeApi.text(record, "receiveOrPayDate"));
                rows.add(row);
            }
        }
        for (JsonElement element : Store.table(call.company, "payapplies")) {
            JsonObject apply = element.getAsJsonObject();
            if (!number.isEmpty() && number.equals(HomeApi.text(apply, "docNo"))) {
                JsonObject row = new JsonObject();
                row.add("applyId", apply.get("id"));
                row.addProperty("identity", HomeApi.intOf(apply, "identity"));
                row.add("status", apply.get("status"));
                row.addProperty("amount", HomeApi.decimal(apply, "payAmount"));
                row.addProperty("type", HomeApi.text(apply, "payType"));
                row.addProperty("channel", HomeApi.text(apply, "payChannel"));
                row.addProperty("applyPerson", HomeApi.text(apply, "sqr"));
                row.addProperty("applyTime", HomeApi.text(apply, "sqdt"));
                rows.add(row);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** The company's payment types and channels: resData {types, channels}, each [{name}] as text. */
    static String channelsAndTypes(Call call, Store store) {
        JsonObject conf = call.company.getAsJsonObject("conf");
        JsonObject resData = new JsonObject();
        for (String[] list : new String[][]{{"types", "货款", "定金", "其他"}, {"channels", "现金", "银行转账", "微信", "支付宝"}}) {
            String key = "recorpay" + list[0];
            if (!conf.has(key)) {
                JsonArray names = new JsonArray();
                for (int i = 1; i < list.length; i++) {
                    JsonObject name = new JsonObject();
                    name.addProperty("name", list[i]);
                    names.add(name);
                }
                conf.add(key, names);
            }
            resData.addProperty(list[0], conf.get(key).toString());
        }
        return Envelope.ok(resData);
    }

    /** The sent picture urls as [{id (1, 2, ..), imageURL, fileName}]. */
    private static JsonArray pics(JsonObject row, String key) {
        JsonArray pics = new JsonArray();
        if (row.has(key) && row.get(key).isJsonArray()) {
            for (JsonElement url : row.getAsJsonArray(key)) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", pics.size() + 1);
                pic.addProperty("imageURL", url.getAsString());
                pic.addProperty("fileName", url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1));
                pics.add(pic);
            }
        }
        return pics;
    }

    private static JsonObject byId(JsonArray rows, int id) {
        for (JsonElement element : rows) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String remove(JsonArray rows, JsonElement ids, String missing) {
        int removed = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = byId(rows, id.getAsInt());
                if (row != null && rows.remove(row)) {
                    removed++;
                }
            }
        }
        return removed == 0 ? Envelope.fail(StubServer.Style.LOWER, -1, missing) : Envelope.ok(new JsonObject(), "删除成功");
    }

    private static JsonObject order(JsonObject company, String number) {
        for (JsonObject order : OrderApi.orders(company)) {
            if (HomeApi.text(order, "mvdh").equals(number)) {
                return order;
            }
        }
        return null;
    }
}
