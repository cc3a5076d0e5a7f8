/*
 * Wraps one ProgressDialog built with a message, guarding show and dismiss with isShowing so
 * repeated calls are harmless.
 */
package com.pelvavex.tiku.policemanexam.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog; dismissing it when it is not shown does nothing.
 */
public class MyProgressDialog {

    private final ProgressDialog dialog;

    public MyProgressDialog(Context context) {
        this(context, "加载中...");
    }

    public MyProgressDialog(Context context, String msg) {
        dialog = new ProgressDialog(context);
        // Taps outside do not close it; cancelling with the back key is left at the dialog
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(msg);
    }

    public void setMsg(String msg) {
        dialog.setMessage(msg);
    }

    public void showDialog() {
        // Without this check a second showDialog would call show on a dialog already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
