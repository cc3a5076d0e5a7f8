/*
 * Shows the question-practice dashboard: the user's accuracy, rank and total answers, the daily
 * paper's update label and answer count, and a list of albums, and routes taps to the related
 * activities. Each onResume reads the stored user profile, shows the progress dialog and starts a
 * RefreshSubjectControl request, passing this fragment as its RefreshSubjectIF callback. A
 * successful reply goes to setRefreshSubjectData and a failed one to requestError, which falls
 * back to the cached JSON in the local refresh table. Both choose setSpecialRefreshData for exam
 * type "10015" and setRefreshData otherwise. The special path also advances a stored carousel
 * position once per 24 hours and keeps its album list in specialBeans, so the daily-practice tap
 * can pass the album id at that position; the noDataOr helpers reset each area to placeholders.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.AnswerRecordActivity;
import com.pelvavex.tiku.policemanexam.DailyPracticeActivity;
import com.pelvavex.tiku.policemanexam.MyApplication;
import com.pelvavex.tiku.policemanexam.MyCollectionSubjectActivity;
import com.pelvavex.tiku.policemanexam.MyWrongSubjectActivity;
import com.pelvavex.tiku.policemanexam.NoviceGuideActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.SelectExamTypeActivity;
import com.pelvavex.tiku.policemanexam.adapter.RefreshSubjectAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectCommonBean;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectDataBean;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.RefreshsubjectDailypaperBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.RefreshSubjectControl;
import com.pelvavex.tiku.policemanexam.interfaces.RefreshSubjectIF;
import com.pelvavex.tiku.policemanexam.utils.DateUtils;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.CircleProgress;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Fragment that both starts the request and receives its result; examId and cityId, set here,
 * decide which display path runs and are reused by the click handler.
 */
public class RefreshSubjectFragment extends BaseFragment implements RefreshSubjectIF {


    @BindView(R.id.correctRate)
    TextView correctRate;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.cumulativeAnswer)
    TextView cumulativeAnswer;
    @BindView(R.id.examType)
    TextView examType;
    @BindView(R.id.updateTime)
    TextView updateTime;
    @BindView(R.id.answerNum)
    TextView answerNum;
    @BindView(R.id.special)
    TextView special;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * rl_rl holds the album list and refresh_no_data_ll is its empty-state view; every place that
     * changes one sets the other to the opposite visibility.
     */
    @BindView(R.id.rl_rl)
    RelativeLayout rl_rl;
    @BindView(R.id.refresh_no_data_ll)
    LinearLayout refresh_no_data_ll;
    @BindView(R.id.circleprogress)
    CircleProgress mCircleProgress;//正确率动画
    /**
     * Created lazily on the first onResume and reused for every later request; each
     * RefreshSubjectIF callback dismisses it.
     */
    private MyProgressDialog mDialog;
    /**
     * Both start as empty strings, so the equals checks against "10015" can run before any profile
     * is read; onResume replaces them from the profile, and requestError replaces examId from the
     * cached row.
     */
    String examId = "";
    String examName = "";

    private RefreshSubjectAdapter refreshSubjectAdapter;
    /**
     * Refreshed on each onResume; year, month and day build the fallback "日更新" label used when a
     * daily paper has no rName or there is no data.
     */
    private Calendar calendar;
    private int year, month, day;
    /**
     * picture and cityId come from the profile and go into the request; cityId also keys the
     * carousel table together with the phone and examId.
     */
    private String picture;
    private String cityId;
    /**
     * Album list from the last special-path display. Only setSpecialRefreshData assigns it,
     * because setRefreshData uses a local of the same name; onViewClicked indexes it with the
     * stored carousel position.
     */
    private List<RefreshSubjectSpecialBean> specialBeans;

    @Override
    protected View initView() {
        getAndroidSDKVersion();
        View view = View.inflate(mActivity, R.layout.fragment_refresh_subject, null);
        return view;
    }

    /**
     * Loading happens in onResume instead, so the request runs again each time the fragment
     * resumes.
     */
    @Override
    public void loadData() {

    }

    /**
     * Returns the running platform's SDK level read from Build.VERSION.SDK_INT.
     */
    public int getAndroidSDKVersion() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK_INT);
        } catch (NumberFormatException e) {

        }
        return version;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Date parts are taken fresh on each resume. Calendar.MONTH is zero-based, hence the +1,
        // so January gives 1.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(mActivity));//获取用户的基本信息表。
        // With no profile row for this phone, the fields keep their previous values, which on a
        // first resume are the empty defaults for examId and examName and null for picture and
        // cityId.
        if (userData != null) {
            examId = userData.getExamId();//获取用户的考试类型id。
            picture = userData.getPicture();//获取头像。
            examName = userData.getExamName();//获取考试类型名称。
            cityId = userData.getCityId();//获取所在城市id。
            String cityName = userData.getCityName();//获取所在城市名称。
            // Copies the chosen exam name and id into SpUtil under exam_type_name and exam_type_id
            // on every resume.
            SpUtil.put(mActivity, "exam_type_name", examName);//记录保存所选考试类型名称。
            SpUtil.put(mActivity, "exam_type_id", examId);//记录保存所选考试类型id。
            // cityName is dereferenced here, so the profile must hold a non-null city name; an
            // empty one shows only the exam name.
            if(cityName.equals("")){
                examType.setText(examName);//显示考试类型名称。
            }else{
                examType.setText(examName + " - " + cityName);//显示考试类型名称 - 城市名称。
            }

        }

        // Both branches show the dialog and send the same request. The flag only records that the
        // first load has happened. One dialog serves every load, so a resume before the last reply
        // does not leave one up.
        if (MyApplication.refreshFragmentFirst == 0) {
            if (mDialog == null) mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            // The reply arrives at setRefreshSubjectData on success or requestError on failure.
            new RefreshSubjectControl(mActivity, this, picture, cityId, examId);//向服务器发送数据。
            // The flag lives in MyApplication, so it stays 1 for every later resume of this or
            // another instance.
            MyApplication.refreshFragmentFirst = 1;
        } else {


            if (mDialog == null) mDialog = new MyProgressDialog(mActivity);
            mDialog.showDialog();
            new RefreshSubjectControl(mActivity, this, picture, cityId, examId);//向服务器发送数据。
        }

    }

    /**
     * Handles five views. Only examType opens without a connectivity check; each of the other four
     * shows "请检查网络设置" when NetMonitorUtil reports no connection.
     */
    @OnClick({R.id.examType, R.id.myError, R.id.historyRecord, R.id.myCollection, R.id.dayExercise})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.examType:
                intent.setClass(mActivity, SelectExamTypeActivity.class);
                intent.putExtra("startType", "2");
                startActivity(intent);
                break;
            case R.id.myError:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyWrongSubjectActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.historyRecord:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, AnswerRecordActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.myCollection:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    intent.setClass(mActivity, MyCollectionSubjectActivity.class);
                    startActivity(intent);
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
            case R.id.dayExercise:
                if (NetMonitorUtil.isNetworkConnected(mActivity)) {
                    // is_first_daily reads as "-1" when unset; only that value routes through
                    // NoviceGuideActivity with isDaily "true" instead of opening daily practice
                    // directly.
                    String is_first_daily = (String) SpUtil.get(mActivity, "is_first_daily", "-1");
                    if (is_first_daily.equals("-1")) {
                        Intent intent1 = new Intent(mActivity, NoviceGuideActivity.class);
                        intent1.putExtra("isDaily", "true");
                        // For exam type "10015", the guide also gets an album id under "id_id", or
                        // "000" when no album or position is stored.
                        if (examId.equals("10015")) {//如果是特警类型
                            TableOfCarouselBean carouselData = GreenDaoUtil.getCarouselData(UserDataUtil.getPhone(mActivity), examId, cityId);//获取刷新轮播表数据
                            // A missing carousel row or a null specialBeans both yield "", so the
                            // guide gets "000" instead of the code indexing an absent list.
                            String positionStr = carouselData == null || specialBeans == null ? "" : carouselData.getCurrentPosition();//获取当前先显示的专辑数位置
                            if (positionStr.isEmpty()) {//如果为空
                                intent1.putExtra("id_id", "000");//专辑id
                            } else {
                                // The stored carousel position counts daily papers and is used here
                                // as an index into specialBeans; past its end there is no album.
                                int position = Integer.parseInt(positionStr);//获取位置
                                // Example: a stored position of "1" with three albums passes
                                // specialBeans.get(1).getId(); a position of "3" with three albums
                                // fails 3 < 3 and passes "000".
                                String id = position < specialBeans.size() ? specialBeans.get(position).getId() : "000";//根据位置取专辑id
                                intent1.putExtra("id_id", id);//专辑id
                            }
                        }
                        startActivity(intent1);
                    } else {
                        // The direct path checks specialBeans before reading the carousel, so with
                        // no albums it skips the table lookup and passes "000".
                        if (examId.equals("10015")) {//如果为特警考试类型
                            if (specialBeans == null || specialBeans.size() == 0) {
                                DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练", "000", "");
                            } else {
                                TableOfCarouselBean carouselData = GreenDaoUtil.getCarouselData(UserDataUtil.getPhone(mActivity), examId, cityId);//获取刷新轮播表数据
                                // specialBeans is already known to be non-empty here, so only a
                                // missing carousel row forces the "" case.
                                String positionStr = carouselData == null ? "" : carouselData.getCurrentPosition();//获取当前先显示的专辑数位置
                                if (positionStr.isEmpty()) {//如果为空
                                    DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练", "000", "");
                                } else {
                                    int position = Integer.parseInt(positionStr);//获取位置
                                    String id = position < specialBeans.size() ? specialBeans.get(position).getId() : "000";//根据位置取专辑id
                                    DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练", id, "");
                                }
                            }

                        } else {
                            // Other exam types use the shorter actionStart overload, which takes
                            // no album id.
                            DailyPracticeActivity.actionStart(mActivity, 2, "", "", "每日一练");
                        }
                    }
                } else {
                    new ToastUtil(mActivity, "请检查网络设置");
                }
                break;
        }
    }

    /**
     * Failure callback: dismisses the dialog, then tries to redraw from the cached reply stored in
     * the refresh table for this phone.
     */
    @Override
    public void requestError() {
        mDialog.dismissDialog();
        TableOfRefreshBean refreshData = GreenDaoUtil.getRefreshData(UserDataUtil.getPhone(mActivity));//获取刷题展示数据表。
        // The two outer branches do the same work and differ only in the toast: "暂无数据" when a
        // network is up, "请连接网络" when none is.
        if (NetMonitorUtil.isNetworkConnected(mActivity)) {
            if (refreshData != null) {
                Gson refreshgson = new Gson();
                // The cached row holds the raw JSON reply, which Gson parses into the same bean
                // type a live reply uses; null or empty JSON text gives null and falls to the
                // placeholder branch.
                RefreshSubjectBean refreshSubjectBean = refreshgson.fromJson(refreshData.getData(), RefreshSubjectBean.class);
                if (refreshSubjectBean != null) {
                    // examId and cityId are overwritten from the cached row, so the layout choice
                    // and the carousel lookup match the cached data rather than the profile; the
                    // next onResume reads the profile again.
                    examId = refreshData.getExamid();
                    cityId = refreshData.getCityid();
                    if (examId.equals("10015")) {
                        setSpecialRefreshData(refreshSubjectBean);
                        new ToastUtil(mActivity, "暂无数据");
                    } else {
                        setRefreshData(refreshSubjectBean);
                        new ToastUtil(mActivity, "暂无数据");
                    }
                } else {
                    // A cached row whose JSON parses to null: all three areas show placeholders.
                    noDataOrProgress();
                    noDataOrOneDay();
                    noDataOrSpecial();
                    new ToastUtil(mActivity, "暂无数据");
                }
            } else {
                // No cached row for this phone: all three areas show placeholders.
                noDataOrProgress();
                noDataOrOneDay();
                noDataOrSpecial();
                new ToastUtil(mActivity, "暂无数据");
            }
        } else {
            if (refreshData != null) {
                Gson refreshgson = new Gson();
                RefreshSubjectBean refreshSubjectBean = refreshgson.fromJson(refreshData.getData(), RefreshSubjectBean.class);
                if (refreshSubjectBean != null) {
                    examId = refreshData.getExamid();
                    cityId = refreshData.getCityid();
                    if (examId.equals("10015")) {
                        setSpecialRefreshData(refreshSubjectBean);
                        new ToastUtil(mActivity, "请连接网络");
                    } else {
                        setRefreshData(refreshSubjectBean);
                        new ToastUtil(mActivity, "请连接网络");
                    }
                } else {
                    noDataOrProgress();
                    noDataOrOneDay();
                    noDataOrSpecial();
                    new ToastUtil(mActivity, "请连接网络");
                }
            } else {
                noDataOrProgress();
                noDataOrOneDay();
                noDataOrSpecial();
                new ToastUtil(mActivity, "请连接网络");
            }
        }

    }

    /**
     * Success callback. Only flag "1" is drawn; TextUtils.equals treats a null flag as unequal, so
     * any other or missing flag resets every area and shows the no-data toast. The layout is
     * chosen from the examId read in onResume.
     */
    @Override
    public void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean) {
        mDialog.dismissDialog();
        if (TextUtils.equals("1", refreshSubjectBean.getFlag())) {
            if (examId.equals("10015")) {
                setSpecialRefreshData(refreshSubjectBean);
            } else {
                setRefreshData(refreshSubjectBean);
            }
        } else {
            noDataOrProgress();
            noDataOrOneDay();
            noDataOrSpecial();
            new ToastUtil(mActivity, "暂无数据");
        }
    }

    //特警刷题展示
    private void setSpecialRefreshData(RefreshSubjectBean refreshSubjectBean) {
        // Special-path display: fills the stats, advances or keeps the stored carousel position,
        // shows the daily paper at that position and lists the albums. A null outer data object
        // resets all three areas; a null inner stats object resets only the stats, and the
        // carousel steps still run.
        RefreshSubjectCommonBean refreshSubjectCommonBean = refreshSubjectBean.getData();
        if (refreshSubjectCommonBean == null) {//如果获取到的是null
            noDataOrProgress();
            noDataOrOneDay();
            noDataOrSpecial();
        } else {//如果获取到的不是null
            RefreshSubjectDataBean refreshSubjectDataBean = refreshSubjectCommonBean.getData();
            if (refreshSubjectDataBean == null) {
                noDataOrProgress();
            } else {
                // Accuracy is parsed as a float, so it must be numeric text. The label shows it
                // rounded and the ring gets its complement; for example "87.6" shows 88% and sets
                // the ring to 12.4.
                String accuracy = refreshSubjectDataBean.getAccuracy();//判断正确率是否为null和""
                if (accuracy == null || accuracy.isEmpty()) {
                    correctRate.setText(Html.fromHtml("<b>0</b>%"));//正确率。
                    mCircleProgress.setValue(0);//矫正率显示
                } else {
                    int correct = Math.round(Float.parseFloat(refreshSubjectDataBean.getAccuracy()));
                    correctRate.setText(Html.fromHtml("<b>" + correct + "</b>%"));//正确率。
                    mCircleProgress.setValue(100 - Float.parseFloat(refreshSubjectDataBean.getAccuracy()));//矫正率显示
                }

                // Rank and total are shown as the received text, with 0 when null or empty.
                String rank = refreshSubjectDataBean.getRank();//判断总排名是否为null和""
                if (rank == null || rank.isEmpty()) {
                    ranking.setText("总排名:0");//总排名。
                } else {
                    ranking.setText("总排名:" + refreshSubjectDataBean.getRank());//总排名。
                }

                String total = refreshSubjectDataBean.getTotal();//判断累计答题是否为null和""
                if (total == null || total.isEmpty()) {
                    cumulativeAnswer.setText("累计答题" + "0" + "道");//累计答题。
                } else {
                    cumulativeAnswer.setText("累计答题" + refreshSubjectDataBean.getTotal() + "道");//累计答题。
                }

            }

            //轮播图处理
            int length = refreshSubjectCommonBean.getDailypaper().size();//设置轮播长度
            // The row is keyed by phone, exam id and city id, so each exam and city pair keeps its
            // own rotation.
            TableOfCarouselBean carouselBean = GreenDaoUtil.getCarouselData(UserDataUtil.getPhone(mActivity), examId, cityId);//获取刷新轮播表数据
            if (carouselBean != null) {//如果刷新轮播表有数据
                carouselBean.setCurrentExamid(examId);//设置考试类型id
                carouselBean.setCurrentCityid(cityId);//设置城市id
                carouselBean.setPhoneNum(UserDataUtil.getPhone(mActivity));//电话号码
                // Hours since the row's stored time. The text before "小时" in getTimeDifference's
                // result is parsed with Integer.parseInt, so it must be a whole number.
                String currenttime = DateUtils.GetNowDate();
                String lastTime = carouselBean.getCurrentTime();//获取刷新轮播表数据的时间
                String result = DateUtils.getTimeDifference(lastTime, currenttime);//得到上次存入数据库到现在的时间差
                String[] split = result.split("小时");
                String hour_time = split[0];
                int time = Integer.parseInt(hour_time);
                if (length > 0) {//如果传回来的数据大于0
                    // Rotation example with length 3 and 30 hours elapsed: a stored "1" becomes
                    // "2" and the stored time resets to now; a stored "2" gives 3, which is not
                    // below 3, so it wraps to "0".
                    if (time >= 24) {//满24小时才轮播到下一个
                        String currentPosition = carouselBean.getCurrentPosition();//轮播专辑下标
                        if (currentPosition.isEmpty()) {//如果为空
                            carouselBean.setCurrentPosition("0");// 当前显示的轮播一个图位置
                            carouselBean.setNumPosition(length + "");// 轮播图个数
                            carouselBean.setCurrentTime(currenttime);// 当前时间
                            carouselBean.setLastTime("");// 上次时间
                        } else {//不为空
                            int position_one = Integer.parseInt(currentPosition);//获取当前显示轮播第一个
                            int position_two = position_one + 1;
                            if (position_two < length) {//如果小于轮播总个数
                                carouselBean.setCurrentPosition(position_two + "");// 当前显示的轮播一个图位置
                                carouselBean.setNumPosition(length + "");// 轮播图个数
                                carouselBean.setCurrentTime(currenttime);// 当前时间
                                carouselBean.setLastTime("");// 上次时间
                            } else {//如果大于等于轮播总个数
                                carouselBean.setCurrentPosition("0");// 当前显示的轮播一个图位置
                                carouselBean.setNumPosition(length + "");// 轮播图个数
                                carouselBean.setCurrentTime(currenttime);// 当前时间
                                carouselBean.setLastTime("");// 上次时间
                            }
                        }
                    } else {//24小时内轮播为静止状态
                        String currentPosition = carouselBean.getCurrentPosition();//轮播专辑下标
                        if (currentPosition.isEmpty()) {//如果为空
                            carouselBean.setCurrentPosition("0");// 当前显示的轮播一个图位置
                            carouselBean.setNumPosition(length + "");// 轮播图个数
                            carouselBean.setCurrentTime(lastTime);// 当前时间
                            carouselBean.setLastTime("");// 上次时间
                        } else {//不为空
                            int position_one = Integer.parseInt(currentPosition);//获取当前显示轮播第一个
                            // Only a position that no longer fits a shorter list is reset; for
                            // example, a stored "4" with length 3 becomes "0".
                            if (position_one < length) {//如果小于轮播总个数
                                carouselBean.setCurrentPosition(carouselBean.getCurrentPosition());// 当前显示的轮播一个图位置
                            } else {//如果大于等于轮播总个数
                                carouselBean.setCurrentPosition("0");// 当前显示的轮播一个图位置
                            }
                            carouselBean.setNumPosition(length + "");// 轮播图个数
                            carouselBean.setCurrentTime(lastTime);// 当前时间
                            carouselBean.setLastTime("");// 上次时间
                        }
                    }
                } else {//如果传回来的数据等于0
                    // With an empty daily-paper list the position and count are cleared to "",
                    // which makes the display below show placeholders and the click handler pass
                    // "000".
                    carouselBean.setCurrentPosition("");// 当前显示的轮播一个图位置
                    carouselBean.setNumPosition("");// 轮播图个数
                    carouselBean.setCurrentTime(lastTime);// 当前时间
                    carouselBean.setLastTime("");// 上次时间
                }
                // Writes the adjusted row back before it is read again below.
                GreenDaoUtil.insertOrUpdataCarouselBean(carouselBean);//插入或更新刷新轮播数据表。
            } else {//如果为null我们设置一个
                // First display for this phone, exam and city: the new row starts at position "0"
                // (or "" with no papers) and the current time, so the first advance comes 24 hours
                // later.
                TableOfCarouselBean addcarouselBean = new TableOfCarouselBean();
                addcarouselBean.setCurrentExamid(examId);//设置考试类型id
                addcarouselBean.setCurrentCityid(cityId);//设置城市id
                addcarouselBean.setPhoneNum(UserDataUtil.getPhone(mActivity));//电话号码
                if (length > 0) {//如果传回来的数据大于0
                    addcarouselBean.setCurrentPosition("0");// 当前显示的轮播一个图位置
                    addcarouselBean.setNumPosition(length + "");// 轮播图个数
                } else {//如果传回来的数据等于0
                    addcarouselBean.setCurrentPosition("");// 当前显示的轮播一个图位置
                    addcarouselBean.setNumPosition("");// 轮播图个数
                }
                String currenttime = DateUtils.GetNowDate();
                addcarouselBean.setCurrentTime(currenttime);// 当前时间
                addcarouselBean.setLastTime("");// 上次时间
                GreenDaoUtil.insertOrUpdataCarouselBean(addcarouselBean);//插入或更新刷新轮播数据表。
            }
            // Reads the row just written, since either branch above may have produced it; the
            // result is dereferenced directly and relies on that insert.
            TableOfCarouselBean carouselBean1 = GreenDaoUtil.getCarouselData(UserDataUtil.getPhone(mActivity), examId, cityId);//获取刷新轮播表数据
            String currentPosition = carouselBean1.getCurrentPosition();//轮播专辑下标
            if (currentPosition.isEmpty()) {//如果为空
                noDataOrOneDay();//没数据一天一更时
            } else {//不为空
                int position_one = Integer.parseInt(currentPosition);//获取当前显示轮播第一个
                // Every position written above is below length when the list is non-empty, and ""
                // when it is empty, so this get stays in range.
                RefreshsubjectDailypaperBean refreshsubjectDailypaperBean = refreshSubjectCommonBean.getDailypaper().get(position_one);//获得一天一更表数据
                if (refreshsubjectDailypaperBean == null) {//如果一天一更表数据为null
                    noDataOrOneDay();
                } else {
                    // rName is shown as the update label when present; otherwise the label is
                    // built from the date taken in onResume.
                    String rName = refreshsubjectDailypaperBean.getRname();//判断更新时间是否为null和""
                    if (rName == null || rName.isEmpty()) {
                        updateTime.setText(year + "年" + month + "月" + day + "日更新");//更新时间。
                    } else {
                        updateTime.setText(refreshsubjectDailypaperBean.getRname());//更新时间。
                    }


                    String total = refreshsubjectDailypaperBean.getTotal();//判断已有答题人数是否为null和""
                    if (total == null || total.isEmpty()) {
                        answerNum.setText("已有" + "0" + "个小伙伴作答");//已有答题人数。
                    } else {
                        answerNum.setText("已有" + refreshsubjectDailypaperBean.getTotal() + "个小伙伴作答");//已有答题人数。
                    }

                }
            }

            //专辑适配器
            specialBeans = refreshSubjectCommonBean.getSpecial();//设置专辑
            if (specialBeans == null || specialBeans.size() == 0) {//如果为null的处理
                noDataOrSpecial();
            } else {
                rl_rl.setVisibility(View.VISIBLE);
                refresh_no_data_ll.setVisibility(View.GONE);
                // A new adapter and layout manager are set on every display instead of updating
                // the previous adapter.
                refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, specialBeans);
                listView.setAdapter(refreshSubjectAdapter);//特供科目。
                listView.setLayoutManager(new LinearLayoutManager(mActivity));
            }
        }


    }

    //刷题展示
    private void setRefreshData(RefreshSubjectBean refreshSubjectBean) {
        // Display for exam types other than "10015": the stats and album steps match
        // setSpecialRefreshData, but nothing is read from or written to the carousel table.
        RefreshSubjectCommonBean refreshSubjectCommonBean = refreshSubjectBean.getData();
        if (refreshSubjectCommonBean == null) {
            noDataOrProgress();
            noDataOrOneDay();
            noDataOrSpecial();
        } else {
            RefreshSubjectDataBean refreshSubjectDataBean = refreshSubjectCommonBean.getData();
            if (refreshSubjectDataBean == null) {
                noDataOrProgress();
            } else {
                String accuracy = refreshSubjectDataBean.getAccuracy();//判断正确率是否为null和""
                if (accuracy == null || accuracy.isEmpty()) {
                    correctRate.setText(Html.fromHtml("<b>0</b>%"));//正确率。
                    mCircleProgress.setValue(0);
                } else {
                    int correct = Math.round(Float.parseFloat(refreshSubjectDataBean.getAccuracy()));
                    correctRate.setText(Html.fromHtml("<b>" + correct + "</b>%"));//正确率。
                    mCircleProgress.setValue(100 - Float.parseFloat(refreshSubjectDataBean.getAccuracy()));
                }

                String rank = refreshSubjectDataBean.getRank();//判断总排名是否为null和""
                if (rank == null || rank.isEmpty()) {
                    ranking.setText("总排名:0");//总排名。
                } else {
                    ranking.setText("总排名:" + refreshSubjectDataBean.getRank());//总排名。
                }

                String total = refreshSubjectDataBean.getTotal();//判断累计答题是否为null和""
                if (total == null || total.isEmpty()) {
                    cumulativeAnswer.setText("累计答题" + "0" + "道");//累计答题。
                } else {
                    cumulativeAnswer.setText("累计答题" + refreshSubjectDataBean.getTotal() + "道");//累计答题。
                }
            }
            // This path always shows the first daily paper, if there is one, and does not rotate.
            RefreshsubjectDailypaperBean refreshsubjectDailypaperBean = refreshSubjectCommonBean.getDailypaper().isEmpty() ? null : refreshSubjectCommonBean.getDailypaper().get(0);
            if (refreshsubjectDailypaperBean == null) {
                noDataOrOneDay();//没数据一天一更时
            } else {
                String rName = refreshsubjectDailypaperBean.getRname();//判断更新时间是否为null和""
                if (rName == null || rName.isEmpty()) {
                    updateTime.setText(year + "年" + month + "月" + day + "日更新");//更新时间。
                } else {
                    updateTime.setText(refreshsubjectDailypaperBean.getRname());//更新时间。
                }


                String total = refreshsubjectDailypaperBean.getTotal();//判断已有答题人数是否为null和""
                if (total == null || total.isEmpty()) {
                    answerNum.setText("已有" + "0" + "个小伙伴作答");//已有答题人数。
                } else {
                    answerNum.setText("已有" + refreshsubjectDailypaperBean.getTotal() + "个小伙伴作答");//已有答题人数。
                }

            }

            // This local shadows the specialBeans field, so the field keeps whatever the special
            // path last set; onViewClicked reads it only for "10015".
            List<RefreshSubjectSpecialBean> specialBeans = refreshSubjectCommonBean.getSpecial();

                if (specialBeans == null || specialBeans.size() == 0) {//如果为null的处理
                    noDataOrSpecial();
                } else {
                    rl_rl.setVisibility(View.VISIBLE);
                    refresh_no_data_ll.setVisibility(View.GONE);
                    refreshSubjectAdapter = new RefreshSubjectAdapter(mActivity, specialBeans);
                    listView.setAdapter(refreshSubjectAdapter);//特供科目。
                    listView.setLayoutManager(new LinearLayoutManager(mActivity));
                }

        }

    }

    /**
     * Daily-paper placeholders: a label built from the date fields set in onResume and an answer
     * count of 0.
     */
    public void noDataOrOneDay() {
        updateTime.setText(year + "年" + month + "月" + day + "日更新");//更新时间。
        answerNum.setText("已有" + "0" + "个小伙伴作答");//已有答题人数。
    }

    /**
     * Stats placeholders: a 0% label, an empty ring, rank 0 and 0 answers.
     */
    public void noDataOrProgress() {
        correctRate.setText(Html.fromHtml("<b>0</b>%"));//正确率。
        mCircleProgress.setValue(0);//矫正率显示
        ranking.setText("总排名:0");//总排名。
        cumulativeAnswer.setText("累计答题" + "0" + "道");//累计答题。
    }

    /**
     * Hides the album list and shows the empty-state layout; the display paths do the reverse.
     */
    public void noDataOrSpecial() {
        rl_rl.setVisibility(View.GONE);
        refresh_no_data_ll.setVisibility(View.VISIBLE);
    }

}
