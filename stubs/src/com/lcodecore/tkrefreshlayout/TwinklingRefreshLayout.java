/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry here serves:
 * a FrameLayout around a list. When the list is dragged up at its end, it shows the bottom view
 * and calls onLoadMore; finishLoadmore hides the bottom view again. Pull to
 * refresh is not offered: the app turns it off everywhere.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters are ignored in this stub, while TwinklingRefreshLayout applies each one.
     */
    public void setEnableRefresh(boolean enableRefresh) {
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    public void setHeaderHeight(float headerHeight) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        View view = bottomView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(0).canScrollVertically(1)) {
            startLoadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startLoadMore() {
        if (loading || listener == null) {
            return;
        }
        loading = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            // TwinklingRefreshLayout reports the actual drag heights as the footer is pulled; this
            // stub passes zeros once.
            bottomView.startAnim(0, 0);
        }
        listener.onLoadMore(this);
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.getView().setVisibility(GONE);
        }
    }
}
