// Stand-in for Android-PickerView (com.bigkoo.pickerview): a Dialog with "取消"/"确定" and a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context c = options.context;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        bar.addView(button("取消", options.cancelColor, false), weighted());
        bar.addView(button("确定", options.submitColor, true), weighted());
        root.addView(bar);
        wheels = new LinearLayout(c);
        root.addView(wheels);
        dialog.setContentView(root);
        // With isDialog false this stub still uses a Dialog, placed at the bottom of the screen,
        // whereas the library adds the picker to the activity's decor view.
        if (!options.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView button(String text, int color, final boolean submit) {
        TextView b = new TextView(options.context);
        b.setText(text);
        if (color != 0) {
            b.setTextColor(color);
        }
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setGravity(submit ? Gravity.END : Gravity.START);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submit) {
                    onSubmit(v);
                }
                dialog.dismiss();
            }
        });
        return b;
    }

    /** 某个滚轮的值变了（滑动或 setValue） */
    protected abstract void onWheelChanged(Wheel wheel);

    /** 点击"确定"：读取各滚轮当前值回调 */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    /** 一个滚轮，shown 为 false 时不加入界面 */
    protected class Wheel extends NumberPicker implements NumberPicker.OnValueChangeListener {

        private final boolean cyclic;

        Wheel(boolean cyclic, boolean shown) {
            super(options.context);
            this.cyclic = cyclic;
            setOnValueChangedListener(this);
            // Below API 29 the centre text colour and content text size are ignored, because
            // NumberPicker only has setTextColor and setTextSize from API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                if (options.textColorCenter != 0) {
                    setTextColor(options.textColorCenter);
                }
                if (options.textSizeContent > 0) {
                    setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                            getResources().getDisplayMetrics()));
                }
            }
            if (shown) {
                wheels.addView(this, weighted());
            }
        }

        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (old != getValue()) {
                onWheelChanged(this);
            }
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onWheelChanged(this);
        }

        /** 设置取值范围（过程中保持 min <= max） */
        void range(int min, int max) {
            setMinValue(Math.min(min, getMinValue()));
            setMaxValue(max);
            setMinValue(min);
            setWrapSelectorWheel(cyclic);
        }

        /** 以 0..n-1 为值显示这些文字 */
        void items(String[] items) {
            setDisplayedValues(null);
            range(0, items.length - 1);
            setDisplayedValues(items);
        }
    }
}
