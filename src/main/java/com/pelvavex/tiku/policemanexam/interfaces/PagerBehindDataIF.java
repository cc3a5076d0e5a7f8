/*
 * Either a PaperBean arrives through haveDataPagerBehindData, or noNotPagerBehindData reports
 * nothing.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.PaperBean;

public interface PagerBehindDataIF {
    void haveDataPagerBehindData(PaperBean paperBean);

    void noNotPagerBehindData();
}
