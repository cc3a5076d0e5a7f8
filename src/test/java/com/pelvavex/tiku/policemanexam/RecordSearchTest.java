/*
 * Checks the answer-records list and the paper search screen against the QuizServer. Records come
 * from papers submitted through MainTest.submit. The search is driven through the search box's IME
 * search action. count() reads a RecyclerView's item count, so waitFor can poll it while replies
 * arrive on other threads.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * The answer records and the paper search.
 */
public class RecordSearchTest extends QuizTestBase {

    static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The count is 0 until the adapter is set, so a poll started before the first reply does
        // not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void answerRecords() {
        MainActivity main = MainTest.mainScreen();
        for (String paper : new String[]{"101", "102", "103", "104"}) {
            MainTest.submit(main, paper, "{\"x_1_q1_1\":\"A\"}");
        }
        // With four earlier submits this makes five records, and they are listed three per page.
        MainTest.submit(main, "101", "{\"1011_1_q1_1\":\"A\"}", "1");
        click(main, R.id.historyRecord);
        Activity records = next(main);
        waitFor(() -> count(records, R.id.recycleView) == 3);
        RecyclerView list = records.findViewById(R.id.recycleView);
        // Row 0 is the paper 101 record from the last submit, and its accuracy field shows it as
        // not submitted.
        assertEquals("2024年公安招警真题（一） 共4题 难度3 未提交", BookTest.rowText(list, 0, R.id.prectice_record_title) + " "
                + BookTest.rowText(list, 0, R.id.prectice_record_totalnum) + " " + BookTest.rowText(list, 0, R.id.prectice_record_nandu) + " "
                + BookTest.rowText(list, 0, R.id.prectice_record_zhengquelv));
        assertEquals("公安基础知识冲刺卷 正确率0%", BookTest.rowText(list, 1, R.id.prectice_record_title) + " "
                + BookTest.rowText(list, 1, R.id.prectice_record_zhengquelv));

        MainTest.dragUp(records.findViewById(R.id.refresh));
        // Dragging up loads the next page, which brings the list to all five records.
        waitFor(() -> count(records, R.id.recycleView) == 5);
        MainTest.dragUp(records.findViewById(R.id.refresh));
        // A further drag finds no more records and shows a toast.
        assertEquals("没有更多数据了", toast());

        MainTest.tapRow(list, 0, R.id.llData);
        assertEquals("DailyPracticeActivity", nextName(records));
        MainTest.tapRow(list, 4, R.id.llData);
        // Rows 0 and 4 open different screens. nextName only reads the started intent.
        assertEquals("ReportCardActivity", nextName(records));
    }

    static void search(Activity activity, String term) {
        EditText box = activity.findViewById(R.id.etSearch);
        box.setText(term);
        // The search runs on the IME search action, and one idle of the looper lets its request
        // start.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> true);
    }

    @Test
    public void searchPapers() {
        AccountTest.loggedIn();
        Activity screen = start(SearchActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.text1).getVisibility());
        search(screen, "");
        // An empty term is refused with a toast.
        assertEquals("请输入您搜索的内容", toast());

        search(screen, "公安");
        waitFor(() -> count(screen, R.id.rvSearch) == 3);
        MainTest.dragUp(screen.findViewById(R.id.refresh));
        // The first page of the search returns three papers, and dragging up adds the fourth.
        waitFor(() -> count(screen, R.id.rvSearch) == 4);
        search(screen, "真题");
        waitFor(() -> count(screen, R.id.rvSearch) == 2);
        search(screen, "没有这张卷");
        // A term with no match shows llWu.
        waitFor(() -> screen.findViewById(R.id.llWu).getVisibility() == View.VISIBLE);
        for (String term : new String[]{"模拟", "冲刺", "招警"}) {
            search(screen, term);
        }

        // the last five terms are kept
        Activity again = start(SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.rvHistory);
        assertEquals(5, history.getAdapter().getItemCount());
        // Six non-empty terms were searched, so the first one, 公安, has dropped out. The oldest
        // kept term, 真题, is in row 0.
        assertEquals("真题", BookTest.rowText(history, 0, R.id.tv_name));
        MainTest.tapRow(history, 0, R.id.tv_name);
        // Tapping a history row searches its term again.
        waitFor(() -> count(again, R.id.rvSearch) == 2);
        assertEquals("2024年公安招警真题（一）", ((TextView) ((RecyclerView) again.findViewById(R.id.rvSearch))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paperTitle)).getText().toString());
    }
}
