/*
 * Shows one image full screen, loaded by Glide from the string passed in the intent extra "src",
 * and lets the user drag it with one finger and pinch-zoom it with two. Each touch on the image
 * goes to TounchListener, which first feeds the event to a GestureDetector. That detector's single
 * tap performs the image click, and the click finishes the activity. Two presses within 400 ms
 * also finish it. The listener records a base matrix at each press and rebuilds the shown matrix
 * from that base on every move, so movement is measured from the gesture's start rather than added
 * up move by move.
 */
package com.pelvavex.tiku.policemanexam;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;

/**
 * Glide大图显示(后台获取的大图 或 放大手势缩放效果)
 */

public class ImageViewSmoothActivity extends BaseActivity {
    /**
     * Counts ACTION_DOWN events in pairs; together with the two timestamps below it detects a
     * quick double press. It is reset to 0 after every second press.
     */
    private int count;
    private long firClick;
    private ImageView img;
    private RelativeLayout rl;
    private long secClick;
    private String src;
    private GestureDetector gestureDetector = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        src = getIntent().getStringExtra("src");
        LogUtil.e("src","==src=="+src);
        img = findViewById(R.id.img);
        loadDrawable();     // 加载图片

        gestureDetector = new GestureDetector(this, new MyOnGestureListener());
        img.setOnTouchListener(new TounchListener());

        //图片的点击方法，点击关闭页面
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageViewSmoothActivity.this.finish();
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadDrawable() {
        Glide.with(this)
                .load(src)
                .placeholder(R.drawable.progress_drawable)
                .into(img);
    }

    /**
     * 两点的距离
     */
    private static float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers; it is only
        // called for a second-finger press and for moves in ZOOM mode. For example, fingers at
        // (0,0) and (30,40) give sqrt(900+1600) = 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 中点
     */
    private static PointF mid(MotionEvent event) {
        // Averages the two pointers' coordinates, so fingers at (0,0) and (30,40) give (15,20),
        // the point the pinch scales around.
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * GestureDetector监听器
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        // 单击抬起，交给图片的点击方法（关闭页面）
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // performClick runs the OnClickListener set in initView, which closes the screen.
            return img.performClick();
        }

    }

    /**
     * OnTouchListener监听器 对图片的缩放和拖动处理
     */
    private class TounchListener implements View.OnTouchListener {

        private static final int DRAG = 1; // 拖动
        private static final int ZOOM = 2; // 缩放

        /**
         * 0 means neither drag nor zoom, so ACTION_MOVE leaves the matrix unchanged until the next
         * press.
         */
        private int mode = 0; // 模式
        private float startDis = 0.0f; // 开始距离

        private PointF startPoint = new PointF(); // 拖动的开始位置
        /**
         * The matrix that is shown, rebuilt on each move from currentMaritx, which holds the image
         * matrix captured when the gesture began.
         */
        private Matrix matrix = new Matrix(); // 拖动和缩放的矩阵
        private Matrix currentMaritx = new Matrix(); // 当前图片矩阵
        private PointF midPoint; // 中心点

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Every event goes to the detector first and this listener always returns true, so the
            // view's own click never fires; the detector's single tap calls it instead.
            gestureDetector.onTouchEvent(event);

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 当有一根手指按下的时候
                case MotionEvent.ACTION_DOWN:
                    mode = DRAG;
                    // Starting from the image's current matrix lets a new drag continue from where
                    // the last gesture left the picture instead of snapping back.
                    currentMaritx.set(img.getImageMatrix()); // 记录图片当前的矩阵
                    startPoint.set(event.getX(), event.getY()); // 记录开始的位置

                    // Presses at 1000 ms and 1300 ms differ by 300 ms, which is under 400, so the
                    // activity finishes. Presses at 1000 ms and 1500 ms only reset the counter,
                    // and the third press starts a new pair.
                    count++;
                    if (count == 1) {
                        firClick = System.currentTimeMillis();
                    } else if (count == 2) {
                        secClick = System.currentTimeMillis();

                        // 两次按下间隔小于400毫秒则关闭页面，之后重置点击计数和时间
                        if (secClick - firClick < 400) {
                            ImageViewSmoothActivity.this.finish();
                        }

                        count = 0;
                        firClick = 0;
                        secClick = 0;
                    }
                    break;
                // 当屏幕上已经有一个触摸的时候 又有一个手指按下屏幕
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = ZOOM;
                    startDis = distance(event);// 开始距离
                    // If the two fingers are 10 px apart or less, midPoint and the base matrix are
                    // left as they were, and a later zoom scales around the old midpoint; the first
                    // pinch sets them whatever the distance.
                    if (startDis > 10f || midPoint == null) { // 判断是否是按在同一个位置上
                        midPoint = mid(event); // 设置图片的中心点
                        currentMaritx.set(img.getImageMatrix()); // 记录图片当前的矩阵
                    }
                    break;
                // 当屏幕上有多个点被按住，松开其中一个点时触发事件
                case MotionEvent.ACTION_POINTER_UP:
                    // 取消缩放状态
                    mode = 0;
                    break;
                // 当触点松开时触发事件.
                case MotionEvent.ACTION_UP:
                    mode = 0;
                    break;
                // 当有手指移动的时候
                case MotionEvent.ACTION_MOVE:
                    // setImageMatrix only takes effect on the drawing in MATRIX scale type, so the
                    // type is switched on the first move.
                    img.setScaleType(ImageView.ScaleType.MATRIX);
                    if (mode == DRAG) { // 单点拖动操作
                        // The offset is measured from the press point, not from the previous move,
                        // which is why the matrix is reset to the base before each translation.
                        float disX = event.getX() - startPoint.x; // X轴移动的距离
                        float disY = event.getY() - startPoint.y;// Y轴移动的距离
                        matrix.set(currentMaritx); // 在没有移动之前的位置上进行移动
                        matrix.postTranslate(disX, disY);
                    } else if (mode == ZOOM) { // 多点缩放操作
                        float endDis = distance(event);// 结束距离
                        if (endDis > 10f) { // 两个手指并拢在一起的时候像素大于10

                            // The scale is relative to the pinch's starting distance: a start of
                            // 100 px and a current distance of 150 px give 1.5, applied to the
                            // base matrix around midPoint.
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMaritx); // 在没有进行缩放之前的基础上进行缩放
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
            }
            // Applied after every event, including presses and releases, not only after moves.
            img.setImageMatrix(matrix);
            return true;
        }

    }
}
