// Stand-in for the local pickerview module's OnDismissListener: told when a picker closes.
package com.cn.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
