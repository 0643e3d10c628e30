// Stand-in for the app's web service, written for this project: stocktakes (api/Pd/...), transfers
// between warehouses (api/Transm/...) and the follow-up records added to an existing document
// (api/RecordInfo/...). A rejected transfer goes back to review through OverviewApi's
// api/App/resubmitdoc (it turns the shared state from reject to waitcheck).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.ItemApi.item;
import static stubserver.StockDocApi.contains;
import static stubserver.StockDocApi.docs;
import static stubserver.StockDocApi.newNumber;
import static stubserver.StockDocApi.plain;
import static stubserver.StockDocApi.right;
import static stubserver.StockDocApi.warehouse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stocktakes and transfers are rows of the company's "documents" table (Store's shared row:
 * doctype pd|transm, state, ckid, creator, mvdh, mvdt, msl) with their lines ("lines") and
 * pictures ("files"). Their stock changes go through the shared stock and movements rows, and,
 * as for stock documents, stock never goes below zero.
 * <ul>
 * <li>A stocktake is done when it is posted: each counted item's stock is set to the count and a
 * movement of the difference is written. A line whose book quantity (zmsl) is no longer the
 * stock refuses the whole stocktake with errorCode -1 and the current stock of those lines
 * (PandianActivity writes them back). Deleting a stocktake takes its differences back.</li>
 * <li>A transfer waits for review (state waitcheck) when the company reviews transfers (conf
 * isTransmCheck), then, when it confirms them out and in (isTrasmDirectRkCk), for the sending
 * warehouse to confirm it out - the stock leaves - and the receiving one to confirm it in - the
 * stock arrives (state waitexcute, outDone telling the two apart; ckid is the warehouse whose step
 * is next); without those steps it moves the stock at once (done). The app's status codes: -1
 * rejected, 0 waiting for review, 3 waiting to go out, 4 waiting to come in, 1 done. Revoking
 * takes back the stock it moved and returns it to review; deleting takes it back and removes
 * it.</li>
 * <li>Follow-up records (table "recordinfos") belong to a document by docid and doctype (the
 * app's document enum: 1 stock-in, 2 stock-out, 3 transfer, 4 purchase, 5 sales, 6 requisition,
 * 7 purchase requirement); one row per picture or file, or one for a text alone; a document
 * holds 3 rows, 10 when the company has the picture VIP (conf isPicVip), as AddaddInfoDialog
 * counts them.</li>
 * </ul>
 */
final class TransferApi {

    /** Positions in the user's rights string (RightsHelper). */
    private static final int PD_ADD = 15;
    private static final int DB_ADD = 16;
    private static final int DB_DEL = 17;
    private static final int DB_VERIFY = 18;
    private static final int DB_CK = 19;
    private static final int DB_RK = 20;

    /** The app's document enum (appDocInfoEnum, RecordInfo doctype) and the documents' doctype. */
    private static final String[] DOCTYPES = {"", "rk", "ck", "transm", "cg", "sale", "ly", "purrequire"};

    private static final String NO_RIGHT = "您没有该操作的权限";
    private static final String NOT_FOUND = "单据不存在";
    private static final String STATE_CHANGED = "单据状态已变化，请刷新后再试";

    private TransferApi() {
    }

    static void register(StubServer server) {
        server.route("api/Pd/add", StubServer.Style.LOWER, TransferApi::addStocktake);
        server.route("api/Pd/apppdhistoryquery", StubServer.Style.PASCAL, TransferApi::stocktakeHistory);
        server.route("api/Pd/getapppddetails", StubServer.Style.LOWER, TransferApi::stocktakeDetails);
        server.route("api/Pd/appdel", StubServer.Style.LOWER, TransferApi::deleteStocktakes);
        server.route("api/Transm/addtransmandfile_1", StubServer.Style.LOWER, TransferApi::addTransfer);
        server.route("api/Transm/apptransmhistoryquery", StubServer.Style.LOWER, TransferApi::transferHistory);
        server.route("api/Transm/apptransmmaininfoquery", StubServer.Style.LOWER, TransferApi::transferMain);
        server.route("api/Transm/apptransmdetailinfoquery", StubServer.Style.LOWER, TransferApi::transferLines);
        server.route("api/Transm/updateinit", StubServer.Style.LOWER, TransferApi::confirmInit);
        server.route("api/Transm/verify", StubServer.Style.LOWER, TransferApi::verify);
        server.route("api/Transm/transmckconfrim", StubServer.Style.LOWER, TransferApi::confirmOut);
        server.route("api/Transm/transmrkconfrim", StubServer.Style.LOWER, TransferApi::confirmIn);
        server.route("api/Transm/apprevoke", StubServer.Style.LOWER, TransferApi::revoke);
        server.route("api/Transm/appdel", StubServer.Style.LOWER, TransferApi::deleteTransfers);
        server.route("api/RecordInfo/queryrecordinfo", StubServer.Style.LOWER, TransferApi::records);
        server.route("api/RecordInfo/addrecordinfo_new", StubServer.Style.LOWER, TransferApi::addRecord);
        server.route("api/RecordInfo/delrecordinfo", StubServer.Style.LOWER, TransferApi::deleteRecord);
    }

    // ------------------------------------------------------------------ stocktakes

    /**
     * PandianActivity.uploadData: mvdt, mvdh, ckid, ckname, jbr, bz, files (picture paths) and
     * pddetails [{hpid, zmsl (book), pdsl (counted), kws, bz, batchcode}].
     */
    static String addStocktake(Call call, Store store) {
        if (!right(call.user, PD_ADD)) {
            return Envelope.fail(StubServer.Style.LOWER, 1, NO_RIGHT);
        }
        JsonObject company = call.company;
        JsonObject ck = warehouse(company, call.intParam("ckid", -1));
        if (ck == null) {
            return Envelope.fail(StubServer.Style.LOWER, 1, "请选择仓库");
        }
        int ckid = HomeApi.intOf(ck, "id");
        JsonArray details = array(call, "pddetails");
        if (details.size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, 1, "请先添加盘点货品");
        }
        JsonArray documents = Store.table(company, "documents");
        String mvdh = call.param("mvdh").trim();
        if (mvdh.isEmpty()) {
            mvdh = newNumber(documents, "PD");
        } else if (byNumber(company, mvdh) != null) {
            return Envelope.fail(StubServer.Style.LOWER, 1, "单号" + mvdh + "已存在");
        }
        // Each line counts an item at a location or batch (the whole warehouse where the company
        // keeps neither): its book quantity must still be what lies there.
        JsonArray lines = new JsonArray();
        JsonArray changed = new JsonArray();
        for (JsonElement element : details) {
            JsonObject in = element.getAsJsonObject();
            int hpid = HomeApi.intOf(in, "hpid");
            if (item(company, hpid) == null) {
                return Envelope.fail(StubServer.Style.LOWER, 1, "货品不存在: " + HomeApi.text(in, "hpid"));
            }
            BigDecimal book = HomeApi.decimal(in, "zmsl");
            BigDecimal counted = HomeApi.decimal(in, "pdsl");
            if (counted.signum() < 0) {
                return Envelope.fail(StubServer.Style.LOWER, 1, "盘点数量不能小于0");
            }
            String kws = HomeApi.text(in, "kws");
            String batch = HomeApi.text(in, "batchcode");
            BigDecimal stock = batch.isEmpty() ? PickApi.locationQuantity(company, hpid, ckid, kws)
                    : PickApi.batchQuantity(company, hpid, ckid, batch);
            if (stock.compareTo(book) != 0) {
                JsonObject row = new JsonObject();
                row.addProperty("hpid", hpid);
                row.addProperty("kws", kws);
                row.addProperty("msl", plain(stock));
                changed.add(row);
            }
            JsonObject line = itemFields(item(company, hpid));
            line.addProperty("id", lines.size() + 1);
            line.addProperty("hpid", hpid);
            line.addProperty("Zmsl", book.doubleValue());
            line.addProperty("Atkc", counted.doubleValue());
            line.addProperty("Yksl", counted.subtract(book).doubleValue());
            line.addProperty("KWS", kws);
            line.addProperty("batchcode", batch);
            line.addProperty("note", HomeApi.text(in, "bz"));
            lines.add(line);
        }
        if (changed.size() > 0) {
            JsonObject resData = new JsonObject();
            resData.add("rows", changed);
            return Envelope.fail(-1, "有" + changed.size() + "种货品的库存在盘点期间发生了变化，请核对后再提交", resData);
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("id", Store.nextId(documents, "id"));
        doc.addProperty("doctype", "pd");
        doc.addProperty("state", "done");
        doc.addProperty("mType", 3);
        doc.addProperty("mvdh", mvdh);
        doc.addProperty("mvdt", date(call.param("mvdt")));
        doc.addProperty("ckid", ckid);
        doc.addProperty("ckName", HomeApi.text(ck, "ckName"));
        doc.addProperty("jbr", call.param("jbr"));
        doc.addProperty("bz", call.param("bz"));
        doc.addProperty("creator", me(call));
        doc.addProperty("lrr", me(call));
        doc.addProperty("lrsj", Store.now(Store.ISO));
        doc.add("files", files(call, array(call, "files")));
        doc.add("lines", lines);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            BigDecimal difference = HomeApi.decimal(line, "Yksl");
            total = total.add(HomeApi.decimal(line, "Atkc"));
            if (difference.signum() != 0) {
                changeStock(company, doc, line, ckid, difference, difference.signum() > 0 ? "盘盈" : "盘亏",
                        HomeApi.text(doc, "mvdt"));
            }
        }
        doc.addProperty("msl", plain(total));
        documents.add(doc);
        return Envelope.ok(null, "盘点成功");
    }

    /**
     * HistoryDJPandianListFragment.loadData: ismydoc, pageindex, pagesize, complexfiled,
     * startmvdt, endmvdt, mvdh, ckid, jbr, creater, bz. ResData {total, rows (HistoryDJItem)}.
     */
    static String stocktakeHistory(Call call, Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : docs(call.company, "pd")) {
            if (mineOnly(call, doc) && matches(call, doc, "startmvdt", "endmvdt")) {
                int ckid = call.intParam("ckid", -1);
                if (ckid <= 0 || HomeApi.intOf(doc, "ckid") == ckid) {
                    found.add(doc);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject doc : page(call, found)) {
            JsonObject row = header(call.company, doc);
            row.addProperty("ckName", HomeApi.text(doc, "ckName"));
            row.addProperty("ckid", HomeApi.intOf(doc, "ckid"));
            row.addProperty("status", 1);
            rows.add(row);
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        return Envelope.okPascal(resData);
    }

    /**
     * HistoryDjDetailsPandianActivity.loadMoved {mid, pageindex, pagesize}: the counted lines
     * (HistoryDJDetailsItem: Zmsl book, Atkc counted, Yksl their difference) and the document's
     * gains and losses - sumpymsl/sumpykindsmsl, sumpkmsl/sumpkkindsmsl - and total lines.
     */
    static String stocktakeDetails(Call call, Store store) {
        JsonObject doc = byId(call.company, call.intParam("mid", -1), "pd");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        List<JsonObject> lines = new ArrayList<>();
        BigDecimal gain = BigDecimal.ZERO;
        BigDecimal loss = BigDecimal.ZERO;
        int gainKinds = 0;
        int lossKinds = 0;
        for (JsonElement element : doc.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            lines.add(line);
            BigDecimal difference = HomeApi.decimal(line, "Yksl");
            if (difference.signum() > 0) {
                gain = gain.add(difference);
                gainKinds++;
            } else if (difference.signum() < 0) {
                loss = loss.add(difference.negate());
                lossKinds++;
            }
        }
        JsonObject resData = new JsonObject();
        resData.add("rows", rows(page(call, lines)));
        resData.addProperty("total", lines.size());
        resData.addProperty("sumpymsl", gain.doubleValue());
        resData.addProperty("sumpykindsmsl", gainKinds);
        resData.addProperty("sumpkmsl", loss.doubleValue());
        resData.addProperty("sumpkkindsmsl", lossKinds);
        return Envelope.ok(resData);
    }

    /** {mids}: the stocktakes go, and the stock they set is put back by their differences. */
    static String deleteStocktakes(Call call, Store store) {
        JsonObject company = call.company;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : array(call, "mids")) {
            JsonObject doc = byId(company, id.getAsInt(), "pd");
            if (doc == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
            }
            found.add(doc);
        }
        for (JsonObject doc : found) {
            String shortage = shortage(company, doc, HomeApi.intOf(doc, "ckid"));
            if (shortage != null) {
                return Envelope.fail(StubServer.Style.LOWER, 1, "单据" + HomeApi.text(doc, "mvdh") + "无法删除，" + shortage);
            }
        }
        for (JsonObject doc : found) {
            undoStock(company, doc, HomeApi.intOf(doc, "ckid"));
            remove(company, doc);
        }
        return Envelope.ok(null, "删除成功");
    }

    // ------------------------------------------------------------------ transfers

    /**
     * DiaoboActivity.uploadData: mvdh, mvdt, outckid, outckname, inckid, inckname, jbr, jhr, bz,
     * newFiles, res1-8, transdetail [{hpid, msl, bz, movedRes1-6, movedResf1-2, batchcode,
     * batchList}], isconfirm, isLimitDocComfirm. A quantity above the sending warehouse's stock
     * answers errorCode 1, on which the app offers the list of short lines.
     */
    static String addTransfer(Call call, Store store) {
        if (!right(call.user, DB_ADD)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject company = call.company;
        JsonObject out = warehouse(company, call.intParam("outckid", -1));
        JsonObject in = warehouse(company, call.intParam("inckid", -1));
        if (out == null || in == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请选择调出仓库和调入仓库");
        }
        if (out == in) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "调出仓库和调入仓库不能相同");
        }
        JsonArray details = array(call, "transdetail");
        if (details.size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请先添加调拨货品");
        }
        JsonArray documents = Store.table(company, "documents");
        String mvdh = call.param("mvdh").trim();
        if (mvdh.isEmpty()) {
            mvdh = newNumber(documents, "DB");
        } else if (byNumber(company, mvdh) != null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "单号" + mvdh + "已存在");
        }
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject item = item(company, HomeApi.intOf(detail, "hpid"));
            if (item == null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "货品不存在: " + HomeApi.text(detail, "hpid"));
            }
            BigDecimal msl = HomeApi.decimal(detail, "msl");
            if (msl.signum() <= 0) {
                return Envelope.fail(StubServer.Style.LOWER, -1, HomeApi.text(item, "HPMC") + "数量必须大于0");
            }
            JsonObject line = itemFields(item);
            line.addProperty("id", lines.size() + 1);
            line.addProperty("hpid", HomeApi.intOf(item, "id"));
            line.addProperty("msl", msl.doubleValue());
            BigDecimal zj = msl.multiply(HomeApi.decimal(item, "dj"));
            line.addProperty("dj", HomeApi.decimal(item, "dj").doubleValue());
            line.addProperty("zj", zj.doubleValue());
            line.addProperty("note", HomeApi.text(detail, "bz"));
            line.addProperty("batchcode", HomeApi.text(detail, "batchcode"));
            for (int i = 1; i <= 6; i++) {
                line.addProperty("res" + i, HomeApi.text(detail, "movedRes" + i));
            }
            for (int i = 1; i <= 2; i++) {
                if (!HomeApi.text(detail, "movedResf" + i).isEmpty()) {
                    line.addProperty("resf" + i, HomeApi.decimal(detail, "movedResf" + i).doubleValue());
                }
            }
            lines.add(line);
            total = total.add(msl);
            amount = amount.add(zj);
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("id", Store.nextId(documents, "id"));
        doc.addProperty("doctype", "transm");
        doc.addProperty("mvdh", mvdh);
        doc.addProperty("mvdt", date(call.param("mvdt")));
        doc.addProperty("sckid", HomeApi.intOf(out, "id"));
        doc.addProperty("sckName", HomeApi.text(out, "ckName"));
        doc.addProperty("dckid", HomeApi.intOf(in, "id"));
        doc.addProperty("dckName", HomeApi.text(in, "ckName"));
        doc.addProperty("ckid", HomeApi.intOf(out, "id"));
        doc.addProperty("jbr", call.param("jbr"));
        doc.addProperty("bz", call.param("bz"));
        for (int i = 1; i <= 8; i++) {
            doc.addProperty("Res" + i, call.param("res" + i));
        }
        doc.addProperty("creator", me(call));
        doc.addProperty("lrr", me(call));
        doc.addProperty("lrsj", Store.now(Store.ISO));
        doc.addProperty("msl", plain(total));
        doc.addProperty("amount", amount.doubleValue());
        doc.addProperty("outDone", false);
        doc.add("lines", lines);
        doc.add("files", files(call, array(call, "newFiles")));
        doc.add("progress", new JsonArray());
        String shortage = shortage(company, lines, HomeApi.intOf(doc, "sckid"));
        if (shortage != null) {
            return Envelope.fail(StubServer.Style.LOWER, 1, shortage);
        }
        progress(call, doc, "提交调拨单");
        if (HomeApi.bool(company.getAsJsonObject("conf"), "isTransmCheck")) {
            doc.addProperty("state", "waitcheck");
        } else {
            afterReview(call, doc);
        }
        documents.add(doc);
        return Envelope.ok(null, "提交成功");
    }

    /**
     * HistoryDiaoBoListFragment.loadData: ismydoc, pageindex, pagesize, complexfiled, statrtime,
     * endtime, scanType, ckid (either side), dbckckid (sending), dbrkckid (receiving), mvdh, jbr,
     * creater, bz, res1-8 and status (0 all, 1 rejected, 2 waiting for review, 3 waiting to come
     * in, 4 waiting to go out). resData {total, rows (HistoryDJItem)} and the counters of the
     * filtered list per status: refusetotal, checktotal, waitcktotal, waitrktotal.
     */
    static String transferHistory(Call call, Store store) {
        int wanted = call.intParam("status", 0);
        int[] counts = new int[5];
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : docs(call.company, "transm")) {
            if (!mineOnly(call, doc) || !matches(call, doc, "statrtime", "endtime") || !transferMatches(call, doc)) {
                continue;
            }
            int filter = filterOf(status(doc));
            counts[filter]++;
            if (wanted == 0 || wanted == filter) {
                found.add(doc);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject doc : page(call, found)) {
            rows.add(transferRow(call.company, doc));
        }
        JsonObject resData = new JsonObject();
        resData.addProperty("total", found.size());
        resData.add("rows", rows);
        resData.addProperty("refusetotal", counts[1]);
        resData.addProperty("checktotal", counts[2]);
        resData.addProperty("waitrktotal", counts[3]);
        resData.addProperty("waitcktotal", counts[4]);
        return Envelope.ok(resData);
    }

    /** {id}: the header as DiaoBoMainItem reads it, its progress and its pictures (imageInfos). */
    static String transferMain(Call call, Store store) {
        JsonObject doc = byId(call.company, call.intParam("id", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        JsonObject main = new JsonObject();
        main.addProperty("id", HomeApi.intOf(doc, "id"));
        main.addProperty("mvdh", HomeApi.text(doc, "mvdh"));
        main.addProperty("mvdt", HomeApi.text(doc, "mvdt"));
        main.addProperty("status", status(doc));
        main.addProperty("transmOutCkId", HomeApi.intOf(doc, "sckid"));
        main.addProperty("transmOutCkName", HomeApi.text(doc, "sckName"));
        main.addProperty("transmInCkId", HomeApi.intOf(doc, "dckid"));
        main.addProperty("transmInCkName", HomeApi.text(doc, "dckName"));
        main.addProperty("jbr", HomeApi.text(doc, "jbr"));
        main.addProperty("note", HomeApi.text(doc, "bz"));
        main.addProperty("creatMan", HomeApi.text(doc, "creator"));
        main.addProperty("createTime", HomeApi.text(doc, "lrsj"));
        for (int i = 1; i <= 8; i++) {
            main.addProperty("res" + i, HomeApi.text(doc, "Res" + i));
        }
        main.add("docProcessInfos", Store.table(doc, "progress").deepCopy());
        JsonArray images = new JsonArray();
        for (JsonElement element : Store.table(doc, "files")) {
            JsonObject file = element.getAsJsonObject();
            JsonObject image = new JsonObject();
            image.addProperty("id", HomeApi.intOf(file, "id"));
            image.addProperty("imageURL", HomeApi.text(file, "ImageURL"));
            image.addProperty("compressImageURL", HomeApi.text(file, "CompressImageURL"));
            image.addProperty("fileName", HomeApi.text(file, "FileName"));
            images.add(image);
        }
        main.add("imageInfos", images);
        return Envelope.ok(main);
    }

    /**
     * DiaoboDetailsMovedFragment.loadData {mid, hpComplex, pageindex, pagesize}: the lines
     * (DiaoboDetailsItem), their count and sumarryInfo {summsl, sumzj} of the lines found.
     */
    static String transferLines(Call call, Store store) {
        JsonObject doc = byId(call.company, call.intParam("mid", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        String words = call.param("hpComplex").trim();
        List<JsonObject> found = new ArrayList<>();
        BigDecimal msl = BigDecimal.ZERO;
        BigDecimal zj = BigDecimal.ZERO;
        for (JsonElement element : doc.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            if (words.isEmpty() || contains(line, "hpmc", words) || contains(line, "hpbm", words) || contains(line, "ggxh", words)) {
                found.add(line);
                msl = msl.add(HomeApi.decimal(line, "msl"));
                zj = zj.add(HomeApi.decimal(line, "zj"));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject line : page(call, found)) {
            JsonObject row = line.deepCopy();
            row.add("rkKwInfos", new JsonArray());
            row.add("ckKwinfos", new JsonArray());
            rows.add(row);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("summsl", msl.doubleValue());
        summary.addProperty("sumzj", zj.doubleValue());
        JsonObject resData = new JsonObject();
        resData.add("rows", rows);
        resData.addProperty("total", found.size());
        resData.add("sumarryInfo", summary);
        return Envelope.ok(resData);
    }

    /**
     * DiaoboComfireActivity.loadData {mid, isapp}: resData.data.transdetail, the lines as
     * DiaoBoComfireItem with the current stock (currKc) of the warehouse whose step is next.
     */
    static String confirmInit(Call call, Store store) {
        JsonObject doc = byId(call.company, call.intParam("mid", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        int ckid = HomeApi.bool(doc, "outDone") ? HomeApi.intOf(doc, "dckid") : HomeApi.intOf(doc, "sckid");
        JsonArray transdetail = new JsonArray();
        for (JsonElement element : doc.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("did", HomeApi.intOf(line, "id"));
            row.addProperty("hpid", HomeApi.intOf(line, "hpid"));
            for (String key : new String[]{"hpbm", "hpmc", "ggxh", "jldw", "hpres1", "hpres1Name", "hpres2",
                    "hpres2Name", "hpres3", "hpres3Name", "batchcode"}) {
                row.addProperty(key, HomeApi.text(line, key));
            }
            row.addProperty("msl", HomeApi.decimal(line, "msl").doubleValue());
            row.addProperty("currKc", HomeApi.stock(call.company, HomeApi.intOf(line, "hpid"), ckid).doubleValue());
            row.addProperty("bz", HomeApi.text(line, "note"));
            row.addProperty("kws", "");
            for (int i = 1; i <= 6; i++) {
                row.addProperty("movedRes" + i, HomeApi.text(line, "res" + i));
            }
            transdetail.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("transdetail", transdetail);
        JsonObject resData = new JsonObject();
        resData.add("data", data);
        return Envelope.ok(resData);
    }

    /** {mid, ischeck, checkmsg, isconfirm}: passes (on to the next step) or rejects a transfer. */
    static String verify(Call call, Store store) {
        if (!right(call.user, DB_VERIFY)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject doc = byId(call.company, call.intParam("mid", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (!HomeApi.text(doc, "state").equals("waitcheck")) {
            return Envelope.fail(StubServer.Style.LOWER, 1, STATE_CHANGED);
        }
        boolean pass = !call.param("ischeck").equals("false");
        String message = call.param("checkmsg").trim();
        if (pass && !HomeApi.bool(call.company.getAsJsonObject("conf"), "isTrasmDirectRkCk")) {
            String shortage = shortage(call.company, doc.getAsJsonArray("lines"), HomeApi.intOf(doc, "sckid"));
            if (shortage != null) {
                return Envelope.fail(StubServer.Style.LOWER, 1, shortage);
            }
        }
        doc.addProperty("shr", me(call));
        doc.addProperty("shsj", Store.now(Store.ISO));
        doc.addProperty("shyj", message);
        progress(call, doc, (pass ? "审核通过" : "审核驳回") + (message.isEmpty() ? "" : "：" + message));
        if (pass) {
            afterReview(call, doc);
        } else {
            doc.addProperty("state", "reject");
        }
        return Envelope.ok(null, pass ? "审核成功" : "驳回成功");
    }

    /**
     * {transmid, confirmTime, isconfirm} (and DiaoboComfireActivity's transmdetails): the stock
     * leaves the sending warehouse; the transfer waits to come in.
     */
    static String confirmOut(Call call, Store store) {
        if (!right(call.user, DB_CK)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject doc = byId(call.company, call.intParam("transmid", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (status(doc) != 3) {
            return Envelope.fail(StubServer.Style.LOWER, 1, STATE_CHANGED);
        }
        int out = HomeApi.intOf(doc, "sckid");
        JsonArray parts = confirmed(call, doc);
        String shortage = shortage(call.company, parts, out);
        if (shortage != null) {
            return Envelope.fail(StubServer.Style.LOWER, 1, shortage);
        }
        moveLines(call.company, doc, parts, out, -1, "调拨出库", call.param("confirmTime"));
        doc.addProperty("outDone", true);
        doc.addProperty("ckid", HomeApi.intOf(doc, "dckid"));
        progress(call, doc, "确认调出");
        return Envelope.ok(null, "调出成功");
    }

    /** {transmid, confirmTime} (and transmdetails): the stock reaches the receiving warehouse. */
    static String confirmIn(Call call, Store store) {
        if (!right(call.user, DB_RK)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        JsonObject doc = byId(call.company, call.intParam("transmid", -1), "transm");
        if (doc == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        if (status(doc) != 4) {
            return Envelope.fail(StubServer.Style.LOWER, 1, STATE_CHANGED);
        }
        moveLines(call.company, doc, confirmed(call, doc), HomeApi.intOf(doc, "dckid"), 1, "调拨入库", call.param("confirmTime"));
        doc.addProperty("state", "done");
        progress(call, doc, "确认调入");
        return Envelope.ok(null, "调入成功");
    }

    /** {mids}: each transfer past review takes back the stock it moved and waits for review again. */
    static String revoke(Call call, Store store) {
        if (!right(call.user, DB_VERIFY)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        List<JsonObject> found = transfers(call);
        if (found == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        for (JsonObject doc : found) {
            int status = status(doc);
            if (status != 1 && status != 3 && status != 4) {
                return Envelope.fail(StubServer.Style.LOWER, -1, "单据" + HomeApi.text(doc, "mvdh") + "未审核，无需撤销");
            }
            String refusal = undoRefusal(call.company, doc);
            if (refusal != null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
            }
        }
        for (JsonObject doc : found) {
            undoTransfer(call.company, doc);
            doc.addProperty("state", "waitcheck");
            doc.remove("shr");
            doc.remove("shsj");
            doc.remove("shyj");
            progress(call, doc, "撤销");
        }
        return Envelope.ok(null, "撤销成功");
    }

    /** {mids}: the transfers go, taking back the stock they moved. */
    static String deleteTransfers(Call call, Store store) {
        if (!right(call.user, DB_DEL)) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NO_RIGHT);
        }
        List<JsonObject> found = transfers(call);
        if (found == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        for (JsonObject doc : found) {
            String refusal = undoRefusal(call.company, doc);
            if (refusal != null) {
                return Envelope.fail(StubServer.Style.LOWER, -1, refusal);
            }
        }
        for (JsonObject doc : found) {
            undoTransfer(call.company, doc);
            remove(call.company, doc);
        }
        return Envelope.ok(null, "删除成功");
    }

    // ------------------------------------------------------------------ follow-up records

    /** {docid, doctype}: resData, the document's records as AddInfoItem, oldest first. */
    static String records(Call call, Store store) {
        JsonArray found = new JsonArray();
        for (JsonObject record : records(call.company, call.intParam("docid", -1), call.intParam("doctype", -1))) {
            JsonObject row = record.deepCopy();
            row.remove("docid");
            row.remove("doctype");
            found.add(row);
        }
        return Envelope.ok(found);
    }

    /**
     * {docid, doctype, message, newfiles (uploaded paths)}: a record per file, or one for the
     * text alone, within the document's quota.
     */
    static String addRecord(Call call, Store store) {
        int docid = call.intParam("docid", -1);
        int doctype = call.intParam("doctype", -1);
        if (doctype < 1 || doctype >= DOCTYPES.length || byId(call.company, docid, DOCTYPES[doctype]) == null) {
            return Envelope.fail(StubServer.Style.LOWER, -1, NOT_FOUND);
        }
        String message = call.param("message").trim();
        JsonArray paths = array(call, "newfiles");
        if (message.isEmpty() && paths.size() == 0) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "请输入补录信息或选择图片");
        }
        int limit = HomeApi.bool(call.company.getAsJsonObject("conf"), "isPicVip") ? 10 : 3;
        int adding = Math.max(1, paths.size());
        if (records(call.company, docid, doctype).size() + adding > limit) {
            return Envelope.fail(StubServer.Style.LOWER, -1, "每张单据最多补录" + limit + "条信息");
        }
        JsonArray table = Store.table(call.company, "recordinfos");
        for (int i = 0; i < adding; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", Store.nextId(table, "id"));
            record.addProperty("docid", docid);
            record.addProperty("doctype", doctype);
            record.addProperty("message", message);
            if (i < paths.size()) {
                String path = paths.get(i).getAsString();
                record.addProperty("imageURL", path);
                record.addProperty("compressImageURL", path);
                record.addProperty("fileName", path.substring(path.lastIndexOf('/') + 1));
            }
            record.addProperty("uploadTime", Store.now(Store.ISO));
            record.addProperty("uploadPerson", me(call));
            table.add(record);
        }
        return Envelope.ok(null, "补录成功");
    }

    /** {recordid}. */
    static String deleteRecord(Call call, Store store) {
        int id = call.intParam("recordid", -1);
        Iterator<JsonElement> rows = Store.table(call.company, "recordinfos").iterator();
        while (rows.hasNext()) {
            if (HomeApi.intOf(rows.next().getAsJsonObject(), "id") == id) {
                rows.remove();
                return Envelope.ok(null, "删除成功");
            }
        }
        return Envelope.fail(StubServer.Style.LOWER, -1, "记录不存在");
    }

    private static List<JsonObject> records(JsonObject company, int docid, int doctype) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : Store.table(company, "recordinfos")) {
            JsonObject record = element.getAsJsonObject();
            if (HomeApi.intOf(record, "docid") == docid && HomeApi.intOf(record, "doctype") == doctype) {
                found.add(record);
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ transfer flow

    /** The app's status code of a transfer (HistoryDJListNewAdapter, DiaoboDetailsNewActivity). */
    private static int status(JsonObject doc) {
        switch (HomeApi.text(doc, "state")) {
            case "reject":
                return -1;
            case "waitcheck":
                return 0;
            case "waitexcute":
                return HomeApi.bool(doc, "outDone") ? 4 : 3;
            default:
                return 1;
        }
    }

    /** The history's status filter a status falls under: 1 rejected, 2 review, 3 in, 4 out, 0 done. */
    private static int filterOf(int status) {
        switch (status) {
            case -1:
                return 1;
            case 0:
                return 2;
            case 4:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /** Past review: out and in confirmations follow, or the stock moves at once. */
    private static void afterReview(Call call, JsonObject doc) {
        if (HomeApi.bool(call.company.getAsJsonObject("conf"), "isTrasmDirectRkCk")) {
            doc.addProperty("state", "waitexcute");
            doc.addProperty("outDone", false);
            doc.addProperty("ckid", HomeApi.intOf(doc, "sckid"));
        } else {
            String day = HomeApi.text(doc, "mvdt").substring(0, 10);
            moveLines(call.company, doc, doc.getAsJsonArray("lines"), HomeApi.intOf(doc, "sckid"), -1, "调拨出库", day);
            moveLines(call.company, doc, doc.getAsJsonArray("lines"), HomeApi.intOf(doc, "dckid"), 1, "调拨入库", day);
            doc.addProperty("outDone", true);
            doc.addProperty("state", "done");
        }
    }

    /** Why the stock a transfer moved cannot be taken back (the receiving side ran short), or null. */
    private static String undoRefusal(JsonObject company, JsonObject doc) {
        if (status(doc) == 1) {
            String shortage = shortage(company, doc, HomeApi.intOf(doc, "dckid"));
            if (shortage != null) {
                return "单据" + HomeApi.text(doc, "mvdh") + "的货品已调入后出库，" + shortage;
            }
        }
        return null;
    }

    private static void undoTransfer(JsonObject company, JsonObject doc) {
        if (status(doc) == 1) {
            undoStock(company, doc, HomeApi.intOf(doc, "dckid"));
        }
        if (HomeApi.bool(doc, "outDone")) {
            undoStock(company, doc, HomeApi.intOf(doc, "sckid"));
        }
        doc.addProperty("outDone", false);
        doc.addProperty("ckid", HomeApi.intOf(doc, "sckid"));
    }

    private static List<JsonObject> transfers(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : array(call, "mids")) {
            JsonObject doc = byId(call.company, id.getAsInt(), "transm");
            if (doc == null) {
                return null;
            }
            found.add(doc);
        }
        return found;
    }

    private static void progress(Call call, JsonObject doc, String message) {
        JsonObject step = new JsonObject();
        step.addProperty("creatMan", me(call));
        step.addProperty("message", message);
        step.addProperty("createTime", Store.now(Store.ISO));
        Store.table(doc, "progress").add(step);
    }

    private static boolean transferMatches(Call call, JsonObject doc) {
        int ckid = call.intParam("ckid", -1);
        if (ckid > 0 && HomeApi.intOf(doc, "sckid") != ckid && HomeApi.intOf(doc, "dckid") != ckid) {
            return false;
        }
        int out = call.intParam("dbckckid", -1);
        int in = call.intParam("dbrkckid", -1);
        if ((out > 0 && HomeApi.intOf(doc, "sckid") != out) || (in > 0 && HomeApi.intOf(doc, "dckid") != in)) {
            return false;
        }
        for (int i = 1; i <= 8; i++) {
            String wanted = call.param("res" + i).trim();
            if (!wanted.isEmpty() && !contains(doc, "Res" + i, wanted)) {
                return false;
            }
        }
        return true;
    }

    /** A transfer as HistoryDJItem reads it: both warehouses, status and the review. */
    private static JsonObject transferRow(JsonObject company, JsonObject doc) {
        JsonObject row = header(company, doc);
        row.addProperty("sckid", HomeApi.intOf(doc, "sckid"));
        row.addProperty("sckName", HomeApi.text(doc, "sckName"));
        row.addProperty("dckid", HomeApi.intOf(doc, "dckid"));
        row.addProperty("dckName", HomeApi.text(doc, "dckName"));
        row.addProperty("status", status(doc));
        row.addProperty("amount", HomeApi.decimal(doc, "amount").doubleValue());
        for (String key : new String[]{"shr", "shsj", "shyj", "Res1", "Res2", "Res3", "Res4", "Res5", "Res6", "Res7", "Res8"}) {
            row.addProperty(key, HomeApi.text(doc, key));
        }
        return row;
    }

    // ------------------------------------------------------------------ stock

    /**
     * sign -1 takes each line's quantity from the warehouse, 1 adds it (from and to the line's
     * location and batch where it names them: PickApi.moveLine).
     */
    private static void moveLines(JsonObject company, JsonObject doc, JsonArray lines, int ckid, int sign, String actType, String day) {
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            changeStock(company, doc, line, ckid, HomeApi.decimal(line, "msl").multiply(BigDecimal.valueOf(sign)), actType, day);
        }
    }

    /**
     * What a confirmation moves: DiaoboComfireActivity's transmdetails - the lines split by the
     * locations chosen there (kws) - or else the transfer's lines.
     */
    private static JsonArray confirmed(Call call, JsonObject doc) {
        JsonArray details = array(call, "transmdetails");
        if (details.size() == 0) {
            return doc.getAsJsonArray("lines");
        }
        JsonArray parts = new JsonArray();
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject part = new JsonObject();
            part.addProperty("hpid", HomeApi.intOf(detail, "hpid"));
            part.addProperty("msl", HomeApi.text(detail, "msl"));
            part.addProperty("KWS", HomeApi.text(detail, "kws"));
            part.addProperty("batchcode", HomeApi.text(detail, "batchcode"));
            parts.add(part);
        }
        return parts;
    }

    /**
     * A change of a line's item at the warehouse: its stock row, its location and batch
     * (PickApi.moveLine) and a movement (Store's shared row, with the document's mvdh and doctype
     * and the line's location and batch, so that it can be taken back).
     */
    private static void changeStock(JsonObject company, JsonObject doc, JsonObject line, int ckid, BigDecimal change,
                                    String actType, String day) {
        int hpid = HomeApi.intOf(line, "hpid");
        JsonObject row = stockRow(company, hpid, ckid);
        row.addProperty("kcsl", plain(HomeApi.decimal(row, "kcsl").add(change)));
        JsonObject item = item(company, hpid);
        JsonObject movement = new JsonObject();
        movement.addProperty("hpid", hpid);
        movement.addProperty("ckid", ckid);
        movement.addProperty("msl", plain(change));
        movement.addProperty("KWS", HomeApi.text(line, "KWS"));
        movement.addProperty("batchcode", HomeApi.text(line, "batchcode"));
        String date = day.trim().isEmpty() ? LocalDate.now().toString() : day.trim().substring(0, Math.min(10, day.trim().length()));
        movement.addProperty("time", date + " " + Store.now(Store.PLAIN).substring(11));
        movement.addProperty("mvdh", HomeApi.text(doc, "mvdh"));
        movement.addProperty("doctype", HomeApi.text(doc, "doctype"));
        movement.addProperty("actType", actType);
        movement.addProperty("dj", item == null ? "" : HomeApi.text(item, "dj"));
        movement.addProperty("zj", item == null ? "" : plain(change.abs().multiply(HomeApi.decimal(item, "dj"))));
        movement.addProperty("creator", HomeApi.text(doc, "creator"));
        Store.table(company, "movements").add(movement);
        PickApi.moveLine(company, ckid, movement, change, HomeApi.text(doc, "mvdh"), HomeApi.text(doc, "creator"));
    }

    /** Takes back the document's movements at that warehouse, and their stock changes. */
    private static void undoStock(JsonObject company, JsonObject doc, int ckid) {
        Iterator<JsonElement> movements = Store.table(company, "movements").iterator();
        while (movements.hasNext()) {
            JsonObject movement = movements.next().getAsJsonObject();
            if (ownMovement(doc, movement, ckid)) {
                BigDecimal back = HomeApi.decimal(movement, "msl").negate();
                JsonObject row = stockRow(company, HomeApi.intOf(movement, "hpid"), ckid);
                row.addProperty("kcsl", plain(HomeApi.decimal(row, "kcsl").add(back)));
                PickApi.moveLine(company, ckid, movement, back, HomeApi.text(doc, "mvdh"), HomeApi.text(doc, "creator"));
                movements.remove();
            }
        }
    }

    /**
     * Whether taking back the document's movements at that warehouse would leave a stock below
     * zero: the message naming those items, else null.
     */
    private static String shortage(JsonObject company, JsonObject doc, int ckid) {
        JsonArray taken = new JsonArray();
        for (JsonElement element : Store.table(company, "movements")) {
            JsonObject movement = element.getAsJsonObject();
            if (ownMovement(doc, movement, ckid) && HomeApi.decimal(movement, "msl").signum() > 0) {
                taken.add(movement);
            }
        }
        return shortage(company, taken, ckid);
    }

    /** Whether the warehouse lacks the stock to give the lines' quantities: the message, else null. */
    private static String shortage(JsonObject company, JsonArray lines, int ckid) {
        Map<Integer, BigDecimal> needed = new LinkedHashMap<>();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            needed.merge(HomeApi.intOf(line, "hpid"), HomeApi.decimal(line, "msl"), BigDecimal::add);
        }
        StringBuilder message = new StringBuilder();
        for (Map.Entry<Integer, BigDecimal> need : needed.entrySet()) {
            BigDecimal available = HomeApi.stock(company, need.getKey(), ckid);
            if (need.getValue().compareTo(available) > 0) {
                JsonObject item = item(company, need.getKey());
                message.append(message.length() == 0 ? "库存不足：" : "；").append(item == null ? "" : HomeApi.text(item, "HPMC"))
                        .append(" 需要").append(plain(need.getValue())).append("，可用").append(plain(available));
            }
        }
        return message.length() == 0 ? null : message.toString();
    }

    private static boolean ownMovement(JsonObject doc, JsonObject movement, int ckid) {
        return HomeApi.text(movement, "mvdh").equals(HomeApi.text(doc, "mvdh"))
                && HomeApi.text(movement, "doctype").equals(HomeApi.text(doc, "doctype"))
                && HomeApi.intOf(movement, "ckid") == ckid;
    }

    private static JsonObject stockRow(JsonObject company, int hpid, int ckid) {
        JsonArray stock = Store.table(company, "stock");
        for (JsonElement element : stock) {
            JsonObject row = element.getAsJsonObject();
            if (HomeApi.intOf(row, "hpid") == hpid && HomeApi.intOf(row, "ckid") == ckid) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("hpid", hpid);
        row.addProperty("ckid", ckid);
        row.addProperty("kcsl", "0");
        stock.add(row);
        return row;
    }

    // ------------------------------------------------------------------ rows

    /** The header fields HistoryDJItem reads, common to stocktakes and transfers. */
    private static JsonObject header(JsonObject company, JsonObject doc) {
        JsonObject row = new JsonObject();
        int id = HomeApi.intOf(doc, "id");
        row.addProperty("id", id);
        row.addProperty("hpm_id", id);
        row.addProperty("mType", HomeApi.intOf(doc, "mType"));
        for (String key : new String[]{"mvdh", "mvdt", "jbr", "bz", "lrr", "lrsj"}) {
            row.addProperty(key, HomeApi.text(doc, key));
        }
        JsonArray lines = doc.getAsJsonArray("lines");
        row.addProperty("itemcount", lines.size());
        StringBuilder names = new StringBuilder();
        for (JsonElement line : lines) {
            JsonObject item = item(company, HomeApi.intOf(line.getAsJsonObject(), "hpid"));
            if (item != null) {
                names.append(names.length() == 0 ? "" : ",").append(HomeApi.text(item, "HPMC"));
            }
        }
        row.addProperty("hpnames", names.toString());
        // A seeded document may have no pictures ("files"): it starts with none.
        JsonArray files = Store.table(doc, "files");
        JsonArray urls = new JsonArray();
        JsonArray compressed = new JsonArray();
        for (JsonElement file : files) {
            urls.add(HomeApi.text(file.getAsJsonObject(), "ImageURL"));
            compressed.add(HomeApi.text(file.getAsJsonObject(), "CompressImageURL"));
        }
        row.add("imageurls", urls);
        row.add("compresurls", compressed);
        row.add("files", files.deepCopy());
        return row;
    }

    /** The item fields a line shows (HistoryDJDetailsItem, DiaoboDetailsItem names). */
    private static JsonObject itemFields(JsonObject item) {
        JsonObject line = new JsonObject();
        line.addProperty("HPBM", HomeApi.text(item, "HPBM"));
        line.addProperty("HPMC", HomeApi.text(item, "HPMC"));
        line.addProperty("GGXH", HomeApi.text(item, "GGXH"));
        line.addProperty("JLDW", HomeApi.text(item, "JLDW"));
        line.addProperty("hpbm", HomeApi.text(item, "HPBM"));
        line.addProperty("hpmc", HomeApi.text(item, "HPMC"));
        line.addProperty("ggxh", HomeApi.text(item, "GGXH"));
        line.addProperty("jldw", HomeApi.text(item, "JLDW"));
        line.addProperty("isStartBatch", HomeApi.bool(item, "isStartBatch"));
        return line;
    }

    /** The uploaded picture paths as the attachments HistoryDJItem.files carries (DocDjOldItem). */
    private static JsonArray files(Call call, JsonArray paths) {
        JsonArray files = new JsonArray();
        for (JsonElement path : paths) {
            String url = path.getAsString();
            JsonObject file = new JsonObject();
            file.addProperty("id", files.size() + 1);
            file.addProperty("ImageURL", url);
            file.addProperty("CompressImageURL", url);
            file.addProperty("FileName", url.substring(url.lastIndexOf('/') + 1));
            file.addProperty("UploadPerson", me(call));
            file.addProperty("UploadTime", Store.now(Store.ISO));
            files.add(file);
        }
        return files;
    }

    private static boolean mineOnly(Call call, JsonObject doc) {
        return !Boolean.parseBoolean(call.param("ismydoc")) || HomeApi.text(doc, "creator").equals(me(call));
    }

    /** The list filters stocktakes and transfers share: words, dates, number, handler, creator, remark. */
    private static boolean matches(Call call, JsonObject doc, String fromKey, String toKey) {
        String words = call.param("complexfiled").trim();
        if (!words.isEmpty() && !(contains(doc, "mvdh", words) || contains(doc, "jbr", words)
                || contains(doc, "bz", words) || contains(doc, "lrr", words))) {
            boolean hit = false;
            for (JsonElement line : doc.getAsJsonArray("lines")) {
                JsonObject item = item(call.company, HomeApi.intOf(line.getAsJsonObject(), "hpid"));
                hit |= item != null && (contains(item, "HPMC", words) || contains(item, "HPBM", words) || contains(item, "HPTM", words));
            }
            if (!hit) {
                return false;
            }
        }
        String[][] filters = {{"mvdh", "mvdh"}, {"jbr", "jbr"}, {"creater", "lrr"}, {"bz", "bz"}};
        for (String[] filter : filters) {
            String wanted = call.param(filter[0]).trim();
            if (!wanted.isEmpty() && !contains(doc, filter[1], wanted)) {
                return false;
            }
        }
        String day = HomeApi.text(doc, "mvdt").substring(0, 10);
        String from = call.param(fromKey).trim();
        String to = call.param(toKey).trim();
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** Newest first, the page asked for by pageindex and pagesize. */
    private static List<JsonObject> page(Call call, List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        if (!sorted.isEmpty() && sorted.get(0).has("doctype")) {
            sorted.sort((a, b) -> Integer.compare(HomeApi.intOf(b, "id"), HomeApi.intOf(a, "id")));
        }
        int pageSize = Math.max(1, call.intParam("pagesize", 20));
        int page = Math.max(1, call.intParam("pageindex", 1));
        List<JsonObject> found = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < sorted.size() && i < page * pageSize; i++) {
            found.add(sorted.get(i));
        }
        return found;
    }

    private static JsonArray rows(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    private static JsonObject byId(JsonObject company, int id, String doctype) {
        return StockDocApi.byId(docs(company, doctype), id);
    }

    private static JsonObject byNumber(JsonObject company, String mvdh) {
        for (JsonElement element : Store.table(company, "documents")) {
            if (HomeApi.text(element.getAsJsonObject(), "mvdh").equals(mvdh)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void remove(JsonObject company, JsonObject doc) {
        JsonArray documents = Store.table(company, "documents");
        for (int i = documents.size() - 1; i >= 0; i--) {
            if (documents.get(i) == doc) {
                documents.remove(i);
            }
        }
    }

    /** A document date as the shared rows keep it ("yyyy-MM-dd HH:mm:ss"); today when none is given. */
    private static String date(String given) {
        String day = given.trim();
        return day.length() >= 10 ? day.substring(0, 10) + " 00:00:00" : Store.now(Store.PLAIN);
    }

    private static JsonArray array(Call call, String key) {
        JsonElement value = call.json().get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String me(Call call) {
        return call.user.get("UserName").getAsString();
    }
}
