/*
 * Files a purchase order with a project chosen on its form, going through the project chooser and
 * the item picker. The order is then reopened from the order history to check the saved project in
 * its details. After every test, settle() waits for calls still running, so none carry over into
 * the next test.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddOrderActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.entity.ProjectItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Projects on documents in 项目示例公司, whose project management is on. */
public class ProjectTest extends AppTest {

    @After
    public void settle() {
        awaitCalls();
    }

    /** The purchase order's project row lists the open projects; the chosen one is saved and shown in the order's details. */
    @Test
    public void purchaseOrderKeepsTheProjectChosenOnItsForm() {
        loginMain("项目示例公司", "admin", "Abc123");
        ActivityController<AddOrderActivity> form = Robolectric.buildActivity(AddOrderActivity.class,
                new Intent().putExtra("documentType", 5).putExtra("dirc", 0)).setup();
        chooseWarehouse(form.get(), R.id.layout_ck, "默认仓库");
        pickDate(form.get(), R.id.tv_sqdt);

        tap(form.get(), R.id.projectlayout);
        // The chooser's request intent is peeked, not taken, so returnResult can deliver the
        // chooser's answer under that request.
        Intent request = shadowOf(form.get()).peekNextStartedActivityForResult().intent;
        ChoseProjectActivity chooser = next(form.get(), ChoseProjectActivity.class);
        BaseQuickAdapter<ProjectItem, ?> projects = rows(chooser);
        // The form's "several projects" entry, then the open projects only.
        assertEquals(3, projects.getData().size());
        assertEquals("一号工程", projects.getData().get(1).getName());
        // The project is picked by its name, not by its position in the list.
        tap(row((RecyclerView) chooser.findViewById(R.id.list), "二号工程"));
        returnResult(form.get(), request, chooser);
        assertEquals("二号工程", text(form.get(), R.id.project));

        tap(form.get(), R.id.bt_addhp);
        ChoseHpActivity picker = next(form.get(), ChoseHpActivity.class);
        rows(picker);
        // One of the first listed item is added. Finishing the picker and putting the form through
        // pause and resume plays back the return to the form before committing.
        row(picker, 0).findViewById(R.id.bt_add).performClick();
        picker.finish();
        form.pause().resume();
        tap(form.get(), R.id.commitBtn);
        // The form finishing means the order was accepted.
        waitUntil(() -> form.get().isFinishing());

        HistoryOrderNewActivity history = Robolectric.buildActivity(HistoryOrderNewActivity.class,
                new Intent().putExtra("orderType", 0)).setup().get();
        rows(history);
        // The first history row's document number is passed as orderIndex to open that order's
        // details.
        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class,
                new Intent().putExtra("orderIndex", text(row(history, 0), R.id.tv_dh)));
        waitUntil(() -> text(details, R.id.tv_project).equals("二号工程"));
        // The project row is visible as well as filled in.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_project).getVisibility());
    }
}
