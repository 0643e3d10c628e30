// Stand-in for the app's web service, written for this project: stock-in and stock-out documents
// (api/RKCk/...), their history, review, confirmation, revoke, delete and edit, the in/out types
// (api/Iotype/query) and the reviewers a stock-out can be assigned to (GetAssignCheckMan). A
// document that reaches "done" moves the company's stock rows and writes its movements.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.ItemApi.item;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stock documents live in the company's "documents" table (Store's shared row: doctype rk|ck,
 * state waitcheck|waitconfirm|reject|done, ckid, creator) with the header fields the app reads
 * (HistoryDJItem names), their lines ("lines") and attachments ("pics"). A new document starts
 * at review when the company reviews that direction (conf isStartRkCheck / isStartCkCheck), else
 * at confirmation (isStartRkComfirm / isStartCkComfirm), else it is done at once. Reaching done
 * adds (stock-in) or takes (stock-out) each line's quantity to the stock row of item and
 * warehouse (and its location, batch and boxes: PickApi.moveLine) and writes a movement row per
 * line; revoking or deleting a done document takes that back. A stock-out above the stock is
 * refused with errorCode 1, the code on which the app offers only the shortage list, unless the
 * company allows it (出库时库存不足 = 允许出库, confcustoms.negative 0, SystemConfigActivity); the
 * undoing of a stock-in above the stock is always refused. With isStartCanUseStock, quantities on
 * other pending stock-outs of the warehouse are held back too.
 * The app's status codes: -1 rejected, 0 waiting for review, 3 waiting for confirmation, 4 done;
 * ids of documents not yet done travel negated (HistoryRukuNewFragment's revoke and delete).
 */
final class StockDocApi {

    /** Positions in the user's rights string (RightsHelper). */
    private static final int RK_ADD = 3;
    private static final int RK_EDIT = 4;
    private static final int RK_DEL = 5;
    private static final int RK_VERIFY = 6;
    private static final int RK_CONFIRM = 7;
    private static final int RK_REVOKE = 8;
    /** The stock-out rights sit six places after the stock-in ones. */
    private static final int CK_OFFSET = 6;

    private static final String NO_RIGHT = "您没有该操作的权限";
    private static final String NOT_FOUND = "单据不存在";

    private StockDocApi() {
    }

    static void register(StubServer server) {
        server.route("api/Iotype/query", StubServer.Style.LOWER, StockDocApi::ioTypes);
        server.route("api/RKCk/addrk_2_0", StubServer.Style.LOWER, (call, store) -> add(call, 1));
        server.route("api/RKCk/addck_2_0", StubServer.Style.LOWER, (call, store) -> add(call, 2));
        server.route("api/RKCk/apprkckhistoryquery_1_0", StubServer.Style.PASCAL, StockDocApi::history);
        server.route("api/RKCk/rkckmainquery", StubServer.Style.LOWER, StockDocApi::mainQuery);
        server.route("api/RKCk/rkckbind", StubServer.Style.LOWER, StockDocApi::bind);
        server.route("api/RKCk/rkedit_1_0", StubServer.Style.LOWER, (call, store) -> edit(call, 1));
        server.route("api/RKCk/ckedit_1_0", StubServer.Style.LOWER, (call, store) -> edit(call, 2));
        server.route("api/RKCk/rkverify", StubServer.Style.LOWER, (call, store) -> verify(call, 1));
        server.route("api/RKCk/ckverify", StubServer.Style.LOWER, (call, store) -> verify(call, 2));
        server.route("api/RKCk/rkckcomfirm", StubServer.Style.LOWER, StockDocApi::confirm);
        server.route("api/RKCk/revokerkck", StubServer.Style.LOWER, StockDocApi::revoke);
        server.route("api/RKCk/rkckdel", StubServer.Style.LOWER, StockDocApi::delete);
        server.route("api/RKCk/queryinsufficientkcdetail", StubServer.Style.LOWER, StockDocApi::shortageDetail);
        server.sharedRoute("api/RKCk/currentstockquery", StubServer.Style.LOWER, StockDocApi::currentStock);
        server.route("GtStorageWebservice.asmx/GetAssignCheckMan", StubServer.Style.OLD, StockDocApi::reviewers);
    }

    // ------------------------------------------------------------------ in/out types

    /** {noTramPd, pageIndex, pageSize}: the company's in/out types {dirc, name, isshow}. */
    static String ioTypes(Call call, Store store) {
        JsonArray types = call.company.getAsJsonObject("conf").getAsJsonArray("iotype");
        JsonObject resData = new JsonObject();
        resData.addProperty("total", types.size());
        resData.add("rows", types.deepCopy());
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ new documents

    /**
     * AddRuKuAndChukuActivity.uploadAddRk / uploadAddCk: header fields (acttype, mvdh, ckid,
     * ckname, mvdt, depname, depid, dwname, dwid, jbr, jhr, tel, bz, res1-8, projectName,
     * projectid, isTempRk, AssignCheckMan), crklist (lines), newFiles and remainimgids, and the
     * confirmations isinsertdoccomfirm / isLimitDocComfirm / isconfirm. resData {hpm_id, mvdh}.
     */
    static String add(Call call, int mType) {
        if (!hasRight(call, mType, RK_ADD)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject company = call.company;
        JsonArray documents = Store.table(company, "documents");
        JsonObject doc = new JsonObject();
        doc.addProperty("id", Store.nextId(documents, "id"));
        doc.addProperty("doctype", mType == 1 ? "rk" : "ck");
        doc.addProperty("mType", mType);
        doc.addProperty("dirc", mType);
        doc.addProperty("creator", call.user.get("UserName").getAsString());
        doc.addProperty("lrr", call.user.get("UserName").getAsString());
        doc.addProperty("lrsj", Store.now(Store.ISO));
        doc.add("pics", new JsonArray());
        String refusal = readDocument(call, company, doc, mType);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String mvdh = call.param("mvdh").trim();
        if (mvdh.isEmpty()) {
            mvdh = newNumber(documents, mType);
        } else if (byNumber(company, mvdh) != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单号" + mvdh + "已存在");
        }
        doc.addProperty("mvdh", mvdh);
        String refused = checkBeforeSave(call, company, doc, null);
        if (refused != null) {
            return refused;
        }
        addPictures(call, doc, new JsonArray());
        doc.addProperty("state", firstState(company, mType));
        if (doc.get("state").getAsString().equals("done")) {
            finish(company, doc);
        }
        documents.add(doc);
        JsonObject resData = new JsonObject();
        resData.addProperty("hpm_id", HomeApi.intOf(doc, "id"));
        resData.addProperty("id", HomeApi.intOf(doc, "id"));
        resData.addProperty("mvdh", mvdh);
        resData.addProperty("status", status(doc));
        return Envelope.ok(resData, mType == 1 ? "入库成功" : "出库成功");
    }

    /** Header and lines from the request into doc; a refusal message when they do not hold. */
    private static String readDocument(Call call, JsonObject company, JsonObject doc, int mType) {
        String actType = call.param("acttype").trim();
        if (actType.isEmpty() || !ioTypeNames(company, mType).contains(actType)) {
            return (mType == 1 ? "入库" : "出库") + "类型不存在: " + actType;
        }
        JsonObject ck = warehouse(company, call.intParam("ckid", -1));
        if (ck == null) {
            return "请选择仓库";
        }
        if (!mayUse(call.user, HomeApi.intOf(ck, "id"))) {
            return "您没有仓库" + HomeApi.text(ck, "ckName") + "的权限";
        }
        JsonArray crklist = call.json().has("crklist") && call.json().get("crklist").isJsonArray()
                ? call.json().getAsJsonArray("crklist") : new JsonArray();
        if (crklist.size() == 0) {
            return "请先添加货品明细";
        }
        JsonArray lines = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        int lineId = nextLineId(company);
        for (JsonElement element : crklist) {
            JsonObject in = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(in, "hpid"));
            if (item == null) {
                return "货品不存在: " + HomeApi.text(in, "hpid");
            }
            BigDecimal msl = HomeApi.decimal(in, "msl");
            if (msl.signum() <= 0) {
                return HomeApi.text(item, "HPMC") + "数量必须大于0";
            }
            JsonObject line = line(in, item, lineId++, msl);
            amount = amount.add(HomeApi.decimal(line, "zj"));
            total = total.add(msl);
            lines.add(line);
        }
        doc.addProperty("actType", actType);
        doc.addProperty("ckid", HomeApi.intOf(ck, "id"));
        doc.addProperty("ckName", HomeApi.text(ck, "ckName"));
        // Without a date the document takes the day it is done (the form's hint says so); until
        // then it carries the time it was entered.
        String mvdt = call.param("mvdt").trim();
        doc.addProperty("mvdtGiven", !mvdt.isEmpty());
        doc.addProperty("mvdt", mvdt.isEmpty() ? Store.now(Store.PLAIN) : mvdt.substring(0, Math.min(10, mvdt.length())) + " 00:00:00");
        doc.addProperty("depName", call.param("depname"));
        doc.addProperty("depId", call.intParam("depid", 0));
        doc.addProperty("dwName", call.param("dwname"));
        doc.addProperty("dwid", call.intParam("dwid", 0));
        doc.addProperty("lyr", call.param("jhr"));
        doc.addProperty("jbr", call.param("jbr"));
        doc.addProperty("tel", call.param("tel"));
        doc.addProperty("bz", call.param("bz"));
        for (int i = 1; i <= 8; i++) {
            doc.addProperty("Res" + i, call.param("res" + i));
        }
        int projectId = call.intParam("projectid", -1);
        doc.addProperty("projectid", Math.max(projectId, 0));
        doc.addProperty("projectname", projectId > 0 ? call.param("projectName") : "");
        doc.addProperty("isTempRk", mType == 1 && Boolean.parseBoolean(call.param("isTempRk")));
        doc.addProperty("AssignCheckMan", call.param("AssignCheckMan"));
        doc.add("lines", lines);
        doc.addProperty("amount", plain(amount));
        doc.addProperty("msl", plain(total));
        return null;
    }

    /** A line as the app sends it (crklist row), kept under the names rkckbind answers with. */
    private static JsonObject line(JsonObject in, JsonObject item, int lineId, BigDecimal msl) {
        JsonObject line = new JsonObject();
        line.addProperty("id", lineId);
        line.addProperty("hpd_id", lineId);
        line.addProperty("hpid", HomeApi.intOf(item, "id"));
        line.addProperty("msl", plain(msl));
        BigDecimal dj = HomeApi.decimal(in, "dj");
        BigDecimal zj = HomeApi.text(in, "zj").isEmpty() ? dj.multiply(msl) : HomeApi.decimal(in, "zj");
        line.addProperty("dj", plain(dj));
        line.addProperty("zj", plain(zj));
        for (String key : new String[]{"taxrate", "taxdj", "taxzj"}) {
            line.addProperty(key, HomeApi.decimal(in, key).doubleValue());
        }
        line.addProperty("bz", HomeApi.text(in, "bz"));
        for (int i = 1; i <= 6; i++) {
            line.addProperty("Res" + i, HomeApi.text(in, "res" + i));
        }
        for (int i = 1; i <= 2; i++) {
            if (!HomeApi.text(in, "resf" + i).isEmpty()) {
                line.addProperty("Resf" + i, HomeApi.decimal(in, "resf" + i).doubleValue());
            }
        }
        line.addProperty("KWS", HomeApi.text(in, "KWS"));
        line.addProperty("batchcode", HomeApi.text(in, "batchcode"));
        int projectId = HomeApi.intOf(in, "projectid");
        line.addProperty("projectid", Math.max(projectId, 0));
        line.addProperty("projectname", projectId > 0 ? HomeApi.text(in, "projectName") : "");
        if (in.has("boxingcodes") && in.get("boxingcodes").isJsonArray()) {
            line.add("boxingcodes", in.get("boxingcodes").deepCopy());
        }
        return line;
    }

    /**
     * The rules a document must pass before it is stored: no backdating behind later stock
     * changes of its warehouse unless confirmed (errorCode 2), and a stock-out within the stock
     * (errorCode 1). before is the document's earlier version on an edit, null for a new one.
     */
    private static String checkBeforeSave(Call call, JsonObject company, JsonObject doc, JsonObject before) {
        if (HomeApi.bool(doc, "mvdtGiven") && !Boolean.parseBoolean(call.param("isinsertdoccomfirm"))) {
            String day = HomeApi.text(doc, "mvdt").substring(0, 10);
            for (JsonElement element : Store.table(company, "movements")) {
                JsonObject row = element.getAsJsonObject();
                if (HomeApi.intOf(row, "ckid") == HomeApi.intOf(doc, "ckid")
                        && !HomeApi.text(row, "mvdh").equals(HomeApi.text(doc, "mvdh"))
                        && HomeApi.text(row, "time").compareTo(day) > 0 && !HomeApi.text(row, "time").startsWith(day)) {
                    return Envelope.fail(StubServer.Style.LOWER, 2,
                            "单据日期" + day + "早于该仓库已有的库存变动，插入后将重算其后的库存，是否继续？");
                }
            }
        }
        if (HomeApi.intOf(doc, "mType") == 2) {
            boolean reserve = HomeApi.bool(company.getAsJsonObject("conf"), "isStartCanUseStock");
            List<String[]> shortages = shortages(company, doc, 1, reserve, before);
            if (!shortages.isEmpty()) {
                return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(shortages));
            }
        }
        return null;
    }

    /** newFiles (uploaded paths) become attachments next to those of remainimgids kept from old. */
    private static void addPictures(Call call, JsonObject doc, JsonArray old) {
        doc.add("pics", pictures(call, old, HomeApi.intOf(doc, "id") * 100 + 1, call.user.get("UserName").getAsString()));
    }

    /** remainimgids kept from the old attachments plus the uploaded newFiles paths, numbered from first on. */
    static JsonArray pictures(Call call, JsonArray old, int first, String me) {
        JsonObject body = call.json();
        JsonArray pics = new JsonArray();
        if (body.has("remainimgids") && body.get("remainimgids").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("remainimgids")) {
                for (JsonElement pic : old) {
                    if (HomeApi.intOf(pic.getAsJsonObject(), "id") == id.getAsInt()) {
                        pics.add(pic.deepCopy());
                    }
                }
            }
        }
        if (body.has("newFiles") && body.get("newFiles").isJsonArray()) {
            int next = Math.max(first, Store.nextId(pics, "id"));
            for (JsonElement file : body.getAsJsonArray("newFiles")) {
                String path = file.isJsonObject() ? HomeApi.text(file.getAsJsonObject(), "ImageURL") : file.getAsString();
                if (path.isEmpty()) {
                    continue;
                }
                JsonObject pic = new JsonObject();
                pic.addProperty("id", next++);
                pic.addProperty("ImageURL", path);
                pic.addProperty("CompressImageURL", path);
                pic.addProperty("FileName", path.substring(path.lastIndexOf('/') + 1));
                pic.addProperty("UploadPerson", me);
                pic.addProperty("UploadTime", Store.now(Store.ISO));
                pics.add(pic);
            }
        }
        return pics;
    }

    /** Pictures as the screens read them: {rows: [{id, imageURL, compressImageURL, fileName}]}. */
    static JsonObject picRows(JsonArray pics) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : pics) {
            JsonObject pic = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", pic.get("id"));
            row.add("imageURL", pic.get("ImageURL"));
            row.add("compressImageURL", pic.get("CompressImageURL"));
            row.add("fileName", pic.get("FileName"));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("rows", rows);
        return result;
    }

    private static String newNumber(JsonArray documents, int mType) {
        return newNumber(documents, mType == 1 ? "RK" : "CK");
    }

    static String newNumber(JsonArray documents, String prefix) {
        return newNumber(documents, prefix, "mvdh");
    }

    /** prefix + yyyyMMdd + a three-digit number, one above the highest of that day. */
    static String newNumber(JsonArray rows, String prefix, String key) {
        String start = prefix + LocalDate.now().toString().replace("-", "");
        int max = 0;
        for (JsonElement element : rows) {
            String number = HomeApi.text(element.getAsJsonObject(), key);
            if (number.startsWith(start) && number.length() > start.length()) {
                try {
                    max = Math.max(max, Integer.parseInt(number.substring(start.length())));
                } catch (NumberFormatException e) {
                    // a number typed by hand
                }
            }
        }
        return start + String.format(Locale.ROOT, "%03d", max + 1);
    }

    private static int nextLineId(JsonObject company) {
        int max = 0;
        for (JsonObject doc : stockDocs(company)) {
            max = Math.max(max, Store.nextId(rows(doc, "lines"), "id") - 1);
        }
        return max + 1;
    }

    // ------------------------------------------------------------------ flow

    private static boolean reviews(JsonObject company, int mType) {
        return HomeApi.bool(company.getAsJsonObject("conf"), mType == 1 ? "isStartRkCheck" : "isStartCkCheck");
    }

    private static boolean confirms(JsonObject company, int mType) {
        return HomeApi.bool(company.getAsJsonObject("conf"), mType == 1 ? "isStartRkComfirm" : "isStartCkComfirm");
    }

    private static String firstState(JsonObject company, int mType) {
        return reviews(company, mType) ? "waitcheck" : afterReview(company, mType);
    }

    private static String afterReview(JsonObject company, int mType) {
        return confirms(company, mType) ? "waitconfirm" : "done";
    }

    /** The app's status code of a document (HistoryDJListNewAdapter, HistoryRukuNewFragment.getStatus). */
    static int status(JsonObject doc) {
        switch (HomeApi.text(doc, "state")) {
            case "reject":
                return -1;
            case "waitcheck":
                return 0;
            case "waitconfirm":
                return 3;
            default:
                return 4;
        }
    }

    /** The document reaches done: its date defaults to today and its lines move the stock. */
    private static void finish(JsonObject company, JsonObject doc) {
        doc.addProperty("state", "done");
        if (!HomeApi.bool(doc, "mvdtGiven")) {
            doc.addProperty("mvdt", Store.now(Store.PLAIN));
        }
        moveStock(company, doc, 1);
    }

    /**
     * sign 1: each line adds (stock-in) or takes (stock-out) its quantity at the document's
     * warehouse and writes a movement; sign -1 undoes that and drops the document's movements.
     */
    private static void moveStock(JsonObject company, JsonObject doc, int sign) {
        int ckid = HomeApi.intOf(doc, "ckid");
        int direction = HomeApi.intOf(doc, "mType") == 1 ? 1 : -1;
        JsonArray stock = Store.table(company, "stock");
        for (JsonElement element : rows(doc, "lines")) {
            JsonObject line = element.getAsJsonObject();
            int hpid = HomeApi.intOf(line, "hpid");
            BigDecimal change = HomeApi.decimal(line, "msl").multiply(BigDecimal.valueOf((long) direction * sign));
            JsonObject row = null;
            for (JsonElement s : stock) {
                if (HomeApi.intOf(s.getAsJsonObject(), "hpid") == hpid && HomeApi.intOf(s.getAsJsonObject(), "ckid") == ckid) {
                    row = s.getAsJsonObject();
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("hpid", hpid);
                row.addProperty("ckid", ckid);
                row.addProperty("kcsl", "0");
                stock.add(row);
            }
            row.addProperty("kcsl", plain(HomeApi.decimal(row, "kcsl").add(change)));
            PickApi.moveLine(company, ckid, line, change, HomeApi.text(doc, "mvdh"), HomeApi.text(doc, "creator"));
            if (sign > 0) {
                JsonObject movement = new JsonObject();
                movement.addProperty("hpid", hpid);
                movement.addProperty("ckid", ckid);
                movement.addProperty("msl", plain(change));
                movement.addProperty("time", HomeApi.text(doc, "mvdt").substring(0, 10) + " "
                        + Store.now(Store.PLAIN).substring(11));
                movement.addProperty("mvdh", HomeApi.text(doc, "mvdh"));
                movement.addProperty("doctype", HomeApi.text(doc, "doctype"));
                movement.addProperty("actType", HomeApi.text(doc, "actType"));
                movement.addProperty("dj", HomeApi.text(line, "dj"));
                movement.addProperty("zj", HomeApi.text(line, "zj"));
                movement.addProperty("creator", HomeApi.text(doc, "creator"));
                for (String key : new String[]{"depName", "dwName", "jbr"}) {
                    movement.addProperty(key, HomeApi.text(doc, key));
                }
                Store.table(company, "movements").add(movement);
            }
        }
        if (sign < 0) {
            Iterator<JsonElement> movements = Store.table(company, "movements").iterator();
            while (movements.hasNext()) {
                if (HomeApi.text(movements.next().getAsJsonObject(), "mvdh").equals(HomeApi.text(doc, "mvdh"))) {
                    movements.remove();
                }
            }
        }
    }

    /**
     * The items whose stock at the document's warehouse would fall below zero if the document
     * moved stock with the given sign: {hpid, name, needed, stock}; none for a stock-out when the
     * company allows stock-outs above the stock. With reserve, quantities on
     * the warehouse's other pending stock-outs count as taken. before: the document's earlier
     * version, whose own done quantities count as available again.
     */
    private static List<String[]> shortages(JsonObject company, JsonObject doc, int sign, boolean reserve, JsonObject before) {
        int ckid = HomeApi.intOf(doc, "ckid");
        boolean takes = (HomeApi.intOf(doc, "mType") == 2) == (sign > 0);
        List<String[]> found = new ArrayList<>();
        if (!takes || HomeApi.intOf(doc, "mType") == 2 && allowsShortage(company)) {
            return found;
        }
        Map<Integer, BigDecimal> needed = new LinkedHashMap<>();
        for (JsonElement element : rows(doc, "lines")) {
            JsonObject line = element.getAsJsonObject();
            needed.merge(HomeApi.intOf(line, "hpid"), HomeApi.decimal(line, "msl"), BigDecimal::add);
        }
        for (Map.Entry<Integer, BigDecimal> need : needed.entrySet()) {
            BigDecimal available = HomeApi.stock(company, need.getKey(), ckid);
            if (before != null && HomeApi.text(before, "state").equals("done") && HomeApi.intOf(before, "ckid") == ckid) {
                available = available.add(quantity(before, need.getKey()));
            }
            if (reserve) {
                for (JsonObject other : stockDocs(company)) {
                    String state = HomeApi.text(other, "state");
                    if (other != doc && other != before && HomeApi.intOf(other, "mType") == 2
                            && HomeApi.intOf(other, "ckid") == ckid && (state.equals("waitcheck") || state.equals("waitconfirm"))
                            && HomeApi.intOf(other, "id") != HomeApi.intOf(doc, "id")) {
                        available = available.subtract(quantity(other, need.getKey()));
                    }
                }
            }
            if (need.getValue().compareTo(available) > 0) {
                JsonObject item = item(company, need.getKey());
                found.add(new String[]{String.valueOf(need.getKey()), item == null ? "" : HomeApi.text(item, "HPMC"),
                        plain(need.getValue()), plain(available)});
            }
        }
        return found;
    }

    /** The company's 出库时库存不足 switch (AdminApi keeps confcustoms once it is set) is 允许出库. */
    private static boolean allowsShortage(JsonObject company) {
        JsonElement negative = company.has("confcustoms") ? company.getAsJsonObject("confcustoms").get("negative") : null;
        return negative != null && HomeApi.text(negative.getAsJsonObject(), "selectvalue").equals("0");
    }

    private static BigDecimal quantity(JsonObject doc, int hpid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement element : rows(doc, "lines")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "hpid") == hpid) {
                sum = sum.add(HomeApi.decimal(element.getAsJsonObject(), "msl"));
            }
        }
        return sum;
    }

    private static String shortageMessage(List<String[]> shortages) {
        StringBuilder message = new StringBuilder("库存不足：");
        for (int i = 0; i < shortages.size(); i++) {
            String[] s = shortages.get(i);
            message.append(i == 0 ? "" : "；").append(s[1]).append(" 需要").append(s[2]).append("，可用").append(s[3]);
        }
        return message.toString();
    }

    // ------------------------------------------------------------------ history and details

    /**
     * HistoryRukuNewFragment.loadData: status (0 waiting for review, -1 rejected, 3 waiting for
     * confirmation, 4 done), ismydoc, pageindex, pagesize, complexfiled, mytype (1 in, 2 out),
     * statrtime, endtime, mvdh, actType, ckid, dwName, depName, lyr, tel, jbr, lrr, bz,
     * isOnlyShowTempRkDoc. ResData {rows, total, checktotal, refusetotal, comfirmTotal}; the
     * counters are those of the user's list (all or mine) of that type.
     */
    static String history(Call call, Store store) {
        int mType = call.intParam("mytype", 1);
        int status = call.intParam("status", 4);
        boolean mine = Boolean.parseBoolean(call.param("ismydoc"));
        String me = call.user.get("UserName").getAsString();
        List<JsonObject> found = new ArrayList<>();
        int checkTotal = 0;
        int refuseTotal = 0;
        int confirmTotal = 0;
        for (JsonObject doc : stockDocs(call.company)) {
            if (HomeApi.intOf(doc, "mType") != mType || (mine && !HomeApi.text(doc, "creator").equals(me))) {
                continue;
            }
            int docStatus = status(doc);
            checkTotal += docStatus == 0 ? 1 : 0;
            refuseTotal += docStatus == -1 ? 1 : 0;
            confirmTotal += docStatus == 3 ? 1 : 0;
            if (docStatus == status && matches(call, doc)) {
                found.add(doc);
            }
        }
        found.sort((a, b) -> Integer.compare(HomeApi.intOf(b, "id"), HomeApi.intOf(a, "id")));
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
            rows.add(header(call.company, found.get(i)));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.addProperty("checktotal", checkTotal);
        resData.addProperty("refusetotal", refuseTotal);
        resData.addProperty("comfirmTotal", confirmTotal);
        return Envelope.okPascal(resData);
    }

    private static boolean matches(Call call, JsonObject doc) {
        String words = call.param("complexfiled").trim();
        if (!words.isEmpty()) {
            boolean hit = contains(doc, "mvdh", words) || contains(doc, "dwName", words) || contains(doc, "bz", words)
                    || contains(doc, "lrr", words) || contains(doc, "actType", words);
            for (JsonElement element : rows(doc, "lines")) {
                JsonObject item = item(call.company, HomeApi.intOf(element.getAsJsonObject(), "hpid"));
                hit |= item != null && (contains(item, "HPMC", words) || contains(item, "HPBM", words) || contains(item, "HPTM", words));
            }
            if (!hit) {
                return false;
            }
        }
        String[][] filters = {{"mvdh", "mvdh"}, {"dwName", "dwName"}, {"depName", "depName"}, {"lyr", "lyr"},
                {"tel", "tel"}, {"jbr", "jbr"}, {"lrr", "lrr"}, {"bz", "bz"}};
        for (String[] filter : filters) {
            String wanted = call.param(filter[0]).trim();
            if (!wanted.isEmpty() && !contains(doc, filter[1], wanted)) {
                return false;
            }
        }
        String actType = call.param("actType").trim();
        if (!actType.isEmpty() && !HomeApi.text(doc, "actType").equals(actType)) {
            return false;
        }
        int ckid = call.intParam("ckid", -1);
        if (ckid > 0 && HomeApi.intOf(doc, "ckid") != ckid) {
            return false;
        }
        String day = date(doc);
        String from = call.param("statrtime").trim();
        String to = call.param("endtime").trim();
        if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
            return false;
        }
        return !Boolean.parseBoolean(call.param("isOnlyShowTempRkDoc")) || HomeApi.bool(doc, "isTempRk");
    }

    private static String date(JsonObject doc) {
        return HomeApi.text(doc, "mvdt").substring(0, 10);
    }

    /** The header as HistoryDJItem reads it. */
    private static JsonObject header(JsonObject company, JsonObject doc) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> field : doc.entrySet()) {
            if (!field.getKey().equals("lines") && !field.getKey().equals("pics")) {
                row.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        row.addProperty("hpm_id", HomeApi.intOf(doc, "id"));
        row.addProperty("status", status(doc));
        JsonArray lines = rows(doc, "lines");
        row.addProperty("itemcount", lines.size());
        BigDecimal amount = BigDecimal.ZERO;
        StringBuilder names = new StringBuilder();
        for (JsonElement element : lines) {
            amount = amount.add(HomeApi.decimal(element.getAsJsonObject(), "zj"));
            JsonObject item = item(company, HomeApi.intOf(element.getAsJsonObject(), "hpid"));
            if (item != null) {
                names.append(names.length() == 0 ? "" : ",").append(HomeApi.text(item, "HPMC"));
            }
        }
        row.addProperty("amount", amount.doubleValue());
        row.addProperty("hpzjz", amount.doubleValue());
        row.remove("msl");
        row.remove("mvdtGiven");
        row.addProperty("hpnames", names.toString());
        JsonArray urls = new JsonArray();
        JsonArray compressed = new JsonArray();
        for (JsonElement pic : rows(doc, "pics")) {
            urls.add(HomeApi.text(pic.getAsJsonObject(), "ImageURL"));
            compressed.add(HomeApi.text(pic.getAsJsonObject(), "CompressImageURL"));
        }
        row.add("imageurls", urls);
        row.add("compresurls", compressed);
        return row;
    }

    /** HistoryDjDetailsRukuAndChukuNewActivity.loadMovem {mvdh}: resData {data, pics}. */
    static String mainQuery(Call call, Store store) {
        JsonObject doc = byNumber(call.company, call.param("mvdh"));
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject resData = new JsonObject();
        resData.add("data", header(call.company, doc));
        resData.add("pics", rows(doc, "pics").deepCopy());
        return Envelope.ok(resData);
    }

    /**
     * {mvdh, isapp} (also in the query string): the document to copy, edit or list -
     * resData {movem (DjCopyMovemItem), moveds (DjCopyMovedItem rows), pics {rows}}.
     */
    static String bind(Call call, Store store) {
        JsonObject doc = byNumber(call.company, call.param("mvdh"));
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject movem = new JsonObject();
        movem.addProperty("mid", HomeApi.intOf(doc, "id"));
        movem.add("mvdh", doc.get("mvdh"));
        movem.add("mvdt", doc.get("mvdt"));
        movem.add("mType", doc.get("mType"));
        movem.add("actType", doc.get("actType"));
        movem.add("isTempRk", doc.get("isTempRk"));
        movem.add("ckid", doc.get("ckid"));
        movem.add("ckname", doc.get("ckName"));
        movem.add("depid", doc.get("depId"));
        movem.add("depname", doc.get("depName"));
        movem.add("dwid", doc.get("dwid"));
        movem.add("dwname", doc.get("dwName"));
        movem.add("jhr", doc.get("lyr"));
        movem.add("jbr", doc.get("jbr"));
        movem.add("tel", doc.get("tel"));
        movem.add("bz", doc.get("bz"));
        movem.add("projectid", doc.get("projectid"));
        movem.add("projectName", doc.get("projectname"));
        for (int i = 1; i <= 8; i++) {
            movem.add("res" + i, doc.get("Res" + i));
        }
        JsonArray moveds = new JsonArray();
        int ord = 1;
        for (JsonElement element : rows(doc, "lines")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject item = item(call.company, HomeApi.intOf(line, "hpid"));
            if (item != null) {
                line.add("HPMC", item.get("HPMC"));
                line.add("HPBM", item.get("HPBM"));
                line.add("GGXH", item.get("GGXH"));
                line.add("txm", item.get("HPTM"));
                line.add("JLDW", item.get("JLDW"));
                line.addProperty("isStartBatch", HomeApi.bool(item, "isStartBatch"));
                line.addProperty("CompressImageURL", HomeApi.text(item, "CompressImageURL"));
                line.addProperty("hpres1Name", "货品编码");
                line.addProperty("hpres1", HomeApi.text(item, "HPBM"));
                line.addProperty("hpres2Name", "规格型号");
                line.addProperty("hpres2", HomeApi.text(item, "GGXH"));
                line.addProperty("hpres3Name", "货品类别");
                line.addProperty("hpres3", HomeApi.text(item, "LBS"));
            }
            line.addProperty("dqkc", HomeApi.stock(call.company, HomeApi.intOf(line, "hpid"), HomeApi.intOf(doc, "ckid")).doubleValue());
            line.addProperty("ord", ord++);
            moveds.add(line);
        }
        JsonObject resData = new JsonObject();
        resData.add("movem", movem);
        resData.add("moveds", moveds);
        resData.add("pics", picRows(rows(doc, "pics")));
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ edit

    /**
     * ModChurukuMovemFragment.uploadModRk / uploadModCk: mid and the same fields as a new
     * document. A document not yet done is replaced in place and starts its flow again; a done
     * one has its stock change undone and redone with the new lines.
     */
    static String edit(Call call, int mType) {
        JsonObject company = call.company;
        JsonObject old = byId(company, call.intParam("mid", 0));
        if (old == null || HomeApi.intOf(old, "mType") != mType) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (!hasRight(call, mType, RK_EDIT) && !HomeApi.text(old, "creator").equals(call.user.get("UserName").getAsString())) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject doc = old.deepCopy();
        String refusal = readDocument(call, company, doc, mType);
        if (refusal != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
        }
        String mvdh = call.param("mvdh").trim();
        if (!mvdh.isEmpty() && !mvdh.equals(HomeApi.text(old, "mvdh"))) {
            if (byNumber(company, mvdh) != null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单号" + mvdh + "已存在");
            }
            doc.addProperty("mvdh", mvdh);
        }
        boolean wasDone = HomeApi.text(old, "state").equals("done");
        if (wasDone) {
            List<String[]> undo = shortages(company, old, -1, false, null);
            if (!undo.isEmpty()) {
                return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(undo));
            }
        }
        String refused = checkBeforeSave(call, company, doc, old);
        if (refused != null) {
            return refused;
        }
        addPictures(call, doc, rows(old, "pics"));
        doc.addProperty("xgr", call.user.get("UserName").getAsString());
        doc.addProperty("xgsj", Store.now(Store.ISO));
        if (wasDone) {
            moveStock(company, old, -1);
        }
        doc.addProperty("state", wasDone ? "done" : firstState(company, mType));
        if (doc.get("state").getAsString().equals("done")) {
            finish(company, doc);
        }
        replace(company, old, doc);
        return Envelope.ok(null, "修改成功");
    }

    // ------------------------------------------------------------------ review and confirmation

    /**
     * rkverify / ckverify {checkstatus, checkmsg, mvdh, isinsertdoccomfirm, isconfirm}: passes a
     * document waiting for review on to confirmation or done, or rejects it with the comment.
     * Only the assigned reviewers (AssignCheckMan, user ids) may review a document that names them.
     */
    static String verify(Call call, int mType) {
        JsonObject company = call.company;
        JsonObject doc = byNumber(company, call.param("mvdh"));
        if (doc == null || HomeApi.intOf(doc, "mType") != mType) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (!hasRight(call, mType, RK_VERIFY)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        if (!HomeApi.text(doc, "state").equals("waitcheck")) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单据" + HomeApi.text(doc, "mvdh") + "不是待审核状态");
        }
        String assigned = HomeApi.text(doc, "AssignCheckMan").trim();
        if (!assigned.isEmpty() && !Arrays.asList(assigned.split(","))
                .contains(String.valueOf(call.user.get("userid").getAsInt()))) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "您不是该单据指定的审核人");
        }
        boolean pass = Boolean.parseBoolean(call.param("checkstatus"));
        if (pass) {
            String next = afterReview(company, mType);
            if (next.equals("done")) {
                List<String[]> shortages = shortages(company, doc, 1, false, null);
                if (!shortages.isEmpty()) {
                    return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(shortages));
                }
                finish(company, doc);
            } else {
                doc.addProperty("state", next);
            }
        } else {
            doc.addProperty("state", "reject");
        }
        doc.addProperty("shr", call.user.get("UserName").getAsString());
        doc.addProperty("shsj", Store.now(Store.ISO));
        doc.addProperty("shyj", call.param("checkmsg"));
        return Envelope.ok(null, pass ? "审核通过" : "已驳回");
    }

    /**
     * rkckcomfirm {dirction 1 in / 2 out, mvdhs, isconfirm, isinsertdoccomfirm}: the warehouse
     * confirms that the goods came in or went out; the stock moves then.
     */
    static String confirm(Call call, Store store) {
        JsonObject company = call.company;
        int mType = call.intParam("dirction", 1);
        if (!hasRight(call, mType, RK_CONFIRM)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        List<JsonObject> docs = new ArrayList<>();
        JsonElement mvdhs = call.json().get("mvdhs");
        for (JsonElement mvdh : mvdhs != null && mvdhs.isJsonArray() ? mvdhs.getAsJsonArray() : new JsonArray()) {
            JsonObject doc = byNumber(company, mvdh.getAsString());
            if (doc == null || HomeApi.intOf(doc, "mType") != mType) {
                return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
            }
            if (!HomeApi.text(doc, "state").equals("waitconfirm")) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单据" + HomeApi.text(doc, "mvdh") + "不是待确认状态");
            }
            List<String[]> shortages = shortages(company, doc, 1, false, null);
            if (!shortages.isEmpty()) {
                return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(shortages));
            }
            docs.add(doc);
        }
        if (docs.isEmpty()) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        for (JsonObject doc : docs) {
            finish(company, doc);
            doc.addProperty("comfirmman", call.user.get("UserName").getAsString());
            doc.addProperty("comfirmtime", Store.now(Store.ISO));
        }
        return Envelope.ok(null, mType == 1 ? "确认入库成功" : "确认出库成功");
    }

    /**
     * revokerkck {rkcktype, mids}: takes back the review (and the stock change of a done
     * document): the document goes back to waiting for review, or to waiting for confirmation
     * when the company confirms without reviewing.
     */
    static String revoke(Call call, Store store) {
        JsonObject company = call.company;
        int mType = call.intParam("rkcktype", 1);
        if (!hasRight(call, mType, RK_REVOKE)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        List<JsonObject> docs = byIds(call, company, mType);
        if (docs == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        for (JsonObject doc : docs) {
            String state = HomeApi.text(doc, "state");
            boolean back = state.equals("done") ? reviews(company, mType) || confirms(company, mType)
                    : state.equals("waitconfirm") && reviews(company, mType);
            if (!back) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单据" + HomeApi.text(doc, "mvdh") + "不能撤销");
            }
            if (state.equals("done")) {
                List<String[]> undo = shortages(company, doc, -1, false, null);
                if (!undo.isEmpty()) {
                    return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(undo));
                }
            }
        }
        for (JsonObject doc : docs) {
            if (HomeApi.text(doc, "state").equals("done")) {
                moveStock(company, doc, -1);
            }
            doc.addProperty("state", reviews(company, mType) ? "waitcheck" : "waitconfirm");
            for (String key : new String[]{"shr", "shsj", "shyj", "comfirmman", "comfirmtime"}) {
                doc.remove(key);
            }
        }
        return Envelope.ok(null, "撤销成功");
    }

    /** rkckdel {rkcktype, mids}: removes the documents; done ones take their stock change back. */
    static String delete(Call call, Store store) {
        JsonObject company = call.company;
        int mType = call.intParam("rkcktype", 1);
        List<JsonObject> docs = byIds(call, company, mType);
        if (docs == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        boolean mayDelete = hasRight(call, mType, RK_DEL);
        for (JsonObject doc : docs) {
            boolean ownRejected = HomeApi.text(doc, "state").equals("reject")
                    && HomeApi.text(doc, "creator").equals(call.user.get("UserName").getAsString());
            if (!mayDelete && !ownRejected) {
                return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
            }
            if (HomeApi.text(doc, "state").equals("done")) {
                List<String[]> undo = shortages(company, doc, -1, false, null);
                if (!undo.isEmpty()) {
                    return Envelope.fail(StubServer.Style.LOWER, 1, shortageMessage(undo));
                }
            }
        }
        for (JsonObject doc : docs) {
            if (HomeApi.text(doc, "state").equals("done")) {
                moveStock(company, doc, -1);
            }
            Store.table(company, "documents").remove(doc);
        }
        return Envelope.ok(null, "删除成功");
    }

    /**
     * mids as the app sends them: negated for documents not yet done, plain for done ones. null
     * when an id names no stock document of the type or its sign does not fit its state.
     */
    private static List<JsonObject> byIds(Call call, JsonObject company, int mType) {
        JsonElement mids = call.json().get("mids");
        if (mids == null || !mids.isJsonArray() || mids.getAsJsonArray().size() == 0) {
            return null;
        }
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement mid : mids.getAsJsonArray()) {
            int id = mid.getAsInt();
            JsonObject doc = byId(company, Math.abs(id));
            if (doc == null || HomeApi.intOf(doc, "mType") != mType || (id > 0) != (status(doc) > 3)) {
                return null;
            }
            docs.add(doc);
        }
        return docs;
    }

    // ------------------------------------------------------------------ stock queries

    /**
     * UnderStockListActivity {mid}: the document's lines whose quantity is above the stock of its
     * warehouse, as UnderStockHpListItem reads them.
     */
    static String shortageDetail(Call call, Store store) {
        JsonObject company = call.company;
        JsonObject doc = byId(company, Math.abs(call.intParam("mid", 0)));
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonArray rows = new JsonArray();
        for (String[] s : shortages(company, doc, HomeApi.intOf(doc, "mType") == 2 ? 1 : -1, false, null)) {
            JsonObject item = item(company, Integer.parseInt(s[0]));
            JsonObject row = new JsonObject();
            row.addProperty("hpid", Integer.parseInt(s[0]));
            row.addProperty("ckid", HomeApi.intOf(doc, "ckid"));
            row.addProperty("hpbm", HomeApi.text(item, "HPBM"));
            row.addProperty("hpmc", HomeApi.text(item, "HPMC"));
            row.addProperty("ggxh", HomeApi.text(item, "GGXH"));
            row.addProperty("hplb", HomeApi.text(item, "LBS"));
            row.addProperty("ckmc", HomeApi.text(doc, "ckName"));
            row.addProperty("msl", new BigDecimal(s[2]).doubleValue());
            row.addProperty("ckmsl", new BigDecimal(s[3]).doubleValue());
            row.addProperty("kwname", "");
            row.addProperty("kwmsl", 0);
            row.addProperty("compressimageurl", HomeApi.text(item, "CompressImageURL"));
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    /**
     * ChosedHpListActivity / ModChuruMovedFragment {ckid, selecthptype, hpids | kwsrequsets}: the
     * stock of each asked item in the warehouse (all warehouses without ckid); a location or batch
     * asked for is answered with the item's quantity there (PickApi's tables).
     */
    static String currentStock(Call call, Store store) {
        JsonObject company = call.company;
        int ckid = call.intParam("ckid", -1);
        JsonObject body = call.json();
        List<JsonObject> asked = new ArrayList<>();
        if (body.has("kwsrequsets") && body.get("kwsrequsets").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("kwsrequsets")) {
                asked.add(element.getAsJsonObject());
            }
        } else if (body.has("hpids") && body.get("hpids").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("hpids")) {
                JsonObject one = new JsonObject();
                one.addProperty("hpid", element.getAsInt());
                asked.add(one);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject one : asked) {
            int hpid = HomeApi.intOf(one, "hpid");
            JsonObject item = item(company, hpid);
            if (item == null) {
                continue;
            }
            String stock = plain(HomeApi.stock(company, hpid, ckid));
            JsonObject row = new JsonObject();
            row.addProperty("hpid", hpid);
            row.addProperty("kcsl", stock);
            row.addProperty("canusekc", stock);
            row.addProperty("kws", HomeApi.text(one, "kws"));
            row.addProperty("kwmsl", plain(PickApi.locationQuantity(company, hpid, ckid, HomeApi.text(one, "kws"))));
            row.addProperty("batchcode", HomeApi.text(one, "batchcode"));
            row.addProperty("batchmsl", plain(PickApi.batchQuantity(company, hpid, ckid, HomeApi.text(one, "batchcode"))));
            row.addProperty("hpsx", HomeApi.text(item, "HPSX"));
            row.addProperty("hpxx", HomeApi.text(item, "HPXX"));
            row.addProperty("cklimitmsl", "");
            row.addProperty("remaincklimit", "");
            row.addProperty("limitdj", "");
            row.addProperty("projectid", -1);
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", rows.size());
        resData.add("rows", rows);
        return Envelope.ok(resData);
    }

    // ------------------------------------------------------------------ reviewers

    /**
     * GetAssignCheckMan {ckname}: the users who may review stock-outs of that warehouse (the
     * right, and the warehouse in their ckidlist unless AllCkright or the list is empty; not
     * stopped), as ChoseShrPeopleItem reads them {id, name}.
     */
    static String reviewers(Call call, Store store) {
        JsonArray people = new JsonArray();
        JsonObject ck = null;
        for (JsonElement element : call.company.getAsJsonArray("ck")) {
            if (HomeApi.text(element.getAsJsonObject(), "ckName").equals(call.param("ckname"))) {
                ck = element.getAsJsonObject();
            }
        }
        if (ck == null) {
            return Envelope.fail(StubServer.Style.OLD, -1, "仓库不存在: " + call.param("ckname"));
        }
        for (JsonElement element : call.company.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (right(user, RK_VERIFY + CK_OFFSET) && mayUse(user, HomeApi.intOf(ck, "id")) && !HomeApi.bool(user, "isstop")) {
                JsonObject person = new JsonObject();
                person.add("id", user.get("userid"));
                person.add("name", user.get("UserName"));
                people.add(person);
            }
        }
        return Envelope.okOld(people);
    }

    // ------------------------------------------------------------------ rows

    /** A list of the document (lines, pics); empty when the document has none, as seeded ones may. */
    private static JsonArray rows(JsonObject doc, String key) {
        return doc.has(key) && doc.get(key).isJsonArray() ? doc.getAsJsonArray(key) : new JsonArray();
    }

    static List<JsonObject> stockDocs(JsonObject company) {
        return docs(company, "rk", "ck");
    }

    /** The company's documents of these doctypes, in the table's order. */
    static List<JsonObject> docs(JsonObject company, String... doctypes) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement element : Store.table(company, "documents")) {
            if (Arrays.asList(doctypes).contains(HomeApi.text(element.getAsJsonObject(), "doctype"))) {
                docs.add(element.getAsJsonObject());
            }
        }
        return docs;
    }

    private static JsonObject byNumber(JsonObject company, String mvdh) {
        return byNumber(stockDocs(company), mvdh);
    }

    static JsonObject byNumber(List<JsonObject> docs, String mvdh) {
        for (JsonObject doc : docs) {
            if (HomeApi.text(doc, "mvdh").equals(mvdh.trim())) {
                return doc;
            }
        }
        return null;
    }

    private static JsonObject byId(JsonObject company, int id) {
        return byId(stockDocs(company), id);
    }

    static JsonObject byId(List<JsonObject> docs, int id) {
        for (JsonObject doc : docs) {
            if (HomeApi.intOf(doc, "id") == id) {
                return doc;
            }
        }
        return null;
    }

    static void replace(JsonObject company, JsonObject old, JsonObject doc) {
        JsonArray documents = Store.table(company, "documents");
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i) == old) {
                documents.set(i, doc);
            }
        }
    }

    static JsonObject warehouse(JsonObject company, int ckid) {
        for (JsonElement element : company.getAsJsonArray("ck")) {
            JsonObject ck = element.getAsJsonObject();
            if (HomeApi.intOf(ck, "id") == ckid && !HomeApi.bool(ck, "isstop")) {
                return ck;
            }
        }
        return null;
    }

    private static List<String> ioTypeNames(JsonObject company, int dirc) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : company.getAsJsonObject("conf").getAsJsonArray("iotype")) {
            if (HomeApi.intOf(element.getAsJsonObject(), "dirc") == dirc) {
                names.add(HomeApi.text(element.getAsJsonObject(), "name"));
            }
        }
        return names;
    }

    /** A user works in every warehouse with AllCkright or an empty ckidlist, else in those listed. */
    private static boolean mayUse(JsonObject user, int ckid) {
        String ckids = HomeApi.text(user, "ckidlist").trim();
        return HomeApi.bool(user, "AllCkright") || ckids.isEmpty()
                || Arrays.asList(ckids.split(",")).contains(String.valueOf(ckid));
    }

    /** The user's stock-in right at position, or the matching stock-out one for mType 2. */
    private static boolean hasRight(Call call, int mType, int position) {
        return right(call.user, mType == 1 ? position : position + CK_OFFSET);
    }

    static boolean right(JsonObject user, int position) {
        String rights = HomeApi.text(user, "Gt_Rights");
        return position < rights.length() && rights.charAt(position) == '1';
    }

    static boolean contains(JsonObject row, String key, String words) {
        return HomeApi.text(row, key).toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT));
    }

    static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
