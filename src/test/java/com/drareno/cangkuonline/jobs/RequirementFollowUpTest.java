/*
 * Tests following up a filed purchase requirement: editing it, closing and reopening it, and
 * approving, revoking and deleting it. Each test starts from fileRequirement(), which logs in,
 * files one requirement and returns the history screen. details() then opens the history's first
 * row. Waits read the status of the first history row: 1 after an edit or a revoke, 2 after an
 * approval.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.HistoryPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModPurchaserequirementActivity;
import com.drareno.cangkuonline.activity.PurchaseRequirementDetailsActivity;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Following up purchase requirements through the app's own screens against the stand-in server. */
public class RequirementFollowUpTest extends AppTest {

    @After
    public void settle() {
        awaitCalls();
    }

    /**
     * Logs in as the sample admin, files a requirement for two of 螺丝 in 主仓库 and opens the
     * history, each from its home tile.
     */
    private static HistoryPurchaseRequirementActivity fileRequirement() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        // Waits until the custom config under "apppurrequire" is non-empty before the requirement
        // tile is tapped.
        waitUntil(() -> !CustomConfigUtils.getInstance().getCustomConfig("apppurrequire").isEmpty());

        tapHome(main, R.string.purchase_requirment);
        ActivityController<AddPurchaseRequirementActivity> form = Robolectric.buildActivity(AddPurchaseRequirementActivity.class,
                started(main, AddPurchaseRequirementActivity.class)).setup();
        tap(form.get(), R.id.layout_addhp);
        ChoseHpActivity items = next(form.get(), ChoseHpActivity.class);
        BaseQuickAdapter<HpListItem, ?> found = rows(items);
        // The whole list is scanned, and every row named 螺丝 gets two add taps, giving a quantity
        // of two for a single match.
        for (int i = 0; i < found.getData().size(); i++) {
            if ("螺丝".equals(found.getData().get(i).getHPMC())) {
                row(items, i).findViewById(R.id.bt_add).performClick();
                row(items, i).findViewById(R.id.bt_add).performClick();
            }
        }
        // Finishing the picker and putting the form through pause and resume plays back the return
        // to the form before the warehouse and date are set.
        items.finish();
        form.pause().resume();
        chooseWarehouse(form.get(), R.id.tv_ck, "主仓库");
        pickDate(form.get(), R.id.tv_sqdt);
        tap(form.get(), R.id.bt_commit);
        // The form finishing means the requirement was filed.
        waitUntil(() -> form.get().isFinishing());

        tapHome(main, R.string.history_requirement_purchase);
        HistoryPurchaseRequirementActivity history = next(main, HistoryPurchaseRequirementActivity.class);
        rows(history);
        return history;
    }

    /** The details of the history's first requirement, once its header has arrived. */
    private static PurchaseRequirementDetailsActivity details(HistoryPurchaseRequirementActivity history) {
        row(history, 0).performClick();
        PurchaseRequirementDetailsActivity details = next(history, PurchaseRequirementDetailsActivity.class);
        // A document number starting with "XQ" shows the header has arrived, not just the screen.
        waitUntil(() -> text(details, R.id.tv_dh).startsWith("XQ"));
        return details;
    }

    private static int status(HistoryPurchaseRequirementActivity history) {
        // Reads the status from the adapter's data for row 0, not from the row's view.
        return ((HistoryPurchaseRequirementItem) rows(history).getData().get(0)).getStatus();
    }

    /** A requirement opened from the history is edited, and its details and the history show the edit. */
    @Test
    public void editedRequirementShowsInDetailsAndHistory() {
        HistoryPurchaseRequirementActivity history = fileRequirement();
        PurchaseRequirementDetailsActivity details = details(history);
        waitUntil(() -> details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);

        tap(details, R.id.bt_mod);
        ModPurchaserequirementActivity edit = next(details, ModPurchaserequirementActivity.class);
        // The warehouse showing 主仓库 means the edit form has loaded the requirement before the note
        // is typed.
        waitUntil(() -> "主仓库".equals(text(edit, R.id.tv_ck)));
        ((EditText) edit.findViewById(R.id.ed_bz)).setText("加急采购");
        tap(edit, R.id.bt_save);
        waitUntil(edit::isFinishing);

        // The open details screen shows the new note without being reopened.
        waitUntil(() -> "加急采购".equals(text(details, R.id.tv_bz)));
        ((TextView) history.findViewById(R.id.ed_search)).setText("加急");
        tap(history, R.id.bt_search);
        // Searching for "加急" finds exactly the edited requirement, still at status 1.
        waitUntil(() -> rows(history).getData().size() == 1 && status(history) == 1);
    }

    /** A requirement closed from the history shows as cancelled; reopened, it can be reviewed again. */
    @Test
    public void closedRequirementIsCancelledUntilReopened() {
        HistoryPurchaseRequirementActivity history = fileRequirement();
        // Closing goes through the confirmation dialog's OK. The reopen button appearing marks the
        // close as done.
        tap(row(history, 0).findViewById(R.id.bt_close));
        tapDialog(R.id.btn_ok);
        waitUntil(() -> row(history, 0).findViewById(R.id.bt_open).getVisibility() == View.VISIBLE);
        assertEquals(history.getString(R.string.status_cancel), text(row(history, 0), R.id.tv_status_cancel));
        // While closed, the requirement shows the cancelled label and hides its review button.
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.bt_check).getVisibility());

        tap(row(history, 0).findViewById(R.id.bt_open));
        tapDialog(R.id.btn_ok);
        // After reopening, the review button is back and the cancelled label is hidden.
        waitUntil(() -> row(history, 0).findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.tv_status_cancel).getVisibility());
    }

    /** An approved requirement's review is revoked in its details, and the requirement is then deleted. */
    @Test
    public void revokedRequirementIsDeleted() {
        HistoryPurchaseRequirementActivity history = fileRequirement();
        tap(row(history, 0).findViewById(R.id.bt_check));
        Dialog review = ShadowDialog.getLatestDialog();
        ((RadioButton) review.findViewById(R.id.passRadioBtn)).setChecked(true);
        tap(review.findViewById(R.id.confirmTxtView));
        waitUntil(() -> status(history) == 2);

        PurchaseRequirementDetailsActivity details = details(history);
        waitUntil(() -> details.findViewById(R.id.bt_revoke).getVisibility() == View.VISIBLE);
        tap(details, R.id.bt_revoke);
        tapDialog(R.id.btn_ok);
        // After the revoke, the review button shows again in the details and the history status
        // returns to 1.
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        waitUntil(() -> status(history) == 1);

        tap(details, R.id.bt_del);
        tapDialog(R.id.btn_ok);
        waitUntil(details::isFinishing);
        // Deleting closes the details screen and leaves the history's list with no rows.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.list)).getAdapter()).getData().isEmpty());
    }
}
