package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseShrActivity;
import com.drareno.cangkuonline.activity.CompanyDetailsActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModChurukuActivity;
import com.drareno.cangkuonline.activity.MovedActivity;
import com.drareno.cangkuonline.activity.SuccessActivity;
import com.drareno.cangkuonline.activity.SystemConfigActivity;
import com.drareno.cangkuonline.fragment.ChuRuDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.ChuRuDetailsMovemFragment;
import com.drareno.cangkuonline.fragment.order.HistoryRukuNewFragment;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Stock-in and stock-out documents through the app's own screens against the stand-in
 * server: the form, the item picker and its line dialog, the history list, the document's page
 * and its review and confirmation.
 */
public class StockDocTest extends AppTest {

    /**
     * Logs in to company as user through the password login and opens the main screen, which loads
     * the company's settings and form columns as after any login.
     */
    private static MainActivity enter(String company, String user) {
        // The settings stores outlive a test; emptied here, they show when this login's have come.
        IOTypeUtils.getInstance().clearAll();
        CustomConfigUtils.getInstance().clearAll();
        MainActivity main = loginMain(company, user, "Abc123");
        waitUntil(() -> !IOTypeUtils.getInstance().getIOType().isEmpty()
                && !CustomConfigUtils.getInstance().getCustomConfig("apprk").isEmpty());
        return main;
    }

    /** Opens the stock-in (1) or stock-out (2) form as the home page's button does for a warehouse. */
    private static ActivityController<AddRuKuAndChukuActivity> openForm(int type, int ckid, String ckName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRuKuAndChukuActivity.class);
        intent.putExtra("ckid", ckid);
        intent.putExtra("ckmc", ckName);
        intent.putExtra("documentType", type);
        intent.putExtra("op_type", type);
        return Robolectric.buildActivity(AddRuKuAndChukuActivity.class, intent).setup();
    }

    /** Picks the in/out type from the form's type list. */
    private static void chooseType(Activity form, String name) {
        click(form.findViewById(R.id.typelayout));
        Dialog list = latestDialog(R.id.list);
        click(row(list.findViewById(R.id.list), name));
    }

    /** Adds an item line through the item picker and its quantity dialog, back on the form. */
    private static void addLine(ActivityController<AddRuKuAndChukuActivity> form, String itemName, String quantity) {
        click(form.get().findViewById(R.id.bt_addhp));
        ChoseHpActivity picker = next(form.get(), ChoseHpActivity.class);
        click(row(picker.findViewById(R.id.list), itemName));
        Dialog lineDialog = latestDialog(R.id.ed_num);
        ((EditText) lineDialog.findViewById(R.id.ed_num)).setText(quantity);
        click(lineDialog.findViewById(R.id.bt_ok));
        picker.finish();
        form.pause().resume();
    }

    /** The stock the item picker shows for the item in the warehouse. */
    private static String stockShown(Activity from, int ckid, String itemName) {
        Intent intent = new Intent(from, ChoseHpActivity.class);
        intent.putExtra("djid", "0");
        intent.putExtra("ckId", ckid);
        intent.putExtra("documentType", 1);
        ChoseHpActivity picker = Robolectric.buildActivity(ChoseHpActivity.class, intent).setup().get();
        View row = row(picker.findViewById(R.id.list), itemName);
        return number(((TextView) row.findViewById(R.id.itemnum)).getText());
    }

    /**
     * Fills the form (type, one line) and saves it; returns the document number the success
     * screen was given.
     */
    private static String record(ActivityController<AddRuKuAndChukuActivity> form, String type, String itemName, String quantity) {
        chooseType(form.get(), type);
        addLine(form, itemName, quantity);
        click(form.get().findViewById(R.id.commitBtn));
        waitUntil(() -> shadowOf(form.get()).peekNextStartedActivity() != null);
        Intent success = started(form.get(), SuccessActivity.class);
        return success.getStringExtra("dh");
    }

    /** The history screen's page of stock-ins (1) or stock-outs (2), once its list is there. */
    private static HistoryRukuNewFragment historyPage(FragmentActivity history, int orderType) {
        HistoryRukuNewFragment[] page = new HistoryRukuNewFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HistoryRukuNewFragment && fragment.getView() != null
                        && fragment.getArguments().getInt("orderType") == orderType) {
                    page[0] = (HistoryRukuNewFragment) fragment;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /**
     * Opens the history on the stock-in (1) or stock-out (2) page at a status tab, as the backlog
     * does, once the page lists the document.
     */
    private static HistoryRukuNewFragment openHistory(int orderType, int status, String mvdh) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDJActivity.class);
        intent.putExtra("pageNum", orderType - 1);
        intent.putExtra("status", status);
        HistoryDJActivity history = Robolectric.buildActivity(HistoryDJActivity.class, intent).setup().get();
        HistoryRukuNewFragment page = historyPage(history, orderType);
        waitUntil(() -> lists(page, mvdh));
        return page;
    }

    /** Opens the document's page from its row in the history, once its header has loaded. */
    private static HistoryDjDetailsRukuAndChukuNewActivity openDetails(HistoryRukuNewFragment page, String mvdh) {
        return detailsPage(page, mvdh).get();
    }

    /** The document's page opened from its row, as a controller that can take it back to the front. */
    private static ActivityController<HistoryDjDetailsRukuAndChukuNewActivity> detailsPage(HistoryRukuNewFragment page, String mvdh) {
        click(row(page.getView().findViewById(R.id.list), mvdh));
        Intent intent = started(page.getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);
        ActivityController<HistoryDjDetailsRukuAndChukuNewActivity> details =
                Robolectric.buildActivity(HistoryDjDetailsRukuAndChukuNewActivity.class, intent).setup();
        // The pager's pages take the header the page hands them as an event, so they must be laid
        // out when it comes: a device draws its first frame before the page's calls come back.
        // Here the frame is drawn now and the page, which reloads whenever it comes back to the
        // front, is brought back once so that its answer meets the pages.
        View root = details.get().getWindow().getDecorView();
        laidOut(root, 1920);
        details.pause().resume();
        waitUntil(() -> ((TextView) details.get().findViewById(R.id.title)).getText().toString().endsWith("库单"));
        return details;
    }

    /** Passes the document in the review dialog of its page. */
    private static void pass(HistoryDjDetailsRukuAndChukuNewActivity details) {
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.bt_check));
        Dialog review = latestDialog(R.id.passRadioBtn);
        ((RadioButton) review.findViewById(R.id.passRadioBtn)).setChecked(true);
        ((EditText) review.findViewById(R.id.shenheEdit)).setText("同意");
        click(review.findViewById(R.id.confirmTxtView));
    }

    /** Whether the page's list shows a row with text, after its reload has come back. */
    private static boolean lists(HistoryRukuNewFragment page, String text) {
        RecyclerView list = page.getView().findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        laidOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** A stock-in raises the item's stock in the warehouse and is listed in the history. */
    @Test
    public void stockInRaisesTheStockAndIsInTheHistory() {
        enter("示例公司", "admin");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(1, 1, "主仓库");
        chooseType(form.get(), "采购入库");
        addLine(form, "螺丝", "20");
        assertEquals("20", number(((TextView) form.get().findViewById(R.id.total)).getText()));
        click(form.get().findViewById(R.id.commitBtn));
        waitUntil(() -> shadowOf(form.get()).peekNextStartedActivity() != null);
        SuccessActivity success = next(form.get(), SuccessActivity.class);

        assertEquals("520", stockShown(success, 1, "螺丝"));
        HistoryDJActivity history = Robolectric.buildActivity(HistoryDJActivity.class).setup().get();
        HistoryRukuNewFragment stockIns = historyPage(history, 1);
        waitUntil(() -> lists(stockIns, success.getIntent().getStringExtra("dh")));
    }

    /**
     * A stock-out above the item's stock is refused with the shortage and leaves the stock
     * as it was, unless the company allows it; one within the stock takes the quantity off, and
     * shows in the movements of the customer it went to (from the customer's details).
     */
    @Test
    public void stockOutTakesStockAndRefusesMoreThanThereIs() {
        enter("示例公司", "admin");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(2, 1, "主仓库");
        click(form.get().findViewById(R.id.dwlayout));
        Intent pick = shadowOf(form.get()).peekNextStartedActivityForResult().intent;
        CompanyListActivity customers = next(form.get(), CompanyListActivity.class);
        click(row((RecyclerView) customers.findViewById(R.id.list), "华东建材公司"));
        returnResult(form.get(), pick, customers);
        record(form, "销售出库", "螺母", "30");
        assertEquals("50", stockShown(form.get(), 1, "螺母"));
        CompanyDetailsActivity customer = Robolectric.buildActivity(CompanyDetailsActivity.class, new Intent().putExtra("dwId", 1)).setup().get();
        waitUntil(() -> "华东建材公司".equals(text(customer, R.id.tv_companyName)));
        click(customer, R.id.bt_moved);
        MovedActivity moved = next(customer, MovedActivity.class);
        waitUntil(() -> text(moved, R.id.znum).matches("-30(\\.0+)?"));

        ActivityController<AddRuKuAndChukuActivity> tooMuch = openForm(2, 1, "主仓库");
        chooseType(tooMuch.get(), "销售出库");
        addLine(tooMuch, "电机", "7");
        click(tooMuch.get().findViewById(R.id.commitBtn));
        Dialog refusal = latestDialog(R.id.btn_orange);
        assertTrue(((TextView) refusal.findViewById(R.id.text)).getText().toString().contains("库存不足"));
        assertNull(shadowOf(tooMuch.get()).peekNextStartedActivity());
        assertEquals("6", stockShown(tooMuch.get(), 1, "电机"));

        // With the company's 库存不足 switch at 允许出库, the same stock-out goes through.
        SystemConfigActivity config = Robolectric.buildActivity(SystemConfigActivity.class).setup().get();
        waitUntil(() -> text(config, R.id.tv_value_switch_understock).equals("不允许出库"));
        click(config, R.id.layout_switch_understock);
        Dialog choice = latestDialog(R.id.bt_ok);
        click(row(choice.findViewById(R.id.list), "允许出库"));
        click(choice.findViewById(R.id.bt_ok));
        waitUntil(() -> text(config, R.id.tv_value_switch_understock).equals("允许出库"));
        refusal.dismiss();
        click(tooMuch.get().findViewById(R.id.commitBtn));
        waitUntil(() -> shadowOf(tooMuch.get()).peekNextStartedActivity() != null);
        started(tooMuch.get(), SuccessActivity.class);
        assertEquals("-1", stockShown(tooMuch.get(), 1, "电机"));
    }

    /** The history's filter drawer keeps the documents with the contact phone typed into it. */
    @Test
    public void historyFilterTakesTheContactPhone() {
        enter("示例公司", "admin");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(1, 1, "主仓库");
        type(form.get(), R.id.ed_lxphone, "13900001111");
        String withPhone = record(form, "采购入库", "螺丝", "5");
        String without = record(openForm(1, 1, "主仓库"), "采购入库", "螺丝", "6");
        HistoryDJActivity history = Robolectric.buildActivity(HistoryDJActivity.class).setup().get();
        HistoryRukuNewFragment stockIns = historyPage(history, 1);
        waitUntil(() -> lists(stockIns, without) && lists(stockIns, withPhone));
        ((EditText) stockIns.getView().findViewById(R.id.ed_tel)).setText("13900001111");
        click(stockIns.getView().findViewById(R.id.confirm));
        waitUntil(() -> lists(stockIns, withPhone) && !lists(stockIns, without));
    }

    /**
     * A stock-in is opened from the history, its lines shown, copied into a new form, and
     * deleted, which takes its quantity back off the stock and drops it from the list.
     */
    @Test
    public void historyShowsCopiesAndDeletesADocument() {
        enter("示例公司", "admin");
        String mvdh = record(openForm(1, 1, "主仓库"), "采购入库", "螺丝", "20");
        HistoryDJActivity history = Robolectric.buildActivity(HistoryDJActivity.class).setup().get();
        HistoryRukuNewFragment stockIns = historyPage(history, 1);
        waitUntil(() -> lists(stockIns, mvdh));
        HistoryDjDetailsRukuAndChukuNewActivity details = openDetails(stockIns, mvdh);
        assertEquals("入库单", ((TextView) details.findViewById(R.id.title)).getText().toString());
        ChuRuDetailsMovedFragment lines = null;
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChuRuDetailsMovedFragment) {
                lines = (ChuRuDetailsMovedFragment) fragment;
            }
        }
        row(lines.getView().findViewById(R.id.list), "螺丝");
        assertEquals("20", number(((TextView) lines.getView().findViewById(R.id.total)).getText()));

        click(details.findViewById(R.id.bt_copy));
        click(latestDialog(R.id.ck_je).findViewById(R.id.bt_ok));
        Intent copyIntent = shadowOf(details).getNextStartedActivity();
        AddRuKuAndChukuActivity copy = Robolectric.buildActivity(AddRuKuAndChukuActivity.class, copyIntent).setup().get();
        waitUntil(() -> "20".equals(number(((TextView) copy.findViewById(R.id.total)).getText())));
        assertEquals("采购入库", ((TextView) copy.findViewById(R.id.type)).getText().toString());

        click(details.findViewById(R.id.bt_del));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        waitUntil(details::isFinishing);
        waitUntil(() -> !lists(stockIns, mvdh));
        assertEquals("500", stockShown(details, 1, "螺丝"));
    }

    /**
     * A follow-up note with two photos on a stock-out is saved; the document's page lists
     * both pictures, loaded from where the upload put them.
     */
    @Test
    public void followUpNoteWithTwoPhotosShowsThemOnTheStockOut() throws Exception {
        enter("示例公司", "admin");
        String mvdh = record(openForm(2, 1, "主仓库"), "销售出库", "螺母", "5");
        HistoryDjDetailsRukuAndChukuNewActivity details = openDetails(openHistory(2, 1, mvdh), mvdh);
        View page = null;
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChuRuDetailsMovemFragment) {
                page = fragment.getView();
            }
        }
        click(page.findViewById(R.id.bt_add_addInfo));
        Dialog note = dialogWith(R.id.ed_content);
        ((EditText) note.findViewById(R.id.ed_content)).setText("外包装破损");
        byte[] first = takePhoto(details, note.findViewById(R.id.recyclerView), 0xCC2222);
        byte[] second = takePhoto(details, note.findViewById(R.id.recyclerView), 0x2244CC);
        click(note.findViewById(R.id.bt_ok));

        RecyclerView notes = page.findViewById(R.id.addInfoList);
        waitUntil(() -> notes.getAdapter().getItemCount() == 2);
        assertArrayEquals(first, shownPicture(row(notes, 0).findViewById(R.id.img_content)));
        assertArrayEquals(second, shownPicture(row(notes, 1).findViewById(R.id.img_content)));
        assertEquals("外包装破损", text(row(notes, 1), R.id.tv_content));
    }

    /**
     * In a company that reviews and confirms stock-outs, a stock-out assigned to a reviewer
     * waits for review; only that reviewer may pass it; it then waits for the warehouse and takes
     * the stock only when its going out is confirmed.
     */
    @Test
    public void stockOutIsReviewedThenConfirmed() {
        enter("审核示例公司", "admin");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(2, 1, "默认仓库");
        click(form.get().findViewById(R.id.shrlayout));
        Intent chooseReviewer = shadowOf(form.get()).getNextStartedActivity();
        ChoseShrActivity reviewers = Robolectric.buildActivity(ChoseShrActivity.class, chooseReviewer).setup().get();
        click(row(reviewers.findViewById(R.id.list1), "reviewer").findViewById(R.id.add));
        click(reviewers.findViewById(R.id.btn_ok));
        returnResult(form.get(), chooseReviewer, reviewers);
        assertEquals("reviewer", ((TextView) form.get().findViewById(R.id.shr)).getText().toString());
        String mvdh = record(form, "领用出库", "螺丝", "50");
        assertEquals("200", stockShown(form.get(), 1, "螺丝"));

        HistoryDjDetailsRukuAndChukuNewActivity notAssigned = openDetails(openHistory(2, 0, mvdh), mvdh);
        pass(notAssigned);
        waitUntil(() -> "您不是该单据指定的审核人".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!notAssigned.isFinishing());

        enter("审核示例公司", "reviewer");
        HistoryRukuNewFragment stockOuts = openHistory(2, 0, mvdh);
        HistoryDjDetailsRukuAndChukuNewActivity details = openDetails(stockOuts, mvdh);
        pass(details);
        waitUntil(details::isFinishing);
        assertEquals("200", stockShown(details, 1, "螺丝"));

        click(stockOuts.getView().findViewById(R.id.radioBtn_ck));
        waitUntil(() -> lists(stockOuts, mvdh));
        click(row(stockOuts.getView().findViewById(R.id.list), mvdh).findViewById(R.id.bt_comfire_ck));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        waitUntil(() -> !lists(stockOuts, mvdh));
        assertEquals("150", stockShown(details, 1, "螺丝"));
    }

    /**
     * In a company that reviews stock-ins: a stock-in waiting for review is edited on
     * ModChurukuActivity; once passed and confirmed it raises the stock, and revoking it takes
     * that back and returns it to the review tab.
     */
    @Test
    public void pendingStockInIsEditedAndItsReviewRevoked() {
        enter("审核示例公司", "admin");
        String mvdh = record(openForm(1, 1, "默认仓库"), "采购入库", "螺丝", "20");
        ActivityController<HistoryDjDetailsRukuAndChukuNewActivity> page = detailsPage(openHistory(1, 0, mvdh), mvdh);
        HistoryDjDetailsRukuAndChukuNewActivity details = page.get();
        waitUntil(() -> details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.bt_mod));
        ModChurukuActivity edit = next(details, ModChurukuActivity.class);
        waitUntil(() -> "采购入库".contentEquals(((TextView) edit.findViewById(R.id.type)).getText()));
        ((EditText) edit.findViewById(R.id.bz)).setText("到货核对");
        click(edit.findViewById(R.id.bt_save));
        waitUntil(edit::isFinishing);

        // back on the document's page, which reloads it
        HistoryDjDetailsRukuAndChukuNewActivity edited = page.pause().resume().get();
        waitUntil(() -> "到货核对".contentEquals(((TextView) edited.findViewById(R.id.tv_bz)).getText()));
        pass(edited);
        waitUntil(() -> edited.findViewById(R.id.bt_comfire_rk).getVisibility() == View.VISIBLE);
        click(edited.findViewById(R.id.bt_comfire_rk));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        waitUntil(edited::isFinishing);
        assertEquals("220", stockShown(edited, 1, "螺丝"));

        HistoryDjDetailsRukuAndChukuNewActivity done = openDetails(openHistory(1, 4, mvdh), mvdh);
        waitUntil(() -> done.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        click(done.findViewById(R.id.bt_revoke));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        waitUntil(done::isFinishing);
        assertEquals("200", stockShown(done, 1, "螺丝"));
        openHistory(1, 0, mvdh);
    }
}
