/*
 * Wraps an ExamPaperAdapter built over the same list and puts each row it builds with getView into
 * a FrameLayout. Search results therefore look and behave like the papers tab. Because both
 * adapters read one list, addMoreData changes what each returns by position, and the notify call
 * refreshes the visible rows.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvavex.tiku.policemanexam.SearchActivity;
import com.pelvavex.tiku.policemanexam.bean.PaperDataBean;

import java.util.List;

/**
 * The papers found by a search, shown and opened as the papers tab shows and opens them
 * (ExamPaperAdapter's rows). Page 1 replaces the list; later pages are appended.
 */
public class SearchAdapter2 extends RecyclerView.Adapter<SearchAdapter2.MyViewHolder> {

    private final List<PaperDataBean> data;
    private final ExamPaperAdapter rows;

    public SearchAdapter2(SearchActivity activity, List<PaperDataBean> data) {
        this.data = data;
        // Given the same list object, not a copy, so the position passed to getView always points
        // into the current results.
        this.rows = new ExamPaperAdapter(activity, data);
    }

    /**
     * Page 1 clears the list first. A first page of 10 results leaves 10, and a second page of 8
     * then leaves 18.
     */
    public void addMoreData(boolean isSearch, int page, List<PaperDataBean> more) {
        if (page == 1) {
            data.clear();
        }
        data.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as an empty frame, full width and content height; the actual row is added on its
        // first bind.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // Passes the frame's existing child as the view to reuse, or null the first time. A
        // returned view with no parent is new and gets added to the frame.
        View row = rows.getView(position, frame.getChildCount() == 0 ? null : frame.getChildAt(0), frame);
        if (row.getParent() == null) {
            frame.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(FrameLayout itemView) {
            super(itemView);
        }
    }
}
