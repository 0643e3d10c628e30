package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.HistoryPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModPurchaserequirementActivity;
import com.drareno.cangkuonline.activity.PurchaseRequirementDetailsActivity;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.entity.HistoryPurchaseRequirementItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Following up purchase requirements (J43) through the app's own screens against the stand-in server. */
public class RequirementFollowUpTest extends AppTest {

    @Before
    public void openClickGuard() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void settle() {
        OkHttpClient client = ReflectionHelpers.getField(OkhttpManager.getInstance(RuntimeEnvironment.getApplication()), "mOkHttpClient");
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the OK button of the confirmation dialog on screen. */
    private static void confirm() {
        waitUntil(() -> dialog(R.id.btn_ok) != null);
        tap(dialog(R.id.btn_ok).findViewById(R.id.btn_ok));
    }

    private static Dialog dialog(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in as the sample admin, files a requirement for two of 螺丝 in 主仓库 and opens the history. */
    private static HistoryPurchaseRequirementActivity fileRequirement() {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        submitLogin(login, "示例公司", "admin", "Abc123");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        waitUntil(() -> !CustomConfigUtils.getInstance().getCustomConfig("apppurrequire").isEmpty());

        ActivityController<AddPurchaseRequirementActivity> form = Robolectric.buildActivity(AddPurchaseRequirementActivity.class).setup();
        tap(form.get().findViewById(R.id.layout_addhp));
        ChoseHpActivity items = next(form.get(), ChoseHpActivity.class);
        BaseQuickAdapter<HpListItem, ?> found = rows(items);
        for (int i = 0; i < found.getData().size(); i++) {
            if ("螺丝".equals(found.getData().get(i).getHPMC())) {
                row(items, i).findViewById(R.id.bt_add).performClick();
                row(items, i).findViewById(R.id.bt_add).performClick();
            }
        }
        items.finish();
        form.pause().resume();
        tap(form.get().findViewById(R.id.tv_ck));
        Intent request = shadowOf(form.get()).peekNextStartedActivityForResult().intent;
        ChoseCKActivity warehouses = next(form.get(), ChoseCKActivity.class);
        BaseQuickAdapter<CkItem, ?> cks = rows(warehouses);
        for (int i = 0; i < cks.getData().size(); i++) {
            if ("主仓库".equals(cks.getData().get(i).getCkName())) {
                tap(row(warehouses, i));
            }
        }
        shadowOf(form.get()).receiveResult(request, shadowOf(warehouses).getResultCode(), shadowOf(warehouses).getResultIntent());
        tap(form.get().findViewById(R.id.tv_sqdt));
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(bar.getChildAt(bar.getChildCount() - 1));
        tap(form.get().findViewById(R.id.bt_commit));
        waitUntil(() -> form.get().isFinishing());

        HistoryPurchaseRequirementActivity history = Robolectric.buildActivity(HistoryPurchaseRequirementActivity.class).setup().get();
        rows(history);
        return history;
    }

    /** The details of the history's first requirement, once its header has arrived. */
    private static PurchaseRequirementDetailsActivity details(HistoryPurchaseRequirementActivity history) {
        row(history, 0).performClick();
        PurchaseRequirementDetailsActivity details = next(history, PurchaseRequirementDetailsActivity.class);
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_dh).startsWith("XQ"));
        return details;
    }

    private static int status(HistoryPurchaseRequirementActivity history) {
        return ((HistoryPurchaseRequirementItem) rows(history).getData().get(0)).getStatus();
    }

    /** J43: a requirement opened from the history is edited, and its details and the history show the edit. */
    @Test
    public void editedRequirementShowsInDetailsAndHistory() {
        HistoryPurchaseRequirementActivity history = fileRequirement();
        PurchaseRequirementDetailsActivity details = details(history);
        waitUntil(() -> details.findViewById(R.id.bt_mod).getVisibility() == View.VISIBLE);

        tap(details.findViewById(R.id.bt_mod));
        ModPurchaserequirementActivity edit = next(details, ModPurchaserequirementActivity.class);
        waitUntil(() -> "主仓库".equals(text(edit.getWindow().getDecorView(), R.id.tv_ck)));
        ((EditText) edit.findViewById(R.id.ed_bz)).setText("加急采购");
        tap(edit.findViewById(R.id.bt_save));
        waitUntil(edit::isFinishing);

        waitUntil(() -> "加急采购".equals(text(details.getWindow().getDecorView(), R.id.tv_bz)));
        ((TextView) history.findViewById(R.id.ed_search)).setText("加急");
        tap(history.findViewById(R.id.bt_search));
        waitUntil(() -> rows(history).getData().size() == 1 && status(history) == 1);
    }

    /** A requirement closed from the history shows as cancelled; reopened, it can be reviewed again. */
    @Test
    public void closedRequirementIsCancelledUntilReopened() {
        HistoryPurchaseRequirementActivity history = fileRequirement();
        tap(row(history, 0).findViewById(R.id.bt_close));
        confirm();
        waitUntil(() -> row(history, 0).findViewById(R.id.bt_open).getVisibility() == View.VISIBLE);
        assertEquals(history.getString(R.string.status_cancel), text(row(history, 0), R.id.tv_status_cancel));
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.bt_check).getVisibility());

        tap(row(history, 0).findViewById(R.id.bt_open));
        confirm();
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
        tap(details.findViewById(R.id.bt_revoke));
        confirm();
        waitUntil(() -> details.findViewById(R.id.bt_check).getVisibility() == View.VISIBLE);
        waitUntil(() -> status(history) == 1);

        tap(details.findViewById(R.id.bt_del));
        confirm();
        waitUntil(details::isFinishing);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) history.findViewById(R.id.list)).getAdapter()).getData().isEmpty());
    }
}
