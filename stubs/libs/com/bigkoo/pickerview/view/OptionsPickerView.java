// Stand-in for Android-PickerView (com.bigkoo.pickerview): three linked wheels (province → city → district).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel wheel1, wheel2, wheel3;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = new Wheel(options.cyclic[0], true);
        wheel2 = new Wheel(options.cyclic[1], true);
        wheel3 = new Wheel(options.cyclic[2], true);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2,
                          List<? extends List<? extends List<T>>> options3) {
        items2 = options2;
        items3 = options3;
        wheel1.items(texts(options1));
        wheel1.setValue(0);
        onWheelChanged(wheel1);
    }

    @Override
    protected void onWheelChanged(Wheel wheel) {
        if (wheel == wheel1) {
            wheel2.items(texts(get(items2, wheel1.getValue())));
            wheel2.setValue(0);
        }
        if (wheel != wheel3) {
            wheel3.items(texts(get(get(items3, wheel1.getValue()), wheel2.getValue())));
            wheel3.setValue(0);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }

    private static <E> E get(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> list) {
        // A null or empty level shows one blank item in this stub, whereas the library hides the
        // wheel of a level given as null.
        if (list == null || list.isEmpty()) {
            return new String[]{""};
        }
        String[] s = new String[list.size()];
        for (int i = 0; i < s.length; i++) {
            Object o = list.get(i);
            s[i] = String.valueOf(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : o);
        }
        return s;
    }
}
