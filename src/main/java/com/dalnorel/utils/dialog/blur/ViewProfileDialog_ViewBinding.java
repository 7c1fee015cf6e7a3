/*
 * Fills the six view fields of a ViewProfileDialog from its inflated layout and sends clicks on
 * the close icon to onCloseClicked, then reverses both in unbind. Each lookup fails at
 * construction when its id is absent from the source view or the view has the wrong type, so the
 * dialog's layout must contain all of them. The click handler ignores which view was clicked and
 * calls the no-argument method.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnorel.R;

public class ViewProfileDialog_ViewBinding implements Unbinder {

    private ViewProfileDialog target;

    private View ivCloseViewProfileView;

    @UiThread
    public ViewProfileDialog_ViewBinding(final ViewProfileDialog target, View source) {
        this.target = target;

        View view;
        target.edViewProfileName = Utils.findRequiredViewAsType(source, R.id.edViewProfileName, "field 'edViewProfileName'", TextView.class);
        target.edViewProfilePhone = Utils.findRequiredViewAsType(source, R.id.edViewProfilePhone, "field 'edViewProfilePhone'", TextView.class);
        target.edViewProfileAddress = Utils.findRequiredViewAsType(source, R.id.edViewProfileAddress, "field 'edViewProfileAddress'", TextView.class);
        target.labelViewProfileAddress = Utils.findRequiredViewAsType(source, R.id.labelViewProfileAddress, "field 'labelViewProfileAddress'", TextView.class);
        target.edViewProfileGender = Utils.findRequiredViewAsType(source, R.id.edViewProfileGender, "field 'edViewProfileGender'", TextView.class);
        target.rvViewProfileCustomerImages = Utils.findRequiredViewAsType(source, R.id.rvViewProfileCustomerImages, "field 'rvViewProfileCustomerImages'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivCloseViewProfile, "method 'onCloseClicked'");
        ivCloseViewProfileView = view;
        // The debouncing listener drops a rapid second tap, so onCloseClicked, and with it
        // dismiss, runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // After unbind the dialog's bound view fields are null, so it must not touch them after
        // onDestroyView; clearing this.target first makes a repeated unbind throw.
        ViewProfileDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edViewProfileName = null;
        target.edViewProfilePhone = null;
        target.edViewProfileAddress = null;
        target.labelViewProfileAddress = null;
        target.edViewProfileGender = null;
        target.rvViewProfileCustomerImages = null;

        ivCloseViewProfileView.setOnClickListener(null);
        ivCloseViewProfileView = null;
    }
}
