/*
 * Shows a blurred dialog listing users in a RecyclerView so sales staff can be ticked, and hands
 * the ticked set back through a listener. newInstance stores its arguments in static fields before
 * returning an empty fragment, so it must run before the dialog is shown, and every instance reads
 * the same shared lists. The adapter reports each tick through updateSalesStaff, which edits a
 * copied working list. Save passes that list to the listener, while Close empties it. Each entry
 * is a map with "salesId" and "salesName" keys.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.user.User;
import com.dalnorel.ui.main.items.adapters.SalesStaffAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SalesStaffDialog extends BlurDialogFragment implements SalesStaffAdapter.SalesStaffChangedListener {

    private static List<User> staffList;
    /**
     * The caller's selection, passed to the adapter as the initially ticked state. It becomes a
     * new empty list when newInstance gets null.
     */
    private static List<HashMap<String, String>> salesUsers=new ArrayList<>();
    private Context context;
    private SalesStaffAdapter salesStaffAdapter;
    /**
     * Static, so saves from any instance go to the listener given to the most recent newInstance
     * call.
     */
    private static SalesStaffListener salesStaffListener;
    /**
     * The working selection that updateSalesStaff edits and that Save sends.
     */
    private static List<HashMap<String, String>> salesStaffAddedList=new ArrayList<>();
    public SalesStaffDialog() {
        // Required empty public constructor
    }


    private Unbinder unbinder;

    @BindView(R.id.recyclerViewSalesStaff)
    RecyclerView recyclerViewSalesStaff;



    /**
     * The fragment gets no arguments Bundle, so its content comes only from the static fields set
     * here.
     */
    public static SalesStaffDialog newInstance(List<User> userList, List<HashMap<String, String>> list, SalesStaffListener salesStaffListener) {
        staffList=userList;
        SalesStaffDialog.salesStaffListener = salesStaffListener;
        if(list!=null)
            salesUsers = list;
        else
            salesUsers=new ArrayList<>();
        if(list!=null){
            // Work on a copy so that closing without saving leaves the caller's list untouched
            salesStaffAddedList=new ArrayList<>();
            for(HashMap<String, String> map :list)
            {
                // Each copy holds equal entries, which lets remove() in updateSalesStaff find it
                // by value later.
                HashMap<String, String> tempMap=new HashMap<>();
                for(String key:map.keySet())
                {
                    tempMap.put(key,map.get(key));
                }
                salesStaffAddedList.add(tempMap);
            }
        }
        else salesStaffAddedList=new ArrayList<>();
        return new SalesStaffDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sales_staff_dialog, container, false);
        // Binding must happen before any bound field is used. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before the dialog window's content is set, so it
        // is done while the view is created. requireNonNull throws if the dialog or its window is
        // missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Outside touches and Back are both disabled, so the dialog closes only through the Close
        // or Save buttons.
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initAdapter already uses recyclerViewSalesStaff, so the null check below only guards the
        // refresh.
        initAdapter();
        if (recyclerViewSalesStaff != null)
            salesStaffAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // context is set in onAttach, which runs before the view is created.
        salesStaffAdapter = new SalesStaffAdapter(context, staffList,salesUsers,this);
        recyclerViewSalesStaff.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSalesStaff.setAdapter(salesStaffAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // Blurs the screen behind at full scale (factor 1) under a faint translucent white
        // overlay. The async policy comes from SmartAsyncPolicyHolder, which returns null until
        // its init has run.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.imageViewCloseSalesStaff, R.id.textViewSaveSalesStaff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseSalesStaff:
                // Close discards this session's ticks by emptying the working copy, and the
                // listener is not called.
                salesStaffAddedList.clear();
                dismiss();
                break;
            case R.id.textViewSaveSalesStaff:
                // The listener receives the working list object itself.
                salesStaffListener.saveSalesStaff(salesStaffAddedList);
                dismiss();
                break;
        }
    }

    @Override
    public void updateSalesStaff(String userId,String name,boolean selected)
    {
        // The map uses the same two keys as the entries copied in newInstance, so HashMap equality
        // lets remove() drop a matching entry. For example, unticking id "7" named "X" removes an
        // earlier {salesId=7, salesName=X}. An entry with any extra key never matches. Ticking the
        // same user twice adds two entries, and remove() drops only the first equal one.
        HashMap<String,String> map = new HashMap<>();
        map.put("salesId", userId);
        map.put("salesName", name);
        if(selected)
        {
            salesStaffAddedList.add(map);
        }
        else
        {
            salesStaffAddedList.remove(map);
        }
    }

    /**
     * Receives the working selection when Save is pressed.
     */
    public interface SalesStaffListener
    {
        void saveSalesStaff(List<HashMap<String,String>> salesStaffList);
    }

}
