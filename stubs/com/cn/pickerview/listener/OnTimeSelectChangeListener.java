// Stand-in for the local pickerview module's OnTimeSelectChangeListener: told when a time wheel moves.
package com.cn.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
