package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CompilationModel;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.MyCompilation;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.CompilationListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;

import java.util.List;

/**
 * One page of MoreCompilationActivity: all compilations a user created (type 2) or collected
 * (type 3), from the same request as the profile's compilation card. A row opens the compilation
 * when its review status allows (1 or 3), as on the card.
 */
public class MoreCompilationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int TYPE_CREATE = 2;
    public static final int TYPE_COLLECT = 3;

    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    public CompilationListAdapter adapter;
    public int type;
    public String userId;

    public static MoreCompilationFragment newInstance(int type, String userId) {
        MoreCompilationFragment fragment = new MoreCompilationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("user_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_compilation;
    }

    @Override
    public void initView(View rootView) {
        isInitialized = true;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CompilationListAdapter(context);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            ComplicationBean bean = adapter.getItem(position);
            if (bean != null && (bean.getReviewStatus() == 1 || bean.getReviewStatus() == 3)) {
                Intent intent = new Intent(context, CompilationDetailActivity.class);
                intent.putExtra("album_id", bean.getId());
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(userId)) {
            finishLoading();
            return;
        }
        ApiClient.getInstance().postIdNoDetail(this, userId, new ApiCallback<MyCompilation>() {
            @Override
            public void onSuccess(BaseEntity<MyCompilation> entity) {
                MyCompilation data = entity == null ? null : entity.getData();
                List<ComplicationBean> albums = null;
                if (data != null && data.getMapMyAlbumByType() != null) {
                    MyCompilation.MapMyAlbumByTypeBean map = data.getMapMyAlbumByType();
                    CompilationModel model = type == TYPE_COLLECT ? map.getCollect() : map.getCreate();
                    albums = model == null ? null : model.getMyAlbumDetailRespDtoList();
                }
                adapter.setNewData(albums);
                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                finishLoading();
            }
        });
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (adapter.getData().isEmpty()) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无合辑");
            adapter.setEmptyView(view);
        }
    }
}
