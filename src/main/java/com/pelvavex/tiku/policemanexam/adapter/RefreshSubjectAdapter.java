/*
 * Lists the home tab's topics, each with its name and question count. A tap starts
 * SpecialPracticeActivity with the topic's id, pid_id and name. Every topic sends the same fixed
 * ty and num values. The list is held by reference, so changes to it must be followed by a notify
 * call.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.SpecialPracticeActivity;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectSpecialBean;

import java.util.List;

/**
 * The home tab's topics; a tap opens the topic's practice with a draw of up to 15 questions.
 */
public class RefreshSubjectAdapter extends RecyclerView.Adapter<RefreshSubjectAdapter.MyViewHolder> {

    private final Activity activity;
    private final List<RefreshSubjectSpecialBean> specialBeans;

    public RefreshSubjectAdapter(Activity activity, List<RefreshSubjectSpecialBean> specialBeans) {
        this.activity = activity;
        this.specialBeans = specialBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_refresh_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture the topic bound at this position.
        final RefreshSubjectSpecialBean bean = specialBeans.get(position);
        holder.tvName.setText(bean.getName());
        // The total is shown as the reply gave it, so a total of "120" reads 共120题.
        holder.tvTotal.setText("共" + bean.getTotal() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SpecialPracticeActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("pid_id", bean.getPid_id());
                // ty is always empty and num is always "15"; only id, pid_id and name change from
                // topic to topic.
                intent.putExtra("ty", "");
                intent.putExtra("num", "15");
                intent.putExtra("name", bean.getName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return specialBeans.size();
    }

    /**
     * Looks up both text views once per created row, so binding only sets their text.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTotal;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }
    }
}
