/*
 * Shows a collapsible tree of special-practice topics up to three levels deep, and lets the user
 * open the question picker for them. Each onResume clears the lists and posts the parent id to the
 * special list service. getHttpData flattens the reply into allbean with each parent before its
 * children, shows only the top rows through sendlist, and sets up an adapter whose taps insert or
 * remove a row's children in sendlist. Intent extras read in initView feed both the request and
 * the picker launch, and onResume relies on loadData having already created the dialog and lists.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.adapter.SpecilaAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.DataSpecialBeanX;
import com.pelvavex.tiku.policemanexam.bean.SpecialBean;
import com.pelvavex.tiku.policemanexam.bean.SpecialListBean;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SpecialPracticeActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_questionNum)
    TextView tvQuestionNum;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MyProgressDialog dialog;
    /**
     * These intent extras are kept as given. Only pid_id is sent to the server; all five are
     * passed on unchanged when the question picker opens.
     */
    private String id;
    private String pid_id;
    private String ty;
    private String num;
    private String name;
    /**
     * Rows currently shown, in display order. The adapter is built on this same list, and taps
     * index into it by position.
     */
    private ArrayList<SpecialBean> sendlist;
    /**
     * Every node of the reply, flattened depth first so that each parent comes before its own
     * children. Taps search it by fid to find a row's children.
     */
    private ArrayList<SpecialBean> allbean;
    /**
     * Scratch list filled during one tap and emptied at the end of that tap.
     */
    private ArrayList<SpecialBean> tempory;
    private boolean isRefresh=false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_pratice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        pid_id=intent.getStringExtra("pid_id");
        ty=intent.getStringExtra("ty");
        num=intent.getStringExtra("num");
        name=intent.getStringExtra("name");
    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog=new MyProgressDialog(this);
        sendlist=new ArrayList<>();
        allbean=new ArrayList<>();
        tempory=new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.llSelectQuestion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llSelectQuestion:
                // Opens the question picker in mode 1 with the topic extras this screen received.
                DailyPracticeActivity.actionStartChouti(this, 1,id,pid_id,ty,num,name);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request stops rows from the previous load from being shown twice
        // when the screen returns to the foreground.
        if(sendlist!=null){
            sendlist.clear();
        }
        if(allbean!=null){
            allbean.clear();
        }
        dialog.showDialog();
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("pid",pid_id);
        // The reply arrives in getHttpData, requestError or nologin, and each of them dismisses
        // the dialog shown above.
        OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/SpecialList",this,this);
    }

    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        LogUtil.e("SpecialPracticeActivity",responseResult+"isRefresh==="+isRefresh);
        Gson gson=new Gson();
        SpecialListBean specialListBean=gson.fromJson(responseResult,SpecialListBean.class);
        // Only a flag of "1" fills the header and list; any other flag leaves the screen as it
        // was, with the dialog closed.
        if(specialListBean.getFlag().equals("1")){
            DataSpecialBeanX beanX=specialListBean.getData();
            String total=beanX.getTotal();
            String usernum=beanX.getUsernum();
            // The header shows answered over total; for example, usernum 12 and total 80 give
            // "已答12题/共80题".
            tvQuestionNum.setText("已答"+usernum+"题/共"+total+"题");
            tvTitleName.setText(name);
            List<DataSpecialBean> dataSpecialBean=specialListBean.getData().getData();
            if(dataSpecialBean.size()==0){
                new ToastUtil(this,"暂无专项列表数据");
            }else {
                // Builds allbean depth first. For top row A with children B and C, where B has
                // child D, allbean becomes A, B, D, C while sendlist holds only A.
                for (int i=0;i<dataSpecialBean.size();i++){
                    DataSpecialBean topBean=dataSpecialBean.get(i);

                    SpecialBean topRow=new SpecialBean();
                    topRow.setId(topBean.getId());
                    topRow.setPid_id(topBean.getPid_id());
                    topRow.setLevel("1");
                    topRow.setName(topBean.getName());
                    topRow.setFid(topBean.getFid());
                    topRow.setIsopen(false);
                    sendlist.add(topRow);
                    allbean.add(topRow);

                    if(topBean.getCode()==null||topBean.getCode().size()==0){

                    }else{
                        List<DataSpecialBean> children=topBean.getCode();
                        // isnext marks a row that has children, and is set only when its code list
                        // is non-empty.
                        topRow.setIsnext(true);

                        if(children.size()==0){

                        }else {
                            for (int j=0;j<children.size();j++){
                                DataSpecialBean childBean=children.get(j);
                                SpecialBean childRow=new SpecialBean();
                                childRow.setId(childBean.getId());
                                childRow.setPid_id(childBean.getPid_id());
                                childRow.setLevel("2");
                                childRow.setFid(childBean.getFid());
                                childRow.setName(childBean.getName());
                                childRow.setIsopen(false);
                                allbean.add(childRow);

                                if(childBean.getCode()==null||childBean.getCode().size()==0){

                                }else{
                                    List<DataSpecialBean> grandchildren=childBean.getCode();
                                    childRow.setIsnext(true);
                                    if(grandchildren.size()==0){

                                    }else {
                                        for(int z=0;z<grandchildren.size();z++){
                                            DataSpecialBean grandchildBean=grandchildren.get(z);
                                            SpecialBean grandchildRow=new SpecialBean();
                                            grandchildRow.setId(grandchildBean.getId());
                                            grandchildRow.setPid_id(grandchildBean.getPid_id());
                                            grandchildRow.setLevel("3");
                                            grandchildRow.setName(grandchildBean.getName());
                                            grandchildRow.setFid(grandchildBean.getFid());
                                            // Third-level rows are never added to sendlist here;
                                            // they appear only when their parent is expanded.
                                            allbean.add(grandchildRow);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // A new adapter is created on every successful reply. It shares sendlist, so later
            // inserts and removals show after refreshData.
            final SpecilaAdapter adapter=new SpecilaAdapter(this,sendlist);
            recycleView.setAdapter(adapter);
            recycleView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            adapter.setOnitemClickListener(new SpecilaAdapter.OnitemClickListener() {
                @Override
                public void onclick(int position) {
                    SpecialBean sp=sendlist.get(position);
                    // For a closed row, every allbean entry whose fid equals this row's id is a
                    // direct child, and these are inserted right after the tapped row in allbean
                    // order. With A, B, D, C above, tapping A shows A, B, C; tapping B then shows
                    // A, B, D, C.
                    if(!sp.isopen()){
                        String parentId=sp.getId();
                        for(int i=0;i<allbean.size();i++){
                            SpecialBean bean=allbean.get(i);
                            String fid=bean.getFid();
                            if(fid.equals(parentId)){
                                sp.setIsopen(true);
                                tempory.add(allbean.get(i));
                            }
                        }
                        sendlist.addAll(position+1,tempory);
                        adapter.refreshData(sendlist);
                        adapter.notifyDataSetChanged();
                        // tempory must be emptied here because the other branch fills the same
                        // list.
                        tempory.clear();
                    }else {
                        String parentId=sp.getId();
                        // Children, and the children of those (allbean lists a parent before its
                        // children), are removed and closed, so a child that was open shows
                        // closed when the row is opened again.
                        List<String> closedIds=new ArrayList<>();
                        closedIds.add(parentId);
                        // closedIds grows as matches are found, so a single forward pass also
                        // catches grandchildren. Closing A starts with closedIds {A}, collects B
                        // and adds it, then D (fid B), then C, and removes B, D and C.
                        for(int i=0;i<allbean.size();i++){
                            SpecialBean bean=allbean.get(i);
                            String fid=bean.getFid();
                            if(closedIds.contains(fid)){
                                sp.setIsopen(false);
                                bean.setIsopen(false);
                                closedIds.add(bean.getId());
                                tempory.add(allbean.get(i));
                            }
                        }
                        sendlist.removeAll(tempory);
                        adapter.refreshData(sendlist);
                        adapter.notifyDataSetChanged();
                        tempory.clear();
                    }
                }
            });

        }
    }

    /**
     * A network failure only closes the dialog and asks for a connection; the list keeps whatever
     * the last successful load set.
     */
    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this,"请连接网络");
    }

    @Override
    public void nologin(String msg) {
        dialog.dismissDialog();
        new ToastUtil(this,"请先登录");
    }

    /**
     * A second handler for the back button, which also finishes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
