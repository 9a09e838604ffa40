/*
 * Drives the account screens end to end under Robolectric against a local server. Each test starts
 * signed out with a fresh phone number. Helpers type into fields, tap buttons and open whatever
 * screen the app started next, and the SMS code is read back from the server's test endpoint
 * instead of from a message. The registration helpers chain the code step, the password screen and
 * its result intent, and the login, refusal, sign-in and nickname tests build on them.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (password and QQ), the SMS code and the nickname against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Counts up on every setUp, so two tests that start in the same microsecond still get
     * different numbers.
     */
    private static int n;
    private String phone;

    @Before
    public void setUp() {
        AppDriver.startServer();
        MyApplication.logOut();
        // Builds an 11-digit number from the clock. For example, if nanoTime/1000 is 123456789012
        // and n becomes 1, the sum mod 10000000 is 6789013, which gives 13906789013.
        phone = "1390" + String.format("%07d", (System.nanoTime() / 1000 + ++n) % 10000000);
    }

    private static String code(String phone) {
        // Asks the server for the last code it issued to this phone. Any failure, such as a
        // refused connection or a body that is not JSON, yields null, so callers poll until a code
        // shows up.
        try (InputStreamReader r = new InputStreamReader(new URL("http://api.transit.example:8182/palmcityCA/test/lastCode?phone=" + phone).openStream(), StandardCharsets.UTF_8)) {
            JsonElement c = new JsonParser().parse(r).getAsJsonObject().get("code");
            return c == null || c.isJsonNull() ? null : c.getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        // Gives the field focus before setting its text, as a user's typing would.
        shadowOf(a).setCurrentFocus(e);
        e.setText(text);
    }

    private static void click(Activity a, int id) {
        AppDriver.tap(a.findViewById(id));
        // The condition never holds, so this only runs the main looper for about 100 ms and lets
        // background work finish before the next step.
        AppDriver.waitFor(() -> false, 100);
    }

    /** Asks for an SMS code on the register screen, enters it (or a wrong one) and goes on. */
    private void codeStep(boolean right) {
        codeStep(AppDriver.launch(RegisterAty.class, null), right);
    }

    private void codeStep(RegisterAty reg, boolean right) {
        type(reg, R.id.et_user, phone);
        click(reg, R.id.btn_get_code);
        // Waits until the server has actually issued a code, because the request runs in the
        // background after the tap.
        assertTrue(AppDriver.waitFor(() -> code(phone) != null, 5000));
        String c = code(phone);
        // For a wrong code the test picks one that cannot match: 654321 if the real code is
        // 123456, otherwise 123456.
        type(reg, R.id.et_code, right ? c : c.equals("123456") ? "654321" : "123456");
        click(reg, R.id.btn_next);
    }

    private void register(String password) {
        register(AppDriver.launch(RegisterAty.class, null), password);
    }

    /** Registers on that screen; returns what the password screen hands back (the new user's id). */
    private Intent register(RegisterAty reg, String password) {
        codeStep(reg, true);
        // A one-element array lets the lambda store the screen it found, since a local variable
        // captured by a lambda cannot be reassigned.
        Activity[] next = {null};
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.follow()) != null, 5000));
        type(next[0], R.id.et_passwd, password);
        type(next[0], R.id.et_repasswd, password);
        click(next[0], R.id.btn_login);
        // The password screen finishes once the server accepts the registration, and its result
        // intent is what a calling screen would receive.
        assertTrue(AppDriver.waitFor(next[0]::isFinishing, 5000));
        return shadowOf(next[0]).getResultIntent();
    }

    private LoginAty logIn(String password) {
        LoginAty login = AppDriver.launch(LoginAty.class, null);
        type(login, R.id.et_user, phone);
        type(login, R.id.et_passwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registeredPasswordLogsIn() {
        register("bus2026");
        LoginAty login = logIn("bus2026");
        // Both checks are needed, because the login screen may finish before the account is
        // stored.
        assertTrue(AppDriver.waitFor(() -> login.isFinishing() && MyApplication.getUserAccount() != null, 8000));
        assertEquals(phone, MyApplication.getUserAccount().getPhone());
    }

    @Test
    public void signingUpFromALoginPromptLogsIn() {
        // the line screen's collect box opens the login screen without asking for a result (ObsBaseUtil.lazyCheckLogin)
        LoginAty login = AppDriver.launch(LoginAty.class, null);
        click(login, R.id.tv_register);
        // peek leaves the intent queued, so the follow call on the next line still opens the
        // register screen.
        Intent toRegister = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Intent done = register((RegisterAty) AppDriver.follow(), "bus2026");
        // The two screens were launched separately, so the register result is handed to the login
        // screen by hand, as its return would be.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, done);
        assertTrue(AppDriver.waitFor(() -> login.isFinishing() && MyApplication.isLogin(), 8000));
        assertEquals(phone, MyApplication.getUserAccount().getPhone());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        register("bus2026");
        LoginAty login = logIn("bus2027");
        assertTrue(AppDriver.waitFor(() -> "用户登录失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After a refusal the login screen stays open and no account is stored.
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getUserAccount());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        codeStep(false);
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A null here means the wrong code never led the app to start the password screen.
        assertNull(AppDriver.follow());
    }

    @Test
    public void qqLoginWithoutPhoneLandsOnBindScreen() {
        // Puts a per-test uid in the signin.uid system property before the QQ button is tapped.
        System.setProperty("signin.uid", "qq-" + phone);
        LoginAty login = AppDriver.launch(LoginAty.class, null);
        click(login, R.id.iv_login_qq);
        Activity[] next = {null};
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.follow()) != null, 8000));
        assertTrue(next[0] instanceof BindPhoneAty);
    }

    @Test
    public void changedNicknameComesBackFromTheServer() {
        register("bus2026");
        LoginAty login = logIn("bus2026");
        assertTrue(AppDriver.waitFor(() -> login.isFinishing() && MyApplication.getUserAccount() != null, 8000));
        PersonCenterAty pc = AppDriver.launch(PersonCenterAty.class, null);
        click(pc, R.id.tv_pet_name);
        // The screen started by the tap is opened straight away, so it is the rename screen.
        ModifyPetNameAty edit = (ModifyPetNameAty) AppDriver.follow();
        type(edit, R.id.et_pet_name, "夜班司机");
        click(edit, R.id.title_button_right);
        assertTrue(AppDriver.waitFor(edit::isFinishing, 8000));
        // The rename screen was not started for a result here, so its result code and intent are
        // passed to the person centre directly.
        pc.onActivityResult(999, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("夜班司机", ((TextView) pc.findViewById(R.id.tv_pet_name_detail)).getText().toString());
        String id = MyApplication.getUserAccount().getId();
        // Reads the nickname back from the server, blocking until the first answer, to prove that
        // the change was saved there and not only on screen.
        assertEquals("夜班司机", ApiUtils.getUserInfo(id).toBlocking().first().getNickName());
    }
}
