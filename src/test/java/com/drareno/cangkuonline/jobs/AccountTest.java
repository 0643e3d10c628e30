/*
 * Drives the account flows end to end on Robolectric. Each test builds activities, fills their
 * views through helpers inherited from AppTest, and follows the screens each one starts, while
 * StubServer answers the network calls and hands out the SMS codes it sent. Results pass between
 * screens through the app's shared preferences and the ConfigUtils and CustomConfigUtils stores,
 * which the tests read to check what a login stored. Server answers run on the HTTP clients'
 * dispatchers, so steps that depend on them poll with waitUntil, and the @After method drains both
 * clients before the next test.
 */
package com.drareno.cangkuonline.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.drareno.cangkuonline.AppTest;
import com.drareno.cangkuonline.MyApplication;
import com.blankj.utilcode.util.ActivityUtils;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRegisterActivity;
import com.drareno.cangkuonline.activity.BindAccountActivity;
import com.drareno.cangkuonline.activity.BindPhoneByMessageActivity;
import com.drareno.cangkuonline.activity.ChoseLanguageActivity;
import com.drareno.cangkuonline.activity.CustomerServiceActivity;
import com.drareno.cangkuonline.activity.FindPwdStep1Activity;
import com.drareno.cangkuonline.activity.FindPwdStep2Activity;
import com.drareno.cangkuonline.activity.FindPwdStep3Activity;
import com.drareno.cangkuonline.activity.LoginActivity;
import com.drareno.cangkuonline.activity.LoginByMessageActivity;
import com.drareno.cangkuonline.activity.LoginStep1Activity;
import com.drareno.cangkuonline.activity.LoginStep2Activity;
import com.drareno.cangkuonline.activity.LoginUserActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.activity.ModPwdActivity;
import com.drareno.cangkuonline.activity.MyPayOrderActivity;
import com.drareno.cangkuonline.activity.PayNewActivity;
import com.drareno.cangkuonline.activity.PayOrderActivity;
import com.drareno.cangkuonline.activity.SettingActivity;
import com.drareno.cangkuonline.fragment.MineFragment;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import okhttp3.OkHttpClient;

import stubserver.StubServer;

/**
 * Getting in, the own account and the subscription through the app's own screens
 * against the stand-in server: phone and WeChat login, registering a trial company, resetting a
 * forgotten password, the background settings load, the Mine page's account settings and the
 * renewal orders (which are never paid here).
 */
public class AccountTest extends AppTest {

    /**
     * The phone of the existing admin account of 示例公司; the settings test asserts it is the one
     * shown as bound.
     */
    private static final String SAMPLE_PHONE = "13800000000";

    /**
     * Lets the calls the screens started come back before the server stops: an answer arriving
     * after the test would reach the next one's main looper.
     */
    @After
    public void settle() {
        // Neither client is exposed, so both are read by reflection: the app's own OkHttp client
        // from OkhttpManager, and the static client the version-check library uses.
        OkHttpClient app = ReflectionHelpers.getField(OkhttpManager.getInstance(RuntimeEnvironment.getApplication()), "mOkHttpClient");
        OkHttpClient checker = ReflectionHelpers.getStaticField(DownloadBuilder.class, "sClient");
        // Both dispatchers must be empty at once; idle then runs the callbacks the finished calls
        // posted to the main looper.
        waitUntil(() -> app.dispatcher().runningCallsCount() == 0 && checker.dispatcher().runningCallsCount() == 0);
        idle();
    }

    // ------------------------------------------------------------------ helpers

    private static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    /**
     * Asks for the SMS code on a screen with phone, bt_code and code; once the button counts down
     * (code sent), types the code the stand-in sent.
     */
    private static void typeSmsCode(Activity activity, String phone) {
        type(activity, R.id.phone, phone);
        // The button's text turns into a countdown such as "59S" only after the send-code call
        // succeeds, so matching digits followed by S means the server has a code for this phone.
        click(activity, R.id.bt_code);
        waitUntil(() -> text(activity, R.id.bt_code).matches("\\d+S"));
        // The code is read only after the wait, since StubServer has none for the phone before it
        // handles the send request.
        type(activity, R.id.code, StubServer.lastSmsCode(phone));
    }

    private static String pref(String key) {
        // A missing key reads as "", so assertions against "" also cover a value that was removed.
        return MyApplication.getInstance().getSharedPreferences().getString(key, "");
    }

    /** The view of the fragment of this class on the screen, once it has one. */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // Idling first lets the fragment transaction started by a tab click commit; before that,
        // getFragments may lack the fragment or it may have no view yet.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Failing with the fragment's class name makes a wrong tab or an unfinished commit plain
        // in the test report.
        throw new AssertionError("no " + type.getSimpleName() + " on the main screen");
    }

    /** The Mine page of the main screen, opened by its tab. */
    private static View minePage(MainActivity main) {
        // maintab_rb4 is the tab labelled Mine, as assertLabels checks.
        click(main, R.id.maintab_rb4);
        return page(main, MineFragment.class);
    }

    private static String dialogMessage(Dialog dialog) {
        // Reads the message view of the app's own dialog layout, so it only works on dialogs that
        // contain tv_message.
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    // ------------------------------------------------------------------ phone login

    @Test
    public void phoneLoginFallsBackToSmsCodeAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement checkbox must be ticked first, or the login buttons do not go ahead.
        check(login, R.id.checkbox);
        click(login, R.id.bt_login);
        // One-tap login is unavailable here: the app offers the SMS login instead.
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        LoginByMessageActivity sms = next(login, LoginByMessageActivity.class);

        typeSmsCode(sms, SAMPLE_PHONE);
        check(sms, R.id.ck_login);
        click(sms, R.id.ok);
        // The login answer arrives from the server, so the next screen is started only after the
        // call returns.
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);

        next(sms, MainActivity.class);
        // A successful login stores the company name and user name in the app preferences.
        assertEquals("示例公司", pref(ShareprefenceBean.DWNAME_LOGIN));
        assertEquals("admin", pref(ShareprefenceBean.USERNAME));
    }

    @Test
    public void unknownPhoneIsBoundToAnAccountAndWeChatIsAbsent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        check(login, R.id.checkbox);
        click(login, R.id.ll_wechat);
        // Robolectric has no WeChat client installed, so the WeChat button only shows the
        // not-installed toast.
        assertEquals("您的设备未安装微信客户端，请安装后重试！", toast());

        // A phone no account has: the app offers binding it to an account (or registering).
        String phone = "13812345678";
        click(login, R.id.tv_other_phone);
        LoginByMessageActivity sms = next(login, LoginByMessageActivity.class);
        typeSmsCode(sms, phone);
        check(sms, R.id.ck_login);
        click(sms, R.id.ok);
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        // For a phone without an account, the SMS login leads to a screen offering to bind it or
        // to register.
        LoginStep2Activity choice = next(sms, LoginStep2Activity.class);
        click(choice, R.id.bt_bind);
        BindAccountActivity bind = next(choice, BindAccountActivity.class);
        type(bind, R.id.companyEdit, "示例公司");
        type(bind, R.id.usernameEdit, "admin");
        type(bind, R.id.passwordEdit, "Abc123");
        click(bind, R.id.loginBtn);
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        next(bind, MainActivity.class);
        // Binding stores the phone as the logged-in account's phone.
        assertEquals(phone, pref(ShareprefenceBean.PhoneNo));

        // The bound phone now logs in straight away.
        LoginByMessageActivity again = Robolectric.buildActivity(LoginByMessageActivity.class).setup().get();
        typeSmsCode(again, phone);
        check(again, R.id.ck_login);
        click(again, R.id.ok);
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MainActivity.class);
        assertEquals("示例公司", pref(ShareprefenceBean.DWNAME_LOGIN));
    }

    // ------------------------------------------------------------------ registration

    /** Registers a company from the login screen's register dialog; returns the main screen it opens. */
    private static MainActivity register(String company, String contact, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_register);
        // btn_other of the register dialog leads to the registration form.
        click(latestDialog(R.id.btn_other).findViewById(R.id.btn_other));
        AddRegisterActivity form = next(login, AddRegisterActivity.class);
        type(form, R.id.dw, company);
        type(form, R.id.lxr, contact);
        typeSmsCode(form, phone);
        return submitRegistration(form);
    }

    /** Agrees, confirms the filled registration form, and logs in from its success dialog. */
    private static MainActivity submitRegistration(AddRegisterActivity form) {
        check(form, R.id.ck_login);
        click(form, R.id.ok);
        // Pressing OK first shows a confirmation AlertDialog; its positive button sends the
        // registration.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The success dialog's btn_submit logs the new company in.
        click(latestDialog(R.id.btn_submit).findViewById(R.id.btn_submit));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form, MainActivity.class);
    }

    @Test
    public void registeredCompanyLogsInAsTrial() {
        MainActivity main = register("新建公司", "赵六", "13711112222");
        assertEquals("新建公司", pref(ShareprefenceBean.DWNAME_LOGIN));
        // The contact name entered on the form becomes the user name.
        assertEquals("赵六", pref(ShareprefenceBean.USERNAME));

        View mine = minePage(main);
        TextView expiry = mine.findViewById(R.id.tv_period_date);
        // The trial ends 15 days after today, written as LocalDate's yyyy-MM-dd; the Mine page
        // fills it from a server call, hence the wait.
        String trialEnd = LocalDate.now().plusDays(15).toString();
        waitUntil(() -> trialEnd.equals(expiry.getText().toString()));
        assertEquals(main.getString(R.string.str_81), ((TextView) mine.findViewById(R.id.tv_vip)).getText().toString());
        // A new company starts with one user.
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_usernum)).getText().toString());
    }

    @Test
    public void phoneWithoutAccountRegistersItsCompany() {
        String phone = "13855556666";
        LoginByMessageActivity sms = Robolectric.buildActivity(LoginByMessageActivity.class).setup().get();
        typeSmsCode(sms, phone);
        check(sms, R.id.ck_login);
        click(sms, R.id.ok);
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        LoginStep2Activity choice = next(sms, LoginStep2Activity.class);
        click(choice, R.id.bt_register);
        AddRegisterActivity form = next(choice, AddRegisterActivity.class);
        // The phone is proven already: the form asks for neither phone nor code.
        assertEquals(View.GONE, form.findViewById(R.id.layout_code).getVisibility());
        type(form, R.id.dw, "手机注册公司");
        type(form, R.id.lxr, "钱七");
        // submitRegistration is used without typeSmsCode, because the proven phone needs no code.
        submitRegistration(form);
        assertEquals("手机注册公司", pref(ShareprefenceBean.DWNAME_LOGIN));
        // The phone proven at SMS login is stored as the account's phone.
        assertEquals(phone, pref(ShareprefenceBean.PhoneNo));
    }

    @Test
    public void registrationRefusesATakenNameAndAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_register);
        click(latestDialog(R.id.btn_other).findViewById(R.id.btn_other));
        AddRegisterActivity form = next(login, AddRegisterActivity.class);
        type(form, R.id.dw, "示例公司");
        type(form, R.id.lxr, "赵六");
        typeSmsCode(form, "13711113333");
        check(form, R.id.ck_login);
        click(form, R.id.ok);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // 示例公司 already exists on the server, so the confirmed registration is refused with the
        // taken-name message.
        assertEquals("单位名称已存在", dialogMessage(latestDialog(R.id.tv_message)));

        type(form, R.id.dw, "另一家公司");
        String sent = StubServer.lastSmsCode("13711113333");
        // Picks a code that cannot match the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        type(form, R.id.code, sent.equals("000000") ? "111111" : "000000");
        click(form, R.id.ok);
        // The earlier AlertDialog may still be the latest one, so the wait also requires it to be
        // showing, which only the new confirmation is.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("验证码错误", dialogMessage(latestDialog(R.id.tv_message)));
        // A refused registration starts no screen.
        assertTrue(shadowOf(form).peekNextStartedActivity() == null);
    }

    // ------------------------------------------------------------------ password reset

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        click(login, R.id.tv_forget);
        FindPwdStep1Activity step1 = next(login, FindPwdStep1Activity.class);
        typeSmsCode(step1, SAMPLE_PHONE);
        click(step1, R.id.btn_ok);
        waitUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        FindPwdStep2Activity step2 = next(step1, FindPwdStep2Activity.class);
        // Row 0 is the first account the server lists for this phone.
        click(row(step2.findViewById(R.id.recyclerView), 0));
        FindPwdStep3Activity step3 = next(step2, FindPwdStep3Activity.class);
        // The reset screen names the company and user whose password is changed.
        assertEquals("示例公司", text(step3, R.id.tv_company));
        assertEquals("admin", text(step3, R.id.tv_name));
        type(step3, R.id.ed_new_pwd, "Xyz789");
        type(step3, R.id.ed_input_again, "Xyz789");
        click(step3, R.id.btn_ok);
        // The reset screen finishes only after the server accepts the new password.
        waitUntil(step3::isFinishing);

        // The old password is refused with a toast and no screen is started.
        LoginUserActivity old = submitLogin(Robolectric.buildActivity(LoginUserActivity.class).setup().get(), "示例公司", "admin", "Abc123");
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertTrue(shadowOf(old).peekNextStartedActivity() == null);
        loginMain("示例公司", "admin", "Xyz789");
    }

    // ------------------------------------------------------------------ background settings

    @Test
    public void settingsLoadInTheBackgroundAfterLogin() {
        ShadowLog.clear();
        loginMain("示例公司", "admin", "Abc123");
        // Login leaves the settings to load afterwards into two stores, ConfigUtils and
        // CustomConfigUtils. The wait needs both: a purchase switch on, and a non-empty custom
        // config under RES_HP.
        waitUntil(() -> ConfigUtils.getInstance().getDataBoolean(Constant.IsOpenPurchase, false)
                && !CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP, "").isEmpty());
        assertTrue(ConfigUtils.getInstance().getDataBoolean(Constant.IsStartOrder, false));
        assertTrue(RightsHelper.isHaveRight(RightsHelper.system_usermanage));
        // The push binding logs its success under the aliPush tag; clearing the log before login
        // keeps earlier tests' lines out.
        assertTrue(ShadowLog.getLogsForTag("aliPush").stream().anyMatch(log -> log.msg.equals("bindAccount success")));
    }

    // ------------------------------------------------------------------ own account

    @Test
    public void ownPasswordIsChangedAndTheNewOneLogsIn() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        click(minePage(main).findViewById(R.id.bt_mod_pwd));
        ModPwdActivity modPwd = next(main, ModPwdActivity.class);
        type(modPwd, R.id.passwordEdit1, "Abc123");
        type(modPwd, R.id.passwordEdit2, "Xyz789");
        type(modPwd, R.id.passwordEdit3, "Xyz789");
        click(modPwd, R.id.confirmBtn1);
        // The change screen finishes only after the server accepts the new password.
        waitUntil(modPwd::isFinishing);

        // The app opened again logs in silently and calls with the password it kept.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView users = minePage(restarted).findViewById(R.id.tv_usernum);
        // Waits for either the Mine page's user count of 5, meaning the silent login and the page
        // load succeeded, or for a started screen. The assertion below then fails at once if a
        // screen was started, instead of waiting out a timeout.
        waitUntil(() -> users.getText().toString().equals("5") || shadowOf(restarted).peekNextStartedActivity() != null);
        assertNull(shadowOf(restarted).peekNextStartedActivity());

        click(minePage(restarted).findViewById(R.id.bt_logout));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        next(restarted, LoginActivity.class);
        // Logging out empties the kept MIWENPASSWORD preference.
        assertEquals("", pref(ShareprefenceBean.MIWENPASSWORD));
        LoginUserActivity old = submitLogin(Robolectric.buildActivity(LoginUserActivity.class).setup().get(), "示例公司", "admin", "Abc123");
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(old).peekNextStartedActivity());
        loginMain("示例公司", "admin", "Xyz789");
    }

    @Test
    public void settingsRebindThePhoneAndOfferLanguageAndDeregistration() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        View mine = minePage(main);
        click(mine.findViewById(R.id.bt_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        // The settings screen shows the account's bound phone.
        assertEquals(SAMPLE_PHONE, text(settings, R.id.tv_phone));

        click(settings, R.id.bt_weixin);
        assertEquals("您的设备未安装微信客户端，请安装后重试！", toast());

        click(settings, R.id.bt_phone);
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        // Confirming the first dialog unbinds the phone, and the field empties once the server
        // answers.
        waitUntil(() -> text(settings, R.id.tv_phone).isEmpty());
        click(settings, R.id.bt_phone);
        // With no phone bound, btn_other of the dialog opens the binding screen.
        click(latestDialog(R.id.btn_other).findViewById(R.id.btn_other));
        BindPhoneByMessageActivity bind = next(settings, BindPhoneByMessageActivity.class);
        String phone = "13900000000";
        typeSmsCode(bind, phone);
        click(bind, R.id.ok);
        waitUntil(bind::isFinishing);
        // Robolectric does not deliver activity results by itself, so the binding screen's result
        // is handed to the settings screen, which then shows the new phone.
        shadowOf(settings).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(phone, text(settings, R.id.tv_phone));

        click(mine.findViewById(R.id.bt_writeout));
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        // Confirming deregistration on the Mine page opens the customer service screen.
        next(main, CustomerServiceActivity.class);

        // The company lets its users pick the app's language (choosing one recreates every screen).
        click(settings, R.id.bt_language);
        ChoseLanguageActivity language = next(settings, ChoseLanguageActivity.class);
        RecyclerView choices = language.findViewById(R.id.list);
        // Row 2 is English; row 0 is the one with its marker image shown.
        assertEquals("English", ((TextView) row(choices, 2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(choices, 0).findViewById(R.id.img).getVisibility());
        click(row(choices, 2));

        // The server keeps the new phone, which 到期公司's admin has too: its SMS login asks for the company,
        // and the settings speak English.
        LoginByMessageActivity sms = Robolectric.buildActivity(LoginByMessageActivity.class).setup().get();
        typeSmsCode(sms, phone);
        check(sms, R.id.ck_login);
        click(sms, R.id.ok);
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        // The bound phone belongs to more than one company, so SMS login first asks which company
        // to enter.
        LoginStep1Activity choice = next(sms, LoginStep1Activity.class);
        tap(row((RecyclerView) choice.findViewById(R.id.recyclerView), "示例公司"));
        waitUntil(() -> shadowOf(choice).peekNextStartedActivity() != null);
        MainActivity again = next(choice, MainActivity.class);
        click(minePage(again).findViewById(R.id.bt_setting));
        SettingActivity english = next(again, SettingActivity.class);
        // bt_about is a row whose first child is its label; English is still in effect from the
        // choice above.
        assertEquals("About us", ((TextView) ((ViewGroup) english.findViewById(R.id.bt_about)).getChildAt(0)).getText().toString());
        assertEquals("示例公司", pref(ShareprefenceBean.DWNAME_LOGIN));
    }

    @Test
    public void languageChoiceTurnsTheLayoutsLabelsEnglishAndBack() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        click(minePage(main).findViewById(R.id.bt_setting));
        next(main, SettingActivity.class);
        // Row 2 is English and row 1 switches the labels back to Chinese.
        chooseLanguage(2);
        assertLabels("Home", "Items", "Mine", "Change password", "Language", "Offline mode");
        chooseLanguage(1);
        assertLabels("首页", "物品", "我的", "修改密码", "语言", "离线模式");
    }

    /** Picks a row of the language list, opened from the settings; the choice recreates every screen. */
    private static void chooseLanguage(int row) {
        // Calls in flight are let finish first, so their answers do not reach screens the language
        // choice is about to recreate.
        awaitCalls();
        // Activities are looked up fresh each time because recreation replaces them, leaving any
        // held reference stale.
        click(live(SettingActivity.class), R.id.bt_language);
        ChoseLanguageActivity language = next(live(SettingActivity.class), ChoseLanguageActivity.class);
        click(row((RecyclerView) language.findViewById(R.id.list), row));
        // A different language screen instance means the recreation has happened.
        waitUntil(() -> live(ChoseLanguageActivity.class) != language);
        awaitCalls();
    }

    /**
     * Returns the first activity of the type in ActivityUtils' list, or fails naming the type.
     */
    private static <T extends Activity> T live(Class<T> type) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (type.isInstance(activity)) {
                return type.cast(activity);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Main tabs, the settings rows and the Mine page's offline button, as the layouts write them. */
    private static void assertLabels(String... labels) {
        MainActivity main = live(MainActivity.class);
        SettingActivity settings = live(SettingActivity.class);
        // Labels follow the order tabs rb1, rb2, rb4, then the password and language rows of the
        // settings, then the Mine page's offline button.
        assertEquals(labels[0], text(main, R.id.maintab_rb1));
        assertEquals(labels[1], text(main, R.id.maintab_rb2));
        assertEquals(labels[2], text(main, R.id.maintab_rb4));
        // Settings rows are groups whose first child is the label text.
        assertEquals(labels[3], ((TextView) ((ViewGroup) settings.findViewById(R.id.bt_modPwd)).getChildAt(0)).getText().toString());
        assertEquals(labels[4], ((TextView) ((ViewGroup) settings.findViewById(R.id.bt_language)).getChildAt(0)).getText().toString());
        assertEquals(labels[5], text(minePage(main), R.id.bt_offline));
    }

    // ------------------------------------------------------------------ subscription

    @Test
    public void endedSubscriptionGetsARenewalOrderThatIsNeverPaid() {
        LoginUserActivity login = submitLogin(Robolectric.buildActivity(LoginUserActivity.class).setup().get(), "到期公司", "admin", "Abc123");
        // A company whose subscription has ended gets the tips_139 dialog at login instead of the
        // main screen.
        Dialog ended = latestDialog(R.id.tv_message);
        assertEquals(login.getString(R.string.tips_139), dialogMessage(ended));
        click(ended.findViewById(R.id.btn_ok));
        PayNewActivity pay = next(login, PayNewActivity.class);
        waitUntil(() -> !text(pay, R.id.tv_expireDate).isEmpty());
        assertEquals("2024-06-16", text(pay, R.id.tv_expireDate));
        // The offered renewal runs 12 months from today, formatted into tips_157.
        assertEquals(login.getString(R.string.tips_157, LocalDate.now().plusMonths(12).toString()), text(pay, R.id.tv_name6));

        check(pay, R.id.checkbox);
        click(pay, R.id.bt_ok);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayOrderActivity order = next(pay, PayOrderActivity.class);
        // The server prices this company's renewal order at 240.
        assertEquals("240", text(order, R.id.tv_shiValue));
        click(order, R.id.layout_zhifubao);
        click(order, R.id.bt_ok);
        // Payment never succeeds in the test, so the app shows its payment-failed toast.
        waitUntil(() -> "支付失败".equals(toast()));

        // Still ended: the next login answers the same.
        LoginUserActivity again = submitLogin(Robolectric.buildActivity(LoginUserActivity.class).setup().get(), "到期公司", "admin", "Abc123");
        assertEquals(again.getString(R.string.tips_139), dialogMessage(latestDialog(R.id.tv_message)));
        // The ended login again starts no screen.
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void unpaidOrderIsListedAndClosed() {
        MainActivity main = loginMain("示例公司", "admin", "Abc123");
        click(minePage(main).findViewById(R.id.btn_pay));
        PayNewActivity pay = next(main, PayNewActivity.class);
        waitUntil(() -> !text(pay, R.id.tv_expireDate).isEmpty());
        check(pay, R.id.checkbox);
        click(pay, R.id.bt_ok);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayOrderActivity order = next(pay, PayOrderActivity.class);
        String tradeNo = text(order, R.id.tv_ordNumValue);
        // This company's renewal order costs 1800.
        assertEquals("1800", text(order, R.id.tv_shiValue));
        order.onBackPressed();
        // Going back asks to confirm leaving the unpaid order; confirming finishes the screen.
        click(latestDialog(R.id.btn_ok).findViewById(R.id.btn_ok));
        assertTrue(order.isFinishing());

        // The order waits unpaid: the renewal screen asks about it, the order list shows it.
        PayNewActivity payAgain = Robolectric.buildActivity(PayNewActivity.class).setup().get();
        // With an unpaid order open, the renewal screen greets with tips_153.
        assertEquals(main.getString(R.string.tips_153), dialogMessage(latestDialog(R.id.tv_message)));
        click(payAgain, R.id.bt_myOrder);
        MyPayOrderActivity list = next(payAgain, MyPayOrderActivity.class);
        View row = row(list.findViewById(R.id.list), 0);
        assertEquals(tradeNo, ((TextView) row.findViewById(R.id.dh)).getText().toString());
        // The unpaid order's row offers bt_going to continue paying it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_going).getVisibility());
        click(row.findViewById(R.id.bt_going));
        PayOrderActivity resumed = next(list, PayOrderActivity.class);
        click(resumed, R.id.bt_cancel);
        waitUntil(resumed::isFinishing);
        // Closing an order finishes the screen and shows the closeSuccess toast.
        assertEquals(main.getString(R.string.closeSuccess), toast());

        MyPayOrderActivity listAgain = Robolectric.buildActivity(MyPayOrderActivity.class).setup().get();
        // A new list loads from the server, so it waits until exactly one row is there and that
        // row shows bt_cancel.
        waitUntil(() -> {
            RecyclerView rows = listAgain.findViewById(R.id.list);
            return rows.getAdapter().getItemCount() == 1 && row(rows, 0).findViewById(R.id.bt_cancel).getVisibility() == View.VISIBLE;
        });
    }
}
