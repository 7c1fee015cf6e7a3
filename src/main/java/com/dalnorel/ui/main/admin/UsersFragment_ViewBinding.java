/*
 * Binds the empty-state text and the user list into a UsersFragment and sends clicks on the view
 * with id imageViewAddTask to onViewClicked, which opens the add-user dialog. The clickable view
 * is held so that unbind can remove its listener. unbind nulls all the bound references and throws
 * on a second call.
 */
package com.dalnorel.ui.main.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class UsersFragment_ViewBinding implements Unbinder {
    private UsersFragment target;

    private View view2131362446;

    @UiThread
    public UsersFragment_ViewBinding(final UsersFragment target, View source) {
        this.target = target;

        View view;
        // Either lookup throws with the quoted field name when the id is missing or the view has a
        // different type.
        target.textViewNoUsers = Utils.findRequiredViewAsType(source, R.id.textViewNoUsers, "field 'textViewNoUsers'", TextView.class);
        target.recyclerViewUsersList = Utils.findRequiredViewAsType(source, R.id.recyclerViewUsersList, "field 'recyclerViewUsersList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageViewAddTask, "method 'onViewClicked'");
        view2131362446 = view;
        // Suppresses taps that come in quick succession before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewNoUsers = null;
        target.recyclerViewUsersList = null;

        // Removing the listener drops its reference to the fragment, so the released views do not
        // keep the fragment reachable.
        view2131362446.setOnClickListener(null);
        view2131362446 = null;
    }
}
