/*
 * Draws a grid of numbered answer-sheet cells, one per question, and marks each one as answered or
 * not. onBindViewHolder builds a key from the DataBean at that position and looks it up in the
 * answers map passed in by the activity. A non-empty value gives the filled style and anything
 * else the plain style. The item count comes from the separate count argument rather than from
 * data. Taps go to the OnItemClick registered through setOnItemClickListener.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.policemanexam.DailyAnswerSheetActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataBean;

import java.util.HashMap;
import java.util.List;

public class DailyAnswerSheetAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Activity activity;

    private int count;
    private HashMap<String, String> hash_answers;
    private List<DataBean> data;

    public DailyAnswerSheetAdapter(DailyAnswerSheetActivity activity, int count, HashMap<String,
            String> hash_answers, List<DataBean> data) {
        this.activity = activity;
        this.count = count;
        this.hash_answers = hash_answers;
        this.data = data;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_daily_report, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DataBean dataBean = data.get(position);
        // These four fields are joined with underscores into the map key. For example, paper "12",
        // model "1", question "345" and order "3" give "12_1_345_3". A null field becomes the text
        // "null" inside the key.
        String partId = dataBean.getExampaper_paperid();
        String model = dataBean.getExampaper_model();
        String questionid = dataBean.getExampaper_questionid();
        String currentnum = dataBean.getExampaper_currentnum();
        //利用一个固定的key值来获取答案：（部分、题目类型、题目id、题目的顺序）
        if (!TextUtils.isEmpty(hash_answers.get(partId + "_" + model + "_" +
                questionid + "_" + currentnum))) {
            //图标的背景
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            // Reached when the key is missing or maps to an empty string. Both cases count as
            // unanswered.
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_0));
        }
        // The int addition runs before string concatenation, so position 0 shows "1".
        myViewHolder.tvReport.setText(position + 1 + "");
        // A listener is attached only if one was registered before this bind. Rows bound earlier
        // get no listener until they are bound again.
        if (onItemClick != null) {
            myViewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onPositionClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder calls data.get(position), so count must not exceed data.size().
        return count;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report)
        TextView tvReport;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onPositionClick(int position);
    }
}
