/*
 * Builds a read-only name/value list for one item. onCreate takes the item id and a stock quantity
 * from the arguments; onCreateView binds the views and runs initData, then attaches a
 * SimpleAdapter over rows. initData fills rows from the first record of the offline item query.
 * The stock row uses the passed-in quantity with the item's unit appended, not a database value.
 * After filling rows, initData hands the unit and category to the host when the host is
 * HpInfoActivity, and getData returns that same rows list.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoActivity;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Information page of one item in HpInfoActivity and OfflineHpInfoActivity. The item is read from
 * the local item table (tb_hp) by id; the stock quantity is the one the list screen passed in.
 * Each field is a name/value row; fields without a value are left out. The same rows are what the
 * host prints (HpInfoActivity.DataCallback).
 */
public class HpInformationFragment extends BaseFragment implements HpInfoActivity.DataCallback {
    @BindView(R.id.list)
    ListView list;

    /**
     * Column names requested from the offline item query; initData reads each one back by the same
     * key from the returned map, so a column added here also needs a row built there.
     */
    private static final String[] HP_FIELDS = {"hpmc", "hpbm", "hptm", "ggxh", "lbs", "jldw", "jldw2", "bignum",
            "hpsx", "hpxx", "sccs", "bz"};

    /**
     * Both fields start as "" and are set from the arguments in onCreate.
     */
    private String hpid = "";
    /**
     * Stock quantity as given by the caller; when it is empty the stock row gets no value.
     */
    private String kcsl = "";
    /**
     * The rows shown, also returned by getData; an ArrayList so the host can put it in an Intent.
     */
    private ArrayList<Map<String, Object>> rows = new ArrayList<>();

    /**
     * Stores the id and quantity under "hpid" and "kcsl", the keys onCreate reads; arguments are
     * kept when the system recreates the fragment.
     */
    public static HpInformationFragment getInstance(String hpid, String kcsl) {
        HpInformationFragment fragment = new HpInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hpid", hpid);
        bundle.putString("kcsl", kcsl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hpid = DataValueHelper.getDataValue(getArguments().getString("hpid"), "");
        kcsl = DataValueHelper.getDataValue(getArguments().getString("kcsl"), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hp_information, container, false);
        ButterKnife.bind(this, view);
        // initData must run before the adapter is built, because SimpleAdapter shows what rows
        // holds; rows is filled in place and never replaced.
        initData();
        list.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.item_bottomsheet_hpinfo,
                new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
        return view;
    }

    private void initData() {
        // Cleared first so that a view built again while this fragment instance lives does not
        // append a second copy of every row.
        rows.clear();
        List<Map<String, Object>> hpList = DataBaseMethodOffline.Gethp(getActivity(), HP_FIELDS, hpid);
        // With no record for the id, a tip is shown and rows stays empty, so the list is blank and
        // the host is not given a unit or category.
        if (hpList == null || hpList.isEmpty()) {
            tips(R.string.tip_data_abnormality);
            return;
        }
        // Only the first record is used if the query returns more than one.
        Map<String, Object> hp = hpList.get(0);
        // Read once because it feeds its own row, the suffix of the stock quantity and the host
        // callback.
        String jldw = DataValueHelper.getDataValue(hp.get("jldw"), "");
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(DataValueHelper.jsonToMap("货品名称", DataValueHelper.getDataValue(hp.get("hpmc"), "")));
        all.add(DataValueHelper.jsonToMap("货品编码", DataValueHelper.getDataValue(hp.get("hpbm"), "")));
        all.add(DataValueHelper.jsonToMap("条形码", DataValueHelper.getDataValue(hp.get("hptm"), "")));
        all.add(DataValueHelper.jsonToMap("规格型号", DataValueHelper.getDataValue(hp.get("ggxh"), "")));
        all.add(DataValueHelper.jsonToMap("类别", DataValueHelper.getDataValue(hp.get("lbs"), "")));
        all.add(DataValueHelper.jsonToMap("计量单位", jldw));
        all.add(DataValueHelper.jsonToMap("计量单位2", DataValueHelper.getDataValue(hp.get("jldw2"), "")));
        // The conversion quantity and the two stock limits pass through
        // DecimalsHelper.subZeroAndDot before display; the text fields are shown as read.
        all.add(DataValueHelper.jsonToMap("换算数量", DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(hp.get("bignum"), ""))));
        // Example: kcsl "12.5" with jldw "箱" gives Transfloat("12.5", numPoint) followed by "箱";
        // an empty kcsl gives an empty value even when the unit is set.
        all.add(DataValueHelper.jsonToMap("库存数量", kcsl.isEmpty() ? "" : DecimalsHelper.Transfloat(kcsl, numPoint) + jldw));
        all.add(DataValueHelper.jsonToMap("库存上限", DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(hp.get("hpsx"), ""))));
        all.add(DataValueHelper.jsonToMap("库存下限", DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(hp.get("hpxx"), ""))));
        all.add(DataValueHelper.jsonToMap("生产厂商", DataValueHelper.getDataValue(hp.get("sccs"), "")));
        all.add(DataValueHelper.jsonToMap("备注", DataValueHelper.getDataValue(hp.get("bz"), "")));
        // The order of the entries in all is the display order; getValueIsShowEmpty with false
        // filters them before they are appended to rows.
        rows.addAll(DataValueHelper.getValueIsShowEmpty(all, false));
        // HpInfoActivity keeps the unit and category of the item it shows.
        if (getActivity() instanceof HpInfoActivity) {
            ((HpInfoActivity) getActivity()).setJldw_Lb(jldw, DataValueHelper.getDataValue(hp.get("lbs"), ""));
        }
    }

    @Override
    public List<Map<String, Object>> getData() {
        // Returns the live list rather than a copy; it is empty until onCreateView has run
        // initData.
        return rows;
    }
}
