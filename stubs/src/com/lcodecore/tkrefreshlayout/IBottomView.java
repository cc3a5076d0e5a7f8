/*
 * Stand-in for TwinklingRefreshLayout's footer contract (com.lcodecore.tkrefreshlayout), which no
 * registry here serves.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {

    View getView();

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onFinish();
}
