/*
 * Collects string keys shared across the app: code that writes a value and code that reads it must
 * use the same constant, because only the string text links the two sides.
 */
package com.pelvavex.tiku.policemanexam.utils;

public class Constants {


    /**
     * The text of a key does not always match its constant name, for example INTEGER_PARSE_FROM
     * holds "intent_parse_from", so refer to the constant and never retype the string.
     */
    public static final String IS_FIRST_DAILY = "is_first_daily";
    //地市
    public static final String CTIY_ID="ctiy_id";
    //证书名称
    public static final String EXAM_TYPE_NAME = "exam_type_name";
    //科目
    public static final String SUBJECT_ID="subject_id";
    //证书学科题库
    public static final String EXAM_TYPE_ID = "exam_type_id";
    //证书位置
    public static final String EXAM_TYPE_POSITION="exam_type_position";
    //用户信息
    public static final String USER_INFO_DATA="user_info_data";
    //区分来源页面
    public static final String INTEGER_PARSE_FROM="intent_parse_from";
    //webView链接
    public static final String WEB_VIEW_URL="web_view_url";
    //找相似题类型
    public static final String FIND_EXAM_TYPE_ID="find_exam_type_id";
    public static final String IS_SELECT_EXAM="is_select_exam";
    //试题类型
    public static final String INTENT_PAPERTYPE="intent_papertype";

    /**
     * The field name Guilde and its value "guilde_login" must be used exactly as spelled here.
     */
    public static final String Guilde="guilde_login";

}
