/*
 * Static helpers over the local SQLite database that read and write header rows in tb_movem, keyed
 * by hpm_id, and their line rows in tb_moved, linked by mid; they also read goods in tb_hp,
 * warehouses in tb_ck and per-warehouse stock in tb_ckkc. Each method gets the shared
 * DataBaseManager, opens the database, runs one statement or query, and closes both the cursor and
 * the database before returning, so no handle outlives a call. Readers that take a fieldsArray
 * join its names into the select list and return one HashMap per row, keyed by those names. A
 * header's DJType acts as a status: Update_MoveM and Update_MoveM_check set it to -1,
 * Update_OfflineDJtype sets any value, and searchUncompleteOfflineDJ looks only for rows still at
 * 0.
 */
package com.drareno.cangkuonline.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseMethodOffline {


    /**
     * Returns the tb_movem rows whose hpm_id equals mid, one map per row. fieldsArray must be
     * non-empty, because its entries go verbatim into the select list.
     */
    public static List<Map<String, Object>> Gt_Movem(Context context, String mid, String[] fieldsArray) {

        // Joins the names with commas and no trailing comma, so {"mvdh","jbr"} gives "mvdh,jbr".
        // The same loop recurs in every reader below that takes a fieldsArray.
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db
                .rawQuery("select " + fieldstr + " from tb_movem where hpm_id=?",
                        new String[]{mid});
        // The return value is ignored. On an empty result isAfterLast is already true, so the loop
        // is skipped and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (int j = 0; j < fieldsArray.length; j++) {
                // Values are read by position, so column j is stored under fieldsArray[j] as a
                // string.
                map.put(fieldsArray[j], cursor.getString(j));
            }
            list.add(map);
            cursor.moveToNext();
        }

        cursor.close();
        // The cursor is closed first, because it reads from the database that this call releases.
        dbm.closeDataBase();
        return list;
    }

    /**
     * Same pattern as Gt_Movem, but it reads tb_hp rows matching id, sorted ascending by hpbm.
     */
    public static List<Map<String, Object>> Gethp(Context context, String[] fieldsArray, String id) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_hp where id=? order by hpbm", new String[]{id});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> hpmap = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                hpmap.put(fieldsArray[i], cursor.getString(i));
            }
            list.add(hpmap);
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }

    /**
     * 获得商品库存按照仓库以及库存量
     *
     * @param context
     * @param id      商品id
     * @return 每个仓库一项，含 ckid（仓库id）、kcsl（库存）、ckmc（仓库名称）
     */
    public static List<Map<String, Object>> get_ckkcAndckmc(Context context, String id) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db
                .rawQuery("select  a.ckid,a.kcsl,b.ckmc from tb_ckkc as a left join tb_ck as b on a.ckid = b.id where a.hpid = ?", new String[]{id});
        // A fresh cursor sits before the first row, so moveToNext visits every row and yields
        // nothing on an empty result.
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ckid", cursor.getString(cursor.getColumnIndex("ckid")));
            // Only kcsl is stored as a Double. The other two values are Strings, and ckmc is null
            // when the left join finds no tb_ck row for that ckid.
            map.put("kcsl", cursor.getDouble(cursor.getColumnIndex("kcsl")));
            map.put("ckmc", cursor.getString(cursor.getColumnIndex("ckmc")));
            list.add(map);
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }


    /**
     * Adds up zj over every line of mid. SQL sum over no rows is NULL, so a header with no lines
     * returns null rather than "0".
     */
    public static String GetHpzjz(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select sum(zj) from tb_moved where mid=?", new String[]{mid});
        cursor.moveToFirst();
        String Hpzjz = cursor.getString(0);
        cursor.close();
        dbm.closeDataBase();
        return Hpzjz;
    }


    /**
     * Overwrites mvddh, dactType and ckid on every tb_moved line of mid at once. ckid is bound as
     * its decimal text.
     */
    public static void Update_MoveD(Context context, String mid, String mvddh, String dactType, int ckid) {

        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        String sql = "update tb_moved set mvddh=?,dactType=?,ckid=?  where mid=?";
        db.execSQL(sql, new Object[]{mvddh, dactType, String.valueOf(ckid), mid});
        dbm.closeDataBase();
    }


    /**
     * Always resets DJType to -1 in addition to the given fields.
     */
    public static void Update_MoveM(Context context, String mid, String mvddh, String mvddt, String dwName, String jbr,
                                    String notes, String dactType, String ckmc, int ckid, String details,
                                    String lrr, String lrsj, int mType, String dwid, String depName,
                                    String depId, String hpzj, String res1, String res2, String res3) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        // Parameter and column names differ: mvddh goes to mvdh, mvddt to mvdt, notes to bz,
        // dactType to actType, and details to Details.
        ContentValues values = new ContentValues();
        values.put("mvdh", mvddh);
        values.put("mvdt", mvddt);
        values.put("dwName", dwName);
        values.put("jbr", jbr);
        values.put("bz", notes);
        values.put("actType", dactType);
        values.put("ckmc", ckmc);
        values.put("ckid", ckid);
        values.put("mType", mType);
        values.put("lrr", lrr);
        values.put("lrsj", lrsj);
        values.put("hpzj", hpzj);
        values.put("res1", res1);
        values.put("res2", res2);
        values.put("res3", res3);
        values.put("Details", details);
        values.put("dwid", dwid);
        values.put("depName", depName);
        values.put("depId", depId);
        values.put("DJType", -1);
        String whereClause = "hpm_id=?";
        // Updates every row with this hpm_id. If there is none, nothing is written and no error is
        // raised.
        db.update("tb_movem", values, whereClause, new String[]{mid});
        dbm.closeDataBase();
    }

    /**
     * A narrower header update that leaves dwName, actType, hpzj, dwid, the dep fields and res1 to
     * res3 untouched. It forces mType to 0 and DJType to -1.
     */
    public static void Update_MoveM_check(Context context, String hpm_id, String mvdh, String mvddt, String hpDetails, String jbr,
                                          String notes, String ckmc, int ckid, String lrr, String lrsj) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        ContentValues values = new ContentValues();
        values.put("mvdh", mvdh);
        values.put("mvdt", mvddt);
        values.put("jbr", jbr);
        values.put("bz", notes);
        values.put("mType", 0);
        values.put("ckmc", ckmc);
        values.put("ckid", ckid);
        values.put("lrr", lrr);
        values.put("lrsj", lrsj);
        values.put("Details", hpDetails);
        values.put("DJType", -1);
        String whereClause = "hpm_id=?";
        db.update("tb_movem", values, whereClause, new String[]{hpm_id});
        dbm.closeDataBase();
    }

    public static void update_movem(Context context, String insertColumn, String value, String u_id) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        // insertColumn becomes part of the SQL text, so it must name a tb_movem column. Only value
        // and u_id are bound.
        String sql = "update tb_movem set " + insertColumn + " = ? where hpm_id = ?";
        db.execSQL(sql, new Object[]{value, u_id});
        dbm.closeDataBase();
    }

    public static void Update_OfflineDJtype(Context context, String hpm_id, int DJType) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        // The int is concatenated into the statement while hpm_id is bound, so 2 gives "set
        // DJType=2".
        String sql = "update tb_movem set DJType=" + DJType + " where hpm_id = ?";
        db.execSQL(sql, new Object[]{hpm_id});
        dbm.closeDataBase();
    }

    /**
     * Returns the largest hpm_id as a string, or null when tb_movem is empty, because max over no
     * rows is NULL.
     */
    public static String GtMax_OfflineDJID(Context context) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursors = db.rawQuery("select max(hpm_id) from tb_movem", null);
        cursors.moveToFirst();
        String mpid = cursors.getString(0);
        cursors.close();
        dbm.closeDataBase();
        return mpid;
    }


    /**
     * Reads the lines of mid, looking each column up by name instead of by position. Each name
     * must therefore match a result column label.
     */
    public static List<Map<String, Object>> Gt_Moved(Context context, String mid,
                                                     String[] fieldsArray) {

        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_moved where mid=?", new String[]{mid});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> product = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                // These three columns are read as doubles and turned back into text, so a stored 5
                // comes back as "5.0". Every other column is returned as its raw string.
                if (fieldsArray[i].equals("atkc") || fieldsArray[i].equals("btkc") || fieldsArray[i].equals("msl")) {
                    product.put(fieldsArray[i], String.valueOf(cursor.getDouble(cursor.getColumnIndex(fieldsArray[i]))));
                } else {
                    product.put(fieldsArray[i], cursor.getString(cursor.getColumnIndex(fieldsArray[i])));
                }
            }
            list.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }


    /**
     * Like Gt_Moved, but left-joined to tb_hp so goods columns can be requested. A line with no
     * matching goods row is kept, with those columns null.
     */
    public static List<Map<String, Object>> Gt_Moved_HpInfo(Context context, String mid,
                                                            String[] fieldsArray, String searchkey) {

        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        String SearchSql = "select " + fieldstr + " from tb_moved as a left join tb_hp as  b on a.hpid=b.id  where mid=?";
        String[] searchArgs = new String[]{mid};
        // With a non-empty key, five OR'ed substring matches are added. Each placeholder gets
        // "%key%", which together with mid makes six arguments; for example, key "ab" binds mid
        // and then "%ab%" five times.
        if (!TextUtils.isEmpty(searchkey)) {
            SearchSql += " and (hpmc like ? or hpbm like ? or hptm like ? or ggxh like ? or lbs like ? )";
            String like = "%" + searchkey + "%";
            searchArgs = new String[]{mid, like, like, like, like, like};
        }
        Cursor cursor = db.rawQuery(SearchSql, searchArgs);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> hpmap = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                if (fieldsArray[i].equals("atkc") || fieldsArray[i].equals("btkc") || fieldsArray[i].equals("msl")) {
                    hpmap.put(fieldsArray[i], String.valueOf(cursor.getDouble(cursor.getColumnIndex(fieldsArray[i]))));
                } else {
                    hpmap.put(fieldsArray[i], cursor.getString(cursor.getColumnIndex(fieldsArray[i])));
                }
            }
            list.add(hpmap);
            cursor.moveToNext();
        }

        cursor.close();
        dbm.closeDataBase();
        return list;
    }


    /**
     * Returns DJType of the header, or 0 when no header has this hpm_id, so a missing header looks
     * the same as a stored 0.
     */
    public static int GtDjStusta(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cu = db.rawQuery("select DJType from tb_movem where hpm_id=?", new String[]{mid});
        int result = 0;
        if (cu.moveToFirst()) {
            result = cu.getInt(0);
        }
        cu.close();
        dbm.closeDataBase();
        return result;
    }


    /**
     * Sums msl over the lines of mid with the given mvddirect. Check writes mvddirect 1 when the
     * counted figure is not above ysl and 2 otherwise, so the two directions can be totalled
     * separately. The int is concatenated, while mid is bound.
     */
    public static String Gt_Moved_znum_pandian(Context context, String mid, int mvddirect) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cu = db.rawQuery("select sum(msl) from tb_moved where mid=?"
                + " and mvddirect=" + mvddirect, new String[]{mid});
        // An aggregate query always yields one row, so the result is the sum, or null when no line
        // matches.
        String result = "-1";
        if (cu.moveToFirst()) {
            result = cu.getString(0);
        }
        cu.close();
        dbm.closeDataBase();
        return result;
    }

    /**
     * Total msl over every line of mid, regardless of direction. It is null when there are no
     * lines.
     */
    public static String Gt_Moved_znum(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cu = db.rawQuery("select sum(msl) from tb_moved where mid=?", new String[]{mid});
        String result = "-1";
        if (cu.moveToFirst()) {
            result = cu.getString(0);
        }
        cu.close();
        dbm.closeDataBase();
        return result;
    }


    /**
     * Same result as GetHpzjz: total zj over the lines of mid, or null when there are none.
     */
    public static String Gt_Moved_zje(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cu = db.rawQuery("select sum(zj) from tb_moved where mid=?", new String[]{mid});
        String result = "-1";
        if (cu.moveToFirst()) {
            result = cu.getString(0);
        }
        cu.close();
        dbm.closeDataBase();
        return result;
    }


    /**
     * Unlike Gt_Moved_HpInfo, this uses an inner join, so lines whose hpid has no tb_hp row are
     * dropped. Values are read by position.
     */
    public static List<Map<String, Object>> Gt_Moved_details(Context context, String mid,
                                                             String[] fieldsArray) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_moved as a,tb_hp as b where a.hpid=b.id and mid=?", new String[]{mid});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> product = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                product.put(fieldsArray[i], cursor.getString(i));
            }
            list.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }

    /**
     * Selects the columns in fieldsArray but stores each value under the key at the same index in
     * fieldsArray2. For example, {"mvdh"} with {"no"} gives a map of no to the mvdh value.
     * fieldsArray2 must be at least as long as fieldsArray.
     */
    public static List<Map<String, Object>> Gt_Movem2(Context context, String mid,
                                                      String[] fieldsArray, String[] fieldsArray2) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_movem where hpm_id=?", new String[]{mid});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                row.put(fieldsArray2[i], cursor.getString(i));
            }
            list.add(row);
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }


    /**
     * Returns the hpm_id of the first header with DJType 0 and the given mType, or "" if there is
     * none. With no order by, which of several matches is returned is not fixed.
     */
    public static String searchUncompleteOfflineDJ(Context context, int mvdType) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cu = db.rawQuery(
                "select hpm_id from tb_movem where DJType = 0 and mType = " + mvdType, null);
        String hpm_id = "";
        if (cu.moveToFirst()) {
            hpm_id = cu.getString(cu
                    .getColumnIndex("hpm_id"));
        }
        cu.close();
        dbm.closeDataBase();
        return hpm_id;
    }

    /**
     * whereStr is appended directly after "tb_hp" without a space, so it must begin with one, as
     * in " where id=?". An empty string lists every goods row, and no arguments are bound.
     */
    public static List<Map<String, Object>> getHplist(Context context,
                                                      String[] fieldsArray, String whereStr) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_hp" + whereStr, null);
        // The guard skips the loop when there are no rows. Otherwise the result is the same as
        // with the unguarded loops above.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                HashMap<String, Object> hpmap = new HashMap<String, Object>();
                for (int i = 0; i < fieldsArray.length; i++) {
                    hpmap.put(fieldsArray[i], cursor.getString(i));
                }
                list.add(hpmap);
                cursor.moveToNext();
            }
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }

    /**
     * Builds a filtered goods list. A positive ckid joins per-warehouse stock and limits it to
     * that warehouse. Non-empty searchKey and LBIndex add LIKE filters, KC_state chooses a stock
     * filter, and ascOrDesc sets the hpbm order. searchKey and LBIndex must not be null.
     */
    public static List<Map<String, Object>> getHplist(Context context,
                                                      String[] fieldsArray, int ckid, String LBIndex, String searchKey, int ascOrDesc, int KC_state) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            String fieldname = fieldsArray[i];
            // With the join, id and CurrKC are rewritten to a.id and b.kcsl. The aliases, and the
            // positional reads below, keep the map keys as the caller's plain names.
            if (ckid > 0 && fieldname.equals("id")) {
                fieldname = "a.id as id";
            }
            if (ckid > 0 && fieldname.equals("CurrKC")) {
                fieldname = "b.kcsl as CurrKC";
            }
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldname + ",";
            } else {
                fieldstr = fieldstr + fieldname;
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        String where = "";
        List<String> whereArgs = new ArrayList<String>();
        // hpmc, hpbm and ggxh match anywhere, while hptm and lbs match only at the end. For
        // example, "ab" binds "%ab%", "%ab%", "%ab", "%ab", "%ab%" in that order.
        if (!searchKey.equals("")) {
            where = getWhereStr(where, "(hpmc like ? or hpbm like ? or hptm like ? or lbs like ? or ggxh like ?)");
            whereArgs.add("%" + searchKey + "%");
            whereArgs.add("%" + searchKey + "%");
            whereArgs.add("%" + searchKey);
            whereArgs.add("%" + searchKey);
            whereArgs.add("%" + searchKey + "%");
        }
        if (!LBIndex.equals("")) {
            where = getWhereStr(where, "LBindex like ?");
            whereArgs.add("%" + LBIndex + "%");
        }
        // A positive value keeps rows with CurrKC above 0, a negative value keeps rows equal to 0,
        // and 0 adds no stock filter. These conditions bind no arguments.
        if (KC_state > 0) {
            where = getWhereStr(where, " CurrKC>0 ");
        } else if (KC_state < 0) {
            where = getWhereStr(where, " CurrKC==0");
        }

        String sql = "";
        // With a warehouse, ckid is concatenated and the other conditions follow an "and". Without
        // one, they follow a "where" only if there is at least one.
        if (ckid > 0) {
            sql = "select " + fieldstr + " from tb_hp as a left join tb_ckkc as b on a.id=b.hpid ";
            sql += " where ckid=" + ckid;
            if (!where.equals("")) {
                sql += " and " + where;
            }

        } else {
            sql = "select " + fieldstr + " from tb_hp";
            if (!where.equals("")) {
                sql += " where " + where;
            }
        }
        // Only 1 sorts ascending, and any other value sorts descending.
        if (ascOrDesc == 1) {
            sql += " order by hpbm";
        } else {
            sql += " order by hpbm desc ";
        }
        // For example, ckid 0, searchKey "", LBIndex "x" and KC_state 1 run "select … from tb_hp
        // where LBindex like ? and  CurrKC>0  order by hpbm" with the single argument "%x%".
        Cursor cursor = db.rawQuery(sql, whereArgs.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                HashMap<String, Object> hpmap = new HashMap<String, Object>();
                for (int i = 0; i < fieldsArray.length; i++) {
                    hpmap.put(fieldsArray[i], cursor.getString(i));
                }
                list.add(hpmap);
                cursor.moveToNext();
            }
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }

    /**
     * Adds str to an existing condition with " and ". The first condition is returned unchanged,
     * so no leading "and" is produced.
     */
    private static String getWhereStr(String where, String str) {
        if (!where.equals("")) {
            return where + " and " + str;
        } else {
            return str;
        }
    }

    /**
     * Lists every tb_ck row with the requested columns, read by position. There is no filter or
     * order.
     */
    public static List<Map<String, Object>> Gt_ck(Context context, String[] fieldsArray) {
        String fieldstr = "";
        for (int i = 0; i < fieldsArray.length; i++) {
            if (i != fieldsArray.length - 1) {
                fieldstr = fieldstr + fieldsArray[i] + ",";
            } else {
                fieldstr = fieldstr + fieldsArray[i];
            }
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        Cursor cursor = db.rawQuery("select " + fieldstr + " from tb_ck", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            for (int i = 0; i < fieldsArray.length; i++) {
                row.put(fieldsArray[i], cursor.getString(i));
            }
            list.add(row);
            cursor.moveToNext();
        }
        cursor.close();
        dbm.closeDataBase();
        return list;
    }


    /**
     * Removes the lines of mid for one goods id, with hpid bound as its decimal text.
     */
    public static void Del_Moved(Context context, String mid, int hpid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        db.execSQL("delete from tb_moved where mid=? and hpid=?", new Object[]{mid, String.valueOf(hpid)});
        dbm.closeDataBase();
    }

    /**
     * Removes every line of mid.
     */
    public static void Del_Moved(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        db.execSQL("delete from tb_moved where mid=?", new Object[]{mid});
        dbm.closeDataBase();
    }

    /**
     * Deletes only the header row. This method issues no delete on tb_moved, so the lines of mid
     * are cleared by a separate Del_Moved(context, mid) call.
     */
    public static void Del_Movem(Context context, String mid) {
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        db.execSQL("delete from tb_movem where hpm_id=?", new Object[]{mid});
        dbm.closeDataBase();
    }


    /**
     * Writes one count line for hpid under mid, comparing the counted value scl with ysl. Both
     * must parse as floats, or Float.parseFloat throws NumberFormatException.
     */
    public static void Check(Context context, String mid, int hpid,
                             String ysl, String scl, String strtodate, int ckid, String notes) {
        // An empty counted value is treated as 0 before parsing.
        if (scl.equals("")) {
            scl = "0";
        }
        // 实盘数不小于账面数记为盘赢，否则记为盘亏
        float cha = Float.parseFloat(scl) - Float.parseFloat(ysl);
        DataBaseManager dbm = DataBaseManager.getInstance(context);
        SQLiteDatabase db = dbm.openDataBase();
        // For example, ysl "10" and scl "7" give cha -3.0, which takes this branch with mvddirect
        // 1 and msl "3.0". Equal values give cha 0 and land here too, with msl "0.0".
        if (cha <= 0) {
            // btkc receives scl and atkc receives ysl. ckid is an int concatenated into the
            // SQL text; the other values are bound.
            db.execSQL("insert into tb_moved (btkc " + " , atkc,"
                    + "mvdType, mvddt,mvddirect,msl,"
                    + "dactType,mid,hpid,ckid,notes) values ( ?,?,"
                    + "0,?,1,?,'盘赢',?,?," + ckid + ",?)",
                    new Object[]{scl, ysl, strtodate, String.valueOf(Math.abs(cha)), mid,
                            String.valueOf(hpid), notes});
        } else {
            // For example, ysl "10" and scl "12" give cha 2.0, stored with mvddirect 2 and msl
            // "2.0". cha is positive here, so no abs is needed.
            db.execSQL("insert into tb_moved (btkc , atkc,"
                    + "mvdType, mvddt,mvddirect,msl,"
                    + "dactType,mid,hpid,ckid,notes) values ( ?,?,"
                    + "0,?,2,?,'盘亏',?,?," + ckid + ",?)",
                    new Object[]{scl, ysl, strtodate, String.valueOf(cha), mid,
                            String.valueOf(hpid), notes});
        }
        dbm.closeDataBase();
    }

}
