/*
 * Runs the task board: a tab bar, a four-page pager, one request for the signed-in user's task
 * lists, and delivery of each list to its tab fragment. onCreateView reads the user id.
 * onViewCreated shows the bottom menu, reuses or creates the four tab fragments, builds the pager
 * and starts getTaskList. The response stores the four lists in fields, and deliverTasks hands
 * them over once every tab view exists, then clears the fields. Tab taps and page swipes are kept
 * in step in both directions.
 */
package com.dalnorel.ui.main.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.model.models.task.TaskListResponse;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.tasks.adapter.TaskPagerAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The task board (bottom "Tasks" tab). Loads the user's dress items with their tasks from
 * gettaskitems and hands each of the four tabs (active, past due, today, completed) its list. The
 * tab fragments find their views through the activity, so the lists are delivered only once all
 * four tab views exist.
 */
public class TaskListFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Implemented by a tab fragment. Each delivery passes that tab's list, this fragment's context
     * and a new empty item list.
     */
    public interface ActiveTaskData {
        void onActiveTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems);
    }

    public interface PastTaskData {
        void onPastTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems);
    }

    public interface TodayTaskData {
        void onTodayTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems);
    }

    public interface CompletedTaskData {
        void onCompletedTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems);
    }

    @BindView(R.id.tabsTasks)
    TabLayout tabs;
    @BindView(R.id.pagerTasks)
    ViewPager pager;

    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private ProgressDialog progressDialog;
    /**
     * Stays null when no "user" is stored; the request is then sent with a null id.
     */
    private String userId;

    /**
     * Kept for the fragment's lifetime: the pager adapter finds the tab fragments already added
     * to the child fragment manager when the view is recreated, so these must be those same
     * instances.
     */
    private ActiveTasksFragment activeTasksFragment;
    private PastDueTasksFragment pastDueTasksFragment;
    private TodayTasksFragment todayTasksFragment;
    private CompletedTasksFragment completedTasksFragment;

    /**
     * These four lists are non-null only between a successful response and delivery, and they are
     * always set together. deliverTasks treats a null activeTasks as nothing pending.
     */
    private List<DetailTask> activeTasks;
    private List<DetailTask> pastDueTasks;
    private List<DetailTask> todayTasks;
    private List<DetailTask> completedTasks;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        SharedPreferences preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            String userJson = preferences.getString("user", null);
            LoginUser loginUser = new Gson().fromJson(userJson, LoginUser.class);
            userId = loginUser.getUserId();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        if (llBottomMenu != null) {
            llBottomMenu.setVisibility(View.VISIBLE);
        }
        ((MainActivity) context).bottomMenuViewModel.setselectedBottomMenu(1);
        AppConstants.CURRENT_POSITION = -1;

        // When the view is recreated, for example on return from the detail screen, the child
        // manager still holds the earlier tab fragments, and they are reused. On the first opening
        // none are found and the checks below create them.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ActiveTasksFragment) {
                activeTasksFragment = (ActiveTasksFragment) child;
            } else if (child instanceof PastDueTasksFragment) {
                pastDueTasksFragment = (PastDueTasksFragment) child;
            } else if (child instanceof TodayTasksFragment) {
                todayTasksFragment = (TodayTasksFragment) child;
            } else if (child instanceof CompletedTasksFragment) {
                completedTasksFragment = (CompletedTasksFragment) child;
            }
        }
        if (activeTasksFragment == null) {
            activeTasksFragment = new ActiveTasksFragment();
        }
        if (pastDueTasksFragment == null) {
            pastDueTasksFragment = new PastDueTasksFragment();
        }
        if (todayTasksFragment == null) {
            todayTasksFragment = new TodayTasksFragment();
        }
        if (completedTasksFragment == null) {
            completedTasksFragment = new CompletedTasksFragment();
        }
        // Tab to page goes through onTabSelected; page to tab goes through
        // TabLayoutOnPageChangeListener.
        tabs.addOnTabSelectedListener(this);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // The page count comes from the number of tabs declared in the layout.
        TaskPagerAdapter taskPagerAdapter = new TaskPagerAdapter(getChildFragmentManager(), tabs.getTabCount(),
                activeTasksFragment, pastDueTasksFragment, todayTasksFragment, completedTasksFragment);
        pager.setAdapter(taskPagerAdapter);
        // All four tab views must exist when the lists are delivered: the tabs and the item
        // adapter look their views up through the activity.
        pager.setOffscreenPageLimit(3);
        getTaskList();
    }

    private void getTaskList() {
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_tasks));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The lists are tied to the user id, not to a shop.
        api.getTaskListByUser(userId).enqueue(new Callback<TaskListResponse>() {
            @Override
            public void onResponse(@NonNull Call<TaskListResponse> call, @NonNull Response<TaskListResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A missing body shows an error, stores no lists and leaves the tabs as they
                    // were.
                    if (response.body() != null) {
                        TaskListResponse body = response.body();
                        // Any status other than "success" is treated as having no task items.
                        if ("success".equals(body.getStatus())) {
                            // A missing list becomes an empty one, so no tab is ever handed null.
                            activeTasks = orEmpty(body.getActiveTasks());
                            pastDueTasks = orEmpty(body.getPastDueTasks());
                            todayTasks = orEmpty(body.getTodaysTasks());
                            completedTasks = orEmpty(body.getCompletedTasks());
                        } else {
                            // No task items: every tab shows its empty state.
                            activeTasks = new ArrayList<>();
                            pastDueTasks = new ArrayList<>();
                            todayTasks = new ArrayList<>();
                            completedTasks = new ArrayList<>();
                        }
                        deliverTasks();
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_tasks));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TaskListResponse> call, @NonNull Throwable t) {
                // getString throws when the fragment is no longer attached, and this path does not
                // check context first, so the catch guards it.
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // UnknownHostException means the host name could not be resolved, which is
                    // reported as having no internet.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static List<DetailTask> orEmpty(List<DetailTask> list) {
        // Returns the given list itself, not a copy, or a new empty list for null.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Hands each tab its list with a new item list. Waits (re-posting to the pager) until all
     * four tab views have been created; stops when this fragment's view is gone.
     */
    private void deliverTasks() {
        // A null pager means the view has been unbound, and a null context means the fragment is
        // detached. Either one ends the retry loop. A null activeTasks means the lists were
        // already delivered or never loaded.
        if (pager == null || context == null || activeTasks == null) {
            return;
        }
        if (activeTasksFragment.getView() == null || pastDueTasksFragment.getView() == null
                || todayTasksFragment.getView() == null || completedTasksFragment.getView() == null) {
            // Posting to the pager runs this check again on a later pass of the main loop, after
            // the pager has had the chance to create pending pages.
            pager.post(this::deliverTasks);
            return;
        }
        // Each tab gets its own new empty item list.
        activeTasksFragment.onActiveTaskReceived(activeTasks, context, new ArrayList<>());
        pastDueTasksFragment.onPastTaskReceived(pastDueTasks, context, new ArrayList<>());
        todayTasksFragment.onTodayTaskReceived(todayTasks, context, new ArrayList<>());
        completedTasksFragment.onCompletedTaskReceived(completedTasks, context, new ArrayList<>());
        // Clearing the fields marks the lists as delivered, so any retry still queued returns at
        // the first check.
        activeTasks = null;
        pastDueTasks = null;
        todayTasks = null;
        completedTasks = null;
    }

    @OnClick(R.id.imageViewDrawer)
    public void onViewClicked() {
        ((MainActivity) context).onDrawerClicked();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the tapped tab.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when its window goes away leaks that window, so it is closed
        // first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the unbinder stops a later onDestroyView from unbinding a second time,
            // which would throw.
            unbinder = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set here and cleared in onDetach. The callbacks and deliverTasks treat null as detached.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }
}
