// Stand-in for com.ycl.tabview.library.TabViewChild (library not served by the registry): one tab of a TabView.
package com.ycl.tabview.library;

import androidx.fragment.app.Fragment;

public class TabViewChild {
    private final int selectedIcon;
    private final int unselectedIcon;
    private final String title;
    private final Fragment fragment;

    public TabViewChild(int selectedIcon, int unselectedIcon, String title, Fragment fragment) {
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.title = title;
        this.fragment = fragment;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
