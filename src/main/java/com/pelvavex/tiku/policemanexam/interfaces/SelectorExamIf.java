/*
 * A SelectorBean through getSelectorData, or argument-free no-data and no-network calls.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SelectorBean;

public interface SelectorExamIf {
    void getSelectorData(SelectorBean selectorBean);

    void slectorNoData();

    void slectorNoNet();
}
