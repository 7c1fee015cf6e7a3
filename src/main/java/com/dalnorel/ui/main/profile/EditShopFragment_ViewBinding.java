/*
 * Binds the views of the shop-editing layout into the fragment's fields when built with an
 * inflated root view, and routes clicks on the next button to the fragment's onViewClicked through
 * a debouncing listener. unbind reverses this by nulling every bound field and detaching that
 * listener. unbind can run only once: a second call finds the target already cleared and throws.
 * Each required id must exist in source with the expected view type, or binding fails at
 * construction.
 */
package com.dalnorel.ui.main.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dalnorel.R;

public class EditShopFragment_ViewBinding implements Unbinder {
    /**
     * Set while bound; the start of unbind treats null as "already unbound".
     */
    private EditShopFragment target;

    /**
     * Kept apart from target.textViewNext because unbind nulls that field but still needs the view
     * to remove its click listener.
     */
    private View textViewNextView;

    @UiThread
    public EditShopFragment_ViewBinding(EditShopFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so removing or retyping a view in the layout fails here at binding time rather
        // than later.
        target.editTextShopName = Utils.findRequiredViewAsType(source, R.id.editTextShopName, "field 'editTextShopName'", EditText.class);
        target.editTextShopContactNumber = Utils.findRequiredViewAsType(source, R.id.editTextShopContactNumber, "field 'editTextShopContactNumber'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.editTextWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.editTextWebsiteUrl, "field 'editTextWebsiteUrl'", EditText.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.radioShopGents = Utils.findRequiredViewAsType(source, R.id.radioShopGents, "field 'radioShopGents'", RadioButton.class);
        target.radioShopLadies = Utils.findRequiredViewAsType(source, R.id.radioShopLadies, "field 'radioShopLadies'", RadioButton.class);
        target.radioShopBoth = Utils.findRequiredViewAsType(source, R.id.radioShopBoth, "field 'radioShopBoth'", RadioButton.class);
        target.radioGroupShopType = Utils.findRequiredViewAsType(source, R.id.radioGroupShopType, "field 'radioGroupShopType'", RadioGroup.class);
        View view;
        // Fetched once as a plain View so the same reference serves both the typed field and the
        // click listener; the description names both uses in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.textViewNext, "field 'textViewNext' and method 'onViewClicked'");
        target.textViewNext = Utils.castView(view, R.id.textViewNext, "field 'textViewNext'", TextView.class);
        textViewNextView = view;
        // Debouncing suppresses rapid repeat clicks, so a double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Captures the constructor's target rather than this.target, so clicks keep
                // reaching the fragment until unbind removes this listener.
                target.onViewClicked();
            }
        });
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", MaterialRippleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditShopFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references releases the fragment's hold on the views while the fragment
        // itself may live on.
        target.editTextShopName = null;
        target.editTextShopContactNumber = null;
        target.editTextEmail = null;
        target.editTextWebsiteUrl = null;
        target.textViewTitle = null;
        target.radioShopGents = null;
        target.radioShopLadies = null;
        target.radioShopBoth = null;
        target.radioGroupShopType = null;
        target.textViewNext = null;
        target.material = null;

        // Reached through the saved view because target.textViewNext was just nulled.
        textViewNextView.setOnClickListener(null);
        textViewNextView = null;
    }
}
