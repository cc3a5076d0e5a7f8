/*
 * Checks JsonBean's ordering and its getPinyin initial. A list of region beans sorted with
 * Collections.sort must come out in the order of their initials. Names whose first character has
 * more than one reading must still get the expected letter.
 */
package com.pelvavex.tiku.policemanexam.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The region list of SelectCityActivity is sorted by JsonBean's first letter, taken from the pinyin.
 */
public class JsonBeanTest {

    private static JsonBean region(String name) {
        JsonBean bean = new JsonBean();
        bean.setProvice_name(name);
        return bean;
    }

    @Test
    public void regionsSortByThePinyinInitial() {
        List<JsonBean> regions = new ArrayList<>();
        for (String name : new String[]{"浙江", "北京", "安徽", "上海", "广东"}) {
            regions.add(region(name));
        }
        Collections.sort(regions);
        StringBuilder letters = new StringBuilder();
        for (JsonBean bean : regions) {
            letters.append(bean.getPinyin());
        }
        // The expected order is 安徽, 北京, 广东, 上海 and 浙江, with one upper-case letter from each
        // getPinyin.
        assertEquals("ABGSZ", letters.toString());
    }

    @Test
    public void polyphonicInitialsAreFixed() {
        assertEquals("C", region("重庆").getPinyin());
        assertEquals("C", region("长春").getPinyin());
        assertEquals("X", region("厦门").getPinyin());
    }
}
