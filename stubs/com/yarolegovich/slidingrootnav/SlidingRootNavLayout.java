// Stand-in for the drawer layout of the SlidingRootNav library (com.yarolegovich.slidingrootnav),
// written from MainActivity's calls. It holds the menu view behind the activity's own content view;
// opening the menu slides the content to the right so the menu shows beside it, closing slides it
// back and hides the menu. Its open/closed state is saved with the view hierarchy.
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    /** Share of the width the content slides by when the menu is open. */
    private static final float DRAG_FRACTION = 0.75f;
    private static final long ANIMATION_MILLIS = 250;
    private static final String STATE_SUPER = "super";
    private static final String STATE_OPENED = "menu_opened";

    private View menuView;
    private View rootView;
    private boolean menuOpened;
    private boolean menuLocked;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean restoreState;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menuView) {
        this.menuView = menuView;
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
    }

    void setMenuLocked(boolean locked) {
        this.menuLocked = locked;
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public View getMenuView() {
        return menuView;
    }

    public View getContentView() {
        return rootView;
    }

    @Override
    public void openMenu(boolean animated) {
        changeMenu(true, animated);
    }

    @Override
    public void closeMenu() {
        closeMenu(true);
    }

    public void closeMenu(boolean animated) {
        changeMenu(false, animated);
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public boolean isMenuLocked() {
        return menuLocked;
    }

    private float openOffset() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width * DRAG_FRACTION;
    }

    private void changeMenu(boolean open, boolean animated) {
        menuOpened = open;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (open) {
            menuView.setVisibility(VISIBLE);
        }
        float target = open ? openOffset() : 0f;
        if (!animated) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(rootView.getTranslationX(), target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(a -> applyOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(float offset) {
        rootView.setTranslationX(offset);
        menuView.setVisibility(offset > 0f ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keep the open offset in step with the width (e.g. after the first layout or a rotation).
        if (menuOpened && (animator == null || !animator.isRunning())) {
            rootView.setTranslationX(openOffset());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the menu is open, touches on the slid content go to this layout, not the content.
        if (menuOpened && !contentClickableWhenMenuOpened && isOnContent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuOpened && !contentClickableWhenMenuOpened && isOnContent(ev)) {
            // A tap on the content closes the menu.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnContent(MotionEvent ev) {
        return ev.getX() >= rootView.getTranslationX();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        state.putBoolean(STATE_OPENED, menuOpened);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
            if (restoreState) {
                changeMenu(bundle.getBoolean(STATE_OPENED), false);
            }
            return;
        }
        super.onRestoreInstanceState(state);
    }
}
