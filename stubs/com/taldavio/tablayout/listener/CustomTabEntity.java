// The maker's tab layout module (absent from the tree), written from the app's calls.
package com.taldavio.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its icons (0 for no icon). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
