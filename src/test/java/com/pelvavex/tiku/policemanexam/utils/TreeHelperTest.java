/*
 * Builds a small topic tree from DataSpecialBean objects and flattens it with
 * TreeHelper.converData2Node. It then opens and closes nodes by their position in the visible
 * list, checking after each step which names are shown. filterVisableDatas and expandOrCollapse
 * edit the visible list that is passed in. names() joins the single-letter names, so each expected
 * order reads as one word.
 */
package com.pelvavex.tiku.policemanexam.utils;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The topic and knowledge trees: nodes in pre-order, roots shown, children shown while their parent is open.
 */
@RunWith(RobolectricTestRunner.class)
public class TreeHelperTest {

    /**
     * Every bean gets fid "0" and total "1" whatever its depth. Its pid_id is "p" plus the id,
     * which the pid_id check below relies on.
     */
    private static DataSpecialBean topic(String id, String name, DataSpecialBean... children) {
        DataSpecialBean bean = new DataSpecialBean();
        bean.setId(id);
        bean.setFid("0");
        bean.setPid_id("p" + id);
        bean.setName(name);
        bean.setTotal("1");
        bean.setCode(Arrays.asList(children));
        return bean;
    }

    private static String names(List<Node> nodes) {
        StringBuilder builder = new StringBuilder();
        for (Node node : nodes) {
            builder.append(node.getName());
        }
        return builder.toString();
    }

    /**
     * An adapter with no items, passed only because expandOrCollapse takes one. The test reads the
     * node lists, not the adapter.
     */
    private final RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    };

    @Test
    public void openingAndClosingShowsTheRightLevels() {
        TreeHelper helper = new TreeHelper();
        List<Node> all = helper.converData2Node(Arrays.asList(
                topic("1", "A", topic("2", "B", topic("3", "C"))), topic("4", "D")));
        // Pre-order: A, its child B, B's child C, then the second root D.
        assertEquals("ABCD", names(all));
        // each node carries its own pid_id
        assertEquals("p2 p3", all.get(1).getPid_id() + " " + all.get(2).getPid_id());

        List<Node> visible = new ArrayList<>();
        helper.filterVisableDatas(visible, all);
        assertEquals("AD", names(visible));

        // Positions index the visible list: 0 is A, 1 is B once A is open, and 2 is C once B is
        // open.
        helper.expandOrCollapse(0, visible, all, adapter);
        assertEquals("ABD", names(visible));
        helper.expandOrCollapse(1, visible, all, adapter);
        assertEquals("ABCD", names(visible));
        // a leaf does not open
        helper.expandOrCollapse(2, visible, all, adapter);
        assertEquals("ABCD", names(visible));

        // closing the root closes B too, so reopening shows one level
        helper.expandOrCollapse(0, visible, all, adapter);
        assertEquals("AD", names(visible));
        helper.expandOrCollapse(0, visible, all, adapter);
        assertEquals("ABD", names(visible));
    }
}
