/*
 * Keeps the lines of the shipment last posted on the event bus and shows those that match the
 * search text. onMessageEvent parses the posted JSON into ShipmentDetailsMovemItem and replaces
 * items with its line list, which is empty on missing data or bad JSON. It then redraws if the
 * views exist. onCreateView builds the list and draws whatever items already holds, and every
 * search trigger calls showItems, which makes no network request.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.HistoryShipmentDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovedItem;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectShipmentInfo;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Item lines of one shipment in OrderShipmentActivity, with the line count and total quantity.
 * The lines come inside the shipment JSON posted as ObjectShipmentInfo, so the search box filters
 * them on the device by name, code and specification.
 */
public class ShipmentDetailsMovedFragment extends BaseFragment {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private HistoryShipmentDetailsAdapter adapter;
    /**
     * All lines of the last shipment received, before the search filter.
     */
    private List<ShipmentDetailsMovedItem> items = new ArrayList<>();

    /**
     * The arguments carry no data; the shipment arrives only by event.
     */
    public static ShipmentDetailsMovedFragment getInstance() {
        ShipmentDetailsMovedFragment fragment = new ShipmentDetailsMovedFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means an event posted before the view exists is kept in items
        // and drawn by onCreateView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipment_details_moved, container, false);
        ButterKnife.bind(this, view);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    showItems();
                }
                return false;
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryShipmentDetailsAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Draws any lines received before the view existed; with none yet, the list is empty and
        // the totals show zero.
        showItems();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectShipmentInfo event) {
        try {
            ShipmentDetailsMovemItem shipment = new Gson().fromJson(event.getJsonStr(), new TypeToken<ShipmentDetailsMovemItem>() {
            }.getType());
            // Gson returns null for null or empty JSON text; that case and a shipment without
            // lines both give an empty list.
            items = shipment == null || shipment.getShipmentItems() == null ? new ArrayList<>() : shipment.getShipmentItems();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            items = new ArrayList<>();
        }
        // Before onCreateView the adapter is null, and onCreateView's own showItems call draws the
        // lines.
        if (adapter != null) showItems();
    }

    /**
     * Shows the lines matching the search text (all of them when it is empty). The totals count
     * the whole shipment, not only the lines shown.
     */
    private void showItems() {
        // The text is read on each call, so the filter always uses what is in the box at that
        // moment.
        String kwd = edSearch.getText().toString().trim();
        List<ShipmentDetailsMovedItem> shown = new ArrayList<>();
        String total = "0";
        for (ShipmentDetailsMovedItem line : items) {
            // A line without a quantity adds "0".
            total = DecimalsHelper.plus(total, DataValueHelper.getDataValue(line.getMsl(), "0"));
            // A case-sensitive substring test: "M6" matches the code "BM6-01" but not "bm6-01".
            if (kwd.isEmpty()
                    || DataValueHelper.getDataValue(line.getHpmc(), "").contains(kwd)
                    || DataValueHelper.getDataValue(line.getHpbm(), "").contains(kwd)
                    || DataValueHelper.getDataValue(line.getGgxh(), "").contains(kwd)) {
                shown.add(line);
            }
        }
        // Replaces the adapter data with a fresh list on each call.
        adapter.setNewInstance(shown);
        // Example: with 5 lines of which 2 match, the list shows 2 rows and the row total still
        // says 5.
        tvTotalRows.setText(getString(R.string.total_rows, items.size()));
        tvTotalAmount.setText(DecimalsHelper.Transfloat(total, numPoint));
    }

    @OnClick({R.id.bt_del_search, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Clearing the text shows all lines again.
                edSearch.setText("");
                showItems();
                break;
            case R.id.bt_search:
                showItems();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
