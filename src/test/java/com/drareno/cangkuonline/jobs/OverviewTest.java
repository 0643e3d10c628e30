package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRemindActivity;
import com.drareno.cangkuonline.activity.BacklogActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.MovedActivity;
import com.drareno.cangkuonline.activity.MyRejectedOrderActivity;
import com.drareno.cangkuonline.activity.RemindHandleActivity;
import com.drareno.cangkuonline.activity.RemindHandleDetailsActivity;
import com.drareno.cangkuonline.activity.RemindListActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.activity.StockForewarmActivity;
import com.drareno.cangkuonline.fragment.HomeFragment;
import com.drareno.cangkuonline.fragment.StatisticsDataDisplayFragment;
import com.drareno.cangkuonline.fragment.StatisticsNewFragment;
import com.drareno.cangkuonline.fragment.StatisticsTwoFragment;
import com.drareno.cangkuonline.helper.RightsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The overview and follow-up jobs through the app's screens, as 总览公司's admin, whose
 * seeded documents, stock and reminder plans the stand-in server computes the figures from. A tall
 * screen lets the lists lay out all their rows.
 */
@Config(qualifiers = "+h1600dp")
public class OverviewTest extends AppTest {

    /** Logs in to 总览公司 and opens the main screen, which loads the company's switches. */
    private static MainActivity openMain() {
        MainActivity main = loginMain("总览公司", "admin", "Abc123");
        waitUntil(RightsHelper::IsDjCheckRk);
        return main;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row of the list that shows the text, once the answer has filled the list. */
    private static void clickRow(RecyclerView list, String text) {
        waitUntil(() -> findText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** The view with this id inside the list row that shows the text. */
    private static View inRow(RecyclerView list, String text, int id) {
        waitUntil(() -> findText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The number a backlog grid shows on the tile with this title ("" when there is none). */
    private static String tile(RecyclerView grid, String title) {
        View row = findText(grid, title);
        return row == null ? "" : text((View) row.getParent(), R.id.tv_num);
    }

    /** The view with this id that is not inside `outside` (a list whose rows reuse the id). */
    private static View own(View root, int id, View outside) {
        if (root == outside) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id, outside);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the app's confirmation popup (TipsBoldDialog). */
    private static void confirm() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** Picks a warehouse in the chooser that `from` opened for a result and hands the result back. */
    private static void chooseWarehouse(Activity from, String name) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ChoseCKActivity.class.getName(), request.intent.getComponent().getClassName());
        ChoseCKActivity chooser = Robolectric.buildActivity(ChoseCKActivity.class, request.intent).setup().get();
        clickRow(chooser.findViewById(R.id.list), name);
        assertTrue(chooser.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Today's counts on the home page, for all warehouses, the one picked and all again; the
     * settings dialog hides a button.
     */
    @Test
    public void homeShowsTodaysFiguresForTheChosenWarehouse() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        waitUntil(() -> text(home, R.id.tv_num_today_change).equals("6") && text(home, R.id.tv_remind_num_today).equals("2"));
        assertEquals("3", text(home, R.id.tv_num_understock));
        assertEquals("1", text(home, R.id.tv_remind_num_pendingHandle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_myreject).getVisibility());

        home.findViewById(R.id.title).performClick();
        chooseWarehouse(main, "备件仓库");
        waitUntil(() -> text(home, R.id.tv_num_today_change).equals("1"));
        assertEquals("备件仓库", text(home, R.id.title));
        assertEquals("1", text(home, R.id.tv_num_understock));

        // The app ignores a second tap on the same view within a second of real time (ButtonUtils).
        pause();
        home.findViewById(R.id.title).performClick();
        chooseWarehouse(main, "所有仓库");
        waitUntil(() -> text(home, R.id.tv_num_today_change).equals("6"));

        // The settings dialog hides the transfer button.
        RecyclerView buttons = home.findViewById(R.id.recyclerview_btn_kc);
        waitUntil(() -> findText(buttons, "调拨") != null);
        home.findViewById(R.id.btn_setting_btnlist).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.bt_diaobo).performClick();
        // ButterKnife's click debouncing lets the next tap through once the main looper has run.
        idle();
        settings.findViewById(R.id.bt_ok).performClick();
        waitUntil(() -> findText(buttons, "调拨") == null);
    }

    /**
     * The backlog board counts the documents waiting per type and opens their lists; the
     * transfer list shows DB-0008, which has no pictures, with the stocktake tab beside it.
     */
    @Test
    public void backlogCountsWaitingDocumentsAndOpensTheirList() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        home.findViewById(R.id.layout_today_change).performClick();
        BacklogActivity backlog = next(main, BacklogActivity.class);
        RecyclerView review = backlog.findViewById(R.id.recyclerview_daishenhe);
        RecyclerView execute = backlog.findViewById(R.id.recyclerview_daizhixing);
        waitUntil(() -> tile(review, "入库单").equals("1") && tile(execute, "销售单").equals("1"));
        assertEquals("0", tile(review, "出库单"));
        assertEquals("1", tile(review, "调拨单"));
        assertEquals("1", tile(review, "采购单"));
        assertEquals("1", tile(execute, "入库单"));
        assertEquals("1", tile(execute, "采购单"));

        clickRow(review, "入库单");
        Intent list = started(backlog, HistoryDJActivity.class);
        assertEquals(0, list.getIntExtra("pageNum", -1));
        assertEquals(0, list.getIntExtra("status", -1));

        pause();
        clickRow(execute, "销售单");
        HistoryOrderNewActivity sales = next(backlog, HistoryOrderNewActivity.class);
        assertEquals("XS-0011", text(row((RecyclerView) sales.findViewById(R.id.list), "XS-0011"), R.id.tv_dh));

        pause();
        clickRow(review, "调拨单");
        HistoryDJActivity transfers = next(backlog, HistoryDJActivity.class);
        View pages = transfers.getWindow().getDecorView();
        waitUntil(() -> findText(laidOut(pages, 1600), "DB-0008") != null && findText(pages, "PD-0013") != null);
    }

    /** A rejected stock-in is resubmitted; it leaves the list and joins the backlog. */
    @Test
    public void rejectedStockInIsResubmittedForReview() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        waitUntil(() -> home.findViewById(R.id.layout_myreject).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.layout_myreject).performClick();
        MyRejectedOrderActivity rejected = next(main, MyRejectedOrderActivity.class);
        waitUntil(() -> text(rejected.getWindow().getDecorView(), R.id.tv_ruku).equals("1"));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.bt_chuku).getVisibility());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.bt_recipients).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.bt_purchase).getVisibility());

        RecyclerView list = rejected.findViewById(R.id.list);
        assertEquals("数量与到货单不符", ((TextView) inRow(list, "RK-0003", R.id.tv_checkInfo)).getText().toString());
        inRow(list, "RK-0003", R.id.bt_submit_again).performClick();
        confirm();
        // The stock-in tab goes; the stock-out tab, next in line, is selected and lists its document.
        waitUntil(() -> rejected.findViewById(R.id.bt_ruku).getVisibility() == View.GONE);
        waitUntil(() -> findText(rejected.findViewById(R.id.list), "CK-0007") != null);

        BacklogActivity backlog = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        RecyclerView review = backlog.findViewById(R.id.recyclerview_daishenhe);
        waitUntil(() -> tile(review, "入库单").equals("2"));
    }

    /** A rejected stock-out is deleted; it and its tab go. */
    @Test
    public void rejectedStockOutIsDeleted() {
        openMain();
        MyRejectedOrderActivity rejected = Robolectric.buildActivity(MyRejectedOrderActivity.class).setup().get();
        waitUntil(() -> rejected.findViewById(R.id.bt_chuku).getVisibility() == View.VISIBLE);
        rejected.findViewById(R.id.bt_chuku).performClick();
        // The tab puts a new list in place.
        waitUntil(() -> findText(rejected.findViewById(R.id.list), "CK-0007") != null);
        inRow(rejected.findViewById(R.id.list), "CK-0007", R.id.bt_del).performClick();
        confirm();
        waitUntil(() -> rejected.findViewById(R.id.bt_chuku).getVisibility() == View.GONE);
        assertNull(findText(rejected.findViewById(R.id.list), "CK-0007"));
    }

    /** The statistics tab totals today's and yesterday's documents and lists the movements. */
    @Test
    public void statisticsTotalTheDocumentsAndMovements() {
        MainActivity main = openMain();
        main.findViewById(R.id.maintab_rb3).performClick();
        StatisticsTwoFragment tab = fragment(main, StatisticsTwoFragment.class);
        View board = child(tab, StatisticsDataDisplayFragment.class).requireView();
        waitUntil(() -> text(board, R.id.tv_rk_today).equals("1"));
        assertEquals("50", text(board, R.id.tv_rk_today_je));
        assertEquals("1", text(board, R.id.tv_ck_today));
        assertEquals("16", text(board, R.id.tv_ck_today_je));
        assertEquals("1800", text(board, R.id.tv_ck_yesterday_je));
        assertEquals("360", text(board, R.id.tv_sale_today_je));
        assertEquals("共1单，盘点数量78", text(board, R.id.tv_pd_describe));
        RecyclerView warehouses = board.findViewById(R.id.recyclerview_ck);
        assertEquals("1,745.6", ((TextView) inRow(warehouses, "主仓库", R.id.tv_value4)).getText().toString());

        child(tab, StatisticsNewFragment.class).requireView().findViewById(R.id.btn_product_4).performClick();
        MovedActivity moved = next(main, MovedActivity.class);
        waitUntil(() -> text(moved.getWindow().getDecorView(), R.id.znum).equals("78"));
        assertEquals("33.6", text(moved.getWindow().getDecorView(), R.id.zje));
    }

    /**
     * The stock warnings, grouped per item, then only those of the warehouse picked; an item
     * opens its page with its stock and the orders it is on.
     */
    @Test
    public void stockWarningsListItemsOutsideTheirLimits() {
        StockForewarmActivity warnings = openStockWarnings();
        RecyclerView list = warnings.findViewById(R.id.list);
        View root = warnings.getWindow().getDecorView();
        assertEquals("共3行", ((TextView) own(root, R.id.tv_total, list)).getText().toString());
        assertEquals("2", ((TextView) inRow(list, "螺母(A002)", R.id.tv_total)).getText().toString());
        assertEquals("超出库存上限", ((TextView) inRow(list, "12", R.id.tv_forewarm_name)).getText().toString());

        ((CheckBox) warnings.findViewById(R.id.ck_understock)).setChecked(true);
        waitUntil(() -> ((TextView) own(root, R.id.tv_total, list)).getText().toString().equals("共2行"));
        warnings.findViewById(R.id.tv_choseCk).performClick();
        chooseWarehouse(warnings, "备件仓库");
        waitUntil(() -> ((TextView) own(root, R.id.tv_total, list)).getText().toString().equals("共1行"));
        assertEquals("5", ((TextView) inRow(list, "备件仓库", R.id.tv_kc)).getText().toString());

        inRow(list, "螺母(A002)", R.id.tv_group_name).performClick();
        HpInfoSinglePageActivity item = next(warnings, HpInfoSinglePageActivity.class);
        waitUntil(() -> text(item, R.id.tv_kc).matches("83(\\.0+)?个"));
        waitUntil(() -> ((RecyclerView) item.findViewById(R.id.list_kc)).getAdapter().getItemCount() == 2);
        item.findViewById(R.id.radio_moved_order).performClick();
        assertEquals("CG-0009", text(row((RecyclerView) item.findViewById(R.id.list_moved_order), "CG-0009"), R.id.tv_dh));
    }

    /** A search narrows the stock warnings, and clearing it lists them all again. */
    @Test
    public void clearedStockWarningSearchListsAllAgain() {
        StockForewarmActivity warnings = openStockWarnings();
        RecyclerView list = warnings.findViewById(R.id.list);
        View root = warnings.getWindow().getDecorView();

        click(warnings, R.id.layout_search);
        Intent request = shadowOf(warnings).peekNextStartedActivityForResult().intent;
        SearchNewActivity search = next(warnings, SearchNewActivity.class);
        type(search, R.id.ed_search, "电机");
        click(search, R.id.bt_search);
        returnResult(warnings, request, search);
        waitUntil(() -> ((TextView) own(root, R.id.tv_total, list)).getText().toString().equals("共1行"));

        click(warnings, R.id.delete_icon);
        waitUntil(() -> ((TextView) own(root, R.id.tv_total, list)).getText().toString().equals("共3行"));
        assertTrue(findText(list, "螺母(A002)") != null);
    }

    /** The stock warnings, opened from the home page's count, with their rows loaded. */
    private static StockForewarmActivity openStockWarnings() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        waitUntil(() -> text(home, R.id.tv_num_understock).equals("3"));
        home.findViewById(R.id.layout_understock).performClick();
        StockForewarmActivity warnings = next(main, StockForewarmActivity.class);
        waitUntil(() -> findText(warnings.findViewById(R.id.list), "电机(B001)") != null);
        return warnings;
    }

    /** Today's reminder that needs handling is handled, and the record shows how. */
    @Test
    public void reminderIsHandledAndItsRecordShown() {
        MainActivity main = openMain();
        View home = fragment(main, HomeFragment.class).requireView();
        waitUntil(() -> text(home, R.id.tv_remind_num_pendingHandle).equals("1"));
        home.findViewById(R.id.layout_remind).performClick();
        RemindListActivity reminders = next(main, RemindListActivity.class);
        View records = reminders.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = records.findViewById(R.id.list);
        waitUntil(() -> findText(list, "低库存查看") != null);
        assertEquals("今天2", ((RadioButton) records.findViewById(R.id.radioBtn_today)).getText().toString());
        assertEquals("待处理1", ((RadioButton) records.findViewById(R.id.radioBtn_pendingHandle)).getText().toString());

        inRow(list, "螺母库存盘点", R.id.bt_handle).performClick();
        RemindHandleActivity handle = next(reminders, RemindHandleActivity.class);
        ((EditText) handle.findViewById(R.id.ed_bz)).setText("已盘点，补货200个");
        handle.findViewById(R.id.commitBtn).performClick();
        waitUntil(handle::isFinishing);
        waitUntil(() -> ((RadioButton) records.findViewById(R.id.radioBtn_pendingHandle)).getText().toString().equals("待处理0"));

        inRow(list, "螺母库存盘点", R.id.bt_viewRecord).performClick();
        RemindHandleDetailsActivity details = next(reminders, RemindHandleDetailsActivity.class);
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_bz).equals("已盘点，补货200个"));
        assertEquals("admin", text(details.getWindow().getDecorView(), R.id.tv_name));
    }

    /** The handler is required; without one nothing is sent and the record stays to handle. */
    @Test
    public void reminderHandlingNeedsAHandler() {
        openMain();
        RemindListActivity reminders = Robolectric.buildActivity(RemindListActivity.class).setup().get();
        RecyclerView list = reminders.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.list);
        inRow(list, "螺母库存盘点", R.id.bt_handle).performClick();
        RemindHandleActivity handle = next(reminders, RemindHandleActivity.class);
        handle.findViewById(R.id.bt_handleMan_reset).performClick();
        idle();
        handle.findViewById(R.id.commitBtn).performClick();
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        assertFalse(handle.isFinishing());
        RemindListActivity again = Robolectric.buildActivity(RemindListActivity.class).setup().get();
        View records = again.getSupportFragmentManager().getFragments().get(0).requireView();
        waitUntil(() -> ((RadioButton) records.findViewById(R.id.radioBtn_pendingHandle)).getText().toString().equals("待处理1"));
    }

    /** The reminders closed while their list reloads; the late answer finds no screen. */
    @Test
    public void remindersClosedWhileReloading() {
        openMain();
        ActivityController<RemindListActivity> reminders = Robolectric.buildActivity(RemindListActivity.class).setup();
        View records = reminders.get().getSupportFragmentManager().getFragments().get(0).requireView();
        waitUntil(() -> findText(records.findViewById(R.id.list), "低库存查看") != null);
        assertTrue(records.findViewById(R.id.bt_search).performClick());
        reminders.pause().stop().destroy();
        awaitCalls();
    }

    /** The plans list by state, and its add button opens the reminder form. */
    @Test
    public void reminderPlansAreListedAndAddOpensTheForm() {
        openMain();
        RemindListActivity reminders = Robolectric.buildActivity(RemindListActivity.class).setup().get();
        View plans = reminders.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView list = plans.findViewById(R.id.list);
        waitUntil(() -> findText(list, "低库存查看") != null && findText(list, "螺母库存盘点") != null);
        assertNull(findText(list, "月底对账"));
        ((RadioButton) plans.findViewById(R.id.radioBtn_all)).setChecked(true);
        waitUntil(() -> findText(list, "月底对账") != null);

        plans.findViewById(R.id.bt_add).performClick();
        AddRemindActivity form = next(reminders, AddRemindActivity.class);
        tap(form, R.id.back);
        assertTrue(form.isFinishing());
    }

    /** The reminder form, recreated (turned) while the category picker it opened is up, does not crash on the picker's answer. */
    @Test
    public void reminderFormRecreatedWhileItsPickerIsOpenSurvivesTheAnswer() {
        openMain();
        ActivityController<AddRemindActivity> form = Robolectric.buildActivity(AddRemindActivity.class).setup();
        tap(form.get(), R.id.tv_whitch);
        Dialog which = dialogWith(R.id.radioBtn_type);
        ((RadioButton) which.findViewById(R.id.radioBtn_type)).setChecked(true);
        tap(which.findViewById(R.id.tv_chose_type));
        int request = shadowOf(form.get()).getNextStartedActivityForResult().requestCode;
        form.recreate();
        form.get().getActivityResultRegistry().dispatchResult(request, 1, new Intent().putExtra("lb", "五金").putExtra("index", "1"));
        assertFalse(form.get().isFinishing());
    }
}
