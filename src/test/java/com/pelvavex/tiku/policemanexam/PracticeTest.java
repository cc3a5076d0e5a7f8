/*
 * Drives a paper's practice screen under Robolectric, through the start, next, click and waitFor
 * helpers of QuizTestBase and the helpers of MainTest and AccountTest. The static helpers find
 * question pages in the ViewPager by the "n." prefix of their titles, tap options by their letter
 * prefix, read the answer sheet's cells, and hand a sheet tap's result back to the activity that
 * opened the sheet. Each test reaches a practice, answers questions, and then checks the forms the
 * QuizServer recorded (lastForms, feedback) and the texts on the screens that follow. The page
 * helpers only see pages that already exist, so callers wait for the pager's adapter before they
 * use question or choose.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Practising a paper: answering, the answer sheet, submitting, the report card and the analysis.
 */
public class PracticeTest extends QuizTestBase {

    /** The page of question number n, among those the pager holds. */
    static View question(Activity practice, int n) {
        ViewPager pager = practice.findViewById(R.id.viewpager);
        // Only pages the pager has already created are its children, so a question far from the
        // current item is not found and the method throws. The search goes by title text, not by
        // child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_question_title);
            // Matching "n." and not just "n" keeps question 1 from matching the titles of
            // questions 10 to 19.
            if (title != null && title.getText().toString().startsWith(n + ".")) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("question " + n + " is not shown");
    }

    static int current(Activity practice) {
        // The current item is zero-based, so question 1 is item 0.
        return ((ViewPager) practice.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /** Taps the options of question n whose letters are given. */
    static void choose(Activity practice, int n, String letters) {
        LinearLayout choices = question(practice, n).findViewById(R.id.ll_choice);
        // Letters are tapped in the order given, so "DA" taps D first and then A. Any option whose
        // text starts with the letter and a dot is clicked.
        for (char letter : letters.toCharArray()) {
            for (int i = 0; i < choices.getChildCount(); i++) {
                if (((TextView) choices.getChildAt(i)).getText().toString().startsWith(letter + ".")) {
                    choices.getChildAt(i).performClick();
                }
            }
        }
        // A condition that already holds makes waitFor idle the main looper once, which runs work
        // the taps posted, such as a page turn.
        waitFor(() -> true);
    }

    /** The numbers of the answer sheet, with + for answered ones. */
    static List<String> sheet(Activity sheet) {
        List<String> numbers = new ArrayList<>();
        ViewGroup groups = sheet.findViewById(R.id.recycleView_ll);
        for (int g = 0; g < groups.getChildCount(); g++) {
            // Children that are not ViewGroups are skipped. Each ViewGroup child holds its
            // RecyclerView as its first child.
            if (groups.getChildAt(g) instanceof ViewGroup) {
                RecyclerView list = (RecyclerView) ((ViewGroup) groups.getChildAt(g)).getChildAt(0);
                // The list is measured and laid out at 720 by 1280 so that it binds its rows.
                // Without this, findViewHolderForAdapterPosition finds no holder.
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 720, 1280);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    TextView cell = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_report);
                    // A cell with white text counts as answered and gets a "+", so an answered
                    // number 3 reads "3+".
                    numbers.add(cell.getText() + (cell.getCurrentTextColor() == Color.WHITE ? "+" : ""));
                }
            }
        }
        return numbers;
    }

    static TextView cell(Activity sheet, int group, int i) {
        // The list of group g sits at child g * 2 + 1 of the container, so group 0 is child 1 and
        // group 1 is child 3.
        RecyclerView list = (RecyclerView) ((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.recycleView_ll)).getChildAt(group * 2 + 1)).getChildAt(0);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_report);
    }

    /** Taps number i of a group on the answer sheet and hands its result back, as the system would. */
    static void tapSheet(Activity from, Activity sheet, int group, int i) {
        cell(sheet, group, i).performClick();
        // The sheet sets its result when tapped, but Robolectric does not deliver it. The start
        // intent is taken from the launching activity and passed back together with the sheet's
        // result code and result intent.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
    }

    /** Opens paper 101 from the papers tab, through its description. */
    static Activity openPaper() {
        AccountTest.loggedIn();
        return openPaperFrom(start(MainActivity.class));
    }

    static Activity openPaperFrom(MainActivity main) {
        MainTest.showPapers(main);
        // Row 1 of the paper list is the paper whose title the info screen then shows.
        MainTest.row(MainTest.paperList(main), 1).findViewById(R.id.rlData).performClick();
        Activity info = next(main);
        assertEquals("2024年公安招警真题（一）", MainTest.text(info, R.id.paperTitle));
        click(info, R.id.tv_start);
        Activity practice = next(info);
        // The adapter is set only once the paper's questions have arrived, so question() cannot be
        // used before this.
        waitFor(() -> ((ViewPager) practice.findViewById(R.id.viewpager)).getAdapter() != null);
        return practice;
    }

    @Test
    public void paperPractice() {
        Activity practice = openPaper();
        choose(practice, 1, "A");
        // Question 1 takes one option, so choosing it turns the pager to item 1 (question 2) by
        // itself.
        assertEquals(1, current(practice));
        choose(practice, 2, "DA");
        // Question 2 takes two letters and does not turn the page by itself, so iv_next is tapped.
        // Question 3 then turns to item 3 on its own.
        click(practice, R.id.iv_next);
        choose(practice, 3, "B");
        assertEquals(3, current(practice));
        ((EditText) ((ViewGroup) question(practice, 4).findViewById(R.id.ll_choice)).getChildAt(0)).setText("出示证件后盘问");
        // the typed short answer counts as an answer
        click(practice, R.id.iv_next);
        // iv_next on the last question opens the submit prompt, not a new page.
        assertEquals("立即交卷？", MainTest.text(practice, R.id.tv_submit_content));
        // Cancelling keeps the practice open, so iv_submit_exam can still open the answer sheet.
        click(practice, R.id.tv_cancle_submit);

        click(practice, R.id.iv_submit_exam);
        Activity sheet = next(practice);
        // The text typed for question 4 marks it answered on the sheet, just like the tapped
        // options.
        assertEquals("[1+, 2+, 3+, 4+]", sheet(sheet).toString());
        // a number on the sheet goes back to its question
        tapSheet(practice, sheet, 0, 1);
        // Position 1 of group 0 is number 2, so the pager goes back to item 1.
        assertEquals(1, current(practice));

        click(practice, R.id.iv_submit_exam);
        Activity sheet2 = next(practice);
        click(sheet2, R.id.headRight);
        assertEquals("立即交卷？", MainTest.text(sheet2, R.id.tv_submit_content));
        click(sheet2, R.id.tv_submit);
        // Submitting from the sheet finishes it. The options tapped as "DA" are sent as "AD", in
        // letter order.
        waitFor(sheet2::isFinishing);
        // every question's answer under paperid_model_questionid_currentnum, "" for none
        assertEquals("{\"1011_1_q1_1\":\"A\",\"1011_2_q2_2\":\"AD\",\"1011_4_q3_3\":\"B\",\"1012_6_q4_4\":\"出示证件后盘问\"}",
                server.lastForms.get("/publicApp/SubmitAnswer").get("parameters"));
        Activity report = next(sheet2);
        waitFor(() -> MainTest.text(report, R.id.tv_right).length() > 0);
        // Questions 1 and 4 are right and questions 2 and 3 are wrong, which gives 2 of 4.
        assertEquals("答对2题/共4题", MainTest.text(report, R.id.tv_right));

        click(report, R.id.tv_parsing_wrong);
        Activity wrong = next(report);
        waitFor(() -> MainTest.text(wrong, R.id.tv_num).length() > 0);
        // Only the two wrong questions are in this analysis, and it opens on the first of them.
        assertEquals("1/2", MainTest.text(wrong, R.id.tv_num));
        View analysis = ((ViewGroup) wrong.findViewById(R.id.viewpager)).getChildAt(0);
        // Question 2 is the first wrong one, and its tapped D and A fall short of its three
        // letters.
        assertEquals("正确答案：ABD", ((TextView) analysis.findViewById(R.id.tv_right_answer)).getText().toString());
        assertEquals("你的答案：AD", ((TextView) analysis.findViewById(R.id.tv_current_answer)).getText().toString());
        // the analysis has its answer sheet; number 2 goes to its question, the first listed
        ((ViewPager) wrong.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager is first moved to the second page, so the return to the first page through the
        // sheet shows in tv_num.
        click(wrong, R.id.headRight);
        Activity wrongSheet = next(wrong);
        // This sheet lists only the wrong numbers, 2 and 3, and both are marked answered.
        assertEquals("[2+, 3+]", sheet(wrongSheet).toString());
        tapSheet(wrong, wrongSheet, 0, 0);
        assertEquals("1/2", MainTest.text(wrong, R.id.tv_num));

        // The report is still open, and analysing all questions starts at 1 of 4.
        click(report, R.id.tv_parsing_all);
        Activity all = next(report);
        waitFor(() -> MainTest.text(all, R.id.tv_num).length() > 0);
        assertEquals("1/4", MainTest.text(all, R.id.tv_num));
    }

    static boolean chosen(Activity practice, int n, String letter) {
        LinearLayout choices = question(practice, n).findViewById(R.id.ll_choice);
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView choice = (TextView) choices.getChildAt(i);
            if (choice.getText().toString().startsWith(letter + ".")) {
                // An option counts as chosen when its ColorDrawable background is not transparent.
                // A letter with no option gives false.
                return ((android.graphics.drawable.ColorDrawable) choice.getBackground()).getColor() != Color.TRANSPARENT;
            }
        }
        return false;
    }

    @Test
    public void saveLeaveAndResume() {
        Activity practice = openPaper();
        choose(practice, 1, "A");
        choose(practice, 2, "AB");
        click(practice, R.id.iv_next);
        // Question 2 needs iv_next to leave it, and a second tap passes question 3 without an
        // answer, which reaches question 4.
        click(practice, R.id.iv_next);
        ((EditText) ((ViewGroup) question(practice, 4).findViewById(R.id.ll_choice)).getChildAt(0)).setText("出示证件");
        // Moving the main looper's clock on 65 seconds makes the timer read 01:05.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(65));
        assertEquals("01:05", MainTest.text(practice, R.id.tv_time));
        click(practice, R.id.iv_head_back);
        // tv_quiet leaves the practice and saves the answers, which shows the save toast.
        click(practice, R.id.tv_quiet);
        waitFor(practice::isFinishing);
        assertEquals("保存成功", toast());
        // Question 3 was skipped, so it is saved as an empty string.
        assertEquals("{\"1011_1_q1_1\":\"A\",\"1011_2_q2_2\":\"AB\",\"1011_4_q3_3\":\"\",\"1012_6_q4_4\":\"出示证件\"}",
                server.lastForms.get("/publicApp/SubmitAnswer").get("parameters"));

        MainActivity main = MainTest.showPapers(start(MainActivity.class));
        MainTest.row(MainTest.paperList(main), 1).findViewById(R.id.rlData).performClick();
        // Reopening paper 101 now goes straight to the practice, with no info screen in between.
        Activity resumed = next(main);
        waitFor(() -> ((ViewPager) resumed.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals(3, current(resumed));
        assertEquals("出示证件", ((EditText) ((ViewGroup) question(resumed, 4).findViewById(R.id.ll_choice)).getChildAt(0)).getText().toString());
        // rl_remind is shown when a saved practice is resumed.
        assertEquals(View.VISIBLE, resumed.findViewById(R.id.rl_remind).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The timer goes on from the saved 01:05 and does not restart.
        assertEquals("01:06", MainTest.text(resumed, R.id.tv_time));
        ((ViewPager) resumed.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager create the pages around item 1, so question() can find questions 1
        // and 2.
        waitFor(() -> true);
        // Both saved answers are shown again: A on question 1, and B as part of AB on question 2.
        assertTrue(chosen(resumed, 1, "A") && chosen(resumed, 2, "B"));

        // Restarting clears the answers, goes back to question 1 and restarts the timer from
        // 00:00, which reads 00:01 a second later.
        click(resumed, R.id.tv_restart);
        assertEquals(0, current(resumed));
        assertEquals(false, chosen(resumed, 1, "A"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("00:01", MainTest.text(resumed, R.id.tv_time));
    }

    @Test
    public void collectAndReportAnErrorOnTheQuestionShown() {
        Activity practice = openPaper();
        choose(practice, 1, "A");
        choose(practice, 2, "AB");
        click(practice, R.id.iv_head_back);
        // Questions 1 and 2 are answered when the practice is left and saved.
        click(practice, R.id.tv_quiet);
        waitFor(practice::isFinishing);

        // resumed on question 3, collect and error report act on question 3
        MainActivity main = MainTest.showPapers(start(MainActivity.class));
        MainTest.row(MainTest.paperList(main), 1).findViewById(R.id.rlData).performClick();
        Activity resumed = next(main);
        waitFor(() -> ((ViewPager) resumed.findViewById(R.id.viewpager)).getAdapter() != null);
        click(resumed, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        // The collect request names the question on screen, q3.
        assertEquals("q3", server.lastForms.get("/publicApp/Collect").get("question_id"));
        click(resumed, R.id.iv_collect);
        waitFor(() -> "取消收藏成功".equals(toast()));
        // A second tap on iv_collect undoes the collect and sends is_type 2.
        assertEquals("2", server.lastForms.get("/publicApp/Collect").get("is_type"));

        click(resumed, R.id.iv_head_submit_error);
        Activity error = next(resumed);
        assertEquals("q3", error.getIntent().getStringExtra("question_id"));
        click(error, R.id.tv_head_submit);
        // Submitting before any problem is chosen is refused with a toast, and the screen stays
        // open.
        assertEquals("请先选择遇到的问题", toast());
        click(error, R.id.ll_error1);
        click(error, R.id.ll_error3);
        type(error, R.id.et_describe, "答案应为B");
        // tv_num counts the typed characters against 60, and the five characters typed give 5/60.
        assertEquals("5/60", MainTest.text(error, R.id.tv_num));
        click(error, R.id.tv_head_submit);
        waitFor(error::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        java.util.Map<String, String> form = server.feedback.get(0);
        // feedtype joins the texts of both chosen problems with a comma. The form is the first
        // feedback the server recorded.
        assertEquals("q3 答案有误,选项有误 答案应为B", form.get("question_id") + " " + form.get("feedtype") + " " + form.get("content"));
    }

    /** Answers the shown questions of a practice in order and submits it from the last one. */
    static Activity answerAllAndSubmit(Activity practice, String... answers) {
        // answers[n - 1] is tapped on question n, so the answers must follow the questions as the
        // pager shows them.
        for (int n = 1; n <= answers.length; n++) {
            choose(practice, n, answers[n - 1]);
        }
        // Once the last question is answered, rlSubmit is shown, and its tv_submit sends the
        // answers.
        waitFor(() -> practice.findViewById(R.id.rlSubmit).getVisibility() == View.VISIBLE);
        click(practice, R.id.tv_submit);
        waitFor(practice::isFinishing);
        Activity report = next(practice);
        waitFor(() -> MainTest.text(report, R.id.tv_right).length() > 0);
        return report;
    }

    @Test
    public void dailyPractice() {
        MainActivity home = MainTest.mainScreen();
        click(home, R.id.dayExercise);
        Activity guide = next(home);
        // The first tap on dayExercise goes through the novice guide.
        assertEquals("NoviceGuideActivity", guide.getClass().getSimpleName());
        click(guide, R.id.tv_start);
        Activity daily = next(guide);
        waitFor(() -> ((ViewPager) daily.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals("每日一练", MainTest.text(daily, R.id.tv_head_title));
        // q5 right, q3 wrong, q8 right
        Activity report = answerAllAndSubmit(daily, "B", "B", "C");
        // Of the three questions, q5 and q8 are right, which gives 2 of 3.
        assertEquals("答对2题/共3题", MainTest.text(report, R.id.tv_right));

        click(home, R.id.dayExercise);
        // A second tap skips the guide. nextName only reads the started intent and does not open
        // the activity.
        assertEquals("DailyPracticeActivity", nextName(home));
        // the card counts the users who answered, not their tries
        MainTest.submit(home, "301", "{\"3011_1_q5_1\":\"B\"}");
        MainActivity again = start(MainActivity.class);
        // The daily practice and this submit come from the same user, so a new main screen counts
        // one user.
        waitFor(() -> MainTest.text(again, R.id.answerNum).equals("已有1个小伙伴作答"));
    }

    @Test
    public void topicPractice() {
        MainActivity home = MainTest.mainScreen();
        // answered: q1 of another subject, and q5 of this one; q8 is left empty
        MainTest.submit(home, "101", "{\"1011_1_q1_1\":\"A\"}");
        MainTest.submit(home, "102", "{\"1021_1_q5_1\":\"A\",\"1021_1_q8_2\":\"\"}");
        MainTest.tapRow(MainTest.list(home, R.id.listView), 1, 0);
        Activity topics = next(home);
        RecyclerView tree = topics.findViewById(R.id.recycleView);
        waitFor(() -> tree.getAdapter() != null);
        // Only q5 is counted: q1 belongs to another subject and q8's answer is empty.
        assertEquals("已答1题/共4题", MainTest.text(topics, R.id.tv_questionNum));
        assertEquals(2, tree.getAdapter().getItemCount());
        MainTest.tapRow(tree, 1, R.id.rl_expand);
        // Expanding root row 1 inserts its child, so 2 rows become 3.
        assertEquals(3, tree.getAdapter().getItemCount());
        // a child left open closes with its parent
        MainTest.tapRow(tree, 2, R.id.rl_expand);
        assertEquals(4, tree.getAdapter().getItemCount());
        MainTest.tapRow(tree, 1, R.id.rl_expand);
        // Collapsing the root hides its child and that child's child as well, so 4 rows drop back
        // to 2.
        assertEquals(2, tree.getAdapter().getItemCount());
        MainTest.tapRow(tree, 1, R.id.rl_expand);
        // Reopening the root shows only its direct child, because that child closed with it.
        assertEquals(3, tree.getAdapter().getItemCount());

        // a node's practice holds the questions under it
        MainTest.tapRow(tree, 0, R.id.ll_answer);
        Activity node = next(topics);
        waitFor(() -> ((ViewPager) node.findViewById(R.id.viewpager)).getAdapter() != null);
        // Node 0's practice has two questions.
        assertEquals(2, ((ViewPager) node.findViewById(R.id.viewpager)).getAdapter().getCount());

        click(topics, R.id.llSelectQuestion);
        Activity drawn = next(topics);
        waitFor(() -> ((ViewPager) drawn.findViewById(R.id.viewpager)).getAdapter() != null);
        // The drawn practice is titled with the subject's name.
        assertEquals("法律知识", MainTest.text(drawn, R.id.tv_head_title));
        // q5 right, q6 right, q7 wrong, q8 right
        Activity report = answerAllAndSubmit(drawn, "B", "A", "AB", "C");
        // q7 is the only wrong answer, which leaves 3 of 4.
        assertEquals("答对3题/共4题", MainTest.text(report, R.id.tv_right));
    }

    @Test
    public void offlineSubmitShowsTheReportComputedOnTheDevice() {
        Activity online = openPaper();
        // the paper is kept for offline use
        waitFor(() -> com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil.getExampaperdata("101") != null);
        online.finish();

        // With no active network info set, the app sees no network when it opens the paper again.
        shadowOf((android.net.ConnectivityManager) online.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = MainTest.showPapers(start(MainActivity.class));
        MainTest.row(MainTest.paperList(main), 1).findViewById(R.id.rlData).performClick();
        Activity info = next(main);
        click(info, R.id.tv_start);
        Activity practice = next(info);
        waitFor(() -> ((ViewPager) practice.findViewById(R.id.viewpager)).getAdapter() != null);
        choose(practice, 1, "A");
        // number 4 from the answer sheet, answered there; 2 and 3 stay unanswered
        click(practice, R.id.iv_submit_exam);
        Activity sheet = next(practice);
        // Position 0 of group 1 is number 4, so the pager goes to item 3.
        tapSheet(practice, sheet, 1, 0);
        waitFor(() -> current(practice) == 3);
        ((EditText) ((ViewGroup) question(practice, 4).findViewById(R.id.ll_choice)).getChildAt(0)).setText("出示证件");
        click(practice, R.id.iv_next);
        // Questions 2 and 3 are unanswered, so the prompt warns of unanswered questions before it
        // submits.
        assertEquals("还有试题未做，是否交卷？", MainTest.text(practice, R.id.tv_submit_content));
        click(practice, R.id.tv_submit);
        waitFor(practice::isFinishing);
        Activity report = next(practice);
        // Only q1 and the typed answer to q4 were given, and both count as right: 2 of 4.
        assertEquals("答对2题/共4题", MainTest.text(report, R.id.tv_right));
    }
}
