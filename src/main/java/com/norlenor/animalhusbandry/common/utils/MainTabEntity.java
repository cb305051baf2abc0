/*
 * Supplies a tab layout with each tab's title and its selected and unselected icon resource ids.
 */
package com.norlenor.animalhusbandry.common.utils;

import com.taldavio.tablayout.listener.CustomTabEntity;

/**
 * 标签项：标题、选中与未选中图标
 */
public class MainTabEntity implements CustomTabEntity {

    private final String title;
    private final int unSelectedIcon;
    private final int selectedIcon;

    /**
     * Title-only tab; both icon ids are 0, meaning no resource.
     */
    public MainTabEntity(String title) {
        this(title, 0, 0);
    }

    public MainTabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
