package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.FindAdBean;
import com.pelvavex.tiku.policemanexam.bean.FindArticleBean;

/**
 * Three data callbacks, two sharing FindAdBean for ads and columns and one taking FindArticleBean,
 * plus requestError carrying no data.
 */
public interface FindAdIF {
    void setFindAdData(FindAdBean findAdBean);

    void setFindColumnData(FindAdBean findAdBean);

    void setFindArticleData(FindArticleBean findArticleBean);

    void requestError();
}
