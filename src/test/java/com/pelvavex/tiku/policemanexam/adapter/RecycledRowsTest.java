/*
 * Binds one view holder, or one convertView, to a row and then to a row of another kind, and
 * checks that the second bind replaces what the first one set. A GuideActivity serves as the
 * context. A RecyclerView with a LinearLayoutManager is the parent for the created holders. The
 * adapters are called directly, not through layout.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.tiku.policemanexam.GuideActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.SpecialBean;
import com.pelvavex.tiku.policemanexam.bean.TransFormBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A row bound into a view that showed another row draws itself whole: the tree rows' icons and
 * lines, and the help list's expand icon.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    private final Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
    private final RecyclerView parent = new RecyclerView(activity);

    {
        // onCreateViewHolder inflates into this parent, and the layout manager lets it produce
        // RecyclerView layout params.
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Test
    public void aRootRowAfterAChildRowHasNoIndent() {
        // One root, "a", with a single child, "a1".
        List<DataSpecialBean> data = new Gson().fromJson("[{\"id\":\"a\",\"name\":\"宪法\",\"code\":[{\"id\":\"a1\",\"fid\":\"a\",\"name\":\"公民的基本权利\",\"code\":[]}]}]",
                new TypeToken<List<DataSpecialBean>>() {
                }.getType());
        SpecialPracticeAdapter adapter = new SpecialPracticeAdapter(activity, data, 1);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // Expanding the root inserts the child at position 1.
        holder.itemView.findViewById(R.id.rl_expand).performClick();
        adapter.onBindViewHolder(holder, 1);
        // A child row is indented by iv_node's left margin.
        assertNotEquals(0, indent(holder));
        adapter.onBindViewHolder(holder, 0);
        // Binding the root again into the holder that showed the child must set the margin back to
        // 0.
        assertEquals(0, indent(holder));
    }

    private static int indent(RecyclerView.ViewHolder holder) {
        return ((RelativeLayout.LayoutParams) holder.itemView.findViewById(R.id.iv_node).getLayoutParams()).leftMargin;
    }

    @Test
    public void aThirdLevelRowBeforeASecondLevelRowCarriesTheLineOn() {
        ArrayList<SpecialBean> rows = new ArrayList<>();
        // The levels run 1, 2, 3, 3, 2, and only the first two rows are marked as having children
        // and as open.
        rows.add(row("1", true));
        rows.add(row("2", true));
        rows.add(row("3", false));
        rows.add(row("3", false));
        rows.add(row("2", false));
        SpecilaAdapter adapter = new SpecilaAdapter(activity, rows);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 4);
        // Row 3 is level 3 and is followed by the level 2 row 4, which it was bound over.
        adapter.onBindViewHolder(holder, 3);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.bottomLine).getVisibility());
        // For this row bottomLine is shown and view_rough_divide is hidden, so neither value is
        // left over from row 4.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.view_rough_divide).getVisibility());
    }

    private static SpecialBean row(String level, boolean open) {
        SpecialBean bean = new SpecialBean();
        bean.setLevel(level);
        bean.setName("第" + level + "级");
        // Both isnext and isopen take the same value.
        bean.setIsnext(open);
        bean.setIsopen(open);
        return bean;
    }

    @Test
    public void aClosedQuestionAfterAnAnswerShowsTheExpandIcon() {
        ArrayList<TransFormBean> items = new ArrayList<>();
        // Levels 1, 2, 1, 1, where level 1 items carry a question text and level 2 items an answer
        // text.
        items.add(item("1"));
        items.add(item("2"));
        items.add(item("1"));
        items.add(item("1"));
        UsinghelpAdapter adapter = new UsinghelpAdapter(activity, items);
        View view = adapter.getView(1, null, parent);
        // The view made for the answer at position 1 is reused for the question at position 2.
        adapter.getView(2, view, parent);
        ImageView icon = view.findViewById(R.id.ivChange);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The reused view shows the expand icon, not whatever the answer row left there.
        assertEquals(R.drawable.changjianwenti_zhankai, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static TransFormBean item(String level) {
        TransFormBean bean = new TransFormBean();
        bean.setLevle(level);
        bean.setDesc(level.equals("1") ? "问题" : "回答");
        return bean;
    }
}
