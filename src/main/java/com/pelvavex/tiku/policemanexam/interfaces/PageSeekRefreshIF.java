/*
 * The same three SeekBean outcomes: data, no data, or no network.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SeekBean;

public interface PageSeekRefreshIF {
    void getPageSeekData(SeekBean seekBean);

    void pageSeekNoData();

    void pageSeekNoNekWork();
}
