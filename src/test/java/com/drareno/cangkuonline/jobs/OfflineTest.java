/*
 * Drives the app's offline mode through its own screens in Robolectric: each test logs in, waits
 * for the in/out types to load, opens offline mode from the Mine page and downloads the offline
 * copy, then records a stock-in, stock-out or stocktake in the offline forms. The helpers chain
 * screens by building each next activity from the intent the previous one started, so steps run in
 * the order a user would tap. An upload is judged by the toast it raises, by whether the document
 * page closes, and by the stock the online item chooser then shows for warehouse 1.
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
import android.widget.TextView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.offline.MainOfflineActivity;
import com.drareno.cangkuonline.activity.offline.OfflineAddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.offline.OfflineChoseHpActivity;
import com.drareno.cangkuonline.activity.offline.OfflineDJActivity;
import com.drareno.cangkuonline.activity.offline.OfflineDJDetailsActivity;
import com.drareno.cangkuonline.activity.offline.OfflinePandianActivity;
import com.drareno.cangkuonline.activity.offline.SynDataActivity;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Documents recorded in the offline screens on the downloaded copy, uploaded later and seen online. */
public class OfflineTest extends AppTest {

    /**
     * Builds the screen of the expected class from the intent that started(from, expected) hands
     * back, and setup() takes it through create, start and resume as a real launch would.
     */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup();
    }

    /** Logs in, lets the main screen load the in/out types, opens 离线模式 on the Mine page and downloads the offline copy. */
    private static MainOfflineActivity offlineWithCopy() {
        // IOTypeUtils is one shared instance, so types left by an earlier test would end the wait
        // below at once; clearing first makes the wait follow this login's own load.
        IOTypeUtils.getInstance().clearAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login()).setup().get();
        waitUntil(() -> !IOTypeUtils.getInstance().getIOType().isEmpty());
        // maintab_rb4 is the Mine tab, which holds the offline button.
        click(main, R.id.maintab_rb4);
        click(main, R.id.bt_offline);
        MainOfflineActivity offline = next(main, MainOfflineActivity.class);
        // bt_syn_data opens the download screen and bt_syn starts the download; its end is read
        // from the status text.
        click(offline.findViewById(R.id.bt_syn_data));
        SynDataActivity syn = next(offline, SynDataActivity.class);
        click(syn.findViewById(R.id.bt_syn));
        // getText returns a CharSequence, so contentEquals compares its characters whatever its
        // class; the wait ends only once the status reads 同步完成.
        waitUntil(() -> "同步完成".contentEquals(((TextView) syn.findViewById(R.id.tv_status)).getText()));
        // The offline main screen is returned, not the download screen, because every later step
        // starts from its buttons.
        return offline;
    }

    private static void chooseWarehouse(ActivityController<? extends Activity> form, String name) {
        click(form.get().findViewById(R.id.cklayout));
        // peekNextStartedActivity reads the chooser's intent without taking it off Robolectric's
        // queue, and the intent is kept so returnResult can answer that very request.
        Intent request = shadowOf(form.get()).peekNextStartedActivity();
        ChoseCKActivity ck = next(form.get(), ChoseCKActivity.class);
        click(row(ck.findViewById(R.id.list), name));
        returnResult(form.get(), request, ck);
    }

    /** Picks the item in the offline item chooser and saves the quantity its dialog asks for. */
    private static void addLine(ActivityController<? extends Activity> form, String item, String quantity) {
        click(form.get().findViewById(R.id.layout_addhp));
        OfflineChoseHpActivity chooser = next(form.get(), OfflineChoseHpActivity.class);
        click(row(chooser.findViewById(R.id.list), item));
        // The quantity dialog is the one holding ed_num; tapping a row in the chooser opens it.
        Dialog line = latestDialog(R.id.ed_num);
        ((EditText) line.findViewById(R.id.ed_num)).setText(quantity);
        click(line.findViewById(R.id.bt_ok));
        // Finishing the chooser and cycling the form through onPause and onResume plays back a
        // return from the chooser, so whatever the form reloads on resume sees the saved line.
        chooser.finish();
        form.pause().resume();
    }

    /** Records an offline stock-in (bt_ruku) or stock-out (bt_chuku) of one line and commits it. */
    private static void recordStockDoc(MainOfflineActivity offline, int button, String type, String item, String quantity) {
        ActivityController<OfflineAddRuKuAndChukuActivity> form = fillStockDoc(offline, button, type, item, quantity);
        click(form.get().findViewById(R.id.commitBtn));
        // The form finishing is the sign that the commit went through.
        assertTrue(form.get().isFinishing());
    }

    /** Opens the offline stock-in (bt_ruku) or stock-out (bt_chuku) form and fills in one line. */
    private static ActivityController<OfflineAddRuKuAndChukuActivity> fillStockDoc(MainOfflineActivity offline, int button, String type, String item, String quantity) {
        click(offline.findViewById(button));
        // The same form class serves stock-in and stock-out; which one it is comes from the intent
        // the button click started.
        ActivityController<OfflineAddRuKuAndChukuActivity> form = start(offline, OfflineAddRuKuAndChukuActivity.class);
        chooseWarehouse(form, "主仓库");
        click(form.get().findViewById(R.id.typelayout));
        // The type list is the newest dialog; the entry is found by its visible text, such as
        // 采购入库.
        View choice = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
        // findText hands back the label, while the menu's click handler sits on the
        // QMUIDialogMenuItemView that holds it, so the loop climbs parents until it reaches that
        // item.
        while (!(choice instanceof QMUIDialogMenuItemView)) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        addLine(form, item, quantity);
        return form;
    }

    /** Opens the offline document's page from the list. */
    private static OfflineDJDetailsActivity openDoc(MainOfflineActivity offline, String label) {
        click(offline.findViewById(R.id.bt_offline_dj));
        OfflineDJActivity list = next(offline, OfflineDJActivity.class);
        // Rows are matched on their full label, such as 自动编号  ——入库 with its two spaces, so callers
        // must pass it exactly.
        click(row(list.findViewById(R.id.list), label));
        return next(list, OfflineDJDetailsActivity.class);
    }

    /** Opens the offline document from the list and taps upload; returns its page once answered. */
    private static OfflineDJDetailsActivity upload(MainOfflineActivity offline, String label) {
        OfflineDJDetailsActivity details = openDoc(offline, label);
        // Clearing earlier toasts makes the wait below end on this upload's own toast, not on one
        // left by an earlier step.
        ShadowToast.reset();
        click(details.findViewById(R.id.bt_upload));
        // Success and refusal both raise a toast, so the wait ends either way and callers tell
        // them apart by its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return details;
    }

    /** The stock the online item chooser shows for the item in warehouse 1 (主仓库). */
    private static String onlineStock(String item) {
        // Opens the online chooser directly, with the extras djid 0, ckId 1 and documentType 1 put
        // on the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseHpActivity.class);
        intent.putExtra("djid", "0");
        intent.putExtra("ckId", 1);
        intent.putExtra("documentType", 1);
        ChoseHpActivity chooser = Robolectric.buildActivity(ChoseHpActivity.class, intent).setup().get();
        View line = row(chooser.findViewById(R.id.list), item);
        // The row's itemnum text goes through number before it is returned, so callers compare
        // plain figures such as 520.
        return number(text(line, R.id.itemnum));
    }

    /**
     * A stock-in of 20 screws on the copy, once uploaded, takes the online stock of 螺丝 in 主仓库 to
     * 520, 20 above the 500 it holds before.
     */
    @Test
    public void offlineStockInIsUploadedAndRaisesTheStockOnline() {
        MainOfflineActivity offline = offlineWithCopy();
        recordStockDoc(offline, R.id.bt_ruku, "采购入库", "螺丝", "20");

        OfflineDJDetailsActivity details = upload(offline, "自动编号  ——入库");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertEquals("520", onlineStock("螺丝"));
    }

    /** The operator typed on an offline stock-in is kept with the document and shown on its page. */
    @Test
    public void offlineStockInKeepsItsOperator() {
        MainOfflineActivity offline = offlineWithCopy();
        ActivityController<OfflineAddRuKuAndChukuActivity> form = fillStockDoc(offline, R.id.bt_ruku, "采购入库", "螺丝", "20");
        // The operator box is visible on the stock-in form once the type and line are chosen.
        assertTrue(form.get().findViewById(R.id.ed_operator).isShown());
        type(form.get(), R.id.ed_operator, "王五");
        click(form.get().findViewById(R.id.commitBtn));
        assertTrue(form.get().isFinishing());

        OfflineDJDetailsActivity details = openDoc(offline, "自动编号  ——入库");
        // jhr on the document's page shows the operator typed before commit.
        assertEquals("王五", text(details, R.id.jhr));
    }

    /** A stock-out above the stock is refused: the document stays on the device, not uploaded. */
    @Test
    public void refusedUploadKeepsTheDocumentToUploadAgain() {
        MainOfflineActivity offline = offlineWithCopy();
        // The stock-out asks for 7 motors while the online stock is 6, as the last assertion
        // reads, so the upload is refused.
        recordStockDoc(offline, R.id.bt_chuku, "销售出库", "电机", "7");

        OfflineDJDetailsActivity details = upload(offline, "自动编号  ——出库");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("上传失败:库存不足"));
        // The page stays open with its upload button visible, so the same document can be sent
        // again, and the online stock of 6 is unchanged.
        assertFalse(details.isFinishing());
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_upload).getVisibility());
        assertEquals("6", onlineStock("电机"));
    }

    /** Deleting a recorded document closes its page, which then holds nothing to upload. */
    @Test
    public void deletedDocumentClosesItsPage() {
        MainOfflineActivity offline = offlineWithCopy();
        recordStockDoc(offline, R.id.bt_ruku, "采购入库", "螺丝", "20");

        click(offline.findViewById(R.id.bt_offline_dj));
        OfflineDJActivity list = next(offline, OfflineDJActivity.class);
        click(row(list.findViewById(R.id.list), "自动编号  ——入库"));
        OfflineDJDetailsActivity details = next(list, OfflineDJDetailsActivity.class);
        click(details.findViewById(R.id.bt_del));
        // The delete confirmation is the newest dialog; its confirm button is found by its text
        // 确认删除.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
        assertTrue(details.isFinishing());
    }

    /** A stocktake sends book and counted quantities of its warehouse; the count becomes the stock. */
    @Test
    public void offlineStocktakeSetsTheCountedStock() {
        // A stocktake sets the stock to the counted quantity rather than adding it: counting 70
        // nuts leaves the online stock at 70.
        MainOfflineActivity offline = offlineWithCopy();
        click(offline.findViewById(R.id.bt_pandian));
        ActivityController<OfflinePandianActivity> form = start(offline, OfflinePandianActivity.class);
        chooseWarehouse(form, "主仓库");
        addLine(form, "螺母", "70");
        click(form.get().findViewById(R.id.commitBtn));
        assertTrue(form.get().isFinishing());

        OfflineDJDetailsActivity details = upload(offline, "自动编号  ——盘点");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertEquals("70", onlineStock("螺母"));
    }
}
