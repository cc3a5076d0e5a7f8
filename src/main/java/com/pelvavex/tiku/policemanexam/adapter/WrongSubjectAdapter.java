/*
 * Lists subjects from CollectionListDataBean rows, each showing its name and question total, with
 * three actions per row. startType, fixed at construction, steers them: "1" shows the reset button
 * and passes from "1" to ErrorKnowledgeActivity and mode 1 to ExamParsingActivity, while "2" hides
 * reset and passes "2" in both places. Each action first reads the row's total as a string and
 * shows a toast instead of navigating when it equals "0".
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.policemanexam.DailyPracticeActivity;
import com.pelvavex.tiku.policemanexam.ErrorKnowledgeActivity;
import com.pelvavex.tiku.policemanexam.ExamParsingActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.CollectionListDataBean;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.util.List;

/**
 *
 * 错题记录页的适配器
 */

public class WrongSubjectAdapter extends RecyclerView.Adapter {

    /**
     * Rows by adapter position; getTotal returns the count as a string, which the click handlers
     * read at tap time.
     */
    private List<CollectionListDataBean> datas;
    private Activity mActivity;
    private final LayoutInflater inflater;
    /**
     * Compared with "1" and "2"; with any other value no from extra is added and the look action
     * does nothing after its zero check.
     */
    private String startType;
    private MyViewHolder myViewHolder;

    public WrongSubjectAdapter(Activity activity, List<CollectionListDataBean> datas, String startType) {
        this.mActivity = activity;
        this.datas = datas;
        this.startType = startType;
        inflater = LayoutInflater.from(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout params come from
        // the RecyclerView.
        View view = inflater.inflate(R.layout.item_wrong_list, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_questionTitle)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_questionNum)
        TextView tvQuestionNum;
        @BindView(R.id.rl_intent)
        RelativeLayout rlIntent;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.ll_reset)
        LinearLayout llReset;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through WrongSubjectAdapter$MyViewHolder_ViewBinding;
            // they are null until this call returns.
            ButterKnife.bind(this, itemView);

        }

        /**
         * position is captured by all three listeners, so each reads datas at that index when
         * tapped.
         */
        public void show(final int position) {

            // The reset action is offered in mode "1" and hidden in mode "2".
            if (TextUtils.equals("1", startType)) {
                llReset.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("2", startType)) {
                llReset.setVisibility(View.GONE);
            }

            tvQuestionTitle.setText(datas.get(position).getName());
            tvQuestionNum.setText("共" + datas.get(position).getTotal() + "道");

            rlIntent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A zero total ends in a toast; otherwise the subject's pid_id and name, plus
                    // the from mode, go to ErrorKnowledgeActivity.
                    String count = datas.get(position).getTotal();
                    if (count.equals("0")) {
                        new ToastUtil(mActivity,"暂无数据");
                    } else {
                        Intent intent = new Intent(mActivity, ErrorKnowledgeActivity.class);
                        intent.putExtra("pid_id",datas.get(position).getPid_id());
                        intent.putExtra("name",datas.get(position).getName());
                        if(startType.equals("1")){
                            intent.putExtra("from","1");
                        }else if(startType.equals("2")){
                            intent.putExtra("from","2");
                        }
                        mActivity.startActivity(intent);
                    }

                }
            });
            llLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String count = datas.get(position).getTotal();
                    if (count.equals("0")) {
                        new ToastUtil(mActivity,"当前科目没有试题");
                    } else if (startType.equals("1")) {
                        // The arguments are the mode, the subject's pid_id, "0" and the subject
                        // name.
                        ExamParsingActivity.actionECParse(mActivity, 1, datas.get(position).getPid_id(), "0",datas.get(position).getName());
                    } else if (startType.equals("2")) {
                        ExamParsingActivity.actionECParse(mActivity, 2, datas.get(position).getPid_id(),"0", datas.get(position).getName());
                    }
                }
            });
            llReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String count = datas.get(position).getTotal();
                    if (count.equals("0")) {
                        new ToastUtil(mActivity,"当前科目没有试题");
                    } else {
                        String total_num = "";
                        // Caps the practice at 15 questions: a total of "7" passes as "7", while
                        // "40" becomes "15"; Integer.parseInt throws NumberFormatException on a
                        // non-numeric total.
                        if (Integer.parseInt(count) <= 15){
                            total_num = count;
                        }else {
                            total_num = "15";
                        }
                        // Mode 1 and the "error" tag are passed whatever startType is, together
                        // with id, pid_id, the capped count and the subject name.
                        DailyPracticeActivity.actionStartChouti(mActivity,1,datas.get(position).getId(),datas.get(position).getPid_id(),"error",total_num,datas.get(position).getName());
                    }
                }
            });
        }
    }

}
