/*
 * Lists the contacts of one letter group and turns taps on a row into navigation or a two-step
 * delete. Binding shows the first image when its type id is "6", otherwise the contact's initial,
 * plus the name and number. Each ItemHolder shows its edit, delete and orders icons only when
 * isEditCustomer is set, and routes every tap through onContactClicked, which checks permission
 * ids from the activity's CustomerViewModel before opening details or items. Delete first asks the
 * server whether the customer has active orders, then after confirmation processDelete saves the
 * customer with status "0" and removes it from both this list and the view model's list.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.ContactItem;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.CustomerOrderResponse;
import com.dalnorel.model.models.CustomerResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.CustomerFragmentDirections;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactItemAdapter extends RecyclerView.Adapter<ContactItemAdapter.ItemHolder> {

    /**
     * Shared by the active-orders check and the delete request; each step replaces it and its
     * callbacks dismiss whatever dialog the field holds when they run.
     */
    private ProgressDialog progressDialog;
    private Context context;
    private ArrayList<ContactItem> contacts;
    private final DalnoRelService api;
    private final Boolean isEditCustomer;
    /**
     * Read from the hosting activity, so the context passed to the constructor must be a
     * MainActivity or the cast fails.
     */
    private CustomerViewModel customerViewModel;

    ContactItemAdapter(ArrayList<ContactItem> contacts, Context context, Boolean isEditCustomer) {
        this.contacts = contacts;
        this.context = context;
        this.isEditCustomer = isEditCustomer;
        api = RetrofitClient.getInstance().getApi();
        customerViewModel = ((MainActivity) context).customerViewModel;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        ContactItem item = contacts.get(position);
        // Only the first image is checked, and it must have type id "6". For example, images with
        // type ids "3" then "6" still show the initial.
        if (item.getImages() != null && item.getImages().size() > 0 && item.getImages().get(0).getImageTypeId().equals("6")) {
            // Both views' visibility is set on every bind because holders are recycled; skipping
            // either line would leave the previous contact's state.
            holder.circleImageCustomer.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImages().get(0).getImageUrl()).into(holder.circleImageCustomer);
            // INVISIBLE keeps the initial's space in the layout while the image is shown; in the
            // other branch the image uses GONE and gives up its space.
            holder.textViewInitial.setVisibility(View.INVISIBLE);
        } else {
            holder.textViewInitial.setVisibility(View.VISIBLE);
            holder.textViewInitial.setText(item.getContactInitial());
            holder.circleImageCustomer.setVisibility(View.GONE);
        }
        holder.textViewContactName.setText(item.getContactName());
        holder.textViewContactNo.setText(item.getContactNo());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Implements the dialog's listener so the confirmation dialog can call processDelete with the
     * row position it was given.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements AlertDialogFragment.DeleteFolderListener {

        @BindView(R.id.textViewCustomerInitial)
        TextView textViewInitial;
        @BindView(R.id.textViewCustomername)
        TextView textViewContactName;
        @BindView(R.id.textViewCustomerContact)
        TextView textViewContactNo;
        @BindView(R.id.imageViewEditCustomer)
        ImageView imageViewEditCustomer;
        @BindView(R.id.imageViewDeleteCustomer)
        ImageView imageViewDeleteCustomer;
        @BindView(R.id.imageViewCustomerOrders)
        ImageView imageViewCustomerOrders;
        @BindView(R.id.circleImageCustomer)
        CircleImageView circleImageCustomer;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder because isEditCustomer is fixed for the adapter's lifetime, so
            // rebinding never needs to change it.
            if (isEditCustomer) {
                imageViewEditCustomer.setVisibility(View.VISIBLE);
                imageViewDeleteCustomer.setVisibility(View.VISIBLE);
                imageViewCustomerOrders.setVisibility(View.VISIBLE);
            } else {
                imageViewEditCustomer.setVisibility(View.GONE);
                imageViewDeleteCustomer.setVisibility(View.GONE);
                imageViewCustomerOrders.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.textViewCustomerInitial, R.id.textViewCustomername, R.id.textViewCustomerContact, R.id.imageViewEditCustomer,
                R.id.imageViewCustomerOrders, R.id.circleImageCustomer, R.id.imageViewDeleteCustomer})
        void onContactClicked(View view) {
            // Every view bound by @OnClick lands here; the id decides the action.
            switch (view.getId()) {
                case R.id.textViewCustomerInitial:
                case R.id.textViewCustomername:
                case R.id.textViewCustomerContact:
                case R.id.circleImageCustomer:
                    // Rows in edit mode need permission id 2 to open details, other rows need id 7
                    // to open the item screen; while the permission list is still null, taps do
                    // nothing.
                    if (isEditCustomer) {
                        if (customerViewModel.getPermissionList().getValue()!=null && customerViewModel.getPermissionList().getValue().contains(2)) {
                            // The row index is read at click time through getAdapterPosition, so
                            // it reflects removals made since the row was bound.
                            Navigation.findNavController(view).navigate(CustomerFragmentDirections.actionCustomersFragmentToCustomerDetailsFragment().setCustomerId(contacts.get(getAdapterPosition()).getCustomerId()));
                        }
                    } else {
                        if (customerViewModel.getPermissionList().getValue()!=null && customerViewModel.getPermissionList().getValue().contains(7)) {
                            Navigation.findNavController(view).navigate(CustomerFragmentDirections.actionCustomersFragmentToItemFragment()
                                    .setCustomerType(1008)
                                    .setItemStatus(1009)
                                    .setGenderId(contacts.get(getAdapterPosition()).getGenderId())
                                    .setCustomerId(contacts.get(getAdapterPosition()).getCustomerId())
                                    .setCustomerName(contacts.get(getAdapterPosition()).getContactName()));
                        }
                    }
                    break;
                case R.id.imageViewEditCustomer:
                    // The icon is visible only in edit mode, so this passes true in practice.
                    Navigation.findNavController(view).navigate(CustomerFragmentDirections.actionCustomersFragmentToNewCustomerFragment()
                            .setCustomerId(contacts.get(getAdapterPosition()).getCustomerId()).setIsEditCustomer(isEditCustomer));
                    break;
                case R.id.imageViewCustomerOrders:
                    // The shared flag is set before navigating so it is already in place when the
                    // order list opens.
                    AppConstants.FROM_CUSTOMERLIST = true;
                    Navigation.findNavController(view).navigate(CustomerFragmentDirections.actionCustomersFragmentToOrderListFragment().setCustomerName(contacts.get(getAdapterPosition()).getContactName()).setCustomerId(contacts.get(getAdapterPosition()).getCustomerId()));
                    break;
                case R.id.imageViewDeleteCustomer:
                    // Tapping outside does not close the dialog; every response and failure branch
                    // below dismisses it.
                    progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(context.getString(R.string.checking_customer));
                    progressDialog.setMessage(context.getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();


                    // The item is captured rather than the index because the list may change while
                    // the request is in flight; the response looks it up again with indexOf and
                    // shows no dialog if it is gone.
                    final ContactItem contactItem = contacts.get(getAdapterPosition());
                    api.checkActiveOrders(contactItem.getCustomerId()).enqueue(new Callback<CustomerOrderResponse>() {

                        @Override
                        public void onResponse(@NonNull Call<CustomerOrderResponse> call, @NonNull Response<CustomerOrderResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        progressDialog.dismiss();
                                        // Count is compared as the string "0"; any other value,
                                        // such as "2", blocks the delete with an alert.
                                        if (response.body().getCount().equals("0")) {
                                            int position = contacts.indexOf(contactItem);
                                            if (position != -1) {
                                                showDialog(position);
                                            }
                                        } else {
                                            CommonUtils.showAlert(context, context.getString(R.string.message_customer_cannot_delete));
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, response.body().getMessage());
                                    }

                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, context.getString(R.string.error_delete_customer));
                                }
                            } else {
                                // A 500 shows the HTTP reason phrase from the response; other
                                // error codes show a generic failure message.
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<CustomerOrderResponse> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            // UnknownHostException is treated as having no network, any other
                            // failure as a generic call failure.
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, context.getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }

                        }
                    });

                    break;
            }
        }

        /**
         * The holder itself is passed as the listener, so the dialog's confirmation comes back to
         * processDelete with this position. The cast requires the context to be a
         * FragmentActivity.
         */
        private void showDialog(int position) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(this, position);
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
        }


        @Override
        public void processDelete(int position) {
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(context.getString(R.string.deleting_customer));
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // Deletion is sent as a customer save with status "0"
            JSONObject object = new JSONObject();
            // A failure while filling the JSON is only printed, and the request is still sent with
            // whatever fields were added.
            try {
                object.put("customer_id", contacts.get(position).getCustomerId());
                object.put("status_id", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse(context.getString(R.string.application_json)), object.toString());
            api.saveCustomer(body).enqueue(new Callback<CustomerResponse>() {

                @Override
                public void onResponse(@NonNull Call<CustomerResponse> call, @NonNull Response<CustomerResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {

                                // Reads the view model from the activity again; this local hides
                                // the field of the same name.
                                CustomerViewModel customerViewModel = ((MainActivity) context).customerViewModel;
                                // When the view model has no list yet, the local rows are left as
                                // they are and only the dialog closes.
                                if (customerViewModel.getCustomerList().getValue() != null) {

                                    List<Customer> list = customerViewModel.getCustomerList().getValue();
                                    // The id is read before contacts.remove below, while position
                                    // still points at the deleted contact.
                                    String customerId = contacts.get(position).getCustomerId();
                                    // Removes only the first customer with a matching id and stops
                                    // there.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (customerId.equals(list.get(i).getCustomerId())) {
                                            list.remove(i);
                                            break;
                                        }
                                    }

                                    // The row is removed from the backing list before the
                                    // notifications so the counts match. For example, deleting
                                    // index 1 of 5 leaves 4 contacts, then rows are refreshed from
                                    // index 1 with a count of 4.
                                    contacts.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, contacts.size());
                                    // Hands the shortened list back to the view model after it was
                                    // changed in place above.
                                    customerViewModel.setCustomerList(list);
                                }
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }

                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, context.getString(R.string.error_delete_customer));
                        }
                    } else {
                        // Same error handling as the active-orders check: a 500 shows the reason
                        // phrase, other codes show a generic message, and the dialog is dismissed
                        // either way.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CustomerResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    // No network is reported separately from other failures, as in the
                    // active-orders check.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, context.getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                    }

                }
            });
        }
    }
}
