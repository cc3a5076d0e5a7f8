package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;

import java.time.Duration;

import org.junit.Test;

/**
 * Choosing the exam type and region, and the main screen with its tabs.
 */
public class MainTest extends QuizTestBase {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of a list (or the view childId in it), as a finger would. */
    static void tapRow(RecyclerView list, int i, int childId) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    static String row(RecyclerView list, int i) {
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        return row.getContentDescription() + "" + row.getTag();
    }

    @Test
    public void chooseExamTypeAndRegion() {
        LoginActivity login = AccountTest.login(AccountTest.DEMO, "demo1234");
        waitFor(login::isFinishing);
        Activity types = next(login);
        RecyclerView list = types.findViewById(R.id.my_recycleview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());

        // 公安招警 is held in every region: the bundled list, in letter order
        tapRow(list, 0, 0);
        Activity city = next(types);
        RecyclerView regions = city.findViewById(R.id.recycleView);
        assertEquals(34, regions.getAdapter().getItemCount());
        city.onBackPressed();
        assertEquals("您还没有选择具体的地区", toast());
        assertFalse(city.isFinishing());

        // the letter index jumps to the first region of a letter
        View index = city.findViewById(R.id.quickIndex);
        float x = index.getHeight() * 23.5f / 26;
        touch(index, MotionEvent.ACTION_DOWN, x);
        assertEquals("X", text(city, R.id.toastWord));
        touch(index, MotionEvent.ACTION_UP, x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, city.findViewById(R.id.toastWord).getVisibility());
        assertEquals(29, ((LinearLayoutManager) regions.getLayoutManager()).findFirstVisibleItemPosition());

        // the sticky header reads each row's letter and its tag: 1 first row, 2 new letter, 3 other
        tapRow(regions, 0, 0);
        assertEquals("A1 A3 B2", row(regions, 0) + " " + row(regions, 1) + " " + row(regions, 2));
        tapRow(regions, 2, R.id.tv_name);
        assertEquals("北京", GreenDaoUtil.getUserData(AccountTest.DEMO).getCityName());
        assertEquals("1008", GreenDaoUtil.getUserData(AccountTest.DEMO).getExamId());
        assertEquals("MainActivity", nextName(city));
        assertTrue(city.isFinishing() && types.isFinishing());
    }

    @Test
    public void changeExamTypeFromSettings() {
        AccountTest.loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_exam_type);
        Activity types = next(setting);
        RecyclerView list = types.findViewById(R.id.my_recycleview);
        waitFor(() -> list.getAdapter() != null);
        tapRow(list, 1, 0);
        Activity city = next(types);
        RecyclerView regions = city.findViewById(R.id.recycleView);
        assertEquals("北京 广东 上海", text(regions, 0) + " " + text(regions, 1) + " " + text(regions, 2));
        tapRow(regions, 2, R.id.tv_name);
        assertEquals("上海", GreenDaoUtil.getUserData(AccountTest.DEMO).getCityName());
        assertEquals(null, nextName(city));
        assertTrue(city.isFinishing() && types.isFinishing());
        assertEquals("特警", text(start(SettingActivity.class), R.id.tv_type));
    }

    static String text(RecyclerView list, int i) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
