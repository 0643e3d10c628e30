/*
 * Shows one shipment's details. It registers on the default EventBus in onCreate and unregisters
 * in onDestroy, so it gets every ObjectShipmentInfo posted while it exists, even before its view
 * is built. Each event's JSON is parsed on the main thread into the single stored item. initText
 * copies that item into the views when the event arrives and the views are bound, or later from
 * onCreateView. The related document number is the only tappable field, and it opens the stock-out
 * detail screen.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.entity.ShipmentDetailsMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectShipmentInfo;
import com.drareno.cangkuonline.helper.DataValueHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main information of one shipment (发货单) in OrderShipmentActivity: number, date, status,
 * customer, delivery address and recipient, related stock-out document and remark. It is filled
 * from the shipment JSON that the activity posts as ObjectShipmentInfo after each load.
 */
public class ShipmentDetailsMovemFragment extends BaseFragment {
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_designated)
    TextView tvDesignated;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_shr_tel)
    TextView tvShrTel;
    @BindView(R.id.tv_related_dh)
    TextView tvRelatedDh;
    @BindView(R.id.tv_bz)
    TextView tvBz;

    /**
     * The last shipment received; kept so a view created after the event still shows it.
     */
    private ShipmentDetailsMovemItem item;

    /**
     * Needs no parameters; the empty Bundle only gives the fragment a non-null arguments object.
     */
    public static ShipmentDetailsMovemFragment getInstance() {
        ShipmentDetailsMovemFragment fragment = new ShipmentDetailsMovemFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView lets an event that arrives before the
        // layout is inflated still set item; onMessageEvent then skips the views until they exist.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipment_details_movem, container, false);
        ButterKnife.bind(this, view);
        initText();
        return view;
    }

    /**
     * MAIN thread mode is needed because initText writes to views, which only the UI thread may
     * do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectShipmentInfo event) {
        try {
            // If the JSON does not parse, item keeps the previous shipment and the views are left
            // as they were; only the parsing tip is shown.
            item = new Gson().fromJson(event.getJsonStr(), new TypeToken<ShipmentDetailsMovemItem>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
            return;
        }
        // tvDh stays null until ButterKnife binds the layout in onCreateView, so an early event
        // only stores item and onCreateView displays it.
        if (tvDh != null) initText();
    }

    private void initText() {
        // With no shipment received yet, the layout keeps its default texts.
        if (item == null) return;
        tvDh.setText(item.getShipmentNo());
        // Dates come as yyyy-MM-ddTHH:mm:ss and are shown with a space instead of the T.
        tvDate.setText(DataValueHelper.getDataValue(item.getShipmentDate(), "").replace("T", " "));
        String project = DataValueHelper.getDataValue(item.getProjectName(), "");
        tvProject.setText(project);
        // An empty project name hides the whole project row instead of showing a blank value.
        layoutProject.setVisibility(TextUtils.isEmpty(project) ? View.GONE : View.VISIBLE);
        tvDw.setText(item.getCustomerName());
        tvAddress.setText(item.getDeliveryAddress());
        // A null flag counts as "no", the same as false, so a missing field never throws here.
        tvDesignated.setText(Boolean.TRUE.equals(item.getRecipientDesignated()) ? R.string.yes : R.string.no);
        tvShr.setText(item.getDeliveryRecipient());
        tvShrTel.setText(item.getDeliveryRecipientPhone());
        tvRelatedDh.setText(item.getRelatedDocNo());
        tvBz.setText(item.getRemark());
        // Same colours as the shipment tag of the stock-out list: 1 orange, 2 blue, 3 green.
        switch (item.getShipmentStatus()) {
            case 1:
                tvStatus.setText(R.string.unshipped);
                tvStatus.setTextColor(Color.parseColor("#F8841A"));
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText(R.string.shipped);
                tvStatus.setTextColor(Color.parseColor("#4083FF"));
                tvStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText(R.string.signed);
                tvStatus.setTextColor(Color.parseColor("#00C27C"));
                tvStatus.setVisibility(View.VISIBLE);
                break;
            // Any status other than 1, 2 or 3 hides the label, so no stale status or colour stays
            // visible.
            default:
                tvStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The related number is the stock-out document the shipment was made from; tapping it opens
     * that document.
     */
    @OnClick(R.id.tv_related_dh)
    public void onClick(View view) {
        // Does nothing until a shipment with a non-empty related number has been received.
        if (item == null || TextUtils.isEmpty(item.getRelatedDocNo())) return;
        Intent intent = new Intent();
        intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);
        // The stock-out number is passed as the "dh" extra.
        intent.putExtra("dh", item.getRelatedDocNo());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment and keep it referenced.
        EventBus.getDefault().unregister(this);
    }
}
