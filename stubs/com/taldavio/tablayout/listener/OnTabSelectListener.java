// The maker's tab layout module (absent from the tree), written from the app's calls.
package com.taldavio.tablayout.listener;

/** A tap on a tab: another tab (onTabSelect) or the current one again (onTabReselect). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
