/*
 * Lists articles in a RecyclerView, one row per FindArticleDataBean. Each row shows a category
 * icon, the title, a month-day date, and opens the article's URL in WebViewActivity2 when tapped.
 * onBindViewHolder hands the position to the holder's show, which reads the bean from the
 * adapter's list. The list passed in is held by reference, and addMoreData appends to it and
 * redraws every row.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.WebViewActivity2;
import com.pelvavex.tiku.policemanexam.bean.FindArticleDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindRecycleAdapter extends RecyclerView.Adapter {

    private List<FindArticleDataBean> data;

    private final LayoutInflater mInflater;
    private Activity mActivity;

    public FindRecycleAdapter(Activity activity, List<FindArticleDataBean> articles) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.data = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_find_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The binding work lives in the holder, which reads the outer adapter's data list
        // directly.
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so items added through addMoreData appear after the refresh it
        // triggers.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBank)
        ImageView ivBank;
        @BindView(R.id.tvCcontent)
        TextView tvCcontent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.examType)
        TextView examType;
        @BindView(R.id.llExamType)
        RelativeLayout llExamType;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void show(int positon) {
            final FindArticleDataBean findArticleDataBean = data.get(positon);
            // equals is called on getCatname(), so a null category throws; an unmatched category
            // shows no icon.
            if (findArticleDataBean.getCatname().equals("招警考试资讯")) {
                ivBank.setImageResource(R.drawable.zhao);
            } else if (findArticleDataBean.getCatname().equals("公安文职")) {
                ivBank.setImageResource(R.drawable.gong);
            } else if (findArticleDataBean.getCatname().equals("辅警资讯")) {
                ivBank.setImageResource(R.drawable.fu);
            } else if (findArticleDataBean.getCatname().equals("法检")) {
                ivBank.setImageResource(R.drawable.fa);
            } else if (findArticleDataBean.getCatname().equals("高速公路")) {
                ivBank.setImageResource(R.drawable.gao);
            } else {
                // Holders are recycled, so clearing the image keeps an unmatched category from
                // showing the icon of the row this holder last displayed.
                ivBank.setImageDrawable(null);
            }
            tvCcontent.setText(findArticleDataBean.getTitle());
            //时间
            long dateAll = Long.parseLong(findArticleDataBean.getInputtime());
            Date date = new Date(dateAll * 1000);
            // The pattern keeps only a two-digit month and day joined by a dash. It uses the
            // device's default time zone, so the year and time of day are not shown.
            SimpleDateFormat dateSmart = new SimpleDateFormat("MM-dd");
            String formatTime = dateSmart.format(date);
            tvTime.setText(formatTime);
            // A new listener is set on every bind and captures this row's bean, so a recycled
            // holder opens the URL of the article it now shows.
            llExamType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String web_view_url = findArticleDataBean.getUrl();
                    Intent intent = new Intent();
                    intent.putExtra("web_view_url", web_view_url);
                    intent.setClass(mActivity, WebViewActivity2.class);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    public void addMoreData(List<FindArticleDataBean> FindArticleDataBeans) {
        // notifyDataSetChanged redraws every visible row, not only the appended ones. An empty
        // list just causes a redraw.
        data.addAll(FindArticleDataBeans);
        notifyDataSetChanged();
    }

}
