// Stand-in for Android-PickerView (com.bigkoo.pickerview): chained setters shared by the two picker builders.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {

    protected final PickerOptions options;

    PickerBuilder(Context context) {
        options = new PickerOptions(context);
    }

    // 分割线与行距：NumberPicker 无此设置
    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setDividerType(WheelView.DividerType type) {
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        options.textColorCenter = color;
        return (B) this;
    }

    public B setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return (B) this;
    }

    /** false：对话框显示在屏幕底部 */
    public B isDialog(boolean dialog) {
        options.isDialog = dialog;
        return (B) this;
    }
}
