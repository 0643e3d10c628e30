/*
 * Shows a menu of report tiles for purchases, sales, stock and outbound goods, and opens the
 * chosen report when a tile is tapped. The factory method stores the title-bar flag in the
 * arguments, onCreate reads it back, and onCreateView binds the views and hides the title bar when
 * the flag is false. Each time the fragment starts, the purchase and sales sections are shown or
 * hidden again based on RightsHelper. A tap reaches onViewClicked, which opens WebHelperActivity
 * on a route appended to UrlHelper.getRealUrl(), except for one tile that opens MovedActivity.
 */
package com.drareno.cangkuonline.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.MovedActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

/**
 * 报表统计
 */
public class StatisticsNewFragment extends BaseFragment {

    @BindView(R.id.btn_purchase_1)
    LinearLayout btnPurchase1;
    @BindView(R.id.btn_sales_1)
    LinearLayout btnSales1;
    @BindView(R.id.btn_sales_2)
    LinearLayout btnSales2;
    @BindView(R.id.btn_sales_3)
    LinearLayout btnSales3;
    @BindView(R.id.btn_product_1)
    LinearLayout btnProduct1;
    @BindView(R.id.btn_product_2)
    LinearLayout btnProduct2;
    @BindView(R.id.btn_product_3)
    LinearLayout btnProduct3;
    @BindView(R.id.btn_product_4)
    LinearLayout btnProduct4;
    @BindView(R.id.btn_outbound_1)
    LinearLayout btnOutbound1;
    @BindView(R.id.btn_outbound_2)
    LinearLayout btnOutbound2;
    @BindView(R.id.btn_outbound_3)
    LinearLayout btnOutbound3;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    /**
     * Captured in onAttach and used as the source for every Intent.setClass call in onViewClicked.
     */
    private Context context;
    /**
     * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroy nulls the
     * bound view fields and detaches the tile click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_purchase)
    LinearLayout layoutPurchase;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    /**
     * The initial true is always overwritten in onCreate, and Bundle.getBoolean yields false when
     * the key is absent.
     */
    private boolean isShowTitle = true;

    public StatisticsNewFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment is expected to be created
        // through getInstance, which always sets the bundle.
        isShowTitle = getArguments().getBoolean("isShowTitle");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Packs the title flag into the arguments bundle, which Android keeps when it re-creates the
     * fragment, so the flag survives that where a constructor parameter would not.
     */
    public static StatisticsNewFragment getInstance(boolean isShowTitle) {
        StatisticsNewFragment fragment = new StatisticsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_new, container, false);
        // This must run before titleLayout or any layout field is touched, because
        // ButterKnife.bind is what assigns them.
        unbinder = ButterKnife.bind(this, view);
        // The bar is only ever hidden here and never made visible again, so the flag holds for the
        // fragment's lifetime.
        if (!isShowTitle) titleLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart rather than once at creation, so a change in rights takes effect when
        // the user comes back to this screen. Both branches set visibility explicitly, so a
        // section hidden earlier can reappear.
        if (!RightsHelper.IsOpenPurchase()) layoutPurchase.setVisibility(View.GONE);
        else layoutPurchase.setVisibility(View.VISIBLE);
        if (!RightsHelper.IsOpenSales()) layoutSales.setVisibility(View.GONE);
        else layoutSales.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The lint suppression allows the switch on R.id values, which lint flags because resource IDs
     * are not constant in every module type. The listed IDs must match the case labels below, or a
     * tap is routed here and does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_purchase_1, R.id.btn_sales_1, R.id.btn_sales_2, R.id.btn_sales_3, R.id
            .btn_product_1, R.id.btn_product_2, R.id.btn_product_3, R.id.btn_product_4, R.id
            .btn_outbound_1, R.id.btn_outbound_2, R.id.btn_outbound_3})
    public void onViewClicked(View view) {
        // A new Intent and an empty builder are made per click, so each URL is exactly the base
        // from UrlHelper.getRealUrl() followed by one hash route, for example that base plus
        // "#/pages/outCount/outCount" for the first outbound tile.
        Intent intent = new Intent();
        StringBuilder stringBuilder = new StringBuilder();
        // The case labels cover exactly the eleven IDs listed in @OnClick, so every bound tile
        // launches a screen.
        switch (view.getId()) {
            case R.id.btn_outbound_1://出库数量
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/outCount/outCount");
                // Every web tile follows the same pattern: the built URL goes in the "url" extra
                // and a localized string in the "title" extra for WebHelperActivity.
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_43));
                startActivity(intent);

                break;
            case R.id.btn_outbound_2://出库金额
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/salesVolume/salesVolume");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_52));
                startActivity(intent);
                break;
            case R.id.btn_outbound_3://客户出库
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/customVolume/customVolume");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_54));
                startActivity(intent);
                break;
            case R.id.btn_sales_1://应收账款
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/saleCount/saleCount");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_50));
                startActivity(intent);
                break;
            case R.id.btn_sales_2://负责人销售
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/shopSale/shopSale");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_53));
                startActivity(intent);
                break;
            case R.id.btn_sales_3://客户销售
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/customSale/customSale");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_55));
                startActivity(intent);
                break;
            case R.id.btn_purchase_1://应付账款
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/purchaseCount/purchaseCount");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_47));
                startActivity(intent);
                break;
            case R.id.btn_product_1://在库
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/OutStatistics/OutStatistics");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_39));
                startActivity(intent);
                break;
            case R.id.btn_product_2://呆滞
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/NoOutStatistics/NoOutStatistics");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_40));
                startActivity(intent);
                break;
            case R.id.btn_product_3://临期产品
                stringBuilder.append(UrlHelper.getRealUrl() + "#/pages/OutDate/OutDate");
                intent.setClass(context, WebHelperActivity.class);
                intent.putExtra("url", stringBuilder.toString());
                intent.putExtra("title", getString(R.string.str_125));
                startActivity(intent);
                break;
            // This is the only tile that opens a native screen. It builds no URL and passes
            // todayDJ as false.
            case R.id.btn_product_4://移动记录
                intent.setClass(context, MovedActivity.class);
                intent.putExtra("todayDJ", false);
                startActivity(intent);
                break;

        }
    }


    private String getLoginUrl() {
        String dwname = "?sob=";
        String username = "&username=";
        String password = "&password=";
        dwname += MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "");
        username += MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");
        password += MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.MIWENPASSWORD, "");

        return dwname + username + password;
    }

}
