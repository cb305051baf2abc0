// Stand-in for the local pickerview module's OnTimeSelectListener: told the chosen time on confirm.
package com.cn.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
