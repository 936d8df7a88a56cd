/*
 * Checks that starting MainActivity with no stored login leads to the sign-in screen;
 * StandInTestBase clears the cached login before each test.
 */
package wiki.qdc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.sign.SignInActivity;

public class LaunchTest extends StandInTestBase {
    @Test
    public void launcherWithoutLoginOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so a posted redirect has started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
