/*
 * Wires NewFolderDialog's name field to its view and attaches click listeners to the send text and
 * the close icon, each calling its own handler. unbind clears the field and both listeners, and
 * may run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class NewFolderDialog_ViewBinding implements Unbinder {
    private NewFolderDialog target;

    private View textViewSendView;
    private View imageViewCloseNewFolderView;

    @UiThread
    public NewFolderDialog_ViewBinding(NewFolderDialog target, View source) {
        this.target = target;

        // The field is required; binding fails immediately if the layout has no editTextNewItem.
        target.editTextNewItem = Utils.findRequiredViewAsType(source, R.id.editTextNewItem, "field 'editTextNewItem'", EditText.class);
        View view;
        // The send text has no field in the dialog, so it is looked up only to attach its
        // listener.
        view = Utils.findRequiredView(source, R.id.textViewSend, "method 'onViewClicked'");
        textViewSendView = view;
        // Debouncing keeps a quick double tap on send from delivering the same name twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The close icon is handled by onCloseClicked, so it never runs the input check.
        view = Utils.findRequiredView(source, R.id.imageViewCloseNewFolder, "method 'onCloseClicked'");
        imageViewCloseNewFolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewFolderDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextNewItem = null;

        // Removing both listeners stops the views from calling into a dialog whose bindings were
        // cleared.
        textViewSendView.setOnClickListener(null);
        textViewSendView = null;
        imageViewCloseNewFolderView.setOnClickListener(null);
        imageViewCloseNewFolderView = null;
    }
}
