package com.pelvavex.tiku.policemanexam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.MainActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.JsonBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import java.util.ArrayList;

/**
 * The regions of an exam type, under a letter header where a new initial starts. Each row carries
 * its letter as content description and, for the sticky header, a tag: 1 the first row, 2 the
 * first row of a new letter, 3 any other row. A tap stores the region in the user row and closes
 * the exam and region screens, going on to MainActivity on the first choice (startType "1").
 */
public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.MyViewHolder> {

    private final Activity activity;
    private final ArrayList<JsonBean> list;
    private final String startType;
    private final int examPosition;

    public SelectCityAdapter(Activity activity, ArrayList<JsonBean> list, String startType, int examPosition) {
        this.activity = activity;
        this.list = list;
        this.startType = startType;
        this.examPosition = examPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_city, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final JsonBean bean = list.get(position);
        String letter = bean.getPinyin();
        // A header shows at the first row and wherever the initial differs from the row above, so
        // the list has to be sorted by initial.
        boolean newLetter = position == 0 || !letter.equals(list.get(position - 1).getPinyin());
        holder.itemView.setContentDescription(letter);
        // The first row takes 1 although it also starts a letter.
        holder.itemView.setTag(position == 0 ? 1 : newLetter ? 2 : 3);
        holder.tvLetter.setVisibility(newLetter ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(letter);
        holder.tvName.setText(bean.getProvice_name());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableOfUserinfoBean user = new TableOfUserinfoBean();
                user.setExamPostion(examPosition);
                user.setCityId(bean.getProvice_id());
                user.setCityName(bean.getProvice_name());
                // The user row to update is found by the stored phone number; only exam position
                // and region are set.
                GreenDaoUtil.updataUserData(UserDataUtil.getPhone(activity), user);
                // Only the first choice goes on to MainActivity; otherwise closing the screens
                // returns to the one that opened them.
                if (TextUtils.equals("1", startType)) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                // MainActivity is started before the screens finish, so the task always has an
                // activity to show.
                for (Activity screen : ActivityCollector.examCityActivities) {
                    if (!screen.isFinishing()) {
                        screen.finish();
                    }
                }
                // Cleared so finished screens are not held or finished again.
                ActivityCollector.examCityActivities.clear();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tv_letter);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
