/*
 * Formats the current time as text and measures the gap between two such texts in hours and
 * minutes, both through the one shared pattern so parsing and formatting agree.
 */
package com.pelvavex.tiku.policemanexam.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String GetNowDate() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * The time from one GetNowDate text to another, as "H小时M分钟" with H the total hours.
     */
    public static String getTimeDifference(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            // Dividing the millisecond gap by 60000 drops leftover seconds, so 90 seconds counts
            // as 1 minute; a to earlier than from gives a negative count.
            long minutes = (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
            // For 150 minutes, 150/60 = 2 and 150%60 = 30, giving 2小时30分钟; a count of -90 yields
            // -1小时-30分钟.
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        } catch (ParseException e) {
            return "0小时0分钟";
        }
    }
}
