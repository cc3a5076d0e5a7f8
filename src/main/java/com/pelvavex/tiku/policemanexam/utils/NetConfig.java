/*
 * Holds the server addresses the app calls, most of them built by adding an endpoint path to one
 * of two host prefixes. BASE_LOGIN_REGISTER_URL serves account actions such as session id, login,
 * registration, password and SMS code, and BASE_URL serves the question-bank features such as
 * papers, answers, reports, error and collection lists, and daily practice. The prefixes are
 * compile-time constants, so every derived address is fixed when compiled; for example, SID_URL
 * becomes the login host followed by "/app_user/get_session_id/". Some constants share a path:
 * WRONG_SUBJECT_URL and ERROR_EXPAND_URL both end in "/publicApp/showError", and both collection
 * subject and knowledge URLs end in "/publicApp/showCollect". MOREAPP_URL ends in "sign=" and
 * FIND_BASE_URL ends in "?", so text appended to either becomes part of the query string.
 */
package com.pelvavex.tiku.policemanexam.utils;

/**
 * 网络请求数据的链接类
 */
public class NetConfig {

    //	登录注册前缀
    public static final String BASE_LOGIN_REGISTER_URL = "https://login.quizhub.example";

    public static final String TEST_LOGIN_REFISTER_URL = "http://192.168.61.61";
    //    答题答案练习
    public static final String BASE_URL = "http://m.quizbank.quizhub.example";

    //用户验证登陆SID接口
    public static final String SID_URL = BASE_LOGIN_REGISTER_URL + "/app_user/get_session_id/";

    //用户注册接口
    public static final String REGISTER_URL = BASE_LOGIN_REGISTER_URL + "/app_user/register/";

    //用户登录接口
    public static final String LOGIN_URL = BASE_LOGIN_REGISTER_URL + "/app_user/user_login/";

    //移动快捷登录接口
    public static final String QUICK_URL = BASE_LOGIN_REGISTER_URL + "/app_user/china_mobile_login/";

    //题库登录验证接口
    public static final String VALIDATE_LOGIN_URL = BASE_URL + "/problemsApp/index";

    //修改密码接口
    public static final String MODIFY_PWD_URL = BASE_LOGIN_REGISTER_URL + "/app_user/change_password/";

    //用户重置密码接口
    public static final String RESET_PWD_URL = BASE_LOGIN_REGISTER_URL + "/app_user/reset_password/";

    //获取验证短信接口
    public static final String SMS_URL = BASE_LOGIN_REGISTER_URL + "/app_user/send_sms_code/";

    //校验短信接口
    public static final String VALIDATE_SMS_URL = BASE_LOGIN_REGISTER_URL + "/app_user/verification_sms_code/";

    //退出登录接口
    public static final String LOGIN_OUT_URL = BASE_LOGIN_REGISTER_URL + "/app_user/logout/";

    //获取更多APP接口（这个链接没有跟地址组合）
    public static final String MOREAPP_URL = "https://app.quizhub.example/phone_api/return_url3.php?app=1&request_type=pelvavex_more_app&s=android&sign=";

    //获取报错接口
    public static  String getErrorMsgUrl() {
        // Unlike the other addresses, this one is returned by a method rather than held in a
        // field, and each call returns the same fixed string; it sits outside both host prefixes,
        // like the more-apps and find-similar addresses.
        return  "https://app.quizhub.example/phone_api/return_url4.php";
    }

    //用户日志接口
    public static final String USER_EXAMID= BASE_URL+"/publicApp/User_log";

    //试卷列表
    public static final String PAPER_URL = BASE_URL + "/publicApp/PaperList";

    //刷新考试科目列表
    public static final String REFRESH_SUBJECT_URL = BASE_URL + "/police_examApp/Police_Index";

    //添加收藏连接
    public static final String COLLECT_URL = BASE_URL + "/publicApp/Collect";

    //错题库科目链接
    public static final String WRONG_SUBJECT_URL = BASE_URL + "/publicApp/showError";

    //错题库浏览知识点连接
    public static final String ERROR_EXPAND_URL = BASE_URL + "/publicApp/showError";

    //重做或继续答题连接
    public static final String RESET_OR_CONTINUE_URL = BASE_URL + "/publicApp/reanswer";

    //错题库侧边栏知识点列表连接
    public static final String ERROR_KNOWLEDGE_LIST = BASE_URL + "/publicApp/showErrorkm";

    //错题库浏览知识点链接
    public static final String ERROR_KNOWLEDGE_LOOK_URL = BASE_URL + "/publicApp/BrowseError";

    //删除错题库链接
    public static final String ERROR_DELETE_URL = BASE_URL + "/publicApp/DelError";

    //收藏题库科目链接
    public static final String COLLECTION_SUBJECT_URL = BASE_URL + "/publicApp/showCollect";

    //收藏题库浏览知识点连接
    public static final String COLLECTION_KNOWLEDGE_URL = BASE_URL + "/publicApp/showCollect";

    //收藏库侧边栏知识点列表连接
    public static final String COLLECTION_LIST_URL = BASE_URL + "/publicApp/showcollectkm";

    //收藏库浏览知识点链接
    public static final String COLLECT_KNOWLEDGE_LOOK_URL = BASE_URL + "/publicApp/BrowseCollect";

    //试卷模拟连接
    public static final String PAPER_DETAIL_URL = BASE_URL + "/publicApp/PaperInfo";

    //保存用户考试答案接口
    public static final String SUBMIT_EXAM_URL = BASE_URL + "/publicApp/SubmitAnswer";

    //用户考试答题解析接口
    public static final String EXAM_PARSING_URL = BASE_URL + "/publicApp/ShowAnalysis";

    //用户答卷报告接口
    public static final String REPORT_CARD_URL = BASE_URL + "/publicApp/Report";

    //返回获取日常练习数据列表的接口地址
    public static final String DAILY_PRACTICE = BASE_URL + "/publicApp/dailyPractice";

    //返回获取日常上传答案结果的接口地址
    public static final String DAILY_ANSWER_RECORD_URL = BASE_URL + "/publicApp/Dailyanswer";

    //获取选择题型数据列表的接口地址
    public static final String GET_SLECTOR_EXAM_DATA = BASE_URL + "/police_examApp/police_type";

    //返回获取反馈内容的接口地址
    public static final String FEEDBACK_URL = BASE_URL + "/publicApp/FeedBack";

    //返回获取随机抽题的接口地址
    public static final String RANDOM_SELECT_QUESTION = BASE_URL + "/publicApp/CreateSprcialPaper";

    //设置专题的链接
    public static final String SPERCIAL_LIST = BASE_URL + "/publicApp/SpecialList";

    //返回获取答题记录的接口地址
    public static final String ANSWER_RECORD_URL = BASE_URL + "/publicApp/practiceRecords";


    //找相似网址
    public static final String FIND_BASE_URL = "http://similar.quizhub.example/api.php?";

}
