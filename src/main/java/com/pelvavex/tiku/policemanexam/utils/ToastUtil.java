/*
 * Shows a centred toast with the my_toast1 layout and the given text as soon as it is constructed.
 * All instances share one static Toast, so each new message puts a fresh view on that same toast
 * and shows it again. cancel hides both this instance and the shared toast.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.tiku.policemanexam.R;

/**
 * Toast统一管理类
 */

public class ToastUtil extends Toast {

    private View view;
    private TextView toastText;

    public ToastUtil(Context context, String descriptionText) {
        super(context);
        // The view is inflated from the application Context with no parent view.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_toast1, null);
        toastText = view.findViewById(R.id.toastText);
        if (context != null) {
            /**
             * 设置输出的文字
             */
            toastText.setText(descriptionText);
            if (mToast == null) {
                mToast = new Toast(context.getApplicationContext());
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.setView(view); // 设置显示布局

            mToast.show();
        }
    }

    /**
     * Static, so it is made with the application's Context, which lives as long as the process.
     */
    public static Toast mToast;

    /**
     * 清除Toast信息
     */
    public void cancel() {
        super.cancel();
        // mToast is static, so this also hides a toast shown by any other ToastUtil.
        if (mToast != null)
            mToast.cancel();
    }

}
