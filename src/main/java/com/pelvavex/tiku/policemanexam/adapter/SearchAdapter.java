/*
 * Shows past search terms one row each. A tap on a term is passed through
 * RecyclerViewOnClickListener, and the listener, not the adapter, runs the search. The list of
 * records is held by reference.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.SearchActivity;

import java.util.List;

/**
 * The search history, a term a row; a tap searches the term again.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    public interface RecyclerViewOnClickListener {
        void onSearchClick(String search);
    }

    /**
     * In the shown code it only supplies the inflater for new rows.
     */
    private final SearchActivity activity;
    private final List<String> records;
    /**
     * Null until setRecyclerViewOnClickListener is called; it can be set or replaced at any time.
     */
    private RecyclerViewOnClickListener listener;

    public SearchAdapter(SearchActivity activity, List<String> records) {
        this.activity = activity;
        this.records = records;
    }

    public void setRecyclerViewOnClickListener(RecyclerViewOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String record = records.get(position);
        holder.tvName.setText(record);
        // Only the text view takes the tap, so touches on the rest of the row do nothing.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onSearchClick(record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
