/*
 * Wraps Log.e behind a level check: messages are written only while mLogLevel is at least
 * LOG_LEVEL_ERROR, which its default value meets.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.util.Log;

/**
 * 日志的工具类
 */
public class LogUtil {

	/**
	 * 不打印日志
	 */
	public static final int LOG_LEVEL_NONE = 0;
 
	/**
	 * 打印错误日志
	 */
	public static final int LOG_LEVEL_ERROR = 1;
 
	/**
	 * 默认的日志级别
	 */
	private static int mLogLevel = LOG_LEVEL_ERROR;

	public static void e(String tag, String msg) {
		if (mLogLevel >= LOG_LEVEL_ERROR) {
			Log.e(tag, msg);// 错误日志
		}
	}
}
