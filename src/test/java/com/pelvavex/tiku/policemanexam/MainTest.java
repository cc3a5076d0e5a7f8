/*
 * Drives the exam type and region picker and every main-screen tab against the test server,
 * including what the tabs show when the server cannot be reached or there is no network. Static
 * helpers, also called from the other test classes, do the shared work: they tap list rows after
 * forcing a layout, read view texts, find the fragment of the tab that is showing, and submit
 * answers through the app's own HTTP helper. Two more helpers seed the database with an exam
 * choice or an older daily-card time. Order matters throughout: answers are submitted and data is
 * stored before a main screen is started, so that the new screen reads them.
 */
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
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing the exam type and region, and the main screen with its tabs.
 */
public class MainTest extends QuizTestBase {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row i of a list (or the view childId in it), as a finger would. */
    static void tapRow(RecyclerView list, int i, int childId) {
        // Scrolling alone binds no view holder. Measuring at a fixed 720 by 1280 and laying out
        // binds row i, so the lookup below finds it.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float y) {
        // Builds a single-pointer event at x 10 and the given y, with both times set to now, and
        // sends it through the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    static String row(RecyclerView list, int i) {
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        // Adding the empty string makes this a string concatenation, so a missing description or
        // tag shows as null instead of throwing. For example, row 0 of the region list reads A1.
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
        // This exam type uses the bundled list of 34 regions.
        assertEquals(34, regions.getAdapter().getItemCount());
        city.onBackPressed();
        // Going back before a region is chosen only shows a toast and keeps the picker open.
        assertEquals("您还没有选择具体的地区", toast());
        assertFalse(city.isFinishing());

        // the letter index jumps to the first region of a letter
        View index = city.findViewById(R.id.quickIndex);
        // On a 26-letter index each letter takes 1/26 of the height. 23.5/26 is the middle of slot
        // 23 counting A as 0, which is X. The value is passed as the y of both touches.
        float x = index.getHeight() * 23.5f / 26;
        touch(index, MotionEvent.ACTION_DOWN, x);
        assertEquals("X", text(city, R.id.toastWord));
        touch(index, MotionEvent.ACTION_UP, x);
        // After one second of simulated time, the letter bubble is expected to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, city.findViewById(R.id.toastWord).getVisibility());
        // The jump leaves row 29, the first region under X, at the top of the list.
        assertEquals(29, ((LinearLayoutManager) regions.getLayoutManager()).findFirstVisibleItemPosition());

        // the sticky header reads each row's letter and its tag: 1 first row, 2 new letter, 3 other
        tapRow(regions, 0, 0);
        // Row 0 has tag 1 as the first row. Row 1 stays under A with tag 3, and row 2 starts B
        // with tag 2.
        assertEquals("A1 A3 B2", row(regions, 0) + " " + row(regions, 1) + " " + row(regions, 2));
        tapRow(regions, 2, R.id.tv_name);
        // Tapping a region's name stores the city and exam id in the user's data, starts the main
        // screen and finishes both picker screens.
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
        // The second type is the one the settings screen later shows by name.
        tapRow(list, 1, 0);
        Activity city = next(types);
        RecyclerView regions = city.findViewById(R.id.recycleView);
        // These three names are read without a tapRow first, relying on the picker having bound
        // its first rows already.
        assertEquals("北京 广东 上海", text(regions, 0) + " " + text(regions, 1) + " " + text(regions, 2));
        tapRow(regions, 2, R.id.tv_name);
        assertEquals("上海", GreenDaoUtil.getUserData(AccountTest.DEMO).getCityName());
        // When the picker is reached from settings, choosing a region starts no new screen and
        // only finishes the two pickers.
        assertEquals(null, nextName(city));
        assertTrue(city.isFinishing() && types.isFinishing());
        assertEquals("特警", text(start(SettingActivity.class), R.id.tv_type));
    }

    static String text(RecyclerView list, int i) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Submits answers to a paper through the app's request helper, as the practice screen does. */
    static void submit(Activity activity, String paperId, String parameters) {
        submit(activity, paperId, parameters, "0");
    }

    /** Status "0" submits the answers to be graded, "1" saves them unfinished. */
    static void submit(Activity activity, String paperId, String parameters, String status) {
        // Fills the same form fields the app posts for a submission. The start time and duration
        // are fixed values and answerid is left empty.
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        builder.add("exampaper_id", paperId);
        builder.add("parameters", parameters);
        builder.add("paper_type", "0");
        builder.add("starttime", "1765500000");
        builder.add("times", "75");
        builder.add("status", status);
        builder.add("answerid", "");
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        final boolean[] done = {false};
        com.pelvavex.tiku.policemanexam.utils.OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/SubmitAnswer", activity,
                new com.pelvavex.tiku.policemanexam.base.BaseIF() {
                    @Override
                    public void getHttpData(String getData) {
                        done[0] = true;
                    }

                    @Override
                    public void requestError() {
                    }

                    @Override
                    public void nologin(String touristStatus) {
                    }
                });
        // Blocks until the reply reaches getHttpData, so the submission is complete before the
        // caller starts a screen that reads its results.
        waitFor(() -> done[0]);
    }

    static MainActivity mainScreen() {
        AccountTest.loggedIn();
        MainActivity main = start(MainActivity.class);
        // The main screen counts as ready once the cumulative-answer label has been filled in.
        waitFor(() -> text(main, R.id.cumulativeAnswer).startsWith("累计答题"));
        return main;
    }

    static void showTab(MainActivity main, int tab) {
        click(main, tab);
        waitFor(() -> true);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The page of the tab whose fragment is of the given class. */
    static View page(MainActivity main, Class<?> type) {
        // The first fragment of the given class is used. A hidden fragment gives null, so a null
        // result means that tab is not the one showing.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.isHidden() ? null : fragment.getView();
            }
        }
        return null;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static android.widget.ListView paperList(MainActivity main) {
        android.widget.ListView list = page(main, com.pelvavex.tiku.policemanexam.fragment.ExamPaperFragment.class).findViewById(R.id.listView);
        // The count must be above 1 because the header row with the banner and search box counts
        // as a row; a count of 1 would be the header alone.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    @Test
    public void tabsSwitchAndANewMainScreenLoadsThem() {
        MainActivity main = mainScreen();
        assertEquals("公安招警 - 全国", text(main, R.id.examType));
        showTab(main, R.id.tab_paper);
        // the list has the banner and search box as its header row
        assertEquals(4, paperList(main).getAdapter().getCount());
        // With the papers tab showing, this fragment is hidden, so page returns null for it.
        assertEquals(null, page(main, com.pelvavex.tiku.policemanexam.fragment.RefreshSubjectFragment.class));
        showTab(main, R.id.tab_material);
        assertEquals("考试资料敬请期待", ((TextView) ((android.view.ViewGroup) page(main, com.pelvavex.tiku.policemanexam.fragment.MaterialFragment.class)).getChildAt(0)).getText().toString());
        showTab(main, R.id.tab_find);
        assertEquals("\u53d1\u73b0", text(page(main, com.pelvavex.tiku.policemanexam.fragment.FindFragment.class), R.id.tv_headname));
        showTab(main, R.id.tab_mine);
        assertEquals(AccountTest.DEMO, text(page(main, com.pelvavex.tiku.policemanexam.fragment.MineFragment.class), R.id.userName));
        showTab(main, R.id.tab_home);
        assertEquals(null, page(main, com.pelvavex.tiku.policemanexam.fragment.MineFragment.class));

        SettingActivity setting = start(SettingActivity.class);
        // Logging out finishes the main screen. A new main screen after logging in again must load
        // the papers tab afresh with the same four rows.
        click(setting, R.id.rl_log_out);
        waitFor(main::isFinishing);
        MainActivity again = mainScreen();
        showTab(again, R.id.tab_paper);
        assertEquals(4, paperList(again).getAdapter().getCount());
    }

    @Test
    public void homeTab() {
        MainActivity main = mainScreen();
        // q1 right, q2 wrong, q3 right, q4 not answered: 2 right of 3 answered
        submit(main, "101", "{\"1011_1_q1_1\":\"A\",\"1011_2_q2_2\":\"AB\",\"1011_4_q3_3\":\"A\",\"1012_6_q4_4\":\"\"}");
        MainActivity home = mainScreen();
        // Two right out of three answered is 0.667, shown rounded as 67%.
        assertEquals("67%", text(home, R.id.correctRate));
        assertEquals("总排名:1", text(home, R.id.ranking));
        assertEquals("累计答题3道", text(home, R.id.cumulativeAnswer));
        assertEquals("今日精选：宪法与治安管理", text(home, R.id.updateTime));

        RecyclerView topics = list(home, R.id.listView);
        assertEquals(2, topics.getAdapter().getItemCount());
        // The second topic opens special practice with its paper id passed as the pid_id extra.
        tapRow(topics, 1, 0);
        Activity special = next(home);
        assertEquals("SpecialPracticeActivity", special.getClass().getSimpleName());
        assertEquals("102", special.getIntent().getStringExtra("pid_id"));

        click(home, R.id.dayExercise);
        assertEquals("NoviceGuideActivity", nextName(home));
        click(home, R.id.myError);
        assertEquals("MyWrongSubjectActivity", nextName(home));
        click(home, R.id.historyRecord);
        assertEquals("AnswerRecordActivity", nextName(home));
        click(home, R.id.myCollection);
        assertEquals("MyCollectionSubjectActivity", nextName(home));
        click(home, R.id.examType);
        assertEquals("SelectExamTypeActivity", nextName(home));
    }

    /** Scrolls a list to its end and drags it up, as a finger asking for more. */
    static void dragUp(View refresh) {
        // The refresh layout's first child is its list, either a ListView or a RecyclerView.
        // Either one is moved to its last row, so the drag that follows asks for the next page.
        View list = ((android.view.ViewGroup) refresh).getChildAt(0);
        if (list instanceof android.widget.ListView) {
            ((android.widget.ListView) list).setSelection(((android.widget.ListView) list).getAdapter().getCount() - 1);
        } else {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        // 100 ms of simulated time lets the scroll settle before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Down at y 400 and up at y 100 makes a 300 px upward drag with no move events in between.
        touch(refresh, MotionEvent.ACTION_DOWN, 400);
        touch(refresh, MotionEvent.ACTION_UP, 100);
    }

    static View row(android.widget.ListView list, int i) {
        // Builds a fresh row view from the adapter instead of reading one on screen, so any
        // position can be checked without scrolling.
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void papersTab() {
        AccountTest.loggedIn();
        Activity app = start(GuideActivity.class);
        // The answer is submitted from another screen before the main screen exists, so the first
        // paper's row already shows one person answered.
        submit(app, "101", "{\"1011_1_q1_1\":\"A\"}");
        MainActivity main = start(MainActivity.class);
        showTab(main, R.id.tab_paper);
        View page = page(main, com.pelvavex.tiku.policemanexam.fragment.ExamPaperFragment.class);
        android.widget.ListView list = paperList(main);
        View first = row(list, 1);
        assertEquals("2024年公安招警真题（一） 1人答过 共4题 难度3", text(first, R.id.paperTitle) + " " + text(first, R.id.tvAnswerNum) + " "
                + text(first, R.id.tvQuestionNum) + " " + text(first, R.id.tvDifficulty));

        // a submitted paper opens its report, one not started its description
        first.findViewById(R.id.rlData).performClick();
        // The submitted first paper opens its report card, and the second paper, not yet started,
        // opens its description.
        assertEquals("ReportCardActivity", nextName(main));
        row(list, 2).findViewById(R.id.rlData).performClick();
        assertEquals("ExamPaperInfoActivity", nextName(main));

        // a page that fails to come is asked for again by the next drag
        unreachable();
        // With the server out of reach, the drag only shows this toast and adds no rows.
        dragUp(page.findViewById(R.id.refresh));
        waitFor(() -> "暂无更多数据".equals(toast()));
        // Setting this property to the test server's base URL lets the next drag reach it.
        System.setProperty("tiku.server", server.getBaseUrl());
        dragUp(page.findViewById(R.id.refresh));
        // The second page adds one paper, so 4 rows become 5, with the new paper at position 4.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("公安基础知识冲刺卷", text(row(list, 4), R.id.paperTitle));
        // after the last page no more is asked for
        dragUp(page.findViewById(R.id.refresh));
        assertEquals("没有更多数据了", toast());

        com.youth.banner.Banner banner = page.findViewById(R.id.banner);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // The banner's pager is given a fixed 720 by 300 size and laid out so its first page view
        // exists to be clicked. It holds two pages.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertEquals("WebViewActivity", nextName(main));

        click(main, R.id.rl_search);
        assertEquals("SearchActivity", nextName(main));
    }

    @Test
    public void papersTabShowsTheStoredFirstPageWhenItCannotLoad() {
        // A first successful load stores the first page that the later screens fall back on.
        paperList(showPapers(mainScreen()));
        server.stop();
        // With the server stopped, a new main screen still shows the stored header and three
        // papers.
        MainActivity failed = showPapers(start(MainActivity.class));
        assertEquals(4, paperList(failed).getAdapter().getCount());

        // Robolectric's connectivity shadow now reports no active network. The stored rows still
        // show, along with the connect-to-network toast.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) failed.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity offline = showPapers(start(MainActivity.class));
        assertEquals(4, paperList(offline).getAdapter().getCount());
        assertEquals("请连接网络", toast());
    }

    @Test
    public void papersTabBeforeItsFirstPageHasCome() {
        MainActivity main = mainScreen();
        // Everything inside runs while this thread holds the server object's monitor, and the
        // checks expect the first page not to have arrived yet.
        synchronized (server) {
            View page = page(showPapers(main), com.pelvavex.tiku.policemanexam.fragment.ExamPaperFragment.class);
            touch(page.findViewById(R.id.refresh), MotionEvent.ACTION_DOWN, 400);
            touch(page.findViewById(R.id.refresh), MotionEvent.ACTION_UP, 100);
            // A drag before the first page has come reports that there is no more data, with no
            // wait.
            assertEquals("没有更多数据了", toast());

            // a paper submitted while offline refreshes the list: with no page stored, the offline view
            shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // The refresh event goes out on the default EventBus. With no network and no stored
            // page, the page hides its data view and shows the no-network view.
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.pelvavex.tiku.policemanexam.event.PaperRefreshEvent(true));
            waitFor(() -> page.findViewById(R.id.llNoNet).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.rlData).getVisibility());
        }
    }

    @Test
    public void aTypeWithoutPapersShowsItsDailyCardAndNoPapersUnderItsTitleBar() {
        AccountTest.loggedIn();
        // The controller is kept so the test can pause and resume this same main screen around the
        // change of exam type.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = showPapers(controller.get());
        View page = page(main, com.pelvavex.tiku.policemanexam.fragment.ExamPaperFragment.class);
        paperList(main);
        // The main screen is paused while the picker is in front and resumed after it closes, as
        // when the user returns from another screen.
        controller.pause();
        click(main, R.id.examType);
        Activity types = next(main);
        RecyclerView list = types.findViewById(R.id.my_recycleview);
        waitFor(() -> list.getAdapter() != null);
        // Row 2 is a type with no papers, and choosing it finishes the picker straight away.
        tapRow(list, 2, 0);
        assertTrue(types.isFinishing());

        controller.resume();
        // After resuming, the no-data view replaces the list, while the title bar stays visible
        // with the new type's name.
        waitFor(() -> page.findViewById(R.id.no_data_ll).isShown());
        assertFalse(page.findViewById(R.id.listView).isShown());
        assertTrue(page.findViewById(R.id.examType).isShown());
        assertEquals("公安文职", text(page, R.id.examType));
        showTab(main, R.id.tab_home);
        // The home tab's daily card also follows the newly chosen type.
        waitFor(() -> text(main, R.id.updateTime).equals("今日精选：公安基础与宪法"));
    }

    static MainActivity showPapers(MainActivity main) {
        showTab(main, R.id.tab_paper);
        return main;
    }

    @Test
    public void discoverTab() {
        AccountTest.loggedIn();
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        showTab(main, R.id.tab_find);
        View page = page(main, com.pelvavex.tiku.policemanexam.fragment.FindFragment.class);
        RecyclerView articles = page.findViewById(R.id.recycleView);
        // The first page of articles holds three rows.
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);

        RecyclerView columns = page.findViewById(R.id.rv_type);
        // There are three columns, and the second one opens the in-app browser screen.
        assertEquals(3, columns.getAdapter().getItemCount());
        tapRow(columns, 1, 0);
        assertEquals("WebViewActivity2", nextName(main));

        com.youth.banner.Banner banner = page.findViewById(R.id.banner);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        pager.getChildAt(0).performClick();
        assertEquals("WebViewActivity2", nextName(main));

        // One drag brings the next page, for five articles. The drag after that finds none and
        // shows a toast.
        dragUp(page.findViewById(R.id.refresh));
        waitFor(() -> articles.getAdapter().getItemCount() == 5);
        dragUp(page.findViewById(R.id.refresh));
        waitFor(() -> "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86".equals(toast()));

        // Row 4 is the last article, which passes its address as the web_view_url extra.
        tapRow(articles, 4, R.id.llExamType);
        Activity article = next(main);
        assertTrue(article.getIntent().getStringExtra("web_view_url").endsWith("/page/article5"));

        // back on the tab the list starts again from its first page, and the next page follows it once
        controller.pause().resume();
        RecyclerView again = page.findViewById(R.id.recycleView);
        // The count is back to three, and one drag gives exactly five, so the second page is added
        // only once.
        waitFor(() -> again.getAdapter().getItemCount() == 3);
        dragUp(page.findViewById(R.id.refresh));
        waitFor(() -> again.getAdapter().getItemCount() == 5);
    }

    @Test
    public void mineTabRowsOpenTheirScreens() {
        MainActivity main = mainScreen();
        showTab(main, R.id.tab_mine);
        assertEquals(AccountTest.DEMO, text(page(main, com.pelvavex.tiku.policemanexam.fragment.MineFragment.class), R.id.userName));
        // rows and screens are parallel arrays: clicking rows[i] must start the screen named
        // screens[i], so both arrays need the same length and order.
        int[] rows = {R.id.rl_more, R.id.rl_about_yt, R.id.rl_using_help, R.id.rlFeedBack, R.id.rl_agreement, R.id.rl_moreApp};
        String[] screens = {"SettingActivity", "AboutYTActivity", "UsingHelpActivity", "FeedBackActivity", "AgreementActivity", "MoreAppActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i], nextName(main));
        }
    }

    /** Puts the daily card's last move the given hours back. */
    static void hoursAgo(int hours) {
        // Reads the daily card stored for the demo user under exam 10015 and region 11, the same
        // keys specialPolice writes.
        com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean card = GreenDaoUtil.getCarouselData(AccountTest.DEMO, "10015", "11");
        // The time is stored as text in this pattern. 23 hours back is 82,800,000 ms and 25 hours
        // is 90,000,000 ms, and the L keeps the product in long arithmetic.
        card.setCurrentTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - hours * 3600000L)));
        GreenDaoUtil.insertOrUpdataCarouselBean(card);
    }

    static void specialPolice() {
        // Overwrites the demo user's stored exam choice, so main screens started afterwards load
        // the special police type for region 11.
        com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean exam = new com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean();
        exam.setExamPostion(1);
        exam.setExamId("10015");
        exam.setExamName("特警");
        exam.setPicture("5");
        exam.setCityId("11");
        exam.setCityName("北京");
        GreenDaoUtil.updataUserData(AccountTest.DEMO, exam);
    }

    @Test
    public void homeTabThatCannotLoadShowsWhatItHasAndItsDailyPracticeStillOpens() {
        AccountTest.loggedIn();
        specialPolice();
        // From here on the home tab cannot load, so the screens below show only what the database
        // holds.
        unreachable();
        // nothing stored: the first daily practice of the special police has no album
        MainActivity home = start(MainActivity.class);
        waitFor(() -> "暂无数据".equals(toast()));
        click(home, R.id.dayExercise);
        assertEquals("000", next(home).getIntent().getStringExtra("id_id"));

        // a stored reply with no daily paper
        GreenDaoUtil.insertOrUpdateRefreshData(new com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean(null, AccountTest.DEMO, null,
                "{\"flag\":\"1\",\"data\":{\"dailypaper\":[],\"special\":[]}}", "1008", "84"));
        // Clearing Robolectric's recorded toasts means the wait below needs a new toast from the
        // new screen, not the one shown already.
        ShadowToast.reset();
        MainActivity stored = start(MainActivity.class);
        waitFor(() -> "暂无数据".equals(toast()));
        assertEquals("已有0个小伙伴作答", text(stored, R.id.answerNum));

        // a stored reply with more daily papers than albums, and the card on the second paper
        GreenDaoUtil.insertOrUpdateRefreshData(new com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean(null, AccountTest.DEMO, null,
                "{\"flag\":\"1\",\"data\":{\"dailypaper\":[{\"rname\":\"甲\"},{\"rname\":\"乙\"}],\"special\":[{\"id\":\"t3\",\"name\":\"特警业务\"}]}}",
                "10015", "11"));
        // Today's card is stored pointing at the second daily paper, and is_first_daily is stored
        // through SpUtil. The title is then expected to show the second paper's name.
        GreenDaoUtil.insertOrUpdataCarouselBean(new com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean(null,
                com.pelvavex.tiku.policemanexam.utils.DateUtils.GetNowDate(), "", "10015", "11", AccountTest.DEMO, "1", "2"));
        com.pelvavex.tiku.policemanexam.utils.SpUtil.put(home, "is_first_daily", "1");
        MainActivity card = start(MainActivity.class);
        waitFor(() -> text(card, R.id.updateTime).equals("乙"));
        click(card, R.id.dayExercise);
        // Even with more daily papers than albums, the daily practice still opens with id 000.
        assertEquals("000", next(card).getIntent().getStringExtra("id_id"));
    }

    @Test
    public void dailyCardOfTheSpecialPoliceMovesOnOnceADay() {
        AccountTest.loggedIn();
        specialPolice();
        MainActivity first = start(MainActivity.class);
        // The first start shows the first card under today's label.
        waitFor(() -> text(first, R.id.updateTime).startsWith("今日精选：武器使用"));
        // 23 hours is under a day, so the label still reads as today's.
        hoursAgo(23);
        MainActivity same = start(MainActivity.class);
        waitFor(() -> text(same, R.id.updateTime).startsWith("今日"));
        // Going 25 hours back moves the card on, and the label is expected to read as a past
        // day's.
        hoursAgo(25);
        MainActivity next = start(MainActivity.class);
        waitFor(() -> text(next, R.id.updateTime).startsWith("往日"));
        // Another 25 hours moves it once more, and the label is expected to read as today's again.
        hoursAgo(25);
        MainActivity wrapped = start(MainActivity.class);
        waitFor(() -> text(wrapped, R.id.updateTime).startsWith("今日"));
    }
}
