// Stand-in for the app's web service, written for this project: loss reports (api/Loss),
// scrap documents, scrap warehouses and their stock (api/Scrap) and returns from a scrap
// warehouse to a normal one (api/ScrapReturn), kept in the company's tables "lossreports",
// "scraps", "scrapreturns" (rows as the lists read them, plus their "lines"), "scrapck" and
// "scrapstock" {hpid, ckid, msl}; the forms' "personal" source: who holds what from requisitions
// (api/Scrap/getlyman, getlyhpinfo), and the user names the lists filter by (api/User/getUserAndPublicInfo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ScrapApi {

    /** Document states as the lists' filters send them. */
    static final int WAIT_CHECK = 1;
    static final int REJECTED = 3;
    static final int WAIT_EXECUTE = 4;
    static final int DONE_SCRAP = 5;
    static final int CANCELLED = 10;

    private ScrapApi() {
    }

    static void register(StubServer server) {
        server.route("api/Loss/getloss", StubServer.Style.LOWER, (c, s) -> list(c, "lossreports"));
        server.route("api/Loss/getlossreason", StubServer.Style.LOWER, (c, s) -> reasons(c, "lossreports", "reason"));
        server.route("api/Loss/addorupdateloss_1", StubServer.Style.LOWER, (c, s) -> add(c, "lossreports", "lossAddOrUpdate", "BS"));
        server.route("api/Loss/addorupdateloss", StubServer.Style.LOWER, (c, s) -> add(c, "lossreports", "lossAddOrUpdate", "BS"));
        server.route("api/Loss/getlossmain", StubServer.Style.LOWER, (c, s) -> main(c, "lossreports"));
        server.route("api/Loss/getlossdetail", StubServer.Style.LOWER, (c, s) -> detail(c, "lossreports"));
        server.route("api/Loss/verifyloss", StubServer.Style.LOWER, (c, s) -> verify(c, "lossreports", WAIT_EXECUTE));
        server.route("api/Loss/cancelloss", StubServer.Style.LOWER, (c, s) -> cancel(c, "lossreports"));
        server.route("api/Loss/delloss", StubServer.Style.LOWER, (c, s) -> delete(c, "lossreports"));
        server.route("api/Scrap/getscrap", StubServer.Style.LOWER, (c, s) -> list(c, "scraps"));
        server.route("api/Scrap/getscrapreason", StubServer.Style.LOWER, (c, s) -> reasons(c, "scraps", "reason"));
        server.route("api/Scrap/addorupdatescrap_1", StubServer.Style.LOWER, (c, s) -> add(c, "scraps", "scrapAddOrUpdate", "BF"));
        server.route("api/Scrap/addorupdatescrap", StubServer.Style.LOWER, (c, s) -> add(c, "scraps", "scrapAddOrUpdate", "BF"));
        server.route("api/Scrap/getscrapmain", StubServer.Style.LOWER, (c, s) -> main(c, "scraps"));
        server.route("api/Scrap/getscrapdetail", StubServer.Style.LOWER, (c, s) -> detail(c, "scraps"));
        server.route("api/Scrap/verifyscrap", StubServer.Style.LOWER, (c, s) -> verify(c, "scraps", WAIT_EXECUTE));
        server.route("api/Scrap/executescrap", StubServer.Style.LOWER, (c, s) -> execute(c, "scraps"));
        server.route("api/Scrap/cancelscrap", StubServer.Style.LOWER, (c, s) -> cancel(c, "scraps"));
        server.route("api/Scrap/delscrap", StubServer.Style.LOWER, (c, s) -> delete(c, "scraps"));
        server.route("api/Scrap/getscrapwarehouse", StubServer.Style.LOWER, ScrapApi::warehouses);
        server.route("api/Scrap/addorupdatescrapwarehouse", StubServer.Style.LOWER, ScrapApi::saveWarehouse);
        server.route("api/Scrap/delscrapwarehouse", StubServer.Style.LOWER, ScrapApi::deleteWarehouse);
        server.route("api/Scrap/getscrapwarehousehp", StubServer.Style.LOWER, ScrapApi::scrapStock);
        server.route("api/Scrap/getlyman", StubServer.Style.LOWER, ScrapApi::holders);
        server.route("api/Scrap/getlyhpinfo", StubServer.Style.LOWER, ScrapApi::held);
        server.route("api/User/getUserAndPublicInfo", StubServer.Style.LOWER, ScrapApi::userNames);
        server.route("api/ScrapReturn/getscrapreturn", StubServer.Style.LOWER, (c, s) -> list(c, "scrapreturns"));
        server.route("api/ScrapReturn/getscrapReturnreason", StubServer.Style.LOWER, (c, s) -> reasons(c, "scrapreturns", "returnReason"));
        server.route("api/ScrapReturn/addscrapreturn", StubServer.Style.LOWER, (c, s) -> add(c, "scrapreturns", "scrapReturnAddOrUpdate", "FC"));
        server.route("api/ScrapReturn/querycrapreturnmain", StubServer.Style.LOWER, (c, s) -> main(c, "scrapreturns"));
        server.route("api/ScrapReturn/queryscrapReturndetail", StubServer.Style.LOWER, (c, s) -> detail(c, "scrapreturns"));
        server.route("api/ScrapReturn/verifyscrapreturn", StubServer.Style.LOWER, (c, s) -> verify(c, "scrapreturns", WAIT_EXECUTE));
        server.route("api/ScrapReturn/executescrapreturn", StubServer.Style.LOWER, (c, s) -> execute(c, "scrapreturns"));
    }

    /** One page of a table, newest first, filtered by status, number/creator and department; counts in resData.data. */
    static String list(Call call, String table) {
        String status = call.param("status");
        String search = call.param("orderIndexOrLrr");
        String orderIndex = call.param("orderIndex");
        String department = call.param("departmentId");
        int page = Math.max(1, call.intParam("pageindex", 1));
        int size = Math.max(1, call.intParam("pagesize", 20));
        JsonArray all = Store.table(call.company, table);
        JsonArray matched = new JsonArray();
        int[] counts = new int[11];
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            int state = row.get("status").getAsInt();
            counts[state]++;
            if ((status.isEmpty() || Integer.parseInt(status) == state)
                    && (orderIndex.isEmpty() || text(row, "orderIndex").contains(orderIndex))
                    && (department.isEmpty() || text(row, "departmentId").equals(department))
                    && (search.isEmpty() || text(row, "orderIndex").contains(search) || text(row, "lrr").contains(search))) {
                matched.add(listRow(row));
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matched.size(), page * size); i++) {
            rows.add(matched.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitChecktotal", counts[WAIT_CHECK]);
        data.addProperty("noPassTotal", counts[REJECTED]);
        data.addProperty("waitExecuteTotal", table.equals("lossreports") ? 0 : counts[WAIT_EXECUTE]);
        data.addProperty("cancelTotal", counts[CANCELLED]);
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", matched.size());
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /** A row without its lines. */
    private static JsonObject listRow(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("lines");
        return copy;
    }

    /** The reasons used before in the table, each once. */
    static String reasons(Call call, String table, String key) {
        JsonArray rows = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement element : Store.table(call.company, table)) {
            String reason = text(element.getAsJsonObject(), key);
            if (!reason.isEmpty() && seen.add(reason)) {
                JsonObject row = new JsonObject();
                row.addProperty("reason", reason);
                rows.add(row);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /** Adds a document (or replaces the one with the posted id, lossId or scrapId) from {prefix}Main and {prefix}DetailList. */
    static synchronized String add(Call call, String table, String prefix, String numberPrefix) {
        JsonObject main = object(call.json().get(prefix + "Main"));
        JsonElement linesElement = call.json().get(prefix + "DetailList");
        if (linesElement != null && linesElement.isJsonPrimitive()) {
            linesElement = JsonParser.parseString(linesElement.getAsString());
        }
        JsonArray lines = linesElement != null && linesElement.isJsonArray() ? linesElement.getAsJsonArray() : new JsonArray();
        JsonArray rows = Store.table(call.company, table);
        String me = text(call.user, "UserName");
        JsonObject row = main.deepCopy();
        // The edit forms post the document's id as lossId (ModLossreportMovemFragment) or scrapId
        // (ModScrapMovemFragment), without the warehouse and department names the add forms send.
        for (String key : new String[]{"lossId", "scrapId"}) {
            if (row.has(key)) {
                row.add("id", row.remove(key));
            }
        }
        int id = row.has("id") && !text(row, "id").isEmpty() ? row.get("id").getAsInt() : -1;
        JsonObject old = id > 0 ? find(rows, id) : null;
        if (old != null) {
            rows.remove(old);
        } else {
            id = Store.nextId(rows, "id");
        }
        row.addProperty("id", id);
        if (old != null) {
            if (!row.has("orginCkName")) {
                row.addProperty("orginCkName", nameOf(call.company, row, "orginId", "ck", "ckName"));
            }
            if (!row.has("scrapCkName") && row.has("ckId")) {
                row.addProperty("scrapCkName", nameOf(call.company, row, "ckId", "scrapck", "ckmc"));
            }
            if (!row.has("depName")) {
                row.addProperty("depName", nameOf(call.company, row, "departmentId", "departments", "name"));
            }
        }
        if (text(row, "orderIndex").isEmpty()) {
            row.addProperty("orderIndex", numberPrefix + Store.now(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"))
                    + String.format(Locale.ROOT, "%03d", id));
        }
        String mvdt = text(row, "mvdt");
        row.addProperty("mvdt", mvdt.length() == 10 ? mvdt + "T00:00:00" : mvdt);
        row.addProperty("status", WAIT_CHECK);
        row.addProperty("lrr", old != null ? text(old, "lrr") : me);
        row.addProperty("lrTime", old != null ? text(old, "lrTime") : Store.now(Store.ISO));
        // No department comes as ""; the lists read the id as a number.
        row.addProperty("departmentId", text(row, "departmentId").isEmpty() ? 0 : row.get("departmentId").getAsInt());
        row.addProperty("department", text(row, "depName"));
        row.addProperty("ckName", text(row, "scrapCkName"));
        int orgin = row.has("orgin") ? row.get("orgin").getAsInt() : -1;
        row.addProperty("orginName", orgin == 2 ? text(row, "orginCkName") : orgin == 1 ? text(row, "lyMan") : "");
        row.addProperty("returnCkName", nameOf(call.company, row, "returnCkId", "ck", "ckName"));
        if (row.has("scrapCkId")) {
            row.addProperty("scrapCkName", nameOf(call.company, row, "scrapCkId", "scrapck", "ckmc"));
        }
        row.addProperty("detailTotal", lines.size());
        StringBuilder summary = new StringBuilder();
        for (JsonElement line : lines) {
            summary.append(summary.length() > 0 ? "," : "").append(text(line.getAsJsonObject(), "hpmc"));
        }
        row.addProperty("productSummary", summary.toString());
        row.add("imageURLs", new JsonArray());
        row.add("compressImageURLs", new JsonArray());
        // Attachments, as the details read them (photos are not stored here).
        row.add("pics", new JsonArray());
        row.add("lines", lines);
        rows.add(row);
        return Envelope.ok(null, "保存成功");
    }

    /** The document named by orderIndex (or id). */
    static String main(Call call, String table) {
        JsonObject row = byCall(call, table);
        if (row == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不存在");
        }
        return Envelope.ok(listRow(row));
    }

    /** A document's lines, with their count and total quantity. */
    static String detail(Call call, String table) {
        JsonObject row = byCall(call, table);
        JsonArray lines = row == null ? new JsonArray() : row.getAsJsonArray("lines");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            total = total.add(decimal(line.getAsJsonObject(), "sl"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalMsl", total);
        JsonObject resData = new JsonObject();
        resData.add("rows", lines);
        resData.addProperty("total", lines.size());
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /**
     * ischeck true passes a waiting document (4: a loss report is done and its lines are written
     * off, a scrap or return waits to be executed), false rejects it.
     */
    static synchronized String verify(Call call, String table, int passed) {
        JsonObject row = find(Store.table(call.company, table), call.intParam("mid", -1));
        if (row == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不存在");
        }
        if (row.get("status").getAsInt() != WAIT_CHECK) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不是待审核状态");
        }
        boolean pass = Boolean.parseBoolean(call.param("ischeck"));
        row.addProperty("status", pass ? passed : REJECTED);
        row.addProperty("shr", text(call.user, "UserName"));
        row.addProperty("shdt", Store.now(Store.ISO));
        row.addProperty("shyj", call.param("checkmsg"));
        if (pass && table.equals("lossreports")) {
            for (JsonElement line : row.getAsJsonArray("lines")) {
                writeOff(call, table, row, line.getAsJsonObject(), 1);
            }
        }
        return Envelope.ok(null, "操作成功");
    }

    /**
     * Executes a passed scrap (its lines go into the scrap warehouse's stock, out of the source
     * warehouse's) or a passed return (out of the scrap stock, into the return warehouse).
     */
    static synchronized String execute(Call call, String table) {
        int id = call.intParam("mid", call.intParam("id", -1));
        JsonObject row = find(Store.table(call.company, table), id);
        if (row == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不存在");
        }
        if (row.get("status").getAsInt() != WAIT_EXECUTE) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据不是待执行状态");
        }
        boolean isReturn = table.equals("scrapreturns");
        int scrapCk = row.has("scrapCkId") ? row.get("scrapCkId").getAsInt() : -1;
        for (JsonElement element : row.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            int hpid = line.has("hpid") ? line.get("hpid").getAsInt() : -1;
            BigDecimal msl = decimal(line, "sl");
            if (isReturn) {
                addStock(call.company, "scrapstock", "msl", hpid, scrapCk, msl.negate());
                addStock(call.company, "stock", "kcsl", hpid, row.get("returnCkId").getAsInt(), msl);
                move(call, row, "scrapreturn", "报废返仓", hpid, row.get("returnCkId").getAsInt(), msl);
            } else {
                writeOff(call, table, row, line, 1);
            }
        }
        row.addProperty("status", DONE_SCRAP);
        return Envelope.ok(null, "执行成功");
    }

    /**
     * sign 1 puts a scrap's line into its scrap warehouse's stock and writes a scrap's or a loss
     * report's line off its source warehouse (orgin 2) with a movement; -1 takes that back.
     */
    private static void writeOff(Call call, String table, JsonObject row, JsonObject line, int sign) {
        boolean isScrap = table.equals("scraps");
        int hpid = line.has("hpid") ? line.get("hpid").getAsInt() : -1;
        BigDecimal msl = decimal(line, "sl").multiply(BigDecimal.valueOf(sign));
        if (isScrap) {
            addStock(call.company, "scrapstock", "msl", hpid, row.has("ckId") ? row.get("ckId").getAsInt() : -1, msl);
        }
        if (row.has("orgin") && row.get("orgin").getAsInt() == 2) {
            addStock(call.company, "stock", "kcsl", hpid, row.get("orginId").getAsInt(), msl.negate());
            if (sign > 0) {
                move(call, row, isScrap ? "scrap" : "loss", isScrap ? "报废" : "报损", hpid, row.get("orginId").getAsInt(), msl.negate());
            }
        }
    }

    /**
     * Revoking returns a document to review (1), taking back what a passed loss report or an
     * executed scrap wrote to stock, with its movements.
     */
    static synchronized String cancel(Call call, String table) {
        for (int id : ids(call, "cancelIds")) {
            JsonObject row = find(Store.table(call.company, table), id);
            if (row == null) {
                continue;
            }
            int status = row.get("status").getAsInt();
            if (status == DONE_SCRAP || (status == WAIT_EXECUTE && table.equals("lossreports"))) {
                for (JsonElement line : row.getAsJsonArray("lines")) {
                    writeOff(call, table, row, line.getAsJsonObject(), -1);
                }
                String doctype = table.equals("scraps") ? "scrap" : "loss";
                java.util.Iterator<JsonElement> movements = Store.table(call.company, "movements").iterator();
                while (movements.hasNext()) {
                    JsonObject movement = movements.next().getAsJsonObject();
                    if (text(movement, "mvdh").equals(text(row, "orderIndex")) && text(movement, "doctype").equals(doctype)) {
                        movements.remove();
                    }
                }
            }
            row.addProperty("status", WAIT_CHECK);
        }
        return Envelope.ok(null, "取消成功");
    }

    static synchronized String delete(Call call, String table) {
        JsonArray rows = Store.table(call.company, table);
        for (int id : ids(call, "delIds")) {
            JsonObject row = find(rows, id);
            if (row != null) {
                rows.remove(row);
            }
        }
        return Envelope.ok(null, "删除成功");
    }

    static String warehouses(Call call, Store store) {
        JsonObject resData = new JsonObject();
        JsonArray rows = Store.table(call.company, "scrapck");
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** Adds a scrap warehouse, or edits the one with the posted id; names are unique. */
    static synchronized String saveWarehouse(Call call, Store store) {
        JsonArray rows = Store.table(call.company, "scrapck");
        String name = call.param("ckmc").trim();
        int id = call.intParam("id", -1);
        for (JsonElement element : rows) {
            JsonObject other = element.getAsJsonObject();
            if (text(other, "ckmc").equals(name) && other.get("id").getAsInt() != id) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "报废仓库名称已存在");
            }
        }
        JsonObject row = id > 0 ? find(rows, id) : null;
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", Store.nextId(rows, "id"));
            rows.add(row);
        }
        for (String key : new String[]{"ckmc", "fzr", "tel", "bz"}) {
            row.addProperty(key, call.param(key).trim());
        }
        return Envelope.ok(null, "保存成功");
    }

    /** Deletes a scrap warehouse that holds no scrap stock. */
    static synchronized String deleteWarehouse(Call call, Store store) {
        int id = call.intParam("delId", -1);
        for (JsonElement element : Store.table(call.company, "scrapstock")) {
            JsonObject stock = element.getAsJsonObject();
            if (stock.get("ckid").getAsInt() == id && decimal(stock, "msl").signum() != 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "该报废仓库有库存，不能删除");
            }
        }
        JsonArray rows = Store.table(call.company, "scrapck");
        JsonObject row = find(rows, id);
        if (row != null) {
            rows.remove(row);
        }
        return Envelope.ok(null, "删除成功");
    }

    /**
     * The scrap stock of one scrap warehouse (ckid), or of all summed per item, with the item's
     * fields under both the item list's keys (HPMC...) and the ledger's (hpmc..., totalNum).
     */
    static String scrapStock(Call call, Store store) {
        int ckid = call.intParam("ckid", -1);
        String info = call.param("hpInfo");
        java.util.Map<Integer, BigDecimal> sums = new java.util.LinkedHashMap<>();
        for (JsonElement element : Store.table(call.company, "scrapstock")) {
            JsonObject stock = element.getAsJsonObject();
            if (ckid <= 0 || stock.get("ckid").getAsInt() == ckid) {
                sums.merge(stock.get("hpid").getAsInt(), decimal(stock, "msl"), BigDecimal::add);
            }
        }
        JsonArray rows = new JsonArray();
        for (java.util.Map.Entry<Integer, BigDecimal> sum : sums.entrySet()) {
            JsonObject item = find(Store.table(call.company, "items"), sum.getKey());
            if (item == null || sum.getValue().signum() == 0
                    || (!info.isEmpty() && !text(item, "HPMC").contains(info) && !text(item, "HPBM").contains(info))) {
                continue;
            }
            JsonObject row = item.deepCopy();
            for (String key : new String[]{"HPMC", "HPBM", "GGXH", "JLDW", "SCCS"}) {
                row.addProperty(key.toLowerCase(Locale.ROOT), text(item, key));
            }
            row.addProperty("hpid", sum.getKey());
            row.addProperty("totalNum", sum.getValue());
            row.addProperty("kcsl", sum.getValue());
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** The people who hold items, each once: {lyMan, lyManId}. */
    static String holders(Call call, Store store) {
        JsonArray rows = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonObject held : holdings(call.company)) {
            if (seen.add(text(held, "lyMan"))) {
                JsonObject row = new JsonObject();
                row.addProperty("lyMan", text(held, "lyMan"));
                row.addProperty("lyManId", seen.size());
                rows.add(row);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /**
     * One page of what the person lyMan holds, a row per requisition line (movedId) with the item's
     * fields and lymsl, filtered by lyHpInfo (name or code), category or the scanned hptm.
     */
    static String held(Call call, Store store) {
        String info = call.param("lyHpInfo");
        String category = call.param("category");
        String code = call.param("hptm");
        int page = Math.max(1, call.intParam("pageindex", 1));
        int size = Math.max(1, call.intParam("pagesize", 20));
        JsonArray matched = new JsonArray();
        for (JsonObject held : holdings(call.company)) {
            JsonObject item = find(Store.table(call.company, "items"), held.get("hpid").getAsInt());
            if (item == null || !text(held, "lyMan").equals(call.param("lyMan"))
                    || (!info.isEmpty() && !text(item, "HPMC").contains(info) && !text(item, "HPBM").contains(info))
                    || (!category.isEmpty() && !text(item, "LBS").contains(category))
                    || (!code.isEmpty() && !text(item, "HPTM").equals(code))) {
                continue;
            }
            JsonObject row = item.deepCopy();
            row.addProperty("hpmc", text(item, "HPMC"));
            row.addProperty("compressImageURL", text(item, "CompressImageURL"));
            for (String key : new String[]{"hpid", "movedId", "lymsl"}) {
                row.add(key, held.get(key));
            }
            matched.add(row);
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matched.size(), page * size); i++) {
            rows.add(matched.get(i));
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", matched.size());
        return Envelope.ok(resData);
    }

    /**
     * {lyMan, hpid, movedId, lymsl} per line of a requisition order with an applicant (sqr): what its
     * done stock-outs issued less what came back by stock-in and what a passed loss report or an
     * executed scrap of the personal source wrote off; lines holding nothing are left out.
     */
    private static List<JsonObject> holdings(JsonObject company) {
        List<JsonObject> holdings = new ArrayList<>();
        for (JsonObject order : StockDocApi.docs(company, "ly")) {
            String person = text(order, "sqr");
            for (JsonElement element : person.isEmpty() || !order.has("orderdetails") ? new JsonArray() : order.getAsJsonArray("orderdetails")) {
                int lineId = element.getAsJsonObject().get("id").getAsInt();
                BigDecimal msl = BigDecimal.ZERO;
                for (JsonObject doc : StockDocApi.stockDocs(company)) {
                    if (text(doc, "orderindex").equals(text(order, "mvdh")) && text(doc, "orderid").equals(text(order, "id"))
                            && text(doc, "state").equals("done")) {
                        BigDecimal sum = linesOf(doc.getAsJsonArray("lines"), lineId, "msl");
                        msl = Boolean.parseBoolean(text(doc, "orderreturn")) ? msl.subtract(sum) : msl.add(sum);
                    }
                }
                for (String[] done : new String[][]{{"lossreports", String.valueOf(WAIT_EXECUTE)}, {"scraps", String.valueOf(DONE_SCRAP)}}) {
                    for (JsonElement written : Store.table(company, done[0])) {
                        JsonObject doc = written.getAsJsonObject();
                        if (text(doc, "orgin").equals("1") && text(doc, "lyMan").equals(person) && text(doc, "status").equals(done[1])) {
                            msl = msl.subtract(linesOf(doc.getAsJsonArray("lines"), lineId, "sl"));
                        }
                    }
                }
                if (msl.signum() > 0) {
                    JsonObject held = new JsonObject();
                    held.addProperty("lyMan", person);
                    held.add("hpid", element.getAsJsonObject().get("hpid"));
                    held.addProperty("movedId", lineId);
                    held.addProperty("lymsl", msl.stripTrailingZeros().toPlainString());
                    holdings.add(held);
                }
            }
        }
        return holdings;
    }

    /** The quantities (under key) of the lines made from requisition line lineId. */
    private static BigDecimal linesOf(JsonArray lines, int lineId, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : lines) {
            if (text(element.getAsJsonObject(), "orderdetailid").equals(String.valueOf(lineId))) {
                sum = sum.add(decimal(element.getAsJsonObject(), key));
            }
        }
        return sum;
    }

    /** The names of the company's users and simple accounts: {name}. */
    static String userNames(Call call, Store store) {
        JsonArray rows = new JsonArray();
        for (String[] table : new String[][]{{"users", "UserName"}, {"publicUsers", "userName"}}) {
            for (JsonElement user : Store.table(call.company, table[0])) {
                JsonObject row = new JsonObject();
                row.addProperty("name", text(user.getAsJsonObject(), table[1]));
                rows.add(row);
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", rows.size());
        return Envelope.ok(resData);
    }

    /** A movements row for a change of a normal warehouse's stock. */
    private static void move(Call call, JsonObject doc, String doctype, String actType, int hpid, int ckid, BigDecimal msl) {
        JsonObject movement = new JsonObject();
        movement.addProperty("hpid", hpid);
        movement.addProperty("ckid", ckid);
        movement.addProperty("msl", msl.stripTrailingZeros().toPlainString());
        movement.addProperty("time", Store.now(Store.PLAIN));
        movement.addProperty("mvdh", text(doc, "orderIndex"));
        movement.addProperty("doctype", doctype);
        movement.addProperty("actType", actType);
        movement.addProperty("creator", text(call.user, "UserName"));
        Store.table(call.company, "movements").add(movement);
    }

    private static void addStock(JsonObject company, String table, String key, int hpid, int ckid, BigDecimal msl) {
        JsonArray rows = Store.table(company, table);
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("hpid").getAsInt() == hpid && row.get("ckid").getAsInt() == ckid) {
                row.addProperty(key, decimal(row, key).add(msl));
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("hpid", hpid);
        row.addProperty("ckid", ckid);
        row.addProperty(key, msl);
        rows.add(row);
    }

    private static String nameOf(JsonObject company, JsonObject row, String idKey, String table, String nameKey) {
        if (!row.has(idKey) || text(row, idKey).isEmpty()) {
            return "";
        }
        JsonObject ck = find(Store.table(company, table), row.get(idKey).getAsInt(), "id");
        return ck == null ? "" : text(ck, nameKey);
    }

    private static JsonObject byCall(Call call, String table) {
        String orderIndex = call.param("orderIndex");
        int id = call.intParam("id", call.intParam("mid", call.intParam("scrapId", call.intParam("lossId", -1))));
        for (JsonElement element : Store.table(call.company, table)) {
            JsonObject row = element.getAsJsonObject();
            if ((!orderIndex.isEmpty() && text(row, "orderIndex").equals(orderIndex))
                    || (orderIndex.isEmpty() && row.get("id").getAsInt() == id)) {
                return row;
            }
        }
        return null;
    }

    private static int[] ids(Call call, String key) {
        JsonElement element = call.json().get(key);
        if (element != null && element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        if (element == null || !element.isJsonArray()) {
            return new int[]{call.intParam(key, -1)};
        }
        JsonArray array = element.getAsJsonArray();
        int[] ids = new int[array.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.get(i).getAsInt();
        }
        return ids;
    }

    private static JsonObject object(JsonElement element) {
        if (element != null && element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject find(JsonArray rows, int id) {
        return find(rows, id, "id");
    }

    private static JsonObject find(JsonArray rows, int id, String key) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(key) && !text(row, key).isEmpty() && row.get(key).getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    private static BigDecimal decimal(JsonObject row, String key) {
        String value = text(row, key);
        try {
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
