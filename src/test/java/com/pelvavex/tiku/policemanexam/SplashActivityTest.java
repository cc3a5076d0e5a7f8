/*
 * Checks which screen the splash opens once its 2 s delay has passed, for each stored login state.
 * splash() starts the activity, checks that nothing has started at 1.9 s, then moves the clock to
 * 2 s, and the caller reads the screen it started with nextName. The login state is set through
 * UserDataUtil and a GreenDao user row, with a started GuideActivity as the context.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import java.time.Duration;

import org.junit.Test;

/**
 * The start: the splash waits 2 s and opens the guide, the login screen or the main screen.
 */
public class SplashActivityTest extends QuizTestBase {

    private static Activity splash() {
        Activity splash = start(SplashActivity.class);
        // At 1900 ms no activity may have started yet, and the next 100 ms reach the 2 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, nextName(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    @Test
    public void freshStartShowsTheGuideThenLogin() {
        Activity splash = splash();
        assertEquals("GuideActivity", nextName(splash));
        // The splash finishes itself once it opens the next screen.
        assertTrue(splash.isFinishing());
        // a session id is fetched and stored
        waitFor(() -> !UserDataUtil.getSid(splash).isEmpty());

        Activity guide = next(splash);
        click(guide, R.id.immediateLogin);
        assertEquals("LoginActivity", nextName(guide));

        // A second launch goes straight to login, without the guide.
        assertEquals("LoginActivity", nextName(splash()));
    }

    @Test
    public void loggedInUserWithAnExamGoesToTheMainScreenAndPostsTheRegionOnce() {
        Activity app = start(GuideActivity.class);
        UserDataUtil.setIsLogin(app, true);
        UserDataUtil.setPhone(app, "13800000000");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13800000000");
        user.setExamName("公安招警");
        user.setExamId("1008");
        user.setCityId("11");
        user.setCityName("北京");
        GreenDaoUtil.insertUserData(user);

        assertEquals("MainActivity", nextName(splash()));
        // On the first launch, the city from the user row is posted as area_name.
        waitFor(() -> server.userLogs.size() == 1);
        assertEquals("北京", server.userLogs.get(0).get("area_name"));

        assertEquals("MainActivity", nextName(splash()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The second launch posts nothing, even after a further 500 ms.
        assertEquals(1, server.userLogs.size());
    }

    @Test
    public void loggedInUserWithoutARowLogsInAgain() {
        Activity app = start(GuideActivity.class);
        UserDataUtil.setIsLogin(app, true);
        UserDataUtil.setPhone(app, "13800000000");
        // The login flag and a phone number are not enough without a stored user row.
        assertEquals("LoginActivity", nextName(splash()));
    }

    @Test
    public void loggedInUserWithoutAnExamChoosesOne() {
        Activity app = start(GuideActivity.class);
        UserDataUtil.setIsLogin(app, true);
        UserDataUtil.setPhone(app, "13800000000");
        TableOfUserinfoBean user = new TableOfUserinfoBean();
        user.setPhone("13800000000");
        GreenDaoUtil.insertUserData(user);

        Activity splash = splash();
        assertEquals("SelectExamTypeActivity", nextName(splash));
        // SelectExamTypeActivity is opened with startType "1".
        assertEquals("1", next(splash).getIntent().getStringExtra("startType"));
    }
}
