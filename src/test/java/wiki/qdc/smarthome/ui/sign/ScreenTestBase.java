package wiki.qdc.smarthome.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;

import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.databinding.ActivitySignInBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;

/** Steps shared by the account tests: following started screens, dialogs and signing in. */
public abstract class ScreenTestBase extends StandInTestBase {
    /** Starts the activity that the given one started last, as Android would. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        // Takes the intent off Robolectric's queue of started activities, so the next call follows
        // the start after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if another screen was started, before anything is created from the
        // intent.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent).get();
    }

    /** The sign-in screen the launcher opens without a stored login, the terms already agreed. */
    public static SignInActivity signInScreen() {
        SignInActivity signIn = next(start(MainActivity.class, null).get(), SignInActivity.class);
        // Accepting the terms dialog is what stores the agreement, as signInAfterTheTermsAreAgreed
        // checks.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        return signIn;
    }

    /**
     * Fills both fields and presses the button. A request that passes the local checks answers
     * later, so callers wait for its toast or for a started screen.
     */
    public static void signIn(SignInActivity activity, String mobile, String password) {
        ActivitySignInBinding b = binding(activity);
        b.etSignInMobile.setText(mobile);
        b.etSignInPassword.setText(password);
        b.btnSignIn.performClick();
    }

    /** A small real PNG picture, as a user would pick. */
    public static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(20, 20, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
