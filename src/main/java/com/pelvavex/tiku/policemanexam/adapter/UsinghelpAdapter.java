/*
 * Backs a ListView of help entries held as a flat TransFormBean list, where level "1" rows are
 * questions and level "2" rows are answers placed right after them. getView reuses convert views
 * through a ViewHolder kept in the view's tag, then styles each row from its own level and the
 * next row's level. A question followed by an answer gets the changjianwenti_shouqi icon and no
 * divider, other questions get changjianwenti_zhankai, and answers get smaller gray text with no
 * icon; the divider is hidden on the final row.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.TransFormBean;

import java.util.ArrayList;

public class UsinghelpAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TransFormBean> arrayList;

    public UsinghelpAdapter(Context context, ArrayList<TransFormBean> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order and shift when rows are inserted
        // or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A new view gets a holder stored as its tag and a recycled one reuses it, which is why
        // every branch below resets text size, color, icon visibility and divider.
        if(view == null){
            view = View.inflate(context, R.layout.usehelp_parent_view,null);
            holder = new ViewHolder();
            holder.tvQuestion = view.findViewById(R.id.tvQuestion);
            holder.ivChange = view.findViewById(R.id.ivChange);
            holder.question_view = view.findViewById(R.id.question_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        TransFormBean transFormBean = arrayList.get(i);
        String level = transFormBean.getLevle();

        // The bounds check stops a question on the last row from reading past the list. Example:
        // for levels [1,2,1], row 0 sees a level-2 row next and takes this branch, while row 2 is
        // last and falls to the branch below.
        if (level.equals("1") && (i + 1 <= arrayList.size() - 1) && arrayList.get(i + 1).getLevle().equals("2")) {
            holder.tvQuestion.setText(transFormBean.getDesc());
            holder.question_view.setVisibility(View.GONE);
            holder.ivChange.setVisibility(View.VISIBLE);
            holder.tvQuestion.setTextSize(15);
            holder.tvQuestion.setTextColor(Color.BLACK);
            holder.ivChange.setImageResource(R.drawable.changjianwenti_shouqi);

        } else if (level.equals("1")) {
            holder.tvQuestion.setText(transFormBean.getDesc());
            holder.ivChange.setVisibility(View.VISIBLE);
            holder.tvQuestion.setTextSize(15);
            holder.tvQuestion.setTextColor(Color.BLACK);
            holder.ivChange.setImageResource(R.drawable.changjianwenti_zhankai);
            // The bottom divider is hidden only on the last row.
            if (i == arrayList.size() - 1) {
                holder.question_view.setVisibility(View.GONE);
            } else {
                holder.question_view.setVisibility(View.VISIBLE);
            }
        }

        // Answers use 14 sp gray text against 15 sp black for questions, since setTextSize with
        // one argument takes sp.
        if (level.equals("2")) {
            holder.tvQuestion.setText(transFormBean.getDesc());
            holder.tvQuestion.setTextSize(14);
            holder.tvQuestion.setTextColor(Color.GRAY);
            holder.ivChange.setVisibility(View.GONE);
            if (i == arrayList.size() - 1) {
                holder.question_view.setVisibility(View.GONE);
            } else {
                holder.question_view.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    class ViewHolder{
        TextView tvQuestion;
        ImageView ivChange;
        View question_view;
    }
}
