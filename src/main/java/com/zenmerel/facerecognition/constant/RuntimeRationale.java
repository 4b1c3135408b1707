/*
 * Shows a non-cancelable dialog that lists the requested permissions in readable form, then either
 * continues or abandons the pending request, depending on which button the user taps.
 */
package com.zenmerel.facerecognition.constant;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 申请权限前说明要用的权限：继续则申请，取消则放弃
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Converts the permission strings into display names for the message.
        List<String> names = Permission.transformText(context, permissions);
        // The names are joined one per line under the heading text; for example, two permissions
        // give two lines.
        String message = "使用本应用需要以下权限：\n\n" + TextUtils.join("\n", names);
        // setCancelable(false) blocks back-press and outside-tap dismissal, so the request ends
        // only through one of the two buttons.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Continue" resumes the permission request.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Cancel" abandons the request, so it is not asked again from here.
                        executor.cancel();
                    }
                })
                .show();
    }
}
