/*
 * Draws the question-number grid for a paper and highlights numbers that already have an answer.
 * Each DataBean row builds a key from its paper id, model, question id and number, and looks it up
 * in the answers map shared with the caller; a non-empty value switches the cell to the selected
 * background and color_f text. Tapping a cell hands the question's zero-based index to an optional
 * OnBehindItemClickListener.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 题号列表的adapter，已作答的题号高亮显示
 */

public class BehindDailyAnswerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<DataBean> dataBeen;
    /**
     * The caller's answers map, keyed "paperid_model_questionid_currentnum"; rows read it again
     * whenever they are rebound.
     */
    private HashMap<String, String> hash_select_answers;
    public BehindDailyAnswerAdapter(Context context,ArrayList<DataBean> dataBeen, HashMap<String, String> hash_select_answers) {
        this.context=context;
        this.dataBeen=dataBeen;
        this.hash_select_answers=hash_select_answers;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.item_daily_report,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder= (MyViewHolder) holder;
            DataBean datas = dataBeen.get(position);
            String partId = datas.getExampaper_paperid();
            String model = datas.getExampaper_model();
            String questionid = datas.getExampaper_questionid();
            String currentnum = datas.getExampaper_currentnum();

            // For example paper "p1", model "2", question "88" and number "5" look up "p1_2_88_5";
            // a missing, null or empty value counts as unanswered.
            if (!TextUtils.isEmpty(hash_select_answers.get(partId + "_" + model + "_" + questionid+"_"+currentnum))) {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(datas.getExampaper_currentnum());
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_0));
                myViewHolder.textView.setText(datas.getExampaper_currentnum());
            }

        }
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView= itemView.findViewById(R.id.tv_report);
            // The click handler is attached once per holder and reads the bean at
            // getLayoutPosition when clicked, so a recycled holder always reports the row it
            // currently shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBehindItemClickListener != null) {
                        String currentnum = dataBeen.get(getLayoutPosition()).getExampaper_currentnum();
                        int number=Integer.parseInt(currentnum);
                        // Converts the displayed 1-based number into a 0-based index, e.g. "5"
                        // becomes 4; this comes from the bean's number, not from the adapter
                        // position.
                        onBehindItemClickListener.setOnBehindItemClickListener(number-1);
                    }
                }
            });
        }
    }
    /**
     * Null until set; clicks are ignored while it is null.
     */
    private BehindDailyAnswerAdapter.OnBehindItemClickListener onBehindItemClickListener;

    public void setOnBehindItemClickListener(BehindDailyAnswerAdapter.OnBehindItemClickListener onBehindItemClickListener) {
        this.onBehindItemClickListener = onBehindItemClickListener;
    }

    public interface OnBehindItemClickListener {
        void setOnBehindItemClickListener(int position);
    }
}
