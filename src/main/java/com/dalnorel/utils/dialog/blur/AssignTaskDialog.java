package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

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
import com.dalnorel.ui.main.items.adapters.AssignUserAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Assigns one dress task to a shop user. The title is the task name, the current assignee ("0" for
 * none) is shown checked, and tapping a user hands its id to the listener and closes the dialog.
 */
public class AssignTaskDialog extends BlurDialogFragment implements AssignUserAdapter.OnUserSelected {

    private static List<User> users;
    private static String taskName;
    private static String selectedUserId;
    private static AssignTaskListener assignTaskListener;
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.textViewAssignTitle)
    TextView textViewAssignTitle;
    @BindView(R.id.recyclerViewAssignUser)
    RecyclerView recyclerViewAssignUser;

    public AssignTaskDialog() {
        // Required empty public constructor
    }

    public static AssignTaskDialog newInstance(List<User> userList, String task, String selectedId, AssignTaskListener listener) {
        users = userList;
        taskName = task;
        selectedUserId = selectedId;
        assignTaskListener = listener;
        return new AssignTaskDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assign_user_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewAssignTitle.setText(taskName);
        AssignUserAdapter adapter = new AssignUserAdapter(users, selectedUserId, this);
        recyclerViewAssignUser.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewAssignUser.setAdapter(adapter);
    }

    @Override
    public void onUserSelected(User user) {
        if (assignTaskListener != null)
            assignTaskListener.onTaskAssigned(user.getUserId());
        dismiss();
    }

    @OnClick(R.id.imageViewCloseAssignUser)
    public void onCloseClicked() {
        dismiss();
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
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    public interface AssignTaskListener {
        void onTaskAssigned(String userId);
    }
}
