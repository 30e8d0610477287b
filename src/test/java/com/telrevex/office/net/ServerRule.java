package com.telrevex.office.net;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telrevex.office.ui.activity.MainActivity;
import com.telrevex.office.ui.activity.login.StartActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

/**
 * Runs the server stand-in (stubs/server) on a free loopback port for one test and points the app at
 * it; also the steps the tests take through the app's screens.
 */
public class ServerRule extends ExternalResource {

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0, new File("stubs/server/data.json"), new PrintStream(console, true, "UTF-8"));
        server.start();
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        stopNow();
        System.clearProperty(HttpUtils.BASE_URL_PROPERTY);
    }

    /** Stops the server, for tests of the app without it. */
    public void stopNow() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** What the server wrote to its console. */
    public String console() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The verification code the server last wrote to its console for username. */
    public String codeFor(String username) {
        Matcher matcher = Pattern.compile("verification code for " + Pattern.quote(username) + ": (\\d+)").matcher(console());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Starts the app from its launcher and answers the main screen it opens. */
    public static ActivityController<MainActivity> startApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent main = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Runs the main thread until done holds, while the app's background work goes on. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps view and answers the text of the next toast shown. */
    public static String clickForToast(View view) {
        int shown = ShadowToast.shownToastCount();
        click(view);
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
