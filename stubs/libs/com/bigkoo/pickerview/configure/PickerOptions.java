// Stand-in for Android-PickerView (com.bigkoo.pickerview): what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** 0：未设置 */
    public int textColorCenter, textSizeContent, submitColor, cancelColor;
    /**
     * isDialog starts true in this stub, unlike the library, whose default is false.
     */
    public boolean outSideCancelable = true, isDialog = true;
    public boolean[] cyclic = new boolean[3];
    /** 年月日时分秒是否显示 */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
