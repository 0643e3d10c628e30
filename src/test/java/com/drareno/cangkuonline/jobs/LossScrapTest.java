/*
 * Drives the app's loss report, scrap and scrap-return screens under Robolectric and checks what
 * their lists, the scrap ledger and warehouse stock show afterwards. Every test first logs in with
 * login() or loginMain(...), then builds each screen either from a tap (next, started) or directly
 * with Robolectric.buildActivity and an intent. Forms are filled by setting view text and tags the
 * way the app's choosers would, so no chooser screen is needed. scrapOneItem creates a scrap
 * warehouse and executes one scrap, and three tests start from it. firstRowText polls until a
 * list's first row is laid out, so it serves both to read a row and as a wait before tapping one.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddCkScrapActivity;
import com.drareno.cangkuonline.activity.AddLossReportActivity;
import com.drareno.cangkuonline.activity.AddOrderLyActivity;
import com.drareno.cangkuonline.activity.AddScrapActivity;
import com.drareno.cangkuonline.activity.AddScrapReturnCkActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseHpFromScrapActivity;
import com.drareno.cangkuonline.activity.ChoseHpWithGzActivity;
import com.drareno.cangkuonline.activity.ChoseHpZxOrderActivity;
import com.drareno.cangkuonline.activity.ChosePeopleSyrActivity;
import com.drareno.cangkuonline.activity.HistoryOrderLyActivity;
import com.drareno.cangkuonline.activity.LossReportDetailsActivity;
import com.drareno.cangkuonline.activity.LossReportListActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModLossreportActivity;
import com.drareno.cangkuonline.activity.ModScrapActivity;
import com.drareno.cangkuonline.activity.ModifyHPActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailsNewActivity;
import com.drareno.cangkuonline.activity.ScrapDetailsActivity;
import com.drareno.cangkuonline.activity.ScrapLedgerActivity;
import com.drareno.cangkuonline.activity.ScrapListActivity;
import com.drareno.cangkuonline.activity.ScrapReturnCkListActivity;
import com.drareno.cangkuonline.activity.ZXOrderActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/** Loss reports, scrap documents and returns from the scrap warehouse, against the stand-in. */
public class LossScrapTest extends AppTest {

    /**
     * From the home tile, a loss report of the "other" source is saved and the list shows it
     * with its reason; edited from its details, it stays one report and keeps its department.
     */
    @Test
    public void lossReportSavedIsListedAndEditedInPlace() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        // Reaching the list through the home tile keeps this same list instance open behind the
        // form, and the assertion below reads it without building a new one.
        tapHome(main, R.string.lossReport);
        LossReportListActivity list = next(main, LossReportListActivity.class);
        tap(list, R.id.bt_add);
        AddLossReportActivity add = next(list, AddLossReportActivity.class);
        ((RadioButton) add.findViewById(R.id.radioBtnSource_other)).setChecked(true);
        ((TextView) add.findViewById(R.id.tv_reason)).setText("运输破损");
        ((EditText) add.findViewById(R.id.ed_bz)).setText("箱子压坏");
        // The department is set as its chooser would leave it: the name as text and its id as the
        // String tag "1", while warehouse fields in this file take an Integer tag.
        TextView department = add.findViewById(R.id.tv_dep);
        department.setText("仓储部");
        department.setTag("1");
        add.findViewById(R.id.commitBtn).performClick();
        // Finishing is the sign that the form's save went through; the list is only read after
        // that.
        waitUntil(add::isFinishing);
        // firstRowText waits until the list has a first row with a tv_reason view, so this also
        // waits for the list to show the new report.
        assertEquals("运输破损", firstRowText(list, R.id.tv_reason));

        tap(row(list, 0));
        LossReportDetailsActivity details = next(list, LossReportDetailsActivity.class);
        // The details screen loads its document asynchronously: its private field item being set
        // and the edit button being shown together mean it is ready to act on.
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        // The edit form is built from the intent the details screen started, so it gets the same
        // extras a real tap would give it.
        ModLossreportActivity edit = open(ModLossreportActivity.class, started(details, ModLossreportActivity.class));
        // Waiting for the saved reason means the form holds the loaded report before one field is
        // changed.
        waitUntil(() -> "运输破损".equals(text(edit, R.id.tv_reason)));
        ((TextView) edit.findViewById(R.id.tv_reason)).setText("受潮");
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);
        // A new list is built so that its rows come from a load made after the edit.
        LossReportListActivity after = Robolectric.buildActivity(LossReportListActivity.class).setup().get();
        assertEquals("受潮", firstRowText(after, R.id.tv_reason));
        assertEquals("仓储部", firstRowText(after, R.id.tv_dep));
        // Exactly one row shows that saving the edit changed the report instead of adding a second
        // one.
        assertEquals(1, ((RecyclerView) after.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** A warehouse loss report edited with its warehouse reset asks for one and stays open. */
    @Test
    public void lossReportEditedWithItsWarehouseResetAsksForOne() {
        login();
        AddLossReportActivity add = Robolectric.buildActivity(AddLossReportActivity.class).setup().get();
        ((RadioButton) add.findViewById(R.id.radioBtnSource_ck)).setChecked(true);
        // The source warehouse is set as its chooser would leave it: 主仓库 as text and Integer tag
        // 1.
        TextView source = add.findViewById(R.id.tv_ck);
        source.setText("主仓库");
        source.setTag(1);
        // The report is saved with no item lines, which this test needs only to have a warehouse
        // report to edit.
        tap(add, R.id.commitBtn);
        waitUntil(add::isFinishing);
        LossReportListActivity list = Robolectric.buildActivity(LossReportListActivity.class).setup().get();
        // Called only as a wait, so that row 0 exists before it is tapped.
        firstRowText(list, R.id.tv_reason);
        tap(row(list, 0));
        LossReportDetailsActivity details = next(list, LossReportDetailsActivity.class);
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        ModLossreportActivity edit = open(ModLossreportActivity.class, started(details, ModLossreportActivity.class));
        // The edit form shows the saved warehouse once its load is in; the reset is tapped only
        // after that.
        waitUntil(() -> "主仓库".equals(text(edit, R.id.tv_ck)));
        tap(edit, R.id.bt_ck_reset);
        tap(edit, R.id.bt_save);
        // The check runs on the tap itself, so the toast is there at once and no wait is needed.
        assertEquals(edit.getString(R.string.tips_chose_ck), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * A requisition of 螺丝 applied for by 张三 is issued; a loss report of the personal
     * source chooses 张三, picks the 螺丝 he holds, and the list shows the report under his name.
     */
    @Test
    public void lossOfWhatAPersonHoldsIsListedUnderThatPerson() {
        login();
        // The form is built with documentType 7 for the requisition this test files.
        ActivityController<AddOrderLyActivity> order = Robolectric.buildActivity(AddOrderLyActivity.class,
                new Intent().putExtra("documentType", 7)).setup();
        chooseWarehouse(order.get(), R.id.layout_ck, "主仓库");
        ((TextView) order.get().findViewById(R.id.sqpeopleTxtView)).setText("张三");
        tap(order.get(), R.id.bt_addhp);
        ChoseHpActivity items = next(order.get(), ChoseHpActivity.class);
        // rows(items) waits for the picker's list before a row is looked up by its text.
        rows(items);
        row((RecyclerView) items.findViewById(R.id.list), "螺丝").findViewById(R.id.bt_add).performClick();
        items.finish();
        // The picker was finished rather than navigated back from, so the form is paused and
        // resumed to go through the same steps as on returning to it.
        order.pause().resume();
        tap(order.get(), R.id.commitBtn);
        waitUntil(() -> order.get().isFinishing());
        // The requisition history is built afresh and its first row is the requisition just filed.
        HistoryOrderLyActivity history = Robolectric.buildActivity(HistoryOrderLyActivity.class).setup().get();
        tap(row(history, 0));
        OrderLyDetailsNewActivity details = next(history, OrderLyDetailsNewActivity.class);
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_check);
        // dialogWith finds the review dialog by its pass button; choosing pass and confirming
        // approves the requisition.
        Dialog check = dialogWith(R.id.passRadioBtn);
        ((RadioButton) check.findViewById(R.id.passRadioBtn)).setChecked(true);
        tap(check.findViewById(R.id.confirmTxtView));
        // The execute button shows only once the review has been taken in.
        waitUntil(() -> details.findViewById(R.id.bt_excute).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_excute);
        // The issue screen is built from the intent the execute button started, so it carries the
        // requisition's extras.
        ActivityController<ZXOrderActivity> issue = Robolectric.buildActivity(ZXOrderActivity.class, started(details, ZXOrderActivity.class)).setup();
        // The issue screen fills in the warehouse from the requisition; 主仓库 showing means its load
        // is done.
        waitUntil(() -> text(issue.get(), R.id.ck).equals("主仓库"));
        tap(issue.get(), R.id.bt_addhp);
        ChoseHpZxOrderActivity lines = next(issue.get(), ChoseHpZxOrderActivity.class);
        rows(lines);
        // The first line offered for issue is added; as with the requisition form, the screen is
        // paused and resumed after the picker closes.
        row(lines, 0).findViewById(R.id.bt_add).performClick();
        lines.finish();
        issue.pause().resume();
        tap(issue.get(), R.id.commitBtn);
        waitUntil(() -> issue.get().isFinishing());

        // With the issue done, 张三 holds the 螺丝, which the personal-source report below relies on.
        AddLossReportActivity add = Robolectric.buildActivity(AddLossReportActivity.class).setup().get();
        ((RadioButton) add.findViewById(R.id.radioBtnSource_personal)).setChecked(true);
        tap(add, R.id.tv_syr);
        // The request is peeked, which leaves it queued, so that returnResult can answer this same
        // request after the chooser has been opened.
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        ChosePeopleSyrActivity people = next(add, ChosePeopleSyrActivity.class);
        rows(people);
        // The first person listed is taken; the assertion below shows it is 张三.
        tap(row(people, 0));
        returnResult(add, request, people);
        assertEquals("张三", text(add, R.id.tv_syr));
        tap(add, R.id.bt_addhp);
        // For the personal source this picker lists what the chosen person holds, so its first row
        // is the 螺丝 just issued.
        ChoseHpWithGzActivity held = next(add, ChoseHpWithGzActivity.class);
        assertEquals("螺丝", firstRowText(held, R.id.itemname));
        row(held, 0).findViewById(R.id.bt_add).performClick();
        held.finish();
        ((TextView) add.findViewById(R.id.tv_reason)).setText("遗失");
        tap(add, R.id.commitBtn);
        waitUntil(add::isFinishing);

        LossReportListActivity list = Robolectric.buildActivity(LossReportListActivity.class).setup().get();
        // The list's source column names the person, not a warehouse.
        assertEquals("张三", firstRowText(list, R.id.tv_source));
        // tv_num is compared with the total_rows string for 1, the report's single line.
        assertEquals(list.getString(R.string.total_rows, 1), firstRowText(list, R.id.tv_num));
    }

    /**
     * A loss of one 电机 from 主仓库, passed from its details, writes it off that
     * warehouse's stock; revoked, the report waits for review again and the stock is back.
     */
    @Test
    public void passedLossFromWarehouseWritesOffStockUntilRevoked() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        tapHome(main, R.string.lossReport);
        LossReportListActivity list = next(main, LossReportListActivity.class);
        tap(list, R.id.bt_add);
        AddLossReportActivity add = next(list, AddLossReportActivity.class);
        ((RadioButton) add.findViewById(R.id.radioBtnSource_ck)).setChecked(true);
        // chooseWarehouse fills the source warehouse field the way its chooser does.
        chooseWarehouse(add, R.id.tv_ck, "主仓库");
        ((TextView) add.findViewById(R.id.tv_reason)).setText("损坏");
        tap(add, R.id.bt_addhp);
        ChoseHpWithGzActivity picker = next(add, ChoseHpWithGzActivity.class);
        // The line is found by its name 电机 rather than by position.
        row((RecyclerView) picker.findViewById(R.id.list), "电机").findViewById(R.id.bt_add).performClick();
        picker.finish();
        tap(add, R.id.commitBtn);
        waitUntil(add::isFinishing);
        // Reading the same list waits for the new report to show in it.
        assertEquals("损坏", firstRowText(list, R.id.tv_reason));

        tap(row(list, 0));
        LossReportDetailsActivity details = next(list, LossReportDetailsActivity.class);
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_check);
        // Choosing pass and confirming approves the report, which writes the line off the
        // warehouse.
        Dialog check = dialogWith(R.id.passRadioBtn);
        ((RadioButton) check.findViewById(R.id.passRadioBtn)).setChecked(true);
        tap(check.findViewById(R.id.confirmTxtView));
        // The revoke button shows once the pass has been taken in.
        waitUntil(() -> details.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        // stockOf reads the item's stock in warehouse 1, the id given to 主仓库 elsewhere in this
        // file: after losing one the count is 5, so it was 6 before.
        assertEquals("5", stockOf("电机", 1));

        tap(details, R.id.bt_revoke);
        // The revoke asks for confirmation; latestDialog finds the dialog by its OK button, which
        // is then tapped.
        tap(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        // The check button showing again means the report is back waiting for review.
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        // The revoked loss is put back: 5 + 1 = 6.
        assertEquals("6", stockOf("电机", 1));
    }

    /**
     * A scrap warehouse is added and the scrap form fills it in; an item is scrapped out of
     * the main warehouse, the scrap is listed, passed and executed (scrapOneItem), and the ledger
     * shows the item.
     */
    @Test
    public void scrapExecutedShowsInLedger() {
        // scrapOneItem returns the name of the item it scrapped.
        String itemName = scrapOneItem(loginMain("示例公司", "admin", "Abc123"));

        ScrapLedgerActivity ledger = Robolectric.buildActivity(ScrapLedgerActivity.class).setup().get();
        assertEquals(itemName, firstRowText(ledger, R.id.itemname));
        // One unit was scrapped, so the ledger's count for the item is 1.
        assertEquals("1", firstRowText(ledger, R.id.itemnum));
    }

    /**
     * An executed scrap revoked from its details waits for review again; the scrap ledger is
     * empty and the main warehouse holds the item as before.
     */
    @Test
    public void revokedScrapGoesBackToReviewAndStock() {
        String itemName = scrapOneItem(loginMain("示例公司", "admin", "Abc123"));
        // The stock left in warehouse 1 after the scrap, for the comparison at the end.
        int left = Integer.parseInt(stockOf(itemName, 1));
        ScrapListActivity list = Robolectric.buildActivity(ScrapListActivity.class).setup().get();
        // The details screen is opened directly with the extra dh holding the tv_dh text of the
        // list's first row.
        Intent open = new Intent().putExtra("dh", firstRowText(list, R.id.tv_dh));
        ScrapDetailsActivity details = Robolectric.buildActivity(ScrapDetailsActivity.class, open).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_revoke);
        tap(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        // The check button showing again means the scrap is back waiting for review.
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);

        ScrapLedgerActivity ledger = Robolectric.buildActivity(ScrapLedgerActivity.class).setup().get();
        TextView total = ledger.findViewById(R.id.tv_total);
        // The ledger's total reads the total_rows string for 0 once its load is in.
        waitUntil(() -> total.getText().toString().equals(ledger.getString(R.string.total_rows, 0)));
        // Revoking puts the scrapped unit back: for example, 4 left after the scrap becomes 5.
        assertEquals(String.valueOf(left + 1), stockOf(itemName, 1));
    }

    /**
     * An item in scrap stock is picked for a return to the main warehouse; the return is
     * listed, passed and executed from the list, and the scrap ledger no longer holds the item.
     */
    @Test
    public void scrapReturnExecutedEmptiesLedger() {
        String itemName = scrapOneItem(loginMain("示例公司", "admin", "Abc123"));

        AddScrapReturnCkActivity add = Robolectric.buildActivity(AddScrapReturnCkActivity.class).setup().get();
        TextView scrapCk = add.findViewById(R.id.tv_ck_scrap);
        // The form fills in the scrap warehouse by itself, from the one scrapOneItem created; the
        // test waits for it.
        waitUntil(() -> scrapCk.getText().length() > 0);
        TextView returnCk = add.findViewById(R.id.tv_ck_return);
        // The warehouse to return to is set as its chooser would leave it: 主仓库 and Integer tag 1.
        returnCk.setText("主仓库");
        returnCk.setTag(1);
        ((TextView) add.findViewById(R.id.tv_reason)).setText("可再利用");
        pause();
        add.findViewById(R.id.bt_addhp).performClick();
        ChoseHpFromScrapActivity picker = next(add, ChoseHpFromScrapActivity.class);
        // This picker lists scrap stock, so its first row is the item scrapped above.
        assertEquals(itemName, firstRowText(picker, R.id.itemname));
        ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.bt_add).performClick();
        picker.finish();
        add.findViewById(R.id.commitBtn).performClick();
        waitUntil(add::isFinishing);

        ScrapReturnCkListActivity list = Robolectric.buildActivity(ScrapReturnCkListActivity.class).setup().get();
        assertEquals("可再利用", firstRowText(list, R.id.tv_reason));
        // rowView lays the list out again before taking the button, since the rows are rebound as
        // the list reloads.
        rowView(list, R.id.bt_check).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        ((RadioButton) check.findViewById(R.id.passRadioBtn)).setChecked(true);
        check.findViewById(R.id.confirmTxtView).performClick();
        // The execute button shows in the row once the pass has been taken in; rowView is called
        // on every poll for a freshly laid-out row.
        waitUntil(() -> rowView(list, R.id.bt_excute).getVisibility() == View.VISIBLE);
        pause();
        rowView(list, R.id.bt_excute).performClick();
        // Executing asks for confirmation in a dialog, whose OK button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The success toast is the sign the return has been executed.
        waitUntil(() -> "执行成功".equals(ShadowToast.getTextOfLatestToast()));

        ScrapLedgerActivity ledger = Robolectric.buildActivity(ScrapLedgerActivity.class).setup().get();
        TextView total = ledger.findViewById(R.id.tv_total);
        // The returned unit leaves the scrap ledger, so its total reads the total_rows string for
        // 0.
        waitUntil(() -> total.getText().toString().equals(ledger.getString(R.string.total_rows, 0)));
    }

    /**
     * An item in scrap stock that comes in boxes of 12 (given on its edit form) is taken back
     * as one box: the return counts 12.
     */
    @Test
    public void scrapReturnInTheBigUnitCountsBaseUnits() {
        scrapOneItem(loginMain("示例公司", "admin", "Abc123"));
        AddScrapReturnCkActivity add = Robolectric.buildActivity(AddScrapReturnCkActivity.class).setup().get();
        TextView scrapCk = add.findViewById(R.id.tv_ck_scrap);
        waitUntil(() -> scrapCk.getText().length() > 0);
        // This first picker is opened only to read the id of the first item in scrap stock.
        tap(add, R.id.bt_addhp);
        ChoseHpFromScrapActivity first = next(add, ChoseHpFromScrapActivity.class);
        int hpid = AppTest.<HpListItem>rows(first).getItem(0).getId();
        first.finish();
        // The edit form is opened directly on that item; it takes the id as a String extra hpid.
        ModifyHPActivity edit = open(ModifyHPActivity.class, new Intent().putExtra("hpid", String.valueOf(hpid)));
        // Fields are typed only once the item's name has loaded.
        waitUntil(() -> text(edit, R.id.ed_hpmc).length() > 0);
        // The big unit is named 箱 and given as 12 base units each.
        type(edit, R.id.ed_bigJldw, "箱");
        type(edit, R.id.ed_bignum, "12");
        click(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);

        // The picker is opened again so that it loads the item with its new big unit.
        tap(add, R.id.bt_addhp);
        ChoseHpFromScrapActivity picker = next(add, ChoseHpFromScrapActivity.class);
        // Tapping a row opens the quantity dialog, found by its big-unit field.
        tap(row(picker, 0));
        Dialog line = latestDialog(R.id.tv_bignum);
        ((TextView) line.findViewById(R.id.tv_bignum)).setText("箱");
        ((EditText) line.findViewById(R.id.ed_num)).setText("1");
        click(line.findViewById(R.id.bt_ok));
        // The row's count is in base units: 1 box × 12 = 12; the text is compared with every "X"
        // removed.
        assertEquals("12", text(row(picker, 0), R.id.ed_num).replace("X", ""));
    }

    /**
     * A scrap of 仓储部 edited from its details (its reason changed) keeps its department; the
     * list's filter by another department leaves it out.
     */
    @Test
    public void scrapEditedKeepsItsDepartmentAndIsFilteredByIt() {
        login();
        // A scrap warehouse is created first, because the scrap form refuses to save without one.
        AddCkScrapActivity ck = Robolectric.buildActivity(AddCkScrapActivity.class).setup().get();
        ((EditText) ck.findViewById(R.id.ed_ck)).setText("报废库");
        ck.findViewById(R.id.commitBtn).performClick();
        waitUntil(ck::isFinishing);
        AddScrapActivity add = Robolectric.buildActivity(AddScrapActivity.class).setup().get();
        TextView scrapCk = add.findViewById(R.id.tv_ck_scrap);
        // The form fills in the scrap warehouse created just above; the test waits for it.
        waitUntil(() -> scrapCk.getText().length() > 0);
        ((RadioButton) add.findViewById(R.id.radioBtnSource_ck)).setChecked(true);
        TextView source = add.findViewById(R.id.tv_ck);
        source.setText("主仓库");
        source.setTag(1);
        TextView department = add.findViewById(R.id.tv_dep);
        department.setText("仓储部");
        department.setTag("1");
        ((TextView) add.findViewById(R.id.tv_reason)).setText("过期");
        add.findViewById(R.id.bt_addhp).performClick();
        ChoseHpWithGzActivity picker = next(add, ChoseHpWithGzActivity.class);
        // Called only as a wait, so that the first row exists before its add button is tapped.
        firstRowText(picker, R.id.itemname);
        ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.bt_add).performClick();
        picker.finish();
        add.findViewById(R.id.commitBtn).performClick();
        waitUntil(add::isFinishing);

        ScrapListActivity list = Robolectric.buildActivity(ScrapListActivity.class).setup().get();
        // The details screen is opened directly with the extra dh holding the tv_dh text of the
        // list's first row.
        Intent open = new Intent().putExtra("dh", firstRowText(list, R.id.tv_dh));
        ScrapDetailsActivity details = Robolectric.buildActivity(ScrapDetailsActivity.class, open).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        ModScrapActivity edit = open(ModScrapActivity.class, started(details, ModScrapActivity.class));
        // The reason is changed only once the edit form shows the saved one.
        waitUntil(() -> "过期".equals(text(edit, R.id.tv_reason)));
        ((TextView) edit.findViewById(R.id.tv_reason)).setText("霉变");
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);
        // A new list is built so its rows come from a load made after the edit.
        ScrapListActivity after = Robolectric.buildActivity(ScrapListActivity.class).setup().get();
        assertEquals("霉变", firstRowText(after, R.id.tv_reason));
        assertEquals("仓储部", firstRowText(after, R.id.tv_dep));
        // Filtering by 采购部, id "2", leaves out the scrap of 仓储部.
        filterByDepartment(after, "采购部", "2");
        assertEquals(0, shownRows(after));
    }

    /** Of two loss reports, the list's filter by 仓储部 keeps the one of that department. */
    @Test
    public void lossListIsFilteredByDepartment() {
        login();
        // Two reports of the other source are filed; only the one for 受潮 is given a department.
        for (String reason : new String[]{"受潮", "遗失"}) {
            AddLossReportActivity add = Robolectric.buildActivity(AddLossReportActivity.class).setup().get();
            ((RadioButton) add.findViewById(R.id.radioBtnSource_other)).setChecked(true);
            ((TextView) add.findViewById(R.id.tv_reason)).setText(reason);
            if (reason.equals("受潮")) {
                TextView department = add.findViewById(R.id.tv_dep);
                department.setText("仓储部");
                department.setTag("1");
            }
            tap(add, R.id.commitBtn);
            waitUntil(add::isFinishing);
        }
        LossReportListActivity list = Robolectric.buildActivity(LossReportListActivity.class).setup().get();
        // The report filed second, 遗失, is on top of the unfiltered list.
        assertEquals("遗失", firstRowText(list, R.id.tv_reason));
        filterByDepartment(list, "仓储部", "1");
        assertEquals(1, shownRows(list));
        // After filtering, the only row left is the 仓储部 report.
        assertEquals("受潮", firstRowText(list, R.id.tv_reason));
    }

    /**
     * With 20 loss reports and 20 scraps, one of each of 仓储部: each list's filter by 仓储部 shows
     * that one and ends paging; with the filter cleared, the full first page opens paging again.
     */
    @Test
    public void listsPageAgainOnceTheDepartmentFilterIsCleared() {
        login();
        // Twenty loss reports and twenty scraps are posted directly, the first of each for 仓储部.
        file("api/Loss/addorupdateloss_1", "lossAddOrUpdate");
        file("api/Scrap/addorupdatescrap_1", "scrapAddOrUpdate");
        for (Class<? extends Activity> screen : List.of(LossReportListActivity.class, ScrapListActivity.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            // Called only as a wait for the list's first load.
            firstRowText(list, R.id.tv_reason);
            filterByDepartment(list, "仓储部", "1");
            assertEquals(1, shownRows(list));
            SmartRefreshLayout layout = list.findViewById(R.id.refreshLayout);
            // After the filtered load of one row, the layout's private no-more-data flag is set.
            assertTrue(ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData"));
            tap(list, R.id.bt_sift);
            // The drawer's reset clears the department; confirming reloads the list unfiltered.
            tap(list, R.id.bt_dep_reset);
            tap(list, R.id.confirm);
            // awaitCalls lets the reload finish before the rows are counted.
            awaitCalls();
            assertEquals(20, shownRows(list));
            // A full first page of 20 clears the no-more-data flag, so paging is open again.
            assertFalse(ReflectionHelpers.<Boolean>getField(layout, "mFooterNoMoreData"));
        }
    }

    /**
     * The scrap form needs a scrap warehouse and the return form a warehouse to return to: with
     * none, each says so and stays open.
     */
    @Test
    public void warehousesAreRequired() {
        login();
        // Right after login no scrap warehouse exists, so the form has none to fill in.
        AddScrapActivity scrap = Robolectric.buildActivity(AddScrapActivity.class).setup().get();
        ((RadioButton) scrap.findViewById(R.id.radioBtnSource_ck)).setChecked(true);
        TextView source = scrap.findViewById(R.id.tv_ck);
        source.setText("主仓库");
        source.setTag(1);
        pause();
        scrap.findViewById(R.id.commitBtn).performClick();
        // The refusal is checked on the tap itself, before any request is made.
        assertEquals(scrap.getString(R.string.required_scrap_scrapck), ShadowToast.getTextOfLatestToast());
        assertFalse(scrap.isFinishing());

        // A scrap warehouse is now created so the return form fills its scrap side; its return
        // warehouse is left unset.
        AddCkScrapActivity ck = Robolectric.buildActivity(AddCkScrapActivity.class).setup().get();
        ((EditText) ck.findViewById(R.id.ed_ck)).setText("报废库");
        ck.findViewById(R.id.commitBtn).performClick();
        waitUntil(ck::isFinishing);
        AddScrapReturnCkActivity back = Robolectric.buildActivity(AddScrapReturnCkActivity.class).setup().get();
        TextView scrapCk = back.findViewById(R.id.tv_ck_scrap);
        waitUntil(() -> scrapCk.getText().length() > 0);
        pause();
        back.findViewById(R.id.commitBtn).performClick();
        // With no warehouse to return to, the form shows required_scrap_returnck and stays open.
        assertEquals(back.getString(R.string.required_scrap_returnck), ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());
    }

    /**
     * Scraps one of the first item out of the main warehouse, from the home tile's list, and
     * executes it; returns the item's name.
     */
    private static String scrapOneItem(MainActivity main) {
        // The scrap form needs a scrap warehouse, so one named 报废库 is created first.
        AddCkScrapActivity ck = Robolectric.buildActivity(AddCkScrapActivity.class).setup().get();
        ((EditText) ck.findViewById(R.id.ed_ck)).setText("报废库");
        ck.findViewById(R.id.commitBtn).performClick();
        waitUntil(ck::isFinishing);

        // Opening the list through the home tile keeps it open behind the form, so it can be read
        // after the form finishes.
        tapHome(main, R.string.scrap);
        ScrapListActivity list = next(main, ScrapListActivity.class);
        tap(list, R.id.bt_add);
        AddScrapActivity add = next(list, AddScrapActivity.class);
        TextView scrapCk = add.findViewById(R.id.tv_ck_scrap);
        waitUntil(() -> scrapCk.getText().length() > 0);
        // The form fills in the scrap warehouse created above by itself.
        assertEquals("报废库", scrapCk.getText().toString());
        ((RadioButton) add.findViewById(R.id.radioBtnSource_ck)).setChecked(true);
        TextView source = add.findViewById(R.id.tv_ck);
        // The source warehouse is 主仓库, Integer tag 1, the warehouse that stockOf reads as 1
        // elsewhere.
        source.setText("主仓库");
        source.setTag(1);
        ((TextView) add.findViewById(R.id.tv_reason)).setText("过期");
        add.findViewById(R.id.bt_addhp).performClick();
        ChoseHpWithGzActivity picker = next(add, ChoseHpWithGzActivity.class);
        // The first item the picker offers is the one scrapped; its name is kept to return.
        String itemName = firstRowText(picker, R.id.itemname);
        ((RecyclerView) picker.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.bt_add).performClick();
        picker.finish();
        add.findViewById(R.id.commitBtn).performClick();
        waitUntil(add::isFinishing);

        // Reading the same list waits for the new scrap to show in it.
        assertEquals("过期", firstRowText(list, R.id.tv_reason));
        // The details screen is opened directly with the extra dh holding the tv_dh text of the
        // list's first row.
        Intent open = new Intent().putExtra("dh", firstRowText(list, R.id.tv_dh));
        ScrapDetailsActivity details = Robolectric.buildActivity(ScrapDetailsActivity.class, open).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.bt_check).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        ((RadioButton) check.findViewById(R.id.passRadioBtn)).setChecked(true);
        // Choosing pass and confirming approves the scrap.
        check.findViewById(R.id.confirmTxtView).performClick();
        waitUntil(() -> details.findViewById(R.id.bt_excute).getVisibility() == View.VISIBLE);
        pause();
        details.findViewById(R.id.bt_excute).performClick();
        // Executing asks for confirmation; tapping OK runs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The success toast is the sign the scrap has been executed.
        waitUntil(() -> "执行成功".equals(ShadowToast.getTextOfLatestToast()));
        return itemName;
    }

    /** Picks the department in the list's filter drawer (as its chooser returns it) and confirms. */
    private static void filterByDepartment(Activity list, String name, String id) {
        tap(list, R.id.bt_sift);
        // The drawer's own field: the rows hold views of the same id.
        TextView department = ReflectionHelpers.getField(list, "tvDep");
        // The name goes in the text and the id in the tag, both as Strings.
        department.setText(name);
        department.setTag(id);
        tap(list, R.id.confirm);
        // awaitCalls lets the filtered reload finish, so callers can count rows right after.
        awaitCalls();
    }

    /**
     * Files 20 documents of the "other" source, the first of 仓储部, with the stand-in as the add
     * forms post them (prefix + "Main" and + "DetailList").
     */
    private static void file(String path, String prefix) {
        for (int i = 0; i < 20; i++) {
            // A one-element array so the callback can set the flag; only a response sets it, the
            // two failure callbacks leave it false.
            boolean[] done = new boolean[1];
            // Posts to the web URL plus path, with the same two parameters the add forms send.
            OkhttpManager.postAsynTypeJson(RuntimeEnvironment.getApplication(), UrlHelper.getWebUrl() + path,
                    new OkhttpManager.StringCallback() {
                        public void onFailure(Request request, IOException e) { }
                        public void onFailure(Response response, int code) { }
                        public void onResponse(String response) { done[0] = true; }
                    }, new OkhttpManager.Param(prefix + "Main", "{\"mvdt\":\"2025-03-01\",\"orgin\":3,\"reason\":\"过期\",\"departmentId\":\"" + (i == 0 ? 1 : "") + "\"}"),
                    new OkhttpManager.Param(prefix + "DetailList", "[]"));
            // Each post is awaited before the next, so the 20 are filed one at a time in order.
            waitUntil(() -> done[0]);
        }
    }

    /** How many rows the screen's list holds. */
    private static int shownRows(Activity activity) {
        // Counts the adapter's data, not laid-out children, so rows off screen count too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter()).getData().size();
    }

    /** A view of the first row of the screen's list, laid out afresh. */
    private static View rowView(Activity activity, int viewId) {
        // Used as a wait that also lays the list out; it relies on the rows having a tv_reason
        // view.
        firstRowText(activity, R.id.tv_reason);
        return ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0).findViewById(viewId);
    }

    /** The text of a view in the first row of the screen's list, once the list has loaded. */
    private static String firstRowText(Activity activity, int viewId) {
        RecyclerView rows = activity.findViewById(R.id.list);
        waitUntil(() -> {
            // The list is laid out on every poll so that rows bound since the last poll become
            // children.
            laidOut(rows, 1920);
            // An empty list shows its empty view as the only child until the rows arrive.
            return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(viewId) != null;
        });
        // Read only after the wait has seen the view in the first row.
        return ((TextView) rows.getChildAt(0).findViewById(viewId)).getText().toString();
    }
}
