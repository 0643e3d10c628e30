package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AIOrderActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.PickListActivity;
import com.drareno.cangkuonline.activity.offline.MainOfflineActivity;
import com.drareno.cangkuonline.adapter.order.HistoryPickListAdapter;
import com.drareno.cangkuonline.activity.offline.OfflineHpListActivity;
import com.drareno.cangkuonline.activity.offline.SynDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J56-J58: the screens nothing in the start chain reaches, started directly (and the AI page from its grid item). */
public class UnreachedScreensTest extends AppTest {

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void pickListShowsThePickingDocuments() {
        login();
        PickListActivity pick = Robolectric.buildActivity(PickListActivity.class).setup().get();
        waitUntil(() -> count(pick) == 2);
        HistoryPickListAdapter adapter = (HistoryPickListAdapter) ((RecyclerView) pick.findViewById(R.id.list)).getAdapter();
        assertEquals("李四", adapter.getData().get(0).getPickingMan());
        assertEquals("已领料", adapter.getData().get(1).getStatusStr());
    }

    @Test
    public void aiOrderFromTheHomeGridSaysTheServiceIsNotOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login()).setup().get();
        idle();
        View item = findText(main.getWindow().getDecorView(), main.getString(R.string.ai_order));
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        AIOrderActivity ai = next(main, AIOrderActivity.class);
        assertEquals(View.VISIBLE, ai.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, ai.findViewById(R.id.webView).getVisibility());
    }

    @Test
    public void offlineCopyIsDownloadedAndItsItemsListed() {
        login();
        MainOfflineActivity offline = Robolectric.buildActivity(MainOfflineActivity.class).setup().get();
        offline.findViewById(R.id.bt_syn_data).performClick();
        SynDataActivity syn = next(offline, SynDataActivity.class);
        syn.findViewById(R.id.bt_syn).performClick();
        waitUntil(() -> ((TextView) syn.findViewById(R.id.tv_status)).getText().toString().startsWith("同步"));
        assertEquals("同步完成", ((TextView) syn.findViewById(R.id.tv_status)).getText().toString());

        offline.findViewById(R.id.bt_hplist).performClick();
        OfflineHpListActivity list = next(offline, OfflineHpListActivity.class);
        waitUntil(() -> count(list) > 0);
        assertEquals("共" + count(list) + "种", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
    }
}
