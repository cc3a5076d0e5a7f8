/*
 * Binds a list of discover-tab entries to rows that each show a title and an icon. Glide loads the
 * icon from the entry's image address and shows a progress drawable until it arrives. A tap starts
 * WebViewActivity2 with the entry's url as WEB_VIEW_URL. The list is kept by reference, so whoever
 * changes it must notify the adapter for the rows to follow.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.WebViewActivity2;
import com.pelvavex.tiku.policemanexam.bean.FindAdBeanData;
import com.pelvavex.tiku.policemanexam.utils.Constants;

import java.util.List;

/**
 * The discover tab's columns: an icon and a title each; a tap opens the column's page.
 */
public class FindTypeAdapter extends RecyclerView.Adapter<FindTypeAdapter.MyViewHolder> {

    private final Activity activity;
    /**
     * Held as given, not copied. getItemCount reads its size on every call, so it must not be
     * null.
     */
    private final List<FindAdBeanData> data;

    public FindTypeAdapter(Activity activity, List<FindAdBeanData> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView attaches rows
        // itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_find_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture it. Each bind sets a new listener,
        // replacing the one left from the row's previous position.
        final FindAdBeanData bean = data.get(position);
        holder.tvName.setText(bean.getTitle());
        Glide.with(activity).load(bean.getImg()).placeholder(R.drawable.progress_drawable).into(holder.ivIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity2.class);
                intent.putExtra(Constants.WEB_VIEW_URL, bean.getUrl());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the two views once per created row, so binding does not search the layout again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
