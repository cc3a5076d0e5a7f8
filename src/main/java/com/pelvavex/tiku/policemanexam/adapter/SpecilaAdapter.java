/*
 * Renders a flat list of SpecialBean rows as an expandable tree of up to three levels. Each row's
 * level string ("1", "2" or "3"), its isnext and isopen flags and the levels of the rows just
 * before and after it decide the node icon and whether the top connector, bottom connector and
 * thick divider show. onBindViewHolder hands each position to MyViewHolder.show, which reads the
 * shared sendlist, so children must sit directly after their parent in display order. Tapping a
 * row's expand area only reports the position to the registered OnitemClickListener; this adapter
 * never changes isopen or the list itself, so expanding and collapsing happen in the listener's
 * owner. Tapping the answer area starts practice directly through DailyPracticeActivity.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.DailyPracticeActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.SpecialBean;

import java.util.ArrayList;

public class SpecilaAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows in display order; show() infers the tree shape from the rows at position - 1 and
     * position + 1, so this list alone carries the hierarchy.
     */
    private ArrayList<SpecialBean> sendlist;
    /**
     * Optional; while it is null, taps on a row's expand area do nothing.
     */
    private OnitemClickListener onitemClickListener;

    public SpecilaAdapter(Context context, ArrayList<SpecialBean> sendlist) {
        this.context = context;
        this.sendlist = sendlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.item_special_practice, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder myviewholder = (MyViewHolder) holder;
        myviewholder.show(position);

    }

    @Override
    public int getItemCount() {
        return sendlist.size();
    }

    /**
     * Swaps the list reference only; nothing here notifies the RecyclerView, so the caller must
     * call notifyDataSetChanged or a similar method before new rows, counts or open states appear.
     */
    public void refreshData(ArrayList<SpecialBean> sendlist) {
        this.sendlist = sendlist;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_node;
        TextView tv_name;
        View view_rough_divide;
        ImageView topLine;
        ImageView bottomLine;
        LinearLayout ll_answer;
        RelativeLayout rl_expand;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_node = itemView.findViewById(R.id.iv_node);
            tv_name = itemView.findViewById(R.id.tv_name);
            view_rough_divide = itemView.findViewById(R.id.view_rough_divide);
            topLine = itemView.findViewById(R.id.topLine);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            ll_answer = itemView.findViewById(R.id.ll_answer);
            rl_expand = itemView.findViewById(R.id.rl_expand);
        }

        /**
         * Every level branch sets the icon, the name and the three line views, because a recycled
         * holder keeps whatever visibilities its previous row left. Levels 2 and 3 read
         * sendlist.get(position - 1), so such a row must never be at position 0; a level other
         * than "1", "2" or "3" leaves the views as they were.
         */
        public void show(int position) {
            final SpecialBean specialBean = sendlist.get(position);
            if (specialBean.getLevel().equals("1")) {//一级
                if (specialBean.isnext()) {//判断是否有下一级
                    // The add icon is set first and then replaced by the isopen branch below,
                    // which decides the final icon.
                    iv_node.setImageResource(R.drawable.cengji_add1);
                    tv_name.setText(specialBean.getName());
                    if (specialBean.isopen()) {
                        iv_node.setImageResource(R.drawable.cengji_sub1);//是否打开判断条件
                        // An open first-level node hides the divider and shows bottomLine so the
                        // connector runs down into its children.
                        topLine.setVisibility(View.GONE);
                        bottomLine.setVisibility(View.VISIBLE);
                        view_rough_divide.setVisibility(View.GONE);
                    } else {
                        iv_node.setImageResource(R.drawable.cengji_add1);
                        topLine.setVisibility(View.GONE);
                        bottomLine.setVisibility(View.GONE);
                        view_rough_divide.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A first-level node without children stands alone: no connectors, just the
                    // divider under it.
                    iv_node.setImageResource(R.drawable.cengji6);//一级末尾
                    tv_name.setText(specialBean.getName());
                    topLine.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    view_rough_divide.setVisibility(View.VISIBLE);
                }
            }

            if (specialBean.getLevel().equals("2")) {//二级
                if (specialBean.isnext()) {//有下级节点
                    iv_node.setImageResource(R.drawable.cengji_add2);
                    tv_name.setText(specialBean.getName());
                    if (specialBean.isopen()) {
                        iv_node.setImageResource(R.drawable.cengji_sub2);
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        view_rough_divide.setVisibility(View.GONE);
                    } else {
                        iv_node.setImageResource(R.drawable.cengji_add2);
                        // A closed second-level node right under its first-level parent starts the
                        // connector; it also ends the group with the divider when it is the last
                        // row or the next row is first-level.
                        if (sendlist.get(position - 1).getLevel().equals("1")) {//二级在第一级下面加竖线2
                            topLine.setVisibility(View.VISIBLE);
                            if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {
                                bottomLine.setVisibility(View.GONE);
                                view_rough_divide.setVisibility(View.VISIBLE);
                            } else {
                                bottomLine.setVisibility(View.VISIBLE);
                                view_rough_divide.setVisibility(View.GONE);
                            }
                        } else if (!sendlist.get(position - 1).getLevel().equals("1") && position != sendlist.size() - 1 && position + 1 < sendlist.size() && !sendlist.get(position + 1).getLevel().equals("1")) {
                            // Middle child: not right after the parent and not before the next
                            // first-level row, so the line passes through. Example: levels
                            // [1,2,2,2,1] at position 2 have previous 2 and next 2, so both lines
                            // show.
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                            view_rough_divide.setVisibility(View.GONE);
                        } else if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {
                            // Last child of its group: at position 3 of [1,2,2,2,1] the next row
                            // is level 1, so the line stops here and the divider closes the group.
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.GONE);
                            view_rough_divide.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A second-level node without children uses cengji_add3 and the same connector
                    // rules as a closed node.
                    iv_node.setImageResource(R.drawable.cengji_add3);//二级末尾
                    tv_name.setText(specialBean.getName());
                    if (sendlist.get(position - 1).getLevel().equals("1")) {
                        if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {//二级为末位节点
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.GONE);
                            view_rough_divide.setVisibility(View.VISIBLE);
                        } else {
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                            view_rough_divide.setVisibility(View.GONE);
                        }
                    } else if (!sendlist.get(position - 1).getLevel().equals("1") && position != sendlist.size() - 1 && position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("2")) {
                        // In this branch the middle-child test requires the next row to be exactly
                        // level 2, not just any level other than 1.
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        view_rough_divide.setVisibility(View.GONE);
                    } else if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.GONE);
                        view_rough_divide.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (specialBean.getLevel().equals("3")) {//三级
                // Third-level rows have no isnext check; they follow the same connector rules with
                // level 2 as the parent level.
                iv_node.setImageResource(R.drawable.cengji4);//三级末尾
                tv_name.setText(specialBean.getName());
                if (sendlist.get(position - 1).getLevel().equals("2")) {
                    // First row after its level-2 parent: the top line joins the parent, and the
                    // bottom line continues unless the level-1 group ends here.
                    topLine.setVisibility(View.VISIBLE);
                    if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {
                        bottomLine.setVisibility(View.GONE);
                        view_rough_divide.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.VISIBLE);
                        view_rough_divide.setVisibility(View.GONE);
                    }

                } else if (!sendlist.get(position - 1).getLevel().equals("2") && position != sendlist.size() - 1 && position + 1 < sendlist.size() && !sendlist.get(position + 1).getLevel().equals("1")) {
                    // Reached when the previous row is not level 2 and the next row is not level
                    // 1, e.g. a level-3 row between two level-3 rows, so the line passes through.
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                    view_rough_divide.setVisibility(View.GONE);
                } else if (position == sendlist.size() - 1 || (position + 1 < sendlist.size() && sendlist.get(position + 1).getLevel().equals("1"))) {
                    // A level-3 row that is last in the list or before a first-level row closes
                    // the whole level-1 group with the divider.
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.GONE);
                    view_rough_divide.setVisibility(View.VISIBLE);
                }
            }

            // Listeners are rebuilt on each bind; this one captures specialBean, so it acts on the
            // row bound here, while the expand listener reads getLayoutPosition at tap time.
            ll_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes mode 1, the row's id and pid_id, two empty strings and the name;
                    // WrongSubjectAdapter passes "error" and a question count in those two string
                    // slots.
                    DailyPracticeActivity.actionStartChouti(context, 1, specialBean.getId(), specialBean.getPid_id(), "", "", specialBean.getName());
                }
            });
            rl_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClickListener != null) {
                        // getLayoutPosition is the holder's position in the current layout, so the
                        // reported index matches the row as it is drawn when tapped.
                        onitemClickListener.onclick(getLayoutPosition());
                    }

                }
            });
        }
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    /**
     * Receives the adapter position of a row whose expand area was tapped.
     */
    public interface OnitemClickListener {
        void onclick(int position);
    }
}
