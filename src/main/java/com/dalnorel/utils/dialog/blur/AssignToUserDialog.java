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
 * Lets the user pick the shop user a dress item is assigned to. The current assignee is shown
 * checked; tapping a user hands the name and id to the listener and closes the dialog.
 * AssignTaskDialog is the same dialog with the task name as its title.
 */
public class AssignToUserDialog extends BlurDialogFragment implements AssignUserAdapter.OnUserSelected {

    private static List<User> users;
    private static String selectedUserId;
    private static String title;
    private static AssignUserListener assignUserListener;
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.textViewAssignTitle)
    TextView textViewAssignTitle;
    @BindView(R.id.recyclerViewAssignUser)
    RecyclerView recyclerViewAssignUser;

    public AssignToUserDialog() {
        // Required empty public constructor
    }

    public static AssignToUserDialog newInstance(List<User> userList, String selectedId, AssignUserListener listener) {
        setUp(userList, null, selectedId, listener);
        return new AssignToUserDialog();
    }

    /** A null title shows the default one. */
    static void setUp(List<User> userList, String dialogTitle, String selectedId, AssignUserListener listener) {
        users = userList;
        title = dialogTitle;
        selectedUserId = selectedId;
        assignUserListener = listener;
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
        // Restored by the system (after a rotation or process death), the static users, title and
        // listener are empty or belong to the screen this dialog replaced, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        if (title == null)
            textViewAssignTitle.setText(R.string.title_assign_to_user);
        else
            textViewAssignTitle.setText(title);
        AssignUserAdapter adapter = new AssignUserAdapter(users, selectedUserId, this);
        recyclerViewAssignUser.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewAssignUser.setAdapter(adapter);
    }

    @Override
    public void onUserSelected(User user) {
        if (assignUserListener != null)
            assignUserListener.processAssignedUser(user.getUserFullName(), user.getUserId());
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

    public interface AssignUserListener {
        void processAssignedUser(String userName, String userId);
    }
}
