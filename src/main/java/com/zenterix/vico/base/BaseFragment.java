/*
 * Base for the app's fragments. `onCreateView` inflates `getLayoutId()`, binds ButterKnife,
 * creates a loading dialog, then runs `initView` and `initData` before returning the root wrapped
 * by `wrapWithStateView`. `setUserVisibleHint` tracks visibility for pager use and calls
 * `onFragmentVisible`, which by default runs `lazyLoad`, or `onFragmentInvisible`. Both `onAttach`
 * overloads store the host as `context`.
 */
package com.zenterix.vico.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.dialog.CountdownDialog;

import com.zenterix.component.base.BaseUiFragment;

public abstract class BaseFragment extends BaseUiFragment {

    public boolean isInitialized;
    /**
     * Set in `onAttach`, so it is null before the fragment is attached.
     */
    public Context context;
    public CountdownDialog loadingDialog;
    //fragment是否可见，供ViewPager中的Fragment使用
    public boolean isVisibleToUser;
    public boolean isLoaded;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView(View rootView);

    public void lazyLoad() {
    }

    public void onFragmentInvisible() {
    }

    /**
     * Does nothing until `onCreateView` has created the dialog, and nothing while it is already
     * showing.
     */
    public void showLoadingDialog(boolean cancelable) {
        if (loadingDialog != null && !loadingDialog.isShowing() && !getActivity().isFinishing()) {
            loadingDialog.setCancelableFlag(cancelable);
            loadingDialog.showLoading();
        }
    }

    /**
     * Returns early when the fragment is detached or its activity is going away, so dismiss runs
     * only against a live window.
     */
    public void dismissLoading(){
        if(getActivity() == null) {
            return;
        }

        if(getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showLoadingDialog(true);
    }

    public void onFragmentVisible() {
        lazyLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `final` fixes the order: the layout is inflated and bound before the dialog and
        // `initView`, and `initData` runs after `initView`.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // A new dialog is created each time the view is created.
        loadingDialog = new CountdownDialog(getActivity());
        initView(view);
        initData();
        return wrapWithStateView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call fires one hook, so `lazyLoad` runs on every switch to visible, not only the
        // first.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onFragmentVisible();
        } else {
            this.isVisibleToUser = false;
            onFragmentInvisible();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Newer platform versions call only this overload, so setting `context` here as well keeps
        // it filled there too.
        this.context = context;
    }
}
