/*
 * Checks that DateUtils.getTimeDifference starts its text with the whole elapsed hours before
 * "小时".
 */
package com.pelvavex.tiku.policemanexam.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The home tab's daily card moves on when the hours before "小时" reach 24.
 */
public class DateUtilsTest {

    private static int hours(String from, String to) {
        return Integer.parseInt(DateUtils.getTimeDifference(from, to).split("小时")[0]);
    }

    @Test
    public void differenceStartsWithTheTotalHours() {
        assertEquals(30, hours("2026-01-01 08:00:00", "2026-01-02 14:59:00"));
        // 30 hours 59 minutes gives 30 and 23:59:59 gives 23, so part hours are dropped, never
        // rounded up.
        assertEquals(23, hours("2026-01-01 08:00:00", "2026-01-02 07:59:59"));
    }

    @Test
    public void nowDateIsReadBack() {
        String now = DateUtils.GetNowDate();
        assertEquals(0, hours(now, now));
    }
}
