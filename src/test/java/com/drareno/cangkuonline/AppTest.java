package com.drareno.cangkuonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests that talk to the stand-in server: starts it for each test, and logs in
 * through the app's own password login with the README's sample account.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start(0);
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks after a tap,
        // which is shared by the tests that follow.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StubServer.stop();
        }
    }

    /** Runs the main looper until the condition holds, letting OkHttp's answers arrive (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The activity that `from` started, checked against the expected class and created. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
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
