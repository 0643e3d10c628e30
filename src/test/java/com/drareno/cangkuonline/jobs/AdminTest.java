/*
 * Drives the administrator's screens end to end under Robolectric. Each test logs in through
 * AppTest's helpers, builds or follows activities, acts on their views, and then polls with
 * waitUntil until the server's answer shows up in a list, toast, dialog or saved setting. The
 * private helpers sit between the tests and those views: they open drop-down popups and pick rows,
 * read typed rows out of adapters, collect groups from the user-management tree, and bring a
 * paused screen back to the front so it reloads. Tests share no fields, but the steps inside a
 * test rely on the counts earlier steps produced, such as the users added before a seat limit is
 * hit. The last tests reach the page bridge registered as "mobile" by reflection, to check the
 * title it sets and the login data it hands out.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AboutActivity;
import com.drareno.cangkuonline.activity.AddEployeeActivity;
import com.drareno.cangkuonline.activity.AddUserActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.ChoseHplbActivity;
import com.drareno.cangkuonline.activity.ChosePeopleListActivity;
import com.drareno.cangkuonline.activity.CustomSettingActivity;
import com.drareno.cangkuonline.activity.CustomerServiceActivity;
import com.drareno.cangkuonline.activity.InvitationActivity;
import com.drareno.cangkuonline.activity.InvitationListActivity;
import com.drareno.cangkuonline.activity.InvitationSimpleActivity;
import com.drareno.cangkuonline.activity.InvitationViewActivity;
import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ParameterActivity;
import com.drareno.cangkuonline.activity.PrivacyContentActivity;
import com.drareno.cangkuonline.activity.SettingAddCkActivity;
import com.drareno.cangkuonline.activity.SettingCkListActivity;
import com.drareno.cangkuonline.activity.SettingCustomSelectorListActivity;
import com.drareno.cangkuonline.activity.SimpleAccountActivity;
import com.drareno.cangkuonline.activity.SystemConfigActivity;
import com.drareno.cangkuonline.activity.UserManagerNewActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.activity.WebHelperWithbtnActivity;
import com.drareno.cangkuonline.adapter.Node.AccountRootNode;
import com.drareno.cangkuonline.entity.ChosePeopleItem;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.entity.HomeBtnListItem;
import com.drareno.cangkuonline.entity.InvitationRecordItem;
import com.drareno.cangkuonline.entity.SimpleAccountUserItem;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.fragment.SimpleAccountGroupFragment;
import com.drareno.cangkuonline.fragment.SimpleAccountUserListFragment;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Administration through the app's own screens against the stand-in server, logged in
 * as the sample company's administrator: users and seats, invitations, simple accounts, master
 * data, custom forms, company-wide switches, help.
 */
public class AdminTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    /** Waits until the latest toast shows this text. */
    private static void waitForToast(String expected) {
        // Only the latest toast is compared, so an earlier toast with the same text does not count
        // once a newer one has replaced it. With expected as the receiver, a null toast just reads
        // as false.
        waitUntil(() -> expected.equals(toast()));
    }

    /** Clicks the view that opens a drop-down list and picks the row at position once the list has rows. */
    private static void pickFromDropDown(Activity activity, int anchorId, int position) {
        // The click is repeated inside the condition because the popup may not open, or may still
        // be empty, while the screen is loading. Each pass re-reads the latest popup and succeeds
        // only when it is showing and has more rows than position, so position 1 needs at least
        // two rows.
        waitUntil(() -> {
            activity.findViewById(anchorId).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = popup == null ? null : popup.getContentView().findViewById(R.id.list);
            return list != null && popup.isShowing() && list.getAdapter().getCount() > position;
        });
        // The popup is looked up again after the wait because the lambda's locals are gone. It is
        // the same latest popup the condition just accepted.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list);
        // performItemClick with a null view still calls the list's item listener for that
        // position, which is how the drop-down passes the choice on. The position also serves as
        // the id.
        list.performItemClick(null, position, position);
    }

    /** Waits until the screen closes itself; on time-out tells the last toast. */
    private static void waitUntilFinished(Activity activity) {
        // When waitUntil gives up with an AssertionError, the rethrow adds the last toast, which
        // carries the screen's own message, and keeps the time-out as the cause.
        try {
            waitUntil(activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " stayed open; last toast: " + toast(), e);
        }
    }

    private static Dialog latestDialog() {
        // This is the newest dialog Robolectric has recorded, and it may already be dismissed.
        // Callers read it right after the click that should have opened it.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first view under root that shows this text (a dialog's or popup's row or button). */
    private static void clickText(View root, String text) {
        View found = findText(root, text);
        // When findText returns null, the test fails here with the searched text instead of with a
        // NullPointerException inside click.
        assertTrue("no view shows " + text, found != null);
        click(found);
    }

    /** Taps a view inside the row at position. */
    private static void clickInRow(RecyclerView list, int position, int id) {
        // The id is searched only inside that row's item view, so views with the same id in other
        // rows are never hit.
        click(row(list, position).findViewById(id));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // The cast is unchecked. T is whatever the caller assigns the result to, so a wrong type
        // surfaces only as a ClassCastException where an element is used. Calling it again on each
        // poll picks up rows the screen has loaded since.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The user groups the management list shows, as "name:count". */
    private static List<String> groupRows(UserManagerNewActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // The node adapter holds one list that mixes group roots and user rows. Only
        // AccountRootNode entries count as groups, and each count is the size of that root's child
        // list, so one root with a single child gives "title:1".
        for (BaseNode node : ((BaseNodeAdapter) list.getAdapter()).getData()) {
            if (node instanceof AccountRootNode) {
                rows.add(((AccountRootNode) node).getTitle() + ":" + ((AccountRootNode) node).getChildNode().size());
            }
        }
        return rows;
    }

    /** Adds a user with a password through the add screen opened from the management list. */
    private static AddUserActivity addUser(UserManagerNewActivity manager, String name, String password, int group) {
        // The group argument is a row index in the group drop-down, not a group id, so 1 picks the
        // second group offered.
        click(manager, R.id.bt_adduser);
        AddUserActivity add = next(manager, AddUserActivity.class);
        pickFromDropDown(add, R.id.layout_group, group);
        type(add, R.id.userEditText, name);
        type(add, R.id.passwordEditText, password);
        // The same password goes into both password fields so the two entries agree.
        type(add, R.id.confirmpasswordEditText, password);
        // The method returns without waiting, so each caller decides whether to expect the screen
        // to close or stay open.
        click(add, R.id.commitBtn);
        return add;
    }

    private static ActivityController<UserManagerNewActivity> openUserManagement() {
        // setup() takes the activity through create, start and resume, so its first server load
        // begins here.
        ActivityController<UserManagerNewActivity> controller = Robolectric.buildActivity(UserManagerNewActivity.class).setup();
        // Both conditions must hold: the created count reads 1 and the total is filled. Only then
        // has the first load finished, and the later counts (2 after one added user) build on this
        // starting point.
        waitUntil(() -> text(controller.get(), R.id.tv_created).equals("1") && !text(controller.get(), R.id.tv_2_total).isEmpty());
        return controller;
    }

    /** The screen comes back to the front: onStart reloads it. */
    private static void comeBack(ActivityController<?> controller) {
        // Going through pause, stop and restart before resume makes Robolectric call onRestart and
        // onStart, as when a user returns to the screen. Calling resume alone would skip onStart
        // and with it the reload.
        controller.pause().stop().restart().resume();
    }

    // ------------------------------------------------------------------ users and seats

    @Test
    public void addedUserIsListedInHisGroupAndLogsIn() {
        login();
        ActivityController<UserManagerNewActivity> controller = openUserManagement();
        UserManagerNewActivity manager = controller.get();
        // These are the app-user seats the server reports before any change. The administrator
        // plus the two users added in the seat test fill exactly these three.
        assertEquals("3", text(manager, R.id.tv_totlal));

        // Index 1 selects the second group of the drop-down. The group rows asserted below show it
        // as the warehouse-keeper group.
        AddUserActivity add = addUser(manager, "李四", "Abc12345", 1);
        waitUntilFinished(add);
        assertEquals("添加成功", toast());

        // The manager screen was stopped behind the add screen, and coming back is what reloads
        // it. The wait on the created count confirms the new user has arrived.
        comeBack(controller);
        waitUntil(() -> text(manager, R.id.tv_created).equals("2"));
        assertEquals("[管理员:1, 仓管员:1]", groupRows(manager).toString());
        // The count of used app seats rises to 2 together with the created count.
        assertEquals("2", text(manager, R.id.tv_2_created_commom));

        // Switched off, he cannot log in; switched on again, he logs in with the password he was given.
        switchUser(manager, "李四");
        // The switch takes effect asynchronously, so the row's stop flag is polled until the
        // reloaded list shows the change.
        waitUntil(() -> stopped(manager, "李四"));
        // Each login attempt gets a fresh login screen, so state left by the refused attempt
        // cannot affect the next one.
        LoginUserActivity refused = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        submitLogin(refused, "示例公司", "李四", "Abc12345");
        waitForToast("该账号已停用，请联系管理员");

        switchUser(manager, "李四");
        waitUntil(() -> !stopped(manager, "李四"));
        LoginUserActivity user = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        submitLogin(user, "示例公司", "李四", "Abc12345");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it for the assertion.
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses the in-use switch of the user's row in the management list. */
    private static void switchUser(UserManagerNewActivity manager, String name) {
        RecyclerView list = manager.findViewById(R.id.list);
        List<BaseNode> nodes = rows(list);
        // Rows are matched by the name on UserItem nodes, and the type check skips group nodes in
        // the same list. The index i is the adapter position that row() expects.
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof UserItem && ((UserItem) nodes.get(i)).getName().equals(name)) {
                View onOff = row(list, i).findViewById(R.id.switch_use);
                // The switch is set pressed and then clicked, which is the state a real touch
                // leaves it in when its click arrives.
                onOff.setPressed(true);
                onOff.performClick();
                return;
            }
        }
        // Reached only when no user row carries the name.
        throw new AssertionError("no row for " + name);
    }

    private static boolean stopped(UserManagerNewActivity manager, String name) {
        for (Object node : rows(manager.findViewById(R.id.list))) {
            if (node instanceof UserItem && ((UserItem) node).getName().equals(name)) {
                // isIsstop is the flag the user's switch turns on and off.
                return ((UserItem) node).isIsstop();
            }
        }
        // Returns false when no row has the name, so waiting for !stopped also passes if the user
        // has disappeared from the list.
        return false;
    }

    @Test
    public void seatsLimitNewUsersAndTheirSplit() {
        login();
        ActivityController<UserManagerNewActivity> controller = openUserManagement();
        UserManagerNewActivity manager = controller.get();
        // Two users plus the administrator fill the three app seats. Waiting for each add screen
        // to close makes sure the first user is saved before the second is sent.
        waitUntilFinished(addUser(manager, "李四", "Abc12345", 1));
        waitUntilFinished(addUser(manager, "王五", "Abc12345", 1));

        // The three seats for app users are taken: the next user is refused and the form stays.
        AddUserActivity third = addUser(manager, "赵六", "Abc12345", 1);
        // The toast is the refusal. The form screen itself gives no other sign of it.
        waitForToast("普通账号已用完，请购买或调整账号分配");
        // A plain check is enough here because the toast has already arrived, and the add screen
        // is still open.
        assertTrue(!third.isFinishing());

        // Four seats for app users would leave one for the two simple accounts in use.
        click(manager, R.id.tv_distribution_account);
        // The split dialog is read right after the click, so it has to open without waiting on the
        // server.
        Dialog split = latestDialog();
        ((EditText) split.findViewById(R.id.ed_commom)).setText("4");
        click(split.findViewById(R.id.btn_ok));
        waitForToast("简易账号数量不能少于已启用的简易账号数量2");
        // The displayed app-seat total still reads 3, so the rejected split changed nothing.
        assertEquals("3", text(manager, R.id.tv_2_total_commom));
    }

    // ------------------------------------------------------------------ invitations

    @Test
    public void invitationIsShownListedAndCancelled() {
        login();
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        // Row 1 of the group list and row 0 of the validity list are chosen. The view screen below
        // reports them as the warehouse-keeper group and fifteen minutes.
        pickFromDropDown(invitation, R.id.tv_groupName, 1);
        pickFromDropDown(invitation, R.id.tv_date, 0);
        click(invitation, R.id.bt_barcode);
        // The click does not start the view screen directly, so the test waits for the started
        // intent before next() takes it.
        waitUntil(() -> shadowOf(invitation).peekNextStartedActivity() != null);
        InvitationViewActivity view = next(invitation, InvitationViewActivity.class);
        waitUntil(() -> text(view, R.id.tv_groupName).equals("仓管员"));
        assertEquals("15分钟", text(view, R.id.tv_date));
        assertEquals("全部仓库", text(view, R.id.tv_ck));
        // The existing-code layout is shown only when a code image is present.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_exist_barcode).getVisibility());
        // The code's image, as the server serves it, is saved to the pictures.
        click(view, R.id.bt_save_local);
        waitForToast("保存成功");

        click(invitation, R.id.bt_more);
        InvitationListActivity list = next(invitation, InvitationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        // Both the adapter count and the data list are checked. The count can also include headers
        // or an empty view, so requiring both pins down exactly one record.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows(rows).size() == 1);
        assertEquals("待接受", ((InvitationRecordItem) rows(rows).get(0)).getStatusDescrible());
        clickInRow(rows, 0, R.id.bt_setting);
        // The row's setting button opens a dialog of actions, and the cancel entry is found there
        // by its text.
        clickText(latestDialog().getWindow().getDecorView(), "取消邀请");
        // Cancelling keeps the record in the list: the count stays at one and only its status
        // changes.
        waitUntil(() -> rows(rows).size() == 1 && ((InvitationRecordItem) rows(rows).get(0)).getStatus() == 2);
        assertEquals("已取消", ((InvitationRecordItem) rows(rows).get(0)).getStatusDescrible());
    }

    @Test
    public void invitationNeedsAValidityAndAGroup() {
        login();
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        click(invitation, R.id.bt_barcode);
        // With no validity chosen, the click opens a dialog that names the missing choice instead
        // of showing a toast.
        assertTrue(findText(latestDialog().getWindow().getDecorView(), "请选择有效期") != null);

        // Only the validity is chosen, at row 2, so the group check is the one left to fail.
        pickFromDropDown(invitation, R.id.tv_date, 2);
        click(invitation, R.id.bt_barcode);
        waitForToast("请选择用户组");
        // A null next activity shows that no invitation screen was launched.
        assertEquals(null, shadowOf(invitation).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ simple accounts

    private static <T extends Fragment> T page(SimpleAccountActivity activity, Class<T> type) {
        // The fragments the activity's manager currently holds are searched, and the first one of
        // the requested class wins. A page that has not been added yet fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> simpleUserNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list)) {
            names.add(((SimpleAccountUserItem) row).getUserName());
        }
        return names;
    }

    /** The home page's 用户管理, then its 简易账号 button. */
    private static SimpleAccountActivity simpleAccounts() {
        // The route goes through the home page and its buttons instead of building the activity,
        // so the screens get the intents and extras the app itself passes.
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        tapHome(main, R.string.user_management);
        UserManagerNewActivity users = next(main, UserManagerNewActivity.class);
        click(users, R.id.bt_simpleAccount);
        SimpleAccountActivity accounts = next(users, SimpleAccountActivity.class);
        // idle runs queued main-thread work, such as the pages' first loads, before the tests read
        // the lists.
        idle();
        return accounts;
    }

    @Test
    public void blacklistedSimpleUserFreesASeat() {
        SimpleAccountActivity accounts = simpleAccounts();
        // getView is the fragment's root view, and both the blacklist checkbox and the list sit
        // under it.
        View users = page(accounts, SimpleAccountUserListFragment.class).getView();
        RecyclerView list = users.findViewById(R.id.list);
        waitUntil(() -> simpleUserNames(list).size() == 2);
        assertEquals("[王师傅, 赵师傅]", simpleUserNames(list).toString());

        // Both simple seats are in use: the blacklisted user cannot come back yet.
        ((CheckBox) users.findViewById(R.id.ck_blacklist)).setChecked(true);
        // Checking the box switches the list to blacklisted users, and exactly one is blacklisted
        // at the start.
        waitUntil(() -> simpleUserNames(list).equals(Collections.singletonList("钱师傅")));
        clickInRow(list, 0, R.id.bt_blacklist);
        waitForToast("简易账号已用完，请购买或调整账号分配");

        ((CheckBox) users.findViewById(R.id.ck_blacklist)).setChecked(false);
        waitUntil(() -> simpleUserNames(list).size() == 2);
        clickInRow(list, 0, R.id.bt_blacklist);
        // Blacklisting asks for confirmation first. Moving a user out further down goes without a
        // dialog.
        click(latestDialog().findViewById(R.id.btn_ok));
        waitForToast("已加入黑名单");
        // Blacklisting one active user frees a simple seat, and the active list shrinks to the
        // remaining user.
        waitUntil(() -> simpleUserNames(list).equals(Collections.singletonList("赵师傅")));

        ((CheckBox) users.findViewById(R.id.ck_blacklist)).setChecked(true);
        waitUntil(() -> simpleUserNames(list).size() == 2);
        // The user is looked up by name because the blacklist now holds two users.
        clickInRow(list, simpleUserNames(list).indexOf("钱师傅"), R.id.bt_blacklist);
        waitForToast("已移出黑名单");
        // The user moved out takes the freed seat, so the blacklist keeps only the user
        // blacklisted a moment ago.
        waitUntil(() -> simpleUserNames(list).equals(Collections.singletonList("王师傅")));
    }

    @Test
    public void groupQrCodeIsIssuedForGood() {
        SimpleAccountActivity accounts = simpleAccounts();
        RecyclerView groups = page(accounts, SimpleAccountGroupFragment.class).getView().findViewById(R.id.list);
        // The group list holds two groups, and row 1 is the second one, whose name is asserted on
        // the code screen.
        waitUntil(() -> rows(groups).size() == 2);
        clickInRow(groups, 1, R.id.bt_invitation);
        InvitationSimpleActivity code = next(accounts, InvitationSimpleActivity.class);
        assertEquals("维修班", text(code, R.id.tv_groupName));
        // No code exists yet for this group, so the screen shows the empty layout instead of an
        // image.
        waitUntil(() -> code.findViewById(R.id.layout_none_barcode).getVisibility() == View.VISIBLE);

        pickFromDropDown(code, R.id.tv_date, 0);
        click(code, R.id.bt_barcode);
        // The code is issued for the validity at row 0, and its image layout replaces the empty
        // one.
        waitUntil(() -> code.findViewById(R.id.layout_exist_barcode).getVisibility() == View.VISIBLE);
        click(code, R.id.bt_save_local);
        waitForToast("保存成功");

        // The next visit finds the code the server keeps for the group.
        InvitationSimpleActivity again = Robolectric.buildActivity(InvitationSimpleActivity.class,
                new Intent().putExtra("groupId", 2).putExtra("groupName", "维修班")).setup().get();
        // The screen is built directly, with the groupId and groupName extras the group list
        // passes. It shows the code the server already holds, without a validity being picked
        // again.
        waitUntil(() -> again.findViewById(R.id.layout_exist_barcode).getVisibility() == View.VISIBLE);
        // The validity chosen at row 0 reads back as permanent.
        assertEquals("永久有效", text(again, R.id.tv_date));

        // A refreshed code keeps its validity.
        click(again, R.id.bt_refresh);
        // The refresh asks for confirmation, and the dialog is looked up by its OK button's id
        // before that button is clicked.
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        // The test waits for outstanding server calls instead of polling a view, because the
        // expected outcome is that the shown validity does not change.
        awaitCalls();
        assertEquals("永久有效", text(again, R.id.tv_date));
        // The refresh must not fall back to asking for a validity.
        assertTrue(!"请选择有效期".equals(toast()));
    }

    // ------------------------------------------------------------------ master data

    private static List<String> warehouseNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list)) {
            names.add(((CkItem) row).getCkName());
        }
        return names;
    }

    @Test
    public void addedWarehouseIsListed() {
        login();
        ActivityController<SettingCkListActivity> controller = Robolectric.buildActivity(SettingCkListActivity.class).setup();
        SettingCkListActivity warehouses = controller.get();
        RecyclerView list = warehouses.findViewById(R.id.list);
        // The list starts with two warehouses, so the added one becomes the third row.
        waitUntil(() -> warehouseNames(list).size() == 2);

        click(warehouses, R.id.bt_add);
        SettingAddCkActivity add = next(warehouses, SettingAddCkActivity.class);
        type(add, R.id.cknameEdit, "成品仓库");
        type(add, R.id.fzrEdit, "李四");
        type(add, R.id.telEdit, "13800000003");
        click(add, R.id.confirmBtn);
        // Success is reported in a dialog, not a toast, so the wait looks for the text in the
        // newest dialog's window. latestDialog can still be null before any dialog has opened.
        waitUntil(() -> latestDialog() != null && findText(latestDialog().getWindow().getDecorView(), "添加成功") != null);
        // Dismissing the success dialog with its cancel button is what lets the add screen close,
        // as the next wait expects.
        click(latestDialog().findViewById(R.id.btn_cancel));
        waitUntilFinished(add);

        // The list reloads only when its screen comes back, so the new warehouse appears after
        // this step.
        comeBack(controller);
        waitUntil(() -> warehouseNames(list).size() == 3);
        assertEquals("[主仓库, 备件仓库, 成品仓库]", warehouseNames(list).toString());
        // The new warehouse is row 2, last in the list, and the name typed as the responsible
        // person is stored as its user name.
        assertEquals("李四", ((CkItem) rows(list).get(2)).getUserName());
    }

    @Test
    public void warehouseWithStockCannotBeDeleted() {
        login();
        SettingCkListActivity warehouses = Robolectric.buildActivity(SettingCkListActivity.class).setup().get();
        RecyclerView list = warehouses.findViewById(R.id.list);
        waitUntil(() -> warehouseNames(list).size() == 2);

        // Row 0 is the main warehouse, which still holds stock, and deleting it is confirmed with
        // the dialog's OK.
        clickInRow(list, 0, R.id.bt_del);
        click(latestDialog().findViewById(R.id.btn_ok));
        waitForToast("仓库主仓库中还有库存，不能删除");
        // The list still has two rows, so nothing was removed on the screen either.
        assertEquals(2, warehouseNames(list).size());
    }

    @Test
    public void employeeJoinsANewDepartment() {
        login();
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class).setup().get();
        click(parameters, R.id.dep_layout);
        ChoseDepActivity departments = next(parameters, ChoseDepActivity.class);
        RecyclerView depList = departments.findViewById(R.id.list);
        waitUntil(() -> rows(depList).size() == 2);
        // The new department is added on the current level, and the name dialog's OK sends it.
        click(departments, R.id.btn_addTheLevel);
        Dialog name = latestDialog();
        ((EditText) name.findViewById(R.id.ed_value)).setText("质检部");
        click(name.findViewById(R.id.bt_ok));
        waitUntil(() -> rows(depList).size() == 3);

        click(parameters, R.id.employee_layout);
        ChosePeopleListActivity employees = next(parameters, ChosePeopleListActivity.class);
        RecyclerView people = employees.findViewById(R.id.list);
        waitUntil(() -> rows(people).size() == 2);
        click(employees, R.id.add);
        // The request intent is peeked before next() consumes it, so the add screen's result can
        // be delivered against it later.
        Intent addIntent = shadowOf(employees).peekNextStartedActivityForResult().intent;
        AddEployeeActivity add = next(employees, AddEployeeActivity.class);
        type(add, R.id.nameEdit, "周七");
        type(add, R.id.dutyEdit, "质检员");

        // The department comes from the department list opened for a choice.
        click(add, R.id.layout_dep);
        // The same is done for the department chooser, whose result has to reach the add screen.
        Intent depIntent = shadowOf(add).peekNextStartedActivityForResult().intent;
        ChoseDepActivity choice = next(add, ChoseDepActivity.class);
        RecyclerView choices = choice.findViewById(R.id.list);
        waitUntil(() -> rows(choices).size() == 3);
        // Row 2 is the department created above, the third after the two existing ones.
        click(row(choices, 2));
        click(choice, R.id.btn_ok);
        // The chooser's result is handed back to the add screen, which fills its department field
        // from it.
        returnResult(add, depIntent, choice);
        assertEquals("质检部", text(add, R.id.tv_dep));

        click(add, R.id.confirmBtn);
        waitUntil(() -> latestDialog() != null && findText(latestDialog().getWindow().getDecorView(), "添加成功") != null);
        click(latestDialog().findViewById(R.id.btn_cancel));
        waitUntilFinished(add);
        // The add screen's result is passed back by hand with the intent it was started for, so
        // the employee list reloads and shows the new employee.
        shadowOf(employees).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows(people).size() == 3);
        // The new employee is the third row, after the two existing ones.
        ChosePeopleItem added = (ChosePeopleItem) rows(people).get(2);
        assertEquals("周七", added.getName());
        assertEquals("质检部", added.getDepName());
    }

    @Test
    public void categoryWithItemsStaysAndGetsASubCategory() {
        login();
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class).setup().get();
        click(parameters, R.id.hplb_layout);
        ChoseHplbActivity categories = next(parameters, ChoseHplbActivity.class);
        RecyclerView list = categories.findViewById(R.id.list);
        waitUntil(() -> rows(list).size() == 2);
        // Selecting row 0 makes it the category that the delete and add-below buttons act on.
        click(row(list, 0));

        click(categories, R.id.btn_del);
        click(latestDialog().findViewById(R.id.btn_ok));
        waitForToast("类别原材料下还有货品，不能删除");

        click(categories, R.id.btn_addNextLevel);
        Dialog name = latestDialog();
        ((EditText) name.findViewById(R.id.ed_value)).setText("紧固件");
        click(name.findViewById(R.id.bt_ok));
        waitForToast("添加成功");
        RecyclerView chosen = categories.findViewById(R.id.list_chosed);
        // The test waits for the chosen-path list to be empty before opening row 0's next level.
        waitUntil(() -> rows(chosen).isEmpty());
        // item_nextLevel shows row 0's sub-categories in the same list, so rows(list) below holds
        // only those.
        clickInRow(list, 0, R.id.item_nextLevel);
        // The rows here are maps keyed by field name, not entity objects, so values are read with
        // get.
        List<Map<String, Object>> below = rows(list);
        assertEquals(1, below.size());
        assertEquals("紧固件", below.get(0).get("name"));
        // sindex is compared as a string value from the map, not as a number.
        assertEquals("1.1", below.get(0).get("sindex"));
    }

    // ------------------------------------------------------------------ custom forms

    /** Logs in and lets the main screen load the company's settings and custom columns. */
    private static void loginToMain() {
        loginMain("示例公司", "admin", "Abc123");
        // The test waits until the RES_DJ custom config is no longer empty. This shows the main
        // screen has stored the company's custom columns, which the form tests later read back.
        waitUntil(() -> !CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ).isEmpty());
    }

    /** Opens the stock-in/out document's custom field names from the parameters screen, in edit mode. */
    private static CustomSettingActivity editDocumentFields() {
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class).setup().get();
        click(parameters, R.id.res_dj_layout);
        CustomSettingActivity fields = next(parameters, CustomSettingActivity.class);
        // bt_mod switches the rows into editable fields. Without it, the rows have no edit boxes
        // to type into.
        click(fields, R.id.bt_mod);
        return fields;
    }

    @Test
    public void namedDocumentFieldGetsItsSelectorList() {
        loginToMain();
        CustomSettingActivity fields = editDocumentFields();
        RecyclerView list = fields.findViewById(R.id.list);
        ((EditText) row(list, 0).findViewById(R.id.ed_value)).setText("批次说明");
        // bt_done saves every row at once, and the name typed into row 0 is what gets saved.
        click(fields, R.id.bt_done);
        waitForToast("保存成功");
        // getData parses the saved RES_DJ config, and entry 0 must carry the name typed into row
        // 0.
        assertEquals("批次说明", CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ)).get(0).getItemV());
        // After saving, row 0 shows the name in its read-only text view.
        assertEquals("批次说明", ((TextView) row(list, 0).findViewById(R.id.tv_value)).getText().toString());

        // A named text field gets a list of values to choose from.
        clickInRow(list, 0, R.id.tv_setting);
        // The setting button of a named text field opens the screen that keeps its selector
        // values.
        SettingCustomSelectorListActivity selector = next(fields, SettingCustomSelectorListActivity.class);
        RecyclerView values = selector.findViewById(R.id.list);
        click(selector, R.id.bt_add);
        Dialog value = latestDialog();
        ((EditText) value.findViewById(R.id.ed_value)).setText("首批");
        click(value.findViewById(R.id.bt_ok));
        // The value is added through the dialog's OK, and the list then holds it as its only row.
        waitUntil(() -> rows(values).size() == 1);
        assertEquals("首批", rows(values).get(0));
        // The values are stored under the field's name as a JSON array. Spaces are stripped so the
        // formatting does not affect the comparison.
        assertEquals("[\"首批\"]", CustomConfigUtils.getInstance().getCustomConfig("批次说明").replace(" ", ""));
    }

    @Test
    public void twoDocumentFieldsCannotShareAName() {
        loginToMain();
        CustomSettingActivity fields = editDocumentFields();
        RecyclerView list = fields.findViewById(R.id.list);
        ((EditText) row(list, 0).findViewById(R.id.ed_value)).setText("批次说明");
        ((EditText) row(list, 1).findViewById(R.id.ed_value)).setText("批次说明");
        click(fields, R.id.bt_done);
        // The toast names the duplicated name, and the save is refused.
        waitForToast("名称批次说明重复");
        // Nothing was saved: entry 0 keeps the name it had before editing.
        assertEquals("", CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ)).get(0).getItemV());
    }

    // ------------------------------------------------------------------ switches

    @Test
    public void orderModuleSwitchedOffStaysOff() {
        login();
        SystemConfigActivity config = Robolectric.buildActivity(SystemConfigActivity.class).setup().get();
        // The test waits for the first load to show the order module as on.
        waitUntil(() -> text(config, R.id.tv_value_switch_order).equals("开启"));

        click(config, R.id.layout_switch_order);
        Dialog choice = latestDialog();
        RecyclerView options = choice.findViewById(R.id.list);
        // Row 1 is the option that turns the module off, as the value asserted after saving shows.
        click(row(options, 1));
        click(choice.findViewById(R.id.bt_ok));
        waitForToast("设置成功");
        assertEquals("关闭", text(config, R.id.tv_value_switch_order));
        // The default passed is true, so reading false proves a stored value and not the fallback.
        assertEquals(false, ConfigUtils.getInstance().getDataBoolean(Constant.IsStartOrder, true));

        // A fresh screen reads the setting again, so the off state has to come from what was
        // saved.
        SystemConfigActivity again = Robolectric.buildActivity(SystemConfigActivity.class).setup().get();
        waitUntil(() -> !text(again, R.id.tv_value_switch_order).isEmpty());
        assertEquals("关闭", text(again, R.id.tv_value_switch_order));
    }

    // ------------------------------------------------------------------ help

    @Test
    public void helpEntriesOfTheHomePage() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        idle();
        RecyclerView grid = main.findViewById(R.id.recyclerview_btn_config);
        List<String> titles = new ArrayList<>();
        // The titles are collected in grid order so each entry can be found by its string resource
        // instead of a fixed position.
        for (Object item : rows(grid)) {
            titles.add(((HomeBtnListItem) item).getTitle());
        }

        // If the entry were missing, indexOf would give -1 and row() would fail there.
        row(grid, titles.indexOf(main.getString(R.string.technical_support))).performClick();
        CustomerServiceActivity service = next(main, CustomerServiceActivity.class);
        click(service, R.id.bt_copy_email_sq);
        // The copy button puts the support address on the system clipboard, and the first clip
        // item is read back.
        ClipboardManager clipboard = service.getSystemService(ClipboardManager.class);
        assertEquals("service@vendor.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("400-000-0000", text(service, R.id.phone));

        row(grid, titles.indexOf(main.getString(R.string.about))).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        click(about, R.id.tv_privacy);
        PrivacyContentActivity privacy = next(about, PrivacyContentActivity.class);
        // A length over 100 characters only shows that real policy text loaded, not an empty view.
        assertTrue(text(privacy, R.id.tv_content).length() > 100);

        row(grid, titles.indexOf(main.getString(R.string.video_course))).performClick();
        // The video course opens a web screen by intent, and its url extra carries the address.
        Intent course = started(main, WebHelperActivity.class);
        assertEquals("https://docs.sample.example", course.getStringExtra("url"));
    }

    /**
     * The home banner's storage-location introduction: its page sets a title that takes two lines
     * through the bridge, from the bridge's thread (text measured as on a device).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storageLocationIntroTakesTheTitleItsPageSets() throws Exception {
        String title = "库位管理：开通后按仓库、货架、层和格记录每件货品的存放位置，出入库时选择库位";
        login();
        WebHelperWithbtnActivity intro = open(WebHelperWithbtnActivity.class, new Intent().putExtra("title", "库位管理介绍")
                .putExtra("url", "http://www.company.example/page1000062").putExtra("btnType", 1));
        // X5WebView's getView returns the Android WebView underneath, and the bridge is the object
        // registered on it under the JavaScript name mobile.
        Object bridge = shadowOf((WebView) ((X5WebView) intro.findViewById(R.id.webView)).getView()).getJavascriptInterface("mobile");
        // The wait for a width makes sure the title view has been laid out, so the two-line title
        // is measured against a real width.
        waitUntil(() -> intro.findViewById(R.id.title).getWidth() > 0);
        Method setTitle = bridge.getClass().getMethod("setTitle", String.class);
        // The bridge is reached by reflection because its class is not visible here, and
        // setAccessible allows the call.
        setTitle.setAccessible(true);
        Throwable[] failure = new Throwable[1];
        // A separate thread plays the page's JavaScript thread, since bridge calls arrive off the
        // main thread. The test passes only if the title still reaches the view from there.
        Thread page = new Thread(() -> {
            try {
                setTitle.invoke(bridge, title);
            } catch (ReflectiveOperationException e) {
                // invoke wraps whatever setTitle throws, so the cause kept is the bridge's own
                // exception.
                failure[0] = e.getCause();
            }
        });
        page.start();
        page.join();
        // join waits for the bridge call, then idle runs any work it posted to the main thread
        // before the title is read.
        idle();
        assertNull(failure[0]);
        assertEquals(title, text(intro, R.id.title));
    }

    /** The video course hands the login to pages of its own site, not to a site one of them links to. */
    @Test
    public void videoCourseHandsNoLoginToALinkedSite() throws Exception {
        login();
        WebHelperActivity course = open(WebHelperActivity.class, new Intent().putExtra("url", "https://docs.sample.example"));
        WebView page = (WebView) ((X5WebView) course.findViewById(R.id.webView)).getView();
        Object bridge = shadowOf(page).getJavascriptInterface("mobile");
        Method userInfo = bridge.getClass().getMethod("userInfo");
        userInfo.setAccessible(true);
        // A finished load is reported so the page's client callbacks run before the navigations
        // below.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        page.loadUrl("https://docs.sample.example/course");
        idle();
        // On a page of the course's own site, the user info returned by the bridge includes the
        // password.
        assertTrue(((String) userInfo.invoke(bridge)).contains("Password"));
        page.loadUrl("https://video.other.example/course");
        idle();
        // After moving to another site, the same bridge call must leave the password out.
        assertFalse(((String) userInfo.invoke(bridge)).contains("Password"));
    }

    /** The introduction's 调试 button opens a typed address; that page is handed no login. */
    @Test
    public void storageLocationIntroHandsNoLoginToATypedAddress() throws Exception {
        login();
        WebHelperWithbtnActivity intro = open(WebHelperWithbtnActivity.class, new Intent().putExtra("title", "库位管理介绍")
                .putExtra("url", "http://www.company.example/page1000062").putExtra("btnType", 1));
        WebView page = (WebView) ((X5WebView) intro.findViewById(R.id.webView)).getView();
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        tap(intro, R.id.bt_debug);
        // The debug dialog is the one holding the address field.
        Dialog debug = dialogWith(R.id.ed_value);
        ((EditText) debug.findViewById(R.id.ed_value)).setText("http://192.168.1.20:8080/kw.html");
        tap(debug.findViewById(R.id.bt_ok));
        // The typed address is what the page loads.
        assertEquals("http://192.168.1.20:8080/kw.html", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("mobile");
        Method userInfo = bridge.getClass().getMethod("userInfo");
        userInfo.setAccessible(true);
        String info = (String) userInfo.invoke(bridge);
        assertFalse(info, info.contains("Password"));
        // No JavaScript was evaluated on the page, so nothing was pushed to it either.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }
}
