/*
 * Fills a ListView of exam papers and sends a tap on each row to the screen that fits the paper's
 * status. getView reuses a row's ViewHolder through the view tag. It then writes the title, answer
 * count, question count and difficulty. The status string "0", "1" or "2" chooses both the button
 * image and the click action. The list given to the constructor is held by reference, and
 * addMoreData appends to it and refreshes the list.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.policemanexam.DailyPracticeActivity;
import com.pelvavex.tiku.policemanexam.ExamPaperInfoActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.ReportCardActivity;
import com.pelvavex.tiku.policemanexam.bean.PaperDataBean;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.util.List;

public class ExamPaperAdapter extends BaseAdapter {
    private List<PaperDataBean> dataBeans;
    private Activity mActivity;

    public ExamPaperAdapter(Activity activity, List<PaperDataBean> data) {
        mActivity = activity;
        this.dataBeans = data;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions. Since addMoreData only appends, an existing row keeps its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag. A recycled convertView already
        // carries a holder, so views are looked up only once per row.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_exam_paper_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PaperDataBean paperDataBean = dataBeans.get(position);
        //试卷名称
        viewHolder.paperTitle.setText(paperDataBean.getExampaper_name());
        //答过的人
        String answerNum = paperDataBean.getAnswer_num();
        if (Integer.parseInt(answerNum) > 999) {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        } else {
            viewHolder.tvAnswerNum.setText(paperDataBean.getAnswer_num() + "人答过");
        }

        //几道题
        viewHolder.tvQuestionNum.setText("共" + paperDataBean.getExampaper_num() + "题");
        //难度
        viewHolder.tvDifficulty.setText("难度" + paperDataBean.getDifficulty());
        //答题按钮
        final String status = paperDataBean.getStatus();
        //答题按钮的各个状态
        if (TextUtils.equals("0", status)) {
            // Each of the statuses "0", "1" and "2" gets its own button image. Any other status
            // sets no image here, and the click handler below does nothing for it.
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn0);
        } else if (TextUtils.equals("1", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn1);
        } else if (TextUtils.equals("2", status)) {
            viewHolder.ivAnswer.setImageResource(R.drawable.exampaper_btn2);

        }
        //答题
        viewHolder.rlData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                //试卷id
                String exampaperId = paperDataBean.getExampaper_id();
                //答卷id
                String answerId = paperDataBean.getAnswer_id();
                String exampaperName = paperDataBean.getExampaper_name();
                // The paper id, answer id and name go into the intent for both intent-based
                // targets. The status "1" path ignores the intent and passes the same values
                // straight to actionStart.
                intent.putExtra("exampaper_id", exampaperId);
                intent.putExtra("answerid", answerId);
                intent.putExtra("examname", exampaperName);
                if (TextUtils.equals("0", status)) {
                    // For status "0", ReportCardActivity opens with intent_papertype 0, but only
                    // when the device is connected. Offline, a network-settings toast is shown and
                    // nothing starts.
                    if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                        intent.putExtra("intent_papertype", 0);
                        intent.setClass(mActivity, ReportCardActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        new ToastUtil(mActivity, "请检查网络设置");
                    }
                } else if (TextUtils.equals("1", status)) {
                    // For status "1", the answer id, paper id and name go to
                    // DailyPracticeActivity.actionStart, together with 0 and the "examadapter"
                    // tag.
                    DailyPracticeActivity.actionStart(mActivity, 0, "examadapter", answerId, exampaperId,
                            exampaperName);
                } else if (TextUtils.equals("2", status)) {
                    // For status "2", ExamPaperInfoActivity opens with the paper count, info, part
                    // number and part name. Appending "" turns the part number into a string
                    // extra.
                    intent.putExtra("startType", "0");

                    intent.putExtra("answername", exampaperName);//答卷名
                    intent.putExtra("exampaperNum", paperDataBean.getExampaper_num());
                    intent.putExtra("paperInfo", paperDataBean.getPaperinfo());
                    intent.putExtra("exampaperProtnum", paperDataBean.getExampaper_protnum() + "");
                    intent.putExtra("exampaperProtname", paperDataBean.getExampaper_protname());
                    intent.putExtra("examfrom", "examadapter");
                    intent.setClass(mActivity, ExamPaperInfoActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * A static holder keeps no reference to the adapter. ButterKnife.bind in its constructor fills
     * every annotated field from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.paperTitle)
        TextView paperTitle;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvQuestionNum)
        TextView tvQuestionNum;
        @BindView(R.id.tvDifficulty)
        TextView tvDifficulty;
        @BindView(R.id.ivAnswer)
        ImageView ivAnswer;
        @BindView(R.id.rlData)
        RelativeLayout rlData;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addMoreData(List<PaperDataBean> paperDataBeans) {
        // The new items are appended to the list shared with the caller, then the list is redrawn.
        // An empty argument only triggers a refresh.
        dataBeans.addAll(paperDataBeans);
        notifyDataSetChanged();
    }
}
