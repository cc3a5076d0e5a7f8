/*
 * Holds a province id and name and orders provinces by the uppercase first letter of the name's
 * pinyin. compareTo calls getPinyin on both objects, so a sort groups entries by that one letter
 * only.
 */
package com.pelvavex.tiku.policemanexam.bean;

import com.pelvavex.tiku.policemanexam.utils.PinYinUtil;

public class JsonBean implements Comparable<JsonBean> {
    private String provice_id;
    private String provice_name;
    private String pinyin;


    /**
     * Throws on a null or empty name, because substring(0, 1) needs one character.
     */
    public String getPinyin() {
        String initial;
        // Polyphonic first characters get their initial set directly
        if (provice_name.substring(0, 1).equals("长") || provice_name.substring(0, 1).equals("重")) {
            initial = "C";

        } else if (provice_name.substring(0, 1).equals("厦")) {
            initial = "X";
        } else {
            // Only this branch writes the pinyin field, so it stays null until a name outside the
            // three listed first characters is read.
            pinyin = PinYinUtil.getPinYin(provice_name).substring(0, 1).toUpperCase();
            initial = pinyin;
        }
        return initial;
    }

    public String getProvice_id() {
        return provice_id;
    }

    public void setProvice_id(String provice_id) {
        this.provice_id = provice_id;
    }

    public String getProvice_name() {
        return provice_name;
    }

    public void setProvice_name(String provice_name) {
        this.provice_name = provice_name;
    }


    @Override
    public int compareTo(JsonBean another) {
        // Names with the same initial compare as 0, so their order within a letter is left to the
        // sort.
        return this.getPinyin().compareTo(another.getPinyin());
    }
}
