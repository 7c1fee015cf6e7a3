/*
 * Adapts a flat list of RecyclerViewItem entries into rows: a Header item gets the customer header
 * layout, a Footer item an empty footer row, and any other item the plain header layout. Header
 * rows show an optional letter and host a nested RecyclerView whose ContactItemAdapter lists that
 * group's contacts. isEditCustomer is passed down to each nested adapter so its rows show or hide
 * their edit controls. filter swaps in a new list and redraws every row.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.utils.view.recycler.ContactHeader;
import com.dalnorel.utils.view.recycler.Footer;
import com.dalnorel.utils.view.recycler.Header;

import java.util.ArrayList;

public class ContactHeaderAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and read back by onCreateViewHolder to choose
     * the layout and holder.
     */
    private static final int HEADER_ITEM = 0;
    private static final int FOOTER_ITEM = 1;
    private ArrayList<RecyclerViewItem> contactList;
    private Context context;
    /**
     * Not used here directly; it is forwarded to every nested ContactItemAdapter created in
     * onBindViewHolder.
     */
    private final Boolean isEditCustomer;

    public ContactHeaderAdapter(ArrayList<RecyclerViewItem> contactList, Context context, Boolean isEditCustomer) {
        this.contactList = contactList;
        this.context = context;
        this.isEditCustomer = isEditCustomer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_ITEM) {
            View view = inflater.inflate(R.layout.customer_header_layout, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == FOOTER_ITEM) {
            View view = inflater.inflate(R.layout.footer_layout, parent, false);
            return new FooterHolder(view);
        } else {
            View view = inflater.inflate(R.layout.header_layout, parent, false);
            return new HeaderHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerViewItem item = contactList.get(position);
        if (item instanceof Header) {
            return HEADER_ITEM;
        } else if (item instanceof Footer) {
            return FOOTER_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewItem item = contactList.get(position);
        // Any item bound to a HeaderHolder is cast to ContactHeader, so each non-footer entry in
        // the list must be one. Footer rows need no binding.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            ContactHeader header = (ContactHeader) item;
            // A null letter hides the label with GONE, which also removes its space, so the nested
            // list moves up.
            if (header.getAlphabet() == null) {
                headerHolder.textViewAlphabet.setVisibility(View.GONE);
            } else {
                headerHolder.textViewAlphabet.setVisibility(View.VISIBLE);
                headerHolder.textViewAlphabet.setText(header.getAlphabet());
            }
            // A new layout manager and adapter are set on every bind because holders are recycled
            // and would otherwise still show the previous group's contacts.
            headerHolder.recyclerViewContacts.setLayoutManager(new LinearLayoutManager(context));
            headerHolder.recyclerViewContacts.setAdapter(new ContactItemAdapter(header.getContactList(), context, isEditCustomer));
        }
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Fields are package-private so the ButterKnife binding can assign them directly; they are
     * filled in the constructor by ButterKnife.bind.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewAlphabet)
        TextView textViewAlphabet;
        @BindView(R.id.recyclerViewContacts)
        RecyclerView recyclerViewContacts;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer view only; onBindViewHolder does nothing with it.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws all rows, since item positions
     * and types may have changed.
     */
    public void filter(ArrayList<RecyclerViewItem> contactList) {
        this.contactList = contactList;
        notifyDataSetChanged();
    }

}
