// Stand-in for the app's web service, written for this project: receipts and payments recorded
// against an order (api/Settle/addreceiveorPayRecs), the order's paid and unpaid amounts
// (api/Settle/beforeaddpaymentapply), the partner's advance balance and the accounts used before
// (api/Settle/query_customer_account_blance, api/Settle/querycompanyaccounthistory).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Records live in the company's "payrecs" table as the app sends them (orderId, orderIndex, dirc
 * 1 payment | 2 receipt, receiveOrPayDate, receiveOrPayType, receiveOrPayChannel,
 * receiveOrPayAmount, receiveOrPayAccount, receiveName, receiveAccount, receiveBank, notes,
 * docType), with an id, the company name of the order (dwname) and the user who recorded it.
 * An order's paid amount is the sum of its records; its total is the order's amount.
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
    }

    /** addOrUpdateReceiveOrPayRecs: [record]; each needs an existing order and an amount above 0. */
    static String addRecords(Call call, Store store) {
        JsonElement sent = call.json().get("addOrUpdateReceiveOrPayRecs");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "没有收付款记录");
        }
        JsonArray records = Store.table(call.company, "payrecs");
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
            record.addProperty("id", Store.nextId(records, "id") + added.size());
            record.addProperty("dwname", HomeApi.text(order, "dwname"));
            record.addProperty("creater", call.user.get("UserName").getAsString());
            record.addProperty("createtime", Store.now(Store.ISO));
            added.add(record);
        }
        records.addAll(added);
        return Envelope.ok(new JsonObject(), "保存成功");
    }

    /** orderIndex: resData {totalAmount, paidAmount, unpaidAmount} of that order. */
    static String orderAmounts(Call call, Store store) {
        JsonObject order = order(call.company, call.param("orderIndex"));
        if (order == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "订单不存在");
        }
        BigDecimal total = HomeApi.decimal(order, "amount");
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement element : Store.table(call.company, "payrecs")) {
            JsonObject record = element.getAsJsonObject();
            if (HomeApi.text(record, "orderIndex").equals(HomeApi.text(order, "mvdh"))) {
                paid = paid.add(HomeApi.decimal(record, "receiveOrPayAmount"));
            }
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("totalAmount", total);
        resData.addProperty("paidAmount", paid);
        resData.addProperty("unpaidAmount", total.subtract(paid));
        return Envelope.ok(resData);
    }

    /**
     * companyId: the partner's advance balance, what its records without an order brought in less
     * what advance offsets paid (resData, a number).
     */
    static String balance(Call call, Store store) {
        String name = "";
        for (JsonElement element : Store.table(call.company, "partners")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == call.intParam("companyId", -1)) {
                name = HomeApi.text(element.getAsJsonObject(), "dwName");
            }
        }
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement element : Store.table(call.company, "payrecs")) {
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
        return Envelope.ok(new com.google.gson.JsonPrimitive(balance));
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

    private static JsonObject order(JsonObject company, String number) {
        for (JsonObject order : OrderApi.orders(company)) {
            if (HomeApi.text(order, "mvdh").equals(number)) {
                return order;
            }
        }
        return null;
    }
}
