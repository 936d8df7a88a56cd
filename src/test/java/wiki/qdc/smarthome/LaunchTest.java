package wiki.qdc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.sign.SignInActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherWithoutLoginOpensSignIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
