package com.zenterix.vico.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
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
 * Location picker for a post: shows the place at the given coordinates and hands it back to the
 * caller's ResultCallback on confirm. The place name comes from the platform Geocoder; without one
 * the coordinates themselves are shown and returned.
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
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            resultCallback = null;
        }
    }
}
