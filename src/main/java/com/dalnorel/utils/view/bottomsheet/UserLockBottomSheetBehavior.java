/*
 * Blocks user gestures from moving a bottom sheet while keeping the rest of the standard bottom
 * sheet behavior. Every nested-scroll and touch callback here returns false or does nothing, so
 * drags, flings and scrolls of the sheet or its scrolling content never reach the base behavior's
 * handling.
 */
package com.dalnorel.utils.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

  public UserLockBottomSheetBehavior() {
  }

  public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returning false declines nested scrolling for this sheet, and the pre-scroll, fling and stop
   * callbacks below are emptied as well.
   */
  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
    View directTargetChild, View target, int nestedScrollAxes) {
    return false;
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
    int dx, int dy, int[] consumed) {
  }

  @Override
  public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
    float velocityX, float velocityY) {
    return false;
  }

  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
  }

  /**
   * Returning false from both touch hooks means the sheet neither intercepts nor consumes touches,
   * which are left to its child views.
   */
  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    return false;
  }
}
