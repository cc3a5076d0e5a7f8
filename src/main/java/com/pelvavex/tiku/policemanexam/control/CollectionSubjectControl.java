/*
 * Fetches the collected-questions data once per instance: the constructor keeps the activity and
 * listener and at once posts a form to the collection endpoint through OkhttpUtil. A successful
 * reply reaches getHttpData, which writes it to the log under the CollectionSubjectData tag.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.interfaces.CollectionSubjectIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/*
 * 收藏的题
 * */

public class CollectionSubjectControl {
    private Activity activity;
    private CollectionSubjectIF collectionSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;

    /**
     * Because the request starts here, constructing this object twice sends two requests.
     */
    public CollectionSubjectControl(Activity activity, CollectionSubjectIF collectionSubjectIF) {
        this.activity = activity;
        this.collectionSubjectIF = collectionSubjectIF;
        getCollectionSubjectData();
    }

    private void getCollectionSubjectData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        // The builder goes to OkhttpUtil unbuilt, along with the activity and the callback.
        OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/publicApp/showCollect", activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {
            }

            @Override
            public void getHttpData(String getData) {
                // Logs the raw response text without parsing it.
                LogUtil.e("CollectionSubjectData","====="+getData);
            }

            @Override
            public void requestError() {

            }
        });
    }
}
