/*
 * Drives purchase requirements from filing through review, conversion into purchase orders,
 * editing of those orders and a payment against one. The helpers chain in a fixed order: enter()
 * logs in and waits for the form settings, and requirementForm() opens the form. fileRequirement()
 * or commit() then file a requirement, and orderRequirement() approves the newest one and turns it
 * into an order. Tests then check statuses, totals and paid amounts on the history, order and
 * payment screens. Amounts are compared as BigDecimal with compareTo, so "0.4" and "0.40" count as
 * equal.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.AddPaidReceivablesRecordActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseHpToPurchaseActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.HistoryPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModOrderFromRequirementActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.SettingTypeActivity;
import com.drareno.cangkuonline.activity.ToPurchaseActivity;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.entity.order.HistoryOrderNewItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.fragment.ModOrderFromRequirementMovedFragment;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

/**
 * Purchase requirements and settlements through the app's own screens against the
 * stand-in server.
 */
public class RequirementMoneyTest extends AppTest {

    @After
    public void settle() {
        awaitCalls();
    }

    /** An amount the screen shows with thousands separators. */
    private static BigDecimal amount(Activity activity, int id) {
        // Commas are stripped before parsing, so "1,234.5" becomes 1234.5. Empty or non-numeric
        // text throws NumberFormatException.
        return new BigDecimal(((TextView) activity.findViewById(id)).getText().toString().replace(",", ""));
    }

    /** Opens AddPurchaseRequirementActivity from its home tile. */
    private static ActivityController<AddPurchaseRequirementActivity> requirementForm(MainActivity main) {
        tapHome(main, R.string.purchase_requirment);
        // The form is built from the intent that tapping the home tile started.
        return Robolectric.buildActivity(AddPurchaseRequirementActivity.class, started(main, AddPurchaseRequirementActivity.class)).setup();
    }

    /** Files a requirement for taps of the item 螺丝 on AddPurchaseRequirementActivity; the form closes. */
    private static void fileRequirement(ActivityController<AddPurchaseRequirementActivity> form, int taps) {
        tap(form.get(), R.id.layout_addhp);
        ChoseHpActivity chooser = next(form.get(), ChoseHpActivity.class);
        BaseQuickAdapter<HpListItem, ?> adapter = rows(chooser);
        // The loop does not stop at a match, so if several rows are named 螺丝 the last one is used;
        // -1 remains when none is.
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("螺丝".equals(adapter.getData().get(i).getHPMC())) {
                position = i;
            }
        }
        assertTrue("no item 螺丝", position >= 0);
        // Each pass clicks the row's add button once, so taps = 2 gives a quantity of two.
        for (int i = 0; i < taps; i++) {
            row(chooser, position).findViewById(R.id.bt_add).performClick();
        }
        commit(form, chooser);
    }

    /** Closes the item chooser, sets 主仓库 and a date on the requirement form and commits it; the form closes. */
    private static void commit(ActivityController<AddPurchaseRequirementActivity> form, ChoseHpActivity chooser) {
        // The chooser is finished and the form paused and resumed before the warehouse, date and
        // commit, so the form goes through its return from the chooser first.
        chooser.finish();
        form.pause().resume();
        chooseWarehouse(form.get(), R.id.tv_ck, "主仓库");
        pickDate(form.get(), R.id.tv_sqdt);
        tap(form.get(), R.id.bt_commit);
        waitUntil(() -> form.get().isFinishing());
    }

    /** Logs in as the sample admin and opens the main screen, which loads the company's form settings. */
    private static MainActivity enter() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        // Waits until the custom config under "apppurrequire" is non-empty, as enter()'s callers
        // rely on it being loaded.
        waitUntil(() -> !CustomConfigUtils.getInstance().getCustomConfig("apppurrequire").isEmpty());
        return main;
    }

    /** The requirement history, from its home tile. */
    private static HistoryPurchaseRequirementActivity history(MainActivity main) {
        tapHome(main, R.string.history_requirement_purchase);
        return next(main, HistoryPurchaseRequirementActivity.class);
    }

    /**
     * A purchase type saved from the form's type settings is offered by the form; a filed
     * requirement is listed in the requirement history, waiting for review.
     */
    @Test
    public void filedRequirementIsListedWaitingForReview() {
        MainActivity main = enter();
        ActivityController<AddPurchaseRequirementActivity> form = requirementForm(main);
        tap(form.get(), R.id.tv_setting_type);
        SettingTypeActivity types = next(form.get(), SettingTypeActivity.class);
        // awaitCalls() lets the type list finish loading before a new type is added.
        awaitCalls();
        tap(types, R.id.bt_add);
        Dialog name = dialogWith(R.id.ed_name);
        ((EditText) name.findViewById(R.id.ed_name)).setText("办公用品");
        tap(name.findViewById(R.id.btn_ok));
        // Looks the new type up by name in the settings list before leaving that screen.
        row((RecyclerView) types.findViewById(R.id.list), "办公用品");
        types.finish();
        tap(form.get(), R.id.tv_type);
        // Tapping the type field opens a dialog holding a list, and the saved type is picked from
        // it by name.
        tap(row((RecyclerView) latestDialog(R.id.list).findViewById(R.id.list), "办公用品"));
        assertEquals("办公用品", text(form.get(), R.id.tv_type));
        // Three taps add three of 螺丝 as one line, which is why the history below reports a detail
        // total of 1.
        fileRequirement(form, 3);

        HistoryPurchaseRequirementActivity history = history(main);
        BaseQuickAdapter<HistoryPurchaseRequirementItem, ?> list = rows(history);
        assertEquals(1, list.getData().size());
        HistoryPurchaseRequirementItem item = list.getData().get(0);
        assertEquals(1, item.getStatus());
        assertEquals(1, item.getDetailTotal());
        View first = row(history, 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_dh)).getText().toString().startsWith("XQ"));
        assertEquals("admin", ((TextView) first.findViewById(R.id.tv_lrr)).getText().toString());
    }

    /**
     * With amounts on, the form shows its price block and the item's line dialog totals the
     * quantity at the price typed.
     */
    @Test
    public void lineTotalsQuantityAtItsPrice() {
        AddPurchaseRequirementActivity form = requirementForm(enter()).get();
        // The price block showing means amounts are on for this company.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_cw).getVisibility());
        tap(form, R.id.layout_addhp);
        ChoseHpActivity chooser = next(form, ChoseHpActivity.class);
        rows(chooser);
        tap(row(chooser, 0));
        Dialog line = dialogWith(R.id.ed_dj);
        assertTrue(line.findViewById(R.id.ed_dj).isShown());
        ((EditText) line.findViewById(R.id.ed_dj)).setText("2");
        ((EditText) line.findViewById(R.id.ed_num)).setText("3");
        // The total follows the typed values: price 2 times quantity 3 gives 6.
        assertEquals("6", number(((TextView) line.findViewById(R.id.ed_zj)).getText()));
        tap(line.findViewById(R.id.bt_ok));
        assertFalse(line.isShowing());
    }

    /**
     * With only a total typed, a quantity typed as ".5" keeps the total and gives the price
     * from it.
     */
    @Test
    public void lineKeepsItsTotalWhileAFractionalQuantityIsTyped() {
        AddPurchaseRequirementActivity form = requirementForm(enter()).get();
        tap(form, R.id.layout_addhp);
        ChoseHpActivity chooser = next(form, ChoseHpActivity.class);
        rows(chooser);
        tap(row(chooser, 0));
        Dialog line = dialogWith(R.id.ed_zj);
        EditText num = line.findViewById(R.id.ed_num);
        // Quantity and price are cleared and only the total 6 is typed, so the price has to come
        // from the total.
        num.setText("");
        ((EditText) line.findViewById(R.id.ed_dj)).setText("");
        ((EditText) line.findViewById(R.id.ed_zj)).setText("6");
        // Characters are appended one at a time as a keyboard would. After "." and "5" the field
        // holds "0.5", the total stays 6, and the price becomes 6 / 0.5 = 12.
        num.append(".");
        num.append("5");
        assertEquals("0.5", num.getText().toString());
        assertEquals("6", ((TextView) line.findViewById(R.id.ed_zj)).getText().toString());
        assertEquals("12", number(((TextView) line.findViewById(R.id.ed_dj)).getText()));
    }

    /**
     * Approves the newest requirement from its history and turns it into a purchase order, all
     * its lines wholly, with the unit prices given after item names; returns the history.
     */
    private static HistoryPurchaseRequirementActivity orderRequirement(MainActivity main, String... prices) {
        HistoryPurchaseRequirementActivity history = history(main);
        rows(history);
        tap(row(history, 0).findViewById(R.id.bt_check));
        Dialog review = ShadowDialog.getLatestDialog();
        ((RadioButton) review.findViewById(R.id.passRadioBtn)).setChecked(true);
        // Approving through the pass option moves the first row to status 2, and the wait below
        // holds until then.
        tap(review.findViewById(R.id.confirmTxtView));
        BaseQuickAdapter<HistoryPurchaseRequirementItem, ?> list = rows(history);
        waitUntil(() -> list.getData().get(0).getStatus() == 2);

        tap(row(history, 0).findViewById(R.id.bt_toPurchase));
        // The conversion screen is built from the intent the row's button started.
        Intent intent = shadowOf(history).getNextStartedActivity();
        ActivityController<ToPurchaseActivity> form = Robolectric.buildActivity(ToPurchaseActivity.class, intent).setup();
        ToPurchaseActivity toOrder = form.get();
        // The warehouse 主仓库 showing means the requirement's data has reached the conversion form.
        waitUntil(() -> "主仓库".equals(((TextView) toOrder.findViewById(R.id.tv_ck)).getText().toString()));
        tap(toOrder, R.id.bt_chosehp);
        ChoseHpToPurchaseActivity lines = next(toOrder, ChoseHpToPurchaseActivity.class);
        // rows(lines) is re-read on each pass, and every line's add button is clicked once so all
        // lines are ordered.
        for (int i = 0; i < rows(lines).getData().size(); i++) {
            row(lines, i).findViewById(R.id.bt_add).performClick();
        }
        // prices holds pairs of item name and unit price. For example, "电机", "118.5", "螺母", "0.2"
        // sets two prices; an odd count runs past the array's end.
        for (int i = 0; i < prices.length; i += 2) {
            tap(row((RecyclerView) lines.findViewById(R.id.list), prices[i]));
            Dialog line = dialogWith(R.id.ed_dj);
            ((EditText) line.findViewById(R.id.ed_dj)).setText(prices[i + 1]);
            tap(line.findViewById(R.id.bt_ok));
        }
        lines.finish();
        form.pause().resume();
        tap(toOrder, R.id.commitBtn);
        // The conversion form finishing means the order was saved.
        waitUntil(() -> toOrder.isFinishing());

        return history;
    }

    /**
     * An approved requirement turned into a purchase order is wholly ordered, and the order
     * is listed; the order edited from its details stays made from the requirement.
     */
    @Test
    public void approvedRequirementBecomesPurchaseOrder() {
        MainActivity main = enter();
        fileRequirement(requirementForm(main), 2);

        HistoryPurchaseRequirementActivity history = orderRequirement(main);
        BaseQuickAdapter<HistoryPurchaseRequirementItem, ?> list = rows(history);

        tap(history, R.id.bt_search);
        // After the search refresh, status 5 marks the requirement as wholly ordered.
        waitUntil(() -> list.getData().get(0).getStatus() == 5);
        HistoryOrderNewActivity orders = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        BaseQuickAdapter<Object, ?> ordered = rows(orders);
        assertEquals(1, ordered.getData().size());

        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class,
                new Intent().putExtra("orderIndex", ((HistoryOrderNewItem) ordered.getData().get(0)).getMvdh()));
        // Waits both for the details' item field to be set and for the edit button to show before
        // tapping it.
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        ModOrderFromRequirementActivity edit = open(ModOrderFromRequirementActivity.class, started(details, ModOrderFromRequirementActivity.class));
        // findText searches the edit screen's view tree; finding both the warehouse and the item
        // names means the order has loaded.
        waitUntil(() -> findText(edit.getWindow().getDecorView(), "主仓库") != null && findText(edit.getWindow().getDecorView(), "螺丝") != null);
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);
        tap(history, R.id.bt_search);
        awaitCalls();
        // Saving the edit leaves the requirement at status 5.
        assertEquals(5, list.getData().get(0).getStatus());
    }

    /**
     * An order made from a requirement (螺母 40 at 0.2, 电机 4 at 118.5) and edited down to
     * 39 of 螺母 keeps 螺母's own price. An earlier requirement makes 螺母's requirement line id
     * (3) the item id of 电机.
     */
    @Test
    public void editedOrderKeepsEachLinesPrice() {
        MainActivity main = enter();
        fileRequirement(requirementForm(main), 2);
        ActivityController<AddPurchaseRequirementActivity> form = requirementForm(main);
        tap(form.get(), R.id.layout_addhp);
        ChoseHpActivity chooser = next(form.get(), ChoseHpActivity.class);
        rows(chooser);
        // Each pair holds an item name and a quantity typed into that item's line dialog: 4 of 电机
        // and 40 of 螺母.
        for (String[] line : new String[][]{{"电机", "4"}, {"螺母", "40"}}) {
            tap(row((RecyclerView) chooser.findViewById(R.id.list), line[0]));
            Dialog dialog = dialogWith(R.id.ed_num);
            ((EditText) dialog.findViewById(R.id.ed_num)).setText(line[1]);
            tap(dialog.findViewById(R.id.bt_ok));
        }
        commit(form, chooser);
        orderRequirement(main, "电机", "118.5", "螺母", "0.2");

        HistoryOrderNewActivity orders = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        String mvdh = ((HistoryOrderNewItem) rows(orders).getData().get(0)).getMvdh();
        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class, new Intent().putExtra("orderIndex", mvdh));
        waitUntil(() -> ReflectionHelpers.getField(details, "item") != null && details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_mod);
        ModOrderFromRequirementActivity edit = open(ModOrderFromRequirementActivity.class, started(details, ModOrderFromRequirementActivity.class));
        // Keeps the list of the last ModOrderFromRequirementMovedFragment found. It stays null if
        // there is none, and the row lookup then fails.
        RecyclerView lines = null;
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ModOrderFromRequirementMovedFragment) {
                lines = fragment.requireView().findViewById(R.id.list);
            }
        }
        // One tap on reduce brings 螺母 from 40 to 39.
        tap(row(lines, "螺母").findViewById(R.id.bt_reduce));
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);

        HistoryOrderNewActivity edited = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        // 39 × 0.2 + 4 × 118.5 = 7.8 + 474 = 481.8, which holds only if each line keeps its own
        // price.
        assertEquals("481.8", number(String.valueOf(((HistoryOrderNewItem) rows(edited).getData().get(0)).getAmount())));
    }

    /** A payment recorded against a purchase order counts as paid when the order's payment screen opens again. */
    @Test
    public void paymentRecordedAgainstOrderIsPaid() {
        MainActivity main = enter();
        fileRequirement(requirementForm(main), 2);
        orderRequirement(main);
        HistoryOrderNewActivity orders = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        HistoryOrderNewItem order = (HistoryOrderNewItem) rows(orders).getData().get(0);

        // The payment screen's extras: type 2, the order's id as djid, its number as orderIndex,
        // from 1, and the counterparty name.
        Intent pay = new Intent().putExtra("type", 2).putExtra("djid", String.valueOf(order.getId()))
                .putExtra("orderIndex", order.getMvdh()).putExtra("from", 1).putExtra("dwName", order.getDwname());
        AddPaidReceivablesRecordActivity record = Robolectric.buildActivity(AddPaidReceivablesRecordActivity.class, pay).setup().get();
        // Waits for the remaining amount to be filled in before reading it.
        waitUntil(() -> !((TextView) record.findViewById(R.id.tv_syje)).getText().toString().isEmpty());
        // Before any payment, the remaining amount shown is 1.
        assertEquals(0, new BigDecimal("1").compareTo(amount(record, R.id.tv_syje)));
        ((EditText) record.findViewById(R.id.ed_amount)).setText("0.4");
        tap(record, R.id.bt_submit);
        waitUntil(() -> record.isFinishing());

        // A new screen built from the same intent reads the amounts again after the payment.
        AddPaidReceivablesRecordActivity again = Robolectric.buildActivity(AddPaidReceivablesRecordActivity.class, pay).setup().get();
        waitUntil(() -> !((TextView) again.findViewById(R.id.tv_syje)).getText().toString().isEmpty());
        assertEquals(0, new BigDecimal("0.4").compareTo(amount(again, R.id.tv_yfje)));
        // After 0.4 is paid, the paid field shows 0.4 and the remaining amount is 1 - 0.4 = 0.6.
        assertEquals(0, new BigDecimal("0.6").compareTo(amount(again, R.id.tv_syje)));
    }
}
