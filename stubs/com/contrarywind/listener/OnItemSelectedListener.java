// Stand-in for Android-PickerView's OnItemSelectedListener: told the wheel's new current index.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
