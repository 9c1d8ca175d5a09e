/*
 * App bar that inflates a toolbar layout into itself. When its context is an AppCompatActivity, it
 * installs the toolbar as that activity's support action bar, with an up arrow that calls
 * onBackPressed. initViews has to run setupToolbar before reading the attributes, because the
 * arrow setting and the close click wiring are applied only when setupToolbar produced an
 * actionBar. The title comes from the android:title attribute and is shown in a separate TextView.
 * setCloseListener makes the close view visible and stores the callback its click handler invokes.
 */
package com.zenterix.app.kits.widget;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.StringUtil;
import app.util.log.LogUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenterix.app.kits.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class Titlebar extends AppBarLayout {

    public Toolbar toolbar;
    public ActionBar actionBar;
    public TextView closeView;
    public TextView titleView;
    public String title = "";
    public CloseListener closeListener;

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void initViews(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.kits_layout_titlebar, this);
        toolbar = view.findViewById(R.id.kits_toolbar);
        closeView = view.findViewById(R.id.kits_toolbar_close);
        titleView = view.findViewById(R.id.tv_title);
        setupToolbar(context, toolbar);
        // From API 21 a state list animator drives the elevation; older versions get an extra
        // bottom layout inflated under the toolbar instead.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(0);
            final StateListAnimator elevatedAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.kits_appbar_always_elevated);
            setStateListAnimator(elevatedAnimator);
        } else {
            inflater.inflate(R.layout.kits_titlebar_bottom, this);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.kits_TitleBar);
        // getString yields null when the attribute is absent; an empty or missing title shows as
        // empty text, while the field keeps the value that was read.
        title = a.getString(R.styleable.kits_TitleBar_android_title);
        if (StringUtil.isEmpty(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }

        toolbar.getChildAt(0);
        if (actionBar != null) {
            // Defaults to true, matching what setupToolbar already set, so only an explicit false
            // hides the arrow.
            final boolean isShowHome = a.getBoolean(R.styleable.kits_TitleBar_kits_showLeftArrow, true);
            actionBar.setDisplayHomeAsUpEnabled(isShowHome);
            actionBar.setDisplayShowHomeEnabled(isShowHome);

            closeView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    closeListener.onClose();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        a.recycle();
    }

    /**
     * Outside an AppCompatActivity nothing is installed and actionBar stays null; in the layout
     * editor this returns silently, and elsewhere it logs.
     */
    public final void setupToolbar(final Context context, Toolbar toolbar) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.setSupportActionBar(toolbar);
            actionBar = appCompatActivity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The action bar's own title is hidden because titleView displays it.
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity) context).onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            if (isInEditMode()) {
                return;
            }
            LogUtils.debug("couldn't inject this class:" + context.toString());
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        closeView.setVisibility(VISIBLE);
        this.closeListener = closeListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Field and view are kept in step so that getTitle returns what is shown.
        this.title = title;
    }

    public void setTitle(int resid) {
        setTitle(getContext().getString(resid));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public interface CloseListener {
        void onClose();
    }
}
