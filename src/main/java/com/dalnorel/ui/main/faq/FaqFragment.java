/*
 * Shows the FAQ screen. onCreateView binds the layout, sets a black status bar and
 * resize-on-keyboard mode, attaches a FaqAdapter over an empty list, and starts loadFaq. loadFaq
 * shows a progress dialog, requests the FAQs through the Retrofit service and, on success, appends
 * renumbered entries to that shared list before notifying the adapter. context is set in onAttach
 * and cleared in onDetach, and both callbacks return early when it is null. A click on the drawer
 * icon is forwarded to MainActivity.
 */
package com.dalnorel.ui.main.faq;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.Faq;
import com.dalnorel.model.models.FaqResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqFragment extends Fragment {
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private FaqAdapter adapter;
    /**
     * The same list instance handed to the adapter; loadFaq fills it in place.
     */
    private List<Faq> faqList;
    @BindView(R.id.recyclerViewFaq)
    RecyclerView recyclerViewFaq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.setStatusBar(getActivity(), Color.BLACK, false);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_RESIZE);
        api = RetrofitClient.getInstance().getApi();
        faqList = new ArrayList<>();
        // onAttach runs before onCreateView, so context is already set here.
        adapter = new FaqAdapter(faqList, context);
        recyclerViewFaq.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewFaq.setAdapter(adapter);
        loadFaq();
        return view;
    }

    private void loadFaq() {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getContext(),
                R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_faqs));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Touches outside the dialog do not close it; only the callbacks below dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks back on the main thread.
        api.getFaqs("1").enqueue(new Callback<FaqResponse>() {
            @Override
            public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                // If the fragment detached while the call was in flight, this returns before
                // touching the dialog or showing toasts.
                if (context == null) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A 2xx body whose status is not "success" (case ignored) shows the
                        // server's own message instead.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            List<String> faqId = new ArrayList<>();
                            List<String> question = new ArrayList<>();
                            List<String> answer = new ArrayList<>();
                            // Server ids are collected only to drive the count below. Each entry
                            // is rebuilt with its 1-based position as id, so three FAQs become
                            // "1", "2" and "3".
                            for(Faq faq : response.body().getFaqs()){
                                faqId.add(faq.getFaqId());
                                question.add(faq.getQuestion());
                                answer.add(faq.getAnswer());
                            }
                            for (int i=0; i<faqId.size(); i++){
                                // Appends to the list the adapter holds, so the
                                // notifyDataSetChanged below is what makes the new rows appear.
                                faqList.add(new Faq(String.valueOf(i+1), question.get(i), answer.get(i)));
                            }
                            adapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_faq));
                    }
                } else {
                    // HTTP 500 shows the response's status message; any other non-2xx code shows
                    // the generic api_call_fail text.
                    if (response.code() == 500)
                        CommonUtils.toast(context, response.message());
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<FaqResponse> call, Throwable t) {
                if (context == null) return;
                // While the fragment is attached, the dialog is dismissed on every response and
                // failure path, so it never stays open.
                progressDialog.dismiss();
                // UnknownHostException, raised when the host name cannot be resolved, maps to the
                // no_internet text; every other failure maps to api_call_fail.
                if (t instanceof UnknownHostException)
                    CommonUtils.toast(context, getString(R.string.no_internet));
                else
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
            }
        });
    }

    @OnClick(R.id.imageViewDrawer)
    public void onViewClicked() {
        ((MainActivity) context).onDrawerClicked();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the null check covers a view that was never created.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late network callbacks see null and return early.
        context = null;
    }
}
