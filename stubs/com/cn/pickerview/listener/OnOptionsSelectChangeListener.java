// Stand-in for the local pickerview module's OnOptionsSelectChangeListener: told when an options wheel moves.
package com.cn.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3, int options4);
}
