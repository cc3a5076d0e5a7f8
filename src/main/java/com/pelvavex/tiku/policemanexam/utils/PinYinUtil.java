/*
 * Converts text one char at a time with pinyin4j, appending each character's first reading or,
 * when there is none, the character itself.
 */
package com.pelvavex.tiku.policemanexam.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, in lower case without tones; other characters stay as they are.
 */
public class PinYinUtil {

    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // Tone marks are dropped; every other output setting keeps the library default.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Null means the character has no pinyin, such as a digit or Latin letter, so it
                // is copied; a character with several readings contributes only the first one
                // listed.
                builder.append(pinyins == null ? String.valueOf(c) : pinyins[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A rejected format combination keeps the raw character instead of failing the
                // whole text.
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
