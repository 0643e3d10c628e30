/*
 * Drives the partner screens end to end under Robolectric. Each test calls login first, builds the
 * activity under test, waits for its data to load, taps through to the next screen and checks what
 * that screen shows. Two private helpers find views: one climbs from a matched text up to the
 * RecyclerView row that holds it, the other searches only dialogs that are still showing. Waiting,
 * typing, clicking and following started activities use inherited AppTest helpers. The sharing
 * test reads the saved QR image back with ZXing to check the link it carries.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddContactManActivity;
import com.drareno.cangkuonline.activity.AddCustomerAndSupplierActivity;
import com.drareno.cangkuonline.activity.AddVisitActivity;
import com.drareno.cangkuonline.activity.CompanyDetailsActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.ContactListActivity;
import com.drareno.cangkuonline.activity.SuccessActivity;
import com.drareno.cangkuonline.activity.VisitDetailActivity;
import com.drareno.cangkuonline.utils.PathConstant;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Partners, visits, printing and sharing through the app's screens against the stand-in
 * server, as 示例公司's admin.
 */
@Config(qualifiers = "+h1600dp")
public class PartnerPrintTest extends AppTest {

    /** The list row (a direct child of a RecyclerView) that shows the text, once it is shown. */
    private static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Polls until the text appears, then looks it up again to get the view. The text must sit
        // inside a RecyclerView item, because the loop climbs parents until one is a RecyclerView.
        waitUntil(() -> findText(root, text) != null);
        View view = findText(root, text);
        // For example, a TextView inside a LinearLayout item climbs one step to the LinearLayout
        // and returns that, so a click lands on the row and not just its label.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view with this id in a dialog that is showing, or null. */
    private static View shown(int id) {
        // The shown-dialog list can still hold dialogs that were dismissed later, so isShowing
        // filters them out. Returning null lets callers poll with waitUntil and assert that a
        // dialog has closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** Adds a customer from the customer list, which then lists it, opens it from the list and adds a contact. */
    @Test
    public void addCustomerThenContactShowsInItsDetails() {
        login();
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class,
                new Intent().putExtra("type", CompanyListActivity.TYPE_KH)).setup().get();
        // Waits for an existing customer so the list has loaded before the add button is tapped.
        row(list, "华东建材公司");
        list.findViewById(R.id.add).performClick();
        AddCustomerAndSupplierActivity add = next(list, AddCustomerAndSupplierActivity.class);
        type(add, R.id.dwmcEdit, "南方贸易公司");
        type(add, R.id.lxrEdit, "孙八");
        type(add, R.id.telEdit, "13900000009");
        add.findViewById(R.id.bt_save).performClick();
        waitUntil(add::isFinishing);
        // The same list instance shows the new customer, so the list must reload after the form
        // finishes.
        assertNotNull(row(list, "南方贸易公司"));

        CompanyListActivity again = Robolectric.buildActivity(CompanyListActivity.class,
                new Intent().putExtra("type", CompanyListActivity.TYPE_KH)).setup().get();
        row(again, "南方贸易公司").performClick();
        // started only returns the intent the row click produced, so the details screen is built
        // from that intent by hand.
        Intent open = started(again, CompanyDetailsActivity.class);
        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class, open).setup();
        CompanyDetailsActivity details = controller.get();
        waitUntil(() -> "南方贸易公司".equals(text(details, R.id.tv_companyName)));
        // A newly added customer starts with no contacts, so the count reads 共0人.
        waitUntil(() -> "共0人".equals(text(details, R.id.tv_people_total)));

        details.findViewById(R.id.bt_add_contactman).performClick();
        AddContactManActivity contact = next(details, AddContactManActivity.class);
        type(contact, R.id.nameEdit, "周九");
        type(contact, R.id.phoneEdit, "13700000007");
        contact.findViewById(R.id.confirmBtn).performClick();
        // Added: the app asks whether to add another one; "no need" closes the form.
        waitUntil(() -> shown(R.id.btn_cancel) != null);
        shown(R.id.btn_cancel).performClick();
        waitUntil(contact::isFinishing);

        // Cycling pause and resume runs the details' resume path, which reloads the contacts; the
        // count then goes from 共0人 to 共1人.
        controller.pause().resume();
        waitUntil(() -> "共1人".equals(text(details, R.id.tv_people_total)));
        assertNotNull(row(details, "周九"));
    }

    /** Records a visit from a customer's details; the contact log lists it and opens it. */
    @Test
    public void visitFromCustomerDetailsShowsInItsLog() {
        login();
        CompanyDetailsActivity details = Robolectric.buildActivity(CompanyDetailsActivity.class,
                new Intent().putExtra("dwId", 1)).setup().get();
        waitUntil(() -> "华东建材公司".equals(text(details, R.id.tv_companyName)));
        details.findViewById(R.id.bt_add_contact_record).performClick();
        AddVisitActivity visit = next(details, AddVisitActivity.class);
        assertEquals("赵六", text(visit, R.id.lxrEdit));
        type(visit, R.id.ourlxrEdit, "admin");
        type(visit, R.id.contentEdit, "介绍新到的瓷砖");
        visit.findViewById(R.id.bt_save).performClick();
        waitUntil(visit::isFinishing);

        // Drains tasks posted to the main thread while the visit form closed, before the log is
        // opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        details.findViewById(R.id.bt_contact_log).performClick();
        ContactListActivity log = next(details, ContactListActivity.class);
        row(log, "介绍新到的瓷砖").performClick();
        VisitDetailActivity detail = next(log, VisitDetailActivity.class);
        waitUntil(() -> "介绍新到的瓷砖".equals(text(detail, R.id.contentEdit)));
        assertEquals("赵六", text(detail, R.id.lxrEdit));
        assertEquals("13900000001", text(detail, R.id.telEdit));
    }

    /** Edit tapped before a partner's details have come does nothing; once shown, it opens the form. */
    @Test
    public void editTappedBeforeDetailsArriveWaitsForThem() {
        login();
        ActivityController<CompanyDetailsActivity> controller = Robolectric.buildActivity(CompanyDetailsActivity.class,
                new Intent().putExtra("dwId", 1)).create();
        CompanyDetailsActivity details = controller.get();
        details.findViewById(R.id.bt_mod).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        // Finishes the lifecycle. The test waits for the company name before tapping again, and
        // the edit form's intent then carries dwId 1.
        controller.start().resume().visible();
        waitUntil(() -> "华东建材公司".equals(text(details, R.id.tv_companyName)));
        click(details, R.id.bt_mod);
        assertEquals(1, started(details, AddCustomerAndSupplierActivity.class).getIntExtra("dwId", -1));
    }

    /**
     * Shares a saved stock-in from the success screen to QQ: the app saves a QR image of the
     * document's link and hands it over (the QQ stand-in answers as cancelled, which the app
     * leaves silent). The WeChat card is not tested: the served WeChat SDK fails verification.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareStockInAsQrImage() throws Exception {
        login();
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, new Intent()
                .putExtra("from", 1).putExtra("title", "入库单").putExtra("dh", "RK-0001").putExtra("mid", "1")
                .putExtra("ckName", "主仓库").putExtra("jbr", "admin")).setup().get();
        // Counts the cached images before sharing, with a missing directory counted as 0. The wait
        // below then detects the newly saved file.
        File dir = new File(PathConstant.PATH_PHOTO_ACHE);
        File[] before = dir.listFiles();
        int known = before == null ? 0 : before.length;

        success.findViewById(R.id.bt_share).performClick();
        waitUntil(() -> shown(R.id.bt_qq) != null);
        shown(R.id.bt_qq).performClick();
        waitUntil(() -> dir.listFiles() != null && dir.listFiles().length > known);
        File qr = null;
        // Keeps the newest PNG by modification time. The >= means a later file in the listing wins
        // a tie.
        for (File file : dir.listFiles()) {
            if (file.getName().endsWith(".png") && (qr == null || file.lastModified() >= qr.lastModified())) {
                qr = file;
            }
        }
        byte[] png = java.nio.file.Files.readAllBytes(qr.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // getPixels fills ARGB ints row by row, using the bitmap width as stride, which is the
        // layout RGBLuminanceSource expects for decoding.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The link is the failure message, so a mismatch shows what the QR code actually held.
        assertTrue(link, link.contains("views/WebAPP/CkQRCode.html?op=RK"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling, the share dialog must have closed, and the success screen stays open
        // because the cancelled share shows nothing.
        assertNull(shown(R.id.bt_qq));
        assertFalse(success.isFinishing());
    }
}
