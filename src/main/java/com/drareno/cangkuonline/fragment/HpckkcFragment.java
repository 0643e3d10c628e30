/*
 * Lists how much of one item each warehouse holds. onCreate reads the item id from the arguments,
 * and onCreateView binds the views and runs initData. initData queries the offline stock joined
 * with warehouse names, builds one name/value row per record and sums the quantities. The sum is
 * kept as a string, built up through DecimalsHelper.plus, and formatted with numPoint for the
 * total label.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethodOffline;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stock page of one item in HpInfoActivity and OfflineHpInfoActivity: one row per warehouse with
 * the quantity held there, read from the local stock table (tb_ckkc), and the total over all
 * warehouses.
 */
public class HpckkcFragment extends BaseFragment {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Empty by default; set from the "hpid" argument in onCreate.
     */
    private String hpid = "";

    public static HpckkcFragment getInstance(String hpid) {
        HpckkcFragment fragment = new HpckkcFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hpid", hpid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hpid = DataValueHelper.getDataValue(getArguments().getString("hpid"), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hpckkc, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Runs on the main thread during onCreateView; an empty result gives an empty list and a
        // total of "0".
        List<Map<String, Object>> ckkcList = DataBaseMethodOffline.get_ckkcAndckmc(getActivity(), hpid);
        List<Map<String, Object>> rows = new ArrayList<>();
        String total = "0";
        for (Map<String, Object> ckkc : ckkcList) {
            // A missing quantity falls back to "0", so it adds nothing to the total but its
            // warehouse still gets a row.
            String kcsl = DataValueHelper.getDataValue(ckkc.get("kcsl"), "0");
            // Example: quantities "3" and "2.5" make total "5.5".
            total = DecimalsHelper.plus(total, kcsl);
            // A stock row whose warehouse is no longer in tb_ck has no name; its id is shown.
            String ckmc = DataValueHelper.getDataValue(ckkc.get("ckmc"), DataValueHelper.getDataValue(ckkc.get("ckid"), ""));
            // The adapter below reads "name" and "value" from each row, so the warehouse label and
            // the formatted quantity must land under those keys.
            rows.add(DataValueHelper.jsonToMap(ckmc, DecimalsHelper.Transfloat(kcsl, numPoint)));
        }
        list.setAdapter(new SimpleAdapter(getActivity(), rows, R.layout.item_bottomsheet_hpinfo,
                new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
        // The total is formatted with the same numPoint as each row, so the figures line up.
        tvTotal.setText(DecimalsHelper.Transfloat(total, numPoint));
    }
}
