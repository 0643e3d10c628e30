/*
 * Runs the app's launch path against StubServer, which AppTest starts before each test: splash,
 * privacy dialog, guide, pre-login, login, then the password form. Each step checks the intent the
 * current screen started and builds the next activity from it. One test logs in with the sample
 * account and saves PNG screenshots of the login and main screens. Another checks that the main
 * screen reopens on the pager page shown last. A third checks that a wrong password only shows a
 * toast.
 */
package com.drareno.cangkuonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.fragment.HomeFragment;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * The program's start against the stand-in server: splash, privacy consent, guide, login with the
 * README's sample account, main screen. Screenshots of the login and main screens go to
 * target/screenshots (the README's start command runs this class).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartChainTest extends AppTest {

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero sizes, which a window
        // that is not laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The directory is relative to the working directory the tests run in.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static LoginUserActivity openLoginFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // The device reports the splash as the top task, as it does while the splash shows.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, FirstPageActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));

        FirstPageActivity first = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        // The consent dialog is the latest one the splash showed; its OK button starts the guide,
        // which next() then builds from the started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        GuidePageActivity guide = next(first, GuidePageActivity.class);
        guide.findViewById(R.id.bt_pass).performClick();
        LoginPreActivity pre = next(guide, LoginPreActivity.class);
        pre.findViewById(R.id.bt_login).performClick();
        LoginActivity login = next(pre, LoginActivity.class);
        // tv_other_pwd on LoginActivity opens LoginUserActivity, the password form that
        // submitLogin fills.
        login.findViewById(R.id.tv_other_pwd).performClick();
        return next(login, LoginUserActivity.class);
    }

    @Test
    public void launcherLogsInAndOpensMainScreen() throws Exception {
        LoginUserActivity user = openLoginFromLauncher();
        screenshot(user, "login");
        submitLogin(user, "示例公司", "admin", "Abc123");
        // The login answer comes back over OkHttp, so the looper runs until the login screen has
        // started something.
        waitUntil(() -> shadowOf(user).peekNextStartedActivity() != null);

        MainActivity main = next(user, MainActivity.class);
        // The login saves the submitted company and user name in the app's shared preferences.
        assertEquals("示例公司", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, ""));
        assertEquals("admin", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        // Runs pending main-looper work so MainActivity's fragments are attached before looking
        // for the HomeFragment.
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        screenshot(main, "main");
    }

    /** The main screen opens again on the page the user last swiped to. */
    @Test
    public void mainScreenReopensOnTheLastPage() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();

        // setup() passes no saved instance state, so the page the new instance shows has to be
        // kept outside the activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        LoginUserActivity user = openLoginFromLauncher();
        submitLogin(user, "示例公司", "admin", "wrong-password");
        // Waits for any toast, then requires the error text and that no screen was started.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(user).getNextStartedActivity());
    }
}
