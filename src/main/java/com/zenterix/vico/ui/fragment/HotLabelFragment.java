package com.zenterix.vico.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.core.base.helper.ItemData;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quaredex.http.bean.UserLabelBean;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.UserLabelAdapter;
import com.zenterix.vico.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One label group of HotLabelActivity: the labels flow in rows; a tap picks or unpicks one and
 * tells the activity ("add_hot"), which keeps the picked list. When the activity drops a label
 * ("delete_hot") it is unpicked here too.
 */
public class HotLabelFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;

    public int labelTypeId;
    public boolean showButton;
    public List<UserLabelBean> labels = new ArrayList<>();
    public UserLabelAdapter adapter;

    @SuppressWarnings("unchecked")
    public static HotLabelFragment newInstance(int labelTypeId, List<UserLabelBean> labels, boolean showButton) {
        HotLabelFragment fragment = new HotLabelFragment();
        Bundle args = new Bundle();
        args.putInt("labelTypeId", labelTypeId);
        args.putSerializable("labels", labels == null ? new ArrayList<UserLabelBean>() : new ArrayList<>(labels));
        args.putBoolean("show_btn", showButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            labelTypeId = getArguments().getInt("labelTypeId");
            showButton = getArguments().getBoolean("show_btn");
            Serializable list = getArguments().getSerializable("labels");
            if (list instanceof List) {
                labels = (List<UserLabelBean>) list;
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_label;
    }

    @Override
    public void initView(View rootView) {
        isInitialized = true;
    }

    @Override
    public void initData() {
        adapter = new UserLabelAdapter(context);
        mRecycleView.setLayoutManager(new FlowLayoutManager());
        mRecycleView.addItemDecoration(new SpaceItemDecoration((int) (4 * getResources().getDisplayMetrics().density)));
        mRecycleView.setItemAnimator(null);
        mRecycleView.setAdapter(adapter);
        adapter.setNewData(labels);
        adapter.setOnItemClickListener((a, view, position) -> {
            UserLabelBean bean = labels.get(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
            EventBus.getDefault().post(new ItemData("add_hot", bean));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        if (!"delete_hot".equals(event.getName()) || !(event.getData() instanceof UserLabelBean)) {
            return;
        }
        UserLabelBean removed = (UserLabelBean) event.getData();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).getLabelId() == removed.getLabelId()) {
                labels.get(i).setSelect(false);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
