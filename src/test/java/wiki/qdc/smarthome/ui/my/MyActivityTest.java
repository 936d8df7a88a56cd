/*
 * Walks through the account screen opened from the drawer, checking the shown phone and default
 * nickname, renaming the user through the input dialog, uploading a new avatar from a gallery
 * result, and logging out. Every change that comes from background work is awaited with waitUntil.
 * Where the UI alone cannot show the outcome, the test reads state back through RetrofitManager or
 * UserRepository.
 */
package wiki.qdc.smarthome.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.inputdialog.InputDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.databinding.ActivityMainBinding;
import wiki.qdc.smarthome.databinding.ActivityMyBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.sign.ScreenTestBase;
import wiki.qdc.smarthome.ui.sign.SignInActivity;

public class MyActivityTest extends ScreenTestBase {

    @Test
    public void account() throws Exception {
        User user = signedInUser();
        MainActivity main = start(MainActivity.class, null).get();
        ((ActivityMainBinding) binding(main)).navView.getMenu().performIdentifierAction(R.id.nav_account, 0);
        MyActivity activity = next(main, MyActivity.class);
        ActivityMyBinding b = binding(activity);
        assertEquals(user.mobile, b.tvMyBindPhone.getText().toString());
        // The default nickname is the prefix 用户 plus the mobile number from index 7 on; for a
        // mobile 13800001234 that gives 用户1234.
        waitUntil("the nickname", () -> ("用户" + user.mobile.substring(7)).equals(b.tvMyNickname.getText().toString()));

        b.rlMyNickname.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input)).setText("小明");
        click(input, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the new nickname", () -> "小明".equals(b.tvMyNickname.getText().toString()));
        // The toast is read only after the nickname view changed, so it belongs to this save.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // An input dialog can be shown again after it was closed.
        InputDialog again = new InputDialog(activity);
        again.show();
        again.dismiss();
        again.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The user picks a picture in the gallery; it is uploaded and becomes the avatar.
        b.ivMyHeadIcon.performClick();
        // This consumes the recorded start; its intent is passed back below so the result is
        // matched to this request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picked image is written to the activity's cache directory and returned as a file Uri
        // in the result data, as a gallery pick returns a location.
        File picture = new File(activity.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), png());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The wait ends only when the drawable is a bitmap exactly as wide as the view, so an
        // earlier drawable of another size or type does not pass.
        waitUntil("the new avatar", () -> b.ivMyHeadIcon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) b.ivMyHeadIcon.getDrawable()).getBitmap().getWidth() == b.ivMyHeadIcon.getWidth());
        // The icon URL is read from the server by the user's uuid and downloaded, proving the
        // stored file matches the picked bytes exactly.
        String iconUrl = RetrofitManager.getUserService().getUserInfo("" + user.getUuid()).blockingFirst().getUser().getIconUrl();
        try (InputStream in = new URL(iconUrl).openStream()) {
            assertArrayEquals(png(), in.readAllBytes());
        }

        b.btnMyLogout.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the sign-in intent means the back stack is dropped rather
        // than the sign-in screen being stacked on top.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        // A null login user shows the stored login was cleared, not only that the screen closed.
        assertNull(UserRepository.getLoginUser());
    }
}
