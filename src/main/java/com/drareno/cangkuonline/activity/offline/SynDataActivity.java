/*
 * Runs a sync as a chain of asynchronous paged POSTs. startSyn loads the warehouses, loadHp loads
 * the full item list and then each warehouse's items for their stock, loadCompany loads customers
 * and then suppliers, and save writes everything. Each step starts the next through the Runnable
 * that loadPages runs after the last page, so only one request is open at a time and the lists
 * fill in that order. Any error stops the chain in fail, which re-enables the button and never
 * reaches save.
 */
package com.drareno.cangkuonline.activity.offline;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.database.DataBaseManager;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the local copy that offline mode works on: warehouses (tb_ck), items (tb_hp), the
 * stock of each item per warehouse (tb_ckkc) and the partners (tb_company). Everything is fetched
 * page by page first and written in one transaction at the end, so a failed download keeps the
 * previous copy. Offline documents are uploaded from OfflineDJDetailsActivity, not here.
 */
public class SynDataActivity extends BaseActivity {
    /**
     * A page with at least this many rows counts as full. A result whose size is an exact multiple
     * therefore costs one extra request: 100 rows give pages of 50, 50 and then an empty page.
     */
    private static final int PAGESIZE = 50;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.bt_syn)
    Button btSyn;

    /**
     * The running sync's callbacks fill these lists and save reads them. startSyn clears them, so
     * a retry does not append to the rows of a failed run.
     */
    private final List<JSONObject> cks = new ArrayList<>();
    private final List<JSONObject> hps = new ArrayList<>();
    /**
     * One list of item rows per warehouse, in the order of cks.
     */
    private final List<List<JSONObject>> ckHps = new ArrayList<>();
    private final List<JSONObject> companies = new ArrayList<>();

    /**
     * CK_COLUMNS and CK_KEYS pair up by index: the JSON value under CK_KEYS[i] goes into table
     * column CK_COLUMNS[i], so both arrays must keep the same length and order.
     */
    private static final String[] CK_COLUMNS = {"id", "ckmc", "fzr", "tel", "inact", "outact", "bz"};
    private static final String[] CK_KEYS = {"id", "ckName", "userName", "phone", "inact", "outact", "bz"};
    /**
     * Items use the same index pairing. The JSON kcsl fills both CurrKC and kcsl, and
     * CompressImageURL fills imgpath.
     */
    private static final String[] HP_COLUMNS = {"id", "hpmc", "hpbm", "hptm", "ggxh", "CurrKC", "jldw", "hpsx", "hpxx", "sccs", "bz",
            "rkckj", "ckckj", "jldw2", "bignum", "res1", "res2", "res3", "res4", "res5", "res6", "lbs", "lbid", "LBindex", "imgpath", "kcsl"};
    private static final String[] HP_KEYS = {"id", "HPMC", "HPBM", "HPTM", "GGXH", "kcsl", "JLDW", "HPSX", "HPXX", "SCCS", "bz",
            "RKCKJ", "CKCKJ", "JLDW2", "BigNum", "res1", "res2", "res3", "res4", "res5", "res6", "LBS", "LBID", "LBIndex", "CompressImageURL", "kcsl"};
    /**
     * Partner rows use the same names in the JSON and in the table, so save passes this one array
     * as both columns and keys.
     */
    private static final String[] COMPANY_COLUMNS = {"id", "dwName", "dwCode", "dwType", "lxr", "tel", "addr"};

    /**
     * Builds the parameters for a given page. This lets loadPages ask for page + 1 without knowing
     * whether the endpoint names its page field pageindex or page.
     */
    private interface PageParams {
        OkhttpManager.Param[] get(int page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syn_data);
        ButterKnife.bind(this);
        showCounts();
    }

    @OnClick({R.id.back, R.id.bt_syn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_syn:
                startSyn();
                break;
        }
    }

    /**
     * These counts come from the local tables, so they show the last saved copy. They are
     * refreshed after a successful save, not after a failure.
     */
    private void showCounts() {
        tvCk.setText(String.valueOf(DataBaseMethodOffline.Gt_ck(this, new String[]{"id"}).size()));
        tvHp.setText(String.valueOf(DataBaseMethodOffline.getHplist(this, new String[]{"id"}, "").size()));
        tvCompany.setText(String.valueOf(dm.Gt_cp(new String[]{"id"}).size()));
    }

    private void startSyn() {
        cks.clear();
        hps.clear();
        ckHps.clear();
        companies.clear();
        // The button stays disabled until fail or save runs, so a second sync cannot start while
        // the lists are being filled.
        btSyn.setEnabled(false);
        showLoading();
        tvStatus.setText("正在下载仓库...");
        loadPages(UrlHelper.getWebUrl() + "api/Ck/queryappck", page -> new OkhttpManager.Param[]{
                new OkhttpManager.Param("ckname", ""), new OkhttpManager.Param("isshowstop", false),
                new OkhttpManager.Param("pageindex", page), new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("isAll", false), new OkhttpManager.Param("isNoCkRightControl", false)
        }, 1, cks, () -> {
            tvStatus.setText("正在下载货品...");
            // -1 first fills hps with every item; each callback then moves to the next warehouse
            // index.
            loadHp(-1);
        });
    }

    /**
     * ckIndex -1 loads all items; 0..n-1 loads the items of that warehouse for their stock there.
     */
    private void loadHp(int ckIndex) {
        // With no warehouses at all, loadHp(0) lands here straight after the full item list, and
        // tb_ckkc stays empty.
        if (ckIndex >= cks.size()) {
            tvStatus.setText("正在下载往来单位...");
            loadCompany(1);
            return;
        }
        List<JSONObject> target;
        if (ckIndex < 0) {
            target = hps;
        } else {
            // Adding a fresh list now keeps each ckHps index equal to its ckIndex. save relies on
            // this to pair ckHps.get(i) with cks.get(i).
            target = new ArrayList<>();
            ckHps.add(target);
            tvStatus.setText("正在下载库存 " + (ckIndex + 1) + "/" + cks.size());
        }
        loadPages(UrlHelper.getWebUrl() + "api/Item/apphpquery", page -> {
            List<OkhttpManager.Param> params = new ArrayList<>();
            params.add(new OkhttpManager.Param("pagesize", PAGESIZE));
            params.add(new OkhttpManager.Param("page", page));
            params.add(new OkhttpManager.Param("direc", 9));
            params.add(new OkhttpManager.Param("querytype", 1));
            if (ckIndex >= 0) {
                // save reads the kcsl of the rows returned here as the stock in this warehouse.
                params.add(new OkhttpManager.Param("ckid", cks.get(ckIndex).optInt("id")));
            }
            return params.toArray(new OkhttpManager.Param[0]);
        }, 1, target, () -> loadHp(ckIndex + 1));
    }

    /**
     * Customers (companyType 1), then suppliers (2).
     */
    private void loadCompany(int companyType) {
        // Both partner types land in the one companies list, so tb_company holds customers and
        // suppliers together.
        if (companyType > 2) {
            save();
            return;
        }
        loadPages(UrlHelper.getWebUrl() + "api/Company/companyquery", page -> new OkhttpManager.Param[]{
                new OkhttpManager.Param("companyType", companyType), new OkhttpManager.Param("companyComplex", ""),
                new OkhttpManager.Param("pageindex", page), new OkhttpManager.Param("pagesize", PAGESIZE)
        }, 1, companies, () -> loadCompany(companyType + 1));
    }

    /**
     * Collects resData.rows of each page into target; a full page asks for the next one.
     */
    private void loadPages(String url, PageParams params, int page, List<JSONObject> target, Runnable next) {
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                fail("服务器异常-" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                fail("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A false status stops the chain with the server's errorMsg. Rows from earlier
                    // pages stay in the lists but are never saved.
                    if (!object.getBoolean("status")) {
                        fail(object.optString("errorMsg"));
                        return;
                    }
                    // Calling getString and then building a new JSONArray accepts rows either as
                    // an array or as a string holding one. A missing resData or rows throws and
                    // ends in the parsing error.
                    JSONArray rows = new JSONArray(object.getJSONObject("resData").getString("rows"));
                    for (int i = 0; i < rows.length(); i++) {
                        target.add(rows.getJSONObject(i));
                    }
                    // Example with PAGESIZE 50: 120 items come as pages of 50, 50 and 20. The
                    // third page is short, so next runs after three requests.
                    if (rows.length() >= PAGESIZE) {
                        loadPages(url, params, page + 1, target, next);
                    } else {
                        next.run();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, on any page, fails the whole sync.
                    e.printStackTrace();
                    fail(getString(R.string.tip_parsing_abnormality));
                }
            }
        }, params.get(page));
    }

    /**
     * Each failure path of the chain ends here. The lists are not cleared until the next startSyn.
     */
    private void fail(String msg) {
        hideLoading();
        btSyn.setEnabled(true);
        tvStatus.setText("同步失败:" + msg);
        tips("同步失败:" + msg);
    }

    private void save() {
        DataBaseManager dbm = DataBaseManager.getInstance(this);
        SQLiteDatabase db = dbm.openDataBase();
        // All deletes and inserts share one transaction, so an exception before
        // setTransactionSuccessful rolls back everything and the previous copy stays.
        db.beginTransaction();
        try {
            db.delete("tb_ck", null, null);
            db.delete("tb_hp", null, null);
            db.delete("tb_ckkc", null, null);
            db.delete("tb_company", null, null);
            for (JSONObject ck : cks) {
                dm.insert_into_fromfile("tb_ck", CK_COLUMNS, values(ck, CK_KEYS), db);
            }
            for (JSONObject hp : hps) {
                dm.insert_into_fromfile("tb_hp", HP_COLUMNS, values(hp, HP_KEYS), db);
            }
            for (int i = 0; i < ckHps.size(); i++) {
                // The warehouse id comes from the same index that ckHps was built with. Each row's
                // id and kcsl make one stock entry, and kcsl is "0" when the key is absent.
                String ckid = cks.get(i).optString("id");
                for (JSONObject hp : ckHps.get(i)) {
                    dm.insert_into_fromfile("tb_ckkc", new String[]{"hpid", "ckid", "kcsl"},
                            new String[]{hp.optString("id"), ckid, hp.optString("kcsl", "0")}, db);
                }
            }
            for (JSONObject company : companies) {
                dm.insert_into_fromfile("tb_company", COMPANY_COLUMNS, values(company, COMPANY_COLUMNS), db);
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; the database is
            // closed either way.
            db.endTransaction();
            dbm.closeDataBase();
        }
        hideLoading();
        btSyn.setEnabled(true);
        tvStatus.setText("同步完成");
        showCounts();
        tips("同步完成");
    }

    /**
     * A missing or null key is stored as null rather than the text "null".
     */
    private String[] values(JSONObject row, String[] keys) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // Example: {"bz": null} gives null for bz, while {"bz": 5} gives "5" through
            // optString.
            values[i] = row.isNull(keys[i]) ? null : row.optString(keys[i]);
        }
        return values;
    }
}
