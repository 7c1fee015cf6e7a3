// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNav (SlidingRootNav library), written from
// MainActivity's calls: the handle of the injected drawer, which opens and closes the menu.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    void openMenu(boolean animated);

    void closeMenu();

    boolean isMenuOpened();

    boolean isMenuLocked();
}
