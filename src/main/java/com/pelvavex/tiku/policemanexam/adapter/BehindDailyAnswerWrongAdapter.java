/*
 * Draws the question-number grid for the wrong-question review and highlights numbers the user has
 * answered again. Each DataWrongBean row builds a key from its wrongtopic paper id, model,
 * question id and number and looks it up in the answers map shared with the caller; a non-empty
 * value selects the highlighted background and color_f text. Tapping a cell passes the question's
 * zero-based index to an optional OnBehindItemClickListenerl.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 错题题号列表的adapter，已作答的题号高亮显示
 */

public class BehindDailyAnswerWrongAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<DataWrongBean> dataWrongBeen;
    /**
     * Answers map owned by the caller, keyed "paperid_model_questionid_currentnum" from the
     * wrongtopic fields; rows read it again whenever they are rebound.
     */
    private HashMap<String, String> hash_select_answers;

    public BehindDailyAnswerWrongAdapter(Context context, ArrayList<DataWrongBean> dataWrongBeen, HashMap<String, String> hash_select_answers) {
        this.context=context;
        this.dataWrongBeen=dataWrongBeen;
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
            DataWrongBean datas = dataWrongBeen.get(position);
            String partId = datas.getWrongtopic_paperid();
            String model = datas.getWrongtopic_model();
            String questionid = datas.getWrongtopic_questionid();
            String currentnum = datas.getWrongtopic_currentnum();

            // For example paper "p1", model "2", question "88" and number "5" look up "p1_2_88_5";
            // a missing, null or empty value counts as unanswered.
            if (!TextUtils.isEmpty(hash_select_answers.get(partId + "_" + model + "_" + questionid+"_"+currentnum))) {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan_xuanzhong);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_f));
                myViewHolder.textView.setText(datas.getWrongtopic_currentnum());
            } else {
                myViewHolder.textView.setBackgroundResource(R.drawable.tihao_danxuan);
                myViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_0));
                myViewHolder.textView.setText(datas.getWrongtopic_currentnum());
            }

        }
    }

    @Override
    public int getItemCount() {
        return dataWrongBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView= itemView.findViewById(R.id.tv_report);
            // Attached once per holder; the bean is read at getLayoutPosition when clicked, so a
            // recycled holder reports the row it currently shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBehindItemClickListenerl != null) {
                        String currentnum = dataWrongBeen.get(getLayoutPosition()).getWrongtopic_currentnum();
                        int number=Integer.parseInt(currentnum);
                        // Hands over the displayed number minus one, e.g. "5" becomes 4, which is
                        // taken from the bean's number and need not equal the adapter position.
                        onBehindItemClickListenerl.setOnBehindItemClickListenerl(number-1);
                    }
                }
            });
        }
    }


    /**
     * Null until set through setOnBehindItemClickListenerl; while null, taps on cells do nothing.
     */
    private BehindDailyAnswerWrongAdapter.OnBehindItemClickListenerl onBehindItemClickListenerl;

    public void setOnBehindItemClickListenerl(BehindDailyAnswerWrongAdapter.OnBehindItemClickListenerl onBehindItemClickListenerl) {
        this.onBehindItemClickListenerl = onBehindItemClickListenerl;
    }

    public interface OnBehindItemClickListenerl {
        void setOnBehindItemClickListenerl(int position);
    }
}
