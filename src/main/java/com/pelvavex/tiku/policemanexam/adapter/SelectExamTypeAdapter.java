/*
 * Fills a RecyclerView list of exam-type choices from a list of SelectorDataBean, one row per
 * entry. Each holder binds its row through show. The row's arrow icon is shown only when the entry
 * has area ids. A row is styled as selected when its position equals the exam position stored for
 * the current user, which is looked up by phone through GreenDaoUtil. Other rows get the
 * alternating unselected style from setBg. Row taps are passed on by position to the listener set
 * with setOnMyRecycleViewItem, if one is set.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.SelectorDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import java.util.List;

public class SelectExamTypeAdapter  extends RecyclerView.Adapter  {
    private List<SelectorDataBean> data;
    private Context context;

    public SelectExamTypeAdapter(Context context, List<SelectorDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed here, so the layout parameters declared on the row's root element
        // are not applied when it is inflated.
        View view = View.inflate(context, R.layout.item_select_exam_adapter, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stays null until setOnMyRecycleViewItem is called; while it is null, row taps do nothing.
     */
    private SelectExamTypeAdapter.onMyRecycleViewItem onMyRecycleViewItem;

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout slector_item;
        TextView slector_tv;
        ImageView slector_iv;

        public MyViewHolder(View view) {
            super(view);
            slector_item = view.findViewById(R.id.slector_item);
            slector_tv = view.findViewById(R.id.slector_tv);
            slector_iv = view.findViewById(R.id.slector_iv);
            // The listener is attached once per holder. It reads getLayoutPosition when the tap
            // happens rather than when the row was bound, so a recycled holder still reports the
            // row it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMyRecycleViewItem != null) {
                        onMyRecycleViewItem.onitem(getLayoutPosition());
                    }
                }
            });
        }

        public void show(int position) {
            SelectorDataBean selectorDataBean = data.get(position);
            // getName must not return null, because trim is called on it straight away.
            String name = selectorDataBean.getName().trim();
            // An empty or blank name shows no text.
            if (!name.isEmpty())
                slector_tv.setText(name);
            else
                slector_tv.setText("");
            // The arrow icon is hidden when the area id list is null or empty, and shown
            // otherwise.
            if (selectorDataBean.getArea_id() == null || selectorDataBean.getArea_id().size() == 0) {
                slector_iv.setVisibility(View.GONE);
            } else {
                slector_iv.setVisibility(View.VISIBLE);
            }
            // The stored user record is read on every bind, keyed by the current phone. A null
            // record leaves every row in the unselected style.
            TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(context));
            if (userData != null) {
                int examPostion = userData.getExamPostion();
                // A stored exam position of -1 means nothing is selected, so every row falls
                // through to setBg.
                if (examPostion != -1) {
                    // The selected row uses selector_item_b on even positions, 0 included, and
                    // selector_item1_bg on odd ones. Text colour and icon are the same in both
                    // cases. For example, with examPostion 3, row 3 is odd and gets
                    // selector_item1_bg.
                    if (position == examPostion) {
                        if (position == 0) {
                            slector_item.setBackgroundResource(R.drawable.selector_item_b);
                            slector_tv.setTextColor(context.getResources().getColor(R.color.color_f));
                            slector_iv.setImageResource(R.drawable.slector_back1);
                        } else if (position % 2 == 0) {
                            slector_item.setBackgroundResource(R.drawable.selector_item_b);
                            slector_tv.setTextColor(context.getResources().getColor(R.color.color_f));
                            slector_iv.setImageResource(R.drawable.slector_back1);
                        } else {
                            slector_item.setBackgroundResource(R.drawable.selector_item1_bg);
                            slector_tv.setTextColor(context.getResources().getColor(R.color.color_f));
                            slector_iv.setImageResource(R.drawable.slector_back1);
                        }
                    } else {
                        setBg(slector_item, slector_tv, position,slector_iv);
                    }
                } else {
                    setBg(slector_item, slector_tv, position,slector_iv);
                }
            } else {
                setBg(slector_item, slector_tv, position,slector_iv);
            }
        }
    }

    /**
     * Applies the unselected style: selector_item on even positions, 0 included, and
     * selector_item1 on odd ones, with color_3 text and the slector_back icon. show calls it for
     * every row that is not selected, so a recycled holder loses any selected styling it still
     * carries.
     */
    public void setBg(RelativeLayout relativeLayout, TextView tv, int position,ImageView slector_iv) {
           if(position == 0){
               relativeLayout.setBackgroundResource(R.drawable.selector_item);
               tv.setTextColor(context.getResources().getColor(R.color.color_3));
               slector_iv.setImageResource(R.drawable.slector_back);

           }else{
               if (position % 2 == 0) {
                   relativeLayout.setBackgroundResource(R.drawable.selector_item);
                   tv.setTextColor(context.getResources().getColor(R.color.color_3));
                   slector_iv.setImageResource(R.drawable.slector_back);

               } else {
                   relativeLayout.setBackgroundResource(R.drawable.selector_item1);
                   tv.setTextColor(context.getResources().getColor(R.color.color_3));
                   slector_iv.setImageResource(R.drawable.slector_back);
               }
           }

    }

    /**
     * Callback that receives the layout position of a tapped row.
     */
    public interface onMyRecycleViewItem {
        void onitem(int position);
    }

    public SelectExamTypeAdapter.onMyRecycleViewItem getOnMyRecycleViewItem() {
        return onMyRecycleViewItem;
    }

    public void setOnMyRecycleViewItem(SelectExamTypeAdapter.onMyRecycleViewItem onMyRecycleViewItem) {
        this.onMyRecycleViewItem = onMyRecycleViewItem;
    }
}
