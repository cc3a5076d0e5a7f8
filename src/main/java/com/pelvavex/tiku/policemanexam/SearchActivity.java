/*
 * Runs a keyword search over papers, fed either by typed text or by tapping a saved history entry,
 * and keeps each user's recent searches in one `<p>`-separated string in the local user record.
 * Every search sets `page` to 1 and calls `getDataFromNet`, which shows the progress dialog and
 * builds a `PaperControl` with this activity as its `PaperIF` callback. The reply arrives in
 * `setPaperData` or `requestError`, which close the dialog and switch among the history panel, the
 * empty panel and the results list. Pull-up loading raises `page` and asks again with the same
 * keyword.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.policemanexam.adapter.SearchAdapter;
import com.pelvavex.tiku.policemanexam.adapter.SearchAdapter2;
import com.pelvavex.tiku.policemanexam.bean.PaperBean;
import com.pelvavex.tiku.policemanexam.bean.PaperCommonDataBean;
import com.pelvavex.tiku.policemanexam.bean.PaperDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.PaperControl;
import com.pelvavex.tiku.policemanexam.interfaces.PaperIF;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.MyLoadLayout;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements PaperIF {
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Lists the saved history entries; it is built only when the stored record is not empty.
     */
    private SearchAdapter adapter;
    /**
     * Holds the result list; it is first created in `setPaperData`, so the load-more branch there
     * relies on an earlier non-load-more reply having built it.
     */
    private SearchAdapter2 adapter2;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llWu)
    LinearLayout llWu;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private MyProgressDialog mDialog;
    private boolean isRefresh;
    /**
     * Only `onLoadMore` sets this, to true, and nothing shown here resets it, so after one
     * load-more every later reply goes to `addMoreData` instead of building a new adapter.
     */
    private boolean isLoadMore;
    /**
     * The page count from the last successful reply, kept as text and parsed in `onLoadMore`; it
     * stays null until a reply with flag "1" arrives.
     */
    private String total;
    /**
     * The 1-based page to request; search actions reset it to 1, `onLoadMore` raises it, and
     * `requestError` lowers it after a failed later page.
     */
    private int page = 1;
    /**
     * The keyword sent with every request, so load-more pages continue the last search.
     */
    private String etSearchContent = "";
    /**
     * Sent to `PaperControl` as the search type; nothing in this class changes it from empty.
     */
    private String searchType = "";
    private boolean isSearch = false;
    /**
     * Starts true and is set false when the typed text already matches a history entry, so the
     * record is not rewritten; it is set back to true after each handled search.
     */
    private boolean isdiffiction = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //etSearch获得焦点，弹出输入法
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // Focus alone does not open the keyboard, so it is shown explicitly for the search field.
        InputMethodManager inputManager = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSearch, 0);

        mDialog = new MyProgressDialog(this);

        //刷新
        refresh.setHeaderHeight(0);
        // Header height 0 and disabled refresh leave pull-up load-more as the only gesture of this
        // layout.
        refresh.setEnableRefresh(false);
        refresh.setEnableOverScroll(false);
        MyLoadLayout loadingView = new MyLoadLayout(this);
        refresh.setBottomView(loadingView);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // `page` is raised before the check and is not lowered when the check fails. For
                // example, with `total` "3" and page 3, page becomes 4, 4 > 3, so only the toast
                // shows.
                page++;
                if (page > Integer.parseInt(total)) {
                    new ToastUtil(SearchActivity.this, "没有更多数据了");
                } else {
                    getDataFromNet();
                }
                isRefresh = false;
                isLoadMore = true;
                // Ends the load-more animation at once, while the request started above is still
                // running; its result arrives later in `setPaperData`.
                refresh.finishLoadmore();
            }


        });

        //历史搜索
        String phone = UserDataUtil.getPhone(SearchActivity.this);
        // When no local user record exists, neither the history list nor the search-key handler is
        // set up.
        final TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);
        if (userData != null) {
            final String searchRecord = userData.getSearch_record();
            //无搜索记录
            if (TextUtils.isEmpty(searchRecord)) {
                text1.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                //不为空
            } else {
                text1.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                List<String> searchRecords = new ArrayList<>();
                //取数据
                String[] split = searchRecord.split("<p>");
                // `String.split` drops trailing empty pieces, so a record "abc<p>" gives the
                // single entry "abc".
                for (int i = 0; i < split.length; i++) {
                    searchRecords.add(split[i]);
                }
                adapter = new SearchAdapter(SearchActivity.this, searchRecords);
                rvHistory.setAdapter(adapter);
                rvHistory.setLayoutManager(new LinearLayoutManager(SearchActivity.this));

                adapter.setRecyclerViewOnClickListener(new SearchAdapter.RecyclerViewOnClickListener() {
                    @Override
                    public void onSearchClick(String search) {
                        // A tapped history entry becomes the current keyword and starts a fresh
                        // first-page search without changing the stored record.
                        page = 1;
                        isSearch = true;
                        etSearchContent = search;
                        getDataFromNet();
                    }
                });
            }

            //历史搜索过后，继续搜索数据
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // `IME_ACTION_SEARCH` comes from the keyboard's search key; `IME_NULL` is what
                    // a hardware Enter key reports.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                        etSearchContent = etSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(etSearchContent)) {
                            new ToastUtil(SearchActivity.this, "请输入您搜索的内容");
                        } else {
                            if (userData != null) {
                                String searchRecord = userData.getSearch_record();
                                //判断记录是否为空
                                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                                //不进行考试
                                tableOfUserinfoBean.setExamPostion(-1);
                                if (TextUtils.isEmpty(searchRecord)) {
                                    // The first entry is saved with a trailing separator, for
                                    // example "abc<p>". Later rewrites join entries without one.
                                    String s = etSearchContent + "<p>";
                                    tableOfUserinfoBean.setSearch_record(s);
                                    GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
                                    page = 1;
                                    isSearch = true;
                                    getDataFromNet();
                                } else {
                                    List<String> arrayList = new ArrayList<>();
                                    StringBuffer stringBuffer = new StringBuffer();
                                    //取数据
                                    String[] split = searchRecord.split("<p>");
                                    for (String s : split) {
                                        // Skips empty pieces so separators at either end add no
                                        // blank entry.
                                        if (!TextUtils.isEmpty(s)) {
                                            arrayList.add(s);
                                        }
                                    }
                                    for (int i = 0; i < arrayList.size(); i++) {
                                        // A match runs the search and clears `isdiffiction`, which
                                        // leaves the stored order unchanged.
                                        if (arrayList.get(i).equals(etSearchContent)) {
                                            page = 1;
                                            isSearch = true;
                                            getDataFromNet();
                                            isdiffiction = false;
                                        }
                                    }
                                    //过滤相同的数据
                                    if (isdiffiction) {
                                        // With five stored entries, the oldest (index 0) is
                                        // dropped and the new one appended. For example,
                                        // [a,b,c,d,e] plus "f" is saved as "b<p>c<p>d<p>e<p>f".
                                        if (arrayList.size() == 5) {
                                            arrayList.remove(0);
                                            arrayList.add(etSearchContent);
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                if (i == arrayList.size() - 1) {
                                                    String s = arrayList.get(i);
                                                    stringBuffer.append(s);
                                                } else {
                                                    String s = arrayList.get(i) + "<p>";
                                                    stringBuffer.append(s);
                                                }
                                            }
                                            String searchRecords = stringBuffer.toString();
                                            tableOfUserinfoBean.setSearch_record(searchRecords);
                                            GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
                                            arrayList.clear();
                                            page = 1;
                                            isSearch = true;
                                            getDataFromNet();

                                        } else {
                                            // With fewer than five entries, the new one is
                                            // appended and all are joined, with no separator after
                                            // the last. For example, "abc<p>" plus "def" becomes
                                            // [abc, def] and is saved as "abc<p>def".
                                            arrayList.add(etSearchContent);
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                if (i == arrayList.size() - 1 && arrayList.size() > 1) {
                                                    String s = arrayList.get(i);
                                                    stringBuffer.append(s);
                                                } else {
                                                    String s = arrayList.get(i) + "<p>";
                                                    stringBuffer.append(s);
                                                }
                                            }
                                            String searchRecords = stringBuffer.toString();
                                            tableOfUserinfoBean.setSearch_record(searchRecords);
                                            GreenDaoUtil.updataUserData(phone, tableOfUserinfoBean);
                                            arrayList.clear();
                                            page = 1;
                                            isSearch = true;
                                            getDataFromNet();
                                        }
                                    }

                                }
                                isdiffiction = true;
                            } else {
                                text1.setVisibility(View.GONE);
                                lineView.setVisibility(View.GONE);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void getDataFromNet() {
        // The dialog is closed in `setPaperData` or `requestError`. Constructing `PaperControl`
        // starts the request for the current `page`, `searchType` and `etSearchContent`.
        mDialog.showDialog();
        new PaperControl(SearchActivity.this, this, page, searchType, etSearchContent);

    }

    @OnClick({R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel://取消
                //隐藏键盘
                View view1 = getWindow().peekDecorView();
                // The keyboard is hidden through the decor view's window token before finishing,
                // so it does not stay open over the previous screen.
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                finish();
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        // A failed first page shows the empty panel. A failed later page moves `page` back by one,
        // so the next pull-up asks for the same page again: for example, a failure on page 3 sets
        // page to 2, and the next load-more requests 3.
        if (page == 1) {
            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            page--;
            new ToastUtil(SearchActivity.this, "加载更多失败...");
        }
    }

    @Override
    public void setPaperData(PaperBean paperBean) {
        mDialog.dismissDialog();

        String flag = paperBean.getFlag();
        // Only flag "1" is handled as results; any other flag is treated like an empty answer.
        if (TextUtils.equals("1", flag)) {
            PaperCommonDataBean paperCommonDataBean = paperBean.getData();
            total = paperCommonDataBean.getTotal();

            llHistory.setVisibility(View.GONE);
            llWu.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
            List<PaperDataBean> data = paperCommonDataBean.getData();

            // Load-more replies are passed to the existing adapter with the page number. Otherwise
            // a new adapter replaces the list shown.
            if (isLoadMore) {
                adapter2.addMoreData(isSearch, page, data);
            } else {
                adapter2 = new SearchAdapter2(SearchActivity.this, data);
                rvSearch.setAdapter(adapter2);
                rvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            }
            //隐藏键盘
            View view1 = getWindow().peekDecorView();
            if (view1 != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
        } else {
            // A non-success reply for a later page leaves the list as it is, and, unlike
            // `requestError`, does not move `page` back.
            if (page == 1) {
                llHistory.setVisibility(View.GONE);
                llWu.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
            }
        }

    }
}
