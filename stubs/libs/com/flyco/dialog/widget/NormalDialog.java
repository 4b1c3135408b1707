// Stand-in for FlycoDialog (com.flyco.dialog): a dialog with a content text and a row of text buttons, built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * 内容 + 按钮（从左到右）；按钮只回调，不自行关闭对话框
 */
public class NormalDialog extends Dialog {

    private boolean titleShow = true;
    private String content = "";
    private String[] btnTexts = {"取消", "确定"};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean show) {
        titleShow = show;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... l) {
        listeners = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!titleShow) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Context c = getContext();
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(c);
        tv.setText(content);
        tv.setPadding(pad, pad, pad, pad);
        root.addView(tv);
        LinearLayout bar = new LinearLayout(c);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView btn = new TextView(c);
            btn.setText(btnTexts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(pad, pad, pad, pad);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button without a listener does nothing here, whereas FlycoDialog's
                    // NormalDialog dismisses itself in that case.
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    }
                }
            });
            bar.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        setContentView(root);
    }
}
