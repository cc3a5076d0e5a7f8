/*
 * Stores and reads app data in greenDAO tables through the session from GreenDaoManager, and
 * builds JSON result strings from stored exam papers and answers. Most writers first look up an
 * existing row by its key with a unique() query (phone; phone, exam id and city id; exam paper id;
 * or answer id), then overwrite that row's fields and call update, or insert the given bean when
 * nothing matches. Exam papers are stored as their raw JSON next to the paper id and type taken
 * from it, and answer rows keep all answers in one flat key-value string. getReportResult and
 * getWrongParseResult join one paper row with one answer row, compare each question with the
 * user's answer, and serialize the outcome with Gson, returning an empty string when either row is
 * missing.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.bean.BodysBean;
import com.pelvavex.tiku.policemanexam.bean.DailyPracticeBean;
import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataBeanX;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.bean.ExampaperContentBean;
import com.pelvavex.tiku.policemanexam.bean.ExampaperImgBean;
import com.pelvavex.tiku.policemanexam.bean.InfoBean;
import com.pelvavex.tiku.policemanexam.bean.MyAnswerDataBean;
import com.pelvavex.tiku.policemanexam.bean.QListBean;
import com.pelvavex.tiku.policemanexam.bean.ReportCardBean;
import com.pelvavex.tiku.policemanexam.bean.ReportDataBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperData;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.bean.WrongTopicBean;
import com.pelvavex.tiku.policemanexam.bean.WrongtopicContentBean;
import com.pelvavex.tiku.policemanexam.control.GreenDaoManager;
import com.pelvavex.tiku.policemanexam.greendao.TableOfCarouselBeanDao;
import com.pelvavex.tiku.policemanexam.greendao.TableOfExampaperDataDao;
import com.pelvavex.tiku.policemanexam.greendao.TableOfExampaperListBeanDao;
import com.pelvavex.tiku.policemanexam.greendao.TableOfMyAnswerBeanDao;
import com.pelvavex.tiku.policemanexam.greendao.TableOfRefreshBeanDao;
import com.pelvavex.tiku.policemanexam.greendao.TableOfUserinfoBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Every helper is static except deleteUserData, which needs an instance to be called; none of them
 * keeps state between calls, so each one fetches its DAO from the shared session itself.
 */
public class GreenDaoUtil {
    /**
     * 插入用户信息数据
     * @param tableOfUserinfoBean
     */
    // 插入数据
    public static void insertUserData(TableOfUserinfoBean tableOfUserinfoBean) {
        TableOfUserinfoBeanDao userdao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        String phone = tableOfUserinfoBean.getPhone();
        // Rows are only deduplicated when the phone is non-empty: a known phone is merged into the
        // stored row through updataUserData, while a bean with a null or empty phone is inserted
        // without any lookup, so such rows can pile up.
        if(!TextUtils.isEmpty(phone)){
            // This lookup and the one inside updataUserData run the same phone query, so the merge
            // path queries the table twice.
            TableOfUserinfoBean userData = getUserData(phone);
            if(userData != null){
                updataUserData(phone,tableOfUserinfoBean);
            }else{
                userdao.insert(tableOfUserinfoBean);
            }
        }else{
            userdao.insert(tableOfUserinfoBean);
        }
    }

    /**
     * 更新单个数据用unique不需要.list() .unique()是返回一个单独数据  在这为了返回唯一的数据 可以使用查询的数据的ID.queryBuilder().where(UserDao.Properties.Id.eq(id))
     *                .build()
     *                .unique();
     * @param phone
     * @param addOrEdit
     */
    public static void updataUserData(String phone, TableOfUserinfoBean addOrEdit) {
        TableOfUserinfoBeanDao userdao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        // unique() returns null when no row has this phone, which sends the call to the insert
        // branch below.
        TableOfUserinfoBean userData = userdao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                .build()
                .unique();

        // addOrEdit acts as a partial patch: each null string field, and an examPostion of -1,
        // leaves the stored value as it is. For example, a bean with only examId "12" set and
        // examPostion -1 changes just examId; an empty string is not null and does overwrite.
        if(userData!=null){
            int examPostion = addOrEdit.getExamPostion();
            if(examPostion!=-1){
                userData.setExamPostion(examPostion);
            }
            String examId = addOrEdit.getExamId();
            if(examId!=null){
                userData.setExamId(examId);
            }
            String examName = addOrEdit.getExamName();
            if(examName!=null){
                userData.setExamName(examName);
            }
            String cityName = addOrEdit.getCityName();
            if(cityName!=null){
                userData.setCityName(cityName);
            }
            String cityId = addOrEdit.getCityId();
            if(cityId!=null){
                userData.setCityId(cityId);
            }
            String search_record = addOrEdit.getSearch_record();
            if(search_record!=null){
                userData.setSearch_record(search_record);
            }
            String vipType = addOrEdit.getVipType();
            if(vipType!=null){
                userData.setVipType(vipType);
            }
            String vipValidaty = addOrEdit.getVipValidaty();
            if(vipValidaty!=null){
                userData.setVipValidaty(vipValidaty);
            }
            String studentType = addOrEdit.getStudentType();
            if(studentType!=null){
                userData.setStudentType(studentType);
            }
            String studentValidaty = addOrEdit.getStudentValidaty();
            if(studentValidaty!=null){
                userData.setStudentValidaty(studentValidaty);
            }
            String subjectIds = addOrEdit.getSubjectIds();
            if(subjectIds!=null){
                userData.setSubjectIds(subjectIds);
            }
            String picture = addOrEdit.getPicture();
            if(picture!=null){
                userData.setPicture(picture);
            }
            // update writes the whole merged entity back, including the fields that were left
            // untouched.
            GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().update(userData);
        }else {

            // insertUserData looks up the bean's own phone, not the phone argument, so the two
            // must agree for the new row to be found by later getUserData(phone) calls.
            insertUserData(addOrEdit);
        }
    }

    /**
     * 查询用户信息数据
     * @param phone
     * @return
     */
    public static TableOfUserinfoBean getUserData(String phone){
            // Returns null when no row matches; callers such as insertUserData use that null to
            // choose between insert and merge.
            TableOfUserinfoBeanDao userdao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
            TableOfUserinfoBean userData = userdao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                    .build()
                    .unique();
            return userData;
    }

    /**
     * 删除用户信息数据
     * @param phone
     */
    public void deleteUserData(String phone){
        TableOfUserinfoBeanDao userdao = GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao();
        TableOfUserinfoBean userData = userdao.queryBuilder().where(TableOfUserinfoBeanDao.Properties.Phone.eq(phone))
                .build()
                .unique();
        // An unknown phone makes this a no-op rather than an error.
        if(userData!=null){
            GreenDaoManager.getInstance().getSession().getTableOfUserinfoBeanDao().delete(userData);
        }
    }

    public static TableOfExampaperListBean getExampaperListdata(String phone, String examid, String cityid){
        TableOfExampaperListBeanDao listdao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // All three columns must match, so the same phone can hold one list row per exam and city
        // pair.
        TableOfExampaperListBean listdata = listdao.queryBuilder().where(TableOfExampaperListBeanDao.Properties.Phone.eq(phone),
                TableOfExampaperListBeanDao.Properties.Examid.eq(examid),
                TableOfExampaperListBeanDao.Properties.Cityid.eq(cityid)).build().unique();

        return listdata;
    }

    /**
     * 插入每日一练每日一练列表数据
     * @param list
     */

    public static void insertOrUpdateExamPaperListData(String phone,String ctype, TableOfExampaperListBean list){
        TableOfExampaperListBeanDao listdatadao = GreenDaoManager.getInstance().getSession().getTableOfExampaperListBeanDao();
        // The lookup uses the bean's phone, exam id and city id, while the update below writes the
        // phone and ctype arguments onto the stored row, so the arguments win over the bean for
        // those two fields on update.
        TableOfExampaperListBean listdata = getExampaperListdata(list.getPhone(), list.getExamid(), list.getCityid());
        if(listdata!=null){
            listdata.setPhone(phone);
            listdata.setCtype(ctype);
            listdata.setData(list.getData());
            listdata.setExamid(list.getExamid());
            listdata.setCityid(list.getCityid());
            listdatadao.update(listdata);
        }else{
            // On the insert path the phone and ctype arguments are not applied; the bean is stored
            // exactly as passed in.
            listdatadao.insert(list);
        }
    }

    /**
     * 获取每日刷新刷题节点
     * @param phone
     * @return
     */
    public static TableOfRefreshBean getRefreshData(String phone){
        TableOfRefreshBeanDao refreshbeandao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        // Keyed on phone alone, so each phone has at most one refresh row whatever exam or city it
        // was written for.
        TableOfRefreshBean refreshBean = refreshbeandao.queryBuilder().where(TableOfRefreshBeanDao.Properties.Phone.eq(phone)).build().unique();
        return refreshBean;
    }

    /**
     * 插入每日一练是否刷题、
     * @param refreshBean
     */
    public static void insertOrUpdateRefreshData( TableOfRefreshBean refreshBean){
        TableOfRefreshBeanDao refreshbeandao = GreenDaoManager.getInstance().getSession().getTableOfRefreshBeanDao();
        // Because the key is just the phone, a new exam id or city id replaces the stored ones in
        // the same row instead of adding a second row.
        TableOfRefreshBean storedRefreshBean = getRefreshData(refreshBean.getPhone());
        if(storedRefreshBean != null){
            storedRefreshBean.setPhone(refreshBean.getPhone());
            storedRefreshBean.setExamid(refreshBean.getExamid());
            storedRefreshBean.setCityid(refreshBean.getCityid());
            storedRefreshBean.setData(refreshBean.getData());
            refreshbeandao.update(storedRefreshBean);
        }else{
            refreshbeandao.insert(refreshBean);
        }

    }


    //获取轮播的试题
    public static TableOfCarouselBean getCarouselData(String phonenum, String currentExamid,String currentCityid){
        TableOfCarouselBeanDao tableOfCarouselBeanDao = GreenDaoManager.getInstance().getSession().getTableOfCarouselBeanDao();
        // The carousel row is keyed on phone, exam id and city id together, so switching exam or
        // city starts a separate row.
        TableOfCarouselBean tableOfCarouselBean = tableOfCarouselBeanDao.queryBuilder().where(TableOfCarouselBeanDao.Properties.PhoneNum.eq(phonenum)
                , TableOfCarouselBeanDao.Properties.CurrentExamid.eq(currentExamid),TableOfCarouselBeanDao.Properties.CurrentCityid.eq(currentCityid)).build().unique();
        return tableOfCarouselBean;
    }

    /**
     * 插入轮播的试题
     * @param tableOfCarouselBean
     */
    public static void insertOrUpdataCarouselBean(TableOfCarouselBean  tableOfCarouselBean){
        TableOfCarouselBeanDao tableOfCarouselBeanDao = GreenDaoManager.getInstance().getSession().getTableOfCarouselBeanDao();
        TableOfCarouselBean carouselData = getCarouselData(tableOfCarouselBean.getPhoneNum(), tableOfCarouselBean.getCurrentExamid(),tableOfCarouselBean.getCurrentCityid());
        if(carouselData!=null){
            //curent为当前的地址
            carouselData.setCurrentPosition(tableOfCarouselBean.getCurrentPosition());
            // Position, position number and both times are copied from the new bean; the three key
            // fields are rewritten with the same values they were just matched on.
            carouselData.setNumPosition(tableOfCarouselBean.getNumPosition());
            carouselData.setCurrentTime(tableOfCarouselBean.getCurrentTime());
            carouselData.setLastTime(tableOfCarouselBean.getLastTime());
            carouselData.setPhoneNum(tableOfCarouselBean.getPhoneNum());
            carouselData.setCurrentExamid(tableOfCarouselBean.getCurrentExamid());
            carouselData.setCurrentCityid(tableOfCarouselBean.getCurrentCityid());
            tableOfCarouselBeanDao.update(carouselData);
        }else{
            tableOfCarouselBeanDao.insert(tableOfCarouselBean);
        }
    }


    //插入或者更新试卷信息
    public static  void insertExampaperData(String jsonexampaperbean){
        Gson gson = new Gson();
        // The JSON is parsed only to read flag, ctype, paper id and paper type; the full string is
        // what gets stored, and getData() and getPaperinfo() must both be present in it.
        DailyPracticeBean  exampaperbean =  gson.fromJson(jsonexampaperbean,DailyPracticeBean.class);

        //插入试卷信息
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        //查询试卷信息
        String exampaper_id = exampaperbean.getData().getPaperinfo().getExampaper_id();
        int paper_type = exampaperbean.getData().getPaperinfo().getPaper_type();

        // Without a paper id there is nothing to match on, so each such call adds a new row.
        if(TextUtils.isEmpty(exampaper_id)){
            TableOfExampaperData tableOfExampaperData = new TableOfExampaperData(null, exampaperbean.getFlag(), exampaperbean.getData().getCtype(), exampaper_id, paper_type, jsonexampaperbean);
            exampaperbeandao.insert(tableOfExampaperData);
        }else {
            TableOfExampaperData  tableOfExampaperData = getExampaperdata(exampaper_id);
            // On update the stored paper id and paper_type are kept, while flag, ctype and the
            // JSON text are replaced with the new values.
            if(tableOfExampaperData!=null){
                tableOfExampaperData.setFlag(exampaperbean.getFlag());
                tableOfExampaperData.setCtype(exampaperbean.getData().getCtype());
                tableOfExampaperData.setJsenoftheexampaperbean(jsonexampaperbean);
                exampaperbeandao.update(tableOfExampaperData);
            }else{
                TableOfExampaperData tableOfExampaperData1 = new TableOfExampaperData(null, exampaperbean.getFlag(), exampaperbean.getData().getCtype(), exampaper_id, paper_type, jsonexampaperbean);
                exampaperbeandao.insert(tableOfExampaperData1);
            }
        }
    }
    public static TableOfExampaperData getExampaperdata(String exampaper_id){
        // Logs the id before every lookup, including calls made from insertExampaperData.
        LogUtil.e("exampaper_id=======",exampaper_id);
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfExampaperData exampaperdata = exampaperbeandao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaper_id)).build().unique();
        return exampaperdata;
    }

    //插入或者更新我的答案
    public static void insertOrUpdataMyAnswerdata(TableOfMyAnswerBean tableOfMyAnswerBean){
        TableOfMyAnswerBeanDao answerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // One answer row per answer id; the id given by the caller is the merge key.
        TableOfMyAnswerBean myAnswerBean = answerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(tableOfMyAnswerBean.getAnswer_id())).build().unique();
        if(myAnswerBean != null){
            // starttime and parameters are replaced whenever they are non-null, but usetime only
            // when non-empty, so an empty usetime keeps the stored value while an empty parameters
            // string overwrites it.
            String answertime = tableOfMyAnswerBean.getStarttime();
            if (answertime != null) {
                myAnswerBean.setStarttime(answertime);
            }
            String answervalue = tableOfMyAnswerBean.getParameters();
            if (answervalue != null) {
                myAnswerBean.setParameters(answervalue);
            }
            String usetime = tableOfMyAnswerBean.getUsetime();
            if (!TextUtils.isEmpty(usetime)) {
                myAnswerBean.setUsetime(usetime);
            }
            // Columns not handled above keep their stored values on the merged row.
            answerBeanDao.update(myAnswerBean);
        }else{
            answerBeanDao.insert(tableOfMyAnswerBean);
        }
    }

    //获取所有的我的答案，进行同步
    public static List<TableOfMyAnswerBean> getAllMyAnswers(){
        TableOfMyAnswerBeanDao answerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Returns every answer row, whether or not it has been uploaded.
        List<TableOfMyAnswerBean> myAnswerBeenlist = answerBeanDao.queryBuilder().build().list();
        return myAnswerBeenlist;
    }
    //获取所有未上传到服务器的我的答案，进行同步
    public static List<TableOfMyAnswerBean> getAllUnUploadToServerMyAnswers(){
        TableOfMyAnswerBeanDao answerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        // Commit_complete is compared with the text "0", so rows are matched on that exact stored
        // value.
        List<TableOfMyAnswerBean> myAnswerBeenlist = answerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Commit_complete.eq("0")).build().list();

        // Answer ids containing "answerid" are blanked on the returned objects only; there is no
        // update call, so the table still holds the original ids.
        if(myAnswerBeenlist!=null){
            for (int i = 0; i < myAnswerBeenlist.size(); i++) {
                if(myAnswerBeenlist.get(i).getAnswer_id().contains("answerid")){
                    myAnswerBeenlist.get(i).setAnswer_id("");
                }
            }
        }

        return myAnswerBeenlist;
    }

    //获取报告解析 ，报告和错题解析结果，给网页使用
    public static String getReportResult(String exampaperid, String answerid){
        // Stays empty when the paper or the answer row is not found.
        String reportresult = "";
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao answerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        //试卷内容交给网页
        TableOfExampaperData  tableOfExampaperData = exampaperbeandao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();

        //查找答案交给网页
        TableOfMyAnswerBean myAnswerBean = answerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();

        if(tableOfExampaperData!=null &&myAnswerBean!=null){
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(tableOfExampaperData.getJsenoftheexampaperbean(), DailyPracticeBean.class);

            //解析答案参数，键为 paperid_model_questionid_currentnum，值为作答内容
            List<MyAnswerDataBean> myanswerdatalist = new ArrayList<>();
            // Parameters is read as a flat object text: braces are removed and entries are split
            // on the quote-comma pair. For {"p1_1_q7_1":"A","p1_6_q8_2":""} the entries are
            // "p1_1_q7_1":"A and "p1_6_q8_2":"", which give answers A and an empty string once the
            // quotes are stripped.
            String datalist = myAnswerBean.getParameters().replace("{","").replace("}","");
            TestLog.e("datalist","==="+datalist);
            String[] dataarray = datalist.split("\",");
            for (int i1 = 0; i1 <dataarray.length ; i1++) {
                // Only the part after the first colon is read as the answer, and the key must
                // split on "_" into at least four pieces for the DataBean fields below.
                String[] split = dataarray[i1].split(":");
                String[] firstpart = split[0].replace("\"","").split("_");
                String myanswer = "";
                if(TextUtils.isEmpty(split[1])){
                    myanswer = "";
                }else{
                    myanswer = split[1].replace("\"","");
                }
                MyAnswerDataBean myAnswerDataBean = new MyAnswerDataBean();
                DataBean dataBean = new DataBean();
                dataBean.setExampaper_paperid(firstpart[0]);
                dataBean.setExampaper_model(firstpart[1]);
                dataBean.setExampaper_questionid(firstpart[2]);
                dataBean.setExampaper_currentnum(firstpart[3]);
                myAnswerDataBean.setDataBean(dataBean);
                myAnswerDataBean.setMyanswer(myanswer);
                LogUtil.e("myanswer","==="+myanswer);
                myanswerdatalist.add(myAnswerDataBean);
            }

            ReportCardBean reportCardBean = new ReportCardBean();
            ReportDataBean reportdatabean = new ReportDataBean();
            List<BodysBean> bodys = new ArrayList<>();

            // One body per paper part, each starting with an empty question list; part_id is what
            // questions are matched against below.
            for (int p = 0; p <dailyPracticeBean.getData().getPart().size() ; p++) {
                BodysBean bodysBean = new BodysBean();
                List<QListBean> q_list = new ArrayList<>();
                bodysBean.setBodyid(dailyPracticeBean.getData().getPart().get(p).getPart_id());
                bodysBean.setBodyname(dailyPracticeBean.getData().getPart().get(p).getPart_name());
                bodysBean.setQ_list(q_list);
                LogUtil.e("body","==="+bodysBean.toString());
                bodys.add(bodysBean);
            }

            //对比每道题目，看对错  //正确率的统计
            for (int i = 0; i <dailyPracticeBean.getData().getData().size() ; i++) {
                for (int j = 0; j < bodys.size(); j++) {
                    // A question goes into the first part whose id equals its paper id; a question
                    // with no matching part is left out of bodys but still counted in the total
                    // set on infoBean.
                    if(dailyPracticeBean.getData().getData().get(i).getExampaper_paperid().equals(bodys.get(j).getBodyid())){
                        QListBean qListBean = new QListBean();
                        qListBean.setQ_id(dailyPracticeBean.getData().getData().get(i).getExampaper_currentnum());
                        qListBean.setQuestion_id(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid());
                        for (int k = 0; k < myanswerdatalist.size(); k++) {
                            // Answers are matched by question id alone, and the break after
                            // counting means the first matching entry is the one that counts.
                            if(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals(myanswerdatalist.get(k).getDataBean().getExampaper_questionid())){

                                // For model "6" the answer is not compared with the correct
                                // answer: any non-empty answer is marked "0" and counted as right,
                                // and an empty one is marked "2". Other models give "0" for an
                                // exact match, "2" for empty and "1" for anything else.
                                if(TextUtils.equals("6",dailyPracticeBean.getData().getData().get(i).getExampaper_model())){
                                    //区分做对，做错，未做
                                    if(TextUtils.isEmpty( myanswerdatalist.get(k).getMyanswer())){
                                        qListBean.setQ_type("2");
                                    }else{
                                        qListBean.setQ_type("0");
                                        // Counters are kept as text, with empty meaning zero: ""
                                        // becomes "1", "1" becomes "2", and so on.
                                        if (TextUtils.isEmpty(bodys.get(j).getRight())) {
                                            bodys.get(j).setRight("1");
                                        }else{
                                            bodys.get(j).setRight(Integer.parseInt(bodys.get(j).getRight())+1+"");
                                        }

                                    }

                                }else{
                                    if(dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())){
                                        if (TextUtils.isEmpty(bodys.get(j).getRight())) {
                                            bodys.get(j).setRight("1");
                                        }else{
                                            bodys.get(j).setRight(Integer.parseInt(bodys.get(j).getRight())+1+"");
                                        }
                                        qListBean.setQ_type("0");
                                    }else if (myanswerdatalist.get(k).getMyanswer().equals("")){
                                        qListBean.setQ_type("2");
                                    }else{
                                        qListBean.setQ_type("1");
                                    }
                                }
                                // total counts every question that found an answer entry,
                                // including empty answers, so it can be lower than the number of
                                // questions in the part.
                                if (TextUtils.isEmpty(bodys.get(j).getTotal())) {
                                    bodys.get(j).setTotal("1");
                                } else {
                                    bodys.get(j).setTotal(Integer.parseInt(bodys.get(j).getTotal()) + 1 + "");
                                }

                                break;
                            }
                        }
                        // The question joins its part even when no answer entry matched, and its
                        // q_type is then left unset.
                        List<QListBean> listBeen = bodys.get(j).getQ_list();
                        listBeen.add(qListBean);
                        bodys.get(j).setQ_list(listBeen);
                        break;
                    }
                }
            }

            InfoBean infoBean = new InfoBean();
            // Counts every question in the paper, including ones that no part claimed.
            infoBean.setTotal(dailyPracticeBean.getData().getData().size()+"");//套卷总题数

            int rightnum = 0;

            // Adds the right counters of all parts; parts with right "3", "" and "2" give 5.
            for (int l = 0; l < bodys.size(); l++) {
                if(!TextUtils.isEmpty(bodys.get(l).getRight())){
                    rightnum = rightnum + Integer.parseInt(bodys.get(l).getRight());
                }
            }

            infoBean.setRight(rightnum+"");//答对题数
            // Commit time, time used and paper type are taken from the answer row, not from the
            // stored paper.
            infoBean.setCommit_time(myAnswerBean.getStarttime());
            infoBean.setTimes(myAnswerBean.getUsetime());//用时
            infoBean.setPaper_type(myAnswerBean.getPaper_type());//试卷类型

            reportdatabean.setInfo(infoBean);
            reportdatabean.setBodys(bodys);

            reportCardBean.setFlag("1");
            reportCardBean.setMsg("获取成功");
            TestLog.e("reportdatabean","==="+reportdatabean.toString());
            reportCardBean.setData(reportdatabean);
            // The report is serialized with the same Gson instance that parsed the paper.
            reportresult = gson.toJson(reportCardBean);
        }

        return reportresult;
    }

    /**
     * Builds the question list for the error analysis of one paper and one answer row: unanswered
     * and wrong questions are always included, and correctly answered ones are added only when
     * parseType is "2".
     */
    public static String getWrongParseResult(String parseType,String exampaperid, String answerid){

        // Stays empty when the paper or the answer row is not found.
        String wrongresult = "";
        TableOfExampaperDataDao exampaperbeandao = GreenDaoManager.getInstance().getSession().getTableOfExampaperDataDao();
        TableOfMyAnswerBeanDao answerBeanDao = GreenDaoManager.getInstance().getSession().getTableOfMyAnswerBeanDao();
        //试卷内容交给网页
        TableOfExampaperData  tableOfExampaperData = exampaperbeandao.queryBuilder().where(TableOfExampaperDataDao.Properties.Exampaper_id.eq(exampaperid)).build().unique();

        //查找答案交给网页
        TableOfMyAnswerBean myAnswerBean = answerBeanDao.queryBuilder().where(TableOfMyAnswerBeanDao.Properties.Answer_id.eq(answerid)).build().unique();

        if(tableOfExampaperData!=null &&myAnswerBean!=null){
            Gson gson = new Gson();
            DailyPracticeBean dailyPracticeBean = gson.fromJson(tableOfExampaperData.getJsenoftheexampaperbean(), DailyPracticeBean.class);

            List<MyAnswerDataBean> myanswerdatalist = new ArrayList<>();
            // Same answer-string parsing as in getReportResult, but only entries that contain a
            // colon are kept.
            String datalist = myAnswerBean.getParameters().replace("{","").replace("}","");
            TestLog.e("datalist","==="+datalist);
            // As in the report, the split is on the quote-comma pair, so an answer that contains a
            // comma stays whole; entries without a colon are skipped.
            String[] dataarray = datalist.split("\",");
            for (int i1 = 0; i1 <dataarray.length ; i1++) {
                if(dataarray[i1].contains(":")){
                    String[] split = dataarray[i1].split(":");
                    String[] firstpart = split[0].replace("\"","").split("_");
                    String myanswer = "";
                    if(TextUtils.isEmpty(split[1])){
                        myanswer = "";
                    }else{
                        myanswer = split[1].replace("\"","");
                    }
                    MyAnswerDataBean myAnswerDataBean = new MyAnswerDataBean();
                    DataBean dataBean = new DataBean();
                    dataBean.setExampaper_paperid(firstpart[0]);
                    dataBean.setExampaper_model(firstpart[1]);
                    dataBean.setExampaper_questionid(firstpart[2]);
                    dataBean.setExampaper_currentnum(firstpart[3]);
                    myAnswerDataBean.setDataBean(dataBean);
                    myAnswerDataBean.setMyanswer(myanswer);
                    myanswerdatalist.add(myAnswerDataBean);
                }
            }

            WrongTopicBean wrongTopicBean = new WrongTopicBean();
            DataBeanX dataBeanX = new DataBeanX();
            List<String> wrongCollecteds = new ArrayList<>();
            // Collected ids and paper images are copied into new lists, so the result does not
            // hold the parsed paper's list objects.
            List<String> examPaperCollected = dailyPracticeBean.getData().getCollected();
            wrongCollecteds.addAll(examPaperCollected);
            dataBeanX.setCollected(wrongCollecteds);
            List<ExampaperImgBean> wrongImgs = new ArrayList<>();
            List<ExampaperImgBean> exampaperImgs = dailyPracticeBean.getData().getExampaper_img();
            wrongImgs.addAll(exampaperImgs);
            dataBeanX.setExampaper_img(wrongImgs);

            List<DataWrongBean> wrongData = new ArrayList<>();
            // Every question is converted into a DataWrongBean, but only those picked by the
            // answer comparison below are added to wrongData, so questions with no answer entry
            // never appear.
            for (int i = 0; i < dailyPracticeBean.getData().getData().size(); i++) {
                DataWrongBean wrongBean = new DataWrongBean();
                DataBean dataBean = dailyPracticeBean.getData().getData().get(i);
                wrongBean.setWrongtopic_typename(dataBean.getExampaper_typename());
                wrongBean.setWrongtopic_type(dataBean.getExampaper_typeid());
                wrongBean.setWrongtopic_model(dataBean.getExampaper_model());
                wrongBean.setWrongtopic_title(dataBean.getExampaper_title());
                wrongBean.setWrongtopic_titleimg(dataBean.getExampaper_titleimg());
                wrongBean.setWrongtopic_material(dataBean.getExampaper_material());
                wrongBean.setWrongtopic_currentnum(dataBean.getExampaper_currentnum());
                List<ExampaperContentBean> exampaper_content = dataBean.getExampaper_content();
                List<WrongtopicContentBean> wrongtopicContentBeen = new ArrayList<>();
                // Each option keeps only its select name, title and title image.
                for (ExampaperContentBean exampaperContentBean : exampaper_content) {
                    WrongtopicContentBean contentBean = new WrongtopicContentBean();
                    contentBean.setWrongtopic_selectname(exampaperContentBean.getExampaper_selectname());
                    contentBean.setWrongtopic_selecttitle(exampaperContentBean.getExampaper_selecttitle());
                    contentBean.setWrongtopic_selecttitleimg(exampaperContentBean.getExampaper_selecttitleimg());
                    wrongtopicContentBeen.add(contentBean);
                }
                wrongBean.setWrongtopic_content(wrongtopicContentBeen);
                wrongBean.setWrongtopic_correctanswer(dataBean.getExampaper_correctanswer());
                wrongBean.setWrongtopic_parsing(dataBean.getExampaper_parsing());
                wrongBean.setWrongtopic_parsing_img(dataBean.getExampaper_parsingimg());
                wrongBean.setWrongtopic_parsing_video(dataBean.getExampaper_parsingvideo());
                wrongBean.setWrongtopic_parsing_music(dataBean.getExampaper_parsingmusic());
                wrongBean.setWrongtopic_site(dataBean.getExampaper_site());
                wrongBean.setWrongtopic_paperid(dataBean.getExampaper_paperid());
                wrongBean.setWrongtopic_papername(dataBean.getExampaper_papername());
                wrongBean.setWrongtopic_questionid(dataBean.getExampaper_questionid());

                for (int k = 0; k < myanswerdatalist.size(); k++) {
                    // The first answer entry with the same question id decides the flag, and the
                    // break stops at it.
                    if(dailyPracticeBean.getData().getData().get(i).getExampaper_questionid().equals(myanswerdatalist.get(k).getDataBean().getExampaper_questionid())){
                        String myanswer = myanswerdatalist.get(k).getMyanswer();
                        wrongBean.setUser_correctanswer(myanswer);
                        // For model "6" an empty answer gets flag "2" and is listed, while a
                        // non-empty one gets flag "0" and is left out even when parseType is "2".
                        if(TextUtils.equals("6",dailyPracticeBean.getData().getData().get(i).getExampaper_model())){
                            //区分做对，做错，未做
                            if(TextUtils.isEmpty( myanswerdatalist.get(k).getMyanswer())){
                                wrongBean.setFlag("2");
                                wrongData.add(wrongBean);
                            }else{
                                wrongBean.setFlag("0");
                            }

                        }else{
                            // For other models, with correct answer "A" and parseType "1", an
                            // answer of "A" gives flag "0" and is left out, "" gives flag "2" and
                            // "B" gives flag "1", and both of those are listed.
                            if(dailyPracticeBean.getData().getData().get(i).getExampaper_correctanswer().equals(myanswerdatalist.get(k).getMyanswer())){
                                wrongBean.setFlag("0");
                                if(TextUtils.equals("2",parseType)){
                                    wrongData.add(wrongBean);
                                }
                            }else if (myanswerdatalist.get(k).getMyanswer().equals("")){
                                wrongBean.setFlag("2");
                                wrongData.add(wrongBean);
                            }else{
                                wrongBean.setFlag("1");
                                wrongData.add(wrongBean);
                            }
                        }
                        break;
                    }
                }

            }
            // wrongData keeps the order in which questions appear in the paper.
            dataBeanX.setData(wrongData);
            wrongTopicBean.setData(dataBeanX);
            wrongTopicBean.setFlag("1");
            wrongTopicBean.setMsg("获取成功");
            wrongresult  = gson.toJson(wrongTopicBean);

        }
        return  wrongresult;
    }

}
