package com.drareno.cangkuonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.fragment.HomeFragment;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Base of the app's tests that talk to the stand-in server: starts it for each test, and logs in
 * through the app's own password login with the README's sample account.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        // What earlier tests of the class left in statics: a shut click guard, subscribed screens
        // and a recent tap.
        openClickGuard();
        forgetSubscribers();
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        // blankj's Utils keeps the first test's application, from which ActivityUtils would start
        // this test's screens.
        Utils.init(RuntimeEnvironment.getApplication());
        StubServer.start(0);
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks after a tap,
        // which is shared by the tests that follow.
        try {
            idle();
        } finally {
            StubServer.stop();
        }
    }

    /** Runs the main looper until the condition holds, letting OkHttp's answers arrive (30 s at most, for slower machines). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The intent `from` started last, checked against the expected screen. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that `from` started, checked against the expected class and created. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** Hands what `child` (started by `intent`) set as its result back to `from`. */
    public static void returnResult(Activity from, Intent intent, Activity child) {
        shadowOf(from).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A screen with tabs that take its data from the event it posts once the data arrives: laid
     * out first, as on a device where the tabs are drawn before the answer comes, then resumed
     * (which loads the data).
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).visible();
        idle();
        return controller.resume().postResume().get();
    }

    /** ButterKnife's click guard is static: a test that ends right after a click leaves it closed. */
    public static void openClickGuard() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Empties the app's EventBus: screens of earlier tests, never destroyed, would still take this test's events. */
    public static void forgetSubscribers() {
        EventBus bus = EventBus.getDefault();
        for (String map : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            ((Map<?, ?>) ReflectionHelpers.getField(bus, map)).clear();
        }
    }

    /** Lets the app's requests come back and runs what they posted, so that none lands in the next test. */
    public static void awaitCalls() {
        OkHttpClient client = ReflectionHelpers.getField(OkhttpManager.getInstance(RuntimeEnvironment.getApplication()), "mOkHttpClient");
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits 1.1 s of real time: the app's ButtonUtils drops a second tap within a second. */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user's tap, a while after the last one: ButtonUtils' wall-clock guard is reset, the view
     * must take the click, and the looper then runs for a second of its clock.
     */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** {@link #tap(View)} on the activity's view of that id. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * A click once the looper has run what is queued (ButterKnife re-enables clicks from a posted
     * runnable), past ButtonUtils' guard; the looper runs again after it.
     */
    public static void click(View view) {
        idle();
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle();
    }

    /** {@link #click(View)} on the activity's view of that id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of root's text view of that id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's text view of that id. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Types the value into the activity's field of that id. */
    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A quantity as a plain number, however many decimals the screen shows. */
    public static String number(CharSequence shown) {
        return new BigDecimal(shown.toString()).stripTrailingZeros().toPlainString();
    }

    /** The first text view under root that shows exactly this text (depth first), or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays the view out 1080 wide and that high, so that a list's rows exist. */
    public static <T extends View> T laidOut(T view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The row of the list that shows the text, once the list (laid out here) has it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            laidOut(list, 4000);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = findText(list.getChildAt(i), text) == null ? null : list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The row at position of the list, once there is one (laid out here if the screen has not yet);
     * an adapter's empty view, which stands at position 0 until the rows arrive, is none.
     */
    public static View row(RecyclerView list, int position) {
        idle();
        waitUntil(() -> list.getAdapter() != null && !(list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView()));
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                || laidOut(list, 1920).findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at position of the activity's list (R.id.list). */
    public static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.list), position);
    }

    /** The item's stock in the warehouse as the item picker of a stock-in lists it, without trailing zeros. */
    public static String stockOf(String name, int ckid) {
        ChoseHpActivity picker = Robolectric.buildActivity(ChoseHpActivity.class,
                new Intent().putExtra("documentType", 1).putExtra("ckId", ckid).putExtra("djid", "")).setup().get();
        BaseQuickAdapter<HpListItem, ?> adapter = rows(picker);
        for (HpListItem item : adapter.getData()) {
            if (name.equals(item.getHPMC())) {
                return number(String.valueOf(item.getKcsl()));
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The adapter of the activity's list (R.id.list) once it holds at least one row. */
    @SuppressWarnings("unchecked")
    public static <T> BaseQuickAdapter<T, ?> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** The item names a list's adapter holds. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((HpListItem) row).getHPMC());
        }
        return names;
    }

    /** The last showing dialog that holds the view, or null. */
    public static Dialog shownWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The last showing dialog that holds the view, once there is one (a loading dialog may show over it). */
    public static Dialog dialogWith(int viewId) {
        waitUntil(() -> shownWith(viewId) != null);
        return shownWith(viewId);
    }

    /** {@link #tap(View)} on the view of that id in the last showing dialog holding it. */
    public static void tapDialog(int viewId) {
        tap(dialogWith(viewId).findViewById(viewId));
    }

    /** The dialog shown last, once it shows and holds the view. */
    public static Dialog latestDialog(int viewId) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes a photo through the picture grid's add tile, its 拍照 choice and PictureSelector's
     * system camera, which here writes the bytes where PictureSelector asked it to.
     */
    public static byte[] takePhoto(Activity screen, RecyclerView pictures, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        byte[] photo = jpeg.toByteArray();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // started before: not the camera
        }
        tap(row(pictures, pictures.getAdapter().getItemCount() - 1));
        ListView sources = latestDialog(R.id.dialog_list).findViewById(R.id.dialog_list);
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
        int before = pictures.getAdapter().getItemCount();
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> pictures.getAdapter().getItemCount() > before);
        return photo;
    }

    /** The bytes at the address of the picture Glide loads into the view, once it has loaded it. */
    public static byte[] shownPicture(ImageView view) throws IOException {
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        waitUntil(request::isComplete);
        try (InputStream in = new URL((String) ReflectionHelpers.getField(request, "model")).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Picks the warehouse through ChoseCKActivity opened by the form's warehouse row. */
    public static void chooseWarehouse(Activity form, int rowId, String name) {
        tap(form.findViewById(rowId));
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChoseCKActivity chooser = next(form, ChoseCKActivity.class);
        BaseQuickAdapter<CkItem, ?> adapter = rows(chooser);
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(adapter.getData().get(i).getCkName())) {
                position = i;
            }
        }
        assertTrue("no warehouse " + name, position >= 0);
        tap(row(chooser, position));
        returnResult(form, request, chooser);
    }

    /** Opens the date picker of the view and takes the date it offers (today). */
    public static void pickDate(Activity form, int viewId) {
        pickDate(form.findViewById(viewId));
    }

    /** {@link #pickDate(Activity, int)} on that view. */
    public static void pickDate(View field) {
        tap(field);
        Dialog picker = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getClass() == Dialog.class && dialog.isShowing()) {
                picker = dialog;
            }
        }
        assertNotNull("no date picker", picker);
        ViewGroup content = picker.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    /**
     * Taps the item of that title in the main screen's home grids (stock, orders, partners,
     * settings); what it starts is the main screen's next started activity.
     */
    public static void tapHome(MainActivity main, int title) {
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof HomeFragment ? fragment.requireView() : home;
        }
        View item = null;
        for (int grid : new int[]{R.id.recyclerview_btn_kc, R.id.recyclerview_btn_order, R.id.recyclerview_btn_dw, R.id.recyclerview_btn_config}) {
            RecyclerView list = home.findViewById(grid);
            laidOut(list, 1000);
            for (int i = 0; i < list.getChildCount(); i++) {
                item = findText(list.getChildAt(i), main.getString(title)) == null ? item : list.getChildAt(i);
            }
        }
        assertNotNull("no home item " + main.getString(title), item);
        tap(item);
    }

    /** Logs in as company/user/password with the app's password login and returns the login screen. */
    public static LoginUserActivity submitLogin(LoginUserActivity user, String company, String name, String password) {
        ((EditText) user.findViewById(R.id.companyEdit)).setText(company);
        ((EditText) user.findViewById(R.id.usernameEdit)).setText(name);
        ((EditText) user.findViewById(R.id.passwordEdit)).setText(password);
        ((CheckBox) user.findViewById(R.id.ck_login)).setChecked(true);
        user.findViewById(R.id.loginBtn).performClick();
        return user;
    }

    /** Logs in as company/user/password with the app's password login; returns the main screen it opens. */
    public static MainActivity loginMain(String company, String name, String password) {
        LoginUserActivity user = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        submitLogin(user, company, name, password);
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);
        return next(user, MainActivity.class);
    }

    /**
     * Logs in with the sample account; afterwards the app holds the session the server handed out.
     * Returns the intent the login opens MainActivity with.
     */
    public static Intent login() {
        LoginUserActivity user = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        submitLogin(user, "示例公司", "admin", "Abc123");
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);
        Intent main = shadowOf(user).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
