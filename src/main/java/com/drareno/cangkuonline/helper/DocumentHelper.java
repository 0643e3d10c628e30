/*
 * Reads and writes the draft lines of stock documents held in the local table
 * tb_documents_details_cache, plus the offline table tb_moved. Lines are keyed by a document id
 * mid, a product id hpid, a row id hpd_id and, for order-based lines, a detailId. Screens call the
 * save, update and Add methods to upsert, replace, reset or delete a line as the user edits
 * quantities, prices, locations (KWS), batches or boxes. They call the get and is methods to read
 * columns, sums and duplicate checks back for display and validation. Settings from RightsHelper
 * and ConfigUtils (multi-add, repeat addition, location and batch tracking) decide whether a
 * product is held in one line or in several, and so which rows a write touches. Each write stamps
 * the current user name from SharedPreferences and a formatted time, and the item is kept as Gson
 * JSON in dataJson or dataJson2 so later stock refreshes can rebuild it from the row.
 */
package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.entity.ModOrderFromRequirementItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All members are static and each call opens its own DataBaseMethod, so no state is kept between
 * calls; the order of calls matters only through what earlier calls left in the tables. A quantity
 * string is turned into a number with DataValueHelper.getDataValueDouble(msl, 0), with 0 as its
 * fallback. Each writer decides on its own whether 0 or a negative quantity deletes the line,
 * clamps it to "0", skips the write or is stored as given, so check the exact comparison before
 * reusing one method in place of another.
 */
public class DocumentHelper {
    /**
     * 是否重复批次号
     *
     * @param context
     * @param mid
     * @param batch
     * @param item   判断的itemId
     * @return
     */
    public static boolean isRepeatBatch(Context context, String mid, String batch, HpZxOrderListItem item, boolean isMod) {
        // -1 is the hpd_id handed to the hpd_id!= filter when isMod is true. Only when isMod is
        // false is the item's own row id used, so the line being edited is left out and does not
        // count as its own duplicate.
        int detailid = -1;
        if (!isMod) {
            detailid = item.getHpd_id();
        }
        return isRepeatBatch_(context, mid, batch, item.getHpid(), detailid);
    }

    public static boolean isRepeatBatch(Context context, String mid, String batch, HpListItem item) {
        // HpListItem carries the product id in getId() and its bound line in getHpd_id(), so that
        // line is excluded from the duplicate check.
        return isRepeatBatch_(context, mid, batch, item.getId(), item.getHpd_id());
    }

    private static boolean isRepeatBatch_(Context context, String mid, String batch, int hpid, int hpd_id) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // batch goes through sqlLiteral, which quotes it and doubles any single quote, so a batch
        // written A'1 becomes 'A''1' and is compared as one exact text value.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "' and batch=" + sqlLiteral(batch) + " and hpd_id!=" + hpd_id, "tb_documents_details_cache");
        // select_tb may return null; null and an empty list both mean no duplicate was found.
        if (rows == null || rows.isEmpty() || !(rows.size() > 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否重复库位
     *
     * @param context
     * @param mid
     * @param kws     kws
     * @param hpid
     * @return
     */
    public static boolean isRepeatKw(Context context, String mid, String kws, int hpid) {
        // Unlike isRepeatBatch_, no line is excluded here, so a line that already holds this KWS
        // value for the product is itself a match. The location text is quoted through sqlLiteral
        // for the same reason as the batch.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "' and KWS=" + sqlLiteral(kws), "tb_documents_details_cache");
        if (rows == null || rows.isEmpty() || !(rows.size() > 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否有限领用量
     *
     * @param context
     * @param mid
     * @return
     */
    public static boolean isLimitSl(Context context, String mid) {

        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Only lines with a usable positive limit count. When limitsl holds text, SQLite ranks any
        // text above any number, so '' > 0 alone would be true; the !='' test is what keeps blank
        // limits out, and IS NOT NULL drops NULLs.
        List<Map<String, Object>> items = dataBaseMethod.select_tb(new String[]{"hpd_id"}, " where mid='" + mid + "' and limitsl!='' and limitsl is not null and limitsl>0", "tb_documents_details_cache");
        if (items == null || items.isEmpty() || !(items.size() > 0)) {

            return false;
        }
        return true;
    }

    /**
     * Same three-part filter as isLimitSl, applied to the limitdj column: true as soon as one line
     * of the document holds a positive limitdj.
     */
    public static boolean isLimitDj(Context context, String mid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> items = dataBaseMethod.select_tb(new String[]{"hpd_id"}, " where mid='" + mid + "' and limitdj!='' and limitdj is not null and limitdj>0", "tb_documents_details_cache");
        if (items == null || items.isEmpty() || !(items.size() > 0)) {
            return false;
        }
        return true;
    }

    /**
     * Counts the lines isLimitDj would find; a null result from select_tb also yields 0.
     */
    public static int getLimitDjRows(Context context, String mid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> items = dataBaseMethod.select_tb(new String[]{"hpd_id"}, " where mid='" + mid + "' and limitdj!='' and limitdj is not null and limitdj>0", "tb_documents_details_cache");
        if (items == null || items.isEmpty() || !(items.size() > 0)) {
            return 0;
        }
        return items.size();
    }

    /**
     * Tells whether the product already occupies more than one line of document mid; exactly one
     * line returns false. A positive detailid narrows the check to the lines of that order detail,
     * while 0 or less checks every line of the product.
     */
    public static boolean isChoseMult(Context context, String mid, int hpid, int detailid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> items;
        // detailId is compared unquoted here, so the column is matched against the integer value.
        if (detailid > 0) {
            items = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid=" + hpid + " and detailId=" + detailid, "tb_documents_details_cache");
        } else {
            items = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid=" + hpid, "tb_documents_details_cache");
        }
        // A null list is treated like no lines and gives false.
        if (items != null && items.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取单据明细总数
     *
     * @param context
     * @param mid
     * @return
     */
    public static String getDetails(Context context, String mid) {
        String details = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Gt_Moved_Cache supplies the rows and their order, and that order decides which name is
        // shown first.
        List<Map<String, Object>> listcache = dataBaseMethod.Gt_Moved_Cache(mid, new String[]{"hpmc"});

        // One line shows that line's hpmc. More lines show string resource str_95 formatted with
        // the first line's hpmc and the line count; three lines give str_95 filled with the first
        // hpmc and 3. No lines, or a null result, leave the empty string.
        if (null != listcache && listcache.size() > 0) {
            // getDataValue gives "" for a NULL hpmc, so a line without a name still formats.
            String hpmc = DataValueHelper.getDataValue(listcache.get(0).get("hpmc"), "");
            if (listcache.size() == 1) {
                details = hpmc;
            } else {
                details = context.getString(R.string.str_95, hpmc, listcache.size());
            }
        }
        return details;
    }

    /**
     * 获取离线单据明细总数，格式同getDetails
     */
    public static String getOfflineDetails(Context context, String mid) {
        String details = "";
        // Same summary rule as getDetails, but the rows come from
        // DataBaseMethodOffline.Gt_Moved_details for an offline document.
        List<Map<String, Object>> listcache = DataBaseMethodOffline.Gt_Moved_details(context, mid, new String[]{"hpmc"});
        if (null != listcache && listcache.size() > 0) {
            String hpmc = DataValueHelper.getDataValue(listcache.get(0).get("hpmc"), "");
            if (listcache.size() == 1) {
                details = hpmc;
            } else {
                details = context.getString(R.string.str_95, hpmc, listcache.size());
            }
        }
        return details;
    }

    public static int getMidWeb(Context context, String mid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Returns the mid column of the first header row that Gt_Movem_Cache finds, converted to
        // int with 0 as the fallback; 0 is also returned when no row exists.
        List<Map<String, Object>> list = dataBaseMethod.Gt_Movem_Cache(mid, new String[]{"mid"});
        if (null != list && list.size() > 0) {
            return DataValueHelper.getDataValueInt(list.get(0).get("mid"),0);
        }
        return 0;
    }

    /**
     * 获取库存不足的单据数量
     *
     * @param context
     * @param mid
     * @return
     */
    public static int getNumUnderStock(Context context, String mid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Only the number of rows from Gt_Moved_Cache_Under_Stock matters here; their hpmc content
        // is not read.
        List<Map<String, Object>> listcache = dataBaseMethod.Gt_Moved_Cache_Under_Stock(mid, new String[]{"hpmc"});
        if (listcache.isEmpty()) {
            return 0;
        } else {
            return listcache.size();
        }
    }

    /**
     * 获取订单单据明细总数
     *
     * @param context
     * @param mid
     * @return
     */
    public static String getDetails_ZX_Order(Context context, String mid) {
        String details = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Same summary format as getDetails, over the rows of Gt_Moved_Cache_ZX_Order for
        // order-based documents.
        List<Map<String, Object>> listcache = dataBaseMethod.Gt_Moved_Cache_ZX_Order(mid, new String[]{"hpmc"});

        if (null != listcache && listcache.size() > 0) {
            // hpmc is read with toString and no default here.
            String hpmc = listcache.get(0).get("hpmc").toString();
            if (listcache.size() == 1) {
                details = hpmc;
            } else {
                details = context.getString(R.string.str_95, hpmc, listcache.size());
            }
        }
        return details;
    }

    public static String getNumFromOfflineDucomentDetails(Context context, String mid, int id) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Reads the raw msl text of the first tb_moved row for this document and product, with no
        // number formatting; "" when there is no row.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + id + "'", "tb_moved");
        if (null != rows && rows.size() > 0) {
            data = rows.get(0).get("msl").toString();
        } else {
            data = "";
        }
        return data;
    }

    public static String getNumFromDucomentDetails(Context context, String mid, int id) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // sum(msl) adds every line of the product, so with multi-add on this is the product's
        // total across its lines. An aggregate without GROUP BY always returns one row, with a
        // NULL sum when nothing matches, so the else branch runs only if select_tb itself returns
        // null or an empty list.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"sum(msl) as msl"}, " where mid='" + mid + "' and hpid='" + id + "'", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            // The sum is formatted by DecimalsHelper.Transfloat with the precision from
            // getNumPoint(context). A result of exactly "0" is blanked so a product without
            // quantity shows an empty field, and FEtoNum then runs on the text, receiving "" in
            // that case.
            data = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(rows.get(0).get("msl"), ""), DecimalsHelper.getNumPoint(context));
            if (data.equals("0")) {
                data = "";
            }
            data = DecimalsHelper.FEtoNum(data);
        } else {
            data = "";
        }
        return data;
    }

    public static String getNumFromDucomentDetailsZX(Context context, String mid, int id, int detailid) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // detailId is added only for a positive detailid, so order-based lines can be summed per
        // order detail. Example: lines for detail 4 with msl 2 and 3 and a line for detail 5 with
        // msl 1 sum to 5 for detailid 4 and to 6 for detailid 0.
        String whereClause = " where mid='" + mid + "' " + " and hpid=" + id;
        if (detailid > 0) {
            whereClause = whereClause + " and detailId=" + detailid;
        }
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"sum(msl) as msl"}, whereClause, "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            // Same formatting as the per-product sum: a "0" result becomes "", then FEtoNum runs.
            data = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(rows.get(0).get("msl"), ""), DecimalsHelper.getNumPoint(context));
            if (data.equals("0")) {
                data = "";
            }
            data = DecimalsHelper.FEtoNum(data);
        } else {
            data = "";
        }
        return data;
    }

    public static String getSyNumFromDucomentDetails(Context context, String mid, int id) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Sums atkc instead of msl but keeps the alias msl, so the shared formatting code below
        // reads it under that name; the blank-on-zero rule applies here too.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"sum(atkc) as msl"}, " where mid='" + mid + "' and hpid='" + id + "'", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            data = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(rows.get(0).get("msl"), ""), DecimalsHelper.getNumPoint(context));
            if (data.equals("0")) {
                data = "";
            }
            data = DecimalsHelper.FEtoNum(data);
        } else {
            data = "";
        }
        return data;
    }

    public static String getNumFromDucomentDetails(Context context, int hpd_id) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Reads the msl of one line by its hpd_id rather than a product sum, which is how a single
        // line is read when several lines share a product.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where hpd_id='" + hpd_id + "'", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            // The single value gets the same treatment as the sums: formatted with getNumPoint
            // precision, "0" blanked, then FEtoNum.
            data = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(rows.get(0).get("msl"), ""), DecimalsHelper.getNumPoint(context));
            if (data.equals("0")) {
                data = "";
            }
            data = DecimalsHelper.FEtoNum(data);
        } else {
            data = "";
        }
        return data;
    }

    public static String getNumFromDucomentDetailsWithGZ(Context context, String mid, int id, int detailid) {
        // A positive detailid restricts the sum to that order detail's lines of the product; 0 or
        // less falls back to the per-product sum in getNumFromDucomentDetails(context, mid, id).
        if (DataValueHelper.getDataValueInt(detailid, 0) > 0) {
            String data = "";
            DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
            // Here detailId and hpid are both compared as quoted text, unlike
            // getNumFromDucomentDetailsZX, which compares them unquoted.
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"sum(msl) as msl"}, " where mid='" + mid + "' and detailId='" + detailid + "' and hpid='" + id + "'", "tb_documents_details_cache");
            if (null != rows && rows.size() > 0) {
                data = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(rows.get(0).get("msl"), ""), DecimalsHelper.getNumPoint(context));
                if (data.equals("0")) {
                    data = "";
                }
                data = DecimalsHelper.FEtoNum(data);
            } else {
                data = "";
            }
            return data;
        } else {
            return getNumFromDucomentDetails(context, mid, id);
        }

    }


    /**
     * Returns how many lines changed rather than a flag, so a caller can show the count; 0 when
     * none or when select_tb returns null.
     */
    public static int isHaveChangePandian(Context context, String mid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Counts rows whose book stock btkc no longer equals bzkc, the stock when the row was
        // counted (ChosedHpListActivity's "changed" filter). A row where either column is NULL is
        // not counted, because SQL's != with NULL is never true.
        List<Map<String, Object>> list = dataBaseMethod.select_tb(new String[]{"hpd_id"}, " where mid='" + mid + "' and btkc!=bzkc", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static String getValueFromOfflineDucomentDetails(Context context, String mid, int hpid, String column) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Reads one column from the first tb_moved row of the product in an offline document. The
        // column name is placed into the SELECT as given, so it must be a real column of tb_moved;
        // a missing row or a NULL value gives "".
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_moved");
        if (null != rows && rows.size() > 0 && rows.get(0).get(column) != null) {
            data = rows.get(0).get(column).toString();
        }
        return data;
    }

    public static String getKwNumFromDucomentDetails(Context context, String mid, int hpid, String kws, String column) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Reads column from the first line of the product stored at location kws, with kws quoted
        // through sqlLiteral; "" when no line matches or the value is NULL.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid='" + hpid + "' and KWS=" + sqlLiteral(kws), "tb_documents_details_cache");
        if (null != rows && rows.size() > 0 && rows.get(0).get(column) != null) {
            data = rows.get(0).get(column).toString();

        }
        return data;
    }

    public static String getBatchNumFromDucomentDetails(Context context, String mid, int hpid, String batch, String column) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Batch counterpart of getKwNumFromDucomentDetails: the first line of the product with
        // this batch text is read, "" when none or NULL.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid='" + hpid + "' and batch=" + sqlLiteral(batch), "tb_documents_details_cache");
        if (null != rows && rows.size() > 0 && rows.get(0).get(column) != null) {
            data = rows.get(0).get(column).toString();
        }
        return data;
    }

    public static String getValueFromDucomentDetails(Context context, String mid, int hpid, String column) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // When several lines share mid and hpid, only the first row select_tb returns is read.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            if (rows.get(0).get(column) == null) {
                data = "";
            } else {
                data = rows.get(0).get(column).toString();
            }
            // Only the money columns dj and zj get number handling: a value that formats to "0"
            // with getNumPoint precision is returned as "", so an unset price shows as empty
            // rather than 0. Every other column comes back as stored text.
            if (column.equals("dj") || column.equals("zj")) {
                if (DecimalsHelper.Transfloat(data, DecimalsHelper.getNumPoint(context)).equals("0")) {
                    data = "";
                }
                data = DecimalsHelper.FEtoNum(data);
            }
        } else {
            data = "";
        }
        return data;
    }

    /**
     * With a positive detailid the read is narrowed to that order detail's line; with 0 or less it
     * is the per-product read of getValueFromDucomentDetails, so callers can pass 0 for lines
     * without an order detail.
     */
    public static String getValueFromDucomentDetailsByGz(Context context, String mid, int hpid, int detailid, String column) {
        if (detailid > 0) {
            String data = "";
            DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid=" + hpid + " and detailId=" + detailid, "tb_documents_details_cache");
            if (null != rows && rows.size() > 0) {
                if (rows.get(0).get(column) == null) {
                    data = "";
                } else {
                    data = rows.get(0).get(column).toString();
                }
                // The dj/zj rule is the same as in the per-product read, so both paths present
                // prices identically.
                if (column.equals("dj") || column.equals("zj")) {
                    if (DecimalsHelper.Transfloat(data, DecimalsHelper.getNumPoint(context)).equals("0")) {
                        data = "";
                    }
                    data = DecimalsHelper.FEtoNum(data);
                }
            } else {
                data = "";
            }
            return data;
        } else {
            // Falls back to the first line of the product when no order detail is given.
            return getValueFromDucomentDetails(context, mid, hpid, column);
        }
    }

    public static boolean getValueFromDucomentDetailsBoolean(Context context, String mid, int hpid, String column, boolean defaultvalue) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
        // Boolean.parseBoolean is true only for "true" in any letter case; any other stored text,
        // such as "1", gives false rather than defaultvalue. defaultvalue is used only when there
        // is no row or the value is NULL. Flags written by this class come from
        // String.valueOf(boolean), so they read back as stored.
        if (null != rows && rows.size() > 0 && rows.get(0).get(column) != null) {
            return Boolean.parseBoolean(rows.get(0).get(column).toString());
        } else {
            return defaultvalue;
        }
    }

    /**
     * Reads one line by hpd_id instead of by product, with the same NULL and dj/zj handling as the
     * per-product overload.
     */
    public static String getValueFromDucomentDetails(Context context, int hpd_id, String column) {
        String data = "";
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where hpd_id='" + hpd_id + "' ", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0) {
            if (rows.get(0).get(column) == null) {
                data = "";
            } else {
                data = rows.get(0).get(column).toString();
            }
            if (column.equals("dj") || column.equals("zj")) {
                if (DecimalsHelper.Transfloat(data, DecimalsHelper.getNumPoint(context)).equals("0")) {
                    data = "";
                }
                data = DecimalsHelper.FEtoNum(data);
            }
        } else {
            data = "";
        }
        return data;
    }

    /**
     * hpd_id counterpart of the per-product boolean read, with the same parseBoolean rule and
     * default only for a missing row or NULL.
     */
    public static boolean getValueFromDucomentDetailsBoolean(Context context, int hpd_id, String column, boolean defaultvalue) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{column}, " where hpd_id='" + hpd_id + "' ", "tb_documents_details_cache");
        if (null != rows && rows.size() > 0 && rows.get(0).get(column) != null) {
            return Boolean.parseBoolean(rows.get(0).get(column).toString());
        } else {
            return defaultvalue;
        }
    }

    public static List<Map<String, Object>> getRepeatData(Context context, String mid, int hpid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Returns a single aggregate row for the product: rows is the line count, totalNum the
        // summed msl, totalZj and totaltaxZj the summed zj and taxzj. With no lines, rows is 0 and
        // the three sums are NULL.
        return dataBaseMethod.select_tb(new String[]{"count(hpd_id) as rows",
                "sum(msl) as totalNum", "sum(zj) as totalZj", "sum(taxzj) as totaltaxZj"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
    }

    public static List<Map<String, Object>> getRepeatDataPandian(Context context, String mid, int hpid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Stock-count counterpart: zmTotal sums btkc and syTotal sums atkc over the product's
        // lines, with the line count in rows.
        return dataBaseMethod.select_tb(new String[]{"count(hpd_id) as rows", "sum(btkc) as zmTotal", "sum(atkc) as syTotal"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
    }

    public static void saveDataMoved(Context context, String mid, String hpid, String msl, String dj, String zj, HpListItem hpitem) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Replaces the product's lines with at most one: every existing line for mid and hpid is
        // deleted first, and a new line is inserted only for a quantity above 0. Entering 0, or
        // text that falls back to 0, therefore removes the product from the document.
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        dataBaseMethod.Del_Moved_Cache(mid, hpid);
        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            // The whole HpListItem is stored as JSON in dataJson next to the copied display
            // columns, so later stock refreshes can rebuild the item from the row. On insert,
            // creator and revisor are both the logged-in user name read from SharedPreferences,
            // and both time columns get the current time; updates change only revisor and
            // reviseTime.
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",

                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj,
                            hpitem.getHPTM(), hpitem.getHPMC(), hpitem.getHPBM(), hpitem.getGGXH(), hpitem.getLBS(), hpitem.getCompressImageURL(), gson.toJson(hpitem),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * 保存离线单据的一行明细：先删除该物品原有的行，数量大于0时再插入
     */
    public static void saveDataOfflineMoved(Context context, String mid, int hpid, String msl, String dj, String zj) {
        saveDataOfflineMoved(context, mid, hpid, msl, dj, zj, "");
    }

    public static void saveDataOfflineMoved(Context context, String mid, int hpid, String msl, String dj, String zj, String memo) {
        // The offline row is cleared before the quantity test, so any quantity of 0 or less leaves
        // the product with no row in tb_moved.
        DataBaseMethodOffline.Del_Moved(context, mid, hpid);
        if (DataValueHelper.getDataValueDouble(msl, 0) > 0) {
            // The insert time is written to mvddt in the same "yyyy-MM-dd HH:mm:ss" form the cache
            // table uses, and memo goes into notes.
            new DataBaseMethod(context).insert_into("tb_moved",
                    new String[]{"mid", "hpid", "msl", "dj", "zj", "notes", "mvddt"},
                    new String[]{mid, String.valueOf(hpid), msl, dj, zj, memo,
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        }
    }

    /**
     * 更新item入库出库
     *
     * @param context
     * @param msl
     * @param dj
     * @param zj
     * @param item
     */

    public static void updateDataMoved(Context context, String msl, String dj, String zj, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // Edits one existing line by hpd_id: a quantity above 0 rewrites its amounts and copied
        // product columns, anything else deletes that line. dataJson and CompressImageURL are left
        // as they were.
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        }
    }

    /**
     * Same effect as updateDataMoved with the same arguments: 0 or less deletes the line by
     * hpd_id, otherwise the line is rewritten in place.
     */
    public static void updateDataChuRuKuMovedByItem(Context context, String msl, String dj, String zj, HpListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        }
    }

    /**
     * Upserts the product's line keyed by mid and hpid: a quantity of 0 or less deletes all its
     * lines and returns; otherwise existing lines are updated, or one line is inserted when none
     * exists. The update matches every line with that mid and hpid, so when several lines share
     * the product all of them get the same values.
     */
    public static void saveDataChuRuKuMovedByItem(Context context, String mid, String hpid, String msl, String dj, String zj, HpListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
            return;
        }
        // Only the presence of a row matters here; msl is selected just so a row comes back.
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
        Gson gson = new Gson();
        if (null != rows && rows.size() > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=?", new String[]{mid, hpid},
                    new String[]{"msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {

            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",

                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                             sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Same upsert as saveDataChuRuKuMovedByItem, also storing taxdj and taxzj and the item's limit
     * fields: getCklimitmsl into limitsl, getRemaincklimit into remainLimitsl and getLimitdj into
     * limitdj, which isLimitSl, isLimitDj and getLimitDjRows later query.
     */
    public static void saveDataChuRuKuMovedByItemWithTax(Context context, String mid, String hpid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
            return;
        }
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
        Gson gson = new Gson();
        // The update branch keeps creator and creatTime of the existing line and changes only
        // revisor and reviseTime.
        if (null != rows && rows.size() > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=?", new String[]{mid, hpid},
                    new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "limitsl", "remainLimitsl", "limitdj",

                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj, taxdj, taxzj, item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "limitsl", "remainLimitsl", "limitdj",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                             sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Adds the box list to the WithTax upsert. boxList is stored as JSON and replaced whole, so a
     * caller must pass the full list including earlier boxes, as updateDataByNum does by appending
     * to the stored list.
     */
    public static void saveDataChuRuKuMovedByItemWithTaxAndBox(Context context, String mid, String hpid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item,List<HpListItem> boxList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
            return;
        }
        List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
        Gson gson = new Gson();
        if (null != rows && rows.size() > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=?", new String[]{mid, hpid},
                    new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson","boxList",
                            "limitsl", "remainLimitsl", "limitdj",

                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj, taxdj, taxzj, item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),gson.toJson(boxList),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson","boxList",
                            "limitsl", "remainLimitsl", "limitdj",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),gson.toJson(boxList),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Edits one line by hpd_id and also requires it to belong to document mid; a quantity of 0 or
     * less deletes the line by hpd_id alone, without the mid test.
     */
    public static void updateDataChuRuKuMovedByItemWithTax(Context context, String mid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        } else {
            Gson gson = new Gson();
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpd_id=?", new String[]{mid, String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "limitsl", "remainLimitsl", "limitdj", "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        }
    }

    /**
     * Box variant of updateDataChuRuKuMovedByItemWithTax that also replaces boxList with the JSON
     * of the given list.
     */
    public static void updateDataChuRuKuMovedByItemWithTaxAndBox(Context context, String mid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item,List<HpListItem> boxList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpd_id=?", new String[]{mid, String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson","boxList",
                            "limitsl", "remainLimitsl", "limitdj", "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), new Gson().toJson(item),new Gson().toJson(boxList),
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        }
    }

    /**
     * Edits the line by mid and hpd_id and, unlike the overload without mid, refreshes
     * CompressImageURL and dataJson from the item.
     */
    public static void updateDataChuRuKuMovedByItem(Context context, String mid, String msl, String dj, String zj, HpListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpd_id=?", new String[]{mid, String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), new Gson().toJson(item),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        }
    }

    /**
     * Upsert keyed by mid and hpid that also stores the chosen location text in KWS and its detail
     * list as JSON in kwList. The update is not narrowed by KWS, so it overwrites the location of
     * every line of the product.
     */
    public static void saveDataChuRuKuMovedByItemWithTaxWithKw(Context context, String mid, String hpid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item, String kws, List<KwItem> kwList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {

            dataBaseMethod.Del_Moved_Cache(mid, hpid);


        } else {
            // The existence test uses mid and hpid only, matching the update key below.
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
            Gson gson = new Gson();
            if (null != rows && rows.size() > 0) {
                dataBaseMethod.update_into("tb_documents_details_cache",
                        "mid=? and hpid=?", new String[]{mid, hpid},
                        new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                                "KWS", "kwList",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                                "revisor", "reviseTime"
                        },
                        new String[]{msl, dj, zj, taxdj, taxzj,
                                kws, gson.toJson(kwList),
                                item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),

                                sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        });
            } else {
                dataBaseMethod.insert_into("tb_documents_details_cache",
                        new String[]{"hpid", "mid", "msl", "dj", "zj", "taxdj", "taxzj",
                                "KWS", "kwList",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                                "dataJson", "creator", "creatTime",
                                "revisor", "reviseTime"
                        },
                        new String[]{hpid, mid, msl, dj, zj, taxdj, taxzj,
                                kws, gson.toJson(kwList),
                                item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(),
                                gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                                 sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            }
        }
    }

    /**
     * Batch counterpart of the location upsert: the batch text and batchList JSON replace those of
     * every line with this mid and hpid, or go into a new line.
     */
    public static void saveDataChuRuKuMovedByItemWithTaxWithBatch(Context context, String mid, String hpid, String msl, String dj, String zj, String taxdj, String taxzj, HpListItem item, String batch, List<BatchItem> batchList) {

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {

            dataBaseMethod.Del_Moved_Cache(mid, hpid);


        } else {
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
            Gson gson = new Gson();
            if (null != rows && rows.size() > 0) {
                dataBaseMethod.update_into("tb_documents_details_cache",
                        "mid=? and hpid=?", new String[]{mid, hpid},
                        new String[]{"msl", "dj", "zj", "taxdj", "taxzj",
                                "batch", "batchList",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                                "revisor", "reviseTime"
                        },
                        new String[]{msl, dj, zj, taxdj, taxzj,
                                batch, gson.toJson(batchList),
                                item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), gson.toJson(item),

                                sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        });
            } else {
                dataBaseMethod.insert_into("tb_documents_details_cache",
                        new String[]{"hpid", "mid", "msl", "dj", "zj", "taxdj", "taxzj",
                                "batch", "batchList",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                                "dataJson", "creator", "creatTime",
                                "revisor", "reviseTime"
                        },
                        new String[]{hpid, mid, msl, dj, zj, taxdj, taxzj,
                                batch, gson.toJson(batchList),
                                item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(),
                                gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                                 sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            }
        }
    }

    public static void saveDataMoved(Context context, String mid, String hpid, String msl, String dj, String zj,
                                     String notes, String projectName, int projectId, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // With IsRepeatAddition off and an hpid that parses to a positive number, the product's
        // earlier lines are deleted before the insert; with the setting on, each call with a
        // positive quantity adds a further line.
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            if (DataValueHelper.getDataValueInt(hpid, 0) > 0) {
                dataBaseMethod.Del_Moved_Cache(mid, hpid);
            }
        }
        // The insert happens only for a quantity above 0, so with the setting off a 0 clears the
        // product and with it on a 0 changes nothing.
        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache", new String[]{"hpid", "mid", "msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "notes",
                            "projectName", "projectId", "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), notes,
                            projectName, String.valueOf(projectId), gson.toJson(item),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Full-field insert with tax, the res1 to res6, resf1 and resf2 fields, project and limit
     * columns. Whether earlier lines are removed depends on RightsHelper.isRepeatAddition() here
     * rather than on the ConfigUtils setting read by the shorter overloads, and there is no
     * positive-hpid test before the delete.
     */
    public static void saveDataMoved(Context context, String mid, String hpid, String msl, String dj, String zj,
                                     boolean isTax, String taxrate, String taxdj, String taxzj, String notes, String res1,
                                     String res2, String res3, String res4, String res5, String res6, String resf1,
                                     String resf2, String projectName, int projectId, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (!RightsHelper.isRepeatAddition()) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        }
        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                            "CompressImageURL", "notes",
                            "limitsl", "remainLimitsl", "limitdj",
                            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "projectName", "projectId", "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl, dj, zj, String.valueOf(isTax), taxrate, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(),
                            item.getCompressImageURL(), notes,
                            item.getCklimitmsl(), item.getRemaincklimit(), item.getLimitdj(),
                            res1, res2, res3, res4, res5, res6, resf1, resf2,
                            projectName, String.valueOf(projectId), gson.toJson(item),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Location variant of the notes-and-project insert: writes KWS but no kwList, and deletes
     * earlier lines whenever IsRepeatAddition is off, without the positive-hpid test.
     */
    public static void saveDataMoved(Context context, String mid, String hpid, String msl, String dj, String zj, String kws, String notes, String projectName, int projectId, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        }
        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache", new String[]{"hpid", "mid", "msl", "dj", "zj", "KWS",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "notes",
                            "projectName", "projectId", "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"

                    },
                    new String[]{hpid, mid, msl, dj, zj, kws,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), item.getCompressImageURL(), notes,
                            projectName, String.valueOf(projectId), gson.toJson(item),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Rewrites one line by hpd_id with tax, the extra fields and project; 0 or less deletes it.
     * dataJson, CompressImageURL and the limit columns are left as they were.
     */
    public static void updateDataMoved(Context context, String msl, String dj, String zj,
                                       boolean isTax, String taxrate, String taxdj, String taxzj, String notes, String res1,
                                       String res2, String res3, String res4, String res5, String res6, String resf1,
                                       String resf2, String projectName, int projectId, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "notes",
                            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "projectName", "projectId",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj, String.valueOf(isTax), taxrate, taxdj, taxzj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), notes,
                            res1, res2, res3, res4, res5, res6, resf1, resf2,
                            projectName, String.valueOf(projectId),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        }
    }

    /**
     * Short form of the hpd_id edit with notes and project only; 0 or less deletes the line.
     */
    public static void updateDataMoved(Context context, String msl, String dj, String zj, String notes, String projectName, int projectId, HpListItem item) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                    new String[]{"msl", "dj", "zj",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "notes",
                            "projectName", "projectId",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, dj, zj,
                            item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS(), notes,
                            projectName, String.valueOf(projectId),

                            sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                    });
        } else {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        }
    }

    /**
     * Fills in an order-based line that already exists, addressed by hpd_id. A quantity of 0 or
     * less returns before any write, so this method never deletes; zxsl is refreshed from
     * item.getMsl() while msl gets the entered quantity.
     */
    public static void saveDataMovedZX(Context context, String mid, String msl, String atkc, String dj,
                                       String zj, boolean isTax, String taxrate, String taxdj, String taxzj,
                                       String kws, String notes,
                                       String res1, String res2, String res3, String res4, String res5, String res6,
                                       String resf1, String resf2, String projectName, int projectId, HpZxOrderListItem item,
                                       List<KwItem> kwItems, String batch, List<BatchItem> batchItems) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        if (num.compareTo(0.00) <= 0) {
            return;
        }
        // Locations and batches are written both as text (KWS, batch) and as JSON lists (kwList,
        // batchList), so a later edit can restore the full selection.
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "atkc", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj", "zxsl",
                        "notes",
                        "KWS", "kwList", "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6",
                        "resf1", "resf2",
                        "projectName", "projectId",

                        "revisor", "reviseTime"
                },
                new String[]{msl, atkc, dj, zj, String.valueOf(isTax), taxrate, taxdj, taxzj, String.valueOf(item.getMsl()),
                        notes, kws, gson.toJson(kwItems), batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6,
                        resf1, resf2, projectName,
                        String.valueOf(projectId),
                        sp.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                });
    }

    /**
     * Adds an order item line that comes from elsewhere: quantities of 0 or less are ignored,
     * otherwise every line of the product in this document is deleted and one new line without a
     * detailId is inserted.
     */
    public static void insertDataMovedZXFromOther(Context context, String mid, String msl, String atkc, String dj,
                                                  String zj, boolean isTax, String taxrate, String taxdj, String taxzj,
                                                  String kws, String notes,
                                                  String res1, String res2, String res3, String res4, String res5, String res6,
                                                  String resf1, String resf2, String projectName, int projectId, HpZxOrderListItem item, List<KwItem> kwItems,
                                                  String batch, List<BatchItem> batchItems) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        if (num.compareTo(0.00) <= 0) {
            return;
        }
        // Deleting before the insert is what keeps the product to a single line in this path.
        dataBaseMethod.Del_Moved_Cache(mid, String.valueOf(item.getHpid()));
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "msl", "atkc", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj",
                        "hpmc", "hpbm", "ggxh", "CompressImageURL",
                        "notes",
                        "KWS", "kwList", "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6",
                        "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{String.valueOf(item.getHpid()), mid, msl, atkc, dj, zj, String.valueOf(isTax), taxrate, taxdj, taxzj,
                        item.getHpmc(), item.getHpbm(), item.getGgxh(), item.getCompressImageURL(),
                        notes, kws, gson.toJson(kwItems), batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6,
                        resf1, resf2,
                        projectName, String.valueOf(projectId),
                        gson.toJson(item),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                         sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Box variant of insertDataMovedZXFromOther with the same delete-then-insert rule, adding
     * boxList JSON.
     */
    public static void insertDataMovedZXFromOtherWithBox(Context context, String mid, String msl, String atkc, String dj,
                                                  String zj, boolean isTax, String taxrate, String taxdj, String taxzj,
                                                  String kws, String notes,
                                                  String res1, String res2, String res3, String res4, String res5, String res6,
                                                  String resf1, String resf2, String projectName, int projectId, HpZxOrderListItem item, List<KwItem> kwItems,
                                                  String batch, List<BatchItem> batchItems, List<HpListItem> boxList) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        if (num.compareTo(0.00) <= 0) {
            return;
        }
        dataBaseMethod.Del_Moved_Cache(mid, String.valueOf(item.getHpid()));
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "msl", "atkc", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj",
                        "hpmc", "hpbm", "ggxh", "CompressImageURL",
                        "notes",
                        "KWS", "kwList", "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6",
                        "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson","boxList",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{String.valueOf(item.getHpid()), mid, msl, atkc, dj, zj, String.valueOf(isTax), taxrate, taxdj, taxzj,
                        item.getHpmc(), item.getHpbm(), item.getGgxh(), item.getCompressImageURL(),
                        notes, kws, gson.toJson(kwItems), batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6,
                        resf1, resf2,
                        projectName, String.valueOf(projectId),
                        gson.toJson(item),gson.toJson(boxList),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Adds another line for the same product without deleting any: detailId is the order detail id
     * and zxsl the item's getMsl(), so several lines per product can coexist and be told apart by
     * detailId and hpd_id. Quantities of 0 or less insert nothing.
     */
    public static void insertDataMovedZXRepeat(Context context, String mid, String msl, String atkc, String dj,
                                               String zj, boolean isTax, String taxrate, String taxdj, String taxzj,
                                               String kws, String notes,
                                               String res1, String res2, String res3, String res4, String res5, String res6,
                                               String resf1, String resf2, String projectName, int projectId, HpZxOrderListItem item, List<KwItem> kwItems,
                                               String batch, List<BatchItem> batchItems) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        if (num.compareTo(0.00) <= 0) {
            return;
        }
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "detailId", "zxsl", "msl", "atkc", "dj", "zj", "isTax",
                        "taxrate", "taxdj", "taxzj",
                        "hpmc", "hpbm", "ggxh", "CompressImageURL", "notes",
                        "KWS", "kwList", "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                        "projectName",
                        "projectId",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{String.valueOf(item.getHpid()), mid, String.valueOf(item.getOrderdetailid()), String.valueOf(item.getMsl()), msl, atkc, dj, zj, String.valueOf(isTax),
                        taxrate, taxdj, taxzj,
                        item.getHpmc(), item.getHpbm(), item.getGgxh(), item.getCompressImageURL(), notes,
                        kws, gson.toJson(kwItems), batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6, resf1, resf2,
                        projectName, String.valueOf(projectId),
                        gson.toJson(item),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Rewrites a purchase line by hpd_id. A quantity of 0 or less is clamped to "0" and still
     * written, so the line stays in the document with no quantity instead of being deleted.
     */
    public static void saveDataMovedToPurchaseItem(Context context, String msl, String dj, String zj,

                                                   boolean isTax, String taxrate, String taxdj, String taxzj,
                                                   String notes, String res1,
                                                   String res2, String res3, String res4, String res5, String res6,
                                                   String resf1, String resf2, String projectName, int projectId, ToPurchaseListItem item, HpListItem goodsitem) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);

        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        // dataJson is overwritten with the ToPurchaseListItem, the same type
        // cancelTopurchaseReplace and updateChosedHpListTopurchase later parse from it.
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj",
                        "zj",
                        "isTax", "taxrate", "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "notes",
                        "res1", "res2", "res3", "res4", "res5", "res6",
                        "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        String.valueOf(isTax), taxrate, taxdj, taxzj,
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()),
                        notes,
                        res1, res2, res3, res4, res5, res6, resf1, resf2,
                        projectName,
                        String.valueOf(projectId),
                        gson.toJson(item),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Short purchase-line edit by hpd_id with the same clamp to "0" and no notes, tax flags or
     * extra fields.
     */
    public static void saveDataMovedToPurchaseItem(Context context, String msl, String dj, String zj, String taxdj, String taxzj, ToPurchaseListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);

        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj", "zj",
                        "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "dataJson",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        taxdj, taxzj,
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()),
                        gson.toJson(item),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Order-line edit by hpd_id that also stores location text and kwList JSON; like the purchase
     * variants it clamps a quantity of 0 or less to "0" and keeps the line.
     */
    public static void saveDataMovedZXItemWithKw(Context context, String msl, String dj, String zj, String taxdj, String taxzj, HpZxOrderListItem item, String kws, List<KwItem> kwList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);

        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj", "zj",
                        "taxdj", "taxzj",
                        "KWS", "kwList",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "CompressImageURL",
                        "dataJson",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        taxdj, taxzj,
                        kws, gson.toJson(kwList),
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()), item.getCompressImageURL(),
                        gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * Batch counterpart of saveDataMovedZXItemWithKw, with the same clamp to "0".
     */
    public static void saveDataMovedZXItemWithBatch(Context context, String msl, String dj,
                                                    String zj, String taxdj, String taxzj, HpZxOrderListItem item, String batch, List<BatchItem> batchList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj", "zj",
                        "taxdj", "taxzj",
                        "batch", "batchList",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "CompressImageURL",
                        "dataJson",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        taxdj, taxzj,
                        batch, gson.toJson(batchList),
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()), item.getCompressImageURL(),
                        gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * Plain order-line edit by hpd_id, clamping a quantity of 0 or less to "0" rather than
     * deleting.
     */
    public static void saveDataMovedZXItem(Context context, String msl, String dj,
                                           String zj, String taxdj, String taxzj, HpZxOrderListItem item) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj", "zj",
                        "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "CompressImageURL",
                        "dataJson",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        taxdj, taxzj,
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()), item.getCompressImageURL(),
                        gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }
    /**
     * Box variant of saveDataMovedZXItem that also replaces boxList with the given list's JSON.
     */
    public static void saveDataMovedZXItemWithBox(Context context, String msl, String dj,
                                           String zj, String taxdj, String taxzj, HpZxOrderListItem item,List<HpListItem> boxList) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        if (num.compareTo(0.00) <= 0) {
            msl = "0";
        }
        Gson gson = new Gson();
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                new String[]{"msl", "dj", "zj",
                        "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl",
                        "CompressImageURL",
                        "dataJson",
                        "boxList",
                        "revisor", "reviseTime"
                },
                new String[]{msl, dj, zj,
                        taxdj, taxzj,
                        item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                        String.valueOf(item.getMsl()), item.getCompressImageURL(),
                        gson.toJson(item),gson.toJson(boxList), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * Puts an order detail into the document as a line keyed by mid and detailId. An existing line
     * gets its product, stock and JSON columns refreshed but keeps msl, prices and notes, so
     * values already entered survive a reload. A new line starts with msl "0" and empty dj and zj,
     * waiting for the user to fill it.
     */
    public static void AddDataMovedZXItem(Context context, String mid, HpZxOrderListItem item, String notes, int projectId, String projectName) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Gson gson = new Gson();
        // detailId is compared as quoted text here, and the same id is the key of the update
        // below.
        List<Map<String, Object>> list = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and detailId='" + item.getOrderdetailid() + "'", "tb_documents_details_cache");
        if (null != list && list.size() > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and detailId=?", new String[]{mid, String.valueOf(item.getOrderdetailid())},
                    new String[]{"hpid", "mid", "hptm", "hpmc", "hpbm", "ggxh", "zxsl",
                            "CompressImageURL", "canUseKcsl", "hpsx", "hpxx", "dataJson",
                            "revisor", "reviseTime"
                    },
                    new String[]{String.valueOf(item.getHpid()), mid, item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(), String.valueOf(item.getMsl()),
                            item.getCompressImageURL(), DataValueHelper.getDataValue(item.getCanusekc(), ""), DataValueHelper.getDataValue(item.getHpsx(), ""), DataValueHelper.getDataValue(item.getHpxx(), ""),
                            gson.toJson(item),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        } else {
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"detailId", "hpid", "mid", "msl", "dj", "zj", "hptm", "hpmc", "hpbm", "ggxh",
                            "zxsl", "CompressImageURL", "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "notes", "canUseKcsl", "hpsx", "hpxx",
                            "projectName", "projectId", "dataJson", "creator", "creatTime",
                            "revisor", "reviseTime"
                    },
                    new String[]{String.valueOf(item.getOrderdetailid()), String.valueOf(item.getHpid()), mid, "0", "", "", item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                            String.valueOf(item.getMsl()), item.getCompressImageURL(), item.getRes1(), item.getRes2(), item.getRes3(), item.getRes4(), item.getRes5(), item.getRes6(), DataValueHelper.getDataValue(item.getResf1(), ""), DataValueHelper.getDataValue(item.getResf2(), ""),
                            notes, DataValueHelper.getDataValue(item.getCanusekc(), ""),
                            DataValueHelper.getDataValue(item.getHpsx(), ""), DataValueHelper.getDataValue(item.getHpxx(), ""),
                            projectName, String.valueOf(projectId), gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                             sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Adds a purchase line built from a requirement item. A matching line found by detailId is
     * first removed through Del_Moved_Cache_Topurchase; the insert after it runs in every case,
     * with isTax fixed to "false" and the goods item JSON in dataJson2, or "" when goodsItem is
     * null.
     */
    public static void AddDataMovedToPurahaseItem(Context context, String mid, ModOrderFromRequirementItem item, int projectId, String projectName, HpListItem goodsItem) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Gson gson = new Gson();
        List<Map<String, Object>> list = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and detailId='" + item.getRelatedetailid() + "'", "tb_documents_details_cache");
        if (null != list && list.size() > 0) {
            dataBaseMethod.Del_Moved_Cache_Topurchase(mid, String.valueOf(item.getRequireDetailid()));
        }
        {
            // The braces around this insert do not form a condition, so the new line is written
            // whether or not a line was removed above.
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"detailId", "hpid", "mid", "msl", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj", "hptm", "hpmc", "hpbm", "ggxh",
                            "zxsl", "CompressImageURL", "notes",
                            "canUseKcsl", "hpsx", "hpxx",
                            "projectName", "projectId", "dataJson2", "creator", "creatTime",
                            "revisor", "reviseTime"
                    },
                    new String[]{String.valueOf(item.getRelatedetailid()), String.valueOf(item.getHpid()), mid, item.getMsl() + "", item.getDj() + "", item.getZj() + "", "false", item.getTaxrate() + "", item.getTaxdj() + "", item.getTaxzj() + "", item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(), item.getRemianmsl() + "", item.getCompressImageURL(),item.getNote(),
                            DataValueHelper.getDataValue(Double.valueOf(item.getCanuuekcsl()), ""), DataValueHelper.getDataValue(Double.valueOf(item.getHpsx()), ""), DataValueHelper.getDataValue(Double.valueOf(item.getHpxx()), ""),
                            projectName, String.valueOf(projectId), goodsItem == null ? "" : gson.toJson(goodsItem), sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                             sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
            });
        }
    }

    /**
     * Same replace-then-insert as the HpListItem overload, using getRequireDetailid both for the
     * lookup and as the new detailId, with the ToPurchaseListItem JSON in dataJson instead of
     * dataJson2.
     */
    public static void AddDataMovedToPurahaseItem(Context context, String mid, ModOrderFromRequirementItem item, int projectId, String projectName, ToPurchaseListItem goodsItem) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Gson gson = new Gson();
        List<Map<String, Object>> list = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and detailId='" + item.getRequireDetailid() + "'", "tb_documents_details_cache");
        if (null != list && list.size() > 0) {
            dataBaseMethod.Del_Moved_Cache_Topurchase(mid, String.valueOf(item.getRequireDetailid()));
        }
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"detailId", "hpid", "mid", "msl", "dj", "zj", "isTax", "taxrate", "taxdj", "taxzj", "hptm", "hpmc", "hpbm", "ggxh",
                        "zxsl", "CompressImageURL", "notes",
                        "canUseKcsl", "hpsx", "hpxx",
                        "projectName", "projectId", "dataJson", "creator", "creatTime",
                        "revisor", "reviseTime"
                },
                new String[]{String.valueOf(item.getRequireDetailid()), String.valueOf(item.getHpid()), mid, item.getMsl() + "", item.getDj() + "", item.getZj() + "", "false", item.getTaxrate() + "", item.getTaxdj() + "", item.getTaxzj() + "", item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(), item.getRemianmsl() + "", item.getCompressImageURL(),item.getNote(),
                        DataValueHelper.getDataValue(Double.valueOf(item.getCanuuekcsl()), ""), DataValueHelper.getDataValue(Double.valueOf(item.getHpsx()), ""), DataValueHelper.getDataValue(Double.valueOf(item.getHpxx()), ""),
                        projectName, String.valueOf(projectId), goodsItem == null ? "" : gson.toJson(goodsItem), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                         sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
        });
    }

    /**
     * Upsert of a purchase line keyed by mid and detailId equal to item.getId(). An existing line
     * keeps its quantity and prices while product, stock, notes, project and JSON are refreshed; a
     * new line starts at msl "0" with empty dj and zj.
     */
    public static void AddDataMovedToPurahaseItem(Context context, String mid, ToPurchaseListItem item, String notes, int projectId, String projectName) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Gson gson = new Gson();
        List<Map<String, Object>> list = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and detailId='" + item.getId() + "'", "tb_documents_details_cache");
        if (null != list && list.size() > 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and detailId=?", new String[]{mid, String.valueOf(item.getId())},
                    new String[]{"hpid", "mid", "hptm", "hpmc", "hpbm", "ggxh", "zxsl",
                            "CompressImageURL", "notes",
                            "canUseKcsl", "hpsx", "hpxx",
                            "projectName", "projectId", "dataJson", "revisor", "reviseTime"
                    },
                    new String[]{String.valueOf(item.getHpid()), mid, item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(), String.valueOf(item.getMsl()),
                            item.getCompressImageURL(),
                            notes,
                            DataValueHelper.getDataValue(item.getCanusekc(), ""), DataValueHelper.getDataValue(item.getHpsx(), ""), DataValueHelper.getDataValue(item.getHpxx(), ""),
                            projectName, String.valueOf(projectId), gson.toJson(item),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        } else {
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"detailId", "hpid", "mid", "msl", "dj", "zj", "hptm", "hpmc", "hpbm", "ggxh",
                            "zxsl", "CompressImageURL",
                            "notes",
                            "canUseKcsl", "hpsx", "hpxx",
                            "projectName", "projectId", "dataJson", "creator", "creatTime",
                            "revisor", "reviseTime"
                    },
                    new String[]{String.valueOf(item.getId()), String.valueOf(item.getHpid()), mid, "0", "", "", item.getHpbm(), item.getHpmc(), item.getHpbm(), item.getGgxh(),
                            String.valueOf(item.getMsl()), item.getCompressImageURL(),
                            notes,
                            DataValueHelper.getDataValue(item.getCanusekc(), ""), DataValueHelper.getDataValue(item.getHpsx(), ""), DataValueHelper.getDataValue(item.getHpxx(), ""),
                            projectName, String.valueOf(projectId), gson.toJson(item), sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }


    /*保存出入库从cache*/
    public static void saveDataChuRuKuMoved(Context context, String mid, String hpid, String msl,
                                            String atkc, String dj, String zj, boolean isTax, String taxrate,
                                            String taxdj, String taxzj, String kws, String notes,
                                            String res1, String res2, String res3, String res4,
                                            String res5, String res6, String resf1, String resf2,
                                            String projectName, int projectId, HpListItem itemData,
                                            List<KwItem> kwItems, String batch, List<BatchItem> batchItems) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // Earlier lines are kept when multi-add applies to this item, per RightsHelper.isMultiAdd
        // with its batch flag, or when the product already has more than one line. Only a product
        // with at most one line and multi-add off is cleared before the insert; hpid falls back to
        // -1 when it does not parse.
        boolean isrepet = RightsHelper.isMultiAdd(itemData.isStartBatch()) || isChoseMult(context, mid, DataValueHelper.getDataValueInt(hpid, -1), 0);
        if (!isrepet) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        }
        Gson gson = new Gson();
        // The insert is made whatever msl holds; this method has no quantity test, so callers
        // decide when a line should exist.
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "msl", "atkc", "dj", "zj",
                        "isTax", "taxrate", "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                        "CompressImageURL", "notes",
                        "KWS", "kwList",
                        "batch", "batchList",
                        "limitsl", "remainLimitsl", "limitdj",
                        "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{hpid, mid, msl, atkc, dj, zj,
                        String.valueOf(isTax), taxrate, taxdj, taxzj,
                        itemData.getHPTM(),
                        itemData.getHPMC(),
                        itemData.getHPBM(),
                        itemData.getGGXH(),
                        itemData.getLBS(),
                        itemData.getCompressImageURL(), notes,
                        kws, gson.toJson(kwItems),
                        batch, gson.toJson(batchItems),
                        itemData.getCklimitmsl(), itemData.getRemaincklimit(), itemData.getLimitdj(),
                        res1, res2, res3, res4, res5, res6, resf1, resf2,
                        projectName, String.valueOf(projectId),

                        gson.toJson(itemData),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                });
    }

    public static void saveDataChuRuKuMovedByBox(Context context, String mid ,List<HpListItem> boxList){
        // Boxes are applied one at a time through updateDataByNum. Each call reads the line state
        // the previous call left, so boxes of the same product are combined in sequence rather
        // than each starting from the original line.
        for (int i = 0; i < boxList.size(); i++) {
            HpListItem box = boxList.get(i);
            updateDataByNum(context,mid,box.getMsl(),box);
        }

    }

    public static void updateDataByNum(Context context, String mid, String addNum,HpListItem item){
        // oldNum is the formatted per-product sum, "" when the product has no quantity yet;
        // DecimalsHelper.plus combines it with addNum to give the quantity written below.
        String oldNum = getNumFromDucomentDetails(context, mid, item.getId());
        String newNum = DecimalsHelper.plus(oldNum, addNum);
        // The price is chosen by getJeDj with the new quantity: the price already stored on the
        // product's line first, else the item's own nonzero dj.
        String dj = getJeDj(context, mid, item, newNum);
        String taxDj = "";
        // With tax off taxDj stays "", so getJeZj(newNum, taxDj) returns "" and the tax amount is
        // stored blank.
        if (RightsHelper.isTax())
            taxDj = getValueFromDucomentDetails(context, mid, item.getId(), "taxdj");
        // boxList is read from the product's first line; "" means no line yet or no boxes stored.
        String boxList = getValueFromDucomentDetails(context, mid, item.getId(), "boxList");
        List<HpListItem> boxListData = new ArrayList<>();
        // An empty stored value starts a new list instead of being parsed, because Gson returns
        // null for empty input and the add below would then fail.
        if(!boxList.equals(""))
            boxListData = new Gson().fromJson(boxList, new TypeToken<List<HpListItem>>() {}.getType());
        boxListData.add(item);

        // The upsert writes every line of this mid and hpid, and a combined quantity of 0 or less
        // deletes them instead.
        saveDataChuRuKuMovedByItemWithTaxAndBox(context,mid ,String.valueOf(item.getId()), newNum, dj, getJeZj(newNum, dj),taxDj,getJeZj(newNum,taxDj),item,boxListData);
    }

    /**
     * 获取金额单价
     *
     * @param context
     * @param mid
     * @param itemData
     * @param msl
     * @return
     */
    public static String getJeDj(Context context, String mid, HpListItem itemData, String msl) {
        // Returns "" when no quantity is given. Otherwise the price already stored on the
        // product's line wins; if that is blank, which includes a stored 0 blanked by
        // getValueFromDucomentDetails, the item's own dj is used when it is nonzero. Example:
        // stored "" and item dj 12.5 give "12.5"; stored "" and item dj 0 give "".
        if (msl.equals("")) return "";
        String djNew = "";
        String storedDj = getValueFromDucomentDetails(context, mid, itemData.getId(), "dj");
        if (storedDj.equals("")) {
            if (Double.compare(DataValueHelper.getDataValueDouble(itemData.getDj(), 0), 0) != 0) {
                djNew = String.valueOf(itemData.getDj());
            }
        } else
            djNew = storedDj;
        return djNew;
    }

    /**
     * Amount is quantity times price computed with BigDecimal, so "3" times "2.5" is exactly 7.5
     * before DecimalsHelper.Transfloat formats it with the precision from getJePoint(). Either
     * input blank returns ""; a non-numeric input makes new BigDecimal throw
     * NumberFormatException.
     */
    public static String getJeZj(String msl, String dj) {
        if (msl.equals("") || dj.equals("")) return "";
        int jePoit = MyApplication.getInstance().getJePoint();
        return String.valueOf(DecimalsHelper.Transfloat(new BigDecimal(msl).multiply(new BigDecimal(dj)).toString(), jePoit));
    }

    /*保存出入库从实例化*/
    public static void saveInstanceDataChuRuKuMoved(Context context, String mid, String hpid, String msl,
                                                    String atkc, String dj, String zj, boolean isTax, String taxrate,
                                                    String taxdj, String taxzj, String kws, String notes,
                                                    String res1, String res2, String res3, String res4,
                                                    String res5, String res6, String resf1, String resf2,
                                                    String projectName, int projectId, HpListItem itemData,
                                                    List<KwItem> kwItems, String batch, List<BatchItem> batchItems) {
        // Inserts a line directly with no delete and no quantity test, so calling it twice gives
        // two lines; unlike saveDataChuRuKuMoved it does not copy the limit columns.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "msl", "atkc", "dj", "zj",
                        "isTax", "taxrate", "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                        "CompressImageURL", "notes",
                        "KWS", "kwList",
                        "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{hpid, mid, msl, atkc, dj, zj,
                        String.valueOf(isTax), taxrate, taxdj, taxzj,
                        itemData.getHPTM(),
                        itemData.getHPMC(),
                        itemData.getHPBM(),
                        itemData.getGGXH(),
                        itemData.getLBS(),
                        itemData.getCompressImageURL(), notes,
                        kws, gson.toJson(kwItems),
                        batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6, resf1, resf2,
                        projectName, String.valueOf(projectId),

                        gson.toJson(itemData),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                });
    }

    public static void saveInstanceDataChuRuKuMovedWithBox(Context context, String mid, String hpid, String detailId, String msl,
                                                    String atkc, String dj, String zj, boolean isTax, String taxrate,
                                                    String taxdj, String taxzj, String kws, String notes,
                                                    String res1, String res2, String res3, String res4,
                                                    String res5, String res6, String resf1, String resf2,
                                                    String projectName, int projectId, HpListItem itemData,
                                                    List<KwItem> kwItems, String batch, List<BatchItem> batchItems, List<HpListItem> boxList) {
        // Box variant of saveInstanceDataChuRuKuMoved that also takes detailId from the caller and
        // stores boxList JSON.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"detailId", "hpid", "mid", "msl", "atkc", "dj", "zj",
                        "isTax", "taxrate", "taxdj", "taxzj",
                        "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                        "CompressImageURL", "notes",
                        "KWS", "kwList",
                        "batch", "batchList",
                        "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                        "projectName", "projectId",
                        "dataJson","boxList",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{detailId, hpid, mid, msl, atkc, dj, zj,
                        String.valueOf(isTax), taxrate, taxdj, taxzj,
                        itemData.getHPTM(),
                        itemData.getHPMC(),
                        itemData.getHPBM(),
                        itemData.getGGXH(),
                        itemData.getLBS(),
                        itemData.getCompressImageURL(), notes,
                        kws, gson.toJson(kwItems),
                        batch, gson.toJson(batchItems),
                        res1, res2, res3, res4, res5, res6, resf1, resf2,
                        projectName, String.valueOf(projectId),
                        gson.toJson(itemData),gson.toJson(boxList),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                });
    }

    /*更新出入库*/
    public static void updateDataChuRuKuMoved(Context context, String msl,
                                              String atkc, String dj, String zj, boolean isTax, String taxrate,
                                              String taxdj, String taxzj, String kws, String notes,
                                              String res1, String res2, String res3, String res4, String res5,
                                              String res6, String resf1, String resf2,
                                              String projectName, int projectId, HpListItem itemData,
                                              List<KwItem> kwItems, String batch, List<BatchItem> batchItems) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // Rewrites the line by hpd_id; only a quantity that is exactly 0 deletes it, so a negative
        // msl is stored as given.
        if (num.compareTo(0.00) == 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {
            Gson gson = new Gson();
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl", "atkc", "dj", "zj",
                            "isTax", "taxrate", "taxdj", "taxzj",
                            "hptm", "hpmc", "hpbm",
                            "ggxh", "lbs", "CompressImageURL", "notes",
                            "KWS", "kwList",
                            "batch", "batchList",
                            "res1", "res2", "res3", "res4",
                            "res5", "res6", "resf1", "resf2",
                            "projectName", "projectId",
                            "dataJson",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, atkc, dj, zj, String.valueOf(isTax), taxrate,
                            taxdj, taxzj,
                            itemData.getHPTM(),
                            itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(), notes,
                            kws, gson.toJson(kwItems),
                            batch, gson.toJson(batchItems),
                            res1, res2, res3, res4, res5, res6, resf1, resf2,
                            projectName, String.valueOf(projectId),

                            gson.toJson(itemData), sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }

    }

    /*保存盘点从cache*/
    public static void saveDataPandianMoved(Context context, String mid, String hpid, String btkc, String atkc, String notes, String kws, String batch, HpListItem item) {
        // An empty btkc counts as 0, while atkc is not defaulted and must parse as a float.
        // kcdValue is btkc minus atkc: btkc 10 and atkc 12 give -2, stored as msl "2.0" with label
        // 盘赢; btkc 10 and atkc 7 give 3, stored as msl "3.0" with label 盘亏; equal values give
        // "0.0" and 盘赢.
        if (btkc.equals("")) btkc = "0";
        float kcdValue = Float.parseFloat(btkc) - Float.parseFloat(atkc);
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // Without location tracking, and without batch tracking enabled for this item, the product
        // keeps a single counted line: all its lines are deleted and one is inserted below. With
        // locations on, or batches on and enabled for the item, a line is matched by KWS first,
        // else by batch, and updated in place; only when no such line exists does control fall
        // through to the insert.
        if (!RightsHelper.isKw() && (!RightsHelper.isBatchNo() || !item.isStartBatch())) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        } else {
            String where = "";
            // The location filter is tried before the batch filter, so when both are given the
            // line is matched by KWS.
            if (!TextUtils.isEmpty(kws)) {
                where = " and KWS=" + sqlLiteral(kws);
            } else if (!TextUtils.isEmpty(batch)) {
                where = " and batch=" + sqlLiteral(batch);
            }
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "' " + where, "tb_documents_details_cache");
            if (!rows.isEmpty() && rows.size() > 0) {
                Gson gson = new Gson();
                String updateWhere = "";
                String keyValue = "";
                if (!TextUtils.isEmpty(kws)) {
                    updateWhere = "mid=? and hpid=? and KWS=?";
                    keyValue = kws;
                } else if (!TextUtils.isEmpty(batch)) {
                    updateWhere = "mid=? and hpid=? and batch=?";
                    keyValue = batch;
                }
                // bzkc is set equal to btkc here. updateChosedHpListPandian later refreshes only
                // btkc, and the resulting btkc!=bzkc is what isHaveChangePandian counts.
                dataBaseMethod.update_into("tb_documents_details_cache",
                        updateWhere, new String[]{mid, hpid, keyValue},
                        new String[]{"btkc", "bzkc", "atkc",
                                "msl", "dactType",
                                "dataJson",
                                "revisor", "reviseTime"
                        },
                        new String[]{btkc, btkc, atkc,
                                String.valueOf(Math.abs(kcdValue)),
                                (kcdValue <= 0) ? "盘赢" : "盘亏",
                                gson.toJson(item),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
                // Returning here keeps the matched line from being inserted a second time below.
                return;
            }
        }

        Gson gson = new Gson();

        // The new line stores both KWS and batch, so it can be matched by either on the next save.
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "btkc", "bzkc", "atkc",
                        "msl", "dactType",
                        "hptm", "hpmc", "hpbm",
                        "ggxh", "lbs", "CompressImageURL", "notes", "KWS", "batch",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{hpid, mid, btkc, btkc, atkc,
                        String.valueOf(Math.abs(kcdValue)),
                        (kcdValue <= 0) ? "盘赢" : "盘亏",
                        item.getHPTM(),
                        item.getHPMC(),
                        item.getHPBM(),
                        item.getGGXH(),
                        item.getLBS(), item.getCompressImageURL(), notes, kws, batch,
                        gson.toJson(item),
                         sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });

    }

    /**
     * Short form: both stocks default to 0 when blank and all lines of the product are deleted. A
     * fresh line is inserted whenever atkc is 0 or more, so a count of 0 is kept; only a negative
     * atkc leaves the product without a line.
     */
    public static void saveDataPandianMoved(Context context, String mid, String hpid, String btkc, String atkc, HpListItem item) {
        if (btkc.equals("")) btkc = "0";
        if (atkc.equals("")) atkc = "0";
        float kcdValue = Float.parseFloat(btkc) - Float.parseFloat(atkc);
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(atkc, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        dataBaseMethod.Del_Moved_Cache(mid, hpid);
        if (num.compareTo(0.00) >= 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "btkc", "bzkc", "atkc",
                            "msl", "dactType",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, btkc, btkc, atkc,
                            String.valueOf(Math.abs(kcdValue)),
                            (kcdValue <= 0) ? "盘赢" : "盘亏",
                            item.getHPTM(),
                            item.getHPMC(),
                            item.getHPBM(),
                            item.getGGXH(),
                            item.getLBS(), item.getCompressImageURL(),
                            gson.toJson(item),
                             sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /*更新盘点点从cache*/
    public static void updateDataPandianMoved(Context context, String btkc, String atkc, HpListItem item) {
        // Edits the counted line by hpd_id with the same gain and loss arithmetic. Only a negative
        // atkc deletes it, so 0 is a valid count.
        if (btkc.equals("")) btkc = "0";
        if (atkc.equals("")) atkc = "0";
        float kcdValue = Float.parseFloat(btkc) - Float.parseFloat(atkc);
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(atkc, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) < 0) {
            dataBaseMethod.Del_Moved_Cache(item.getHpd_id());
        } else {
            // bzkc is reset to the given btkc here, so a line changed by a later stock refresh
            // stops being counted as changed after this edit.
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(item.getHpd_id())},
                    new String[]{"btkc", "bzkc", "atkc", "msl", "dactType",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                            "revisor", "reviseTime"
                    },
                    new String[]{btkc, btkc, atkc,
                            String.valueOf(Math.abs(kcdValue)),
                            (kcdValue <= 0) ? "盘赢" : "盘亏",
                            item.getHPTM(),
                            item.getHPMC(), item.getHPBM(), item.getGGXH(),
                            item.getLBS(),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /*保存领用从cache ,*/

    public static void saveDataLyMoved(Context context, String mid, String hpid, String msl, String notes,
                                       String res1, String res2, String res3, String res4,
                                       String res5, String res6, String resf1, String resf2,
                                       String projectName, int projectId, HpListItem itemData) {
        // Insert for the requisition flow governed by the IsRepeatAddition setting: with it off
        // the product's lines are deleted first. A line is inserted only for a quantity above 0,
        // copying the item's limit fields for the later limit checks.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);

        }

        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl",

                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                            "notes",
                            "limitsl", "remainLimitsl", "limitdj",
                            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "projectName", "projectId",
                            "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl,

                            itemData.getHPTM(),
                            itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(), notes,
                            itemData.getCklimitmsl(), itemData.getRemaincklimit(), itemData.getLimitdj(),
                            res1, res2, res3, res4, res5, res6, resf1, resf2,
                            projectName, String.valueOf(projectId),
                            gson.toJson(itemData),

                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * 更新盘点从cache
     *
     * @param notes
     * @param kws
     * @param batch
     * @param itemData
     */

    public static void updateDataPandianMoved(Context context, String btkc, String atkc, String notes, String kws, String batch, HpListItem itemData) {
        // Stock-count edit by hpd_id that also writes notes, KWS and batch; a negative atkc
        // deletes the line, 0 or more rewrites it with the recomputed msl and label.
        if (btkc.equals("")) btkc = "0";
        if (atkc.equals("")) atkc = "0";
        float kcdValue = Float.parseFloat(btkc) - Float.parseFloat(atkc);
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(atkc, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) < 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"btkc", "bzkc", "atkc",
                            "msl", "dactType",
                            "hptm", "hpmc", "hpbm", "ggxh",
                            "lbs", "notes", "KWS", "batch",
                            "revisor", "reviseTime"
                    },
                    new String[]{btkc, btkc, atkc,
                            String.valueOf(Math.abs(kcdValue)),
                            (kcdValue <= 0) ? "盘赢" : "盘亏",
                            itemData.getHPTM(),
                            itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(),
                            itemData.getLBS(), notes, kws, batch,
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /*保存调拨从cache*/

    public static void saveDataDiaoboMoved(Context context,
                                           String mid,
                                           String hpid,
                                           String msl,
                                           String notes,
                                           String res1,
                                           String res2, String res3, String res4,
                                           String res5, String res6, String resf1, String resf2,
                                           HpListItem itemData, String batch, List<BatchItem> batchList) {
        // Transfer-line insert: unless multi-add applies to the item, the product's lines are
        // deleted first. A line with batch text and batchList JSON is inserted only for a quantity
        // above 0.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (!RightsHelper.isMultiAdd(itemData.isStartBatch())) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        }

        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"hpid", "mid", "msl",

                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                            "notes",
                            "batch","batchList",
                            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "dataJson",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{hpid, mid, msl,

                            itemData.getHPTM(),
                            itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(), notes,
                            batch,gson.toJson(batchList),
                            res1, res2, res3, res4, res5, res6, resf1, resf2,
                            gson.toJson(itemData),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Inserts a transfer line with no delete and no quantity test, storing batch text but no
     * batchList; calling it twice for the same product gives two lines.
     */
    public static void saveDataDiaoboMovedInit(Context context, String mid, String hpid, String msl, String batch, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        Gson gson = new Gson();
        dataBaseMethod.insert_into("tb_documents_details_cache",
                new String[]{"hpid", "mid", "msl",
                        "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL", "batch",
                        "dataJson",
                        "creator", "creatTime", "revisor", "reviseTime"
                },
                new String[]{hpid, mid, msl,

                        itemData.getHPTM(),
                        itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(), batch,
                        gson.toJson(itemData),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }


    /**
     * 更新调拨从cache
     *
     * @param msl
     * @param itemData
     */
    public static void saveDataDiaoboMoved(Context context, String mid, String hpid, String msl, HpListItem itemData) {
        // Upsert keyed by mid and hpid: 0 or less deletes all lines of the product. Otherwise
        // existing lines get the quantity, product columns and limit fields, or one line is
        // inserted with the item JSON.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(mid, hpid);
        } else {
            List<Map<String, Object>> rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
            Gson gson = new Gson();
            if (rows == null || rows.isEmpty() || !(rows.size() > 0)) {

                dataBaseMethod.insert_into("tb_documents_details_cache",
                        new String[]{"hpid", "mid", "msl",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                                "dataJson", "limitsl", "remainLimitsl", "limitdj",
                                "creator", "creatTime", "revisor", "reviseTime"
                        },
                        new String[]{hpid, mid, msl,
                                itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(),
                                gson.toJson(itemData),
                                 itemData.getCklimitmsl(), itemData.getRemaincklimit(), itemData.getLimitdj(),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            } else {
                // The update branch does not rewrite dataJson or CompressImageURL; only the insert
                // stores them.
                dataBaseMethod.update_into("tb_documents_details_cache",
                        "mid=? and hpid=?", new String[]{mid, hpid},
                        new String[]{"msl",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                                "limitsl", "remainLimitsl", "limitdj",
                                "revisor", "reviseTime"
                        },
                        new String[]{msl,
                                itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                                itemData.getCklimitmsl(), itemData.getRemaincklimit(), itemData.getLimitdj(),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            }

        }
    }

    /**
     * Edits a transfer line by hpd_id, refreshing its limit fields; 0 or less deletes it.
     */
    public static void updateDataDiaoboMoved(Context context, String msl, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) <= 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                           "limitsl", "remainLimitsl", "limitdj",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                            itemData.getCklimitmsl(), itemData.getRemaincklimit(), itemData.getLimitdj(),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Here only exactly 0 deletes the line, so a negative quantity is written. Batch text and
     * batchList JSON are replaced along with notes and the extra fields.
     */
    public static void updateDataDiaoboMoved(Context context, String msl, String notes, String res1, String res2, String res3, String res4, String res5, String res6, String resf1, String resf2, HpListItem itemData, String batch, List<BatchItem> batchList) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) == 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                            "notes", "batch","batchList",
                            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                            notes,batch,new Gson().toJson(batchList) ,res1, res2, res3, res4, res5, res6, resf1,
                            resf2,
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Notes-only variant: exactly 0 deletes the line, any other value rewrites quantity, product
     * columns and notes.
     */
    public static void updateDataDiaoboMoved(Context context, String msl, String diaoboNotes, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) == 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl",
                                    "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                                    "notes",
                                     "revisor", "reviseTime"
                    },
                    new String[]{msl,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                            diaoboNotes,
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /*保存报损从cache*/

    public static void saveDataLossMoved(Context context, String mid, String hpid, String id, String msl, HpListItem itemData) {
        // Loss line keyed by mid, hpid and, when id parses to a positive number, by detailId equal
        // to id. A quantity of 0 or less deletes the matching lines, only that detail's line when
        // id is positive; otherwise the line is updated or inserted, and an insert stores id as
        // detailId.
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) <= 0) {
            if (DataValueHelper.getDataValueInt(id, -1) > 0) {
                dataBaseMethod.Del_Moved_Cache_Loss(mid, hpid, id);
            } else {
                dataBaseMethod.Del_Moved_Cache(mid, hpid);
            }
        } else {
            List<Map<String, Object>> rows;
            // The lookup includes detailId only for a positive id, so without a detail the test
            // covers every line of the product.
            if (DataValueHelper.getDataValueInt(id, -1) > 0) {
                rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "' and detailId='" + id + "'", "tb_documents_details_cache");
            } else {
                rows = dataBaseMethod.select_tb(new String[]{"msl"}, " where mid='" + mid + "' and hpid='" + hpid + "'", "tb_documents_details_cache");
            }
            Gson gson = new Gson();
            if (rows == null || rows.isEmpty() || !(rows.size() > 0)) {

                dataBaseMethod.insert_into("tb_documents_details_cache",
                        new String[]{"detailId", "hpid", "mid", "msl",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                                "dataJson",
                                "creator", "creatTime", "revisor", "reviseTime"
                        },
                        new String[]{id, hpid, mid, msl,
                                itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(),
                                gson.toJson(itemData),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            } else {
                dataBaseMethod.update_into("tb_documents_details_cache",
                        "mid=? and hpid=? and detailId=?", new String[]{mid, hpid, id},
                        new String[]{"msl",
                                "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                                "revisor", "reviseTime"
                        },
                        new String[]{msl,
                                itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                                sp.getString(ShareprefenceBean.USERNAME, ""),
                                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                        });
            }
        }
    }

    /**
     * Insert form for loss lines: when multi-add does not apply and hpid is positive, the
     * product's lines, or only the line of detail id when id is positive, are deleted first. A new
     * line with batch and notes is inserted only for a quantity above 0.
     */
    public static void saveDataLossMoved(Context context, String mid, String hpid, String id, String msl, String batch, String notes, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (!RightsHelper.isMultiAdd(itemData.isStartBatch())) {
            if (DataValueHelper.getDataValueInt(hpid, 0) > 0) {
                if (DataValueHelper.getDataValueInt(id, -1) > 0) {
                    dataBaseMethod.Del_Moved_Cache_Loss(mid, hpid, id);
                } else {
                    dataBaseMethod.Del_Moved_Cache(mid, hpid);
                }
            }
        }

        if (num.compareTo(0.00) > 0) {
            Gson gson = new Gson();
            dataBaseMethod.insert_into("tb_documents_details_cache",
                    new String[]{"detailId", "hpid", "mid", "msl",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs", "CompressImageURL",
                            "dataJson",
                            "batch",
                            "notes",
                            "creator", "creatTime", "revisor", "reviseTime"
                    },
                    new String[]{id, hpid, mid, msl,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(), itemData.getCompressImageURL(),
                            gson.toJson(itemData),
                            batch, notes,
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }

    }

    /**
     * Edits a loss line by hpd_id: above 0 rewrites quantity, batch and notes, otherwise deletes
     * it.
     */
    public static void updateDataLossMoved(Context context, String msl, String batch, String notes, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) > 0) {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl", "batch",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                            "notes",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl, batch,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                            notes,
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        } else {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        }
    }

    /**
     * Edits a requisition line by hpd_id; only exactly 0 deletes it, and other values, negatives
     * included, are written.
     */
    public static void updateDataLyMoved(Context context, String msl, String notes, String res1,
                                         String res2, String res3, String res4,
                                         String res5, String res6, String resf1, String resf2,
                                         String projectName, int projectId, HpListItem itemData) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        Double num = DataValueHelper.getDataValueDouble(msl, 0);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        if (num.compareTo(0.00) == 0) {
            dataBaseMethod.Del_Moved_Cache(itemData.getHpd_id());
        } else {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "hpd_id=? ", new String[]{String.valueOf(itemData.getHpd_id())},
                    new String[]{"msl",
                            "hptm", "hpmc", "hpbm", "ggxh", "lbs",
                            "notes",
                            "res1", "res2", "res3", "res4",
                            "res5", "res6", "resf1", "resf2",
                            "projectName", "projectId",
                            "revisor", "reviseTime"
                    },
                    new String[]{msl,
                            itemData.getHPTM(), itemData.getHPMC(), itemData.getHPBM(), itemData.getGGXH(), itemData.getLBS(),
                            notes,
                            res1, res2, res3,
                            res4, res5, res6, resf1, resf2,
                            projectName, String.valueOf(projectId),
                            sp.getString(ShareprefenceBean.USERNAME, ""),
                            DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                    });
        }
    }

    /**
     * Writes fresh stock figures for a product into its lines and into the stored item JSON. The
     * key column is KWS, or batch when type is 2; a positive orderid is matched against projectId.
     * With neither key nor orderid every line of the product is updated; a key narrows by KWS or
     * batch, an orderid by projectId, and both together narrow by both.
     */
    public static void updateChosedHpList(Context context, int type, String mid, int id, String kws, String kcslOld, String kcsl, String canusekc,
                                          String hpsx, String hpxx, String limitsl, String remainLimitsl, String limitdj, int orderid) {
        String wherek = "KWS";
        // type 2 selects the batch column as key; any other type keeps KWS.
        if (type == 2) {
            wherek = "batch";
        }
        Gson gson = new Gson();
        HpListItem item;
        // The item is rebuilt from the JSON stored in the first row for mid and id. A stock answer
        // can arrive after the line or the whole draft is gone (saved or discarded meanwhile):
        // then there is nothing to update.
        item = gson.fromJson(getValueFromDucomentDetails(context, mid, id, "dataJson"), new TypeToken<HpListItem>() {
        }.getType());
        if (item == null) {
            return;
        }
        // kcsl falls back to "0" in the JSON item but to "" in the atkc column below. The setters
        // run before any update, so every branch writes the same refreshed JSON.
        item.setKcsl(DataValueHelper.getDataValue(kcsl, "0"));
        item.setCanUseKcsl(canusekc);
        item.setHPSX(hpsx);
        item.setHPXX(hpxx);
        item.setCklimitmsl(limitsl);
        item.setRemaincklimit(remainLimitsl);
        item.setLimitdj(limitdj);
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        // kws carries the location text or the batch text depending on type; null becomes "".
        String wherebase = DataValueHelper.getDataValue(kws, "");
        if (TextUtils.isEmpty(wherebase)
                && orderid <= 0) {
            // Only this branch writes the new kcsl into atkc; the narrower branches below write
            // kcslOld there, while all four store canusekc, hpsx and hpxx.
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? ", new String[]{mid, String.valueOf(id)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            limitsl, remainLimitsl, limitdj,
                            gson.toJson(item)
                    });
        } else if (orderid <= 0) {
            // The key column name is joined into the where text, and its value is bound as the
            // third argument.
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and " + wherek + "=?", new String[]{mid, String.valueOf(id), wherebase},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj,
                            gson.toJson(item)
                    });

        } else if (TextUtils.isEmpty(wherebase)) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and projectId=?", new String[]{mid, String.valueOf(id), String.valueOf(orderid)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj,
                            gson.toJson(item)
                    });
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and projectId=? and " + wherek + "=?", new String[]{mid, String.valueOf(id), String.valueOf(orderid), wherebase},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj,
                            gson.toJson(item)
                    });


        }
    }

    /**
     * Purchase counterpart of updateChosedHpList: the ToPurchaseListItem is rebuilt from dataJson,
     * its stock fields set and written back with the stock columns. The JSON comes from the
     * product's first line and is written to every matched line.
     */
    public static void updateChosedHpListTopurchase(Context context, String mid, int id, String kcsl, String canusekc,
                                                    String hpsx, String hpxx, String limitsl, String remainLimitsl, String limitdj, int orderid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);


        Gson gson = new Gson();
        ToPurchaseListItem item = gson.fromJson(getValueFromDucomentDetails(context, mid, id, "dataJson"), new TypeToken<ToPurchaseListItem>() {
        }.getType());
        item.setKcsl(DataValueHelper.getDataValueDouble(kcsl, 0));
        item.setCanusekc(canusekc);
        item.setHpsx(hpsx);
        item.setHpxx(hpxx);
        // orderid of 0 or less updates every line of the product; a positive orderid only lines
        // whose projectId equals it.
        if (orderid <= 0) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? ", new String[]{mid, String.valueOf(id)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "dataJson", "limitsl", "remainLimitsl", "limitdj"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""), gson.toJson(item),
                            remainLimitsl, limitsl, limitdj});
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and projectId=?", new String[]{mid, String.valueOf(id), String.valueOf(orderid)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "dataJson", "limitsl", "remainLimitsl", "limitdj"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""), gson.toJson(item),
                            remainLimitsl, limitsl, limitdj});
        }

    }

    /**
     * Order-line counterpart of updateChosedHpList with the same four cases. Only the first case,
     * with no key and no orderid, refreshes dataJson by setting kcsl on the HpZxOrderListItem; the
     * others update the stock columns alone.
     */
    public static void updateChosedHpListZX(Context context, int type, String mid, int id, String kws, String kcslOld, String kcsl, String canusekc,
                                            String hpsx, String hpxx, String limitsl, String remainLimitsl, String limitdj, int orderid) {
        String wherek = "KWS";
        if (type == 2) {
            wherek = "batch";
        }
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        String wherebase = DataValueHelper.getDataValue(kws, "");
        if (TextUtils.isEmpty(wherebase)
                && orderid <= 0) {
            Gson gson = new Gson();
            // The JSON is rebuilt only in this branch, from the product's first line.
            HpZxOrderListItem item = gson.fromJson(getValueFromDucomentDetails(context, mid, id, "dataJson"), new TypeToken<HpZxOrderListItem>() {
            }.getType());
            item.setKcsl(DataValueHelper.getDataValueDouble(kcsl, 0));

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? ", new String[]{mid, String.valueOf(id)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj,
                            gson.toJson(item)
                    });
        } else if (orderid <= 0) {

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and " + wherek + "=?", new String[]{mid, String.valueOf(id), wherebase},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj
                    });

        } else if (TextUtils.isEmpty(wherebase)) {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and projectId=?", new String[]{mid, String.valueOf(id), String.valueOf(orderid)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj});
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and " + wherek + "=? and projectId=?", new String[]{mid, String.valueOf(id), wherebase, String.valueOf(orderid)},
                    new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "limitsl", "remainLimitsl", "limitdj"},
                    new String[]{DataValueHelper.getDataValue(kcslOld, ""), DataValueHelper.getDataValue(canusekc, ""),
                            DataValueHelper.getDataValue(hpsx, ""), DataValueHelper.getDataValue(hpxx, ""),
                            remainLimitsl, limitsl, limitdj});
        }

    }

    /**
     * Swaps a substitute product into a purchase line: the goods JSON is parsed, its buquan flag
     * set, and the substitute's stock and display columns plus its JSON in dataJson2 overwrite the
     * line. dataJson is left alone, so cancelTopurchaseReplace can restore from it.
     */
    public static void updateDataTopurchaseReplace(Context context, int hpd_id, String goodsJson, boolean isbuquan) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        HpListItem item = new Gson().fromJson(goodsJson, new TypeToken<HpListItem>() {
        }.getType());
        // isbuquan is stored only inside the substitute's JSON; no column of its own is written.
        item.setBuquan(isbuquan);
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(hpd_id)},
                new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "dataJson2", "hptm", "hpmc", "hpbm", "ggxh", "lbs"},
                new String[]{item.getKcsl(), item.getCanUseKcsl(), item.getHPSX(), item.getHPXX(), new Gson().toJson(item), item.getHPTM(), item.getHPMC(), item.getHPBM(), item.getGGXH(), item.getLBS()});
    }

    /**
     * Undoes updateDataTopurchaseReplace: stock columns are restored from the ToPurchaseListItem
     * kept in dataJson, and dataJson2 is cleared.
     */
    public static void cancelTopurchaseReplace(Context context, int hpd_id) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        ToPurchaseListItem item = new Gson().fromJson(getValueFromDucomentDetails(context, hpd_id, "dataJson"), new TypeToken<ToPurchaseListItem>() {
        }.getType());
        dataBaseMethod.update_into("tb_documents_details_cache",
                "hpd_id=? ", new String[]{String.valueOf(hpd_id)},
                new String[]{"atkc", "canUseKcsl", "hpsx", "hpxx", "dataJson2", "hptm", "hpmc", "hpbm", "ggxh", "lbs"},
                new String[]{String.valueOf(item.getKcsl()), item.getCanusekc(), item.getHpsx(), item.getHpxx(), "", "", "", item.getHpbm(), item.getGgxh(), ""});
    }

    /**
     * Clears an order-based product. For a positive detailId the line of that order detail is
     * looked up, Del_Moved_Cache is called with mid, hpid, detailId and that hpd_id, and the row
     * with that hpd_id is then reset to msl "0" with blank prices, notes, extra fields, location,
     * batch and project. When no line matches, nothing changes. Without a detailId the product
     * goes through Del_Moved_Cache_ZX_other.
     */
    public static void clearChosedHpZX(Context context, String mid, int hpid, int detailId) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        if (detailId > 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            String where = "where mid='" + mid + "' and hpid=" + hpid + " and detailId=" + detailId;
            list = dataBaseMethod.select_tb_all_string(new String[]{"hpd_id"}, where, "tb_documents_details_cache");
            if (list != null && !list.isEmpty() && list.size() > 0) {
                // Only the first matching row is used; -1 is the fallback when hpd_id does not
                // convert.
                int hpd_id = DataValueHelper.getDataValueInt(list.get(0).get("hpd_id"), -1);
                dataBaseMethod.Del_Moved_Cache(mid, String.valueOf(hpid), String.valueOf(detailId), hpd_id);
                dataBaseMethod.update_into("tb_documents_details_cache",
                        "hpd_id=?", new String[]{String.valueOf(hpd_id)},
                        new String[]{"msl", "dj", "zj", "taxdj", "taxzj", "notes",
                                "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                                "KWS", "kwList", "batch", "batchList",
                                "projectId", "projectName"},
                        new String[]{"0", "", "", "", "", "", "", "", "", "",
                                "", "", "", "",
                                "", "", "", "", "", ""});
            }
        } else {
            dataBaseMethod.Del_Moved_Cache_ZX_other(mid, String.valueOf(hpid));
        }
    }

    /**
     * Removes the product's lines through Del_Moved_Cache_ZX_other, with no per-detail handling.
     */
    public static void clearChosedHp(Context context, String mid, int hpid) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        dataBaseMethod.Del_Moved_Cache_ZX_other(mid, String.valueOf(hpid));
    }

    /**
     * Removes one chosen line. When the order detail has exactly one line, the line with the given
     * hpd_id is reset to msl "0" with blank fields instead of being deleted, so the order detail
     * stays in the document. With several lines, or with no detailId, that line is deleted
     * outright.
     */
    public static void delChosedHpZX(Context context, String mid, int hpid, int detailId, int hpd_id) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        if (detailId > 0) {
            List<Map<String, Object>> list = new ArrayList<>();
            String where = "where mid='" + mid + "' and hpid=" + hpid + " and detailId=" + detailId;
            list = dataBaseMethod.select_tb_all_string(new String[]{"hpd_id"}, where, "tb_documents_details_cache");
            if (list != null && !list.isEmpty() && list.size() == 1) {
                dataBaseMethod.update_into("tb_documents_details_cache",

                        "hpd_id=?", new String[]{String.valueOf(hpd_id)},

                        new String[]{"msl", "dj", "zj", "taxdj", "taxzj", "notes",
                                "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
                                "KWS", "kwList", "batch", "batchList",
                                "projectId", "projectName"},
                        new String[]{"0", "", "", "", "", "", "", "", "", "",
                                "", "", "", "",
                                "", "", "", "", "", ""});
            } else {
                dataBaseMethod.Del_Moved_Cache(hpd_id);
            }
        } else {
            dataBaseMethod.Del_Moved_Cache(hpd_id);
        }
    }

    /**
     * Refreshes btkc after a new stock reading. Without a location every line of the product gets
     * btkc and the item JSON is rebuilt with the new kcsl; with a location only that location's
     * line gets btkc and dataJson is left as is. bzkc is not touched, so a changed stock shows up
     * in isHaveChangePandian.
     */
    public static void updateChosedHpListPandian(Context context, String mid, int id, String kws, String kcsl) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        String wherebase = DataValueHelper.getDataValue(kws, "");
        if (TextUtils.isEmpty(wherebase)) {
            Gson gson = new Gson();
            HpListItem item = gson.fromJson(getValueFromDucomentDetails(context, mid, id, "dataJson"), new TypeToken<HpListItem>() {
            }.getType());
            item.setKcsl(kcsl);

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? ", new String[]{mid, String.valueOf(id)},
                    new String[]{"btkc", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), gson.toJson(item)});
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and KWS=?", new String[]{mid, String.valueOf(id), wherebase},
                    new String[]{"btkc"},
                    new String[]{DataValueHelper.getDataValue(kcsl, "")});

        }
    }

    /**
     * Batch counterpart of updateChosedHpListPandian: a blank batch refreshes every line and the
     * JSON, a batch refreshes only that batch's btkc.
     */
    public static void updateChosedHpListPandianBatch(Context context, String mid, int id, String batch, String kcsl) {
        DataBaseMethod dataBaseMethod = new DataBaseMethod(context);
        String wherebase = DataValueHelper.getDataValue(batch, "");
        if (TextUtils.isEmpty(wherebase)) {
            Gson gson = new Gson();
            HpListItem item = gson.fromJson(getValueFromDucomentDetails(context, mid, id, "dataJson"), new TypeToken<HpListItem>() {
            }.getType());
            item.setKcsl(kcsl);

            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? ", new String[]{mid, String.valueOf(id)},
                    new String[]{"btkc", "dataJson"},
                    new String[]{DataValueHelper.getDataValue(kcsl, ""), gson.toJson(item)});
        } else {
            dataBaseMethod.update_into("tb_documents_details_cache",
                    "mid=? and hpid=? and batch=?", new String[]{mid, String.valueOf(id), wherebase},
                    new String[]{"btkc"},
                    new String[]{DataValueHelper.getDataValue(kcsl, "")});

        }
    }

    /**
     * Returns the TextView's tag as text, the id kept behind the shown text; a null tag or one
     * whose text is empty gives defaultValue.
     */
    public static String getIdFromTextView(TextView textView, String defaultValue) {
        Object id = textView.getTag();
        if (null != id && !id.toString().equals("")) {
            try {
                return id.toString();
            } catch (Exception ex) {
                return defaultValue;
            }

        } else {
            return defaultValue;
        }
    }

    /**
     * Checks the shown text first: if it is blank after trimming, defaultValue is returned even
     * when a tag is still set, so a field the user cleared counts as unset.
     */
    public static String getIdFromTextViewCheckText(TextView textView, String defaultValue) {
        if (textView.getText().toString().trim().equals("")) return defaultValue;
        Object id = textView.getTag();
        if (null != id && !id.toString().equals("")) {
            try {
                return id.toString();
            } catch (Exception ex) {
                return defaultValue;
            }

        } else {
            return defaultValue;
        }
    }

    /**
     * Parses the tag as an int: tag "12" gives 12, while a null, empty or non-integer tag such as
     * "12a" gives -1.
     */
    public static int getIdFromTextView(TextView textView) {
        Object id = textView.getTag();
        if (null != id && !id.toString().equals("")) {
            try {
                return Integer.parseInt(id.toString());
            } catch (Exception ex) {
                return -1;
            }

        } else {
            return -1;
        }
    }

    /**
     * Parses the tag with Boolean.parseBoolean: "TRUE" gives true, any other non-empty text such
     * as "yes" gives false, and only a null or empty tag gives defaultvalue.
     */
    public static boolean getIdFromTextView(TextView textView, boolean defaultvalue) {
        Object id = textView.getTag();
        if (null != id && !id.toString().equals("")) {
            try {
                return Boolean.parseBoolean(id.toString());
            } catch (Exception ex) {
                return defaultvalue;
            }

        } else {
            return defaultvalue;
        }
    }

    /**
     * Wraps the value in single quotes and doubles inner quotes through
     * DatabaseUtils.sqlEscapeString. String.valueOf turns null into the text "null", so a null
     * batch or location is matched as the literal 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * @param context
     * @param mid
     * @param item
     * @param colloum 开启重复添加则按hpd_id查询 未开启则按hpid查询
     * @return
     */
    public static String getRepeatStr(Context context, String mid, HpListItem item, String colloum) {
        // With IsRepeatAddition off a product has one line, read by mid and product id; with it
        // on, each line is addressed by the item's hpd_id.
        String data = "";
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            data = getValueFromDucomentDetails(context, mid, item.getId(), colloum);
        } else {
            data = getValueFromDucomentDetails(context, item.getHpd_id(), colloum);
        }
        return data;
    }

    public static String getMultChoseStr(Context context, String mid, HpListItem item, String colloum, boolean isMod) {
        String data = "";
        // A positive hpd_id means the item is bound to a row, and that row wins. Otherwise a
        // per-product read happens only when multi-add is off and isMod is false; in all other
        // cases the result is "".
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            data = getValueFromDucomentDetails(context, item.getHpd_id(), colloum);

        } else if (!RightsHelper.isMultiAdd(item.isStartBatch()) && !isMod) {
            data = getValueFromDucomentDetails(context, mid, item.getId(), colloum);
        }
        return data;
    }

    /**
     * Like getMultChoseStr, but the per-product read is narrowed to the item's movedId as order
     * detail when that id is positive, and there is no isMod parameter.
     */
    public static String getMultChoseStrByGz(Context context, String mid, HpListItem item, String colloum) {
        String data = "";
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            data = getValueFromDucomentDetails(context, item.getHpd_id(), colloum);

        } else if (!RightsHelper.isMultiAdd(item.isStartBatch())) {
            data = getValueFromDucomentDetailsByGz(context, mid, item.getId(), item.getMovedId(), colloum);
        }
        return data;
    }

    /**
     * For the stock-count flow: a bound line is read by hpd_id. With location tracking on, or
     * batches on for this item, nothing else is read and "" is returned, because
     * saveDataPandianMoved then keys lines by KWS or batch as well; otherwise the product's first
     * line is read.
     */
    public static String getChoseStrByPandian(Context context, String mid, HpListItem item, String colloum) {
        String data = "";
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            data = getValueFromDucomentDetails(context, item.getHpd_id(), colloum);

        } else if (RightsHelper.isKw() || (RightsHelper.isBatchNo() && item.isStartBatch())) {

        } else {
            data = getValueFromDucomentDetails(context, mid, item.getId(), colloum);
        }
        return data;
    }

    /**
     * Boolean counterpart of getRepeatStr, with defaultValue used when the chosen read finds no
     * row or a NULL.
     */
    public static boolean getRepeatBoolean(Context context, String mid, HpListItem item, String colloum, boolean defaultValue) {
        boolean data = defaultValue;
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            data = getValueFromDucomentDetailsBoolean(context, mid, item.getId(), colloum, defaultValue);
        } else {
            data = getValueFromDucomentDetailsBoolean(context, item.getHpd_id(), colloum, defaultValue);
        }
        return data;
    }

    /**
     * Boolean counterpart of getMultChoseStr: the bound line first, else a per-product read only
     * with multi-add off and isMod false, else defaultValue.
     */
    public static boolean getMultChoseBoolean(Context context, String mid, HpListItem item, String colloum, boolean defaultValue, boolean isMod) {
        boolean data = defaultValue;
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            data = getValueFromDucomentDetailsBoolean(context, item.getHpd_id(), colloum, defaultValue);

        } else if (!RightsHelper.isMultiAdd(item.isStartBatch()) && !isMod) {
            data = getValueFromDucomentDetailsBoolean(context, mid, item.getId(), colloum, defaultValue);

        }
        return data;
    }

    /**
     * Quantity counterpart of getRepeatStr: the per-product sum with repeat addition off, the
     * single line's msl by hpd_id with it on; both blank a zero.
     */
    public static String getRepeatNumStr(Context context, String mid, HpListItem item) {
        String num = "";
        boolean isrepet = ConfigUtils.getInstance().getDataBoolean(Constant.IsRepeatAddition, false);
        if (!isrepet) {
            num = getNumFromDucomentDetails(context, mid, item.getId());
        } else {
            num = getNumFromDucomentDetails(context, item.getHpd_id());
        }
        return num;
    }

    /**
     * Quantity counterpart of getMultChoseStr: the bound line's msl, else the product sum when
     * multi-add is off and isMod is false, else "".
     */
    public static String getMultChoseNumStr(Context context, String mid, HpListItem item, boolean isMod) {
        String num = "";
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            num = getNumFromDucomentDetails(context, item.getHpd_id());
        } else if (!RightsHelper.isMultiAdd(item.isStartBatch()) && !isMod) {
            num = getNumFromDucomentDetails(context, mid, item.getId());
        }
        return num;
    }

    /**
     * Quantity counterpart of getMultChoseStrByGz: the bound line's msl, else, with multi-add off,
     * a sum narrowed to movedId as order detail when it is positive.
     */
    public static String getMultChoseNumStrByGz(Context context, String mid, HpListItem item) {
        String num = "";
        if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
            num = getNumFromDucomentDetails(context, item.getHpd_id());
        } else if (!RightsHelper.isMultiAdd(item.isStartBatch())) {
            num = getNumFromDucomentDetailsWithGZ(context, mid, item.getId(), item.getMovedId());
        }
        return num;
    }

}
