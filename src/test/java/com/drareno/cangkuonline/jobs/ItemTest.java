package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddHpActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.HpMovedDetailsActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModifyHPActivity;
import com.drareno.cangkuonline.activity.SafeStockSettingActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.entity.SafeStockItem;
import com.drareno.cangkuonline.entity.StockItem;
import com.drareno.cangkuonline.fragment.HpListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Items through the app's own screens against the stand-in server: the item list and
 * its search, an item's page with its stock, movements, adding, editing, copying and stopping an
 * item, and its safety stock per warehouse.
 */
public class ItemTest extends AppTest {

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** After login: the main screen's item tab (the second bottom tab) once its first page is in. */
    private static HpListFragment itemTab(MainActivity main) {
        click(main, R.id.maintab_rb2);
        HpListFragment[] found = new HpListFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HpListFragment && fragment.getView() != null) {
                    found[0] = (HpListFragment) fragment;
                }
            }
            return found[0] != null && !names(list(found[0].getView())).isEmpty();
        });
        return found[0];
    }

    /** The main screen the app's password login opens with the sample account. */
    private static MainActivity mainScreen() {
        return loginMain("示例公司", "admin", "Abc123");
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.list);
    }

    /** Taps row `position` of a list. */
    private static void tapRow(RecyclerView list, int position) {
        laidOut(list, 4000).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the view `id` in row `position` of a list. */
    private static void tapRowChild(RecyclerView list, int position, int id) {
        click(laidOut(list, 4000).findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** Taps a button of the dialog shown last (the app's tip and confirm dialogs). */
    private static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        click(dialog.getWindow().getDecorView(), id);
    }

    /** The text of a view of the dialog shown last; "" when there is none. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** From the item list, the page of the item in row `position`, with its sections loaded. */
    private static HpInfoSinglePageActivity openItem(MainActivity main, HpListFragment tab, int position) {
        tapRow(list(tab.getView()), position);
        HpInfoSinglePageActivity page = next(main, HpInfoSinglePageActivity.class);
        waitUntil(() -> !text(page, R.id.tv_hpmc).isEmpty() && !text(page, R.id.tv_kc).isEmpty());
        return page;
    }

    /** AddHpActivity from the list's add button, with name, code, specification and unit filled. */
    private static AddHpActivity addForm(MainActivity main, HpListFragment tab, String name, String code, String spec) {
        click(tab.getView(), R.id.addhpBtn);
        AddHpActivity add = next(main, AddHpActivity.class);
        type(add, R.id.ed_hpmc, name);
        type(add, R.id.ed_bm, code);
        type(add, R.id.ed_gg, spec);
        type(add, R.id.ed_jldw, "个");
        return add;
    }

    /** The item tab lists the company's items; a search through the search screen narrows it. */
    @Test
    public void itemListSearchesByName() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        View root = tab.getView();
        waitUntil(() -> text(root, R.id.tv_total).equals("共4种"));

        click(root, R.id.layout_search);
        Intent intent = started(main, SearchNewActivity.class);
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
        type(search, R.id.ed_search, "螺");
        click(search, R.id.bt_search);
        returnResult(main, intent, search);

        waitUntil(() -> text(root, R.id.tv_total).equals("共2种"));
        assertEquals(List.of("螺母", "螺丝"), names(list(root)));
    }

    /**
     * The item list's stock filter: "below the lower limit" lists the items that a warehouse holds below
     * its limit, the rule of the stock warnings (螺丝 has 550 in all, but 50 in the spare parts
     * warehouse, under the item's lower limit of 100).
     */
    @Test
    public void belowLimitFilterFollowsWarehouseStock() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        View root = tab.getView();
        waitUntil(() -> text(root, R.id.tv_total).equals("共4种"));
        click(root, R.id.ck_understock);
        waitUntil(() -> text(root, R.id.tv_total).equals("共2种"));
        assertEquals(List.of("螺母", "螺丝"), names(list(root)));
    }

    /** An item's page shows its total stock, the stock of each warehouse and its pictures. */
    @Test
    public void itemPageShowsStockPerWarehouse() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("螺丝"));

        assertEquals("螺丝", text(page, R.id.tv_hpmc));
        assertTrue(text(page, R.id.tv_kc), text(page, R.id.tv_kc).matches("550(\\.0+)?个"));
        RecyclerView warehouses = page.findViewById(R.id.list_kc);
        waitUntil(() -> warehouses.getAdapter().getItemCount() == 2);
        List<String> rows = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) warehouses.getAdapter()).getData()) {
            rows.add(((StockItem) row).getCkname() + " " + ((StockItem) row).getKcsl());
        }
        assertEquals(List.of("主仓库 500", "备件仓库 50"), rows);
        // The item has no pictures: the page shows the placeholder in place of the gallery.
        waitUntil(() -> page.findViewById(R.id.viewpager).getVisibility() == View.GONE);
    }

    /**
     * An item added with an opening stock shows that stock-in on its page and on the
     * movement list behind "more", with the period's inbound total.
     */
    @Test
    public void openingStockShowsAsMovement() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        AddHpActivity add = addForm(main, tab, "垫片", "A003", "M6");
        click(add, R.id.tv_initCk);
        Intent intent = started(add, ChoseCKActivity.class);
        ChoseCKActivity chose = Robolectric.buildActivity(ChoseCKActivity.class, intent).setup().get();
        RecyclerView warehouses = chose.findViewById(R.id.list);
        waitUntil(() -> warehouses.getAdapter().getItemCount() == 2);
        tapRow(warehouses, 1);
        returnResult(add, intent, chose);
        assertEquals("备件仓库", text(add, R.id.tv_initCk));
        type(add, R.id.ed_initStock, "20");
        type(add, R.id.ed_stockPrice, "10");
        click(add, R.id.bt_save);
        waitUntil(() -> dialogText(R.id.tv_title).equals("添加成功"));
        clickDialog(R.id.btn_cancel);
        waitUntil(() -> names(list(tab.getView())).contains("垫片"));

        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("垫片"));
        RecyclerView moved = page.findViewById(R.id.list_moved);
        waitUntil(() -> moved.getAdapter().getItemCount() == 1);
        click(page, R.id.bt_more_hpmoved);
        HpMovedDetailsActivity details = next(page, HpMovedDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.list_moved);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        HpMovedItem row = (HpMovedItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("备件仓库 1 20.0 初始库存", row.getCkName() + " " + row.getDirection() + " " + row.getMsl() + " " + row.getDactType());
        assertTrue(text(details, R.id.tv_rknum), text(details, R.id.tv_rknum).matches("20(\\.0+)?"));
    }

    /**
     * An order the item is on opens in a sheet whose 总价 is the line's total (总览公司's
     * CG-0010: 1000 of 螺丝 at 0.5).
     */
    @Test
    public void relatedOrderShowsItsTotal() {
        MainActivity main = loginMain("总览公司", "admin", "Abc123");
        HpListFragment tab = itemTab(main);
        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("螺丝"));
        click(page, R.id.radio_moved_order);
        click(row((RecyclerView) page.findViewById(R.id.list_moved_order), "CG-0010"));
        RecyclerView sheet = latestDialog(R.id.switch_show).findViewById(R.id.list);
        assertEquals("500", number(text(row(sheet, "总价"), R.id.item_value)));
    }

    /** An item added on the form shows in the item list after the success dialog. */
    @Test
    public void addedItemShowsInList() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        AddHpActivity add = addForm(main, tab, "弹簧垫圈", "A004", "M8");
        click(add, R.id.bt_save);
        waitUntil(() -> dialogText(R.id.tv_title).equals("添加成功"));
        clickDialog(R.id.btn_cancel);

        assertTrue(add.isFinishing());
        waitUntil(() -> text(tab.getView(), R.id.tv_total).equals("共5种"));
        assertEquals("弹簧垫圈", names(list(tab.getView())).get(0));
    }

    /** A photo taken on the add form shows on the item's page, fetched from storage. */
    @Test
    public void addedItemShowsItsPhoto() throws Exception {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        AddHpActivity add = addForm(main, tab, "平垫圈", "A006", "M10");
        byte[] photo = takePhoto(add, add.findViewById(R.id.recyclerView), 0x22AA44);
        click(add, R.id.bt_save);
        waitUntil(() -> dialogText(R.id.tv_title).equals("添加成功"));
        clickDialog(R.id.btn_cancel);
        waitUntil(() -> names(list(tab.getView())).contains("平垫圈"));

        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("平垫圈"));
        ViewPager pictures = page.findViewById(R.id.viewpager);
        waitUntil(() -> pictures.findViewById(R.id.img) != null);
        assertArrayEquals(photo, shownPicture(pictures.findViewById(R.id.img)));
    }

    /**
     * The add form's checks: the name is required (the form says so and sends nothing); an item whose
     * name and specification repeat an existing one is saved only after the repeat prompt.
     */
    @Test
    public void addAsksBeforeSavingARepeatedItem() throws InterruptedException {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        AddHpActivity add = addForm(main, tab, "", "A005", "M6x20");
        click(add, R.id.bt_save);
        assertEquals("请输入货品名称", dialogText(R.id.tv_message));
        clickDialog(R.id.btn_ok);

        type(add, R.id.ed_hpmc, "螺丝");
        pause();
        click(add, R.id.bt_save);
        waitUntil(() -> dialogText(R.id.title).equals("货品信息重复"));
        clickDialog(R.id.btn_orange);
        waitUntil(() -> dialogText(R.id.tv_title).equals("添加成功"));
        clickDialog(R.id.btn_cancel);
        waitUntil(() -> text(tab.getView(), R.id.tv_total).equals("共5种"));
    }

    /** The back key on a filled add form asks before leaving, and the form stays while it asks. */
    @Test
    public void backKeyOnAFilledAddFormAsksFirst() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        AddHpActivity add = addForm(main, tab, "弹簧垫圈", "A004", "M8");
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.tips_124), dialogText(android.R.id.message));
    }

    /** An item edited on its page's edit form shows the new name on its page and in the list. */
    @Test
    public void editedItemShowsNewName() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("螺母"));
        click(page, R.id.bt_mod);
        ModifyHPActivity edit = next(page, ModifyHPActivity.class);
        waitUntil(() -> text(edit, R.id.ed_hpmc).equals("螺母"));
        assertEquals("A002", text(edit, R.id.ed_bm));
        type(edit, R.id.ed_hpmc, "六角螺母");
        click(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);

        waitUntil(() -> text(page, R.id.tv_hpmc).equals("六角螺母"));
        waitUntil(() -> names(list(tab.getView())).contains("六角螺母"));
    }

    /**
     * The item page's other two actions: a copy is a new item (without the original's code) that the list shows;
     * stopping (the page's delete) closes the page and takes the item out of the list.
     */
    @Test
    public void copyAddsAnItemAndStopRemovesIt() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        HpInfoSinglePageActivity page = openItem(main, tab, names(list(tab.getView())).indexOf("电机"));
        click(page, R.id.bt_copy);
        clickDialog(R.id.btn_ok);
        ModifyHPActivity copy = next(page, ModifyHPActivity.class);
        waitUntil(() -> text(copy, R.id.ed_hpmc).equals("电机"));
        assertEquals("", text(copy, R.id.ed_bm));
        type(copy, R.id.ed_hpmc, "电机 二号");
        click(copy, R.id.bt_save);
        waitUntil(copy::isFinishing);
        waitUntil(() -> text(tab.getView(), R.id.tv_total).equals("共5种"));
        assertEquals("电机 二号", names(list(tab.getView())).get(0));

        click(page, R.id.bt_del);
        clickDialog(R.id.btn_ok);
        waitUntil(page::isFinishing);
        waitUntil(() -> text(tab.getView(), R.id.tv_total).equals("共4种"));
        assertTrue(!names(list(tab.getView())).contains("电机"));
    }

    /**
     * A warehouse's limits set on the safety stock screen show in its row, and the item's
     * page then warns for that warehouse too (the spare parts warehouse is already below the
     * item's own lower limit).
     */
    @Test
    public void warehouseLimitsWarnOnItemPage() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        int position = names(list(tab.getView())).indexOf("螺丝");
        HpInfoSinglePageActivity page = openItem(main, tab, position);
        waitUntil(() -> text(page, R.id.tv_forewarm_amount).equals("1"));
        click(page, R.id.bt_setting_kc_limit);
        SafeStockSettingActivity limits = next(page, SafeStockSettingActivity.class);
        RecyclerView rows = limits.findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("全部仓库", ((SafeStockItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getCkmc());

        tapRowChild(rows, 1, R.id.bt_mod);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_sx)).setText("900");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_xx)).setText("600");
        clickDialog(R.id.btn_ok);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> "600".equals(((SafeStockItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).getLowerLimit()));
        assertEquals("主仓库", ((SafeStockItem) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).getCkmc());

        HpInfoSinglePageActivity again = openItem(main, tab, position);
        waitUntil(() -> text(again, R.id.tv_forewarm_amount).equals("2"));
    }

    /** The safety stock screen's check: a lower limit not below the upper one is refused and the dialog stays open. */
    @Test
    public void lowerLimitAboveUpperIsRefused() {
        MainActivity main = mainScreen();
        HpListFragment tab = itemTab(main);
        HpInfoSinglePageActivity page = openItem(main, tab, 0);
        click(page, R.id.bt_setting_kc_limit);
        SafeStockSettingActivity limits = next(page, SafeStockSettingActivity.class);
        RecyclerView rows = limits.findViewById(R.id.list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        tapRowChild(rows, 0, R.id.bt_mod);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_sx)).setText("10");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_xx)).setText("10");
        clickDialog(R.id.btn_ok);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("库存下限不能大于或等于库存上限", ShadowToast.getTextOfLatestToast());
    }
}
