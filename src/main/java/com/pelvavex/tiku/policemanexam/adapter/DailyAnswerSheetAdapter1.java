/*
 * Draws numbered answer-sheet cells for a list of wrong-topic records. A cell is marked answered
 * when its key has a non-empty value in the shared answers map. The layout, key scheme, styling
 * and click path match DailyAnswerSheetAdapter, but the key parts come from the wrongtopic getters
 * of DataWrongBean. getItemCount returns the count argument, which must not exceed data.size(),
 * because binding reads data.get(position). A listener set through setOnItemClickListener reaches
 * only rows bound after it is set.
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
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 每日一练的答题卡板块
 */
public class DailyAnswerSheetAdapter1 extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private Activity activity;

    private int count;
    private HashMap<String, String> hash_answers;
    private List<DataWrongBean> data;

    public DailyAnswerSheetAdapter1(DailyAnswerSheetActivity activity, int count, HashMap<String,
            String> hash_answers, List<DataWrongBean> data) {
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
        DataWrongBean dataBean = data.get(position);
        // The key is built as paper_model_question_order. For example, "7", "2", "90" and "5" give
        // "7_2_90_5", and a null part appears as "null".
        String partId = dataBean.getWrongtopic_paperid();
        String model = dataBean.getWrongtopic_model();
        String questionid = dataBean.getWrongtopic_questionid();
        String currentnum = dataBean.getWrongtopic_currentnum();
        //利用一个固定的key值来获取答案：（部分、题目类型、题目id、题目的顺序）
        LogUtil.e("sss",hash_answers.get(partId + "_" + model + "_" +
                questionid + "_" + currentnum)+"???");

        // This repeats the lookup logged above. Only whether the value is non-empty matters; its
        // content is not used.
        if (!TextUtils.isEmpty(hash_answers.get(partId + "_" + model + "_" +
                questionid + "_" + currentnum))) {
            //图标的背景
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_f));
        } else {
            // A missing key and an empty value both land here and show the unselected style.
            myViewHolder.tvReport.setBackgroundResource(R.drawable.tihao_danxuan);
            myViewHolder.tvReport.setTextColor(activity.getResources().getColor(R.color.color_0));
        }
        // The position is shifted to a 1-based label: position 4 is shown as "5".
        myViewHolder.tvReport.setText(position + 1 + "");
        if (onItemClick != null) {
            myViewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, not the row's
                    // position at tap time.
                    onItemClick.onPositionClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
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
