package com.zenterix.vico.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.text.ResultCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location picker for a post: shows the place at the given coordinates (none given: the device's
 * last known location) and hands it back to the caller's ResultCallback on confirm. The place
 * name comes from the platform Geocoder; without one the coordinates themselves are shown and
 * returned.
 */
public class SelectMapActivity extends Activity {

    public static ResultCallback resultCallback;

    public static void start(Context context, double longitude, double latitude, ResultCallback callback) {
        resultCallback = callback;
        Intent intent = new Intent(context, SelectMapActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Location last = getIntent().getDoubleExtra("longitude", 0) == 0 && getIntent().getDoubleExtra("latitude", 0) == 0 ? lastKnownLocation() : null;
        final double longitude = last != null ? last.getLongitude() : getIntent().getDoubleExtra("longitude", 0);
        final double latitude = last != null ? last.getLatitude() : getIntent().getDoubleExtra("latitude", 0);
        // The Geocoder looks the place up over the network, so off the UI thread.
        new Thread(() -> {
            Address address = null;
            try {
                List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                address = null;
            }
            final String aroundName = address != null && address.getFeatureName() != null ? address.getFeatureName() : latitude + ", " + longitude;
            final String city = address != null ? address.getLocality() : "";
            final String line = address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : aroundName;

            runOnUiThread(() -> {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                TextView place = new TextView(this);
                place.setText(line);
                Button confirm = new Button(this);
                confirm.setText(android.R.string.ok);
                confirm.setOnClickListener(v -> {
                    if (resultCallback != null) {
                        resultCallback.onResult(longitude, latitude, aroundName, city, line, line);
                    }
                    finish();
                });
                layout.addView(place);
                layout.addView(confirm);
                setContentView(layout);
            });
        }).start();
    }

    /** The newest fix any enabled provider holds; null without one or without the permission. */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return newest;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            resultCallback = null;
        }
    }
}
