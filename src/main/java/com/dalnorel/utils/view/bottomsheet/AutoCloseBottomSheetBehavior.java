package com.dalnorel.utils.view.bottomsheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * This is responsible to automatically collapse
 * the bottom-sheet on click event outside
 */
public class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

  public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context,attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

    // Check event and state
    if (event.getAction() == MotionEvent.ACTION_DOWN && getState() == BottomSheetBehavior.STATE_EXPANDED) {

      /*
       * Create visibility bounds for BottomSheet as it's
       * expanded and check if event are not in it's visibility bounds
       */
      Rect viewRect = new Rect();
      // Both the rectangle and the raw event coordinates are in screen space, so a touch anywhere
      // on the visible sheet never collapses it.
      child.getGlobalVisibleRect(viewRect);
      if (!viewRect.contains((int) event.getRawX(), (int) event.getRawY()))
        setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    // The base behavior still receives this touch after the collapse, so its own drag tracking is
    // not skipped.
    return super.onInterceptTouchEvent(parent, child, event);
  }

}
