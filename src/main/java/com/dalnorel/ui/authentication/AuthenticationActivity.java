/*
 * Hosts the sign-up navigation graph and decides at start whether to skip it. onCreate reads the
 * device id and the saved preferences, and when the stored "logged in" value is 1 it opens
 * MainActivity and finishes. Up navigation is handed to the controller of the same host fragment.
 * Activity results that carry the location settings request code go to the ShopLocationFragment on
 * screen. ShopImageViewModel is scoped to this activity, so fragments in the graph can obtain the
 * same instance.
 */
package com.dalnorel.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.authentication.viewmodel.ShopImageViewModel;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.common.AppSignatureHashHelper;
import com.dalnorel.utils.common.CommonUtils;

public class AuthenticationActivity extends AppCompatActivity {
    /**
     * Static, so other classes can read it without an instance. It stays null until onCreate
     * manages to read ANDROID_ID.
     */
    public static String device_id = null;
    /**
     * Set from the "logged in" preference, and 0 when that key is absent.
     */
    private int loggedIn;
    public ShopImageViewModel shopImageViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        CommonUtils.setStatusBar(AuthenticationActivity.this, Color.WHITE, true);

        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);

        // Logs the app signature hash
        Log.e("hash key", appSignatureHashHelper.getAppSignatures().get(0));

        // An exception here is printed and leaves device_id as it was.
        try {
            device_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast requires the fragment with this id in activity_sign_up to be a NavHostFragment.
        final NavHostFragment host = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_sign_up_fragment);

        final NavController navController = host.getNavController();

        new NavOptions.Builder().setPopUpTo(R.id.navFragmentSignUp, true).build();

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
        });

        // SetUpShopFragment uses the same preference file name and writes the "shop" key checked
        // below.
        SharedPreferences preferences = getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            String loginUser = preferences.getString("user", null);


            LoginUser userData = new Gson().fromJson(loginUser, LoginUser.class);
        }

        if (preferences.contains("shop")) {
            String shopDataString = preferences.getString("shop", null);

        }

        if (preferences.contains("logged in")) {
            // Read as an int. Any value other than 1 keeps the user in the sign-up flow.
            loggedIn = preferences.getInt("logged in", 0);

        }

        // finish() does not return from onCreate, so the ViewModel below is still created.
        if (loggedIn == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        shopImageViewModel = ViewModelProviders.of(this).get(ShopImageViewModel.class);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again instead of keeping it from onCreate. navigateUp returns
        // false when there is nothing to go up to.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_sign_up_fragment);
        return navController.navigateUp();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        final NavHostFragment host = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_sign_up_fragment);
        // The primary navigation fragment is the destination the host currently shows.
        Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();

        // Results with request code 9 are passed to the ShopLocationFragment currently shown.
        // All other codes take the default path.
        if (requestCode == ShopLocationFragment.REQUEST_CHECK_SETTINGS) {

            //pass request code to fragment
            if (fragment instanceof ShopLocationFragment) {
                // For this request code, no other fragment receives the result and super is not
                // called.
                fragment.onActivityResult(requestCode, resultCode, data);
            }

        } else {

            super.onActivityResult(requestCode, resultCode, data);

        }
    }
}
