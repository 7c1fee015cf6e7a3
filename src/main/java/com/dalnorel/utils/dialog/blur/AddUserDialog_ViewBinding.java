/*
 * Binds an AddUserDialog to its inflated layout with ButterKnife. The constructor fills the
 * dialog's seven view fields and routes taps on the permission row, close icon and save text to
 * onViewClicked. unbind clears all of this and may run only once.
 */
package com.dalnorel.utils.dialog.blur;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.dalnorel.R;

public class AddUserDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on that to reject a second call.
   */
  private AddUserDialog target;

  private View view2131362462;

  private View view2131363554;

  private View view2131362749;

  /**
   * Each lookup fails if source lacks the id, and the quoted text names the dialog member that
   * needed it. The click handlers are DebouncingOnClickListener instances, so quick repeat taps
   * are dropped before they reach onViewClicked.
   */
  public AddUserDialog_ViewBinding(final AddUserDialog target, View source) {
    this.target = target;

    View view;
    target.linearUserPhone = Utils.findRequiredViewAsType(source, R.id.linearUserPhone, "field 'linearUserPhone'", LinearLayout.class);
    // The permission row is both a field and a click target. It is found once, cast to
    // LinearLayout for the field, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.linearViewPermission, "field 'linearViewPermission' and method 'onViewClicked'");
    target.linearViewPermission = Utils.castView(view, R.id.linearViewPermission, "field 'linearViewPermission'", LinearLayout.class);
    view2131362749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    // The view with this id must be a CountryCodePicker; any other class makes the bind fail.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.editTextUserEmail, "field 'editTextUserEmail'", EditText.class);
    target.spinnerUserRole = Utils.findRequiredViewAsType(source, R.id.spinnerUserRole, "field 'spinnerUserRole'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.imageViewCloseAddUser, "method 'onViewClicked'");
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSaveUser, "method 'onViewClicked'");
    view2131363554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the view fields stops the dialog from holding views after they are destroyed.
    // Removing the listeners drops each view's reference back to the dialog.
    AddUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearUserPhone = null;
    target.linearViewPermission = null;
    target.editTextUserName = null;
    target.countryCodePicker = null;
    target.editTextPhone = null;
    target.editTextUserEmail = null;
    target.spinnerUserRole = null;

    view2131362749.setOnClickListener(null);
    view2131362749 = null;
    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131363554.setOnClickListener(null);
    view2131363554 = null;
  }
}
