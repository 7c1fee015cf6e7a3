// Stand-in for com.yarolegovich.slidingrootnav.SlidingRootNavBuilder (SlidingRootNav library), written
// from MainActivity's calls. inject() takes the activity's content view out of android.R.id.content,
// puts it into a SlidingRootNavLayout on top of the inflated menu layout, and returns that layout as
// the SlidingRootNav that opens and closes the menu. withToolbarMenuToggle gives the toolbar a
// navigation button that toggles the menu.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

public class SlidingRootNavBuilder {

    /** Stable id, so the open/closed state is saved with the view hierarchy. */
    private static final int LAYOUT_ID = 0x0f5a0001;

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;
    private int menuLayoutRes;
    private boolean menuLocked;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The activity's saved state: when given, the menu comes back open or closed as it was. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /** A locked menu is not opened by swiping; only openMenu/closeMenu (or the toggle) move it. */
    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        this.menuLocked = locked;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View oldRoot = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        layout.setId(LAYOUT_ID);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (oldRoot != null) {
            layout.addView(oldRoot);
        }
        layout.setMenuView(menu);
        layout.setRootView(oldRoot);
        layout.setMenuLocked(menuLocked);
        layout.setContentClickableWhenMenuOpened(contentClickableWhenMenuOpened);
        layout.setRestoreState(savedState != null);
        contentParent.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (menuOpened) {
            layout.openMenu(false);
        } else {
            layout.closeMenu(false);
        }

        if (toolbar != null) {
            DrawerArrowDrawable icon = new DrawerArrowDrawable(activity);
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(v -> {
                if (layout.isMenuOpened()) {
                    layout.closeMenu();
                } else {
                    layout.openMenu(true);
                }
            });
        }
        return layout;
    }
}
