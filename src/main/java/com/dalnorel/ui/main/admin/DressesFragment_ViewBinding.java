/*
 * Binds DressesFragment's dress list and hide-standard-dress switch from the given root view, and
 * routes clicks on the add-dress image to the fragment's no-argument onViewClicked. unbind clears
 * both fields and removes the click listener, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.dalnorel.R;

public class DressesFragment_ViewBinding implements Unbinder {
    private DressesFragment target;

    private View view2131362443;

    @UiThread
    public DressesFragment_ViewBinding(final DressesFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the view is missing from the layout or has a different type.
        target.recyclerViewDressList = Utils.findRequiredViewAsType(source, R.id.recyclerViewDressList, "field 'recyclerViewDressList'", RecyclerView.class);
        target.switchHideStandardDress = Utils.findRequiredViewAsType(source, R.id.switchHideStandardDress, "field 'switchHideStandardDress'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.imageViewAddDress, "method 'onViewClicked'");
        view2131362443 = view;
        // The debouncing listener ignores rapid repeat taps, so the dress dialog is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DressesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewDressList = null;
        target.switchHideStandardDress = null;

        // Removing the listener drops the view's reference to the fragment after unbinding.
        view2131362443.setOnClickListener(null);
        view2131362443 = null;
    }
}
