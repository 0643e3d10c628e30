/*
 * Reads and writes the app's local SQLite tables: three category trees, the tb_conf settings rows
 * grouped by GID, a company table, and document drafts. Drafts are split into header rows in
 * tb_documents_cache and detail rows in tb_documents_details_cache keyed by mid. Most methods get
 * the shared database from DataBaseManager.getInstance(context), run their statements and call
 * closeDataBase before returning, so each call stands alone. The overloads that take an
 * SQLiteDatabase leave opening and closing to the caller, which lets a batch of inserts or lookups
 * share one open database. Queries hand rows back as lists of maps keyed by column name or by
 * caller-supplied keys.
 */
package com.drareno.cangkuonline.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.entity.PayItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no state apart from the Context, and every method fetches the database again, so any
 * instance can serve any call.
 */
public class DataBaseMethod {

	/**
	 * Only used to reach the DataBaseManager singleton inside each method.
	 */
	Context context;

	public DataBaseMethod(Context context) {
		super();
		this.context = context;
	}


    /**
     * Names the detail columns that the read methods fetch with getDouble instead of getString
     * when the value is non-empty, so a stored "3" comes back as "3.0" (or as a Double object in
     * select_tb).
     */
    private boolean isDoubleMoved(String text){
        return text.equals("atkc") || text.equals("btkc") ||text.equals("msl") || text.equals("dj") || text.equals("zj") || text.equals("taxdj") || text.equals("taxzj") || text.equals("resf1") || text.equals( "resf2");
    }

	// 返回货品类别首层
	public List<Map<String, Object>> GetTopLB() {

		// Collects one "?" per allowed sindex, e.g. ["01","0203"] gives "?,?" with the args
		// {"01","0203"}, so the values are bound rather than spliced into the SQL.
		StringBuilder lbSindexStr = new StringBuilder();
		// Set whenever the rights cannot narrow the list: no stored rights, an empty array, a
		// blank entry anywhere, or JSON that fails to parse; the method then falls back to the
		// root rows.
		boolean isAll = false;
		// The stored rights are read as a JSON array of category sindex strings.
		String lbRights = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.HpLbRights, "");
		Cursor c = null;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		if (!TextUtils.isEmpty(lbRights)) {
			try {
				JSONArray j = new JSONArray(lbRights);
				if(j.length() > 0){
					List<String> lbSindexArgs = new ArrayList<String>();
					for (int i = 0; i < j.length(); i++) {
						// A single blank entry means every category is allowed, so the loop stops
						// and any placeholders built so far are not used.
						if(TextUtils.isEmpty(j.getString(i))) {
							isAll = true;
							break;
						}else {
							if (TextUtils.isEmpty(lbSindexStr.toString())) {
								lbSindexStr.append("?");
							}else{

								lbSindexStr.append(",?");
							}
							lbSindexArgs.add(j.getString(i));
						}
					}
					// Reached only when every entry was non-empty, so the placeholder list has
					// exactly one ? per entry.
					if(!TextUtils.isEmpty(lbSindexStr)) {
						c = db.rawQuery("select * from tb_hplbTree where sindex in (" + lbSindexStr.toString() + ")", lbSindexArgs.toArray(new String[0]));
					}
				}else{
					isAll = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				isAll = true;
			}
		}else{
			isAll = true;
		}
		if(isAll){
			if (c != null) {
				c.close();
			}
			// Root categories are the rows whose PID is the string '0'.
			c = db.rawQuery("select * from tb_hplbTree where PID='0'", null);
		}
		c.moveToFirst();
		while (!c.isAfterLast()) {
			// Columns are read by position: 0 id, 1 name, 2 lev, 3 parent id (stored under both
			// pid and PID so callers can use either key), 4 ord, 5 sindex, 6 lbs; GetLB uses the
			// same layout.
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("id", c.getString(0));
			row.put("name", c.getString(1));
			row.put("lev", c.getString(2));
			row.put("pid", c.getString(3));// 所属类id
			row.put("PID", c.getString(3));
			row.put("ord", c.getString(4));
			row.put("sindex", c.getString(5));
			row.put("lbs", c.getString(6));
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品类别
	public List<Map<String, Object>> GetLB(String pid) {
		// Returns the direct children of pid; passing "0" gives the same root rows that GetTopLB
		// falls back to.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_hplbTree where PID=?",
				new String[]{pid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("id", c.getString(0));
			row.put("name", c.getString(1));
			row.put("lev", c.getString(2));
			row.put("pid", c.getString(3));// 所属类id
			row.put("PID", c.getString(3));
			row.put("ord", c.getString(4));
			row.put("sindex", c.getString(5));
			row.put("lbs", c.getString(6));
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	/**
	 * True as soon as one category row names pid as its parent; the cursor is only positioned,
	 * never read.
	 */
	public boolean isExistNextLevel(String pid) {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_hplbTree where PID=?",
				new String[]{pid});
		c.moveToFirst();
		if (!c.isAfterLast()) {
			c.close();
			dbManager.closeDataBase();
			return true;
		}
		c.close();
		dbManager.closeDataBase();
		return false;
	}

	/**
	 * Same child check as isExistNextLevel, run against tb_dwTree.
	 */
	public boolean isExistNextLevelDwlb(String pid) {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_dwTree where pid=?",
				new String[]{pid});
		c.moveToFirst();
		if (!c.isAfterLast()) {
			c.close();
			dbManager.closeDataBase();
			return true;
		}
		c.close();
		dbManager.closeDataBase();
		return false;
	}

	/**
	 * Same child check as isExistNextLevel, run against tb_depTree.
	 */
	public boolean isExistNextLevelDep(String pid) {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_depTree where PID=?",
				new String[]{pid});
		c.moveToFirst();
		if (!c.isAfterLast()) {
			c.close();
			dbManager.closeDataBase();
			return true;
		}
		c.close();
		dbManager.closeDataBase();
		return false;
	}

	// 删除某个表的全部内容
	public void del_tableContent(String tableName) {
		// The table name is spliced into the SQL text, so it must be an existing table name; every
		// row of that table is removed.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from " + tableName);
		dbManager.closeDataBase();
	}

	// 删除配置的全部除了 出入库类型
	public void del_tableContent_conf() {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		// Keeps the two in/out type groups; del_tableContent_IOtype removes exactly those, so the
		// settings and the type lists can be refreshed separately.
		db.execSQL("delete from tb_conf where GID!='入库类型' and GID!='出库类型'");
		dbManager.closeDataBase();
	}

	// 删除出入库类型 内容
	public void del_tableContent_IOtype() {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_conf where GID='入库类型' or GID='出库类型'");
		dbManager.closeDataBase();
	}

	// 操作表
	// 插入
	public void insert_into_fromfile(String tableName, String[] keyString,
			String[] values, SQLiteDatabase db) {
		// keyString[i] names the column for values[i]; the loop runs over values, so keyString
		// must be at least as long. The database belongs to the caller, which opens and closes it
		// around the batch.
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			initialValues.put(keyString[i], values[i]);
		}
		db.insert(tableName, null, initialValues);
	}

	// 插入
	public void insert_into_fromfile(String tableName, String[] keyString,
			String[] values, SQLiteDatabase db, String gxdate) {
		// Same as the overload above, plus a gxdate column that replaces any gxdate entry already
		// put from keyString.
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			initialValues.put(keyString[i], values[i]);
		}
		initialValues.put("gxdate", gxdate);
		db.insert(tableName, null, initialValues);
	}

	// 货品类别 查询该ID 的所属类id
	public String gettb_hplbtreePid(int id) {
		// Returns "" when no category has this id; the int is spliced into the SQL text.
		String str = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select PID from tb_hplbTree where id = " + id,
				null);
		if (c.moveToFirst()) {
			str = c.getString(c.getColumnIndex("PID"));
		}
		c.close();
		dbManager.closeDataBase();
		return str;
	}

	// 获取货品类别sindex
	public String GetLBIndex(String id) {
		// Expects a row with this id to exist; with none, the cursor has no current row and
		// reading sindex throws.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_hplbTree where id=?",
				new String[]{id});
		c.moveToFirst();
		String index = c.getString(c.getColumnIndex("sindex"));
		c.close();
		dbManager.closeDataBase();
		return index;
	}

	// 根据sindex得到路径
	public String GetLBS_index(String sindex) {
		// Builds the display path from sindex two characters at a time: "010203" looks up the
		// names of "01", "0102" and "010203" and joins them as Name1\Name2\Name3. One database is
		// opened for all the lookups and handed to GetLB_name.
		String lb_lbs = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		for (int i = 2; i < sindex.length() + 1; i += 2) {
			// Every prefix shorter than the whole sindex is followed by a backslash separator; the
			// last name gets none.
			if (i < sindex.length()) {
				lb_lbs += GetLB_name(sindex.substring(0, i), db) + "\\";
			} else {
				lb_lbs += GetLB_name(sindex.substring(0, i), db);
			}
		}
		if (sindex.length() == 0) {
			lb_lbs = "";
		}
		dbManager.closeDataBase();
		return lb_lbs;
	}

	/**
	 * Uses the caller's open database and returns column 1, the name; a prefix with no matching
	 * sindex row makes getString throw.
	 */
	public String GetLB_name(String s_index, SQLiteDatabase db) {
		Cursor c = db.rawQuery(
				"select * from tb_hplbTree where sindex=?", new String[]{s_index});
		c.moveToFirst();
		String lbname = c.getString(1);
		c.close();
		return lbname;
	}

	// 查询公司信息
	public List<Map<String, Object>> Gt_cp(String[] columns) {
		// Joins the requested columns with commas, e.g. {"name","tel"} gives "name,tel"; the names
		// go straight into the SQL, and each map key is the requested name with the value read at
		// the same position.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName + " from tb_company", null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {

				row.put(columns[i], c.getString(i));
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	/**
	 * Every row writes into the one resValues map and adds that same map again, so three rows give
	 * a list of three references to a single map holding all three ItemID to ItemV pairs; no rows
	 * give an empty list.
	 */
	public List<Map<String, Object>> getDJRes() {
		// 自定义字段
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		List<Map<String, Object>> ReslList = new ArrayList<Map<String, Object>>();
		Cursor resc = db
				.rawQuery(
						"select ItemID,ItemV from tb_conf where GID='单据自定义字段' ",
						null);
		Map<String, Object> resValues = new HashMap<String, Object>();
		while (resc.moveToNext()) {
			resValues.put(resc.getString(0), resc.getString(1));
			ReslList.add(resValues);
		}
		resc.close();
		dbManager.closeDataBase();

		return ReslList;
	}

	/**
	 * Same shape as getDJRes, for whichever GID is passed in.
	 */
	public List<Map<String, Object>> getOrderRes(String gid) {
		// 自定义字段
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		List<Map<String, Object>> ReslList = new ArrayList<Map<String, Object>>();
		Cursor resc = db.rawQuery("select ItemID,ItemV from tb_conf where GID=? ",
				new String[]{gid});
		Map<String, Object> resValues = new HashMap<String, Object>();
		while (resc.moveToNext()) {
			resValues.put(resc.getString(0), resc.getString(1));
			ReslList.add(resValues);
		}
		resc.close();
		dbManager.closeDataBase();

		return ReslList;
	}

	// 查询 出入库类型
	public List<Map<String, Object>> Gt_Type(String gid, String typeMap) {
		// Each row becomes a one-entry map under the caller's typeMap key, in ord order.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select ItemV from tb_conf where GID=?"
				+ " order by ord", new String[]{gid});

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(typeMap, c.getString(0));
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	/**
	 * Reads columns 0 to 5 by position like GetLB, without the lbs column.
	 */
	public List<Map<String, Object>> GetDep(String pid) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_depTree where PID=?",
				new String[]{pid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("id", c.getString(0));
			row.put("name", c.getString(1));
			row.put("lev", c.getString(2));
			row.put("pid", c.getString(3));
			row.put("PID", c.getString(3));// 所属类id
			row.put("ord", c.getString(4));
			row.put("sindex", c.getString(5));
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	/**
	 * Same mapping as GetDep, for tb_dwTree.
	 */
	public List<Map<String, Object>> GetDwlb(String pid) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select * from tb_dwTree where pid=?",
				new String[]{pid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("id", c.getString(0));
			row.put("name", c.getString(1));
			row.put("lev", c.getString(2));
			row.put("pid", c.getString(3));
			row.put("PID", c.getString(3));// 所属类id
			row.put("ord", c.getString(4));
			row.put("sindex", c.getString(5));
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 插入
	public void insert_into(String tableName, String[] keyString,
			String[] values) {
		// Opens and closes the database itself; inside a caller-managed batch use the overload
		// that takes an SQLiteDatabase.
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			initialValues.put(keyString[i], values[i]);
		}
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.insert(tableName, null, initialValues);
		dbManager.closeDataBase();
	}

	// 插入
	public void insert_into(String tableName, String[] keyString,
			String[] values, SQLiteDatabase db) {
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			initialValues.put(keyString[i], values[i]);
		}
		db.insert(tableName, null, initialValues);
	}

	// 更新
	public void update_into(String tableName, String whereclause,
			String[] whereargs, String[] keyString, String[] values) {
		// whereclause holds ? placeholders filled from whereargs in order; keyString and values
		// pair up as in insert_into.
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < values.length; i++) {
			initialValues.put(keyString[i], values[i]);
		}
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.update(tableName, initialValues, whereclause, whereargs);
		dbManager.closeDataBase();
	}

	// 单位部门档案 查询该ID 的所属类id
	public String gettb_deptreePid(int id) {
		// Returns "" when no department has this id; the int is spliced into the SQL text.
		String str = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select PID from tb_depTree where id = " + id, null);
		if (c.moveToFirst()) {
			str = c.getString(c.getColumnIndex("PID"));
		}
		c.close();
		dbManager.closeDataBase();
		return str;
	}

	/**
	 * Removes every detail row of the draft mid.
	 */
	public void Del_Moved_Cache(String mid) {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?",
				new Object[]{mid});
		dbManager.closeDataBase();
	}

	// 货品收发 修改数量 为 0
	public void Clear_Moved_Cache_Msl(String mid) {
		// Zeroed rows stay in the table but drop out of Gt_Moved_ZX_Cache (msl>0),
		// Gt_Moved_Cache_ZX_Order (msl!=0) and GetHpzjz_ZX_Order.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("update tb_documents_details_cache set msl= 0  where mid=?",
				new Object[]{mid});
		dbManager.closeDataBase();
	}

	// 清空 订购草稿 货品 删除 供应商路径
	public void Clear_Moved_Cache_Msl_Topurchase(String mid) {
		// Also blanks dataJson2, so rows with hpid<=0 no longer pass the dataJson2 test in
		// Gt_Moved_Topurchase_Cache.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("update tb_documents_details_cache set msl= 0 , dataJson2='' where mid=?",
				new Object[]{mid});
		dbManager.closeDataBase();
	}

	/**
	 * Removes only the header row; detail rows keyed by mid are removed by Del_Moved_Cache(mid).
	 */
	public void Del_Movem_Cache(String hpm_id) {
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		dbManager.openDataBase().execSQL("delete from tb_documents_cache where hpm_id=?", new Object[]{hpm_id});
		dbManager.closeDataBase();
	}

	// 查询未保存的单据号
	public String searchUncompleteDJ(int mType) {
		// Finds a draft header with DJType 0 for this mType that has neither an orderIndex nor a
		// mid, and returns its hpm_id or "" when none exists.
		String uid = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select hpm_id from tb_documents_cache where DJType = 0 and mType = "
				+ mType + " and (orderIndex='' or orderIndex is null) and (mid='' or mid is null) ", null);
		if (c.moveToFirst()) {
			uid = c.getString(c.getColumnIndex("hpm_id"));
		}
		c.close();
		dbManager.closeDataBase();
		return uid;
	}

	// 查询未保存的单据号
	public String searchUncompleteDJ(int mType, String orderIndex) {
		// Same lookup, but it matches one given orderIndex instead of requiring it blank.
		String uid = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select hpm_id from tb_documents_cache where DJType = 0 and mType = " + mType + " and orderIndex=?", new String[]{orderIndex});
		if (c.moveToFirst()) {
			uid = c.getString(c.getColumnIndex("hpm_id"));
		}
		c.close();
		dbManager.closeDataBase();
		return uid;
	}

	// 获取最大单据号
	public String GtMax_DJID() {
		// max() without grouping always yields one row, so the cursor has a row even for an empty
		// table; in that case the value read is SQL NULL.
		String dh = "0";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select max(hpm_id) from tb_documents_cache", null);
		c.moveToFirst();
		dh = c.getString(0);
		c.close();
		dbManager.closeDataBase();
		return dh;
	}

	// 更新单据状态
	public void Update_DJtype(String hpm_id, int djtype) {
		// djtype is spliced in as a number while hpm_id is bound.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("update tb_documents_cache set DJType=" + djtype
				+ " where hpm_id = ?", new Object[]{hpm_id});
		dbManager.closeDataBase();
	}

	// 货品收发详情
	public List<Map<String, Object>> Gt_Moved_ZX_Cache(String mid,
			String[] columns) {
		// Lists rows with a positive quantity: msl must be non-null, not '', not the text 'null'
		// and greater than 0, newest reviseTime first. Values of the isDoubleMoved columns are
		// read with getDouble and turned back into strings.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and (msl is not null and  msl !='' and msl>0 and  msl !='null') order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(columns[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(columns[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品订购
	public List<Map<String, Object>> Gt_Moved_Topurchase_Cache(String mid, String[] columns) {
		// Adds a second filter to the quantity test of Gt_Moved_ZX_Cache: rows with hpid>0 always
		// pass, rows with hpid<=0 pass only when dataJson2 is non-empty.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and (msl is not null and  msl !='' and msl>0 and  msl !='null')  and (hpid>0 or (dataJson2 is not null and dataJson2!='' and hpid<=0)) order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if (isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))) {
					row.put(columns[i], String.valueOf(c.getDouble(i)));
				} else {
					row.put(columns[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 盘盈货品条数
	public int Gt_Total_PY(String mid) {
		// Counts detail rows of mid whose btkc is below atkc; Gt_Total_PK counts the opposite, and
		// rows with equal values count in neither.
		int ts=0;
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select hpid from tb_documents_details_cache where mid=?"
				+ " AND btkc<atkc ", new String[]{mid});
		if(c==null){
			ts=0;
		}else {
			ts=c.getCount();
		}
		c.close();
		dbManager.closeDataBase();
		return ts;
	}

	// 盘亏货品条数
	public int Gt_Total_PK(String mid) {
		// Mirror of Gt_Total_PY, counting rows whose btkc is above atkc.
		int ts=0;
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select hpid from tb_documents_details_cache where mid=?"
				+ " AND btkc>atkc ", new String[]{mid});
		if(c==null){
			ts=0;
		}else {
			ts=c.getCount();
		}
		c.close();
		dbManager.closeDataBase();
		return ts;
	}

	// 货品单据详情
	public List<Map<String, Object>> Gt_Moved_Cache(String mid, String[] columns) {
		// Returns every detail row of mid with no quantity filter, newest reviseTime first.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ "  order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(columns[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(columns[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 获取缓存 MOVEM 货品
	public List<Map<String, Object>> Gt_Movem_Cache(String hpm_id, String[] columns) {
		// Reads header columns for one hpm_id as plain strings; isDoubleMoved is not applied here.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select " + fildName
				+ " from tb_documents_cache where hpm_id=? ", new String[]{hpm_id});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], c.getString(i));
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品单据详情
	public List<Map<String, Object>> Gt_Moved_Cache(String mid, String[] columns,
			String[] keys) {
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		// keys[i] names the map entry for column columns[i], so keys must be at least as long as
		// columns; unlike the two-argument overload this one applies no quantity filter and no
		// ordering.
		Cursor c = db.rawQuery("select " + fildName
				+ " from tb_documents_details_cache where mid=?", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(keys[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(keys[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 低库存货品
	public List<Map<String, Object>> Gt_Moved_Cache_Under_Stock(String mid, String[] columns) {
		// Keeps only rows whose msl exceeds atkc, e.g. msl 5 with atkc 2 passes while msl 2 with
		// atkc 2 does not; newest first.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and msl>atkc  order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(columns[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(columns[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品收发详情
	public List<Map<String, Object>> Gt_Moved_Cache_ZX_Order(String mid,
			String[] columns) {
		// Keeps every row whose msl is not 0, so negative quantities are included, unlike
		// Gt_Moved_ZX_Cache which needs msl>0.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and msl !=0  order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(columns[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(columns[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品收发详情
	public List<Map<String, Object>> Gt_Moved_Cache_ZX_Order(String mid,
			String[] columns, String[] keys) {
		// Same filter as the two-argument overload, but each value goes under keys[i], so keys
		// must be at least as long as columns.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and msl !=0  order by reviseTime desc", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(keys[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(keys[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 货品收发详情
	public List<Map<String, Object>> Gt_Moved_Cache_Topurchase_Order(String mid,
																	 String[] columns, String[] keys) {
		// Adds to the msl!=0 filter a requirement that hpid is positive or dataJson2 is non-empty.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select " + fildName
						+ " from tb_documents_details_cache where mid=?"
						+ " and msl !=0 and (hpid>0 or (dataJson2 is not null and dataJson2 !=''))  order by reviseTime desc",
				new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(keys[i], String.valueOf(c.getDouble(i)));
				}else {
					row.put(keys[i], c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 配置表 查询
	public List<Map<String, Object>> Gt_ConfByGID(String gid, String ItemID,
			String[] columns) {
		// The second parameter is compared with the ItemV column, not with ItemID.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select " + fildName
				+ " from tb_conf where GID = ? and ItemV=?",
				new String[]{gid, ItemID});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], c.getString(i));
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 配置表 查询
	public List<Map<String, Object>> Gt_ConfByGID(String gid, String[] columns) {
		// All tb_conf rows of one GID, each requested column read as a string by position.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select " + fildName
				+ " from tb_conf where GID = ?", new String[]{gid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], c.getString(i));
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	// 删除
	public void Del_Moved_Cache(String mid, String hpid) {
		// Removes every detail row of this product in the draft.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?"
				+ " and hpid=?", new Object[]{mid, hpid});
		dbManager.closeDataBase();
	}

	// 删除远程草稿
	public void Del_Moved_Cache_ZX_other(String mid, String hpid) {
		// Only rows without a positive detailId go (empty, null or <=0); rows carrying a detailId
		// stay.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?"
				+ " and hpid=? and (detailId='' or detailId is null or detailId<=0)", new Object[]{mid, hpid});
		dbManager.closeDataBase();
	}

	// 删除
	public void Del_Moved_Cache(String mid, String hpid, String detailId, int hpd_id) {
		// Deletes the other rows sharing mid, hpid and detailId but keeps the row with the given
		// hpd_id, e.g. rows 7, 8 and 9 with hpd_id 8 leave only row 8.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?"
				+ " and hpid=? and detailId=? and hpd_id!=" + hpd_id, new Object[]{mid, hpid, detailId});
		dbManager.closeDataBase();
	}

	// 删除
	public void Del_Moved_Cache_Loss(String mid, String hpid, String detailId) {
		// Like the overload above, but removes every matching row including the current one.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?"
				+ " and hpid=? and detailId=? ", new Object[]{mid, hpid, detailId});
		dbManager.closeDataBase();
	}

	// 删除
	public void Del_Moved_Cache(int hpd_id) {
		// hpd_id is spliced in inside quotes, so the comparison is made against the text form of
		// the number.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where hpd_id='" + hpd_id
				+ "' ");
		dbManager.closeDataBase();
	}

	// 删除
	public void Del_Moved_Cache_Topurchase(String mid, String detailId) {
		// Removes every row carrying this detailId, whatever its hpid.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("delete from tb_documents_details_cache where mid=?"
				+ " and detailId=?", new Object[]{mid, detailId});
		dbManager.closeDataBase();
	}

	// 货品列表 货品总价值
	public String GetHpzjz(String mid) {
		// Sums zj over every detail row of mid and returns the total as a Java double string, e.g.
		// 10 and 2.5 give "12.5".
		String zjz = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery(
						"select sum(zj) from tb_documents_details_cache where mid=?",
								new String[]{mid});
		c.moveToFirst();
		zjz = String.valueOf(c.getDouble(0));
		c.close();
		dbManager.closeDataBase();
		return zjz;

	}

	// 货品列表 货品总价值
	public String GetHpzjz_ZX_Order(String mid) {
		// Same sum limited to rows whose msl is not 0, matching the rows listed by
		// Gt_Moved_Cache_ZX_Order.
		String zjz = "";
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db
				.rawQuery(
						"select sum(zj) from tb_documents_details_cache where mid=?"
								+ " and msl!=0", new String[]{mid});
		c.moveToFirst();
		zjz = String.valueOf(c.getDouble(0));
		c.close();
		dbManager.closeDataBase();
		return zjz;

	}

	// 查询是否 可以输入 打印地址
	public boolean isPrintIP() {
		// True when the global-settings row for the print address exists with a non-empty ItemV.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select ItemID,ItemV from tb_conf where GID='全局设置' and ItemID ='手机访问打印地址' and ItemV is not null and ItemV!=''", null);
		if (c.moveToFirst()) {
			c.close();
			dbManager.closeDataBase();
			return true;
		}
		c.close();
		dbManager.closeDataBase();
		return false;
	}

	/**
	 * 更新单据明细缓存的单据信息
	 *
	 * @param mid
	 *            单据缓存id
	 * @param billNo
	 *            单据编号
	 * @param actType
	 *            业务类型
	 * @param ckid
	 *            仓库id
	 */
	public void Update_Documents_Details_Cache(String mid,
			String billNo, String actType, int ckid) {
		// Stamps every detail row of mid with the bill number, business type and warehouse id;
		// ckid is written as its decimal string.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		db.execSQL("update tb_documents_details_cache set mvddh=?"
				+ ",dactType=?,ckid=?"
				+ "  where mid=?", new Object[]{billNo, actType, String.valueOf(ckid), mid});
		dbManager.closeDataBase();
	}

	// 查询全部
	public List<Map<String, Object>> select_tb(String[] columns, String wereClause,
			String tbname) {
		// wereClause is appended after a space as raw SQL, so it must carry its own where keyword
		// or be empty, e.g. "where mid='3' order by ord"; tbname and the columns are spliced in
		// too.
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery(
				"select " + fildName + " from " + tbname + " " + wereClause,
				null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				// Keys come from the cursor's column names, and isDoubleMoved columns are stored
				// as Double objects rather than strings, so callers reading them must expect
				// either type.
				if(isDoubleMoved(c.getColumnName(i)) && !TextUtils.isEmpty(c.getString(i))){
					row.put(c.getColumnName(i), c.getDouble(i));
				}else {
					row.put(c.getColumnName(i), c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}


	// 查询全部
	public List<Map<String, Object>> select_tb_all_string(String[] columns, String wereClause,
														  String tbname) {
		String fildName = "";
		for (int i = 0; i < columns.length; i++) {
			if (i != columns.length - 1) {
				fildName = fildName + columns[i] + ",";
			} else {
				fildName = fildName + columns[i];
			}
		}

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery(
				"select " + fildName + " from " + tbname + " " + wereClause,
				null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			for (int i = 0; i < columns.length; i++) {
				// Unlike select_tb, the test uses the requested column text and the value is stored
				// as a string, e.g. "3" becomes "3.0".
				if(isDoubleMoved(columns[i]) && !TextUtils.isEmpty(c.getString(i))){
					row.put(c.getColumnName(i), String.valueOf(c.getDouble(i)));
				}else {
					row.put(c.getColumnName(i), c.getString(i));
				}
			}
			rows.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		return rows;
	}

	/**
	 * 获取自定义字段配置
	 * @return
	 */
	public Map<String, Object> Gt_Res() {
		// Collects custom-field settings into one ItemID to ItemV map; a repeated ItemID keeps the
		// value of the last row read.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		// 自定义字段
		Cursor resc = db.rawQuery("select ItemID,ItemV from tb_conf where GID='自定义字段' ",
				null);

		Map<String, Object> resMap = new HashMap<String, Object>();
		resc.moveToFirst();
		while (!resc.isAfterLast()) {
			resMap.put(resc.getString(0), resc.getString(1));
			resc.moveToNext();
		}
		resc.close();
		dbManager.closeDataBase();
		return resMap;
	}


	/**
	 * 获取 条码匹配方式
	 */
	public Map<String, Integer> getTMMacth() {

		// Builds the barcode match settings: partMatch is 1 when the mode value is "部分匹配" or "2",
		// else 0, and the four position rows fill hpks, hpjz, slks and sljz. A position value must
		// match ^[1-9]+\d*$, a positive integer without a leading zero such as "12"; a blank or
		// "null" value is skipped, and anything else such as "0" or "a" sets partMatch to -1 and
		// returns at once.
		Map<String, Integer> tmMap = null;
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = null; // 游标对象
		String itemValue;// 列名对应的值
		String itemId;// 列名

		c = db.rawQuery(
				"select ItemID,ItemV from tb_conf where GID = '条码识别' and "
						+ "(ItemID='匹配方式' or ItemID='货品开始' or ItemID='货品截止' "
						+ "or ItemID='数量开始' or ItemID='数量截止')", null);

		tmMap = new HashMap<String, Integer>();
		// With rows present partMatch starts at 0 and the mode row may overwrite it; with no rows
		// the else branch still sets it to 0, so the key is present either way.
		if (c.moveToFirst()) {
			tmMap.put("partMatch", 0);
			// The query has no ORDER BY, so a -1 return can happen before the mode row or other
			// position rows are read, leaving their keys unset.
			while (true) {
				itemId = c.getString(c
						.getColumnIndex("ItemID"));
				itemValue = c.getString(c
						.getColumnIndex("ItemV"));
				if (itemId.equals("匹配方式")) {
					if ("部分匹配".equals(itemValue) || "2".equals(itemValue)) {
						tmMap.put("partMatch", 1);
					} else {
						tmMap.put("partMatch", 0);
					}
				}else if(itemId.equals("货品开始")){
					if(itemValue != null && itemValue.matches("^[1-9]+\\d*$")){
						tmMap.put("hpks", Integer.parseInt(c.getString(c
								.getColumnIndex("ItemV"))));
					}else if(TextUtils.isEmpty(itemValue) || "null".equals(itemValue)){
					}else{
						tmMap.put("partMatch", -1);
						// 关闭数据库
						c.close();
						dbManager.closeDataBase();
						return tmMap;
					}
				}else if(itemId.equals("货品截止")){
					if(itemValue != null && itemValue.matches("^[1-9]+\\d*$")){
						tmMap.put("hpjz", Integer.parseInt(c.getString(c
								.getColumnIndex("ItemV"))));
					}else if(TextUtils.isEmpty(itemValue) || "null".equals(itemValue)){
					}else{
						tmMap.put("partMatch", -1);
						// 关闭数据库
						c.close();
						dbManager.closeDataBase();
						return tmMap;
					}
				}else if(itemId.equals("数量开始")){
					if(itemValue != null && itemValue.matches("^[1-9]+\\d*$")){
						tmMap.put("slks", Integer.parseInt(c.getString(c
								.getColumnIndex("ItemV"))));
					}else if(TextUtils.isEmpty(itemValue) || "null".equals(itemValue)){
					}else{
						tmMap.put("partMatch", -1);
						// 关闭数据库
						c.close();
						dbManager.closeDataBase();
						return tmMap;
					}
				}else if(itemId.equals("数量截止")){
					if(itemValue != null && itemValue.matches("^[1-9]+\\d*$")){
						tmMap.put("sljz", Integer.parseInt(c.getString(c
								.getColumnIndex("ItemV"))));
					}else if(TextUtils.isEmpty(itemValue) || "null".equals(itemValue)){
					}else{
						tmMap.put("partMatch", -1);
						// 关闭数据库
						c.close();
						dbManager.closeDataBase();
						return tmMap;
					}
				}
				if (!c.moveToNext()) {
					break;
				}
			}
		}else{
			tmMap.put("partMatch", 0);
		}
		// 关闭数据库
		c.close();
		dbManager.closeDataBase();
		return tmMap;
	}

	/**
	 * 删除配置信息
	 * @param gids
	 */
	public void Del_Conf(String[] gids)
	{
		// Runs one bound delete per GID on the same open database.
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		for(int i=0;i<gids.length;i++)
		{
			db.execSQL("delete from tb_conf where GID=?", new Object[]{gids[i]});
		}
		dbManager.closeDataBase();
	}

	/**
	 * Reads payJson from the header row whose hpm_id equals mid, parses it as a JSON array of
	 * PayItem objects and adds up getReceiveOrPayAmount, e.g. amounts 100 and 20.5 give "120.5".
	 * Returns "" when no header row exists or its payJson is empty as judged by
	 * DataValueHelper.getDataValue.
	 */
	public String getAmountByPayList(String mid) {
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		DataBaseManager dbManager = DataBaseManager.getInstance(context);
		SQLiteDatabase db = dbManager.openDataBase();
		Cursor c = db.rawQuery("select payJson from tb_documents_cache where hpm_id=?", new String[]{mid});
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(c.getColumnName(0), c.getString(0));
			mapList.add(row);
			c.moveToNext();
		}
		c.close();
		dbManager.closeDataBase();
		if (!mapList.isEmpty() && !TextUtils.isEmpty(DataValueHelper.getDataValue(mapList.get(0).get("payJson"), ""))) {
			JsonParser jsonParser = new JsonParser();
			JsonArray payArr = jsonParser.parse(mapList.get(0).get("payJson").toString()).getAsJsonArray(); //将json字符串转化为Json类型，然后转化为JsonArray类型
			Gson gson = new Gson();
			double totalAmount = 0;
			for (JsonElement payItem : payArr) {
				// Each array element is mapped onto PayItem by Gson; a payJson that is not a JSON
				// array already makes getAsJsonArray throw above.
				PayItem item = gson.fromJson(payItem, new TypeToken<PayItem>(){}.getType());
				totalAmount += item.getReceiveOrPayAmount();
			}
			return String.valueOf(totalAmount);
		}
		return "";
	}

}
