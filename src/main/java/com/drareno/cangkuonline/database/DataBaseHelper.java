package com.drareno.cangkuonline.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the local SQLite file behind DataBaseMethod and DataBaseMethodOffline. The tables and
 * columns are the ones their SQL names. Quantities and amounts are REAL so that comparisons such as
 * msl>0 or btkc<atkc are numeric; hpid and detailId are INTEGER for hpid>0 and detailId<=0.
 * Category, department and partner trees keep their column order, because DataBaseMethod reads
 * "select *" rows by position (0 id, 1 name, 2 lev, 3 PID, 4 ord, 5 sindex, 6 lbs).
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "cangku.db";
    public static final int DB_VERSION = 1;

    /**
     * Line-cache columns read by the document screens for their totals (quantity, amount, taxed
     * amount, counted and book stock) and the item snapshot.
     */
    public static final String[] SS_Documents_Cache = new String[]{"hpid", "msl", "dj", "zj",
            "taxdj", "taxzj", "atkc", "btkc", "dataJson"};

    /**
     * Line-cache columns sent when a document is submitted. Entry i is sent under entry i of
     * SS_Documents_Details_Cache_Web, so both arrays keep the same length and order.
     */
    public static final String[] SS_Documents_Details_Cache = new String[]{"hpid", "msl", "dj", "zj",
            "taxrate", "taxdj", "taxzj", "notes",
            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
            "KWS", "kwList", "batch", "batchList", "boxList",
            "projectId", "projectName", "detailId", "dataJson", "dataJson2"};

    /**
     * Request keys for SS_Documents_Details_Cache: notes goes out as bz, batch as batchcode and the
     * order line detailId as orderdetailid (the names the submit code reads back).
     */
    public static final String[] SS_Documents_Details_Cache_Web = new String[]{"hpid", "msl", "dj", "zj",
            "taxrate", "taxdj", "taxzj", "bz",
            "res1", "res2", "res3", "res4", "res5", "res6", "resf1", "resf2",
            "KWS", "kwList", "batchcode", "batchList", "boxList",
            "projectid", "projectName", "orderdetailid", "dataJson", "dataJson2"};

    /**
     * Line-cache columns sent for loss, scrap and scrap-return documents.
     */
    public static final String[] SS_Documents_Details_Cache_Loss = new String[]{"hpid", "msl", "dj", "zj",
            "notes", "batch", "detailId", "dataJson"};

    /**
     * Request keys for SS_Documents_Details_Cache_Loss, in the same order; notes goes out as note,
     * the name the loss and scrap lines carry.
     */
    public static final String[] SS_Documents_Details_Cache_Web_Loss = new String[]{"hpid", "msl", "dj", "zj",
            "note", "batchcode", "orderdetailid", "dataJson"};

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 单据草稿表头
        db.execSQL("create table if not exists tb_documents_cache ("
                + "hpm_id integer primary key autoincrement, mid text, mvdh text, mvdt text,"
                + " mType integer, DJType integer default 0, orderIndex text, serId text,"
                + " dataJson text, hpDetails text, hpzj real, payJson text,"
                + " creator text, creatTime text, revisor text, reviseTime text)");
        // 单据草稿明细
        db.execSQL("create table if not exists tb_documents_details_cache ("
                + "hpd_id integer primary key autoincrement, mid text, hpid integer, detailId integer,"
                + " msl real, dj real, zj real, taxrate real, taxdj real, taxzj real, isTax text,"
                + " atkc real, btkc real, bzkc real, canUseKcsl real, zxsl real,"
                + " limitsl real, remainLimitsl real, limitdj real,"
                + " hptm text, hpmc text, hpbm text, ggxh text, lbs text, hpsx text, hpxx text,"
                + " CompressImageURL text, notes text,"
                + " res1 text, res2 text, res3 text, res4 text, res5 text, res6 text,"
                + " resf1 real, resf2 real,"
                + " KWS text, kwList text, batch text, batchList text, boxList text,"
                + " projectId integer, projectName text,"
                + " mvddh text, mvddt text, mvdType integer, mvddirect integer, dactType text, ckid integer,"
                + " dataJson text, dataJson2 text,"
                + " creator text, creatTime text, revisor text, reviseTime text)");
        // 配置信息（getappconf 的 docconfcustomer）
        db.execSQL("create table if not exists tb_conf ("
                + "GID text, ItemID text, ItemV text, ord integer)");
        // 物品类别 / 部门 / 往来单位类别 树
        db.execSQL("create table if not exists tb_hplbTree ("
                + "id integer, name text, lev integer, PID integer, ord integer, sindex text, lbs text)");
        db.execSQL("create table if not exists tb_depTree ("
                + "id integer, name text, lev integer, PID integer, ord integer, sindex text)");
        db.execSQL("create table if not exists tb_dwTree ("
                + "id integer, name text, lev integer, pid integer, ord integer, sindex text)");
        // 往来单位，字段同 entity.CompanyItem
        db.execSQL("create table if not exists tb_company ("
                + "id integer, dwName text, dwCode text, dwType text, lxr text, tel text, addr text)");

        // 离线单据表头与明细
        db.execSQL("create table if not exists tb_movem ("
                + "hpm_id integer primary key autoincrement, mvdh text, mvdt text, mType integer,"
                + " DJType integer default 0, actType text, dwName text, dwid text, depName text, depId text,"
                + " jbr text, lyr text, bz text, ckmc text, ckid integer, lrr text, lrsj text,"
                + " hpzj real, hpDetails text, Details text, res1 text, res2 text, res3 text)");
        db.execSQL("create table if not exists tb_moved ("
                + "hpd_id integer primary key autoincrement, mid text, hpid integer, mvddt text,"
                + " mvdType integer, mvddh text, mvddirect integer, msl real, btkc real, atkc real,"
                + " dj real, zj real, dactType text, ckid integer, notes text)");
        // 离线物品、仓库、库存
        db.execSQL("create table if not exists tb_hp ("
                + "id integer, hpmc text, hpbm text, hptm text, ggxh text, CurrKC real, jldw text,"
                + " hpsx text, hpxx text, sccs text, bz text, rkckj real, ckckj real, ckckj2 real,"
                + " jldw2 text, bignum real, res1 text, res2 text, res3 text, res4 text, res5 text, res6 text,"
                + " lbs text, lbid integer, LBindex text, kcje real, imgpath text, kcsl real)");
        db.execSQL("create table if not exists tb_ck ("
                + "id integer, ckmc text, fzr text, tel text, addr text, inact text, outact text, bz text)");
        db.execSQL("create table if not exists tb_ckkc ("
                + "hpid integer, ckid integer, kcsl real)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists; tables that are missing are created, existing data is kept.
        onCreate(db);
    }
}
