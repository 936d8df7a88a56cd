/*
 * Drives the sign-in, sign-up and password-reset screens end to end under Robolectric, starting
 * each from MainActivity through signInScreen and following every started activity with next.
 * Requests run asynchronously, so each test fills the view bindings, clicks, and then uses
 * waitUntil to poll for a toast, a finishing activity or a closed dialog before it asserts. The
 * sign-in and reset tests take signedInUser's mobile and clear the stored login first, so the
 * screen has to log in again itself; sign-up and the failure test use fresh numbers from
 * newMobile. The last test turns the network off first and checks that each screen closes its
 * progress display afterwards, and that sign-up and reset enable their buttons again.
 */
package wiki.qdc.smarthome.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CloudServer;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.databinding.ActivityResetPswBinding;
import wiki.qdc.smarthome.databinding.ActivitySignInBinding;
import wiki.qdc.smarthome.databinding.ActivitySignUpBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.webview.WebViewActivity;
import wiki.qdc.smarthome.util.StorageUtil;

public class SignTest extends ScreenTestBase {

    @Test
    public void signInAfterTheTermsAreAgreed() {
        // Declining the terms closes the screen and is not remembered.
        SignInActivity declined = next(start(MainActivity.class, null).get(), SignInActivity.class);
        // BUTTON_NEGATIVE declines the terms, so the screen finishes and the isConfirmProtocol key
        // is never written.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        assertNull(StorageUtil.get(declined, "isConfirmProtocol"));

        SignInActivity activity = signInScreen();
        // Keeps the dialog that signInScreen just agreed to. The checks below compare the latest
        // dialog to it by identity, which proves that neither a second terms dialog nor a loading
        // dialog was shown.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        assertEquals("true", StorageUtil.get(activity, "isConfirmProtocol"));
        start(SignInActivity.class, null).get();
        assertSame("agreed terms are not asked again", terms, ShadowDialog.getLatestDialog());

        // Takes signedInUser's mobile and then clears the stored login, so the later null and
        // mobile checks on getLoginUser reflect only this screen's own login.
        String mobile = signedInUser().mobile;
        UserRepository.clearLoginUser();
        // 1380000 has seven digits and fails the local number check, and 12345 has five characters
        // and fails the length check; both are refused before anything is sent.
        signIn(activity, "1380000", "123456");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        signIn(activity, mobile, "12345");
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());
        assertSame("nothing was sent", terms, ShadowDialog.getLatestDialog());

        // A well-formed but wrong password does reach the server, so the test waits for the
        // server's error toast, and the login stays cleared.
        signIn(activity, mobile, "654321");
        waitUntil("the server's message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserRepository.getLoginUser());

        signIn(activity, mobile, "123456");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it.
        waitUntil("MainActivity", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(mobile, UserRepository.getLoginUser().mobile);
        // Exactly one stored user row is flagged as logged in after the login.
        assertEquals(1, SmartHomeDb.getDb().userDao().findByIsLogin(true).length);
    }

    @Test
    public void signUp() {
        SignInActivity signIn = signInScreen();
        ((ActivitySignInBinding) binding(signIn)).tvSignInToRegister.performClick();
        SignUpActivity activity = next(signIn, SignUpActivity.class);
        ActivitySignUpBinding b = binding(activity);

        // The agreement link opens the licence page.
        ((ViewGroup) b.cbSignUpAgree.getParent()).getChildAt(1).performClick();
        WebViewActivity license = next(activity, WebViewActivity.class);
        assertEquals("license.html", license.getIntent().getStringExtra("url"));

        b.etSignUpMobile.setText("2380000000");
        b.tvSignUpGetCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        String mobile = newMobile();
        b.etSignUpMobile.setText(mobile);
        b.tvSignUpGetCode.performClick();
        // A successful code request turns the button into a countdown ending in the retry suffix
        // and makes it unclickable.
        waitUntil("the countdown", () -> b.tvSignUpGetCode.getText().toString().endsWith("s 后重试"));
        assertFalse(b.tvSignUpGetCode.isClickable());

        // The sign-up button stays disabled until the agreement box is checked.
        assertFalse(b.btnSignUp.isEnabled());
        b.cbSignUpAgree.setChecked(true);
        assertTrue(b.btnSignUp.isEnabled());
        // CloudServer.smsCode gives the code that was issued for this number, so the registration
        // can be accepted.
        b.etSignUpCode.setText(CloudServer.smsCode(mobile));
        b.etSignUpPassword.setText("123456");
        b.btnSignUp.performClick();
        waitUntil("registration", activity::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        // A direct login through the user service returning code 0 shows that the new account
        // exists with this password.
        assertEquals(Integer.valueOf(0), RetrofitManager.getUserService()
                .login(new LoginParam(mobile, "123456")).blockingFirst().code);
    }

    @Test
    public void resetPassword() {
        String mobile = signedInUser().mobile;
        UserRepository.clearLoginUser();
        SignInActivity signIn = signInScreen();
        ((ActivitySignInBinding) binding(signIn)).tvSignInForgotPsw.performClick();
        ResetPswActivity activity = next(signIn, ResetPswActivity.class);
        ActivityResetPswBinding b = binding(activity);

        b.etResetPswMobile.setText(mobile);
        b.tvResetPswGetCode.performClick();
        waitUntil("the countdown", () -> b.tvResetPswGetCode.getText().toString().endsWith("s 后重试"));
        b.etResetPswCode.setText(CloudServer.smsCode(mobile));
        b.etResetPswPassword.setText("abcdef");
        b.btnResetPswDone.performClick();
        waitUntil("the reset", activity::isFinishing);
        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());

        // The earlier SignInActivity is still open under the reset screen; the old password must
        // now be refused, and the new one must finish the screen.
        signIn(signIn, mobile, "123456");
        waitUntil("the old password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        signIn(signIn, mobile, "abcdef");
        waitUntil("sign-in with the new password", signIn::isFinishing);
        assertEquals(mobile, UserRepository.getLoginUser().mobile);
    }

    @Test
    public void failedRequestsLeaveTheScreensUsable() throws Exception {
        networkDown();
        SignInActivity signIn = signInScreen();
        signIn(signIn, newMobile(), "123456");
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the failed login", () -> !ShadowDialog.getLatestDialog().isShowing());

        ((ActivitySignInBinding) binding(signIn)).tvSignInToRegister.performClick();
        ActivitySignUpBinding up = binding(next(signIn, SignUpActivity.class));
        up.etSignUpMobile.setText(newMobile());
        up.tvSignUpGetCode.performClick();
        waitUntil("the failed code request", () -> !ShadowDialog.getLatestDialog().isShowing());
        // After the code request fails, the button is clickable again, so the user can retry
        // without waiting for a countdown.
        assertTrue(up.tvSignUpGetCode.isClickable());
        up.cbSignUpAgree.setChecked(true);
        up.etSignUpCode.setText("123456");
        up.etSignUpPassword.setText("123456");
        up.btnSignUp.performClick();
        waitUntil("the failed registration", () -> !ShadowDialog.getLatestDialog().isShowing() && up.btnSignUp.isClickable());

        // Closed loading dialogs are not kept.
        Field dialogs = LoadingDialog.class.getDeclaredField("sAppCompatDialogSet");
        dialogs.setAccessible(true);
        assertTrue(((Set<?>) dialogs.get(null)).isEmpty());

        ((ActivitySignInBinding) binding(signIn)).tvSignInForgotPsw.performClick();
        ActivityResetPswBinding reset = binding(next(signIn, ResetPswActivity.class));
        reset.etResetPswMobile.setText(newMobile());
        reset.etResetPswCode.setText("123456");
        reset.etResetPswPassword.setText("abcdef");
        reset.btnResetPswDone.performClick();
        // The reset screen shows a progress bar rather than a loading dialog, so its end is
        // detected when pbResetPsw turns GONE and the button is clickable again.
        waitUntil("the failed reset", () -> reset.pbResetPsw.getVisibility() == View.GONE && reset.btnResetPswDone.isClickable());
    }
}
