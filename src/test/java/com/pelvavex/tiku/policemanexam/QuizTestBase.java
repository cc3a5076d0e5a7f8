package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.control.GreenDaoManager;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GetSidUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quizserver.QuizServer;

/**
 * Runs the app against the server stand-in: each test gets a fresh server and a fresh app (the
 * singletons that outlive an app in the test JVM are cleared).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

    protected static QuizServer server;

    @Before
    public void freshApp() throws Exception {
        // A new server for each test. tiku.server carries its base URL until unreachable()
        // overwrites it.
        server = new QuizServer().start();
        System.setProperty("tiku.server", server.getBaseUrl());
        // These statics outlive the application Robolectric builds for each test. Nulling them
        // makes the next use build them afresh, against this test's server and database.
        clear(GreenDaoManager.class, "instance");
        clear(GetSidUtil.class, "instance");
        clear(EventBus.class, "defaultInstance");
        // a click posts the re-enabling of clicks, which a finished test never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // A static flag. If a test ends before the posted re-enabling runs, the first click of the
        // next test would be dropped.
        enabled.setAccessible(true);
        enabled.set(null, true);
        ToastUtil.mToast = null;
        started = null;
        // Every public static field of ActivityCollector is taken to be a List. Another type fails
        // the cast.
        for (Field field : ActivityCollector.class.getFields()) {
            ((List<?>) field.get(null)).clear();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a loopback port that nothing listens on, so that its requests fail. */
    public static void unreachable() {
        // Port 0 takes a free port. The socket closes with the try block, so nothing listens there
        // and connections are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("tiku.server", "http://127.0.0.1:" + socket.getLocalPort());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, while replies arrive on OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds with a 10 ms sleep each, about 5 s plus idling, then the test fails.
        // The looper is idled before the first check, so waitFor(() -> true) is a single idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Shared by nextName() and next(), and reset before each test.
     */
    private static Intent started;

    /** The short name of the activity started last, which next() then opens. */
    public static String nextName(Activity from) {
        // permission requests start system screens, which are passed over
        do {
            // Each call takes the intent off the queue, so calling nextName() twice passes over an
            // activity.
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        // ".MainActivity" becomes "MainActivity". Null when nothing was started.
        return started == null ? null : started.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }

    /** Opens the activity started next, or else the one nextName saw last, as the system would. */
    public static Activity next(Activity from) {
        // When nextName() has already taken the intent off the queue, the one it stored is opened
        // instead.
        Intent seen = started;
        nextName(from);
        Intent intent = started != null ? started : seen;
        // Cleared so that a later next() cannot open the same activity again.
        started = null;
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Lets the work the click posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast; ToastUtil shows its own layout. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The toast's text sits in ToastUtil's own layout, under toastText. Null before any toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }
}
