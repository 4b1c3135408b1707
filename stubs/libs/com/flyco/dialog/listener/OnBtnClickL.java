// Stand-in for FlycoDialog (com.flyco.dialog): click listener of a dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
