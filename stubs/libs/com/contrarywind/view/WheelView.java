// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): only its divider type is used; the pickers use NumberPicker wheels.
package com.contrarywind.view;

public final class WheelView {

    private WheelView() {
    }

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
