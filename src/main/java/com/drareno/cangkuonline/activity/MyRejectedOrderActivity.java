/*
 * Shows how many of the user's documents were rejected in each of seven categories, and lets the
 * user switch a content frame between per-category lists. onCreate binds the views, subscribes to
 * EventBus and starts loadData, whose asynchronous reply fills the count badges and opens the
 * first category that has rejections. Tab clicks and that automatic choice both go through
 * setTabBg, which restyles all seven tabs and swaps the fragment in the content frame. An
 * ObjectMyRejectedOrder event with a true flag repeats the whole refresh. setTabBg needs the
 * manager field, which onCreate assigns only after loadData has been started.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrder;
import com.drareno.cangkuonline.fragment.order.DjListNewFragment;
import com.drareno.cangkuonline.fragment.order.OrderListNewFragment;
import com.drareno.cangkuonline.fragment.order.PurchaseRequireFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.mxy.fpshadowlayout.FpShadowLayout;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views come in seven groups of four: a LinearLayout whose background marks the selected tab,
 * a count TextView, a clickable FpShadowLayout badge wrapping it, and a name TextView.
 */
public class MyRejectedOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    /**
     * Background swapped between the checked and normal images by setRk; the other layout* fields
     * play the same role for their own tabs.
     */
    @BindView(R.id.layout_rk)
    LinearLayout layoutRk;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_diaobo)
    LinearLayout layoutDiaobo;
    @BindView(R.id.layout_purchase)
    LinearLayout layoutPurchase;
    @BindView(R.id.layout_sales)
    LinearLayout layoutSales;
    @BindView(R.id.layout_recipients)
    LinearLayout layoutRecipients;
    @BindView(R.id.layout_purchase_requirement)
    LinearLayout layoutPurchaseRequirement;
    /**
     * Container whose single fragment setTabBg replaces on every tab change.
     */
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Holds the rejected count from the server; setRk recolours it together with tvRkName.
     */
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    /**
     * Shown only while the server reports a positive count for this tab, and doubles as the click
     * target passed to setTabBg(1).
     */
    @BindView(R.id.bt_ruku)
    FpShadowLayout btRuku;
    @BindView(R.id.tv_rk_name)
    TextView tvRkName;
    @BindView(R.id.tv_chuku)
    TextView tvChuku;
    @BindView(R.id.bt_chuku)
    FpShadowLayout btChuku;
    @BindView(R.id.tv_ck_name)
    TextView tvCkName;
    @BindView(R.id.tv_diaobo)
    TextView tvDiaobo;
    @BindView(R.id.bt_diaobo)
    FpShadowLayout btDiaobo;
    @BindView(R.id.tv_diaobo_name)
    TextView tvDiaoboName;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.bt_purchase)
    FpShadowLayout btPurchase;
    @BindView(R.id.tv_purchase_name)
    TextView tvPurchaseName;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.bt_sales)
    FpShadowLayout btSales;
    @BindView(R.id.tv_sales_name)
    TextView tvSalesName;
    @BindView(R.id.tv_recipients)
    TextView tvRecipients;
    @BindView(R.id.bt_recipients)
    FpShadowLayout btRecipients;
    @BindView(R.id.tv_recipients_name)
    TextView tvRecipientsName;
    @BindView(R.id.tv_purchase_requirement)
    TextView tvPurchaseRequirement;
    @BindView(R.id.bt_purchase_requirement)
    FpShadowLayout btPurchaseRequirement;
    @BindView(R.id.tv_purchase_requirement_name)
    TextView tvPurchaseRequirementName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rejected_order);
        // Binding must come before loadData, because the response callback writes straight into
        // the bound views.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive refresh requests; it is undone in onDestroy so
        // the destroyed activity is no longer delivered events.
        EventBus.getDefault().register(this);
        loadData();
        manager = getSupportFragmentManager();
    }

    /**
     * Delivered on the main thread, so the refresh can touch views; an event whose flag is false
     * is ignored. A refresh also re-selects the first non-empty tab, replacing whatever list the
     * user had open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectMyRejectedOrder order) {
        if (order.getFlag()) {
            loadData();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters after the superclass teardown; without it EventBus would keep a reference to
        // this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Fetches all seven counts in one request to the base URL plus the query path. Both
        // failure callbacks do nothing, so on a network or HTTP error the badges and selected tab
        // keep their previous state.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Index/querymyrejectdoc", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onFailure(Response response, int errorCode) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    Log.v("result", result);
                    // The reply must carry a boolean "status"; a missing key or non-JSON text
                    // throws JSONException, which the catch turns into the parsing tip.
                    JSONObject jsonObject = new JSONObject(result);
                    boolean state = jsonObject.getBoolean("status");
                    if (state) {
                        // resData holds one integer per category; each key is read below in the
                        // fixed tab order 1 to 7.
                        JSONObject object = jsonObject.getJSONObject("resData");

                        // the first tab with rejected orders gets selected
                        boolean noTabChosen = true;
                        // Only a count above zero shows the badge. Worked case: rk 0, ck 3, transm
                        // 5 gives hidden rk badge, ck badge showing 3 and selected as tab 2,
                        // transm badge showing 5 but not selected, because noTabChosen is already
                        // false.
                        int rkCount = DataValueHelper.getDataValueByJsonObjectInt(object, "rkrejectmsl", 0);
                        if (rkCount > 0) {
                            tvRuku.setText(String.valueOf(rkCount));
                            btRuku.setVisibility(View.VISIBLE);
                            // This is the first category checked, so it needs no noTabChosen test
                            // and always wins when it has rejections.
                            setTabBg(1);
                            noTabChosen = false;
                        } else {
                            // A hidden badge keeps its old text; only visibility changes, so a
                            // count dropping to zero simply removes the badge.
                            btRuku.setVisibility(View.GONE);
                        }
                        int ckCount = DataValueHelper.getDataValueByJsonObjectInt(object, "ckrejectmsl", 0);
                        if (ckCount > 0) {
                            tvChuku.setText(String.valueOf(ckCount));
                            btChuku.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(2);
                                noTabChosen = false;
                            }
                        } else {
                            btChuku.setVisibility(View.GONE);
                        }
                        int dbCount = DataValueHelper.getDataValueByJsonObjectInt(object, "transmrejectmsl", 0);

                        if (dbCount > 0) {
                            tvDiaobo.setText(String.valueOf(dbCount));
                            btDiaobo.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(3);
                                noTabChosen = false;
                            }
                        } else {
                            btDiaobo.setVisibility(View.GONE);
                        }

                        // Purchase, sales and recipients counts select tabs 4, 5 and 6, which
                        // setTabBg serves with OrderListNewFragment instead of DjListNewFragment.
                        int cgCount = DataValueHelper.getDataValueByJsonObjectInt(object, "cgrejectmsl", 0);
                        if (cgCount > 0) {
                            tvPurchase.setText(String.valueOf(cgCount));
                            btPurchase.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(4);
                                noTabChosen = false;
                            }
                        } else {
                            btPurchase.setVisibility(View.GONE);
                        }
                        int xsCount = DataValueHelper.getDataValueByJsonObjectInt(object, "salerejectmsl", 0);
                        if (xsCount > 0) {
                            tvSales.setText(String.valueOf(xsCount));
                            btSales.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(5);
                                noTabChosen = false;
                            }
                        } else {
                            btSales.setVisibility(View.GONE);
                        }
                        int lyCount = DataValueHelper.getDataValueByJsonObjectInt(object, "lyrejectmsl", 0);
                        if (lyCount > 0) {
                            tvRecipients.setText(String.valueOf(lyCount));
                            btRecipients.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(6);
                                noTabChosen = false;
                            }
                        } else {
                            btRecipients.setVisibility(View.GONE);
                        }

                        // Last category, so the flag is not cleared after selecting tab 7. When
                        // every count is zero no tab is selected and the content frame keeps its
                        // previous fragment, or stays empty on first load.
                        int purCount = DataValueHelper.getDataValueByJsonObjectInt(object, "purRequireRejectMsl", 0);
                        if (purCount > 0) {
                            tvPurchaseRequirement.setText(String.valueOf(purCount));
                            btPurchaseRequirement.setVisibility(View.VISIBLE);
                            if (noTabChosen) {
                                setTabBg(7);
                            }
                        } else {
                            btPurchaseRequirement.setVisibility(View.GONE);
                        }
                    } else {
                        // status false means the server refused the query; its errorMsg is shown
                        // and the badges are left untouched.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON problem inside the success branch ends up here, possibly after some
                    // badges were already updated.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * Maps each badge to the same positions loadData uses; tapping the already selected tab still
     * builds a fresh fragment.
     */
    @OnClick({R.id.back, R.id.bt_ruku, R.id.bt_chuku, R.id.bt_diaobo, R.id.bt_purchase, R.id.bt_sales, R.id.bt_recipients, R.id.bt_purchase_requirement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back just closes the activity; no result is returned.
                finish();
                break;
            case R.id.bt_ruku:
                setTabBg(1);
                break;
            case R.id.bt_chuku:
                setTabBg(2);
                break;
            case R.id.bt_diaobo:
                setTabBg(3);
                break;
            case R.id.bt_purchase:
                setTabBg(4);
                break;
            case R.id.bt_sales:
                setTabBg(5);
                break;
            case R.id.bt_recipients:
                setTabBg(6);
                break;
            case R.id.bt_purchase_requirement:
                setTabBg(7);
                break;
        }
    }


    /**
     * Assigned in onCreate; every setTabBg call begins its transaction from it.
     */
    private FragmentManager manager;

    /**
     * Clearing all seven tabs first guarantees at most one tab is highlighted afterwards.
     * Positions 1 to 3 open DjListNewFragment with that position as its type, 4 to 6
     * OrderListNewFragment, 7 PurchaseRequireFragment. Any other number leaves every tab
     * unhighlighted and the fragment unchanged, since no transaction is committed.
     */
    private void setTabBg(int position) {
        setRk(false);
        setCk(false);
        setDiaobo(false);
        setPurchase(false);
        setSales(false);
        setLy(false);
        setPurchaseRequirement(false);
        // A new transaction per call; it is committed only inside a matching case.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 1:
                setRk(true);
                // replace drops the previous fragment in the frame, and getInstance creates a new
                // one, so list state is not kept across tab switches. commit schedules the change
                // rather than applying it at once.
                transaction.replace(R.id.content, DjListNewFragment.getInstance(1));
                transaction.commit();
                break;

            case 2:
                setCk(true);
                transaction.replace(R.id.content, DjListNewFragment.getInstance(2));
                transaction.commit();
                break;

            case 3:
                setDiaobo(true);
                transaction.replace(R.id.content, DjListNewFragment.getInstance(3));
                transaction.commit();
                break;
            case 4:
                setPurchase(true);
                transaction.replace(R.id.content, OrderListNewFragment.getInstance(4));
                transaction.commit();
                break;
            case 5:
                setSales(true);
                transaction.replace(R.id.content, OrderListNewFragment.getInstance(5));
                transaction.commit();
                break;
            case 6:
                setLy(true);
                transaction.replace(R.id.content, OrderListNewFragment.getInstance(6));
                transaction.commit();
                break;
            case 7:
                setPurchaseRequirement(true);
                // The purchase-requirement list takes no position argument, unlike the other six
                // tabs.
                transaction.replace(R.id.content, PurchaseRequireFragment.getInstance());
                transaction.commit();
                break;
        }
    }


    /**
     * Checked uses the checked background image and white for both the count and the name;
     * unchecked restores the normal image and the tab's own rk text colour. setTabBg relies on
     * calling it with false to reset.
     */
    private void setRk(boolean isChecked) {
        if (isChecked) {
            layoutRk.setBackgroundResource(R.mipmap.icon_rejected_rk_checked);
            tvRuku.setTextColor(getResources().getColor(R.color.white));
            tvRkName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutRk.setBackgroundResource(R.mipmap.icon_rejected_rk_normal);
            tvRuku.setTextColor(getResources().getColor(R.color.rk_color_text));
            tvRkName.setTextColor(getResources().getColor(R.color.rk_color_text));
        }
    }

    /**
     * Same two-state styling for the ck tab, with its own images and ck_color_text when
     * unselected.
     */
    private void setCk(boolean isChecked) {
        if (isChecked) {
            layoutCk.setBackgroundResource(R.mipmap.icon_rejected_ck_checked);
            tvChuku.setTextColor(getResources().getColor(R.color.white));
            tvCkName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutCk.setBackgroundResource(R.mipmap.icon_rejected_ck_normal);
            tvChuku.setTextColor(getResources().getColor(R.color.ck_color_text));
            tvCkName.setTextColor(getResources().getColor(R.color.ck_color_text));
        }
    }


    /**
     * Two-state styling for the diaobo tab; its unselected text colour is db_color_text.
     */
    private void setDiaobo(boolean isChecked) {
        if (isChecked) {
            layoutDiaobo.setBackgroundResource(R.mipmap.icon_rejected_diaobo_checked);
            tvDiaobo.setTextColor(getResources().getColor(R.color.white));
            tvDiaoboName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutDiaobo.setBackgroundResource(R.mipmap.icon_rejected_diaobo_normal);
            tvDiaobo.setTextColor(getResources().getColor(R.color.db_color_text));
            tvDiaoboName.setTextColor(getResources().getColor(R.color.db_color_text));
        }
    }

    /**
     * Two-state styling for the purchase tab, tvPurchase and tvPurchaseName turning white only
     * while selected.
     */
    private void setPurchase(boolean isChecked) {
        if (isChecked) {
            layoutPurchase.setBackgroundResource(R.mipmap.icon_rejected_purchase_checked);
            tvPurchase.setTextColor(getResources().getColor(R.color.white));
            tvPurchaseName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutPurchase.setBackgroundResource(R.mipmap.icon_rejected_purchase_normal);
            tvPurchase.setTextColor(getResources().getColor(R.color.purchase_color_text));
            tvPurchaseName.setTextColor(getResources().getColor(R.color.purchase_color_text));
        }
    }

    /**
     * Two-state styling for the sales tab, falling back to sales_color_text when another tab is
     * chosen.
     */
    private void setSales(boolean isChecked) {
        if (isChecked) {
            layoutSales.setBackgroundResource(R.mipmap.icon_rejected_sales_checked);
            tvSales.setTextColor(getResources().getColor(R.color.white));
            tvSalesName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutSales.setBackgroundResource(R.mipmap.icon_rejected_sales_normal);
            tvSales.setTextColor(getResources().getColor(R.color.sales_color_text));
            tvSalesName.setTextColor(getResources().getColor(R.color.sales_color_text));
        }
    }

    /**
     * Styles the recipients group; the ly images and ly_color_text belong to the same tab that
     * bt_recipients selects as position 6.
     */
    private void setLy(boolean isChecked) {
        if (isChecked) {
            layoutRecipients.setBackgroundResource(R.mipmap.icon_rejected_ly_checked);
            tvRecipients.setTextColor(getResources().getColor(R.color.white));
            tvRecipientsName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutRecipients.setBackgroundResource(R.mipmap.icon_rejected_ly_normal);
            tvRecipients.setTextColor(getResources().getColor(R.color.ly_color_text));
            tvRecipientsName.setTextColor(getResources().getColor(R.color.ly_color_text));
        }
    }

    /**
     * Styles tab 7; like the others it must be reset by setTabBg before any tab is highlighted, or
     * two tabs could appear selected.
     */
    private void setPurchaseRequirement(boolean isChecked) {
        if (isChecked) {
            layoutPurchaseRequirement.setBackgroundResource(R.mipmap.icon_rejected_purchase_requirement_checked);
            tvPurchaseRequirement.setTextColor(getResources().getColor(R.color.white));
            tvPurchaseRequirementName.setTextColor(getResources().getColor(R.color.white));
        } else {
            layoutPurchaseRequirement.setBackgroundResource(R.mipmap.icon_rejected_purchase_requirement_normal);
            tvPurchaseRequirement.setTextColor(getResources().getColor(R.color.purchase_requirement_color_text));
            tvPurchaseRequirementName.setTextColor(getResources().getColor(R.color.purchase_requirement_color_text));
        }
    }


}
