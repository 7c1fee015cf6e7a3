package com.dalnorel.ui.main.plans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;

/**
 * Shown after a paid plan has been saved. Back and "Go to my account" both open My Account with
 * restart set, so its back button starts MainActivity afresh.
 */
public class ThankYouFragment extends Fragment {

    private Unbinder unbinder;

    public ThankYouFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thank_you, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.imageViewBack, R.id.textViewGoToAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
            case R.id.textViewGoToAccount:
                NavHostFragment.findNavController(ThankYouFragment.this)
                        .navigate(ThankYouFragmentDirections.actionThankYouFragmentToMyAccountFragment()
                                .setRestart(true));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
