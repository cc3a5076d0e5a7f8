/*
 * Opens the help, feedback, about, agreement and more-apps screens and checks what each one shows
 * or starts. It also opens a question's image full screen and drives it with scripted touches. The
 * fingers helper builds a multi-pointer MotionEvent from a list of x positions, so a test can
 * script a pinch one event at a time. All pointers share the same height, so only their horizontal
 * spacing changes between events.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvavex.tiku.policemanexam.utils.NetConfig;

import org.junit.Test;

/**
 * Using help, feedback, about, the agreement, more apps, and a question's image in full screen.
 */
public class HelpTest extends QuizTestBase {

    @Test
    public void usingHelp() {
        Activity help = start(UsingHelpActivity.class);
        ListView faq = help.findViewById(R.id.listView);
        waitFor(() -> faq.getAdapter() != null);
        assertEquals(3, faq.getAdapter().getCount());
        // Tapping the second item expands it and adds one row under it (3 to 4), with its answer
        // at position 2. Tapping it again collapses it back to 3.
        faq.performItemClick(null, 1, 1);
        assertEquals(4, faq.getAdapter().getCount());
        assertEquals("中途退出时选择“保存并退出”，下次可继续作答。", MainTest.text(faq.getAdapter().getView(2, null, faq), R.id.tvQuestion));
        faq.performItemClick(null, 1, 1);
        assertEquals(3, faq.getAdapter().getCount());

        click(help, R.id.rl_function);
        assertEquals("FunctionActivity", nextName(help));
        click(help, R.id.rl_operation);
        Activity guide = next(help);
        click(guide, R.id.tv_start);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void feedbackAboutAgreementAndMoreApps() {
        AccountTest.loggedIn();
        Activity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.tv_head_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_describe, "希望增加更多试卷");
        click(feedback, R.id.tv_head_submit);
        // A submission with content finishes the screen, and the test server keeps the posted
        // form, read back as its first feedback entry.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals("希望增加更多试卷", server.feedback.get(0).get("content"));

        assertEquals("版本 1.0", MainTest.text(start(AboutYTActivity.class), R.id.tv_version));
        assertEquals("用户协议", MainTest.text(start(AgreementActivity.class), R.id.headTitle));
        WebView web = start(MoreAppActivity.class).findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL loaded, which must be the configured
        // more-apps address.
        assertEquals(NetConfig.MOREAPP_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void questionImageOpensFullScreen() {
        Activity practice = PracticeTest.openPaper();
        ((ViewPager) practice.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page index 3 holds the fourth question, whose material image is tapped next.
        waitFor(() -> true);
        PracticeTest.question(practice, 4).findViewById(R.id.iv_material).performClick();
        Activity picture = next(practice);
        // The image screen gets the picture's address as the src extra, built from the test
        // server's base URL.
        assertEquals(server.getBaseUrl() + "/img/q4.png", picture.getIntent().getStringExtra("src"));
        // a first pinch that starts with the fingers close together zooms
        View img = picture.findViewById(R.id.img);
        img.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action's index bits marks a
        // second finger landing 5 px from the first. The move then spreads the two fingers 100 px
        // apart.
        img.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 105));
        img.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 200));
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) img).getScaleType());
        assertFalse(picture.isFinishing());
        // Once zoomed, the screen stays open, and a plain tap on the image closes it.
        img.performClick();
        assertTrue(picture.isFinishing());
    }

    private static MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        // Each x value becomes one pointer, with ids 0, 1 and onward in order and y fixed at 100.
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time share one uptime reading. The remaining arguments set meta and
        // button state to 0, x and y precision to 1, and device id, edge flags, source and flags
        // to 0.
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
