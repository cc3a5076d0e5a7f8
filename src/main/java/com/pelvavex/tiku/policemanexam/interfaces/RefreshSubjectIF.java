/*
 * Takes a RefreshSubjectBean through setRefreshSubjectData, or requestError with no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;

public interface RefreshSubjectIF {
    void setRefreshSubjectData(RefreshSubjectBean refreshSubjectBean);

    void requestError();
}
