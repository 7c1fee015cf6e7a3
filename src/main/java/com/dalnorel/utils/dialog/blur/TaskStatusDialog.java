/*
 * Shows a blurred dialog, which cannot be cancelled, listing the status of a set of tasks for one
 * item. newInstance puts the task list and item into static fields shared by every instance, and
 * onAttach saves the host context. onCreateView reads the view model from that context, which must
 * be a MainActivity. onViewCreated fills the RecyclerView once from the stored list. It then
 * rebuilds the adapter each time the view model's task-list LiveData emits, replacing the stored
 * list. Only the close icon reacts to clicks.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.TasksDressItem;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.tasks.adapter.TaskStatusAdapter;

import java.util.List;
import java.util.Objects;

public class TaskStatusDialog extends BlurDialogFragment {

    private Context context;
    public TaskStatusDialog() {
    }

    @BindView(R.id.recyclerViewTaskStatus)
    RecyclerView recyclerViewTaskStatus;
    private Unbinder unbinder;
    /**
     * Static, so it is shared by every instance and stays as the last value set by newInstance or
     * the observer until one of them replaces it.
     */
    private static List<DressTask> dressTaskList;
    private static TasksDressItem tasksDressItem;
    private NewItemViewModel newItemViewModel;
    private TaskStatusAdapter taskStatusAdapter;

    /**
     * Stores both arguments in the static fields instead of a Bundle, then returns a fresh dialog
     * that reads them in initAdapter.
     */
    public static TaskStatusDialog newInstance(List<DressTask> dressTasksList,TasksDressItem dressItem) {


        dressTaskList = dressTasksList;
        tasksDressItem = dressItem;
        return new TaskStatusDialog();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_status_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);


        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
         // The cast requires the host to be a MainActivity; context was set in onAttach, which
         // runs before onCreateView.
         newItemViewModel = ((MainActivity)context).newItemViewModel;
        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        // The fragment itself is the lifecycle owner, so updates stop when it is destroyed; if the
        // LiveData already holds a value, it is delivered on start and the adapter is rebuilt a
        // second time.
        newItemViewModel.getOrderTaskList().observe(this, dressTasks -> {
            dressTaskList = dressTasks;
            initAdapter();
        });
    }

    /**
     * Makes a new adapter and layout manager on every call instead of updating the old ones; the
     * two trailing adapter arguments are passed as null.
     */
    private void initAdapter() {
        taskStatusAdapter = new TaskStatusAdapter(context,dressTaskList,tasksDressItem,null,null);
        recyclerViewTaskStatus.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTaskStatus.setAdapter(taskStatusAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps the finished activity from being held; anything
        // reading context after this gets null.
        context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.imageViewCloseTaskStatus)
    public void onViewClicked(View view) {
        // Only the close icon is bound to this handler, so this single case covers every click it
        // receives.
        switch (view.getId()) {
            case R.id.imageViewCloseTaskStatus:
                dismiss();
                break;
        }
    }
}
