/*
 * Shows a paged paper list under a header row that holds an ad banner and a search entry. On the
 * first visit, or when the saved exam position has changed, onResume reads the user's row from
 * GreenDao, resets to page 1, and asks ExamPaperAdControl for banner ads and PaperControl for
 * papers; offline, it parses the cached list JSON instead. Replies arrive through the
 * ExamPaperAdIF and PagerBehindDataIF callbacks, which share page, isLoadMore and totalPage with
 * the bottom load-more listener: a fresh load replaces the adapter, and a load-more appends to it.
 * A PaperRefreshEvent on EventBus runs the same page-1 reload.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.policemanexam.MyApplication;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.SearchActivity;
import com.pelvavex.tiku.policemanexam.SelectExamTypeActivity;
import com.pelvavex.tiku.policemanexam.WebViewActivity;
import com.pelvavex.tiku.policemanexam.adapter.ExamPaperAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.bean.FindAdBean;
import com.pelvavex.tiku.policemanexam.bean.FindAdBeanData;
import com.pelvavex.tiku.policemanexam.bean.PaperBean;
import com.pelvavex.tiku.policemanexam.bean.PaperDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.ExamPaperAdControl;
import com.pelvavex.tiku.policemanexam.control.PaperControl;
import com.pelvavex.tiku.policemanexam.event.PaperRefreshEvent;
import com.pelvavex.tiku.policemanexam.interfaces.ExamPaperAdIF;
import com.pelvavex.tiku.policemanexam.interfaces.PagerBehindDataIF;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.MyLoadLayout;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamPaperFragment extends BaseFragment implements PagerBehindDataIF, ExamPaperAdIF {
    @BindView(R.id.rlData)
    RelativeLayout rlData;

    /**
     * Not bound by ButterKnife: it lives in the header view that loadData inflates and finds it
     * in, so it stays null until loadData has run.
     */
    Banner banner;
    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout no_data_ll;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;

    /**
     * Tells haveDataPagerBehindData whether to append to the adapter (true) or replace it (false);
     * each page-1 load path sets it false before requesting.
     */
    private boolean isLoadMore;
    /**
     * 1-based page sent to PaperControl; onLoadMore raises it before requesting, and
     * noNotPagerBehindData lowers it again when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Created in onResume on first need; the callbacks and the reload click use it without a null
     * check, so onResume must have run before them.
     */
    private MyProgressDialog mDialog;
    /**
     * Created by each fresh load in haveDataPagerBehindData; load-more results are appended to it,
     * so a fresh load must come first.
     */
    private ExamPaperAdapter adapter;
    /**
     * The page count of the last page loaded; onLoadMore parses it, and until a page has loaded
     * it is "0", so a load-more finds no more pages.
     */
    private String totalPage = "0";
    /**
     * Exam position taken from the user row, -1 before it is read; onResume compares it with the
     * position saved through SpUtil to decide whether to reload.
     */
    private int examPostion = -1;
    /**
     * Ad position id from the user row, sent as the last argument to ExamPaperAdControl.
     */
    private String picture_id;
    /**
     * Together with the phone number, examId and cityId select the cached paper list read from
     * GreenDao.
     */
    private String examId;
    private String cityId;
    private RelativeLayout rlSearch;

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_exam_pager, null);

        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        // EventBus rejects registering the same object twice, so loadData must run only once
        // before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        View view = View.inflate(mActivity, R.layout.fragment_exampaper_header, null);
        banner = view.findViewById(R.id.banner);
        rlSearch = view.findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,SearchActivity.class);
                startActivity(intent);
            }
        });
        // The banner and search row are added as the list's header, so they scroll with the
        // papers.
        listView.addHeaderView(view);
        //设置刷新样式
        refresh.setEnableRefresh(false);
        // Pull-down refresh is off, so only the bottom load-more works; with auto load-more on,
        // reaching the end of the list starts onLoadMore without a pull.
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            // page is incremented before the request, so the check uses the last page already
            // loaded; with totalPage 3 and page 3 there is no more.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadMore = true;
                if (page >= Integer.parseInt(totalPage)) {
                    new ToastUtil(mActivity, "没有更多数据了");
                } else {
                    if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                        page++;
                        mDialog.showDialog();
                        getDataFromNet();
                    } else {
                        new ToastUtil(mActivity, "加载失败,请检查网络设置");
                    }
                }
                // finishLoadmore runs on every branch right after the request has only been
                // started, so the footer closes at once and the progress dialog covers the wait.
                refresh.finishLoadmore();
            }
        });
    }

    /**
     * 获取广告数据
     */
    private void getExamPaperData() {
        // Passes this fragment as the ExamPaperAdIF together with "app", "poster" and picture_id;
        // the control object is not kept.
        new ExamPaperAdControl(mActivity, this, "app", "poster", picture_id);
    }

    /**
     * 获取试卷测试数据
     */
    private void getDataFromNet() {
        // Requests the current value of page, with this fragment as the PagerBehindDataIF for the
        // reply.
        new PaperControl(mActivity, this, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read before the user row is applied, so it holds the position saved on the previous
        // resume: if that was 2 and the row now says 3, the else branch below reloads and 3 is
        // saved.
        int spExamTypePosition = (int) SpUtil.get(mActivity, "exam_type_position", -1);
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        if(userData!=null){
            String examName = userData.getExamName();
            String cityName = userData.getCityName();
            // cityName is assumed non-null; an empty one shows only the exam name, and otherwise
            // the label reads "exam - city".
            if(cityName.equals(""))
                examType.setText(examName);
            else
                examType.setText(examName+" - "+cityName);
            examPostion = userData.getExamPostion();
            // A position of -1 in the row is treated, saved and compared as 0.
            if(-1==examPostion)
                examPostion=0;
            // Saving it here means the next onResume reloads only if the row's position changes
            // again.
            SpUtil.put(mActivity, "exam_type_position", examPostion);
            picture_id = userData.getPicture();

            examId = userData.getExamId();
            cityId = userData.getCityId();
        }

        // The flag is set to 1 below after the first load; from then on, resumes reload only when
        // the exam position has changed.
        if (MyApplication.examFragmentFirst == 0) {
            //第一次进入调用网络请求加载数据
            //检查当前网络情况，如果当前网络有连接，直接访问网络接口获取数据
            if (mDialog == null) mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            page = 1;
            isLoadMore = false;
            // Banner ads are requested before the connectivity check, so they are asked for online
            // and offline alike.
            getExamPaperData();
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                getDataFromNet();
            } else {
                //如果当前没有网络，则从数据库获取数据
                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                if (exampaperListBean != null) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    // The cache holds a whole list response as JSON; with isLoadMore false,
                    // haveDataPagerBehindData shows it as a fresh page-1 list.
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(paperBean);
                    new ToastUtil(mActivity, "请连接网络");
                } else {
                    // Connectivity is checked again: online shows the empty-data view, offline
                    // shows the no-network view, and the list area is hidden either way.
                    if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                        no_data_ll.setVisibility(View.VISIBLE);
                        llNoNet.setVisibility(View.GONE);
                        rlData.setVisibility(View.GONE);
                    } else {
                        no_data_ll.setVisibility(View.GONE);
                        llNoNet.setVisibility(View.VISIBLE);
                        rlData.setVisibility(View.GONE);
                    }
                }
            }
            MyApplication.examFragmentFirst = 1;
        } else {
            // Runs the same reload as the first visit, but only when the exam position differs
            // from the one saved before this resume.
            if (examPostion != spExamTypePosition) {
                page = 1;
                isLoadMore = false;
                if (mDialog == null) mDialog = new MyProgressDialog(mActivity);
                mDialog.showDialog();
                getExamPaperData();
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    getDataFromNet();
                } else {
                    TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                    if (exampaperListBean != null) {
                        String data = exampaperListBean.getData();
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                        haveDataPagerBehindData(paperBean);
                        new ToastUtil(mActivity, "请连接网络");
                    } else {
                        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                            no_data_ll.setVisibility(View.VISIBLE);
                            llNoNet.setVisibility(View.GONE);
                            rlData.setVisibility(View.GONE);
                        } else {
                            no_data_ll.setVisibility(View.GONE);
                            llNoNet.setVisibility(View.VISIBLE);
                            rlData.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void setExamPaperAdData(final FindAdBean findAdBean) {

        // Only status 1 changes the banner; any other status leaves it as it was.
        if (findAdBean.getStatus() == 1) {
            List<String> imageUrls = new ArrayList();
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                // URLs are kept in the order of the data list, so a clicked position indexes the
                // same item's url below.
                imageUrls.add(findAdBean.getData().get(i).getImg());
            }
            //设置内置样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent();
                    intent.putExtra("web_view_url", findAdBean.getData().get(position).getUrl());
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            });
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置是否可以手动滑动viewpager
            banner.setViewPagerIsScroll(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            //轮播图有时会没有数据，在此处做个判断
            if (imageUrls.size() == 0) {
                // With no images the banner still starts, showing the placeholder drawable as its
                // background.
                banner.setBackground(getResources().getDrawable(R.drawable.zhanweitu));
            } else {
                banner.setImages(imageUrls);
            }
            //启动
            banner.start();
        }

    }

    @Override
    public void requestError() {
        // Dismisses the dialog and picks the toast by current connectivity: online means no banner
        // data came, and offline asks the user to connect.
        mDialog.dismissDialog();
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            new ToastUtil(mActivity, "暂无轮播图数据");
        } else {
            new ToastUtil(mActivity, "请连接网络");
        }
    }

    @OnClick({R.id.examType, R.id.reLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examType:
                Intent intent = new Intent();
                intent.setClass(mActivity, SelectExamTypeActivity.class);
                // Opens SelectExamTypeActivity with startType "2"; when this fragment returns,
                // onResume compares the exam position again.
                intent.putExtra("startType", "2");
                mActivity.startActivity(intent);
                break;
            case R.id.reLoad:
                mDialog.showDialog();
                page = 1;
                isLoadMore = false;
                // The data area is shown before loading; the callbacks or the offline branch below
                // then pick which of the three views stays.
                rlData.setVisibility(View.VISIBLE);
                llNoNet.setVisibility(View.GONE);
                no_data_ll.setVisibility(View.GONE);
                getExamPaperData();
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    getDataFromNet();
                } else {
                    TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                    if (exampaperListBean != null) {
                        String data = exampaperListBean.getData();
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                        haveDataPagerBehindData(paperBean);
                        new ToastUtil(mActivity, "请连接网络");
                    } else {
                        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                            no_data_ll.setVisibility(View.VISIBLE);
                            llNoNet.setVisibility(View.GONE);
                            rlData.setVisibility(View.GONE);
                        } else {
                            no_data_ll.setVisibility(View.GONE);
                            llNoNet.setVisibility(View.VISIBLE);
                            rlData.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * An empty page 1 falls back to the cached list whether online or offline; an empty or failed
     * later page shows a toast and is asked for again by the next load-more.
     */
    @Override
    public void noNotPagerBehindData() {

        // The dialog is closed first on every path.
        mDialog.dismissDialog();
        if (page == 1) {
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                // Online, the cached list for this phone, exam and city is shown if one exists;
                // otherwise the empty-data view is shown.
                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                if (exampaperListBean != null) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(paperBean);
                } else {
                    no_data_ll.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.GONE);
                }
            } else {
                //如果当前没有网络，则从数据库获取数据
                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                if (exampaperListBean != null) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(paperBean);
                } else {
                    // Offline with no cache, the no-network view replaces the list.
                    llNoNet.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    no_data_ll.setVisibility(View.GONE);
                }
            }
        } else {
            // Undoes the increment from onLoadMore: a failed page 3 puts page back to 2, so the
            // next load-more asks for 3 again.
            page--;
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                new ToastUtil(mActivity, "暂无更多数据");
            } else {
                new ToastUtil(mActivity, "请连接网络");
            }
        }
    }

    @Override
    public void haveDataPagerBehindData(PaperBean paperBean) {
        // The dialog closes whatever the flag; only flag "1" updates the views and data, and any
        // other flag leaves the screen unchanged.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", paperBean.getFlag())) {
            rlData.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            no_data_ll.setVisibility(View.GONE);
            // Each page's total replaces totalPage, which onLoadMore parses as an int to stop at
            // the last page.
            totalPage = paperBean.getData().getTotal();
            List<PaperDataBean> data = paperBean.getData().getData();
            // A load-more appends the new rows to the adapter; a fresh load builds a new adapter,
            // which also drops the rows of earlier pages.
            if (isLoadMore) {
                adapter.addMoreData(data);
            } else {
                adapter = new ExamPaperAdapter(mActivity, data);
                listView.setAdapter(adapter);
            }
        }

    }

    /**
     * Banner image loader: an empty path loads the placeholder drawable, and anything else goes to
     * Glide as given, with the disk cache off in both cases. Glide.with on the fragment ties each
     * load to the fragment's lifecycle.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            imageView.setAdjustViewBounds(false);
            if (TextUtils.isEmpty(String.valueOf(path))) {
                Glide.with(ExamPaperFragment.this).load(R.drawable.zhanweitu)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            } else {
                Glide.with(ExamPaperFragment.this).load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }

        }

    }

    /**
     * Delivered on the main thread, as it calls view and adapter code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaperRefreshEvent paperRefreshEvent){
        LogUtil.e("examPaperFragment","===="+paperRefreshEvent.isRefresh());
        // Only a true flag reloads page 1; unlike the reload click, this does not show the
        // progress dialog, and offline with no cache it shows the no-network view without a toast.
        if(paperRefreshEvent.isRefresh()){

            isLoadMore = false;
            page = 1;
            getExamPaperData();
            if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                getDataFromNet();
            } else {
                //如果当前没有网络，则从数据库获取数据
                TableOfExampaperListBean exampaperListBean = GreenDaoUtil.getExampaperListdata(UserDataUtil.getPhone(mActivity),examId,cityId);
                if (exampaperListBean != null) {
                    String data = exampaperListBean.getData();
                    Gson gson = new Gson();
                    PaperBean paperBean = gson.fromJson(data, PaperBean.class);
                    haveDataPagerBehindData(paperBean);
                } else {
                    rlData.setVisibility(View.GONE);
                    llNoNet.setVisibility(View.VISIBLE);
                    no_data_ll.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public void onDestroy(){
        // Unregistered before super.onDestroy, so no further PaperRefreshEvent reaches a fragment
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
