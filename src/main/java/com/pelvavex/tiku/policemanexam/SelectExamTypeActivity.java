/*
 * Fetches exam types from the server, lists them vertically, and stores the tapped type in the
 * local user record before routing onward. loadData starts the request, and getSelectorData builds
 * the adapter and its click handler. A tap saves the type and clears the city, then uses the
 * item's area list to open SelectCityActivity through jumpActivity or to back out. The startType
 * extra decides whether backing out also opens MainActivity.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.adapter.SelectExamTypeAdapter;
import com.pelvavex.tiku.policemanexam.bean.AreaBean;
import com.pelvavex.tiku.policemanexam.bean.SelectorBean;
import com.pelvavex.tiku.policemanexam.bean.SelectorDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.SelectorExamControl;
import com.pelvavex.tiku.policemanexam.interfaces.SelectorExamIf;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import java.util.List;

public class SelectExamTypeActivity extends BaseActivity implements SelectorExamIf {
    @BindView(R.id.my_recycleview)
    RecyclerView listView;
    /**
     * Value of the "startType" extra. It is forwarded to SelectCityActivity, and "1" makes a tap
     * on an item with no areas open MainActivity. SettingActivity launches this screen with "2".
     */
    private String startType;
    private SelectExamTypeAdapter adapter;
    /**
     * Items from the last successful response; the click handler indexes it by adapter position,
     * so it must stay the list the adapter was given.
     */
    private List<SelectorDataBean> data;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_exam_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {



        //添加到Activity工具类
        ActivityCollector.examCityActivities.add(this);
        startType = getIntent().getStringExtra("startType");

    }

    @Override
    protected void loadData() {
        String url = "http://m.quizbank.example" + "/police_examApp/police_type";
        // The control is given this activity, which implements SelectorExamIf; getSelectorData,
        // slectorNoData and slectorNoNet below are that interface's methods.
        new SelectorExamControl(this, url);
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }

    @Override
    public void getSelectorData(SelectorBean mData) {
        // Only flag "1" builds the list; any other flag shows a "no data" toast and leaves the
        // list empty.
        if (mData.getFlag().equals("1")) {
            data = mData.getData();
            adapter = new SelectExamTypeAdapter(this, data);
            listView.setAdapter(adapter);
            listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter.setOnMyRecycleViewItem(new SelectExamTypeAdapter.onMyRecycleViewItem() {
                @Override
                public void onitem(int position) {


                    String phone = UserDataUtil.getPhone(SelectExamTypeActivity.this);
                    //出题信息
                    TableOfUserinfoBean bean = new TableOfUserinfoBean();
                    String exam_id = data.get(position).getType_id();
                    String exam_name = data.get(position).getName();
                    String picture = data.get(position).getId();
                    bean.setExamPostion(position);
                    bean.setExamId(exam_id);
                    bean.setExamName(exam_name);
                    bean.setPicture(picture);
                    // Choosing a new exam type clears the saved city, so a city must be picked
                    // again for the new type.
                    bean.setCityId("");
                    bean.setCityName("");
                    // The record is keyed by the phone number from UserDataUtil, the same key
                    // SettingActivity reads the exam name back with in onResume.
                    GreenDaoUtil.updataUserData(phone, bean);
                    adapter.notifyDataSetChanged();


                    SelectorDataBean bean1 = data.get(position);
                    List<AreaBean> area_data = bean1.getArea_id();
                    if (area_data != null && area_data.size() != 0) {
                        // Exactly one area with id "84" and name "全国" takes type "1", which sends
                        // no area data. For example, [{84, 全国}] goes to type "1", while [{84, 全国},
                        // {x, y}] goes to type "2" with the item attached.
                        if (area_data.size() == 1 && area_data.get(0).getId().equals("84")
                                && area_data.get(0).getName().equals("全国")) {
                            jumpActivity(bean1, "1", position);
                        } else {
                            if (area_data.size() != 0) {
                                jumpActivity(bean1, "2", position);
                            }
                        }
                    } else {

                        // With no areas there is no city to pick. Started with "1", the flow
                        // continues to MainActivity; otherwise this screen just closes.
                        if (startType.equals("1")) {
                            Intent i = new Intent(SelectExamTypeActivity.this, MainActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            finish();
                        }
                    }

                }
            });
        } else {
            new ToastUtil(this, "暂无数据");
        }
    }

    @Override
    public void slectorNoData() {

    }

    @Override
    public void slectorNoNet() {
        // The network state decides between the "no data" toast and the "please connect to
        // network" toast.
        if (OkhttpUtil.GetNetworkState(this)) {
            new ToastUtil(this, "暂无数据");
        } else {
            new ToastUtil(this, "请连接网络");
        }
    }


    /**
     * Both types open SelectCityActivity with startType, localtype and the position as a string,
     * and only type "2" also carries the item. Any other type starts nothing.
     */
    public void jumpActivity(SelectorDataBean datas, String type, int position) {
        if (type.equals("1")) {
            Intent i = new Intent(this, SelectCityActivity.class);
            i.putExtra("startType", startType);
            i.putExtra("localtype", type);
            i.putExtra("position", "" + position);
            startActivity(i);
        } else if (type.equals("2")) {
            Intent i = new Intent(this, SelectCityActivity.class);
            i.putExtra("startType", startType);
            i.putExtra("localtype", type);
            i.putExtra("data", datas);
            i.putExtra("position", "" + position);
            startActivity(i);
        }
    }
}
