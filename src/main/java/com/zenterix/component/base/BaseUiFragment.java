/*
 * Base fragment that puts a caller's view inside a frame that also holds a StateView, and returns
 * that frame. Retry taps on the StateView are routed by state: error and empty go to overridable
 * hooks, and no-network opens NetErrorActivity.
 */
package com.zenterix.component.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.state.ViewState;
import app.ui.state.ViewStateListener;

import com.zenterix.component.R;
import com.zenterix.component.StateControl.StateView;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseUiFragment extends RxFragment {

    /**
     * Null until wrapWithStateView runs. Each call replaces it with the StateView of a newly
     * inflated wrapper.
     */
    public StateView stateView;

    /**
     * 用户创建自身页面
     *
     *
     * @return 返回View，由框架内部根据是否有数据,加载正常，错误等布局
     */

    public View wrapWithStateView(View view){

        // With a null root, the root layout params declared in the XML are not applied until the
        // wrapper gets a parent.
        View baseContentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_base_state,null);
        FrameLayout fullContentLayout=(FrameLayout)baseContentView.findViewById(R.id.full_content_layout);
        stateView=baseContentView.findViewById(R.id.state_view);
        // The given view must not already have a parent, or addView throws.
        fullContentLayout.addView(view);

        stateView.setOnRetryClickListener(new ViewStateListener() {
            @Override
            public void onStateChanged(View view, ViewState viewState) {
                switch (viewState) {
                    case ERROR:
                        //错误界面的文字可以点击时
                        onErrorRetry();
                        break;
                    case EEMPTY:
                        //可以在空页面加上“主动刷新”等按钮
                        onEmptyRetry();
                        break;
                    case NONETWORK:
                        //NoNetworkView时的“返回”事件
                        //使用默认处理方法
                        startNetErrorActivity();
                        break;
                    default:
                        break;
                }
            }
        });
        return baseContentView;
    }

    public void startNetErrorActivity(){
        // getContext() is null while the fragment is not attached.
        startActivity(new Intent(getContext(), NetErrorActivity.class));
    }

    public void onErrorRetry(){

    }

    public void onEmptyRetry(){

    }

    @Nullable
    @Override
    public View onCreateView( @NonNull  LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
