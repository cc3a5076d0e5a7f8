/*
 * Drives the wrong-question book and the collection screens through the UI. A test first submits a
 * paper or collects a question, then walks from the main screen to the subject list, the knowledge
 * tree and the question browser. Along the way it checks row texts, pager sizes and toasts. Its
 * helpers read a text inside a list row that has already been laid out, and wait until a pager has
 * its adapter before its pages are counted.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/**
 * The wrong-question book and the collections: subjects with counts, the knowledge tree, redoing,
 * browsing with the analysis and deleting.
 */
public class BookTest extends QuizTestBase {

    /** The demo account answered q5 and q6 (宪法) and q7 (治安管理处罚法) wrong, all under 法律知识. */
    static MainActivity afterWrongAnswers() {
        MainActivity main = MainTest.mainScreen();
        // The status defaults to graded, so this one submission decides every count below: three
        // in the subject row and in the redo pager, and two and one in the tree.
        MainTest.submit(main, "102", "{\"1021_1_q5_1\":\"A\",\"1021_1_q8_2\":\"C\",\"1022_2_q7_3\":\"AB\",\"1022_4_q6_4\":\"B\"}");
        return main;
    }

    static String rowText(RecyclerView list, int i, int id) {
        // Looks up row i's view holder and reads the text of one view inside it. The row must
        // already be bound, as tapRow leaves it, because RecyclerView gives no holder for a row
        // that is not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    static Activity pagerReady(Activity activity) {
        // Returns the same activity only after the pager has an adapter, so callers can count its
        // pages or read its children straight away.
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter() != null);
        return activity;
    }

    @Test
    public void wrongQuestionBook() {
        MainActivity main = afterWrongAnswers();
        click(main, R.id.myError);
        Activity book = next(main);
        RecyclerView subjects = book.findViewById(R.id.recycleView);
        waitFor(() -> subjects.getAdapter() != null);
        // The first subject has no wrong questions, so the tap only shows the no-data toast. The
        // tap also lays the list out, which lets rowText read row 1 below.
        MainTest.tapRow(subjects, 0, R.id.rl_intent);
        assertEquals("暂无数据", toast());
        assertEquals("法律知识 共3道", rowText(subjects, 1, R.id.tv_questionTitle) + " " + rowText(subjects, 1, R.id.tv_questionNum));

        // redo builds a paper of the wrong questions
        MainTest.tapRow(subjects, 1, R.id.ll_reset);
        Activity redo = pagerReady(next(book));
        assertEquals(3, ((ViewPager) redo.findViewById(R.id.viewpager)).getAdapter().getCount());

        MainTest.tapRow(subjects, 1, R.id.rl_intent);
        Activity knowledge = next(book);
        RecyclerView tree = knowledge.findViewById(R.id.recycleView);
        waitFor(() -> tree.getAdapter() != null);
        // Two questions sit under the first node and one under the second, adding up to the three
        // wrong answers of the submission.
        assertEquals("2题 1题", rowText(tree, 0, R.id.tv_total) + " " + rowText(tree, 1, R.id.tv_total));

        // a node's look browses its own questions with the analysis; deleting them counts that node down
        MainTest.tapRow(tree, 0, R.id.iv_error_look);
        Activity browse = pagerReady(next(knowledge));
        assertEquals("1/2", MainTest.text(browse, R.id.tv_num));
        View first = ((ViewPager) browse.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals("正确答案：B", ((TextView) first.findViewById(R.id.tv_right_answer)).getText().toString());
        assertEquals("你的答案：A", ((TextView) first.findViewById(R.id.tv_current_answer)).getText().toString());

        // With two questions, the first delete drops the counter to 1/1, and deleting the last
        // question closes the browser.
        click(browse, R.id.tv_delete);
        waitFor(() -> "1/1".equals(MainTest.text(browse, R.id.tv_num)));
        click(browse, R.id.tv_delete);
        waitFor(browse::isFinishing);
        // Tapping the node row itself, with childId 0, lays the tree out again before its counts
        // are read after the deletions.
        MainTest.tapRow(tree, 0, 0);
        assertEquals("0题 1题", rowText(tree, 0, R.id.tv_total) + " " + rowText(tree, 1, R.id.tv_total));

        knowledge.findViewById(R.id.iv_error_knowledge_back).performClick();
        assertTrue(knowledge.isFinishing());
    }

    @Test
    public void collections() {
        MainActivity main = MainTest.mainScreen();
        Activity practice = PracticeTest.openPaperFrom(main);
        // Collecting a question in the open paper is what gives the first subject of the
        // collection its single question.
        click(practice, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(toast()));

        click(main, R.id.myCollection);
        Activity book = next(main);
        RecyclerView subjects = book.findViewById(R.id.recycleView);
        waitFor(() -> subjects.getAdapter() != null);
        assertEquals("公安基础知识 共1道", rowText(subjects, 0, R.id.tv_questionTitle) + " " + rowText(subjects, 0, R.id.tv_questionNum));
        MainTest.tapRow(subjects, 0, R.id.rl_intent);
        Activity knowledge = next(book);
        RecyclerView tree = knowledge.findViewById(R.id.recycleView);
        waitFor(() -> tree.getAdapter() != null);
        // The node's answer view opens the browser on the one collected question, showing its
        // analysis text.
        MainTest.tapRow(tree, 0, R.id.ll_answer);
        Activity browse = pagerReady(next(knowledge));
        assertEquals("1/1", MainTest.text(browse, R.id.tv_num));
        View question = ((ViewPager) browse.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals("人民警察是武装性质的国家治安行政力量和刑事司法力量。", ((TextView) question.findViewById(R.id.tv_parsing)).getText().toString());
    }
}
