/*
 * Drives the main screen against the server through the app's own Retrofit services. One test
 * gives a signed-in user an uploaded avatar. It then walks the drawer header, the bottom tabs, the
 * drawer and its entries down to sign-out. The other test makes the stored token stale by signing
 * in again, and checks that the screen sends the user back to sign-in. Both rely on signedInUser,
 * start, binding, waitUntil and click from ScreenTestBase, and read launched screens off the
 * activity's shadow, where getNextStartedActivity removes each intent it returns.
 */
package wiki.qdc.smarthome.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.data.remote.param.UserUpdateParam;
import wiki.qdc.smarthome.databinding.ActivityMainBinding;
import wiki.qdc.smarthome.ui.my.AboutActivity;
import wiki.qdc.smarthome.ui.my.MyActivity;
import wiki.qdc.smarthome.ui.net.ConfirmHardwareActivity;
import wiki.qdc.smarthome.ui.scene.MyScenesActivity;
import wiki.qdc.smarthome.ui.sign.ScreenTestBase;
import wiki.qdc.smarthome.ui.sign.SignInActivity;
import wiki.qdc.smarthome.ui.webview.WebViewActivity;

public class MainActivityTest extends ScreenTestBase {

    @Test
    public void mainScreen() throws Exception {
        // The avatar is set on the server before MainActivity starts, so the header can only get
        // it from there. uploadFile returns the stored address, userUpdate saves it, and code 0 is
        // taken as success.
        User user = signedInUser();
        UserService service = RetrofitManager.getUserService();
        UserUpdateParam icon = new UserUpdateParam();
        icon.setIconUrl(service.uploadFile(RequestBody.create(MediaType.parse("image/png"), png())).blockingFirst().getUrl());
        assertEquals(Integer.valueOf(0), service.userUpdate(icon).blockingFirst().code);

        MainActivity activity = start(MainActivity.class, null).get();
        ActivityMainBinding b = binding(activity);
        TextView nickname = b.navView.getHeaderView(0).findViewById(R.id.tv_user_nickname);
        ImageView avatar = b.navView.getHeaderView(0).findViewById(R.id.iv_user_avatar);
        // The expected nickname is the fixed prefix plus the mobile number from index 7 on; for an
        // 11-digit number that is its last four digits.
        waitUntil("the nickname", () -> ("用户" + user.mobile.substring(7)).equals(nickname.getText().toString()));
        // The uploaded picture, cropped to the view by Glide (the 48 px placeholder until then).
        waitUntil("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == avatar.getWidth());

        // Clicking the second tab item must move the pager to page 1, and moving the pager back to
        // page 0 must reselect the home item, so tabs and pager are checked to follow each other
        // both ways.
        b.bnvMain.findViewById(R.id.action_mine).performClick();
        assertEquals(1, b.vpMain.getCurrentItem());
        b.vpMain.setCurrentItem(0, true);
        assertEquals(R.id.action_home, b.bnvMain.getSelectedItemId());

        activity.findViewById(R.id.iv_home_menu_left).performClick();
        // The drawer slides in as the screen is drawn, frame by frame.
        for (int frame = 0; frame < 60 && !b.drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            // Each pass advances the clock by one 16 ms frame and then steps the drawer's scroller
            // by hand, since nothing draws here to call computeScroll; 60 frames cap the wait near
            // 0.96 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            b.drawerLayout.computeScroll();
        }
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START));

        Menu menu = b.navView.getMenu();
        // Parallel arrays: entry i must start screens[i], and since each intent is removed as it
        // is read, every check sees only the launch its own tap made.
        int[] entries = {R.id.nav_setting_net, R.id.nav_about, R.id.nav_account, R.id.nav_scenes};
        Class<?>[] screens = {ConfirmHardwareActivity.class, AboutActivity.class, MyActivity.class, MyScenesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.performIdentifierAction(entries[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The help entry waits for the page addresses the server gives.
        waitUntil("the help page", () -> {
            // The tap is repeated on each poll and the intent is only peeked, so it stays queued
            // for the checks that follow.
            menu.performIdentifierAction(R.id.nav_help, 0);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help.html", help.getStringExtra("url"));
        assertEquals("帮助说明", help.getStringExtra("title"));

        // Sign-out asks first; the positive button must clear the stored login user, open
        // SignInActivity and finish the main screen.
        menu.performIdentifierAction(R.id.nav_sign_out, 0);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(UserRepository.getLoginUser());
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredLoginReturnsToSignIn() {
        User user = signedInUser();
        // Signing in elsewhere gives a new token; the stored one is now unknown to the server (401).
        assertNotEquals(user.getToken(), RetrofitManager.getUserService()
                .login(new LoginParam(user.mobile, "123456")).blockingFirst().getToken());

        // The activity starts holding the stale token; the rejected request must finish it, open
        // SignInActivity, show the expiry toast and clear the stored user.
        MainActivity activity = start(MainActivity.class, null).get();
        waitUntil("sign-in", activity::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(UserRepository.getLoginUser());
    }
}
