/*
 * Drives the order screens in Robolectric against the app's server connection: creating purchase
 * (documentType 5), sales (6) and requisition (7) orders, reviewing them in their details,
 * executing them into stock movements, and shipping and signing for a stock-out. Helpers build
 * each next screen from the intent the previous one started, and wait on visible state such as a
 * button's visibility or a row's status text, since server answers arrive later than the taps.
 * Stock is read back through the item picker, so a test sees quantities move, for example 500
 * screws becoming 503 after executing an order of three.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddOrderActivity;
import com.drareno.cangkuonline.activity.AddOrderLyActivity;
import com.drareno.cangkuonline.activity.AddShipmentActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseHpZxOrderActivity;
import com.drareno.cangkuonline.activity.CustomLyOrderActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.HistoryOrderLyActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.ModOrderActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderShipmentActivity;
import com.drareno.cangkuonline.activity.SuccessActivity;
import com.drareno.cangkuonline.activity.SuccessShipmentActivity;
import com.drareno.cangkuonline.activity.ZXOrderActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Orders through the app's own screens against the stand-in server: purchase, sales and
 * requisition orders, their review in the order details, their execution into a stock-in or
 * stock-out, and the shipment of a stock-out with its receipt.
 */
public class OrderTest extends AppTest {

    /**
     * Runs awaitCalls after every test so that work the screens started settles before the next
     * test begins.
     */
    @After
    public void settle() {
        awaitCalls();
    }

    private static String string(Activity activity, int id) {
        return activity.getString(id);
    }

    /** Taps "+" taps times on the item's row of the picker that the form's add button opens; returns the picker. */
    private static Activity addItem(ActivityController<? extends Activity> form, Class<? extends Activity> picker, String itemName, int taps) {
        // The add button starts the picker, which is then built from that intent.
        tap(form.get(), R.id.bt_addhp);
        Activity chooser = next(form.get(), picker);
        BaseQuickAdapter<Object, ?> adapter = rows(chooser);
        // -1 marks no match; the loop has no break, so with duplicate names the last matching row
        // wins.
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            // The plain picker lists HpListItem and the execution picker HpZxOrderListItem, each
            // with its own name getter; any other row class would fail the cast.
            String name = item instanceof HpListItem ? ((HpListItem) item).getHPMC() : ((HpZxOrderListItem) item).getHpmc();
            if (itemName.equals(name)) {
                position = i;
            }
        }
        assertTrue("no item " + itemName, position >= 0);
        for (int i = 0; i < taps; i++) {
            // The row is looked up by position on every pass, so each click goes to the view that
            // shows that row at the time.
            row(chooser, position).findViewById(R.id.bt_add).performClick();
        }
        // Finishing the picker and cycling the form through pause and resume plays back a return
        // from the picker, so the form refreshes its lines.
        chooser.finish();
        form.pause().resume();
        // The picker is returned so callers can check the intent it was started with, as the sales
        // test does with documentType.
        return chooser;
    }

    /** Fills and submits a purchase (5) or sales (6) order of taps items 螺丝 from 主仓库; the form closes. */
    private static void createOrder(int documentType, int taps) {
        ActivityController<AddOrderActivity> form = Robolectric.buildActivity(AddOrderActivity.class,
                new Intent().putExtra("documentType", documentType).putExtra("dirc", documentType == 5 ? 0 : 1)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "主仓库");
        pickDate(form.get(), R.id.tv_sqdt);
        addItem(form, ChoseHpActivity.class, "螺丝", taps);
        tap(form.get(), R.id.commitBtn);
        // The form finishing is the sign that the server accepted the order.
        waitUntil(() -> form.get().isFinishing());
    }

    /** The order history of that type (0 purchase, 1 sales) once it lists an order. */
    private static HistoryOrderNewActivity history(int orderType) {
        HistoryOrderNewActivity history = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", orderType)).setup().get();
        // Called only to wait until the list holds rows, as the method's comment states.
        rows(history);
        return history;
    }

    /** Approves (or rejects) the order in its details; returns the details once they show the new state. */
    private static <T extends Activity> T review(T details, boolean pass, String message) {
        // The button shows before the order arrives, and does nothing until it has.
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null
                && details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_check);
        // The review dialog is found by its pass radio button; the same dialog carries the reject
        // choice and the message box.
        Dialog dialog = dialogWith(R.id.passRadioBtn);
        ((RadioButton) dialog.findViewById(pass ? R.id.passRadioBtn : R.id.unpassRadioBtn)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.shenheEdit)).setText(message);
        tap(dialog.findViewById(R.id.confirmTxtView));
        // bt_check going GONE marks that the review was saved and the details reloaded in the new
        // state.
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.GONE);
        return details;
    }

    private static OrderDetailsNewActivity details(String orderIndex) {
        // Opens the details straight from an order number, without going through the history list.
        return open(OrderDetailsNewActivity.class, new Intent().putExtra("orderIndex", orderIndex));
    }

    /** Opens the execution of the approved order from its details, adds all that is left of 螺丝 (taps more) and submits. */
    private static ActivityController<ZXOrderActivity> execute(Activity details, int extraTaps) {
        // 主仓库 and 螺丝 match what createOrder puts on every order, so this overload fits only orders
        // made by it.
        return execute(details, R.id.bt_excute, "主仓库", "螺丝", extraTaps);
    }

    /** The same from the details' button (execute or return), for the order's warehouse and item. */
    private static ActivityController<ZXOrderActivity> execute(Activity details, int button, String warehouse, String item, int extraTaps) {
        // As in review: the button shows before the order arrives, and does nothing until it has.
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null
                && details.findViewById(button).getVisibility() == View.VISIBLE);
        tap(details.findViewById(button));
        // The execution form is built from the intent the details button started, so it carries
        // that order.
        ActivityController<ZXOrderActivity> form = Robolectric.buildActivity(ZXOrderActivity.class, started(details, ZXOrderActivity.class)).setup();
        // Waiting until the form shows the order's warehouse means the order has loaded before the
        // picker opens.
        waitUntil(() -> text(form.get(), R.id.ck).equals(warehouse));
        // The first tap adds all that is left of the order and each extra tap one more: an order
        // of 2 with one extra tap executes 3.
        addItem(form, ChoseHpZxOrderActivity.class, item, 1 + extraTaps);
        tap(form.get(), R.id.commitBtn);
        // The form is returned without waiting for it to close, since an over-execution stops at a
        // question instead.
        return form;
    }

    /** The stock of item 螺丝 in 主仓库 as the item picker of a stock-in lists it. */
    private static String stockOfScrews() {
        // 1 is the warehouse id used for 主仓库.
        return stockOf("螺丝", 1);
    }

    // ------------------------------------------------------------------ new orders

    @Test
    public void purchaseOrderWaitsForReviewInThePurchaseHistory() {
        login();
        createOrder(5, 3);

        HistoryOrderNewActivity history = history(0);
        assertEquals(1, rows(history).getData().size());
        View row = row(history, 0);
        // Purchase order numbers start with CG; sales with XS and requisitions with LY, as the
        // other tests check.
        assertTrue(text(row, R.id.tv_dh).startsWith("CG"));
        assertEquals(string(history, R.string.status_daishenhe), text(row, R.id.tv_status));
        assertEquals("主仓库", text(row, R.id.tv_ckmc));
        // Three taps raise the quantity of a single line, so the row reads one line, not three.
        assertEquals(history.getString(R.string.total_rows, 1), text(row, R.id.tv_num));
        // Thousands separators are stripped and compareTo ignores scale, so 1.5 and 1.50 both pass
        // where equals would not.
        assertEquals(0, new BigDecimal(text(row, R.id.tv_zje).replace(",", "")).compareTo(new BigDecimal("1.5")));
    }

    /** The sales history's "+" opens a sales order whose lines are picked as a sales draft (documentType 6). */
    @Test
    public void salesOrderAddedFromTheSalesHistoryIsListedThere() {
        login();
        ActivityController<HistoryOrderNewActivity> history = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 1)).setup();
        tap(history.get(), R.id.bt_add);
        // getNextStartedActivity takes the intent the history's add button started, so the form
        // opens as the app would open it.
        Intent intent = shadowOf(history.get()).getNextStartedActivity();
        ActivityController<AddOrderActivity> form = Robolectric.buildActivity(AddOrderActivity.class, intent).setup();
        assertEquals(string(form.get(), R.string.sales), text(form.get(), R.id.title));
        chooseWarehouse(form.get(), R.id.layout_ck, "主仓库");
        pickDate(form.get(), R.id.tv_sqdt);

        Activity picker = addItem(form, ChoseHpActivity.class, "螺丝", 2);
        // The picker opened from the sales form received documentType 6 on its intent.
        assertEquals(6, picker.getIntent().getIntExtra("documentType", 0));
        tap(form.get(), R.id.commitBtn);
        waitUntil(() -> form.get().isFinishing());

        HistoryOrderNewActivity sales = history(1);
        assertTrue(text(row(sales, 0), R.id.tv_dh).startsWith("XS"));
    }

    @Test
    public void requisitionOrderIsListedInTheRequisitionHistory() {
        login();
        ActivityController<AddOrderLyActivity> form = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "备件仓库");
        pickDate(form.get(), R.id.layout_date);
        ((RadioButton) form.get().findViewById(R.id.check_gp_bt2)).setChecked(true);
        addItem(form, ChoseHpActivity.class, "螺母", 4);
        tap(form.get(), R.id.commitBtn);
        waitUntil(() -> form.get().isFinishing());

        HistoryOrderLyActivity history = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        View row = row(history, 0);
        assertTrue(text(row, R.id.tv_dh).startsWith("LY"));
        assertEquals("备件仓库", text(row, R.id.tv_ckmc));
        assertEquals(string(history, R.string.status_daishenhe), text(row, R.id.tv_status));
    }

    /** A requisition kept as a draft on leaving comes back with its warehouse when it is continued. */
    @Test
    public void keptRequisitionDraftComesBackWithItsWarehouse() {
        login();
        ActivityController<AddOrderLyActivity> form = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "备件仓库");
        addItem(form, ChoseHpActivity.class, "螺母", 1);
        // Leaving the form with a line added opens a dialog that offers to keep it as a draft.
        tap(form.get(), R.id.back);
        Dialog leave = dialogWith(R.id.ck);
        ((CheckBox) leave.findViewById(R.id.ck)).setChecked(true);
        tap(leave.findViewById(R.id.btn_ok));
        waitUntil(() -> form.get().isFinishing());

        AddOrderLyActivity again = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup().get();
        // A new form of the same type offers the kept draft in a dialog; confirming it restores
        // the warehouse.
        tapDialog(R.id.btn_ok);
        assertEquals("备件仓库", text(again, R.id.tv_ck));
    }

    /** Made required in the form's column settings, the requisition's required date is demanded while it is empty. */
    @Test
    public void requisitionWithoutItsRequiredDateIsRefused() {
        login();
        AddOrderLyActivity form = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup().get();
        tap(form, R.id.bt_setting);
        // The settings menu entry for str_110 opens the column settings screen, where the required
        // date can be made compulsory.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(form, R.string.str_110)));
        CustomLyOrderActivity columns = next(form, CustomLyOrderActivity.class);
        ((CheckBox) columns.findViewById(R.id.ck_required_date)).setChecked(true);
        tap(columns, R.id.bt_done);
        waitUntil(columns::isFinishing);
        tap(form, R.id.commitBtn);
        // The refusal reads the field name followed by the required-field suffix, both from string
        // resources.
        assertEquals(string(form, R.string.reqdt) + string(form, R.string.isRequiredField),
                text(dialogWith(R.id.tv_message).getWindow().getDecorView(), R.id.tv_message));
    }

    /** An order without lines is refused by the server; the form stays open and shows why. */
    @Test
    public void orderWithoutLinesIsRefusedAndTheFormStays() {
        login();
        AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class,
                new Intent().putExtra("documentType", 5).putExtra("dirc", 0)).setup().get();
        // Submitting with no warehouse, date or lines gets back 请先添加货品明细, and the form stays open.
        tap(form, R.id.commitBtn);
        Dialog refusal = dialogWith(R.id.tv_message);
        assertEquals("请先添加货品明细", ((TextView) refusal.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(form.isFinishing());
    }

    // ------------------------------------------------------------------ order history

    @Test
    public void approvingAnOrderInItsDetailsMakesItReadyToExecute() {
        login();
        createOrder(5, 2);
        HistoryOrderNewActivity history = history(0);
        tap(row(history, 0));
        OrderDetailsNewActivity details = next(history, OrderDetailsNewActivity.class);

        // Approval turns bt_check into bt_excute and bt_revoke, and the already open history row
        // moves to the to-be-executed status.
        review(details, true, "同意");
        waitUntil(() -> details.findViewById(R.id.bt_excute).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_revoke).getVisibility());
        waitUntil(() -> text(row(history, 0), R.id.tv_status).equals(string(history, R.string.status_daizhixing)));
        // The review message shows in the list row's check info.
        assertEquals("同意", text(row(history, 0), R.id.tv_checkInfo));
    }

    /** A rejected order shows as rejected to its creator, who sends it back to review from the list. */
    @Test
    public void rejectedOrderIsResubmittedFromTheList() {
        login();
        createOrder(5, 1);
        // The number is read from a fresh history so the details can be opened directly by it.
        String number = text(row(history(0), 0), R.id.tv_dh);
        review(details(number), false, "价格不对");

        HistoryOrderNewActivity history = history(0);
        View row = row(history, 0);
        assertEquals(string(history, R.string.status_beibohui), text(row, R.id.tv_status));
        tap(row.findViewById(R.id.bt_submit_again));
        // The resubmit asks to confirm; once confirmed the row's status goes back to awaiting
        // review.
        tapDialog(R.id.btn_ok);
        waitUntil(() -> text(row(history, 0), R.id.tv_status).equals(string(history, R.string.status_daishenhe)));
    }

    /** Copying a purchase order as a sales order starts a sales order with its lines; saving lists it under sales. */
    @Test
    public void copiedOrderKeepsItsLines() {
        login();
        createOrder(5, 3);
        HistoryOrderNewActivity purchases = history(0);
        tap(row(purchases, 0).findViewById(R.id.bt_copy));
        Dialog copy = dialogWith(R.id.ck_je);
        RecyclerView choices = copy.findViewById(R.id.list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) choices.getAdapter();
        // The copy dialog lists target types as strings; the sales entry is found by its label.
        int sales = adapter.getData().indexOf(purchases.getString(R.string.order_sales));
        tap(row(choices, sales));
        tap(copy.findViewById(R.id.bt_ok));

        ActivityController<AddOrderActivity> form = Robolectric.buildActivity(AddOrderActivity.class,
                shadowOf(purchases).getNextStartedActivity()).setup();
        // Waits until the copied lines arrive: one line of 螺丝.
        waitUntil(() -> text(form.get(), R.id.hp_total).equals(form.get().getString(R.string.total_rows, 1)));
        // Trailing zeros after the point are stripped, so a total of 3.00 reads 3, the three
        // screws of the copied order.
        assertEquals("3", text(form.get(), R.id.total).replaceAll("\\.0+$", ""));
        tap(form.get(), R.id.commitBtn);
        waitUntil(() -> form.get().isFinishing());

        View row = row(history(1), 0);
        assertTrue(text(row, R.id.tv_dh).startsWith("XS"));
        assertEquals("主仓库", text(row, R.id.tv_ckmc));
    }

    /** A rejected order is edited by its creator and waits for review again, with the new remark. */
    @Test
    public void editedOrderWaitsForReviewAgain() {
        login();
        createOrder(5, 1);
        String number = text(row(history(0), 0), R.id.tv_dh);
        OrderDetailsNewActivity details = review(details(number), false, "请补充说明");
        // bt_mod shows only after the order was rejected.
        waitUntil(() -> details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        ModOrderActivity edit = next(details, ModOrderActivity.class);
        // Waits until the edit screen has loaded the order, shown by its warehouse, before the
        // remark is changed.
        waitUntil(() -> ((TextView) edit.findViewById(R.id.tv_ck)).getText().toString().equals("主仓库"));
        ((EditText) edit.findViewById(R.id.ed_bz)).setText("加急");
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);

        // Saving the edit puts the order back to review, so the open details show bt_check again
        // and the new remark.
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        waitUntil(() -> text(details, R.id.tv_bz).equals("加急"));
        HistoryOrderNewActivity history = history(0);
        assertEquals(string(history, R.string.status_daishenhe), text(row(history, 0), R.id.tv_status));
    }

    /** An order is closed and reopened from the list, and deleted from its details. */
    @Test
    public void orderIsClosedReopenedAndDeleted() {
        login();
        createOrder(5, 1);
        HistoryOrderNewActivity history = history(0);
        // Close and open each ask to confirm; the row swaps bt_close and bt_open once the server
        // has answered.
        tap(row(history, 0).findViewById(R.id.bt_close));
        tapDialog(R.id.btn_ok);
        waitUntil(() -> row(history, 0).findViewById(R.id.bt_open).getVisibility() == View.VISIBLE);
        assertEquals(string(history, R.string.status_cancel), text(row(history, 0), R.id.tv_status_cancel));

        tap(row(history, 0).findViewById(R.id.bt_open));
        tapDialog(R.id.btn_ok);
        waitUntil(() -> row(history, 0).findViewById(R.id.bt_close).getVisibility() == View.VISIBLE);

        OrderDetailsNewActivity details = details(text(row(history, 0), R.id.tv_dh));
        waitUntil(() -> details.findViewById(R.id.bt_del).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_del);
        tapDialog(R.id.btn_ok);
        waitUntil(details::isFinishing);
        // The history opened earlier reloads after the delete and empties, since it held only this
        // order.
        RecyclerView list = history.findViewById(R.id.list);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    // ------------------------------------------------------------------ executing orders

    @Test
    public void executingAPurchaseOrderRaisesTheStockAndCompletesTheOrder() {
        login();
        // 500 is the stock of 螺丝 in 主仓库 before any order.
        assertEquals("500", stockOfScrews());
        createOrder(5, 3);
        String number = text(row(history(0), 0), R.id.tv_dh);
        OrderDetailsNewActivity details = review(details(number), true, "");

        ActivityController<ZXOrderActivity> form = execute(details, 0);
        waitUntil(() -> form.get().isFinishing());
        // A completed execution finishes the form and starts SuccessActivity.
        assertEquals(SuccessActivity.class.getName(), shadowOf(form.get()).getNextStartedActivity().getComponent().getClassName());

        // Executing the whole order of 3 takes the stock from 500 to 503.
        assertEquals("503", stockOfScrews());
        HistoryOrderNewActivity history = history(0);
        assertEquals(string(history, R.string.zhixing_deng), text(row(history, 0), R.id.tv_status));
        OrderDetailsNewActivity after = details(number);
        waitUntil(() -> after.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        waitUntil(() -> !text(after, R.id.tv_total_zx_amount).isEmpty());
        // The executed amount on the details equals the 3 screws executed.
        assertEquals(0, new BigDecimal(text(after, R.id.tv_total_zx_amount)).compareTo(new BigDecimal(3)));
    }

    /** Executing more than the order has left asks first; going on over-executes the order. */
    @Test
    public void executingBeyondTheOrderAsksBeforeOverExecuting() {
        login();
        createOrder(5, 2);
        String number = text(row(history(0), 0), R.id.tv_dh);
        ActivityController<ZXOrderActivity> form = execute(review(details(number), true, ""), 1);
        // Asking for 3 against 2 left opens a question with btn_grey; the form stays open until it
        // is answered.
        Dialog ask = dialogWith(R.id.btn_grey);
        assertFalse(form.get().isFinishing());
        assertTrue(((TextView) ask.findViewById(R.id.text)).getText().toString().startsWith("执行数量超出订单剩余数量"));
        // btn_grey goes on with the over-execution: 500 plus the 3 executed gives 503, and the
        // order is marked over-executed.
        tap(ask.findViewById(R.id.btn_grey));
        waitUntil(() -> form.get().isFinishing());

        assertEquals("503", stockOfScrews());
        HistoryOrderNewActivity history = history(0);
        assertEquals(string(history, R.string.zhixing_chao), text(row(history, 0), R.id.tv_status));
    }

    /** A requisition to be returned is issued from stock and comes back into it. */
    @Test
    public void requisitionIsIssuedAndReturned() {
        login();
        ActivityController<AddOrderLyActivity> form = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "备件仓库");
        // check_gp_bt1 marks the requisition as one to be returned.
        form.get().findViewById(R.id.check_gp_bt1).performClick();
        addItem(form, ChoseHpActivity.class, "螺丝", 5);
        tap(form.get(), R.id.commitBtn);
        waitUntil(() -> form.get().isFinishing());

        HistoryOrderLyActivity history = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        tap(row(history, 0));
        OrderLyDetailsNewActivity details = next(history, OrderLyDetailsNewActivity.class);
        review(details, true, "");
        ActivityController<ZXOrderActivity> issue = execute(details, R.id.bt_excute, "备件仓库", "螺丝", 0);
        waitUntil(() -> issue.get().isFinishing());
        // Issuing the 5 screws takes warehouse 2 from 50 to 45.
        assertEquals("45", stockOf("螺丝", 2));

        // The details are opened again from the same intent so they show the issued state and its
        // return button.
        OrderLyDetailsNewActivity out = open(OrderLyDetailsNewActivity.class, details.getIntent());
        ActivityController<ZXOrderActivity> back = execute(out, R.id.bt_return, "备件仓库", "螺丝", 0);
        waitUntil(() -> back.get().isFinishing());
        // Returning the 5 brings warehouse 2 back to 50, and the requisition is listed as
        // returned.
        assertEquals("50", stockOf("螺丝", 2));
        HistoryOrderLyActivity after = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        assertEquals(string(after, R.string.huanhui_deng), text(row(after, 0), R.id.tv_status));
    }

    /**
     * The older requisition details page through an order of 20 lines; after the last (empty)
     * page, a refresh by an item change that brings a full first page lets load-more go on.
     */
    @Test
    public void requisitionDetailsPageOnAfterARefresh() throws Exception {
        login();
        // A comma goes before every line but the first, giving twenty {"hpid":1,"msl":1} objects
        // joined into a JSON array.
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            lines.append(i > 0 ? "," : "").append("{\"hpid\":1,\"msl\":1}");
        }
        // A one-element array lets the callback, which can only capture effectively final locals,
        // hand back the response.
        String[] answer = new String[1];
        // The order is posted straight to the API rather than through the form, so twenty lines
        // need no twenty picker taps; only onResponse fills answer[0].
        OkhttpManager.postAsynTypeJson(RuntimeEnvironment.getApplication(), UrlHelper.getWebUrl() + "api/Order/orderadd_2_0",
                new OkhttpManager.StringCallback() {
                    public void onFailure(Request request, IOException e) { }
                    public void onFailure(Response response, int code) { }
                    public void onResponse(String response) { answer[0] = response; }
                }, "{\"dirc\":2,\"ckid\":1,\"orderdetails\":[" + lines + "]}");
        waitUntil(() -> answer[0] != null);
        // The order number comes from resData.orderIndex in the reply.
        String number = new JSONObject(answer[0]).getJSONObject("resData").getString("orderIndex");
        OrderLyDetailActivity details = Robolectric.buildActivity(OrderLyDetailActivity.class,
                new Intent().putExtra("orderIndex", number)).setup().get();
        SmartRefreshLayout layout = details.findViewById(R.id.refreshLayout);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.list)).getAdapter();
        // Twenty rows make a full first page, so a further page can be asked for.
        waitUntil(() -> shown.getData().size() == 20);
        // The list's load-more, as scrolling to its end starts it: the next page is empty.
        ReflectionHelpers.<OnLoadMoreListener>getField(layout, "mLoadMoreListener").onLoadMore(layout);
        // mFooterNoMoreData is the refresh layout's private flag for having reached the end.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData"));

        // ObjectHpIsChange on the default EventBus makes the details reload; awaitCalls lets that
        // reload finish before the flag is read.
        EventBus.getDefault().post(new ObjectHpIsChange(true));
        awaitCalls();
        // A full first page after the reload clears the no-more-data state, so load-more can run
        // again.
        assertFalse(ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData"));
    }

    /** Submits a requisition of one 螺母 from 备件仓库; returns the requisition history once it lists it. */
    private static HistoryOrderLyActivity requisition() {
        ActivityController<AddOrderLyActivity> form = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "备件仓库");
        addItem(form, ChoseHpActivity.class, "螺母", 1);
        tap(form.get(), R.id.commitBtn);
        waitUntil(() -> form.get().isFinishing());
        // A fresh history is built so it lists the requisition just submitted.
        HistoryOrderLyActivity history = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        rows(history);
        return history;
    }

    /** The requisition list's more menu: revoke sends an approved requisition back to review, delete then removes it. */
    @Test
    public void requisitionIsRevokedThenDeletedFromTheListMenu() {
        login();
        HistoryOrderLyActivity history = requisition();
        tap(row(history, 0));
        review(next(history, OrderLyDetailsNewActivity.class), true, "");
        // A fresh list is built so it shows the approved state.
        HistoryOrderLyActivity list = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        tap(row(list, 0).findViewById(R.id.bt_more));
        // The more menu entries are found by their text; revoke asks to confirm before the
        // requisition goes back to review.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(list, R.string.revoke)));
        tapDialog(R.id.btn_ok);
        // row is used here to look for a row showing the awaiting-review status, which serves as
        // the check.
        row(rows, string(list, R.string.status_daishenhe));

        tap(row(list, 0).findViewById(R.id.bt_more));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(list, R.string.delete)));
        tapDialog(R.id.btn_ok);
        // Delete also asks to confirm; the list empties since it held one requisition.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }

    /** A progress box ticked under All stops filtering once rejected is chosen, which hides the boxes. */
    @Test
    public void rejectedRequisitionsIgnoreTheHiddenProgressBoxes() {
        login();
        HistoryOrderLyActivity history = requisition();
        tap(row(history, 0));
        review(next(history, OrderLyDetailsNewActivity.class), false, "不需要");
        HistoryOrderLyActivity list = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        rows(list);
        ((CheckBox) list.findViewById(R.id.ck_lingyong_wei)).setChecked(true);
        awaitCalls();
        ((RadioButton) list.findViewById(R.id.radioBtn_beibohui)).setChecked(true);
        // The rejected requisition must still be found under rejected, although the progress box
        // stays ticked.
        row((RecyclerView) list.findViewById(R.id.list), string(list, R.string.status_beibohui));
    }

    // ------------------------------------------------------------------ shipping

    @Test
    public void shippedStockOutIsSignedFor() {
        // This account's shipment right is loaded after login, so the wait below holds the test
        // until RightsHelper reports it.
        loginMain("示例公司", "admin", "Abc123");
        waitUntil(RightsHelper::isShipment);
        createOrder(6, 2);
        String number = text(row(history(1), 0), R.id.tv_dh);
        ActivityController<ZXOrderActivity> form = execute(review(details(number), true, ""), 0);
        waitUntil(() -> form.get().isFinishing());
        SuccessActivity done = next(form.get(), SuccessActivity.class);
        // The stock-out made by executing a sales order has a number starting with CK.
        assertTrue(done.getIntent().getStringExtra("dh").startsWith("CK"));
        tap(done, R.id.bt_details);
        // The stock-out details are built from the intent the success screen's details button
        // started.
        HistoryDjDetailsRukuAndChukuNewActivity stockOut = open(HistoryDjDetailsRukuAndChukuNewActivity.class,
                started(done, HistoryDjDetailsRukuAndChukuNewActivity.class));
        // bt_ship shows only once the stock-out has loaded.
        waitUntil(() -> stockOut.findViewById(R.id.bt_ship).getVisibility() == View.VISIBLE);
        tap(stockOut, R.id.bt_ship);
        AddShipmentActivity shipment = next(stockOut, AddShipmentActivity.class);
        ((EditText) shipment.findViewById(R.id.ed_address)).setText("上海市浦东新区1号");
        ((EditText) shipment.findViewById(R.id.ed_shr)).setText("赵收货");
        ((EditText) shipment.findViewById(R.id.ed_shr_tel)).setText("13600000000");
        tap(shipment, R.id.bt_save);
        waitUntil(shipment::isFinishing);
        SuccessShipmentActivity success = next(shipment, SuccessShipmentActivity.class);
        // Saving the shipment opens its success screen with a number starting with FH.
        assertTrue(text(success, R.id.tv_dh).startsWith("FH"));

        tap(success, R.id.bt_details);
        Intent details = started(success, OrderShipmentActivity.class);
        OrderShipmentActivity shown = open(OrderShipmentActivity.class, details);
        waitUntil(() -> shown.findViewById(R.id.bt_comfire_receive).getVisibility() == View.VISIBLE);
        // The shipment starts as shipped; signing turns it to signed.
        waitUntil(() -> text(shown, R.id.tv_status).equals(string(shown, R.string.shipped)));
        tap(shown, R.id.bt_comfire_receive);
        Dialog sign = dialogWith(R.id.ed_signee);
        // The signee box comes prefilled with the receiver typed on the shipment.
        assertEquals("赵收货", ((EditText) sign.findViewById(R.id.ed_signee)).getText().toString());
        tap(sign.findViewById(R.id.bt_ok));
        // The confirm button hides once the receipt is saved, and a toast reports the result.
        waitUntil(() -> shown.findViewById(R.id.bt_comfire_receive).getVisibility() == View.GONE);
        assertEquals(string(shown, R.string.signed), text(shown, R.id.tv_status));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
