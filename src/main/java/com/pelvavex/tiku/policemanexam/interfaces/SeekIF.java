/*
 * SeekBean data through getSeekData, or argument-free noData and noWork calls.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SeekBean;

public interface SeekIF {
    void getSeekData(SeekBean seekBean);

    void noData();

    void noWork();
}
