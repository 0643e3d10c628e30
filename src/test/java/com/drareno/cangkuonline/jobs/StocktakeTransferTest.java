package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.DiaoboActivity;
import com.drareno.cangkuonline.activity.DiaoboDetailsNewActivity;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.PandianActivity;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.fragment.DiaoboDetailsMovemFragment;
import com.drareno.cangkuonline.fragment.HistoryDJPandianListFragment;
import com.drareno.cangkuonline.fragment.HistoryDiaoBoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stocktakes, transfers between warehouses and the follow-up records of a document,
 * through the app's own screens against the stand-in server. 示例公司's 主仓库 holds 500 螺丝
 * and 80 螺母, its 备件仓库 50 螺丝; its transfers are confirmed out and in.
 */
public class StocktakeTransferTest extends AppTest {

    private static final String APP = "com.drareno.cangkuonline";

    // ------------------------------------------------------------------ stocktakes

    /** A stocktake sets the stock to the count; its history page shows the loss; deleting it undoes it. */
    @Test
    public void stocktakeSetsStockToCountAndHistoryShowsTheDifference() {
        login();
        PandianActivity pandian = stocktake(1, "主仓库");
        ChoseHpActivity chose = pickItems(pandian);
        View screw = rowShowing(chose.findViewById(R.id.list), "螺丝");
        assertTrue(contains(screw, "500"));
        count(chose, screw, "480");

        press(pandian.findViewById(R.id.commitBtn));
        waitUntil(pandian::isFinishing);
        assertEquals("盘点成功", ShadowToast.getTextOfLatestToast());

        // The history's stocktake tab lists it; its page shows the loss of 20, and the item picker
        // now shows the count as 螺丝's stock.
        HistoryDJActivity history = history(2);
        RecyclerView stocktakes = fragmentList(history, HistoryDJPandianListFragment.class);
        waitUntil(() -> rows(stocktakes) == 1);
        press(rowShowing(stocktakes, "主仓库"));
        HistoryDjDetailsPandianActivity details = next(history, HistoryDjDetailsPandianActivity.class);
        waitUntil(() -> !text(details, R.id.tv_total_rows).isEmpty());
        assertEquals("20", text(details, R.id.tv_kui_amount));
        assertEquals("0", text(details, R.id.tv_ying_amount));
        assertNotNull(rowShowing(details.findViewById(R.id.list), "480"));
        assertEquals("480", stockShown(1, "主仓库", "螺丝"));

        // Deleting it from its page takes the difference back.
        press(details.findViewById(R.id.bt_del));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(details::isFinishing);
        waitUntil(() -> rows(stocktakes) == 0);
        assertEquals("500", stockShown(1, "主仓库", "螺丝"));
    }

    /**
     * A count made against a stock that moved before it was posted is refused with the new stock;
     * the app takes it over, asks whether to post the changed item anyway, and then posts it.
     */
    @Test
    public void stocktakeOfAStockThatMovedMeanwhileIsRefusedThenPostedOnConfirmation() {
        login();
        PandianActivity pandian = stocktake(1, "主仓库");
        ChoseHpActivity chose = pickItems(pandian);
        count(chose, rowShowing(chose.findViewById(R.id.list), "螺丝"), "480");

        HistoryDJActivity history = savedTransfer("主仓库", "备件仓库", "螺丝", "30");
        RecyclerView transfers = fragmentList(history, HistoryDiaoBoListFragment.class);
        confirmOut(transfers);

        press(pandian.findViewById(R.id.commitBtn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) refused.findViewById(R.id.text)).getText().toString().contains("发生了变化"));
        assertFalse(pandian.isFinishing());
        refused.dismiss();

        press(pandian.findViewById(R.id.commitBtn));
        Dialog changed = ShadowDialog.getLatestDialog();
        assertEquals("有1种货品盘点数量发生变化，是否继续提交？", ((TextView) changed.findViewById(R.id.text)).getText().toString());
        press(changed.findViewById(R.id.btn_grey));
        waitUntil(pandian::isFinishing);
        assertEquals("480", stockShown(1, "主仓库", "螺丝"));
    }

    /** A stocktake left as a draft comes back with its number and notes when the user continues it. */
    @Test
    public void stocktakeDraftIsContinuedWithItsHeader() {
        login();
        Intent intent = new Intent().putExtra("ckid", 1).putExtra("ckmc", "主仓库");
        intent.setClassName(APP, PandianActivity.class.getName());
        ActivityController<PandianActivity> form = Robolectric.buildActivity(PandianActivity.class, intent).setup();
        PandianActivity pandian = form.get();
        ChoseHpActivity chose = pickItems(pandian);
        count(chose, rowShowing(chose.findViewById(R.id.list), "螺丝"), "480");
        form.pause().resume();
        type(pandian, R.id.dh, "PD-0701");
        type(pandian, R.id.bz, "月末盘点");
        pandian.onBack();
        Dialog leave = dialogWith(R.id.ck);
        ((CheckBox) leave.findViewById(R.id.ck)).setChecked(true);
        press(leave.findViewById(R.id.btn_ok));
        assertTrue(pandian.isFinishing());

        PandianActivity again = stocktake(1, "主仓库");
        press(dialogWith(R.id.tv_message).findViewById(R.id.btn_ok));
        assertEquals("PD-0701", text(again, R.id.dh));
        assertEquals("月末盘点", text(again, R.id.bz));
    }

    /** The stocktake history's filter takes both ends of its date range from their pickers. */
    @Test
    public void stocktakeHistoryFilterTakesADateRange() {
        login();
        View page = null;
        for (Fragment fragment : history(2).getSupportFragmentManager().getFragments()) {
            page = fragment instanceof HistoryDJPandianListFragment ? fragment.getView() : page;
        }
        tap(page.findViewById(R.id.bt_sift));
        pickDate(page.findViewById(R.id.dt1));
        pickDate(page.findViewById(R.id.dt2));
        assertFalse(text(page, R.id.dt1).isEmpty() || text(page, R.id.dt2).isEmpty());
    }

    /** A code scanned into the stocktake history's search looks for the stocktakes that hold it. */
    @Test
    public void stocktakeHistoryScanSearchesForTheCode() {
        login();
        PandianActivity pandian = stocktake(1, "主仓库");
        ChoseHpActivity chose = pickItems(pandian);
        count(chose, rowShowing(chose.findViewById(R.id.list), "螺丝"), "480");
        press(pandian.findViewById(R.id.commitBtn));
        waitUntil(pandian::isFinishing);

        HistoryDJActivity history = history(2);
        RecyclerView stocktakes = fragmentList(history, HistoryDJPandianListFragment.class);
        waitUntil(() -> rows(stocktakes) == 1);
        View page = null;
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof HistoryDJPandianListFragment ? fragment.getView() : page;
        }
        press(page.findViewById(R.id.btSearchScan));
        Intent scan = started(history, CustomScanNewActivity.class);
        shadowOf(history).receiveResult(scan, 1, new Intent().putExtra("tm", "6900000000028"));
        assertEquals("6900000000028", text(page, R.id.ed_search));
        waitUntil(() -> rows(stocktakes) == 0);
    }

    // ------------------------------------------------------------------ transfers

    @Test
    public void transferLeavesTheSendingWarehouseWhenConfirmedOutAndReachesTheOtherWhenConfirmedIn() {
        login();
        HistoryDJActivity history = savedTransfer("主仓库", "备件仓库", "螺丝", "30");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        RecyclerView transfers = fragmentList(history, HistoryDiaoBoListFragment.class);
        assertTrue(contains(rowShowing(transfers, "备件仓库"), "待出库"));
        assertEquals("500", stockShown(1, "主仓库", "螺丝"));

        confirmOut(transfers);
        assertEquals("470", stockShown(1, "主仓库", "螺丝"));
        assertEquals("50", stockShown(2, "备件仓库", "螺丝"));

        DiaoboDetailsNewActivity details = openTransfer(history, transfers);
        assertEquals("确认调入", ((TextView) details.findViewById(R.id.bt_check)).getText().toString());
        press(details.findViewById(R.id.bt_check));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(details::isFinishing);
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "已完成"));
        assertEquals("80", stockShown(2, "备件仓库", "螺丝"));
    }

    /** A transfer above the sending warehouse's stock is refused and offers the short lines. */
    @Test
    public void transferAboveTheStockIsRefused() {
        login();
        DiaoboActivity transfer = newTransfer("备件仓库", "主仓库", "螺丝", "60").get();
        press(transfer.findViewById(R.id.commitBtn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("库存不足：螺丝 需要60，可用50", ((TextView) refused.findViewById(R.id.text)).getText().toString());
        assertEquals("查看详情", ((TextView) refused.findViewById(R.id.btn_orange)).getText().toString());
        assertFalse(transfer.isFinishing());
    }

    // ------------------------------------------------------------------ following up transfers

    /**
     * A revoked transfer takes back what went out and waits for review; a rejection goes back to
     * its creator, who resubmits it; passing the review sends it on to be confirmed out.
     */
    @Test
    public void revokedTransferIsReviewedAgainAndARejectedOneResubmitted() {
        login();
        HistoryDJActivity history = savedTransfer("主仓库", "备件仓库", "螺母", "20");
        RecyclerView transfers = fragmentList(history, HistoryDiaoBoListFragment.class);
        confirmOut(transfers);
        assertEquals("60", stockShown(1, "主仓库", "螺母"));

        DiaoboDetailsNewActivity details = openTransfer(history, transfers);
        press(details.findViewById(R.id.bt_revoke));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(details::isFinishing);
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "待审核"));
        assertEquals("80", stockShown(1, "主仓库", "螺母"));
        assertTrue(((RadioButton) history.findViewById(R.id.radioBtn_daishenhe)).getText().toString().endsWith(" 1"));

        press(rowShowing(transfers, "备件仓库").findViewById(R.id.bt_check));
        Dialog review = ShadowDialog.getLatestDialog();
        ((RadioButton) review.findViewById(R.id.unpassRadioBtn)).setChecked(true);
        ((EditText) review.findViewById(R.id.shenheEdit)).setText("数量不对");
        press(review.findViewById(R.id.confirmTxtView));
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "被驳回"));
        assertTrue(contains(rowShowing(transfers, "备件仓库"), "数量不对"));

        press(rowShowing(transfers, "备件仓库").findViewById(R.id.bt_submit_again));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "待审核"));

        details = openTransfer(history, transfers);
        assertEquals("审核", ((TextView) details.findViewById(R.id.bt_check)).getText().toString());
        press(details.findViewById(R.id.bt_check));
        review = ShadowDialog.getLatestDialog();
        ((RadioButton) review.findViewById(R.id.passRadioBtn)).setChecked(true);
        press(review.findViewById(R.id.confirmTxtView));
        waitUntil(details::isFinishing);
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "待出库"));
    }

    /** A transfer left as a draft comes back with its warehouses when the user continues it. */
    @Test
    public void transferDraftContinuedKeepsItsWarehouses() {
        login();
        ActivityController<DiaoboActivity> form = newTransfer("主仓库", "备件仓库", "螺丝", "5");
        DiaoboActivity draft = form.pause().resume().get();
        press(draft.findViewById(R.id.back));
        Dialog leave = ShadowDialog.getLatestDialog();
        ((CheckBox) leave.findViewById(R.id.ck)).setChecked(true);
        press(leave.findViewById(R.id.btn_ok));
        waitUntil(draft::isFinishing);

        Intent intent = new Intent();
        intent.setClassName(APP, DiaoboActivity.class.getName());
        DiaoboActivity again = Robolectric.buildActivity(DiaoboActivity.class, intent).setup().get();
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("主仓库", text(again, R.id.tv_ck_diaochu));
        assertEquals("备件仓库", text(again, R.id.tv_ck_diaoru));
    }

    /** Deleting a transfer that went out returns the stock; the list no longer shows it. */
    @Test
    public void deletedTransferReturnsItsStock() {
        login();
        HistoryDJActivity history = savedTransfer("备件仓库", "主仓库", "螺丝", "50");
        RecyclerView transfers = fragmentList(history, HistoryDiaoBoListFragment.class);
        confirmOut(transfers);
        assertEquals("0", stockShown(2, "备件仓库", "螺丝"));

        DiaoboDetailsNewActivity details = openTransfer(history, transfers);
        press(details.findViewById(R.id.bt_del));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(details::isFinishing);
        waitUntil(() -> rows(transfers) == 0);
        assertEquals("50", stockShown(2, "备件仓库", "螺丝"));
        assertEquals("500", stockShown(1, "主仓库", "螺丝"));
    }

    // ------------------------------------------------------------------ follow-up notes

    /**
     * Notes added to a transfer are listed on its page and can be deleted; the fourth one is
     * refused, since without the picture VIP a document holds three.
     */
    @Test
    public void followUpNotesAreListedWithinTheQuota() {
        login();
        HistoryDJActivity history = savedTransfer("主仓库", "备件仓库", "螺丝", "5");
        RecyclerView transfers = fragmentList(history, HistoryDiaoBoListFragment.class);
        DiaoboDetailsNewActivity details = openTransfer(history, transfers);
        DiaoboDetailsMovemFragment main = null;
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiaoboDetailsMovemFragment) {
                main = (DiaoboDetailsMovemFragment) fragment;
            }
        }
        assertNotNull(main);
        View page = main.getView();
        RecyclerView notes = page.findViewById(R.id.addInfoList);
        for (int i = 1; i <= 3; i++) {
            press(page.findViewById(R.id.bt_add_addInfo));
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.ed_content)).setText("第" + i + "次到货检查");
            press(add.findViewById(R.id.bt_ok));
            int count = i;
            waitUntil(() -> rows(notes) == count);
        }
        assertNotNull(rowShowing(notes, "第2次到货检查"));
        assertTrue(contains(rowShowing(notes, "第1次到货检查"), "admin"));

        press(page.findViewById(R.id.bt_add_addInfo));
        Dialog full = ShadowDialog.getLatestDialog();
        ((EditText) full.findViewById(R.id.ed_content)).setText("第4次");
        press(full.findViewById(R.id.bt_ok));
        assertEquals("附件数量已达上限（最多3个）", ShadowToast.getTextOfLatestToast());
        full.dismiss();

        press(rowShowing(notes, "第2次到货检查").findViewById(R.id.bt_delete));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(() -> rows(notes) == 2);
        assertNull(rowShowing(notes, "第2次到货检查"));
    }

    // ------------------------------------------------------------------ screens

    /** PandianActivity for a warehouse, as the home page's "stocktaking" entry opens it. */
    private static PandianActivity stocktake(int ckid, String ckmc) {
        Intent intent = new Intent().putExtra("ckid", ckid).putExtra("ckmc", ckmc);
        intent.setClassName(APP, PandianActivity.class.getName());
        return Robolectric.buildActivity(PandianActivity.class, intent).setup().get();
    }

    /** Opens the item picker from the stocktake and waits for its list. */
    private static ChoseHpActivity pickItems(PandianActivity pandian) {
        press(pandian.findViewById(R.id.layout_addhp));
        ChoseHpActivity chose = next(pandian, ChoseHpActivity.class);
        RecyclerView list = chose.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && rows(list) >= 3);
        return chose;
    }

    /** Counts an item in the picker's dialog and goes back to the stocktake. */
    private static void count(ChoseHpActivity chose, View item, String counted) {
        press(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText(counted);
        press(dialog.findViewById(R.id.bt_ok));
        press(chose.findViewById(R.id.bt_save));
    }

    /** The stock of an item in a warehouse as a stocktake's item picker shows it. */
    private static String stockShown(int ckid, String ckmc, String item) {
        PandianActivity pandian = stocktake(ckid, ckmc);
        ChoseHpActivity chose = pickItems(pandian);
        String shown = ((TextView) rowShowing(chose.findViewById(R.id.list), item).findViewById(R.id.itemnum)).getText().toString();
        chose.finish();
        pandian.onBack();
        return shown;
    }

    /** DiaoboActivity (the home page's "transfer") with both warehouses and one line filled in. */
    private static ActivityController<DiaoboActivity> newTransfer(String out, String in, String item, String quantity) {
        Intent intent = new Intent();
        intent.setClassName(APP, DiaoboActivity.class.getName());
        ActivityController<DiaoboActivity> form = Robolectric.buildActivity(DiaoboActivity.class, intent).setup();
        DiaoboActivity transfer = form.get();
        chooseWarehouse(transfer, R.id.cklayout_diaochu, out);
        chooseWarehouse(transfer, R.id.cklayout_diaoru, in);
        press(transfer.findViewById(R.id.bt_addhp));
        ChoseHpActivity chose = next(transfer, ChoseHpActivity.class);
        RecyclerView list = chose.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && rowShowing(list, item) != null);
        press(rowShowing(list, item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText(quantity);
        press(dialog.findViewById(R.id.bt_ok));
        press(chose.findViewById(R.id.bt_save));
        idle();
        return form;
    }

    /** A warehouse row of DiaoboActivity picked through ChoseCKActivity. */
    private static void chooseWarehouse(DiaoboActivity transfer, int rowId, String name) {
        press(transfer.findViewById(rowId));
        Intent started = started(transfer, ChoseCKActivity.class);
        ChoseCKActivity picker = Robolectric.buildActivity(ChoseCKActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.list);
        waitUntil(() -> rowShowing(list, name) != null);
        press(rowShowing(list, name));
        returnResult(transfer, started, picker);
    }

    /** Saves a new transfer and opens the history's transfer tab once it lists the transfer. */
    private static HistoryDJActivity savedTransfer(String out, String in, String item, String quantity) {
        DiaoboActivity transfer = newTransfer(out, in, item, quantity).get();
        press(transfer.findViewById(R.id.commitBtn));
        waitUntil(transfer::isFinishing);
        HistoryDJActivity history = history(3);
        waitUntil(() -> rows(fragmentList(history, HistoryDiaoBoListFragment.class)) == 1);
        return history;
    }

    /** Confirms the listed transfer out from its row (and the date dialog); waits until it waits to go in. */
    private static void confirmOut(RecyclerView transfers) {
        press(rowShowing(transfers, "备件仓库").findViewById(R.id.bt_db_ck));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitUntil(() -> contains(rowShowing(transfers, "备件仓库"), "待入库"));
    }

    /** The transfer's page, opened from its row in the history's transfer tab. */
    private static DiaoboDetailsNewActivity openTransfer(HistoryDJActivity history, RecyclerView transfers) {
        press(rowShowing(transfers, "备件仓库"));
        DiaoboDetailsNewActivity details = next(history, DiaoboDetailsNewActivity.class);
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE
                || details.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        idle();
        return details;
    }

    /**
     * HistoryDJActivity opened on a tab (2 stocktakes, 3 transfers), as the stocktake's and the
     * transfer's history buttons open it (the transfer tab with every status).
     */
    private static HistoryDJActivity history(int page) {
        Intent intent = new Intent().putExtra("pageNum", page).putExtra("status", 0);
        intent.setClassName(APP, HistoryDJActivity.class.getName());
        HistoryDJActivity history = Robolectric.buildActivity(HistoryDJActivity.class, intent).setup().get();
        idle();
        return history;
    }

    /** The list of the history tab held by a fragment of that class. */
    private static RecyclerView fragmentList(HistoryDJActivity history, Class<? extends Fragment> type) {
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ------------------------------------------------------------------ views

    /** When each view id was last tapped (wall clock, as ButtonUtils reads it). */
    private static final Map<Integer, Long> TAPPED = new HashMap<>();

    /**
     * A tap on a view on screen; a second tap on the same view id waits until a second has passed, since the app's
     * ButtonUtils ignores the second of two taps within a second (rows, which have no id, share
     * its -1).
     */
    private static void press(View view) {
        assertNotNull(view);
        Long last = TAPPED.get(view.getId());
        long since = last == null ? Long.MAX_VALUE : System.currentTimeMillis() - last;
        if (since < 1050) {
            try {
                Thread.sleep(1050 - since);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        TAPPED.put(view.getId(), System.currentTimeMillis());
        assertTrue("tapped a view that is not on screen", view.isShown());
        assertTrue(view.performClick());
        idle();
    }

    /** The rows a list holds (its adapter also counts the empty view as an item). */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the list out and returns the row (item view) showing the given text, else null. */
    private static View rowShowing(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a shown text view in the view (or under it) contains the text. */
    private static boolean contains(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
