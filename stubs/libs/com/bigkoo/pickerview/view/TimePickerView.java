// Stand-in for Android-PickerView (com.bigkoo.pickerview): year, month and day wheels limited to a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final Wheel year, month, day;
    private final Calendar start, end, date;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : date(1900, 0, 1);
        end = options.endDate != null ? options.endDate : date(2100, 11, 31);
        Calendar d = options.date != null ? options.date : Calendar.getInstance();
        date = (Calendar) (d.before(start) ? start : d.after(end) ? end : d).clone();
        // Only year, month and day wheels exist here, so a true hour, minute or second entry in
        // type or a label for them has no effect, whereas the library shows those wheels.
        year = wheel(0);
        month = wheel(1);
        day = wheel(2);
        year.range(start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        refill(true);
        month.setValue(date.get(Calendar.MONTH) + 1);
        refill(false);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    private Wheel wheel(int i) {
        Wheel w = new Wheel(options.cyclic[i], options.type[i]);
        final String label = options.labels[i];
        if (label != null) {
            w.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        return w;
    }

    /** 按年（和月）重新限定月、日的范围 */
    private void refill(boolean months) {
        if (day == null) {
            return;
        }
        int y = year.getValue();
        boolean first = y == start.get(Calendar.YEAR), last = y == end.get(Calendar.YEAR);
        if (months) {
            month.range(first ? start.get(Calendar.MONTH) + 1 : 1, last ? end.get(Calendar.MONTH) + 1 : 12);
        }
        int m = month.getValue();
        day.range(first && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                last && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                        : date(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onWheelChanged(Wheel wheel) {
        if (wheel != day) {
            refill(wheel == year);
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = (Calendar) date.clone();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
