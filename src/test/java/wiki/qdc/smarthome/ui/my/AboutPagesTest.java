/*
 * Drives the licence, help, about and supported-devices screens in Robolectric and checks what
 * each one shows. The licence page is reached through the link in the agreement dialog that
 * appears when MainActivity starts before signedInUser is called. After sign-in, the about screen
 * and the help page are opened from the drawer menu, and the devices screen is started directly.
 * assertPage is shared by the licence and help checks and compares the title bar, the URL loaded
 * into the WebView and the packaged asset.
 */
package wiki.qdc.smarthome.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.Menu;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import wiki.qdc.smarthome.BuildConfig;
import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivityAboutBinding;
import wiki.qdc.smarthome.databinding.ActivityMainBinding;
import wiki.qdc.smarthome.databinding.ActivityWebViewBinding;
import wiki.qdc.smarthome.ui.device.add.SupportDevicesActivity;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.sign.ScreenTestBase;
import wiki.qdc.smarthome.ui.sign.SignInActivity;
import wiki.qdc.smarthome.ui.webview.WebViewActivity;

public class AboutPagesTest extends ScreenTestBase {

    /** Checks that the page shows the shipped asset under the given title. */
    private static void assertPage(WebViewActivity page, String asset, String title) throws Exception {
        ActivityWebViewBinding b = binding(page);
        assertEquals(title, b.barWebView.appBarTvTitle.getText().toString());
        assertEquals("file:///android_asset/" + asset, shadowOf(b.webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // Opening the asset proves it is packaged; the trimmed text only has to start with
            // '<', which checks that it looks like markup, not that it is complete.
            assertEquals('<', new String(in.readAllBytes()).trim().charAt(0));
        }
    }

    @Test
    public void aboutAndPages() throws Exception {
        // The licence link in the first-start agreement prompt.
        SignInActivity signIn = next(start(MainActivity.class, null).get(), SignInActivity.class);
        // The agreement prompt is the latest dialog, and its standard message view holds the
        // Spanned text with the link.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // Index 0 assumes the licence link is the first ClickableSpan in the message; onClick is
        // called directly instead of simulating a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertPage(next(signIn, WebViewActivity.class), "license.html", "软件许可及服务协议");

        signedInUser();
        MainActivity main = start(MainActivity.class, null).get();
        // The menu is kept in a local because the help step below invokes it again.
        Menu menu = ((ActivityMainBinding) binding(main)).navView.getMenu();
        menu.performIdentifierAction(R.id.nav_about, 0);
        ActivityAboutBinding about = binding(next(main, AboutActivity.class));
        assertEquals("关于", about.barAbout.appBarTvTitle.getText().toString());
        assertEquals(BuildConfig.VERSION_NAME, about.tvAboutVersion.getText().toString());

        // The help item is invoked again on every poll until an activity start is recorded;
        // peekNextStartedActivity does not consume the intent, so next() below still finds it.
        waitUntil("the help page", () -> {
            menu.performIdentifierAction(R.id.nav_help, 0);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertPage(next(main, WebViewActivity.class), "help.html", "帮助说明");

        Activity devices = start(SupportDevicesActivity.class, null).get();
        // The content view's first child is the layout root, and its first two TextViews are read
        // by position, so reordering that layout breaks these checks.
        ViewGroup page = (ViewGroup) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("支持的设备", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("智能插座（四孔）", ((TextView) page.getChildAt(1)).getText().toString());
    }
}
