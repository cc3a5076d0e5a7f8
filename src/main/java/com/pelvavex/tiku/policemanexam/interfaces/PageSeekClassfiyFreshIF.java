/*
 * Three outcomes: a SeekBean through the data method, or argument-free no-data and no-network
 * calls.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SeekBean;

public interface PageSeekClassfiyFreshIF {
    void getPageSeekClassfiyFreshData(SeekBean seekBean);

    void getPageSeekClassfiyFreshNoData();

    void getpageSeekClassfiyNoNet();
}
