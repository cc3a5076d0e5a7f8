/*
 * Takes a CollectionListBean through setMyCollectionData, or requestError, which carries no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.CollectionListBean;

public interface MyCollectionListIF {
    void setMyCollectionData(CollectionListBean collectionListBean);

    void requestError();
}
