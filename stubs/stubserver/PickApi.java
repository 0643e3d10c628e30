// Stand-in for the app's web service, written for this project: storage locations (api/Kw/...),
// batch numbers (api/Item/queryhpbatchinfo, api/Batch/...), boxes (api/boxing/...) and the checks
// behind a scanned code (api/Item/apphpquery_1, the box match of api/Item/apphpquery), kept in the
// company's tables; what a posted stock document moves of them comes through moveLine.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The company's tables this area keeps:
 * <ul>
 * <li>kws: {id, ckid, name, isclose} - the storage locations of a warehouse;</li>
 * <li>kwstock: {hpid, ckid, kw, msl, time} - an item's quantity at a location (time: last put
 * in, "yyyy-MM-dd'T'HH:mm:ss"); stock booked in without a location lies at "未上架";</li>
 * <li>batches: {hpid, ckid, batchCode, productTime, expiredTime, stock, time} - one row per item,
 * warehouse and batch number (time: when the batch came in);</li>
 * <li>boxes: {id, boxingcode, status 1 empty | 2 in stock | 3 not in stock, ckid, ckmc, note,
 * res1-8, resf1-2, rsd1-2, items [{hpid, msl}], records [{description, opratetime, oprater}]}.</li>
 * </ul>
 * Locations count only while the company keeps them (conf isStartKw). The item's stock rows
 * (Store's stock table) stay the document stand-ins' own; moveLine keeps these tables in step.
 */
final class PickApi {

    /** Where a location-keeping company's stock lies until it is put away (the app's own word). */
    static final String NOT_PUT_AWAY = "未上架";
    /** The batch picker's "no batch" choice (R.string.batch_null). */
    private static final String NO_BATCH = "无批次";

    private static final int BOX_EMPTY = 1;
    private static final int BOX_IN_STOCK = 2;
    private static final int BOX_NOT_IN_STOCK = 3;

    private PickApi() {
    }

    static void register(StubServer server) {
        server.route("api/Item/apphpquery_1", StubServer.Style.LOWER, PickApi::scanQuery);
        server.route("api/Kw/checkkws", StubServer.Style.LOWER, PickApi::checkLocation);
        server.route("api/Kw/querykwinfo", StubServer.Style.LOWER, PickApi::locations);
        server.route("api/Kw/querykwsautoanalyresult", StubServer.Style.LOWER, PickApi::autoLocations);
        server.route("api/Batch/checkscanbatch", StubServer.Style.LOWER, PickApi::checkBatch);
        server.route("api/Item/queryhpbatchinfo", StubServer.Style.LOWER, PickApi::batches);
        server.route("api/Batch/querybatchstrategyasync", StubServer.Style.LOWER, PickApi::autoBatches);
        server.route("api/Batch/auto_genarate_batchno", StubServer.Style.LOWER, PickApi::newBatchNo);
        server.route("api/Batch/analysisbatchno", StubServer.Style.LOWER, PickApi::batchDate);
        server.route("api/Batch/addbatchno", StubServer.Style.LOWER, PickApi::addBatch);
        server.route("api/boxing/boxhp", StubServer.Style.LOWER, PickApi::pack);
        server.route("api/boxing/detail", StubServer.Style.LOWER, PickApi::boxDetail);
        server.route("api/boxing/update", StubServer.Style.LOWER, PickApi::updateBox);
    }

    // ------------------------------------------------------------------ scanned codes

    /**
     * ChoseHpByScanActivity.searchHp {tm, batchCode, ckid, page, pagesize}: what the scanned code
     * is - an item's barcode or code (codeType hp), one of its batch numbers (batchCode, the code
     * in extraCode) or a location of the warehouse (kw, nothing found, the location in extraCode).
     * resData {total, rows} as the item list; codeType, extraCode and codeData (a line for the
     * user) beside it, where the caller reads them.
     */
    static String scanQuery(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        String tm = call.param("tm").trim();
        String batchCode = call.param("batchCode").trim();
        String codeType = "";
        String extraCode = "";
        String codeData = "";
        List<JsonObject> found = new ArrayList<>();
        if (!tm.isEmpty()) {
            for (JsonObject item : items(company)) {
                if (HomeApi.text(item, "HPTM").equals(tm) || HomeApi.text(item, "HPBM").equals(tm)) {
                    found.add(item);
                }
            }
            if (!found.isEmpty()) {
                codeType = "hp";
                codeData = "扫描到货品：" + HomeApi.text(found.get(0), "HPMC");
            } else {
                for (JsonObject item : items(company)) {
                    if (batch(company, HomeApi.intOf(item, "id"), ckid, tm) != null) {
                        found.add(item);
                    }
                }
                if (!found.isEmpty()) {
                    codeType = "batchCode";
                    extraCode = tm;
                    codeData = "批号：" + tm;
                } else if (ckid > 0 && locationNames(company, ckid, -1).contains(tm)) {
                    codeType = "kw";
                    extraCode = tm;
                    codeData = "库位：" + tm;
                }
            }
        }
        if (!batchCode.isEmpty()) {
            found.removeIf(item -> batch(company, HomeApi.intOf(item, "id"), ckid, batchCode) == null);
        }
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(HomeApi.listRow(company, found.get(i), ckid));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        JsonObject answer = com.google.gson.JsonParser.parseString(Envelope.ok(resData)).getAsJsonObject();
        answer.addProperty("codeType", codeType);
        answer.addProperty("extraCode", extraCode);
        answer.addProperty("codeData", codeData);
        return Envelope.GSON.toJson(answer);
    }

    /**
     * CustomScanNewActivity.checkKwData {ckid, kwname, direct, hpid}: the scanned location must be
     * one of the warehouse's; resData {kwmsl} - the item's quantity there.
     */
    static String checkLocation(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        String name = call.param("kwname").trim();
        if (name.isEmpty() || !locationNames(company, ckid, -1).contains(name)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "库位“" + name + "”不存在");
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("kwmsl", plain(locationStock(company, call.intParam("hpid", -1), ckid, name)));
        return Envelope.ok(resData);
    }

    /**
     * CustomScanNewActivity.checkBatchData {batchCode, hpid, ckid}: the scanned batch must be one
     * of the item's; resData {stock} - its stock in the warehouse (all warehouses without one).
     */
    static String checkBatch(Call call, Store store) {
        JsonObject company = call.company;
        String code = call.param("batchCode").trim();
        int hpid = call.intParam("hpid", -1);
        int ckid = call.intParam("ckid", -1);
        if (code.isEmpty() || batch(company, hpid, -1, code) == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "批号“" + code + "”不存在");
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("stock", plain(batchStock(company, hpid, ckid, code)));
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ locations

    /**
     * ChoseKwActivity / ChoseKwAutoActivity {pageindex, pagesize, ckid, hpid, direction, kwname,
     * isCompleteMatch, isShowClose, sortfiled name|currNum|time, sortrule, isshowkcsl}: the
     * warehouse's locations as KwItem reads them {name, currNum (the item's quantity there),
     * time (last put in)}; by name unless asked otherwise.
     */
    static String locations(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        int hpid = call.intParam("hpid", -1);
        String words = call.param("kwname").trim();
        boolean exact = Boolean.parseBoolean(call.param("isCompleteMatch"));
        boolean onlyStock = Boolean.parseBoolean(call.param("isshowkcsl"));
        List<JsonObject> found = new ArrayList<>();
        for (String name : locationNames(company, ckid, hpid)) {
            if (!words.isEmpty() && !(exact ? name.equals(words) : name.toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT)))) {
                continue;
            }
            BigDecimal msl = locationStock(company, hpid, ckid, name);
            if (onlyStock && msl.signum() <= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("currNum", msl);
            row.addProperty("time", lastIn(company, hpid, ckid, name));
            found.add(row);
        }
        Comparator<JsonObject> order;
        switch (call.param("sortfiled")) {
            case "currNum":
                order = Comparator.comparing(row -> HomeApi.decimal(row, "currNum"));
                break;
            case "time":
                order = Comparator.comparing(row -> HomeApi.text(row, "time"));
                break;
            default:
                order = Comparator.comparing(row -> HomeApi.text(row, "name"));
                break;
        }
        if (call.param("sortrule").equals("descending")) {
            order = order.reversed();
        }
        found.sort(order);
        return Envelope.ok(page(found, call));
    }

    /**
     * ChoseKwAutoActivity.loadAutoData {msl, ckid, hpid, kwStorageType}: msl taken from the
     * locations that hold the item - 1 in location order, 2 most stock first, 3 least stock
     * first, 4 last put in first; rows as KwAutoItem reads them {kwname, lastIn, kwsmsl (stock
     * there), msl (taken there), hpid}. Less stock than asked gives what there is.
     */
    static String autoLocations(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        int hpid = call.intParam("hpid", -1);
        BigDecimal wanted = decimal(call.param("msl"));
        if (wanted.signum() <= 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入需要分配的数量");
        }
        List<JsonObject> held = new ArrayList<>();
        for (String name : locationNames(company, ckid, hpid)) {
            BigDecimal msl = locationStock(company, hpid, ckid, name);
            if (msl.signum() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("kwname", name);
                row.addProperty("lastIn", lastIn(company, hpid, ckid, name));
                row.addProperty("kwsmsl", msl);
                row.addProperty("hpid", hpid);
                held.add(row);
            }
        }
        Comparator<JsonObject> byName = Comparator.comparing(row -> HomeApi.text(row, "kwname"));
        Comparator<JsonObject> byStock = Comparator.comparing(row -> HomeApi.decimal(row, "kwsmsl"));
        switch (call.intParam("kwStorageType", 1)) {
            case 2:
                held.sort(byStock.reversed().thenComparing(byName));
                break;
            case 3:
                held.sort(byStock.thenComparing(byName));
                break;
            case 4:
                held.sort(Comparator.comparing((JsonObject row) -> HomeApi.text(row, "lastIn")).reversed().thenComparing(byName));
                break;
            default:
                held.sort(byName);
                break;
        }
        return allot(held, wanted, "kwsmsl");
    }

    /** The held rows, in their order, each giving msl out of its stock (key) until wanted is met. */
    private static String allot(List<JsonObject> held, BigDecimal wanted, String key) {
        JsonArray rows = new JsonArray();
        BigDecimal left = wanted;
        for (JsonObject row : held) {
            if (left.signum() <= 0) {
                break;
            }
            BigDecimal take = left.min(HomeApi.decimal(row, key));
            row.addProperty("msl", take);
            rows.add(row);
            left = left.subtract(take);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ batches

    /**
     * ChoseBatchActivity / ChoseBatchAutoActivity {pageindex, pagesize, ckid, hpid, sortfiled
     * batchCode|stock|productTime, sortrule, batchno, isShowClose, isNoShowExpired,
     * isOnlyShowStock}: the item's batches as BatchItem reads them, one row per batch number (its
     * stock in the warehouse, or in all without one); resData.data.stock is the item's stock there
     * that lies in no batch.
     */
    static String batches(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        int hpid = call.intParam("hpid", -1);
        String words = call.param("batchno").trim().toLowerCase(Locale.ROOT);
        boolean hideExpired = Boolean.parseBoolean(call.param("isNoShowExpired"));
        boolean onlyStock = Boolean.parseBoolean(call.param("isOnlyShowStock"));
        String today = LocalDate.now().toString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : batchRows(company, hpid, ckid)) {
            String expired = HomeApi.text(row, "expiredTime");
            if ((!words.isEmpty() && !HomeApi.text(row, "batchCode").toLowerCase(Locale.ROOT).contains(words))
                    || (hideExpired && !expired.isEmpty() && expired.compareTo(today) < 0)
                    || (onlyStock && HomeApi.decimal(row, "stock").signum() <= 0)) {
                continue;
            }
            found.add(row);
        }
        Comparator<JsonObject> order;
        switch (call.param("sortfiled")) {
            case "stock":
                order = Comparator.comparing(row -> HomeApi.decimal(row, "stock"));
                break;
            case "productTime":
                order = Comparator.comparing(row -> HomeApi.text(row, "productTime"));
                break;
            default:
                order = Comparator.comparing(row -> HomeApi.text(row, "batchCode"));
                break;
        }
        if (call.param("sortrule").equals("descending")) {
            order = order.reversed();
        }
        found.sort(order);
        JsonObject resData = page(found, call);
        JsonObject data = new JsonObject();
        data.addProperty("stock", batchQuantity(company, hpid, ckid, NO_BATCH));
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /**
     * ChoseBatchAutoActivity.loadAutoData {msl, ckid, hpid, batchStrategyType}: msl taken from the
     * batches in stock - 1 soonest expiry first, 2 first in first, 3 most stock first; rows as
     * BatchItem with msl (taken from that batch).
     */
    static String autoBatches(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        int hpid = call.intParam("hpid", -1);
        BigDecimal wanted = decimal(call.param("msl"));
        if (wanted.signum() <= 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入需要分配的数量");
        }
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject row : batchRows(company, hpid, ckid)) {
            if (HomeApi.decimal(row, "stock").signum() > 0) {
                held.add(row);
            }
        }
        Comparator<JsonObject> byCode = Comparator.comparing(row -> HomeApi.text(row, "batchCode"));
        switch (call.intParam("batchStrategyType", 1)) {
            case 2:
                held.sort(Comparator.comparing((JsonObject row) -> HomeApi.text(row, "time")).thenComparing(byCode));
                break;
            case 3:
                held.sort(Comparator.comparing((JsonObject row) -> HomeApi.decimal(row, "stock")).reversed().thenComparing(byCode));
                break;
            default:
                // No expiry date sorts last.
                held.sort(Comparator.comparing((JsonObject row) -> HomeApi.text(row, "expiredTime").isEmpty()
                        ? "9999" : HomeApi.text(row, "expiredTime")).thenComparing(byCode));
                break;
        }
        return allot(held, wanted, "stock");
    }

    /** AddBatchDilaog.generatedBatch: a batch number of today's date and a running number. */
    static String newBatchNo(Call call, Store store) {
        String day = LocalDate.now().toString().replace("-", "");
        Set<String> taken = new LinkedHashSet<>();
        for (JsonElement element : Store.table(call.company, "batches")) {
            taken.add(HomeApi.text(element.getAsJsonObject(), "batchCode"));
        }
        int next = 1;
        while (taken.contains(day + String.format("%03d", next))) {
            next++;
        }
        return Envelope.ok(new com.google.gson.JsonPrimitive(day + String.format("%03d", next)));
    }

    /**
     * AddBatchDilaog.parseBatch {batchNo}: the production date a batch number carries as eight
     * digits yyyyMMdd; resData {productTime}.
     */
    static String batchDate(Call call, Store store) {
        String batchNo = call.param("batchNo").trim();
        Matcher digits = Pattern.compile("(?<!\\d)(\\d{8})").matcher(batchNo);
        while (digits.find()) {
            String text = digits.group(1);
            try {
                LocalDate date = LocalDate.parse(text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6));
                JsonObject resData = new JsonObject();
                resData.addProperty("productTime", date.toString());
                return Envelope.ok(resData);
            } catch (DateTimeParseException e) {
                // not a date: look further
            }
        }
        return Envelope.fail(StubServer.Style.LOWER, -1, "批号“" + batchNo + "”中没有可识别的生产日期");
    }

    /**
     * AddBatchDilaog.uploadAddBatch {msl, ckid, hpid, batchCode, producTime, expiredTime}: a new
     * batch number of the item in the warehouse (no stock until a document books it in). An
     * existing number is refused with errorCode 6 and its productTime when the dates differ, else
     * errorCode 5 and its stock - the codes on which the app offers to take that batch.
     */
    static String addBatch(Call call, Store store) {
        JsonObject company = call.company;
        String code = call.param("batchCode").trim();
        int hpid = call.intParam("hpid", -1);
        int ckid = call.intParam("ckid", -1);
        if (code.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "批号不能为空");
        }
        if (item(company, hpid) == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "货品不存在");
        }
        String productTime = call.param("producTime").trim();
        JsonObject existing = batch(company, hpid, -1, code);
        if (existing != null) {
            JsonObject resData = new JsonObject();
            if (!productTime.isEmpty() && !productTime.equals(HomeApi.text(existing, "productTime"))) {
                resData.addProperty("productTime", HomeApi.text(existing, "productTime"));
                return Envelope.fail(6, "批号" + code + "已存在，生产日期不一致", resData);
            }
            resData.addProperty("stock", batchStock(company, hpid, ckid, code));
            return Envelope.fail(5, "批号" + code + "已存在", resData);
        }
        JsonObject row = new JsonObject();
        row.addProperty("hpid", hpid);
        row.addProperty("ckid", ckid);
        row.addProperty("batchCode", code);
        row.addProperty("productTime", productTime);
        row.addProperty("expiredTime", call.param("expiredTime").trim());
        row.addProperty("stock", "0");
        row.addProperty("time", Store.now(Store.ISO));
        Store.table(company, "batches").add(row);
        return Envelope.ok(row.deepCopy(), "添加成功");
    }

    // ------------------------------------------------------------------ boxes

    /**
     * HpInfoSinglePageActivity.submitBoxPack {boxcode, ckid, isSelectCkHp, hpBoxRequest [{hpid,
     * msl}]}: the quantities go into the box (a new number makes a new box). Goods from stock
     * (isSelectCkHp) stay in their warehouse's stock and the box is in stock there; no more can go
     * in than the warehouse holds outside other boxes. A box holds goods of one kind only: in
     * stock in one warehouse, or not in stock.
     */
    static String pack(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject body = call.json();
        String code = call.param("boxcode").trim();
        if (code.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "箱号不能为空");
        }
        boolean fromStock = Boolean.parseBoolean(call.param("isSelectCkHp"));
        int ckid = fromStock ? call.intParam("ckid", -1) : 0;
        JsonObject ck = null;
        if (fromStock) {
            for (JsonElement element : company.getAsJsonArray("ck")) {
                if (HomeApi.intOf(element.getAsJsonObject(), "id") == ckid) {
                    ck = element.getAsJsonObject();
                }
            }
            if (ck == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "请选择仓库");
            }
        }
        JsonArray lines = body.has("hpBoxRequest") && body.get("hpBoxRequest").isJsonArray()
                ? body.getAsJsonArray("hpBoxRequest") : new JsonArray();
        if (lines.size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请选择要装箱的货品");
        }
        JsonObject box = box(company, code);
        int status = fromStock ? BOX_IN_STOCK : BOX_NOT_IN_STOCK;
        if (box != null && !box.getAsJsonArray("items").isEmpty()
                && (HomeApi.intOf(box, "status") != status || HomeApi.intOf(box, "ckid") != ckid)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "箱号" + code + "中已有" + statusName(box)
                    + "的货品，不能再装入" + (fromStock ? HomeApi.text(ck, "ckName") + "在库" : "未入库") + "的货品");
        }
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
            BigDecimal msl = HomeApi.decimal(line, "msl");
            if (item == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "货品不存在");
            }
            if (msl.signum() <= 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "装箱数量必须大于0");
            }
            if (fromStock) {
                BigDecimal free = HomeApi.stock(company, HomeApi.intOf(item, "id"), ckid)
                        .subtract(boxed(company, HomeApi.intOf(item, "id"), ckid));
                if (msl.compareTo(free) > 0) {
                    return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(item, "HPMC") + "在"
                            + HomeApi.text(ck, "ckName") + "可装箱的库存为" + plain(free.max(BigDecimal.ZERO)));
                }
            }
        }
        if (box == null) {
            JsonArray boxes = Store.table(company, "boxes");
            box = new JsonObject();
            box.addProperty("id", Store.nextId(boxes, "id"));
            box.addProperty("boxingcode", code);
            box.add("items", new JsonArray());
            box.add("records", new JsonArray());
            boxes.add(box);
        }
        StringBuilder what = new StringBuilder();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(line, "hpid"));
            BigDecimal msl = HomeApi.decimal(line, "msl");
            JsonObject content = null;
            for (JsonElement inBox : box.getAsJsonArray("items")) {
                if (HomeApi.intOf(inBox.getAsJsonObject(), "hpid") == HomeApi.intOf(item, "id")) {
                    content = inBox.getAsJsonObject();
                }
            }
            if (content == null) {
                content = new JsonObject();
                content.addProperty("hpid", HomeApi.intOf(item, "id"));
                content.addProperty("msl", "0");
                box.getAsJsonArray("items").add(content);
            }
            content.addProperty("msl", plain(HomeApi.decimal(content, "msl").add(msl)));
            what.append(what.length() == 0 ? "" : "，").append(HomeApi.text(item, "HPMC")).append(plain(msl))
                    .append(HomeApi.text(item, "JLDW"));
        }
        setBoxPlace(box, status, ck);
        record(box, call, "装箱：" + what);
        return Envelope.ok(null, "装箱成功");
    }

    /**
     * BoxDetailsActivity / HpInfoSinglePageActivity {boxcode}: resData {boxing {id, boxcode,
     * status, ckid, ckmc, note, hpTypeCount, hpTotalMsl, res1-8, resf1-2, rsd1-2}, hpDetails [{id,
     * hpbm, hpmc, ggxh, jldw, sccs, imageUrl, msl}], records [{description, opratetime,
     * oprater}]}.
     */
    static String boxDetail(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject box = box(company, call.param("boxcode").trim());
        if (box == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "箱号不存在");
        }
        JsonObject boxing = new JsonObject();
        boxing.add("id", box.get("id"));
        boxing.addProperty("boxcode", HomeApi.text(box, "boxingcode"));
        boxing.addProperty("status", HomeApi.intOf(box, "status"));
        boxing.addProperty("ckid", Math.max(0, HomeApi.intOf(box, "ckid")));
        boxing.addProperty("ckmc", HomeApi.text(box, "ckmc"));
        boxing.addProperty("note", HomeApi.text(box, "note"));
        for (String key : editableKeys()) {
            if (!key.equals("note") && box.has(key)) {
                boxing.add(key, box.get(key).deepCopy());
            }
        }
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : box.getAsJsonArray("items")) {
            JsonObject content = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(content, "hpid"));
            if (item == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", HomeApi.intOf(item, "id"));
            row.addProperty("hpbm", HomeApi.text(item, "HPBM"));
            row.addProperty("hpmc", HomeApi.text(item, "HPMC"));
            row.addProperty("ggxh", HomeApi.text(item, "GGXH"));
            row.addProperty("jldw", HomeApi.text(item, "JLDW"));
            row.addProperty("sccs", HomeApi.text(item, "SCCS"));
            row.addProperty("imageUrl", HomeApi.text(item, "CompressImageURL"));
            row.addProperty("msl", HomeApi.decimal(content, "msl"));
            details.add(row);
            total = total.add(HomeApi.decimal(content, "msl"));
        }
        boxing.addProperty("hpTypeCount", details.size());
        boxing.addProperty("hpTotalMsl", total);
        JsonObject resData = new JsonObject();
        resData.add("boxing", boxing);
        resData.add("hpDetails", details);
        resData.add("records", box.getAsJsonArray("records").deepCopy());
        return Envelope.ok(resData);
    }

    /**
     * BoxDetailsActivity.saveBoxInfo {id, boxcode, status, ckid, ckmc, res1-8, resf1-2, rsd1-2,
     * note}: the box's own fields (those sent; an emptied one is not sent and stays). Where the box
     * is and what it holds change only by packing and by documents.
     */
    static String updateBox(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject box = null;
        for (JsonElement element : Store.table(company, "boxes")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == call.intParam("id", -2)) {
                box = element.getAsJsonObject();
            }
        }
        if (box == null) {
            box = box(company, call.param("boxcode").trim());
        }
        if (box == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "箱号不存在");
        }
        for (String key : editableKeys()) {
            if (!call.param(key).isEmpty()) {
                box.addProperty(key, call.param(key));
            }
        }
        record(box, call, "修改箱子信息");
        return Envelope.ok(null, "修改成功");
    }

    /**
     * HomeApi.items, a scanned code that is a box number: resData {total, rows (the box's goods
     * as the item list's rows, each with msl and boxingcode), isMatchBoxing, boxingcode,
     * boxingstatus, boxingckid} - what ChoseHpActivity books as a whole box and HpListFragment opens
     * the box's page for. Null when code is no box number.
     */
    static JsonObject boxQuery(JsonObject company, String code, int ckid) {
        JsonObject box = box(company, code);
        if (box == null) {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : box.getAsJsonArray("items")) {
            JsonObject content = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(content, "hpid"));
            if (item != null) {
                JsonObject row = HomeApi.listRow(company, item, ckid);
                row.addProperty("msl", plain(HomeApi.decimal(content, "msl")));
                row.addProperty("boxingcode", code);
                rows.add(row);
            }
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        resData.addProperty("isMatchBoxing", true);
        resData.addProperty("boxingcode", code);
        resData.addProperty("boxingstatus", HomeApi.intOf(box, "status"));
        resData.addProperty("boxingckid", Math.max(0, HomeApi.intOf(box, "ckid")));
        resData.addProperty("isUsingKwsQuery", false);
        return resData;
    }

    // ------------------------------------------------------------------ documents

    /**
     * A posted document line moved change (signed: in positive, out negative, an undo the other
     * way) of its item at warehouse ckid: its location (KWS, or NOT_PUT_AWAY, where the company
     * keeps locations) and its batch (batchcode) move with it, and the boxes it books as whole
     * boxes (boxingcodes [{boxcode, msl}]) come into stock there or leave it.
     */
    static void moveLine(JsonObject company, int ckid, JsonObject line, BigDecimal change, String mvdh, String user) {
        int hpid = HomeApi.intOf(line, "hpid");
        if (HomeApi.bool(company.getAsJsonObject("conf"), "isStartKw")) {
            String kw = HomeApi.text(line, "KWS").trim();
            kw = kw.isEmpty() ? NOT_PUT_AWAY : kw;
            JsonObject row = locationRow(company, hpid, ckid, kw);
            row.addProperty("msl", plain(HomeApi.decimal(row, "msl").add(change)));
            if (change.signum() > 0) {
                row.addProperty("time", Store.now(Store.ISO));
            }
        }
        String code = HomeApi.text(line, "batchcode").trim();
        if (!code.isEmpty() && !code.equals(NO_BATCH)) {
            JsonObject row = batch(company, hpid, ckid, code);
            if (row == null) {
                JsonObject known = batch(company, hpid, -1, code);
                row = new JsonObject();
                row.addProperty("hpid", hpid);
                row.addProperty("ckid", ckid);
                row.addProperty("batchCode", code);
                row.addProperty("productTime", known == null ? "" : HomeApi.text(known, "productTime"));
                row.addProperty("expiredTime", known == null ? "" : HomeApi.text(known, "expiredTime"));
                row.addProperty("stock", "0");
                row.addProperty("time", Store.now(Store.ISO));
                Store.table(company, "batches").add(row);
            }
            row.addProperty("stock", plain(HomeApi.decimal(row, "stock").add(change)));
        }
        if (line.has("boxingcodes") && line.get("boxingcodes").isJsonArray()) {
            JsonObject ck = null;
            for (JsonElement element : company.getAsJsonArray("ck")) {
                if (HomeApi.intOf(element.getAsJsonObject(), "id") == ckid) {
                    ck = element.getAsJsonObject();
                }
            }
            for (JsonElement element : line.getAsJsonArray("boxingcodes")) {
                JsonObject box = box(company, HomeApi.text(element.getAsJsonObject(), "boxcode"));
                if (box != null) {
                    boolean in = change.signum() > 0;
                    setBoxPlace(box, in ? BOX_IN_STOCK : BOX_NOT_IN_STOCK, in ? ck : null);
                    JsonObject record = new JsonObject();
                    record.addProperty("description", (in ? "整箱入库 " : "整箱出库 ") + mvdh
                            + (in && ck != null ? " " + HomeApi.text(ck, "ckName") : ""));
                    record.addProperty("opratetime", Store.now(Store.ISO));
                    record.addProperty("oprater", user);
                    box.getAsJsonArray("records").add(record);
                }
            }
        }
    }

    /**
     * What a document line's location holds of the item (StockDocApi's current stock): its
     * quantity there, or its whole stock in the warehouse where the company keeps no locations.
     */
    static BigDecimal locationQuantity(JsonObject company, int hpid, int ckid, String kw) {
        return HomeApi.bool(company.getAsJsonObject("conf"), "isStartKw")
                ? locationStock(company, hpid, ckid, kw.isEmpty() ? NOT_PUT_AWAY : kw) : HomeApi.stock(company, hpid, ckid);
    }

    /** What a document line's batch holds of the item; "无批次": its stock outside any batch. */
    static BigDecimal batchQuantity(JsonObject company, int hpid, int ckid, String code) {
        if (!code.equals(NO_BATCH)) {
            return batchStock(company, hpid, ckid, code);
        }
        BigDecimal inBatches = BigDecimal.ZERO;
        for (JsonObject row : batchRows(company, hpid, ckid)) {
            inBatches = inBatches.add(HomeApi.decimal(row, "stock"));
        }
        return HomeApi.stock(company, hpid, ckid).subtract(inBatches).max(BigDecimal.ZERO);
    }

    /** Whether name is a location of the warehouse, in a company that keeps locations. */
    static boolean isLocation(JsonObject company, int ckid, String name) {
        return !name.isEmpty() && ckid > 0 && HomeApi.bool(company.getAsJsonObject("conf"), "isStartKw")
                && locationNames(company, ckid, -1).contains(name);
    }

    /** The item's quantity at a location of the warehouse. */
    static BigDecimal locationStock(JsonObject company, int hpid, int ckid, String kw) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : Store.table(company, "kwstock")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && (ckid < 0 || HomeApi.intOf(row, "ckid") == ckid)
                    && HomeApi.text(row, "kw").equals(kw)) {
                sum = sum.add(HomeApi.decimal(row, "msl"));
            }
        }
        return sum;
    }

    /** The stock of the item's batch in the warehouse (all warehouses with ckid below 1). */
    static BigDecimal batchStock(JsonObject company, int hpid, int ckid, String code) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : Store.table(company, "batches")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && (ckid <= 0 || HomeApi.intOf(row, "ckid") == ckid)
                    && HomeApi.text(row, "batchCode").equals(code)) {
                sum = sum.add(HomeApi.decimal(row, "stock"));
            }
        }
        return sum;
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> items(JsonObject company) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : Store.table(company, "items")) {
            if (!HomeApi.bool(element.getAsJsonObject(), "isstop")) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject item(JsonObject company, int hpid) {
        for (JsonElement element : Store.table(company, "items")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "id") == hpid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The warehouse's open locations, then the places the item (any item with hpid -1) lies at
     * that are no location of the table (NOT_PUT_AWAY).
     */
    private static Set<String> locationNames(JsonObject company, int ckid, int hpid) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement element : Store.table(company, "kws")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "ckid") == ckid && !HomeApi.bool(row, "isclose")) {
                names.add(HomeApi.text(row, "name"));
            }
        }
        for (JsonElement element : Store.table(company, "kwstock")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "ckid") == ckid && (hpid < 0 || HomeApi.intOf(row, "hpid") == hpid)
                    && HomeApi.decimal(row, "msl").signum() != 0) {
                names.add(HomeApi.text(row, "kw"));
            }
        }
        return names;
    }

    private static JsonObject locationRow(JsonObject company, int hpid, int ckid, String kw) {
        JsonArray rows = Store.table(company, "kwstock");
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && HomeApi.intOf(row, "ckid") == ckid && HomeApi.text(row, "kw").equals(kw)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("hpid", hpid);
        row.addProperty("ckid", ckid);
        row.addProperty("kw", kw);
        row.addProperty("msl", "0");
        row.addProperty("time", "");
        rows.add(row);
        return row;
    }

    private static String lastIn(JsonObject company, int hpid, int ckid, String kw) {
        String last = "";
        for (JsonElement element : Store.table(company, "kwstock")) {
            JsonObject row = element.getAsJsonObject();
            if ((hpid < 0 || HomeApi.intOf(row, "hpid") == hpid) && HomeApi.intOf(row, "ckid") == ckid
                    && HomeApi.text(row, "kw").equals(kw) && HomeApi.text(row, "time").compareTo(last) > 0) {
                last = HomeApi.text(row, "time");
            }
        }
        return last;
    }

    /** The item's batch row with that number in the warehouse (the first in any with ckid below 1). */
    private static JsonObject batch(JsonObject company, int hpid, int ckid, String code) {
        for (JsonElement element : Store.table(company, "batches")) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && (ckid <= 0 || HomeApi.intOf(row, "ckid") == ckid)
                    && HomeApi.text(row, "batchCode").equals(code)) {
                return row;
            }
        }
        return null;
    }

    /** The item's batches in the warehouse; without one, one row per number with the stock summed. */
    private static List<JsonObject> batchRows(JsonObject company, int hpid, int ckid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "batches")) {
            JsonObject batch = element.getAsJsonObject();
            if (HomeApi.intOf(batch, "hpid") != hpid || (ckid > 0 && HomeApi.intOf(batch, "ckid") != ckid)) {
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
                same.addProperty("stock", BigDecimal.ZERO);
                found.add(same);
            }
            same.addProperty("stock", HomeApi.decimal(same, "stock").add(HomeApi.decimal(batch, "stock")));
            if (HomeApi.text(batch, "time").compareTo(HomeApi.text(same, "time")) < 0) {
                same.addProperty("time", HomeApi.text(batch, "time"));
            }
        }
        return found;
    }

    static JsonObject box(JsonObject company, String code) {
        for (JsonElement element : Store.table(company, "boxes")) {
            if (HomeApi.text(element.getAsJsonObject(), "boxingcode").equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** What of the item lies in boxes that are in stock in the warehouse. */
    private static BigDecimal boxed(JsonObject company, int hpid, int ckid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : Store.table(company, "boxes")) {
            JsonObject box = element.getAsJsonObject();
            if (HomeApi.intOf(box, "status") == BOX_IN_STOCK && HomeApi.intOf(box, "ckid") == ckid) {
                for (JsonElement content : box.getAsJsonArray("items")) {
                    if (HomeApi.intOf(content.getAsJsonObject(), "hpid") == hpid) {
                        sum = sum.add(HomeApi.decimal(content.getAsJsonObject(), "msl"));
                    }
                }
            }
        }
        return sum;
    }

    private static void setBoxPlace(JsonObject box, int status, JsonObject ck) {
        box.addProperty("status", box.getAsJsonArray("items").isEmpty() ? BOX_EMPTY : status);
        box.addProperty("ckid", ck == null ? 0 : HomeApi.intOf(ck, "id"));
        box.addProperty("ckmc", ck == null ? "" : HomeApi.text(ck, "ckName"));
    }

    private static String statusName(JsonObject box) {
        switch (HomeApi.intOf(box, "status")) {
            case BOX_IN_STOCK:
                return HomeApi.text(box, "ckmc") + "在库";
            case BOX_NOT_IN_STOCK:
                return "未入库";
            default:
                return "空箱";
        }
    }

    private static void record(JsonObject box, Call call, String description) {
        JsonObject record = new JsonObject();
        record.addProperty("description", description);
        record.addProperty("opratetime", Store.now(Store.ISO));
        record.addProperty("oprater", call.user.get("UserName").getAsString());
        box.getAsJsonArray("records").add(record);
    }

    private static String[] editableKeys() {
        return new String[]{"res1", "res2", "res3", "res4", "res5", "res6", "res7", "res8",
                "resf1", "resf2", "rsd1", "rsd2", "note"};
    }

    private static JsonObject page(List<JsonObject> found, Call call) {
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(found.get(i));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return resData;
    }

    private static BigDecimal decimal(String text) {
        try {
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
