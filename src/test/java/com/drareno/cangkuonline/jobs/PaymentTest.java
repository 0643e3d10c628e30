package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddPaidReceivablesApplicationActivity;
import com.drareno.cangkuonline.activity.AddPaidReceivablesRecordActivity;
import com.drareno.cangkuonline.activity.CompanyDetailsActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.PayApplicationDetailsActivity;
import com.drareno.cangkuonline.entity.PayAndApplicationItem;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Receipts, payment applications and a customer's advance balance through the app's own
 * screens, in 结算示例公司 (settlement and advance balances on) with its sales order XS-0001 (360).
 */
public class PaymentTest extends AppTest {

    private static final String ORDER = "XS-0001";

    @After
    public void settle() {
        awaitCalls();
    }

    private static BigDecimal amount(String shown) {
        return new BigDecimal(shown.replace(",", ""));
    }

    /** Logs in to 结算示例公司 and opens the main screen, which loads the company's switches. */
    private static void enter() {
        loginMain("结算示例公司", "admin", "Abc123");
        waitUntil(RightsHelper::isBalance);
    }

    /** The extras OrderDetailsNewActivity gives the receipt and application forms of XS-0001. */
    private static Intent orderExtras() {
        return new Intent().putExtra("type", 1).putExtra("djid", "1").putExtra("orderIndex", ORDER)
                .putExtra("from", 1).putExtra("dwName", "客户甲").putExtra("dwId", "1");
    }

    /** Records a receipt of that amount against XS-0001, with an invoice and a voucher photo if asked; the form closes. */
    private static void receive(String value, boolean photos) throws Exception {
        AddPaidReceivablesRecordActivity form = Robolectric.buildActivity(AddPaidReceivablesRecordActivity.class, orderExtras()).setup().get();
        waitUntil(() -> !text(form, R.id.tv_syje).isEmpty());
        ((EditText) form.findViewById(R.id.ed_amount)).setText(value);
        if (photos) {
            takePhoto(form, form.findViewById(R.id.imglist_invoice), 0xCC6622);
            takePhoto(form, form.findViewById(R.id.imglist_voucher), 0x22CC66);
        }
        tap(form, R.id.bt_submit);
        waitUntil(form::isFinishing);
    }

    /** The order's details, laid out before the order arrives (as on a device), then resumed. */
    private static OrderDetailsNewActivity details() {
        return open(OrderDetailsNewActivity.class, new Intent().putExtra("orderIndex", ORDER));
    }

    /** The receipts and applications the details list, once they are that many. */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<PayAndApplicationItem, ?> payList(Activity details, int size) {
        RecyclerView list = details.findViewById(R.id.payList);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == size);
        return (BaseQuickAdapter<PayAndApplicationItem, ?>) list.getAdapter();
    }

    /** Taps the listed entry (a receipt when record, else an application) and opens its details. */
    @SuppressWarnings("unchecked")
    private static PayApplicationDetailsActivity open(Activity details, boolean record) {
        RecyclerView list = details.findViewById(R.id.payList);
        List<PayAndApplicationItem> rows = ((BaseQuickAdapter<PayAndApplicationItem, ?>) list.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ((rows.get(i).getApplyId() == 0) == record) {
                position = i;
            }
        }
        tap(row(list, position));
        return next(details, PayApplicationDetailsActivity.class);
    }

    /** Deletes the entry from its details screen, confirming; the screen closes. */
    private static void delete(PayApplicationDetailsActivity entry) {
        waitUntil(() -> entry.findViewById(R.id.bt_del).getVisibility() == View.VISIBLE);
        tap(entry, R.id.bt_del);
        tapDialog(R.id.btn_ok);
        waitUntil(entry::isFinishing);
    }

    /** The advance balance the partner's details show for 客户甲. */
    private static BigDecimal balance() {
        CompanyDetailsActivity partner = Robolectric.buildActivity(CompanyDetailsActivity.class, new Intent().putExtra("dwId", 1)).setup().get();
        waitUntil(() -> !text(partner, R.id.tv_balance).isEmpty());
        return amount(text(partner, R.id.tv_balance));
    }

    /**
     * A receipt is listed on the order; an application with an invoice photo is filed, opened
     * (the photo opens in the preview) and deleted from it; the receipt's invoice and voucher
     * photos open too.
     */
    @Test
    public void receiptIsListedAndApplicationIsFiledOpenedAndDeleted() throws Exception {
        enter();
        receive("100", true);

        OrderDetailsNewActivity details = details();
        payList(details, 1);
        RecyclerView list = details.findViewById(R.id.payList);
        View receipt = row(list, 0);
        assertEquals(0, amount(text(receipt, R.id.tv_amount)).compareTo(new BigDecimal("100")));
        assertEquals(details.getString(R.string.status_yishoukuan), text(receipt, R.id.tv_status));

        AddPaidReceivablesApplicationActivity form = Robolectric.buildActivity(AddPaidReceivablesApplicationActivity.class, orderExtras()).setup().get();
        waitUntil(() -> !text(form, R.id.tv_syje).isEmpty());
        assertEquals(0, amount(text(form, R.id.tv_syje)).compareTo(new BigDecimal("260")));
        ((EditText) form.findViewById(R.id.ed_amount)).setText("50");
        takePhoto(form, form.findViewById(R.id.imglist_invoice), 0x2266CC);
        tap(form, R.id.bt_submit);
        waitUntil(form::isFinishing);

        payList(details, 2);
        PayApplicationDetailsActivity application = open(details, false);
        View shown = application.getWindow().getDecorView();
        waitUntil(() -> !text(shown, R.id.tv_dh).isEmpty());
        assertTrue(text(shown, R.id.tv_dh).startsWith("SKSQ"));
        assertEquals(0, amount(text(shown, R.id.tv_sqamount)).compareTo(new BigDecimal("50")));
        assertEquals(application.getString(R.string.status_daishenhe), text(shown, R.id.tv_status));
        RecyclerView invoice = shown.findViewById(R.id.imglist_invoice);
        while (shadowOf(application).getNextStartedActivity() != null) {
            // started before: the camera
        }
        tap(row(invoice, 0));
        started(application, PictureSelectorTransparentActivity.class);
        delete(application);

        assertEquals(1, payList(details, 1).getData().size());
        assertEquals(0, payList(details, 1).getData().get(0).getApplyId());

        PayApplicationDetailsActivity record = open(details, true);
        waitUntil(() -> !text(record, R.id.tv_amount).isEmpty());
        tap(row((RecyclerView) record.findViewById(R.id.imglist_invoice), 0));
        started(record, PictureSelectorTransparentActivity.class);
        tap(row((RecyclerView) record.findViewById(R.id.imglist_voucher), 0));
        started(record, PictureSelectorTransparentActivity.class);
    }

    /**
     * What a customer pays beyond its order is its advance balance: an advance offset above it is
     * refused, one within it lowers it until deleted, and deleting the receipt takes the balance
     * back.
     */
    @Test
    public void overpaymentIsTheAdvanceBalanceUntilTheReceiptIsDeleted() throws Exception {
        enter();
        receive("500", false);
        assertEquals(0, balance().compareTo(new BigDecimal("140")));

        AddPaidReceivablesRecordActivity offset = Robolectric.buildActivity(AddPaidReceivablesRecordActivity.class, orderExtras()).setup().get();
        waitUntil(() -> !text(offset, R.id.tv_balance).isEmpty());
        assertEquals(0, amount(text(offset, R.id.tv_balance)).compareTo(new BigDecimal("140")));
        tap(offset, R.id.tv_channel);
        RecyclerView channels = dialogWith(R.id.list).findViewById(R.id.list);
        tap(row(channels, 0));
        assertEquals(offset.getString(R.string.advanceBalanceOffset), text(offset, R.id.tv_channel));
        ((EditText) offset.findViewById(R.id.ed_amount)).setText("200");
        tap(offset, R.id.bt_submit);
        waitUntil(() -> "预收款余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(offset.isFinishing());
        ((EditText) offset.findViewById(R.id.ed_amount)).setText("30");
        tap(offset, R.id.bt_submit);
        waitUntil(offset::isFinishing);
        assertEquals(0, balance().compareTo(new BigDecimal("110")));

        OrderDetailsNewActivity details = details();
        payList(details, 2);
        PayApplicationDetailsActivity used = open(details, true);
        waitUntil(() -> !text(used, R.id.tv_amount).isEmpty());
        assertEquals(0, amount(text(used, R.id.tv_amount)).compareTo(new BigDecimal("30")));
        delete(used);
        assertEquals(0, balance().compareTo(new BigDecimal("140")));

        payList(details, 1);
        PayApplicationDetailsActivity receipt = open(details, true);
        waitUntil(() -> !text(receipt, R.id.tv_amount).isEmpty());
        assertEquals(0, amount(text(receipt, R.id.tv_amount)).compareTo(new BigDecimal("500")));
        delete(receipt);
        assertEquals(0, balance().compareTo(BigDecimal.ZERO));
    }

    /** The application form needs an amount, and the server takes none that is not above 0. */
    @Test
    public void applicationWithoutAPositiveAmountIsRefused() {
        enter();
        AddPaidReceivablesApplicationActivity form = Robolectric.buildActivity(AddPaidReceivablesApplicationActivity.class, orderExtras()).setup().get();
        waitUntil(() -> !text(form, R.id.tv_syje).isEmpty());
        tap(form, R.id.bt_submit);
        assertEquals(form.getString(R.string.required_je), String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((EditText) form.findViewById(R.id.ed_amount)).setText("0");
        tap(form, R.id.bt_submit);
        waitUntil(() -> "金额必须大于0".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }
}
