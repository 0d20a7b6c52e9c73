/*
 * Gives each test a fresh MockWebServer standing in for both the API and the SMS gateway, pointed
 * to through the system properties ApiClient reads. Before each test it clears the app's
 * singletons and two library statics so no state leaks between tests, then reruns the
 * application's onCreate. Helpers queue replies, take recorded requests and drain the main looper,
 * where Retrofit delivers its callbacks.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.complaint.attach.ImageCompressor;
import app.main.SessionPrefs;
import app.network.NetworkChecker;
import app.shared.core.network.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared by the app's tests: a local server for the API and the SMS gateway, and the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MockWebServer server;
    protected Application app;
    protected SessionPrefs prefs;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before ApiClient is rebuilt, because its constructor reads baseUrl once.
        System.setProperty("ecims.api.url", server.url("/").toString());
        System.setProperty("ecims.sms.url", server.url("/sms").toString());
        app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive one test inside Robolectric's sandbox.
        ApiClient.release();
        SessionPrefs.instance = null;
        NetworkChecker.instance = null;
        app.onCreate();
        ImageCompressor.instance = null;
        // Reflection re-enables the library's shared click flag so a click in one test is not
        // swallowed after a click in the one before.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        // Clearing EventBus' default instance drops subscribers registered by activities of
        // earlier tests.
        setStatic(Class.forName("org.greenrobot.eventbus.EventBus"), "defaultInstance", null);
        prefs = SessionPrefs.getInstance(app);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected void reply(String json) {
        // Replies are served in the order queued, one per request.
        server.enqueue(new MockResponse().setBody(json));
    }

    protected RecordedRequest take() throws InterruptedException {
        // Waits up to ten seconds and fails with a message instead of returning null.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /** Runs the main looper until the condition holds, as callbacks from the server arrive. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of draining the looper then sleeping 10 ms, about ten seconds before
        // failing.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, which is where ApiClient's executor posts
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
