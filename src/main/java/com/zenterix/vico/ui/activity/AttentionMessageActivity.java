/*
 * Lists attention messages in a pull-to-refresh RecyclerView, paging them from the server ten rows
 * at a time. initView calls initRecycler, which wires the adapter and fires the first request.
 * onRefresh and onLoadMoreRequested set the shared page and refreshing fields before calling
 * requestMessages. Its callback uses refreshing to decide whether to replace the list or append to
 * the adapter. Tapping the follow control in a row calls toggleAttention, which flips that
 * message's eachType between 1 and 0 only after the server reports success.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;
import app.util2.CollectionUtils;
import app.media.ProfileNavigator;
import app.util.log.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.AttentionMessageAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.AttentionMessage;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionMessageActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(2131297350)
  public RecyclerView mRecyclerView;
  @BindView(2131297538)
  public SwipeRefreshLayout mRefreshLayout;
  public AttentionMessageAdapter adapter;
  public List<AttentionMessage> messages = new ArrayList<>();
  /**
   * Zero-based page index sent to the server. onRefresh resets it to 0, and onLoadMoreRequested
   * increments it before each request.
   */
  public int page = 0;
  /**
   * Starts true so that the first request from initRecycler replaces the list; load-more sets it
   * to false.
   */
  public boolean refreshing = true;

  @Override
  public int getLayoutResId() {
    return 2131492916;
  }

  @Override
  public void initView() {
    mTvTitle.setText("");
    compatStatusBar(false, 2131100033);
    initRecycler();
  }

  @OnClick({R.id.iv_left})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_left) {
      finish();
    }
  }

  public final void initRecycler() {
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, 2131099885));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    // The adapter is created only once; if initRecycler ran again, the existing adapter and its
    // load-more wiring would be reused.
    if (adapter == null) {
      adapter = new AttentionMessageAdapter(this);
      adapter.setOnLoadMoreListener(this, mRecyclerView);
      adapter.isFirstOnly(false);
      adapter.setHasStableIds(true);
      mRecyclerView.setAdapter(adapter);
    }

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_head:
            // The click position is used directly as an index into messages.
            ProfileNavigator.openProfile(context, messages.get(position).getIdNo());
            break;
          case R.id.atn_each:
            toggleAttention(messages.get(position), position);
            break;
          case R.id.tv_see:
            ToastMaker.show("点击了去看看");
            break;
          default:
            break;
        }
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProfileNavigator.openProfile(context, messages.get(position).getIdNo());
      }
    });

    requestMessages();
  }

  public final void finishLoading() {
    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }
    if (messages == null || messages.isEmpty()) {
      // The empty view is set after any load, successful or failed, that leaves the list empty.
      View view = View.inflate(context, 2131493239, null);
      ((TextView) view.findViewById(2131297801)).setText("");
      adapter.setEmptyView(view);
    }
    dismissLoading();
  }

  public final void requestMessages() {
    Map<String, String> map = new HashMap<>();
    map.put("msgTypeCode", "");
    map.put("page", String.valueOf(page));
    // This must match the 10 used in onSuccess and renderMessages to detect the last page.
    map.put("rows", "10");
    ApiClient.getInstance().postStringMapPage(this, map, new ApiListCallback() {
      @Override
      public void onSuccess(BaseListEntity listBaseEntity) {
        List<AttentionMessage> newMessages = (List<AttentionMessage>) listBaseEntity.getData();
        if (refreshing) {
          messages = newMessages;
          renderMessages();
        } else {
          if (newMessages != null) adapter.addData(newMessages);
          // A full page of 10 means more may follow, while a null or shorter page ends load-more.
          // For example, if page 2 returns 4 items, loadMoreEnd is called and page is set back to
          // 0.
          if (newMessages != null && newMessages.size() >= 10) {
            adapter.loadMoreComplete();
          } else {
            adapter.loadMoreEnd(false);
            page = 0;
          }
        }
        finishLoading();
      }

      @Override
      public void onFail(String code, String message) {
        // A failed load-more undoes the increment from onLoadMoreRequested, so the next attempt
        // asks for the same page. A failed refresh leaves page at 0.
        if (!refreshing) {
          page--;
          adapter.loadMoreFail();
        }
        finishLoading();
      }
    });
  }

  public final void renderMessages() {
    // Empty turns load-more off. Fewer than 10 rows shows them and marks the end at once. Ten or
    // more leaves load-more on, so scrolling to the bottom calls onLoadMoreRequested.
    if (CollectionUtils.isEmpty(messages)) {
      adapter.setEnableLoadMore(false);
      adapter.setNewData(messages);
      adapter.notifyDataSetChanged();
    } else if (messages.size() < 10) {
      adapter.setNewData(messages);
      adapter.setEnableLoadMore(true);
      adapter.loadMoreComplete();
      adapter.loadMoreEnd();
    } else {
      adapter.setNewData(messages);
      adapter.openLoadAnimation();
      adapter.setEnableLoadMore(true);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    refreshing = false;
    page++;
    requestMessages();
  }

  @Override
  public void onRefresh() {
    refreshing = true;
    page = 0;
    requestMessages();
  }

  public final void toggleAttention(final AttentionMessage message, final int position) {
    showLoading();
    Map<String, String> map = new HashMap<>();
    map.put("", message.getIdNo());
    // Loading is dismissed on both outcomes; a failure leaves the row unchanged.
    ApiClient.getInstance().postStringMapNoTransform(this, map, new ApiCallback() {
      @Override
      public void onSuccess(BaseEntity baseEntity) {
        LogUtils.info("" + new Gson().toJson(baseEntity));
        // Only the value 1 flips to 0; any other value becomes 1.
        if (message.getEachType() == 1) {
          message.setEachType(0);
        } else {
          message.setEachType(1);
        }
        // Passing the message as the payload lets the adapter rebind just this row.
        adapter.notifyItemChanged(position, message);
        dismissLoading();
      }

      @Override
      public void onFail(String s1, String s2) {
        dismissLoading();
      }
    });
  }
}
