/*
 * Runs the discovery page, which has a poster banner, a horizontal row of columns and a paged list
 * of recommended articles. The requests are made by control objects that are given this fragment
 * as their FindAdIF, and the results come back through the setFind…Data overrides or requestError.
 * loadData sets up the dialog and pull-up loading. onResume and the retry click reset page to 1
 * and request all three data sets again. The fields page and isLoadMore link the request side to
 * the callbacks: they decide whether a result replaces or extends the list, and which page a
 * failure rolls back.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.WebViewActivity2;
import com.pelvavex.tiku.policemanexam.adapter.FindRecycleAdapter;
import com.pelvavex.tiku.policemanexam.adapter.FindTypeAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.bean.FindAdBean;
import com.pelvavex.tiku.policemanexam.bean.FindAdBeanData;
import com.pelvavex.tiku.policemanexam.bean.FindArticleBean;
import com.pelvavex.tiku.policemanexam.bean.FindArticleDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.FindAdControl;
import com.pelvavex.tiku.policemanexam.control.FindArticleControl;
import com.pelvavex.tiku.policemanexam.control.FindColumnControl;
import com.pelvavex.tiku.policemanexam.interfaces.FindAdIF;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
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

/**
 * 发现页面Fragment
 */
public class FindFragment extends BaseFragment implements FindAdIF {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_headname)
    TextView tvHeadname;
    @BindView(R.id.llNoNet)
    LinearLayout llNoNet;

    /**
     * Starts at 1 and is reset to 1 on every resume and retry. A pull-up raises it before its
     * request, and a failure on any page above 1 lowers it again, so a failed fetch of page 3
     * leaves page at 2.
     */
    private int page = 1;// 推荐文章数据的页码
    private FindRecycleAdapter findRecycleAdapter;// 推荐文章的适配器
    /**
     * Set to true by the pull-up listener and cleared on resume or when an appended page arrives.
     * setFindArticleData reads it to choose between appending and replacing.
     */
    private boolean isLoadMore;// 当前是上拉加载获取到的数据
    private String examId;
    private MyProgressDialog mDialog;
    private FindTypeAdapter findTypeAdapter;

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_find, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //从数据库中取当前用户的考试类型并保存
        TableOfUserinfoBean tableOfUserinfo = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));
        // If no user row exists for the stored phone, examId and the saved preference stay as they
        // were.
        if (tableOfUserinfo != null) {
            this.examId = tableOfUserinfo.getExamId();
            SpUtil.put(mActivity, "find_exam_type_id", this.examId);
        }
        //重置参数，获取数据
        page = 1;
        isLoadMore = false;
        // The two controls get the same module and action strings and differ only in the last
        // argument, 0 for the banner and 100 for the column row. Neither object is stored; only
        // constructing it is needed here.
        new FindAdControl(mActivity, this, "app", "poster", 0 + "");
        new FindColumnControl(mActivity, this, "app", "poster", 100 + "");
        // Requests page 1, because page was just reset, so the result replaces the article list.
        getDataFromNet();
    }

    /**
     *  初始化加载框   初始化加载更多
     */
    @Override
    public void loadData() {
        // The dialog is created once here and reused by every request and callback afterwards.
        // Those callers, including the retry click, use mDialog without a null check, so they rely
        // on this method having run first.
        mDialog = new MyProgressDialog(mActivity, "\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        mDialog.showDialog();

        tvHeadname.setText("\u53d1\u73b0");
        // Only pull-up loading is on. Pull-down refresh and overscroll are off, and reaching the
        // bottom starts loading by itself.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        refresh.setAutoLoadMore(true);
        refresh.setBottomView(new MyLoadLayout(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadMore = true;// 标记为上拉加载
                // With no connection, page stays the same and no request is sent.
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    page++;
                    mDialog.showDialog();
                    getDataFromNet();
                } else {
                    new ToastUtil(mActivity, "\u52a0\u8f7d\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                }
                // The loading footer is closed at once, before the request returns; the dialog
                // shown above covers the wait.
                refresh.finishLoadmore();
            }
        });
    }

    /**
     * 加载数据的方法
     */
    private void getDataFromNet() {
        // Only the page number changes between calls. The result arrives through
        // setFindArticleData or requestError.
        new FindArticleControl(mActivity, this, "app", "list", page + "");
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.tv_reconnection)
    public void onViewClicked() {
        // Hides the no-network view, shows the list again and reloads the banner, the columns and
        // page 1 of the articles.
        mDialog.showDialog();
        page = 1;
        refresh.setVisibility(View.VISIBLE);
        llNoNet.setVisibility(View.GONE);
        new FindAdControl(mActivity, this, "app", "poster", 0 + "");
        new FindColumnControl(mActivity, this, "app", "poster", 100 + "");
        getDataFromNet();
    }

    /**
     * 加载失败
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // A failure on the first page swaps the list for the no-network view with its retry
        // button. On a later page the list stays and page steps back, so the next pull-up asks for
        // the same page again.
        if (page == 1) {
            refresh.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        } else {
            page--;
            new ToastUtil(mActivity, "\u52a0\u8f7d\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc");
        }
    }

    // 设置页面的banner数据
    @Override
    public void setFindAdData(final FindAdBean findAdBean) {
        // Any status other than 1 leaves the banner as it was.
        if (findAdBean.getStatus() == 1) {
            List<String> images = new ArrayList<>();
            // Image URLs are collected in the order of getData(), so a banner position maps back
            // to the same item in the click handler.
            for (int i = 0; i < findAdBean.getData().size(); i++) {
                images.add(findAdBean.getData().get(i).getImg());
            }
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent();
                    // The clicked item's url is passed to WebViewActivity2 under the key
                    // web_view_url.
                    intent.putExtra("web_view_url", findAdBean.getData().get(position).getUrl());
                    intent.setClass(mContext, WebViewActivity2.class);
                    startActivity(intent);
                }
            });
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setViewPagerIsScroll(true);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(BannerConfig.RIGHT);// 设置指示器的位置
            banner.setImages(images);
            // start is called last so the banner uses the style, loader and images set above.
            banner.start();

        }
    }

    /**
     * Loads each banner image with Glide, tied to this fragment's lifecycle, with disk caching
     * turned off.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(false);
            Glide.with(FindFragment.this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
    }

    // 设置页面的栏目数据
    @Override
    public void setFindColumnData(FindAdBean findAdBean) {
        // Each successful result builds a new adapter and layout manager, which replaces any
        // earlier column row.
        if (findAdBean.getStatus() == 1) {
            List<FindAdBeanData> data = findAdBean.getData();
            findTypeAdapter = new FindTypeAdapter(mActivity, data);
            rvType.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            rvType.setAdapter(findTypeAdapter);
            rvType.setFocusable(false);   // 避免recycleView抢占焦点
        }
    }

    // 接口回调返回推荐文章数据，并设置适配器
    @Override
    public void setFindArticleData(FindArticleBean findArticleBean) {
        // The dialog is closed for every status, including ones that change nothing else.
        mDialog.dismissDialog();
        if (TextUtils.equals("1", findArticleBean.getStatus())) {
            refresh.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
            List<FindArticleDataBean> findArticleBeans = findArticleBean.getData();
            // Null data only shows a toast and keeps the list that is already shown.
            if (findArticleBeans == null) {
                new ToastUtil(mActivity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
            } else {
                // A result that is not a load-more starts the list again from its first page.
                if (findRecycleAdapter == null || !isLoadMore) {
                    findRecycleAdapter = new FindRecycleAdapter(mActivity, findArticleBeans);
                }
                // On a load-more the page is appended to the adapter and the flag is cleared.
                if (isLoadMore) {
                    findRecycleAdapter.addMoreData(findArticleBeans);
                    isLoadMore = false;
                } else {
                    // Otherwise the newly built adapter is attached, so the whole list is replaced
                    // by this page's items.
                    recycleView.setAdapter(findRecycleAdapter);
                    recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recycleView.setFocusable(false);   // 避免recycleView抢占焦点
                }
            }
        } else if (TextUtils.equals("2", findArticleBean.getStatus())) {
            new ToastUtil(mActivity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
        }
    }
}
