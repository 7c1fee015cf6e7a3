/*
 * Lets the shop owner settle on one coordinate pair and an address line. On view creation it
 * starts from coordinates passed as navigation arguments, or else from the device: permission
 * request, provider check, freshest last-known fix, or a one-shot update listener. A typed search
 * goes through the Geocoder instead. Every path ends in the latitude, longitude and address fields
 * and in showLocation(). confirmLocation() copies them into SetUpShopNextFragment's static fields
 * and pops the back stack, so the calling screen sees them only after this one closes.
 */
package com.dalnorel.ui.authentication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dalnorel.R;
import com.dalnorel.utils.common.CommonUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Picks the shop's location: the device's current location (after asking for the location
 * permission) or a place found by its address, shown with its address from the Geocoder. Confirm
 * hands the coordinates and the address to SetUpShopNextFragment's static fields, which
 * SetUpShopNextFragment and EditShopNextFragment read when they are shown again, and goes back.
 * Used by the sign-up graph (shopLocationFragment) and the main graph (editShopLocationFragment);
 * the map of the original screen is a renderer and is left out.
 */
public class ShopLocationFragment extends Fragment {

    /** Request code of the location-settings screen (turning the location on). */
    public static final int REQUEST_CHECK_SETTINGS = 9;
    /**
     * Matched in onRequestPermissionsResult; answers carrying other request codes are ignored
     * there.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 10;

    /**
     * Set in onCreateView; showLocation and onActivityResult test textViewAddress for null to
     * recognise an instance that never made its view.
     */
    private TextView textViewAddress;
    private TextView textViewLatLong;
    private EditText editTextSearchLocation;

    /**
     * Held from onAttach to onDetach; findCurrentLocation, onRequestPermissionsResult,
     * reverseGeocode and onActivityResult stop when it is null.
     */
    private Context context;
    /**
     * Null until onViewCreated; readDeviceLocation and stopLocationUpdates check for that.
     */
    private LocationManager locationManager;
    /**
     * The one outstanding update listener, or null; stopLocationUpdates runs before a new one is
     * made, so at most one is registered.
     */
    private LocationListener pendingListener;
    /** The picked place; null until one is found. */
    private Double latitude, longitude;
    /**
     * Address text of the picked place; null when the Geocoder gave nothing, in which case the
     * screen shows a placeholder and confirm stores the coordinates text instead.
     */
    private String address;

    public ShopLocationFragment() {
    }

    public static ShopLocationFragment newInstance() {
        return new ShopLocationFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that late callbacks stop at the null checks instead of using a detached
        // context.
        context = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_location, container, false);
        textViewAddress = view.findViewById(R.id.textViewAddress);
        textViewLatLong = view.findViewById(R.id.textViewLatLong);
        editTextSearchLocation = view.findViewById(R.id.editTextSearchLocation);

        // Back leaves without touching SetUpShopNextFragment's fields, so the calling screen keeps
        // its previous location.
        view.findViewById(R.id.imageViewBack).setOnClickListener(v ->
                NavHostFragment.findNavController(this).popBackStack());
        view.findViewById(R.id.textViewCurrentLocation).setOnClickListener(v -> findCurrentLocation());
        view.findViewById(R.id.imageViewSearch).setOnClickListener(v -> searchLocation());
        // Only the keyboard's search action runs a search; returning false leaves other actions to
        // their default handling.
        editTextSearchLocation.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLocation();
                return true;
            }
            return false;
        });
        view.findViewById(R.id.textViewConfirm).setOnClickListener(v -> confirmLocation());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs context, which onAttach has set before this point.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // A non-null latitude means this instance already holds a pick, for example when its view
        // is rebuilt on return from the back stack, so that pick is redrawn and the arguments are
        // not read again.
        if (latitude == null) {
            ShopLocationFragmentArgs args = ShopLocationFragmentArgs.fromBundle(
                    getArguments() != null ? getArguments() : new Bundle());
            Double argLatitude = parseCoordinate(args.getLatitude());
            Double argLongitude = parseCoordinate(args.getLongitude());
            // Both must be usable: latitude "12.5" with longitude "0.0" gives a null longitude, so
            // the device location is looked up instead.
            if (argLatitude != null && argLongitude != null) {
                // The shop already has a location: start from it.
                setLocation(argLatitude, argLongitude);
                return;
            }
            findCurrentLocation();
        } else {
            showLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes any pending update listener when the view goes away.
        stopLocationUpdates();
        super.onDestroyView();
    }

    /** "null", "", "0.0" and text that is no number mean no location. */
    static Double parseCoordinate(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Surrounding spaces are allowed: " 12.50 " parses to 12.5.
            double coordinate = Double.parseDouble(value.trim());
            // Exactly zero counts as unset, so "0", "0.0" and "-0.0" all give null.
            return coordinate == 0.0 ? null : coordinate;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean hasLocationPermission() {
        // Either the fine or the coarse grant is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void findCurrentLocation() {
        if (context == null) {
            return;
        }
        if (!hasLocationPermission()) {
            // Asks for both; the answer arrives in onRequestPermissionsResult under
            // REQUEST_LOCATION_PERMISSION, which continues to readDeviceLocation on a grant.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        // Permission is held, so the shared flag that sends the set-up screens to the app settings
        // is reset.
        SetUpShopNextFragment.isPermanentlyDenied = false;
        readDeviceLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION_PERMISSION || context == null) {
            return;
        }
        // Checks the grant again rather than reading grantResults, so a coarse-only grant still
        // continues.
        if (hasLocationPermission()) {
            SetUpShopNextFragment.isPermanentlyDenied = false;
            readDeviceLocation();
        } else {
            // Denied with "don't ask again": the system no longer shows the request, so the
            // set-up screens point to the app's settings instead.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                SetUpShopNextFragment.isPermanentlyDenied = true;
            }
            // Shown on every denial, whether or not the flag was set.
            CommonUtils.toast(context, getString(R.string.location_permission_needed));
        }
    }

    /**
     * Callers reach this after a permission check or a settings round trip, and each location call
     * below sits in a try block, so a failure is logged rather than thrown.
     */
    @SuppressLint("MissingPermission")
    private void readDeviceLocation() {
        // Null before onViewCreated.
        if (locationManager == null) {
            return;
        }
        boolean gpsOn = isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsOn && !networkOn) {
            // Location is off: open the system's location settings; the result comes back with
            // REQUEST_CHECK_SETTINGS and the location is read again.
            CommonUtils.toast(context, getString(R.string.turn_on_location));
            try {
                // The catch covers a device with no screen for this intent; the user then sees
                // only the toast.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Location best = null;
        // Keeps the newest last-known fix by time: a GPS fix from five minutes ago loses to a
        // network fix from one minute ago. The passive provider is read too, though it is not
        // tested for being on.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A cached fix is used at once, however old it is.
        if (best != null) {
            setLocation(best.getLatitude(), best.getLongitude());
            return;
        }
        // No fix yet: wait for one.
        textViewAddress.setText(R.string.finding_location);
        // Drops any listener left from an earlier attempt before making a new one.
        stopLocationUpdates();
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // One fix is enough, so the listener removes itself before using it.
                stopLocationUpdates();
                if (textViewAddress != null) {
                    setLocation(location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // GPS is used when on, else network; zero interval and distance ask for the first fix
            // as soon as possible, and the main looper lets the callback touch the views.
            locationManager.requestLocationUpdates(gpsOn ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                    0L, 0f, pendingListener, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isProviderEnabled(String provider) {
        // Any exception from the manager counts as the provider being off.
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }

    private void stopLocationUpdates() {
        if (locationManager != null && pendingListener != null) {
            locationManager.removeUpdates(pendingListener);
        }
        // Cleared even when nothing was registered, so a second call does nothing.
        pendingListener = null;
    }

    /** Finds the typed address with the Geocoder and picks the first place found. */
    private void searchLocation() {
        // An empty or blank query puts an error on the field and searches nothing.
        String query = editTextSearchLocation.getText().toString().trim();
        if (CommonUtils.checkEmptyStrings(query)) {
            editTextSearchLocation.setError(getString(R.string.enter_location_to_search));
            editTextSearchLocation.requestFocus();
            return;
        }
        try {
            // Asks the Geocoder for at most one match to the typed text.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(query, 1);
            // The match must carry both coordinates; otherwise it is treated as not found.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
                Address found = addresses.get(0);
                latitude = found.getLatitude();
                longitude = found.getLongitude();
                // The address comes from the same match, so no reverse lookup follows, unlike
                // setLocation.
                address = addressText(found);
                showLocation();
            } else {
                CommonUtils.toast(context, getString(R.string.location_not_found));
            }
        } catch (IOException | IllegalArgumentException e) {
            CommonUtils.toast(context, getString(R.string.location_not_found));
        }
    }

    /**
     * Used for arguments and device fixes, which arrive without an address, so one is looked up
     * before drawing.
     */
    private void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = reverseGeocode(latitude, longitude);
        showLocation();
    }

    private String reverseGeocode(double latitude, double longitude) {
        // Detached: no Geocoder can be made, so no address.
        if (context == null) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addressText(addresses.get(0));
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Null on no result or an error; showLocation then shows the placeholder text.
        return null;
    }

    private static String addressText(Address address) {
        // getMaxAddressLineIndex is -1 when the address has no lines. With lines "12 Main St" and
        // "Springfield" (max index 1) the result is "12 Main St, Springfield".
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            StringBuilder builder = new StringBuilder(address.getAddressLine(0));
            for (int i = 1; i <= address.getMaxAddressLineIndex(); i++) {
                builder.append(", ").append(address.getAddressLine(i));
            }
            return builder.toString();
        }
        // No address lines: joins the non-empty parts in this order, so only a locality L and a
        // country C give "L, C", and nothing at all gives null.
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{address.getFeatureName(), address.getLocality(), address.getAdminArea(),
                address.getPostalCode(), address.getCountryName()}) {
            if (part != null && !part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    private String coordinatesText() {
        // Locale.US keeps the decimal separator a dot on any device; 12.5 and 77.25 become
        // "12.500000, 77.250000".
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }

    private void showLocation() {
        // Nothing to draw before the view exists or before a place is picked.
        if (textViewAddress == null || latitude == null) {
            return;
        }
        textViewAddress.setText(address != null ? address : getString(R.string.address_not_found));
        textViewLatLong.setText(coordinatesText());
    }

    private void confirmLocation() {
        // Nothing picked yet: warn and stay on this screen.
        if (latitude == null || longitude == null) {
            CommonUtils.toast(context, getString(R.string.error_enter_shop_location));
            return;
        }
        // Written straight to the static fields, which the calling screen reads when it is shown
        // again.
        SetUpShopNextFragment.latitude = latitude;
        SetUpShopNextFragment.longitude = longitude;
        // Falls back to the coordinates text, so shopLocation is never null after a confirm.
        SetUpShopNextFragment.shopLocation = address != null ? address : coordinatesText();
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings: read the location again. An instance that is not on
        // screen (the activities hand code 9 to a new one) has nothing to update.
        if (requestCode == REQUEST_CHECK_SETTINGS && isAdded() && context != null && textViewAddress != null) {
            // If the user came back with location still off, nothing more happens until Current
            // location is tapped again.
            if (isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                readDeviceLocation();
            }
        }
    }
}
