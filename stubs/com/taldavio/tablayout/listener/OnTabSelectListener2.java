// The maker's tab layout module (absent from the tree), written from the app's calls.
package com.taldavio.tablayout.listener;

/** Like OnTabSelectListener, and onTabSelect also gets the previously selected position. */
public interface OnTabSelectListener2 {
    void onTabSelect(int position, int lastPosition);

    void onTabReselect(int position);
}
