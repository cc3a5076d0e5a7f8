/*
 * Keeps seven static lists of Activity instances, one for each group of screens, so other code can
 * add screens to a group and later go through the whole group together. Each list is created once,
 * when the class loads, and shared across the process.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    /**
     * 检索页面集合
     */
    public static List<Activity> retrieveActivities =new ArrayList<Activity>();

    /**
     * 注册页面集合
     */
    public static List<Activity> registerActivities =new ArrayList<Activity>();
    /**
     * 修改密码页面集合
     */
    public static List<Activity> modifypwdActivities =new ArrayList<Activity>();
    /**
     * 退出登陆页面集合
     */
    public static List<Activity> loginoutActivities =new ArrayList<Activity>();

    /**
     * 地区列表页面集合
     */
    public static List<Activity> examCityActivities=new ArrayList<Activity>();

    /**
     * 日常练习页面集合
     */
    public static List<Activity> dailyActivities=new ArrayList<Activity>();

    /**
     * 支付页面集合
     */
    public static List<Activity> payActivities=new ArrayList<Activity>();

}
