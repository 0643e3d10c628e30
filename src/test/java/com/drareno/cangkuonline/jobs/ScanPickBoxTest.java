package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.BoxDetailsActivity;
import com.drareno.cangkuonline.activity.ChoseBatchActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseHpByScanActivity;
import com.drareno.cangkuonline.activity.ChoseKwActivity;
import com.drareno.cangkuonline.activity.ChoseKwAutoActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.HpListActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.SuccessActivity;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import cn.pda.scan.ScanThread;

/**
 * Scanning, picking locations and batches for document lines and boxes
 * through the app's own screens against the stand-in server; the camera and the PDA's scan
 * engine are their stand-ins, fed the codes a user would hold in front of them.
 */
public class ScanPickBoxTest extends AppTest {

    /** Logs in to company as admin and opens the main screen with the company's settings loaded. */
    private static MainActivity enter(String company) {
        MainActivity main = loginMain(company, "admin", "Abc123");
        waitUntil(() -> !IOTypeUtils.getInstance().getIOType().isEmpty()
                && !CustomConfigUtils.getInstance().getCustomConfig("apprk").isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return main;
    }

    /** The stock-in (1) or stock-out (2) form of warehouse 1 with its in/out type chosen. */
    private static ActivityController<AddRuKuAndChukuActivity> openForm(int type, String ioType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRuKuAndChukuActivity.class);
        intent.putExtra("ckid", 1);
        intent.putExtra("ckmc", "主仓库");
        intent.putExtra("documentType", type);
        intent.putExtra("op_type", type);
        ActivityController<AddRuKuAndChukuActivity> form = Robolectric.buildActivity(AddRuKuAndChukuActivity.class, intent).setup();
        click(form.get().findViewById(R.id.typelayout));
        click(row(latestDialog(R.id.list).findViewById(R.id.list), ioType));
        return form;
    }

    /** The item picker that the form's add button opens. */
    private static ChoseHpActivity picker(ActivityController<AddRuKuAndChukuActivity> form) {
        click(form.get().findViewById(R.id.bt_addhp));
        return next(form.get(), ChoseHpActivity.class);
    }

    /** Saves the form, which opens the success screen. */
    private static void commit(ActivityController<AddRuKuAndChukuActivity> form) {
        form.pause().resume();
        click(form.get().findViewById(R.id.commitBtn));
        waitUntil(() -> shadowOf(form.get()).peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), shadowOf(form.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The camera scan screen that from started, fed code as the camera would read it; a result it
     * finishes with at once is handed back to from.
     */
    private static CustomScanNewActivity scan(Activity from, String code) {
        Intent intent = started(from, CustomScanNewActivity.class);
        CustomScanNewActivity scanner = Robolectric.buildActivity(CustomScanNewActivity.class, intent).setup().get();
        assertTrue(MPaasToolsCaptureActivity.deliverScanResult(code));
        idle();
        if (scanner.isFinishing()) {
            returnResult(from, intent, scanner);
        }
        return scanner;
    }

    /** The quantity a location list (ChoseKwActivity) shows for the item at a location. */
    private static String atLocation(Activity from, int hpid, String location) {
        Intent intent = new Intent(from, ChoseKwActivity.class);
        intent.putExtra("ckid", 1);
        intent.putExtra("hpid", hpid);
        intent.putExtra("op_type", 2);
        ChoseKwActivity locations = Robolectric.buildActivity(ChoseKwActivity.class, intent).setup().get();
        return number(text(row(locations.findViewById(R.id.list), location), R.id.tv_kc));
    }

    /** The batch list (ChoseBatchActivity, stock mode) of the item in warehouse 1. */
    private static RecyclerView batchList(Activity from, int hpid) {
        Intent intent = new Intent(from, ChoseBatchActivity.class);
        intent.putExtra("ckid", 1);
        intent.putExtra("hpid", hpid);
        intent.putExtra("op_type", 2);
        return Robolectric.buildActivity(ChoseBatchActivity.class, intent).setup().get().findViewById(R.id.list);
    }

    private static String stockOfBatch(RecyclerView batches, String code) {
        return number(text(row(batches, code), R.id.tv_kc));
    }

    // ------------------------------------------------------------------ scanning

    /** The main screen's scan button reads a barcode and opens the item list on that item. */
    @Test
    public void scanOnTheMainScreenOpensTheScannedItem() {
        MainActivity main = enter("示例公司");
        click(main.findViewById(R.id.bt_scan));
        CustomScanNewActivity scanner = scan(main, "6900000000028");
        assertTrue(scanner.isFinishing());

        HpListActivity items = next(main, HpListActivity.class);
        RecyclerView list = items.findViewById(R.id.list);
        waitUntil(() -> !names(list).isEmpty());
        assertEquals(List.of("螺母"), names(list));
    }

    /** A gallery picture that holds no code is told as such, and the scanner stays open. */
    @Test
    public void galleryPictureWithoutACodeKeepsTheScannerOpen() throws IOException {
        MainActivity main = enter("示例公司");
        click(main.findViewById(R.id.bt_scan));
        CustomScanNewActivity scanner = Robolectric.buildActivity(CustomScanNewActivity.class, started(main, CustomScanNewActivity.class)).setup().get();
        File picture = new File(scanner.getCacheDir(), "blank.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        click(scanner.findViewById(R.id.tv_gallery));
        Intent gallery = shadowOf(scanner).getNextStartedActivity();
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> scanner.isFinishing() || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未识别到条码") != null));
        assertFalse(scanner.isFinishing());
    }

    /** The PDA's scan key makes the scan engine read a code, which narrows the item list. */
    @Test
    public void pdaScanKeyNarrowsTheItemList() {
        enter("示例公司");
        HpListActivity items = Robolectric.buildActivity(HpListActivity.class).setup().get();
        RecyclerView list = items.findViewById(R.id.list);
        waitUntil(() -> names(list).size() > 1);

        ScanThread.supplyCode("6900000000011");
        Intent key = new Intent("android.rfid.FUN_KEY");
        key.putExtra("keyCode", 134);
        key.putExtra("keydown", true);
        items.sendBroadcast(key);
        idle();
        waitUntil(() -> names(list).equals(List.of("螺丝")));
    }

    /** A held scan key (repeated key-down broadcasts) reads one code per press. */
    @Test
    public void heldPdaScanKeyReadsOneCodePerPress() {
        enter("示例公司");
        HpListActivity items = Robolectric.buildActivity(HpListActivity.class).setup().get();
        waitUntil(() -> names(items.findViewById(R.id.list)).size() > 1);

        ScanThread.supplyCode("6900000000011");
        ScanThread.supplyCode("6900000000028");
        Intent key = new Intent("android.rfid.FUN_KEY").putExtra("keyCode", 134).putExtra("keydown", true);
        for (int i = 0; i < 3; i++) {
            items.sendBroadcast(key);
            idle();
        }
        assertEquals("6900000000011", text(items, R.id.edit_search));
        items.sendBroadcast(new Intent(key).putExtra("keydown", false));
        items.sendBroadcast(key);
        idle();
        assertEquals("6900000000028", text(items, R.id.edit_search));
    }

    /**
     * Scanning into a stock-in adds the scanned item per scan (a second scan makes it 2),
     * tells a code that matches nothing, and the posted stock-in raises the stock.
     */
    @Test
    public void scanningIntoAStockInAddsOnePerScan() {
        enter("示例公司");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(1, "采购入库");
        click(form.get().findViewById(R.id.bt_addhp_scan));
        ChoseHpByScanActivity scanning = next(form.get(), ChoseHpByScanActivity.class);

        for (int i = 0; i < 2; i++) {
            click(scanning.findViewById(R.id.bt_scan));
            scan(scanning, "6900000000011");
            Dialog done = latestDialog(R.id.bt_continue_scan);
            assertEquals("螺丝", text(done.getWindow().getDecorView(), R.id.tv_hp_name));
            done.dismiss();
        }
        RecyclerView lines = scanning.findViewById(R.id.list);
        waitUntil(() -> "2".equals(text(row(lines, "螺丝"), R.id.ed_num).replaceAll("\\.0*$", "")));

        click(scanning.findViewById(R.id.bt_scan));
        scan(scanning, "1234567890");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "条码“1234567890”没有匹配的货品") != null);
        ShadowDialog.getLatestDialog().dismiss();

        scanning.finish();
        commit(form);
        HpListActivity items = Robolectric.buildActivity(HpListActivity.class).setup().get();
        RecyclerView list = items.findViewById(R.id.list);
        waitUntil(() -> !names(list).isEmpty());
        assertEquals("552", number(text(row(list, "螺丝"), R.id.itemnum)));
    }

    /**
     * Scanning a batch number into a stock-out books the scanned quantity into that
     * batch; the posted stock-out takes it from that batch alone.
     */
    @Test
    public void scannedBatchNumberIsBookedIntoThatBatch() {
        enter("批次示例公司");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(2, "领用出库");
        click(form.get().findViewById(R.id.bt_addhp_scan));
        ChoseHpByScanActivity scanning = next(form.get(), ChoseHpByScanActivity.class);
        click(scanning.findViewById(R.id.bt_scan));
        scan(scanning, "20240101001");
        Dialog done = latestDialog(R.id.bt_continue_scan);
        assertEquals("20240101001", text(done.getWindow().getDecorView(), R.id.tv_batch));
        done.dismiss();
        scanning.finish();
        commit(form);

        RecyclerView after = batchList(form.get(), 1);
        assertEquals("9", stockOfBatch(after, "20240101001"));
        assertEquals("20", stockOfBatch(after, "20240301001"));
    }

    // ------------------------------------------------------------------ locations and batches

    /**
     * A stock-out line's locations are allocated from the locations that hold the item (most
     * stock first); the posted stock-out takes each location's share there.
     */
    @Test
    public void stockOutTakesTheAllocatedQuantityFromEachLocation() {
        enter("库位示例公司");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(2, "领用出库");
        ChoseHpActivity picker = picker(form);
        click(row(picker.findViewById(R.id.list), "螺丝"));
        Dialog line = latestDialog(R.id.tv_kw);
        ((EditText) line.findViewById(R.id.ed_num)).setText("70");
        click(line.findViewById(R.id.tv_kw));

        ChoseKwAutoActivity locations = next(picker, ChoseKwAutoActivity.class);
        RecyclerView list = locations.findViewById(R.id.list);
        assertNotNull(row(list, "A-01-02"));
        click(locations.findViewById(R.id.tv_auto));
        Dialog strategies = latestDialog(R.id.bt_ok);
        click(row(strategies.findViewById(R.id.list), "按库存数量从多到少分配"));
        click(strategies.findViewById(R.id.bt_ok));
        waitUntil(() -> "70".equals(text(locations, R.id.tv_total_amount)));
        click(locations.findViewById(R.id.bt_ok));
        assertTrue(locations.isFinishing());

        assertEquals("A-01-01等2个库位", text(line.getWindow().getDecorView(), R.id.tv_kw));
        click(line.findViewById(R.id.bt_ok));
        picker.finish();
        commit(form);

        assertEquals("0", atLocation(form.get(), 1, "A-01-01"));
        assertEquals("30", atLocation(form.get(), 1, "A-01-02"));
    }

    /**
     * A location scanned for a line must be one of the warehouse's: another is refused
     * and the scanner reads on; a known one becomes the line's location.
     */
    @Test
    public void scannedLocationMustBeOneOfTheWarehouse() {
        enter("库位示例公司");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(2, "领用出库");
        ChoseHpActivity picker = picker(form);
        click(row(picker.findViewById(R.id.list), "螺丝"));
        Dialog line = latestDialog(R.id.tv_kw);
        click(line.findViewById(R.id.scanImgBtn));

        CustomScanNewActivity scanner = scan(picker, "Z-99-99");
        Dialog refused = latestDialog(R.id.tv_message);
        assertEquals("库位“Z-99-99”不存在", text(refused.getWindow().getDecorView(), R.id.tv_message));
        assertFalse(scanner.isFinishing());
        click(refused.findViewById(R.id.btn_ok));

        assertTrue(MPaasToolsCaptureActivity.deliverScanResult("A-01-02"));
        waitUntil(scanner::isFinishing);
        assertEquals("A-01-02", text(line.getWindow().getDecorView(), R.id.tv_kw));
    }

    /**
     * A stock-in books a batch-managed item into a new batch numbered and dated by the
     * server; a stock-out picks one batch from the item's batches with stock, and each batch
     * keeps its own stock. A number that exists is offered instead of added twice.
     */
    @Test
    public void batchesAreNumberedBookedInAndPicked() {
        enter("批次示例公司");
        ActivityController<AddRuKuAndChukuActivity> stockIn = openForm(1, "采购入库");
        ChoseHpActivity picker = picker(stockIn);
        click(row(picker.findViewById(R.id.list), "轴承"));
        Dialog line = latestDialog(R.id.tv_batch);
        click(line.findViewById(R.id.addBatchImgBtn));
        Dialog newBatch = latestDialog(R.id.bt_parseDate);
        click(newBatch.findViewById(R.id.bt_parseDate));
        String today = java.time.LocalDate.now().toString();
        String code = today.replace("-", "") + "001";
        waitUntil(() -> code.equals(text(newBatch.getWindow().getDecorView(), R.id.ed_batch)));
        click(newBatch.findViewById(R.id.bt_parseDate));
        waitUntil(() -> today.equals(text(newBatch.getWindow().getDecorView(), R.id.tv_productDate)));
        click(newBatch.findViewById(R.id.btn_ok));
        waitUntil(() -> code.equals(text(line.getWindow().getDecorView(), R.id.tv_batch)));
        ((EditText) line.findViewById(R.id.ed_num)).setText("15");
        click(line.findViewById(R.id.bt_ok));
        picker.finish();
        commit(stockIn);
        assertEquals("15", stockOfBatch(batchList(stockIn.get(), 1), code));

        ActivityController<AddRuKuAndChukuActivity> stockOut = openForm(2, "领用出库");
        ChoseHpActivity outPicker = picker(stockOut);
        pause();
        click(row(outPicker.findViewById(R.id.list), "轴承"));
        Dialog outLine = latestDialog(R.id.tv_batch);
        click(outLine.findViewById(R.id.tv_batch));
        ChoseBatchActivity batches = next(outPicker, ChoseBatchActivity.class);
        RecyclerView offered = batches.findViewById(R.id.list);
        assertEquals("20", stockOfBatch(offered, "20240301001"));
        click(row(offered, "20240301001"));
        assertEquals("20240301001", text(outLine.getWindow().getDecorView(), R.id.tv_batch));
        ((EditText) outLine.findViewById(R.id.ed_num)).setText("5");
        click(outLine.findViewById(R.id.bt_ok));
        outPicker.finish();
        commit(stockOut);

        RecyclerView after = batchList(stockOut.get(), 1);
        assertEquals("15", stockOfBatch(after, "20240301001"));
        assertEquals("10", stockOfBatch(after, "20240101001"));
        assertEquals("15", stockOfBatch(after, code));

        Intent intent = new Intent(stockOut.get(), ChoseBatchActivity.class);
        intent.putExtra("ckid", 1);
        intent.putExtra("hpid", 1);
        intent.putExtra("op_type", 1);
        ChoseBatchActivity adding = Robolectric.buildActivity(ChoseBatchActivity.class, intent).setup().get();
        click(adding.findViewById(R.id.btAdd));
        Dialog again = latestDialog(R.id.ed_batch);
        ((EditText) again.findViewById(R.id.ed_batch)).setText("20240101001");
        click(again.findViewById(R.id.btn_ok));
        waitUntil(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该批次号已存在，是否直接选择该批次？") != null);
    }

    // ------------------------------------------------------------------ boxes

    /**
     * Goods packed into a box from the item's page are in the box: scanning its number in the
     * item list opens the box's page with them.
     */
    @Test
    public void packedBoxShowsItsGoodsWhenScanned() {
        enter("库位示例公司");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpInfoSinglePageActivity.class);
        intent.putExtra("id", "2");
        HpInfoSinglePageActivity page = Robolectric.buildActivity(HpInfoSinglePageActivity.class, intent).setup().get();
        waitUntil(() -> "螺母".equals(text(page, R.id.tv_hpmc)));
        assertEquals("装箱", text(page, R.id.bt_1));
        click(page.findViewById(R.id.bt_1));
        Dialog pack = latestDialog(R.id.ed_box_no);
        click(pack.findViewById(R.id.rb_not_in_stock));
        ((EditText) pack.findViewById(R.id.ed_box_no)).setText("XH0001");
        ((EditText) pack.findViewById(R.id.ed_num)).setText("8");
        click(pack.findViewById(R.id.btn_save));
        waitUntil(() -> !pack.isShowing());
        assertEquals("装箱成功", ShadowToast.getTextOfLatestToast());

        Intent scanned = new Intent(page, HpListActivity.class);
        scanned.putExtra("type", 3);
        scanned.putExtra("ckid", -1);
        scanned.putExtra("tm", "XH0001");
        HpListActivity items = Robolectric.buildActivity(HpListActivity.class, scanned).setup().get();
        waitUntil(() -> shadowOf(items).peekNextStartedActivity() != null);
        BoxDetailsActivity box = next(items, BoxDetailsActivity.class);
        RecyclerView goods = box.findViewById(R.id.recycler_goods);
        waitUntil(() -> names(goods).equals(List.of("螺母")));
        assertEquals("8", ((HpListItem) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0)).getMsl());
        assertEquals("不在库", text(box, R.id.tv_box_status));
    }

    /**
     * A packed box not in stock is booked in whole: its goods become the stock-in's lines,
     * the posted stock-in raises the stock and puts the box in stock, and the box cannot be booked
     * in a second time. Goods from stock go into a box only up to the free stock.
     */
    @Test
    public void wholeBoxStockInPutsTheBoxInStockOnce() {
        enter("库位示例公司");
        ActivityController<AddRuKuAndChukuActivity> form = openForm(1, "采购入库");
        ChoseHpActivity picker = picker(form);
        click(picker.findViewById(R.id.fab));
        scan(picker, "XH0002");
        Dialog whole = latestDialog(R.id.btn_confirm);
        assertEquals("XH0002", text(whole.getWindow().getDecorView(), R.id.tv_box_no));
        click(whole.findViewById(R.id.btn_confirm));
        picker.finish();
        commit(form);

        HpListActivity items = Robolectric.buildActivity(HpListActivity.class).setup().get();
        RecyclerView list = items.findViewById(R.id.list);
        waitUntil(() -> !names(list).isEmpty());
        assertEquals("110", number(text(row(list, "螺丝"), R.id.itemnum)));
        Intent boxIntent = new Intent(items, BoxDetailsActivity.class);
        boxIntent.putExtra(BoxDetailsActivity.EXTRA_BOX_NO, "XH0002");
        BoxDetailsActivity box = Robolectric.buildActivity(BoxDetailsActivity.class, boxIntent).setup().get();
        waitUntil(() -> "在库".equals(text(box, R.id.tv_box_status)));

        ActivityController<AddRuKuAndChukuActivity> again = openForm(1, "采购入库");
        ChoseHpActivity secondPicker = picker(again);
        click(secondPicker.findViewById(R.id.fab));
        scan(secondPicker, "XH0002");
        Dialog refused = latestDialog(R.id.btn_confirm);
        assertEquals(View.GONE, refused.findViewById(R.id.btn_confirm).getVisibility());
        refused.dismiss();

        Intent pageIntent = new Intent(RuntimeEnvironment.getApplication(), HpInfoSinglePageActivity.class);
        pageIntent.putExtra("id", "1");
        HpInfoSinglePageActivity page = Robolectric.buildActivity(HpInfoSinglePageActivity.class, pageIntent).setup().get();
        waitUntil(() -> "螺丝".equals(text(page, R.id.tv_hpmc)));
        click(page.findViewById(R.id.bt_1));
        Dialog pack = latestDialog(R.id.ed_box_no);
        click(pack.findViewById(R.id.rb_in_stock));
        click(pack.findViewById(R.id.tv_ck));
        Intent ckIntent = shadowOf(page).getNextStartedActivity();
        Intent chosen = new Intent();
        chosen.putExtra("id", "1");
        chosen.putExtra("ckmc", "主仓库");
        shadowOf(page).receiveResult(ckIntent, 1, chosen);
        ((EditText) pack.findViewById(R.id.ed_box_no)).setText("XH0003");
        ((EditText) pack.findViewById(R.id.ed_num)).setText("101");
        click(pack.findViewById(R.id.btn_save));
        waitUntil(() -> "螺丝在主仓库可装箱的库存为100".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pack.isShowing());
    }
}
