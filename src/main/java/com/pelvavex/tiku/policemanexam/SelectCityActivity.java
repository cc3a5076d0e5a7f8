/*
 * Lets the user pick an exam area from a lettered list. The list is read from a bundled JSON asset
 * or built from the area list passed in the intent, depending on the "localtype" extra. Tapping a
 * letter on the side index scrolls to the first entry whose pinyin starts with it, using a
 * two-step scroll when the target lies below the visible items. A floating header shows the
 * section under the top of the list. Back and the header's back button only close the screen when
 * the list is empty.
 */
package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.tiku.policemanexam.adapter.SelectCityAdapter;
import com.pelvavex.tiku.policemanexam.bean.AreaBean;
import com.pelvavex.tiku.policemanexam.bean.JsonBean;
import com.pelvavex.tiku.policemanexam.bean.SelectorDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.QuickIndex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择地区
 */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.currentCity)
    TextView currentCity;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.quickIndex)
    QuickIndex quickIndex;
    @BindView(R.id.toastWord)
    TextView toastWord;
    private Handler handler = new Handler();
    private SelectCityAdapter selectCityAdapter;
    //考试城市索引栏数据源
    private ArrayList<JsonBean> mDatas = new ArrayList<>();
    //考试城市数据源
    private List<AreaBean> area_id;
    private SelectorDataBean selectorDataBean;
    private String startType = "-1";
    private String localtype = "-1";
    /**
     * Parsed from the "position" extra and handed to the adapter; a missing or non-numeric extra
     * makes `Integer.parseInt` throw, and the screen fails to open.
     */
    private int examPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selectcity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds this instance to the shared `examCityActivities` list in `ActivityCollector`.
        ActivityCollector.examCityActivities.add(this);
        startType = getIntent().getStringExtra("startType");
        localtype = getIntent().getStringExtra("localtype");
        selectorDataBean = (SelectorDataBean) getIntent().getSerializableExtra("data");
        String position = getIntent().getStringExtra("position");
        examPosition = Integer.parseInt(position);

        String phone = UserDataUtil.getPhone(SelectCityActivity.this);
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phone);
        // Shows the stored exam name as the current area; without a user record the label keeps
        // its layout text.
        if (userData != null) {
            String examname = userData.getExamName();
            currentCity.setText(examname);
        }

        initQuickIndexListener();

    }

    private void initQuickIndexListener() {
        quickIndex.setOnMyIndexLetterListener(new QuickIndex.OnMyIndexLetterListener() {
            @Override
            public void oncurrentLetter(String word) {
                // Shows the touched letter in the large overlay and then scrolls to the first
                // entry of that letter. If no pinyin starts with it, only the overlay appears.
                toastWord.setVisibility(View.VISIBLE);
                toastWord.setText(word);
                //根据传入的字符，遍历集合获取和集合中每一个元素的apinyin的首字母进行比较
                for (int i = 0; i < mDatas.size(); i++) {
                    JsonBean jsonBean = mDatas.get(i);
                    String pinyin = jsonBean.getPinyin();
                    String substring = pinyin.substring(0, 1);
                    if (substring.equals(word)) {
                        //把这个条目匹配出来，然后定位进行跳转
                        smoothMoveToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onUp() {
                //500毫秒之后 隐藏该textview
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toastWord.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {

        // localtype must not be null; "1" reads the bundled area.json, "2" builds its list from
        // the passed data, and any other value leaves mDatas empty.
        if (localtype.equals("1")) {
            Gson gson = new Gson();
            mDatas = gson.fromJson(getFromAssets("area.json"), new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } else if (localtype.equals("2")) {
            if (selectorDataBean != null) {
                List<AreaBean> area_id = selectorDataBean.getArea_id();
                // If the passed list is empty, mDatas stays empty, and back leaves the screen.
                if (area_id.size() != 0) {
                    ArrayList<JsonBean> arrayList = new ArrayList<>();
                    mDatas = new ArrayList<>();
                    for (int i = 0; i < area_id.size(); i++) {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setProvice_id(area_id.get(i).getId());
                        jsonBean.setProvice_name(area_id.get(i).getName());
                        arrayList.add(jsonBean);
                    }
                    // Ordered by `JsonBean`'s own comparison; the entries built here carry only id
                    // and name.
                    Collections.sort(arrayList);
                    mDatas.addAll(arrayList);
                    arrayList.clear();
                }
            }
        }

        //setAdapter
        selectCityAdapter = new SelectCityAdapter(SelectCityActivity.this, mDatas, startType, examPosition);
        recycleView.setAdapter(selectCityAdapter);
        //设置布局管理器
        recycleView.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));

        //显示字母的textview
        final TextView tvStickyHeaderView = findViewById(R.id.tv_sticky_header_view);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //拿到悬浮状态的view 并且获取 悬浮view的content
                View stickyInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    //设置显示索引的那个悬浮的textview的text值为悬浮状态的content
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                // Checks the item just below the header's bottom edge. A tag of 2 marks the start
                // of a section: while its top is still below 0, the header shifts up by top minus
                // header height. For example, with a 40 px header and a top of 25, the header
                // moves up by 15 px, so the next section pushes it out. Tags 1 and 3 put it back
                // at 0.
                View transInfoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    if (transViewStatus == 2) {
                        //代表是悬浮状态的
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    } else if (transViewStatus == 1) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }

            /**
             * 滑到底部后自动展开，其实就是第二次主动调用 smoothMoveToPosition()
             *
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // `smoothScrollToPosition` toward a lower item only brings it into view at the
                // bottom. Once scrolling stops, the second call finds it visible and aligns its
                // top with the list's top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mToPosition);
                    }
                }
            }
        });
    }


    private String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";

            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            // Lines are joined without line breaks and trimmed. Any read error is printed and ""
            // is returned.
            return result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Set when a jump target lies below the visible items, so the idle scroll state finishes the
     * move.
     */
    private boolean mShouldScroll;//是否要滑动
    private int mToPosition;//记录要跳转的位置

    /**
     * 在RecyclerView显示的区域内才调用 smoothScrollBy(dx,dy) 滑动指定位置
     *
     * @param n
     */
    private void smoothMoveToPosition(int n) {
        //第一个可见位置
        int firstItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(0));
        //最后一个可见位置
        int lastItem = recycleView.getChildLayoutPosition(recycleView.getChildAt(recycleView.getChildCount() - 1));

        // The first and last visible positions decide the case. For example, with items 10 to 18
        // shown and target 13, child 3's top (say 180 px) is scrolled by, so item 13 ends at the
        // top.
        if (n < firstItem) {
            //第一种可能：跳转位置在第一个可见项之前
            recycleView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //第二种可能：跳转位置在第一个可见位置之后
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < recycleView.getChildCount()) {
                int top = recycleView.getChildAt(movePosition).getTop();
                //smoothScrollBy 为滑动到指定位置
                recycleView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能：跳转位置在最后可见项之后
            recycleView.smoothScrollToPosition(n);
            mShouldScroll = true;
            mToPosition = n;
        }

    }

    @OnClick(R.id.headBack)
    public void onViewClicked(View view) {
        // While any area is listed, the button only shows a hint. The screen closes here only when
        // `mDatas` is empty.
        if (mDatas.size() > 0) {
            new ToastUtil(SelectCityActivity.this, "您还没有选择具体的地区");
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Same rule as the header button: the system back action is blocked while the list has
        // entries.
        if (mDatas.size() > 0) {
            new ToastUtil(SelectCityActivity.this, "您还没有选择具体的地区");
        } else {
            super.onBackPressed();
        }
    }
}
