// Stand-in for the app's web service, written for this project: items - the item page
// (api/Item/appsinglehpquery and its sections: stock, per-warehouse stock, movements, orders,
// attachments, BOM, batches, cost and warnings), adding, copying, editing and stopping an item,
// the unit list (api/Conf/queryother) and the safety stock per warehouse. The list itself is
// HomeApi's api/Item/apphpquery; categories, the repeat rule's setting and the upload token are
// AdminApi's and TransferApi's.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Items are the company's "items" rows under the names HpListItem reads (HPBM, HPMC, GGXH, HPTM,
 * JLDW, JLDW2, BigNum, LBID, LBIndex, LBS, SCCS, RKCKJ, CKCKJ, HPSX, HPXX, yxq, bz, res1-6,
 * resd1-2, isStartBatch, isstop), with their pictures in "images" [{id, imageURL,
 * compressImageURL}]. Stopping an item (the app's delete) sets isstop, which takes it out of the
 * list. The safety stock of the whole item is its HPXX/HPSX; that of one warehouse is the stock
 * row's lowerLimit/upperLimit (Store's shared rows). An item added with an opening stock gets a
 * stock row and a movement (doctype "init"). Movements are read as Store describes them: msl
 * signed, plus mvdh, doctype, actType, dj, zj and creator where the writer gave them.
 */
final class ItemApi {

    /** Positions in the user's rights string (RightsHelper). */
    private static final int HP_ADDEDIT = 0;
    private static final int HP_EDIT = 1;
    private static final int HP_DEL = 2;
    private static final int DJ_RK_ADD = 3;
    private static final int SYSTEM_CW_HP_VIEW = 96;

    /** Row of the whole item in the safety stock list (ckid 0), drawn apart by the app. */
    private static final String ALL_WAREHOUSES = "全部仓库";
    private static final String NO_RIGHT = "您没有该操作的权限";
    private static final String NOT_FOUND = "货品不存在";

    /**
     * The item repeat rule (confcustoms.hpaddrule, set on the item form's rule dialog): 1 the
     * code must not repeat, 2 name and specification must not both repeat; a repeat the rule
     * does not forbid (and any repeat under 0, no limit) asks before saving (errorCode -6).
     */
    private static final String RULE_CODE = "1";
    private static final String RULE_NAME = "2";

    /** The item fields HpInfoSinglePageActivity reads with JSONObject.get. */
    private static final String[] PAGE_FIELDS = {"HPMC", "GGXH", "HPBM", "LBS", "SCCS", "JLDW", "JLDW2", "BigNum",
            "RKCKJ", "CKCKJ", "HPSX", "HPXX", "yxq", "bz", "res1", "res2", "res3", "res4", "res5", "res6", "resd1", "resd2"};

    private ItemApi() {
    }

    static void register(StubServer server) {
        server.route("api/Item/appsinglehpquery", StubServer.Style.LOWER, ItemApi::single);
        server.route("api/Item/gethpstockandamountinfo", StubServer.Style.LOWER, ItemApi::stockAndAmount);
        server.route("api/Item/hpckinfo", StubServer.Style.LOWER, ItemApi::warehouseStock);
        server.route("api/Item/hpdocinfo", StubServer.Style.LOWER, ItemApi::movements);
        server.route("api/Order/query_order_detail_by_item_id", StubServer.Style.LOWER, ItemApi::orderLines);
        server.route("api/Item/gethpimg", StubServer.Style.LOWER, ItemApi::attachments);
        server.route("api/Item/QueryBom", StubServer.Style.LOWER, ItemApi::bom);
        server.route("api/Batch/queryapphpbatchinfoasync", StubServer.Style.LOWER, ItemApi::batches);
        server.route("api/App/hpearlywarningandhpcbzjstatistics", StubServer.Style.LOWER, ItemApi::costAndWarnings);
        server.route("api/App/ckcbzjstatistics", StubServer.Style.LOWER, ItemApi::costPerWarehouse);
        server.route("api/Item/addhp_2_0", StubServer.Style.LOWER, ItemApi::add);
        server.route("api/Item/addhp_1_0", StubServer.Style.LOWER, ItemApi::add);
        server.route("api/Item/updatehp_1_0", StubServer.Style.LOWER, ItemApi::update);
        server.route("api/Item/stophp_1_0", StubServer.Style.LOWER, ItemApi::stop);
        server.route("api/Ck/gethpckupperandlowerinfo", StubServer.Style.LOWER, ItemApi::limits);
        server.route("api/Item/sethpckupperlimitandlowerlimit", StubServer.Style.LOWER, ItemApi::setLimits);
        server.route("api/Conf/queryother", StubServer.Style.LOWER, ItemApi::others);
    }

    // ------------------------------------------------------------------ the item page

    /**
     * {hpid}: resData {data: the item (with its barcode also as HPTBM, the name the page reads),
     * imageInfos: {rows: [{id, imageURL, compressImageURL}]}}.
     */
    static String single(Call call, Store store) {
        JsonObject item = item(call.company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject data = item.deepCopy();
        data.remove("images");
        data.addProperty("HPTBM", HomeApi.text(item, "HPTM"));
        // The page reads these with get(), which throws on a missing key: unset ones come empty
        // (0 for the numbers, which the item form reads into HpListItem's number fields).
        for (String key : PAGE_FIELDS) {
            if (!data.has(key) && (key.equals("BigNum") || key.equals("yxq"))) {
                data.addProperty(key, 0);
            } else if (!data.has(key)) {
                data.addProperty(key, "");
            }
        }
        JsonObject imageInfos = new JsonObject();
        imageInfos.add("rows", images(item).deepCopy());
        JsonObject resData = new JsonObject();
        resData.add("data", data);
        resData.add("imageInfos", imageInfos);
        return Envelope.ok(resData);
    }

    /**
     * {hpid}: the item's totals - stock, its value at the average inbound cost, what may still be
     * taken (stock less pending stock-outs), what is on order and not yet shipped, and the whole
     * item's limits.
     */
    static String stockAndAmount(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject item = item(company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        int hpid = HomeApi.intOf(item, "id");
        BigDecimal kcsl = HomeApi.stock(company, hpid, -1);
        JsonObject resData = new JsonObject();
        resData.addProperty("kcsl", plain(kcsl));
        resData.addProperty("kcje", plain(kcsl.multiply(unitCost(company, item)).setScale(2, RoundingMode.HALF_UP)));
        resData.addProperty("canUseKcsl", plain(kcsl.subtract(pending(company, hpid, -1, "ck"))));
        resData.addProperty("inPurchaseMsl", plain(pending(company, hpid, -1, "cg")));
        resData.addProperty("notShipMsl", plain(pending(company, hpid, -1, "sale")));
        resData.addProperty("sumMsl", plain(kcsl));
        resData.addProperty("usageKcsl", "0");
        resData.addProperty("jldw", HomeApi.text(item, "JLDW"));
        resData.addProperty("jldw2", HomeApi.text(item, "JLDW2"));
        resData.addProperty("bignum", HomeApi.text(item, "BigNum"));
        resData.addProperty("upperLimit", HomeApi.text(item, "HPSX"));
        resData.addProperty("lowerLimit", HomeApi.text(item, "HPXX"));
        resData.addProperty("isStartFixedAsset", HomeApi.bool(company.getAsJsonObject("conf"), "isStartFixedAsset"));
        return Envelope.ok(resData);
    }

    /**
     * {hpid, pageindex, pagesize, ckname, isOnlyDisplayInStock}: one StockItem row per warehouse
     * that holds a stock row of the item.
     */
    static String warehouseStock(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject item = item(company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        int hpid = HomeApi.intOf(item, "id");
        String name = call.param("ckname").trim();
        boolean onlyInStock = Boolean.parseBoolean(call.param("isOnlyDisplayInStock"));
        boolean kw = HomeApi.bool(company.getAsJsonObject("conf"), "isStartKw");
        BigDecimal cost = unitCost(company, item);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            int ckid = HomeApi.intOf(ck, "id");
            JsonObject stock = stockRow(company, hpid, ckid);
            if (stock == null || (!name.isEmpty() && !HomeApi.text(ck, "ckName").contains(name))) {
                continue;
            }
            BigDecimal kcsl = HomeApi.decimal(stock, "kcsl");
            if (onlyInStock && kcsl.signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ckid", ckid);
            row.addProperty("ckname", HomeApi.text(ck, "ckName"));
            row.addProperty("kcsl", plain(kcsl));
            row.addProperty("ckkcje", plain(kcsl.multiply(cost).setScale(2, RoundingMode.HALF_UP)));
            row.addProperty("canUseKcsl", plain(kcsl.subtract(pending(company, hpid, ckid, "ck"))));
            row.addProperty("ckcgkc", plain(pending(company, hpid, ckid, "cg")));
            row.addProperty("ckydkc", plain(pending(company, hpid, ckid, "sale")));
            row.addProperty("ckkcsx", HomeApi.text(stock, "upperLimit"));
            row.addProperty("ckkcxx", HomeApi.text(stock, "lowerLimit"));
            row.addProperty("ishavekw", kw && HomeApi.bool(ck, "isStartKw"));
            found.add(row);
        }
        return Envelope.ok(page(found, call, "pageindex"));
    }

    /**
     * {hpid, starttime, endtime (yyyy-MM-dd, either may be empty), pageindex, pagesize}: the
     * item's movements, newest first, as HpMovedItem reads them, with the in and out totals of
     * the whole period.
     */
    static String movements(Call call, Store store) {
        JsonObject company = call.company;
        int hpid = call.intParam("hpid", -1);
        String from = call.param("starttime").trim();
        String to = call.param("endtime").trim();
        List<JsonObject> found = new ArrayList<>();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        JsonArray all = Store.table(company, "movements");
        for (int i = 0; i < all.size(); i++) {
            JsonObject movement = all.get(i).getAsJsonObject();
            String day = date(HomeApi.text(movement, "time"));
            if (HomeApi.intOf(movement, "hpid") != hpid || (!from.isEmpty() && day.compareTo(from) < 0)
                    || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            BigDecimal msl = HomeApi.decimal(movement, "msl");
            if (msl.signum() >= 0) {
                in = in.add(msl);
            } else {
                out = out.add(msl.negate());
            }
            found.add(movedRow(company, movement, i + 1));
        }
        found.sort(Comparator.comparing((JsonObject row) -> HomeApi.text(row, "lrsj"))
                .thenComparingInt(row -> HomeApi.intOf(row, "id")).reversed());
        JsonObject resData = page(found, call, "pageindex");
        resData.addProperty("rksummsl", plain(in));
        resData.addProperty("cksummsl", plain(out));
        return Envelope.ok(resData);
    }

    /**
     * A movement as HpMovedItem reads it: mddirect 1 in, 2 out (the adapter and the table both
     * read 2 as out); mdtype 1 stock-in, 2 stock-out, 0 stocktake, 3 transfer; the rest from the
     * document the movement belongs to, when there is one.
     */
    private static JsonObject movedRow(JsonObject company, JsonObject movement, int id) {
        BigDecimal msl = HomeApi.decimal(movement, "msl");
        String doctype = HomeApi.text(movement, "doctype");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("mddirect", msl.signum() >= 0 ? 1 : 2);
        int mdtype;
        switch (doctype) {
            case "ck":
                mdtype = 2;
                break;
            case "pd":
                mdtype = 0;
                break;
            case "transm":
                mdtype = 3;
                break;
            default:
                mdtype = msl.signum() >= 0 ? 1 : 2;
                break;
        }
        row.addProperty("mdtype", mdtype);
        row.addProperty("mvddh", HomeApi.text(movement, "mvdh"));
        row.addProperty("mvddt", HomeApi.text(movement, "time"));
        row.addProperty("lrsj", HomeApi.text(movement, "time"));
        row.addProperty("msl", plain(msl.abs()));
        row.addProperty("dj", HomeApi.text(movement, "dj").isEmpty() ? "0" : HomeApi.text(movement, "dj"));
        row.addProperty("zj", plain(HomeApi.decimal(movement, "zj").abs()));
        row.addProperty("dactype", HomeApi.text(movement, "actType"));
        row.addProperty("lrr", HomeApi.text(movement, "creator"));
        JsonObject ck = warehouse(company, HomeApi.intOf(movement, "ckid"));
        row.addProperty("ckname", ck == null ? "" : HomeApi.text(ck, "ckName"));
        JsonObject doc = document(company, HomeApi.text(movement, "mvdh"));
        if (doc != null) {
            row.addProperty("dwname", HomeApi.text(doc, "dwName"));
            row.addProperty("depname", HomeApi.text(doc, "depName"));
            row.addProperty("jbr", HomeApi.text(doc, "jbr"));
            row.addProperty("lyr", HomeApi.text(doc, "lyr"));
            row.addProperty("tel", HomeApi.text(doc, "tel"));
            row.addProperty("projectname", HomeApi.text(doc, "projectname"));
            row.addProperty("note", HomeApi.text(doc, "bz"));
        }
        return row;
    }

    /**
     * {hpid, beginDate, endDate (the order date, yyyy-MM-dd), dirc (0 purchase, 1 sales,
     * 2 requisition), status (OrderApi.status), sortFiled createTime, sortRule desc, pageindex,
     * pagesize}: the lines of the item on OrderApi's orders, as HpOrderMovedItem reads them, with
     * what each has executed.
     */
    static String orderLines(Call call, Store store) {
        JsonObject company = call.company;
        int hpid = call.intParam("hpid", -1);
        int dirc = call.intParam("dirc", -1);
        int status = call.intParam("status", -1);
        String from = call.param("beginDate").trim();
        String to = call.param("endDate").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : OrderApi.orders(company)) {
            int orderStatus = OrderApi.status(company, order);
            String day = date(HomeApi.text(order, "mvdt"));
            if ((dirc >= 0 && HomeApi.intOf(order, "dirc") != dirc) || (status >= 0 && orderStatus != status)
                    || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("orderdetails")) {
                JsonObject line = element.getAsJsonObject();
                if (HomeApi.intOf(line, "hpid") != hpid) {
                    continue;
                }
                BigDecimal msl = HomeApi.decimal(line, "msl");
                BigDecimal done = executed(company, order, line);
                JsonObject row = new JsonObject();
                row.addProperty("dirc", HomeApi.intOf(order, "dirc"));
                row.addProperty("status", orderStatus);
                row.addProperty("orderIndex", HomeApi.text(order, "mvdh"));
                row.addProperty("mvdt", HomeApi.text(order, "mvdt"));
                row.addProperty("createTime", HomeApi.text(order, "createtime"));
                row.addProperty("creater", HomeApi.text(order, "creator"));
                row.addProperty("ckmc", HomeApi.text(order, "ckname"));
                row.addProperty("sqr", HomeApi.text(order, "sqr"));
                row.addProperty("depName", HomeApi.text(order, "depname"));
                row.addProperty("reqDate", HomeApi.text(order, "reqdate"));
                row.addProperty("dwName", HomeApi.text(order, "dwname"));
                row.addProperty("lxr", HomeApi.text(order, "lxr"));
                row.addProperty("tel", HomeApi.text(order, "tel"));
                row.addProperty("projectName", HomeApi.text(line, "projectName"));
                row.addProperty("isReturn", HomeApi.bool(order, "isreturn"));
                row.addProperty("returnTime", HomeApi.text(order, "returntime"));
                row.addProperty("msl", plain(msl));
                row.addProperty("zxsl", plain(done));
                row.addProperty("wzxsl", plain(msl.subtract(done).max(BigDecimal.ZERO)));
                for (String key : new String[]{"dj", "zj", "taxdj", "taxzj", "bz", "res1", "res2", "res3", "res4", "res5", "res6"}) {
                    row.addProperty(key.equals("bz") ? "note" : key, HomeApi.text(line, key));
                }
                row.addProperty("taxRate", HomeApi.decimal(line, "taxrate").doubleValue());
                found.add(row);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(row -> HomeApi.text(row, "createTime"));
        if (!call.param("sortRule").equalsIgnoreCase("asc")) {
            order = order.reversed();
        }
        found.sort(order);
        return Envelope.ok(page(found, call, "pageindex"));
    }

    /** What the order line has executed: its quantity on the stock documents made from the order. */
    private static BigDecimal executed(JsonObject company, JsonObject order, JsonObject line) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject doc : StockDocApi.stockDocs(company)) {
            if (!HomeApi.text(doc, "orderindex").equals(HomeApi.text(order, "mvdh")) || HomeApi.intOf(doc, "orderid") != HomeApi.intOf(order, "id")
                    || HomeApi.text(doc, "state").equals("reject") || HomeApi.bool(doc, "orderreturn")) {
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

    /** {hpid, type}: the item's attachments of that type (the company's "hpfiles" rows). */
    static String attachments(Call call, Store store) {
        int hpid = call.intParam("hpid", -1);
        int type = call.intParam("type", 7);
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(call.company, "hpfiles")) {
            JsonObject file = element.getAsJsonObject();
            if (HomeApi.intOf(file, "hpid") == hpid && HomeApi.intOf(file, "type") == type) {
                rows.add(file.deepCopy());
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /**
     * {hpid}: the item's bill of materials (the company's "bom" rows {hpid, childid, bl}) as
     * BomListItem reads them, with each part's stock and value.
     */
    static String bom(Call call, Store store) {
        JsonObject company = call.company;
        int hpid = call.intParam("hpid", -1);
        JsonArray rows = new JsonArray();
        for (JsonElement element : Store.table(company, "bom")) {
            JsonObject part = element.getAsJsonObject();
            JsonObject child = item(company, HomeApi.intOf(part, "childid"));
            if (HomeApi.intOf(part, "hpid") != hpid || child == null) {
                continue;
            }
            BigDecimal kcsl = HomeApi.stock(company, HomeApi.intOf(child, "id"), -1);
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.intOf(child, "id"));
            row.addProperty("hpid", HomeApi.intOf(child, "id"));
            row.addProperty("hpbm", HomeApi.text(child, "HPBM"));
            row.addProperty("hpmc", HomeApi.text(child, "HPMC"));
            row.addProperty("ggxh", HomeApi.text(child, "GGXH"));
            row.addProperty("bl", HomeApi.decimal(part, "bl").doubleValue());
            row.addProperty("currkc", kcsl.doubleValue());
            row.addProperty("rkckj", HomeApi.text(child, "RKCKJ"));
            row.addProperty("kcje", kcsl.multiply(unitCost(company, child)).doubleValue());
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /**
     * {hpid, isOnlyShowStock, sortfiled, sortrule, pagesize, pageindex}: the item's batches (the
     * company's "batches" rows {hpid, batchCode, productTime, expiredTime, stock}), one row per
     * batch code with its stock summed, by code.
     */
    static String batches(Call call, Store store) {
        int hpid = call.intParam("hpid", -1);
        boolean onlyStock = Boolean.parseBoolean(call.param("isOnlyShowStock"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(call.company, "batches")) {
            JsonObject batch = element.getAsJsonObject();
            if (HomeApi.intOf(batch, "hpid") != hpid) {
                continue;
            }
            JsonObject same = null;
            for (JsonObject row : found) {
                if (HomeApi.text(row, "batchCode").equals(HomeApi.text(batch, "batchCode"))) {
                    same = row;
                }
            }
            if (same == null) {
                same = batch.deepCopy();
                same.addProperty("stock", 0);
                found.add(same);
            }
            same.addProperty("stock", HomeApi.decimal(same, "stock").add(HomeApi.decimal(batch, "stock")));
        }
        if (onlyStock) {
            found.removeIf(row -> HomeApi.decimal(row, "stock").signum() <= 0);
        }
        Comparator<JsonObject> order = Comparator.comparing(row -> HomeApi.text(row, "batchCode"));
        if (call.param("sortrule").startsWith("desc")) {
            order = order.reversed();
        }
        found.sort(order);
        return Envelope.ok(page(found, call, "pageindex"));
    }

    /**
     * {hpid}: the inbound cost figures (iswhowcbzj when the user may see prices and the company
     * does not keep quantities only) and a line for each of the item's warehouses that the stock
     * warnings list (OverviewApi.warnings: below or above the warehouse's limits, else the
     * item's).
     */
    static String costAndWarnings(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject item = item(company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        int hpid = HomeApi.intOf(item, "id");
        JsonObject resData = new JsonObject();
        resData.addProperty("iswhowcbzj", right(call.user, SYSTEM_CW_HP_VIEW)
                && !HomeApi.bool(company.getAsJsonObject("conf"), "ismanagemsl"));
        resData.add("hpcbzjinfo", costFigures(company, hpid, -1));
        JsonArray warnings = new JsonArray();
        String unit = HomeApi.text(item, "JLDW");
        for (OverviewApi.Warning warning : OverviewApi.warnings(company, -1)) {
            if (HomeApi.intOf(warning.item, "id") != hpid) {
                continue;
            }
            JsonObject ck = warehouse(company, HomeApi.intOf(warning.stock, "ckid"));
            warnings.add((ck == null ? "" : HomeApi.text(ck, "ckName")) + "库存" + plain(HomeApi.decimal(warning.stock, "kcsl")) + unit
                    + (warning.below ? "，低于下限" + plain(warning.lower) : "，高于上限" + plain(warning.upper)) + unit);
        }
        resData.add("waringinfos", warnings);
        return Envelope.ok(resData);
    }

    /**
     * {hpid, ckid (optional), pageindex, pagesize}: maindata, the cost figures over the
     * warehouse asked for (or all), and one row per warehouse the item went into.
     */
    static String costPerWarehouse(Call call, Store store) {
        JsonObject company = call.company;
        int hpid = call.intParam("hpid", -1);
        int ckid = call.intParam("ckid", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            int id = HomeApi.intOf(ck, "id");
            if ((ckid > 0 && id != ckid) || inbound(company, hpid, id).isEmpty()) {
                continue;
            }
            JsonObject row = costFigures(company, hpid, id);
            row.addProperty("title", HomeApi.text(ck, "ckName"));
            row.addProperty("subtitle", "");
            found.add(row);
        }
        JsonObject resData = page(found, call, "pageindex");
        resData.add("maindata", costFigures(company, hpid, ckid > 0 ? ckid : -1));
        return Envelope.ok(resData);
    }

    /** Priced inbound movements of the item (in the warehouse, or all for ckid -1). */
    private static List<JsonObject> inbound(JsonObject company, int hpid, int ckid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "movements")) {
            JsonObject movement = element.getAsJsonObject();
            if (HomeApi.intOf(movement, "hpid") == hpid && (ckid < 0 || HomeApi.intOf(movement, "ckid") == ckid)
                    && HomeApi.decimal(movement, "msl").signum() > 0 && !HomeApi.text(movement, "dj").isEmpty()) {
                found.add(movement);
            }
        }
        return found;
    }

    /**
     * avgcbj (quantity-weighted), recentrkcbj (the latest), and the highest and lowest inbound
     * price of the last one and three months; null where there is none.
     */
    private static JsonObject costFigures(JsonObject company, int hpid, int ckid) {
        List<JsonObject> inbound = inbound(company, hpid, ckid);
        JsonObject figures = new JsonObject();
        BigDecimal quantity = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        String latest = null;
        String latestTime = "";
        String oneMonth = LocalDate.now().minusMonths(1).toString();
        String threeMonths = LocalDate.now().minusMonths(3).toString();
        BigDecimal[] one = new BigDecimal[2];
        BigDecimal[] three = new BigDecimal[2];
        for (JsonObject movement : inbound) {
            BigDecimal msl = HomeApi.decimal(movement, "msl");
            BigDecimal dj = HomeApi.decimal(movement, "dj");
            quantity = quantity.add(msl);
            amount = amount.add(msl.multiply(dj));
            String time = HomeApi.text(movement, "time");
            if (time.compareTo(latestTime) >= 0) {
                latestTime = time;
                latest = plain(dj);
            }
            if (date(time).compareTo(oneMonth) >= 0) {
                range(one, dj);
            }
            if (date(time).compareTo(threeMonths) >= 0) {
                range(three, dj);
            }
        }
        figures.addProperty("avgcbj", quantity.signum() > 0 ? plain(amount.divide(quantity, 4, RoundingMode.HALF_UP)) : null);
        figures.addProperty("recentrkcbj", latest);
        figures.addProperty("onemonthheightcbj", one[1] == null ? null : plain(one[1]));
        figures.addProperty("onemonthlowcbj", one[0] == null ? null : plain(one[0]));
        figures.addProperty("threemonthheightcbj", three[1] == null ? null : plain(three[1]));
        figures.addProperty("threemonthlowcbj", three[0] == null ? null : plain(three[0]));
        return figures;
    }

    private static void range(BigDecimal[] lowHigh, BigDecimal value) {
        lowHigh[0] = lowHigh[0] == null ? value : lowHigh[0].min(value);
        lowHigh[1] = lowHigh[1] == null ? value : lowHigh[1].max(value);
    }

    /** The quantity-weighted inbound price, else the item's stock-in price, else its price. */
    private static BigDecimal unitCost(JsonObject company, JsonObject item) {
        BigDecimal quantity = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject movement : inbound(company, HomeApi.intOf(item, "id"), -1)) {
            quantity = quantity.add(HomeApi.decimal(movement, "msl"));
            amount = amount.add(HomeApi.decimal(movement, "msl").multiply(HomeApi.decimal(movement, "dj")));
        }
        if (quantity.signum() > 0) {
            return amount.divide(quantity, 6, RoundingMode.HALF_UP);
        }
        return HomeApi.text(item, "RKCKJ").isEmpty() ? HomeApi.decimal(item, "dj") : HomeApi.decimal(item, "RKCKJ");
    }

    /**
     * What open documents still hold of the item (in the warehouse, or all for ckid -1): for
     * "ck" the stock-outs waiting for review or confirmation; for "cg" and "sale" the purchase
     * and sales orders not closed and not yet wholly executed, each line less what it executed.
     */
    private static BigDecimal pending(JsonObject company, int hpid, int ckid, String doctype) {
        BigDecimal sum = BigDecimal.ZERO;
        if (doctype.equals("ck")) {
            for (JsonObject doc : StockDocApi.stockDocs(company)) {
                String state = HomeApi.text(doc, "state");
                if (HomeApi.text(doc, "doctype").equals("ck") && (state.equals("waitcheck") || state.equals("waitconfirm"))
                        && (ckid < 0 || HomeApi.intOf(doc, "ckid") == ckid)) {
                    for (JsonElement element : doc.getAsJsonArray("lines")) {
                        if (HomeApi.intOf(element.getAsJsonObject(), "hpid") == hpid) {
                            sum = sum.add(HomeApi.decimal(element.getAsJsonObject(), "msl"));
                        }
                    }
                }
            }
            return sum;
        }
        for (JsonObject order : OrderApi.orders(company)) {
            String state = HomeApi.text(order, "state");
            if (!HomeApi.text(order, "doctype").equals(doctype) || HomeApi.bool(order, "iscolse")
                    || !(state.equals("waitcheck") || state.equals("waitexcute")) || (ckid >= 0 && HomeApi.intOf(order, "ckid") != ckid)) {
                continue;
            }
            for (JsonElement element : order.getAsJsonArray("orderdetails")) {
                JsonObject line = element.getAsJsonObject();
                if (HomeApi.intOf(line, "hpid") == hpid) {
                    sum = sum.add(HomeApi.decimal(line, "msl").subtract(executed(company, order, line)).max(BigDecimal.ZERO));
                }
            }
        }
        return sum;
    }

    // ------------------------------------------------------------------ add, copy, edit, stop

    /**
     * AddHpActivity (addhp_2_0: pictures already uploaded, their paths in newHpFiles) and the
     * copy of ModifyHPActivity (addhp_1_0: pictures as "picture" parts, the stock value as
     * currJz): the item's fields, an opening stock currKc in the warehouse named ckname with its
     * value kcje / currJz, and isHpRepatePromptComfirm after the repeat prompt. resData {hpid}.
     */
    static String add(Call call, Store store) {
        JsonObject company = call.company;
        if (!right(call.user, HP_ADDEDIT)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        String refusal = check(call, store, company, -1);
        if (refusal != null) {
            return refusal;
        }
        BigDecimal opening = decimal(call.param("currKc"));
        JsonObject ck = null;
        if (opening == null || opening.signum() < 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "初始库存不正确: " + call.param("currKc"));
        }
        if (opening.signum() > 0) {
            ck = warehouseByName(company, call.param("ckname").trim());
            if (ck == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "请选择初始仓库");
            }
            if (!HomeApi.bool(company.getAsJsonObject("conf"), "isAllowAddInitHpAmount") || !right(call.user, DJ_RK_ADD)) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "不允许添加货品的初始库存");
            }
        }
        BigDecimal value = decimal(call.path.toLowerCase(Locale.ROOT).endsWith("addhp_1_0") ? call.param("currJz") : call.param("kcje"));
        if (value == null || value.signum() < 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "库存金额不正确");
        }
        JsonArray items = Store.table(company, "items");
        JsonObject item = new JsonObject();
        int hpid = Store.nextId(items, "id");
        item.addProperty("id", hpid);
        fill(item, call);
        item.addProperty("isstop", false);
        JsonArray images = new JsonArray();
        addPictures(call, images);
        setImages(item, images);
        items.add(item);
        if (ck != null) {
            JsonObject stock = new JsonObject();
            stock.addProperty("hpid", hpid);
            stock.addProperty("ckid", HomeApi.intOf(ck, "id"));
            stock.addProperty("kcsl", plain(opening));
            Store.table(company, "stock").add(stock);
            JsonObject movement = new JsonObject();
            movement.addProperty("hpid", hpid);
            movement.addProperty("ckid", HomeApi.intOf(ck, "id"));
            movement.addProperty("msl", plain(opening));
            movement.addProperty("time", Store.now(Store.PLAIN));
            movement.addProperty("mvdh", "");
            movement.addProperty("doctype", "init");
            movement.addProperty("actType", "初始库存");
            if (value.signum() > 0) {
                movement.addProperty("dj", plain(value.divide(opening, 6, RoundingMode.HALF_UP)));
                movement.addProperty("zj", plain(value));
            }
            movement.addProperty("creator", call.user.get("UserName").getAsString());
            Store.table(company, "movements").add(movement);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("hpid", hpid);
        return Envelope.ok(resData, "添加成功");
    }

    /**
     * ModifyHPActivity: {id, the item's fields, remainimageids (ids of the pictures kept),
     * iseditimg, ords (the new picture order: kept ids and the file names of new "picture"
     * parts)}.
     */
    static String update(Call call, Store store) {
        JsonObject company = call.company;
        if (!right(call.user, HP_EDIT) && !right(call.user, HP_ADDEDIT)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject item = item(company, call.intParam("id", -1));
        if (item == null || HomeApi.bool(item, "isstop")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        String refusal = check(call, store, company, HomeApi.intOf(item, "id"));
        if (refusal != null) {
            return refusal;
        }
        fill(item, call);
        JsonArray kept = new JsonArray();
        JsonArray remain = array(call, "remainimageids");
        boolean edited = Boolean.parseBoolean(call.param("iseditimg")) || call.json().has("ords");
        for (JsonElement image : images(item)) {
            if (!edited || contains(remain, HomeApi.text(image.getAsJsonObject(), "id"))) {
                kept.add(image);
            }
        }
        JsonArray added = new JsonArray();
        addPictures(call, added);
        JsonArray ords = array(call, "ords");
        JsonArray ordered = new JsonArray();
        for (JsonElement ord : ords) {
            String key = ord.getAsString();
            for (JsonArray list : new JsonArray[]{kept, added}) {
                for (JsonElement image : list) {
                    JsonObject row = image.getAsJsonObject();
                    if (!contains(ordered, row) && (HomeApi.text(row, "id").equals(key) || HomeApi.text(row, "fileName").equals(key))) {
                        ordered.add(row);
                    }
                }
            }
        }
        for (JsonArray list : new JsonArray[]{kept, added}) {
            for (JsonElement image : list) {
                if (!contains(ordered, image.getAsJsonObject())) {
                    ordered.add(image);
                }
            }
        }
        setImages(item, ordered);
        return Envelope.ok(null, "修改成功");
    }

    /** {ids: [hpid as text]}: stops the items (the app's delete); they leave the item list. */
    static String stop(Call call, Store store) {
        if (!right(call.user, HP_DEL)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonArray ids = array(call, "ids");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject item;
            try {
                item = item(call.company, Integer.parseInt(id.getAsString().trim()));
            } catch (NumberFormatException e) {
                item = null;
            }
            if (item == null || HomeApi.bool(item, "isstop")) {
                return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
            }
            found.add(item);
        }
        if (found.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请选择货品");
        }
        for (JsonObject item : found) {
            item.addProperty("isstop", true);
        }
        return Envelope.ok(null, "删除成功");
    }

    /**
     * The checks both the add and the edit make: a name, limits that hold, a bigger unit with
     * its own name and count, and the company's repeat rule (excluding the item being edited).
     * null when they pass, else the refusal.
     */
    private static String check(Call call, Store store, JsonObject company, int self) {
        String name = call.param("hpmc").trim();
        if (name.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入货品名称");
        }
        for (String key : new String[]{"hpsx", "hpxx", "rkckj", "ckckj", "bigNum"}) {
            BigDecimal number = decimal(call.param(key));
            if (number == null || number.signum() < 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "数值不正确: " + call.param(key));
            }
        }
        BigDecimal upper = decimal(call.param("hpsx"));
        BigDecimal lower = decimal(call.param("hpxx"));
        if (!call.param("hpsx").trim().isEmpty() && !call.param("hpxx").trim().isEmpty() && upper.compareTo(lower) < 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "库存下限不能大于库存上限");
        }
        String bigUnit = call.param("jldW2").trim();
        if (!bigUnit.isEmpty() && (call.param("jldw").trim().isEmpty() || bigUnit.equals(call.param("jldw").trim())
                || decimal(call.param("bigNum")).signum() <= 0)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "大单位须与计量单位不同，并填写换算数量");
        }
        String rule = rule(store, company);
        String code = call.param("hpbm").replace("\\'", "'").trim();
        String spec = call.param("ggxh").trim();
        boolean confirmed = Boolean.parseBoolean(call.param("isHpRepatePromptComfirm"));
        for (JsonElement element : Store.table(company, "items")) {
            JsonObject other = element.getAsJsonObject();
            if (HomeApi.intOf(other, "id") == self || HomeApi.bool(other, "isstop")) {
                continue;
            }
            boolean sameCode = !code.isEmpty() && HomeApi.text(other, "HPBM").equals(code);
            boolean sameName = HomeApi.text(other, "HPMC").equals(name) && HomeApi.text(other, "GGXH").equals(spec);
            String what = sameCode ? "货品编码" + code : "名称" + name + (spec.isEmpty() ? "" : "、规格型号" + spec);
            if ((sameCode && rule.equals(RULE_CODE)) || (sameName && rule.equals(RULE_NAME))) {
                return Envelope.fail(StubServer.Style.LOWER, -1, what + "与已有货品" + HomeApi.text(other, "HPMC") + "重复");
            }
            if ((sameCode || sameName) && !confirmed) {
                return Envelope.fail(StubServer.Style.LOWER, -6, what + "与已有货品" + HomeApi.text(other, "HPMC")
                        + "(" + HomeApi.text(other, "HPBM") + ")重复，是否继续保存？");
            }
        }
        return null;
    }

    /** The request's item fields into the row, under the names HpListItem reads. */
    private static void fill(JsonObject item, Call call) {
        String[][] names = {{"hpbm", "HPBM"}, {"hpmc", "HPMC"}, {"ggxh", "GGXH"}, {"hptbm", "HPTM"}, {"jldw", "JLDW"},
                {"jldW2", "JLDW2"}, {"lbs", "LBS"}, {"lbIndex", "LBIndex"}, {"sccs", "SCCS"}, {"rkckj", "RKCKJ"},
                {"ckckj", "CKCKJ"}, {"hpsx", "HPSX"}, {"hpxx", "HPXX"}, {"bz", "bz"}, {"res1", "res1"},
                {"res2", "res2"}, {"res3", "res3"}, {"res4", "res4"}, {"res5", "res5"}, {"res6", "res6"},
                {"resd1", "resd1"}, {"resd2", "resd2"}};
        for (String[] name : names) {
            String value = call.param(name[0]).trim();
            item.addProperty(name[1], name[0].equals("hpbm") ? value.replace("\\'", "'") : value);
        }
        item.addProperty("dj", HomeApi.text(item, "RKCKJ"));
        item.addProperty("LBID", call.intParam("lbid", 0));
        item.addProperty("BigNum", decimal(call.param("bigNum")).doubleValue());
        item.addProperty("yxq", call.intParam("yxq", 0));
        item.addProperty("isStartBatch", Boolean.parseBoolean(call.param("isStartBatch")));
    }

    /** newHpFiles (OSS paths) and the "picture" parts, as picture rows with fresh ids. */
    private static void addPictures(Call call, JsonArray images) {
        int next = nextImageId(call.company);
        for (JsonElement path : array(call, "newHpFiles")) {
            JsonObject image = new JsonObject();
            image.addProperty("id", next++);
            image.addProperty("imageURL", path.getAsString());
            image.addProperty("compressImageURL", path.getAsString());
            images.add(image);
        }
        for (Call.Upload upload : call.uploads) {
            if (!upload.field.equals("picture")) {
                continue;
            }
            String url = "hpimages/" + UUID.randomUUID().toString().replace("-", "") + "_" + upload.fileName;
            JsonObject image = new JsonObject();
            image.addProperty("id", next++);
            image.addProperty("imageURL", url);
            image.addProperty("compressImageURL", url);
            image.addProperty("fileName", upload.fileName);
            image.addProperty("size", upload.bytes.length);
            images.add(image);
        }
    }

    private static int nextImageId(JsonObject company) {
        int max = 0;
        for (JsonElement item : Store.table(company, "items")) {
            max = Math.max(max, Store.nextId(images(item.getAsJsonObject()), "id") - 1);
        }
        return max + 1;
    }

    private static JsonArray images(JsonObject item) {
        JsonElement images = item.get("images");
        return images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
    }

    /** The pictures, and the first one as the list's thumbnail (ImageURL, CompressImageURL). */
    private static void setImages(JsonObject item, JsonArray images) {
        item.add("images", images);
        JsonObject first = images.size() > 0 ? images.get(0).getAsJsonObject() : null;
        item.addProperty("ImageURL", first == null ? "" : HomeApi.text(first, "imageURL"));
        item.addProperty("CompressImageURL", first == null ? "" : HomeApi.text(first, "compressImageURL"));
    }

    // ------------------------------------------------------------------ safety stock

    /**
     * {hpid, pageindex, pagesize}: the whole item's limits (ckid 0) and then each warehouse's,
     * as SafeStockItem reads them.
     */
    static String limits(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject item = item(company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        List<JsonObject> found = new ArrayList<>();
        found.add(limitRow(0, ALL_WAREHOUSES, HomeApi.text(item, "HPSX"), HomeApi.text(item, "HPXX")));
        for (JsonElement element : company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if (HomeApi.bool(ck, "isstop")) {
                continue;
            }
            JsonObject stock = stockRow(company, HomeApi.intOf(item, "id"), HomeApi.intOf(ck, "id"));
            found.add(limitRow(HomeApi.intOf(ck, "id"), HomeApi.text(ck, "ckName"),
                    stock == null ? "" : HomeApi.text(stock, "upperLimit"), stock == null ? "" : HomeApi.text(stock, "lowerLimit")));
        }
        return Envelope.ok(page(found, call, "pageindex"));
    }

    private static JsonObject limitRow(int ckid, String name, String upper, String lower) {
        JsonObject row = new JsonObject();
        row.addProperty("ckid", ckid);
        row.addProperty("ckmc", name);
        row.addProperty("upperLimit", upper);
        row.addProperty("lowerLimit", lower);
        return row;
    }

    /**
     * {ckid (0: the whole item), hpid, lowerLimit, upperLimit (either may be empty: no limit)}.
     * The lower limit must stay below the upper one.
     */
    static String setLimits(Call call, Store store) {
        JsonObject company = call.company;
        if (!right(call.user, HP_EDIT)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject item = item(company, call.intParam("hpid", -1));
        if (item == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        String upperText = call.param("upperLimit").trim();
        String lowerText = call.param("lowerLimit").trim();
        BigDecimal upper = decimal(upperText);
        BigDecimal lower = decimal(lowerText);
        if (upper == null || lower == null || upper.signum() < 0 || lower.signum() < 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "上下限须为不小于0的数字");
        }
        if (!upperText.isEmpty() && !lowerText.isEmpty() && lower.compareTo(upper) >= 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "库存下限不能大于或等于库存上限");
        }
        int ckid = call.intParam("ckid", -1);
        if (ckid == 0) {
            item.addProperty("HPSX", upperText.isEmpty() ? "" : plain(upper));
            item.addProperty("HPXX", lowerText.isEmpty() ? "" : plain(lower));
            return Envelope.ok(null, "设置成功");
        }
        if (warehouse(company, ckid) == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "仓库不存在");
        }
        int hpid = HomeApi.intOf(item, "id");
        JsonObject stock = stockRow(company, hpid, ckid);
        if (stock == null) {
            stock = new JsonObject();
            stock.addProperty("hpid", hpid);
            stock.addProperty("ckid", ckid);
            stock.addProperty("kcsl", "0");
            Store.table(company, "stock").add(stock);
        }
        stock.addProperty("upperLimit", upperText.isEmpty() ? "" : plain(upper));
        stock.addProperty("lowerLimit", lowerText.isEmpty() ? "" : plain(lower));
        return Envelope.ok(null, "设置成功");
    }

    // ------------------------------------------------------------------ lists the item form uses

    /**
     * {gid}: the names of the company's configuration rows of that group; for the unit group
     * (计量单位) also every unit its items use, so a unit typed once is offered next time.
     */
    static String others(Call call, Store store) {
        String gid = call.param("gid");
        List<String> names = new ArrayList<>();
        for (JsonElement element : call.company.getAsJsonArray("confRows")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.text(row, "GID").equals(gid) && !names.contains(HomeApi.text(row, "ItemV"))) {
                names.add(HomeApi.text(row, "ItemV"));
            }
        }
        if (gid.equals("计量单位")) {
            for (JsonElement element : Store.table(call.company, "items")) {
                for (String key : new String[]{"JLDW", "JLDW2"}) {
                    String unit = HomeApi.text(element.getAsJsonObject(), key);
                    if (!unit.isEmpty() && !names.contains(unit)) {
                        names.add(unit);
                    }
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (String name : names) {
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /** The company's hpaddrule choice (AdminApi keeps confcustoms; the seed's template before). */
    private static String rule(Store store, JsonObject company) {
        JsonElement confcustoms = company.has("confcustoms") ? company.get("confcustoms") : store.template.get("confcustoms");
        if (confcustoms == null || !confcustoms.getAsJsonObject().has("hpaddrule")) {
            return "0";
        }
        return HomeApi.text(confcustoms.getAsJsonObject().getAsJsonObject("hpaddrule"), "selectvalue");
    }

    // ------------------------------------------------------------------ rows

    static JsonObject item(JsonObject company, int hpid) {
        for (JsonElement element : Store.table(company, "items")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == hpid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject warehouse(JsonObject company, int ckid) {
        for (JsonElement element : company.getAsJsonArray("ck")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == ckid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject warehouseByName(JsonObject company, String name) {
        for (JsonElement element : company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if (HomeApi.text(ck, "ckName").equals(name) && !HomeApi.bool(ck, "isstop")) {
                return ck;
            }
        }
        return null;
    }

    private static JsonObject stockRow(JsonObject company, int hpid, int ckid) {
        for (JsonElement element : Store.table(company, "stock")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && HomeApi.intOf(row, "ckid") == ckid) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject document(JsonObject company, String mvdh) {
        if (mvdh.isEmpty()) {
            return null;
        }
        for (JsonElement element : Store.table(company, "documents")) {
            if (HomeApi.text(element.getAsJsonObject(), "mvdh").equals(mvdh)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean right(JsonObject user, int position) {
        String rights = HomeApi.text(user, "Gt_Rights");
        return position < rights.length() && rights.charAt(position) == '1';
    }

    /** {total, rows} of the page asked for by pagesize and the page index parameter. */
    private static JsonObject page(List<JsonObject> found, Call call, String pageKey) {
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam(pageKey, 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(found.get(i));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return resData;
    }

    /** A JSON array parameter (sent as an array, or as its text); empty when absent. */
    private static JsonArray array(Call call, String key) {
        JsonElement value = call.json().get(key);
        if (value != null && value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        try {
            JsonElement parsed = JsonParser.parseString(call.param(key));
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static boolean contains(JsonArray values, String text) {
        for (JsonElement value : values) {
            if (value.getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray rows, JsonObject row) {
        for (JsonElement element : rows) {
            if (element == row) {
                return true;
            }
        }
        return false;
    }

    /** A decimal from text; zero when empty, null when it is not a number. */
    private static BigDecimal decimal(String text) {
        try {
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The day of "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-ddTHH:mm:ss". */
    private static String date(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
