/*
 * Checks the me tab's lines that depend on the config fetched at start. await spins the main
 * looper until SPUtils has the config; then the contact line opens a dialog, and each page line
 * opens WebActivity with a title and a URL. The second test stops the server before the app
 * starts, so no config arrives and a page line only shows a toast.
 */
package com.telrevex.office.net;

import static com.telrevex.office.net.ServerRule.await;
import static com.telrevex.office.net.ServerRule.click;
import static com.telrevex.office.net.ServerRule.clickForToast;
import static com.telrevex.office.net.ServerRule.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.telrevex.office.R;
import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.WebActivity;
import com.telrevex.office.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The me tab's customer service, agreement, privacy and help lines show the config the app fetched
 * at its start.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void showsTheConfigsContactAndPages() throws Exception {
        MainActivity main = startApp().get();
        await(() -> SPUtils.getConfig() != null);
        main.showTab(2);

        click(main.findViewById(R.id.tv_wo_kefu));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message must carry the contact taken from the server's config.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("support@example.com"));

        int[] lines = {R.id.tv_wo_xieyi, R.id.tv_wo_yinsi, R.id.tv_wo_help};
        String[] titles = {"用户协议", "隐私政策", "使用帮助"};
        // lines[i] and titles[i] pair up. Each tap starts WebActivity, whose title must match and
        // whose loaded URL, fetched again here, must serve a page with that title in an h2.
        for (int i = 0; i < lines.length; i++) {
            click(main.findViewById(lines[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(titles[i], web.getTitle().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
            try (InputStream in = new URL(url).openStream()) {
                String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page, page.contains("<h2>" + titles[i] + "</h2>"));
            }
        }
    }

    @Test
    public void withoutTheServerNoPageOpens() {
        server.stopNow();
        MainActivity main = startApp().get();
        main.showTab(2);

        // With no config, the tap answers with the cannot-connect toast and starts no activity.
        assertEquals("未能连接服务器，请稍后再试", clickForToast(main.findViewById(R.id.tv_wo_xieyi)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
