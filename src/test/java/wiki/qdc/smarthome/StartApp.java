package wiki.qdc.smarthome;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.CloudServer;
import wiki.qdc.smarthome.databinding.ActivitySignInBinding;
import wiki.qdc.smarthome.databinding.ActivitySignUpBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;

/**
 * The start command (see README): starts the launcher under Robolectric with the stand-ins running
 * and writes the screen it shows to target/screen.png. With -Dapp.account=MOBILE:PASSWORD it then
 * goes on as a user would: agrees to the terms, registers that account on the sign-up screen (the
 * code is the one the stand-in's SMS gateway prints), signs in, and writes the home screen.
 * Not part of `mvn test`; run it with `mvn -B test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTestBase {
    @Test
    public void start() throws Exception {
        // Follows the launcher's redirects; with no login this ends on the sign-in screen.
        Activity screen = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        String account = System.getProperty("app.account");
        if (account != null) {
            // Expects MOBILE:PASSWORD. A value without a colon throws here, and a password
            // containing a colon is cut at it.
            String mobile = account.split(":")[0];
            String password = account.split(":")[1];
            // Assumes the latest dialog is the terms prompt on the sign-in screen; the positive
            // button agrees.
            click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
            ActivitySignInBinding signIn = binding(screen);
            signIn.tvSignInToRegister.performClick();
            // Picks up the sign-up activity that the sign-in screen started.
            Activity signUpScreen = follow(screen);
            ActivitySignUpBinding signUp = binding(signUpScreen);
            signUp.etSignUpMobile.setText(mobile);
            signUp.tvSignUpGetCode.performClick();
            // The code arrives after the request completes on an Rx thread.
            waitUntil("the SMS code", () -> CloudServer.smsCode(mobile) != null);
            signUp.etSignUpCode.setText(CloudServer.smsCode(mobile));
            signUp.etSignUpPassword.setText(password);
            signUp.cbSignUpAgree.setChecked(true);
            signUp.btnSignUp.performClick();
            // Sign-up finishes itself on success, which returns to the same sign-in instance whose
            // binding is reused below.
            waitUntil("registration", signUpScreen::isFinishing);
            signIn.etSignInMobile.setText(mobile);
            signIn.etSignInPassword.setText(password);
            signIn.btnSignIn.performClick();
            // An effectively final copy for the lambda, because screen is reassigned below.
            Activity signInScreen = screen;
            waitUntil("sign-in", () -> shadowOf(signInScreen).peekNextStartedActivity() != null);
            screen = follow(screen);
            android.widget.TextView sceneName = screen.findViewById(R.id.tv_f_home_scene);
            // Waits for the home screen to fill in a scene name from the server.
            waitUntil("the home screen's scene", () -> sceneName.getText().length() > 0);
        }
        writeScreen(screen, "target/screen.png");
    }

    /** Starts each activity that the given one started, as Android would, and returns the last. */
    private static Activity follow(Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            // Robolectric only records start requests, so each started activity is built here from
            // its intent.
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the activity's window and, over it, a dialog it shows, as the screen would. */
    private static void writeScreen(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out decor view; setup() made it visible, so width and height are not zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Dims the window to half black (alpha 128 of 255) before the dialog is drawn.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog: a 1080 px root and a 900 px dialog give an x offset of 90.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertNotNull(bitmap);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
