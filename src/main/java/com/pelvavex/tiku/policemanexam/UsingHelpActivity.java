/*
 * Shows a help screen whose list of common problems expands and collapses in place. loadData opens
 * a progress dialog and starts UseHelpControl, which reports back through requestError or
 * setUseHelpData; both dismiss that dialog, so loadData must have run first. setUseHelpData turns
 * each returned entry into a level-1 title row and a level-2 content row, keeping the titles in
 * shownBeans and every row in allBeans. Clicking a title row calls isOpen, which inserts or
 * removes its content row in shownBeans and rebinds the list.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.adapter.UsinghelpAdapter;
import com.pelvavex.tiku.policemanexam.bean.CommonProblemBean;
import com.pelvavex.tiku.policemanexam.bean.CommonProblemDataBean;
import com.pelvavex.tiku.policemanexam.bean.TransFormBean;
import com.pelvavex.tiku.policemanexam.control.UseHelpControl;
import com.pelvavex.tiku.policemanexam.interfaces.UseHelpIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助
 */
public class UsingHelpActivity extends BaseActivity implements UseHelpIF, AdapterView.OnItemClickListener {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rlCommonProblem)
    RelativeLayout rlCommonProblem;
    //加载框
    private MyProgressDialog mDialog;
    /**
     * Exactly what the adapter displays; the positions passed to onItemClick index into this list,
     * so it grows and shrinks as rows toggle.
     */
    private ArrayList<TransFormBean> shownBeans;//记录一级数据
    /**
     * Holds every title row followed by every content row in their original order; expanding
     * copies children out of it and never modifies it.
     */
    private ArrayList<TransFormBean> allBeans;//记录一级和二级的数据
    /**
     * Scratch list for the rows being inserted or removed, emptied at the end of each toggle.
     */
    private ArrayList<TransFormBean> toggledBeans;//展开或者关闭暂时保存的数据
    private UsinghelpAdapter usinghelpAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_using_help;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this screen in ActivityCollector.payActivities so code working with that
        // shared list can reach it.
        ActivityCollector.payActivities.add(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上修改状态栏为白色
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // Created empty here; setUseHelpData only appends to them.
        shownBeans=new ArrayList<>();
        allBeans=new ArrayList<>();
        toggledBeans=new ArrayList<>();
        headTitle.setText("使用帮助");
    }

    @Override
    protected void loadData() {
        //显示progressDialog
        mDialog = new MyProgressDialog(this);
        mDialog.showDialog();
        //加载使用帮助页面数据
        new UseHelpControl(this,this,"app","block","zjapp_help_cjwt");
    }
    @OnClick({R.id.rl_function,R.id.headBack,R.id.rl_operation})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_function:
                intent.setClass(this,FunctionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_operation:
                intent.setClass(this,NoviceGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.headBack:
                finish();
                break;
        }
    }
    @Override
    public void requestError() {
        // mDialog is created only in loadData, so this callback depends on loadData having run.
        mDialog.dismissDialog();
        new ToastUtil(this,"请先连接网络!");
    }
    @Override
    public void setUseHelpData(CommonProblemBean commonProblemBean) {
        mDialog.dismissDialog();
        // Only status "1" fills the list; any other status leaves it empty and leaves
        // rlCommonProblem's visibility unchanged.
        if (TextUtils.equals("1",commonProblemBean.getStatus())){
            rlCommonProblem.setVisibility(View.VISIBLE);
            List<CommonProblemDataBean> data = commonProblemBean.getData();
            //筛选出一级数据
            for (int i=0;i<data.size();i++){
                CommonProblemDataBean commonProblemDataBean = data.get(i);
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("1");
                transFormBean.setDesc(commonProblemDataBean.getTitle());
                // A title row's id is its index in data, for example "3" for the fourth entry, and
                // a content row's pid refers back to this id.
                String id = i + "";
                id = id.trim();
                transFormBean.setId(id);
                // A pid of "-1" marks a title row, which the expand loop in isOpen uses to skip
                // titles when it looks for children.
                transFormBean.setPid("-1");
                //设置展开
                transFormBean.setOpen(true);
                shownBeans.add(transFormBean);
                allBeans.add(transFormBean);
            }
            //筛选出二级数据
            for (int j=0;j<data.size();j++){
                CommonProblemDataBean commonProblemDataBean = data.get(j);
                TransFormBean transFormBean = new TransFormBean();
                transFormBean.setLevle("2");
                transFormBean.setDesc(commonProblemDataBean.getContent());
                // The content row gets the same index as the title built from the same entry, so
                // each title has exactly one child; content rows go only into allBeans and start
                // hidden.
                String pid = j + "";
                pid = pid.trim();
                transFormBean.setPid(pid);
                allBeans.add(transFormBean);
            }
            usinghelpAdapter = new UsinghelpAdapter(this,shownBeans);
            listView.setAdapter(usinghelpAdapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions come from shownBeans, which changes as rows expand, so the level must be read
        // from the live list rather than from allBeans.
        String levle = shownBeans.get(position).getLevle();
        // Only level 1 has a case, so clicking a content row does nothing.
        switch (Integer.parseInt(levle)) {//判断在哪个级别
            case 1:
                isOpen(position);
                break;
        }
    }
    /**
     * 判断是否展开
     * isOpen:true展开,false关闭
     */
    private void isOpen(int position){
        // Expanding example: with titles "0", "1" and "2" shown, clicking position 1 copies the
        // allBeans row whose pid is "1" and inserts it at position 2, pushing title "2" down to
        // position 3.
        TransFormBean transFormBean = shownBeans.get(position);
        boolean open = transFormBean.isOpen();
        if (open){
            String id = transFormBean.getId();
            for (int i=0;i<allBeans.size();i++){
                // The "-1" check keeps title rows out, so only content rows can match the clicked
                // id.
                if (!allBeans.get(i).getPid().equals("-1")&&allBeans.get(i).getPid().equals(id)){
                    toggledBeans.add(allBeans.get(i));
                }
            }
            // Clearing the flag makes the next click on this row take the collapse branch.
            shownBeans.get(position).setOpen(false);
            //点击时刷新添加数据
            shownBeans.addAll(position+1,toggledBeans);
            toggledBeans.clear();
        }else {
            String id = transFormBean.getId();
            // Collapsing searches shownBeans rather than allBeans, so only rows that are currently
            // displayed are collected for removal.
            for (int i=0;i<shownBeans.size();i++){
                if (shownBeans.get(i).getPid().equals(id)){
                    toggledBeans.add(shownBeans.get(i));
                }
            }
            shownBeans.get(position).setOpen(true);
            //点击时移除子数据
            shownBeans.removeAll(toggledBeans);
            toggledBeans.clear();
        }
        // After every toggle a new adapter is built over the same shownBeans list and set on the
        // ListView, which redraws from the updated list.
        usinghelpAdapter = new UsinghelpAdapter(this,shownBeans);
        listView.setAdapter(usinghelpAdapter);
    }
}
