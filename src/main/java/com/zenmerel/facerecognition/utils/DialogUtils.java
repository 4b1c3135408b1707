/*
 * Keeps at most one loading spinner and one progress spinner in static fields, dismissing any
 * shown one before showing a new one. Also builds untitled two-button dialogs for callers to show.
 */
package com.zenmerel.facerecognition.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.flyco.dialog.widget.NormalDialog;

/**
 * 加载框、进度框与普通对话框
 */
public class DialogUtils {
    /**
     * Each dialog holds the context it was created with until the matching stop method clears the
     * field.
     */
    private static Dialog loadingDlg;
    private static Dialog progressDlg;

    /**
     * 显示加载框，同一时间只有一个
     */
    public static void showLoadingDlg(Context context) {
        stopLoadingDlg();
        // The loading spinner can be dismissed with the back key. The progress spinner below
        // cannot, so only stopProgressDlg closes it.
        loadingDlg = show(context, "加载中...", true);
    }

    public static void stopLoadingDlg() {
        dismiss(loadingDlg);
        loadingDlg = null;
    }

    public static void showProgressDlg(Context context, String message) {
        stopProgressDlg();
        progressDlg = show(context, message, false);
    }

    public static void stopProgressDlg() {
        dismiss(progressDlg);
        progressDlg = null;
    }

    /**
     * 无标题的两按钮对话框
     */
    public static NormalDialog getNormalDialogNoTittle(Context context, String content, String leftText, String rightText) {
        // Returned unshown, so the caller adds the button listeners and calls show.
        return new NormalDialog(context).isTitleShow(false).content(content).btnText(leftText, rightText);
    }

    private static Dialog show(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        // A spinner the user already cancelled is skipped here, while its field is still cleared
        // by the calling stop method.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            //所属界面已销毁
        }
    }
}
