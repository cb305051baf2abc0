// Stand-in for the local pickerview module's OnOptionsSelectListener: told the chosen options on confirm.
package com.cn.pickerview.listener;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, int options4, android.view.View v);
}
