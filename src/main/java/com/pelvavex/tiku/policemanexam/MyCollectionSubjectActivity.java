package com.pelvavex.tiku.policemanexam;

/**
 * The collections: the subjects with the user's count of collected questions.
 */
public class MyCollectionSubjectActivity extends MyWrongSubjectActivity {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected String getStartType() {
        return "2";
    }
}
