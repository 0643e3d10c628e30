/*
 * Robolectric tests that open screens directly or, for the AI work order, by clicking its cell in
 * the main screen's home grid. Most tests first call the inherited login helper, then build an
 * activity with Robolectric. They poll with waitUntil until data loaded in the background appears,
 * then check views, adapter rows, the WebView's loaded address or the result code. The offline
 * test depends on order: it downloads the offline copy on one screen before listing it on another.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AIOrderActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.PickListActivity;
import com.drareno.cangkuonline.activity.offline.MainOfflineActivity;
import com.drareno.cangkuonline.adapter.order.HistoryPickListAdapter;
import com.drareno.cangkuonline.dialog.DownloadDialog;
import com.drareno.cangkuonline.activity.offline.OfflineHpListActivity;
import com.drareno.cangkuonline.activity.offline.SynDataActivity;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.IndicatorLineUtil;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing in the start chain reaches, started directly (and the AI page from its grid item). */
public class UnreachedScreensTest extends AppTest {

    /**
     * Row count of the RecyclerView with id list; the tests use it as the waitUntil condition
     * while rows load.
     */
    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void pickListShowsThePickingDocuments() {
        login();
        PickListActivity pick = Robolectric.buildActivity(PickListActivity.class).setup().get();
        // Waits for both picking documents, because they arrive after setup and reading the
        // adapter earlier would find no rows.
        waitUntil(() -> count(pick) == 2);
        HistoryPickListAdapter adapter = (HistoryPickListAdapter) ((RecyclerView) pick.findViewById(R.id.list)).getAdapter();
        assertEquals("李四", adapter.getData().get(0).getPickingMan());
        assertEquals("已领料", adapter.getData().get(1).getStatusStr());
    }

    /** The AI work order opened from the home grid of the main screen. */
    private static AIOrderActivity aiOrder(MainActivity main) {
        // Lets pending work run so the home grid is populated before its label is searched for.
        idle();
        View item = findText(main.getWindow().getDecorView(), main.getString(R.string.ai_order));
        // Climbs from the label to the RecyclerView's direct child, so the click lands on the grid
        // cell itself rather than on the text inside it.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Returns the AIOrderActivity started by that click.
        return next(main, AIOrderActivity.class);
    }

    @Test
    public void aiOrderFromTheHomeGridSaysTheServiceIsNotOpen() {
        // With the account that login() sets up, the work order shows the empty view and hides the
        // WebView.
        AIOrderActivity ai = aiOrder(Robolectric.buildActivity(MainActivity.class, login()).setup().get());
        assertEquals(View.VISIBLE, ai.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, ai.findViewById(R.id.webView).getVisibility());
    }

    /** 总览公司 has an AI service address (on the stand-in): the work order opens it with the session. */
    @Test
    public void aiOrderFromTheHomeGridOpensTheCompanysAiPage() {
        // With this company's login, the WebView is shown and given an address instead.
        AIOrderActivity ai = aiOrder(loginMain("总览公司", "admin", "Abc123"));
        WebView page = ai.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, page.getVisibility());
        String url = shadowOf(page).getLastLoadedUrl();
        // Only a prefix is compared because a date value follows date=. The token comes from the
        // same shared preferences the login filled. The URL is the failure message, so a mismatch
        // shows what was loaded.
        assertTrue(url, url.startsWith(UrlHelper.getWebUrl() + "ai/workorder?company=1018&T="
                + MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, "") + "&date="));
    }

    @Test
    public void offlineCopyIsDownloadedAndItsItemsListed() {
        login();
        MainOfflineActivity offline = Robolectric.buildActivity(MainOfflineActivity.class).setup().get();
        offline.findViewById(R.id.bt_syn_data).performClick();
        SynDataActivity syn = next(offline, SynDataActivity.class);
        syn.findViewById(R.id.bt_syn).performClick();
        // Waiting only for the prefix lets the wait end on any final status, and the exact check
        // below then shows which status it was.
        waitUntil(() -> ((TextView) syn.findViewById(R.id.tv_status)).getText().toString().startsWith("同步"));
        assertEquals("同步完成", ((TextView) syn.findViewById(R.id.tv_status)).getText().toString());

        // The list must open after the sync, because it reads the copy that was just downloaded.
        offline.findViewById(R.id.bt_hplist).performClick();
        OfflineHpListActivity list = next(offline, OfflineHpListActivity.class);
        waitUntil(() -> count(list) > 0);
        // The total label must agree with the adapter's row count.
        assertEquals("共" + count(list) + "种", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
    }

    /** The download screen, given an attachment the picture server doesn't have, hands back no file to open. */
    @Test
    public void failedDownloadReturnsNoFile() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadDialog.class);
        // Builds a path under the image server address that the login stored, pointing at a file
        // that does not exist there.
        intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/doc/missing.pdf");
        intent.putExtra("docName", "missing.pdf");
        DownloadDialog download = Robolectric.buildActivity(DownloadDialog.class, intent).setup().get();
        // The dialog closes by itself when the download fails, so the test waits for finishing
        // before reading the result code.
        waitUntil(download::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(download).getResultCode());
    }

    /** IndicatorLineUtil, which no screen calls yet, sets the margins of a Material TabLayout's tabs. */
    @Test
    public void indicatorLineUtilSetsTheTabMargins() {
        // TabLayout needs a Material theme, so the application context is wrapped in AppTheme.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        tabs.addTab(tabs.newTab().setText("入库"));
        IndicatorLineUtil.setIndicator(tabs, 10, 10);
        // The TabLayout's first child is its tab strip, and the strip's first child is the single
        // tab view.
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // 10 dp converted with the system display metrics. At density 1.0 this is 10 px, and the
        // int cast drops any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin);
    }
}
