/*
 * Standalone screen for the no-network state. It inflates activity_net_error, styles the status
 * and navigation bars through ImmersionBar, and finishes when the back image is tapped.
 */
package com.zenterix.component.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zenterix.component.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NetErrorActivity extends AppCompatActivity {

    public ImmersionBar immersionBar;

    /**
     * statusFont picks dark status-bar text, and statusColor is a color resource id. If dark font
     * is unsupported, the given color is ignored and a fixed translucent color is used instead.
     */
    public void compatStatusBar(boolean statusFont, int statusColor) {

        immersionBar = ImmersionBar.with(this);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarColor(statusColor);
            immersionBar.statusBarDarkFont(statusFont, 0.2f);
        } else {
            immersionBar.statusBarColor("#80000000");
            immersionBar.statusBarDarkFont(statusFont);
        }
        immersionBar.navigationBarColor(R.color.black);
        immersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_error);

        // Passing false keeps light status-bar text over the title bar color.
        compatStatusBar(false, R.color.title_bar_color);

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // finish only schedules the close, so the tracking call after it still runs.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
