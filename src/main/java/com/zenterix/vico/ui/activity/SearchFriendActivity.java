/*
 * Provides a screen that searches users by name, pages through the results, supports
 * pull-to-refresh and lets the user follow or unfollow each result. A keyboard search action, the
 * search button or a pull-down resets page to 1 and sets refreshing, so searchFriends replaces the
 * list through bindFriendList. Scrolling to the end clears refreshing and advances page, so the
 * next results are appended to the adapter instead. The fields page, refreshing and friends are
 * shared between these entry points and the request callbacks. Follow status changes either
 * through toggleFollow's own request or through a main-thread event bus message, registered in
 * onCreate and unregistered in onDestroy.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.R;
import com.zenterix.vico.adapter.AddFriendAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.ResultFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFriendActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.et_content)
  public EditText mEtContent;
  @BindView(R.id.tv_search)
  public TextView mTvSearch;
  @BindView(R.id.recycle_view)
  public RecyclerView mRecycleView;
  @BindView(R.id.refreshLayout)
  public SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.iv_clear)
  public ImageView mIvClear;

  /**
   * Page number sent with each search: 1 for a fresh search, incremented by load-more, and
   * decremented again if that load-more request fails.
   */
  public int page = 1;
  public AddFriendAdapter adapter;
  /**
   * True when the next search result should replace the list, false when it should be appended;
   * the searchFriends callbacks branch on it.
   */
  public boolean refreshing = true;
  /**
   * Current result list, replaced wholesale on a fresh search; the item click handlers index into
   * it by adapter position.
   */
  public List<ResultFriend> friends = new ArrayList<>();

  @Override
  public int getLayoutResId() {
    return 2131492936;
  }

  /**
   * On a finger press outside the focused EditText, hides the soft keyboard and then dispatches
   * normally; other actions go to the window first and fall back to onTouchEvent if the window
   * does not handle them.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isTouchOutside(v, event)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

      }
      return super.dispatchTouchEvent(event);
    } else {
      if (getWindow().superDispatchTouchEvent(event)) {
        return true;
      }
      return onTouchEvent(event);
    }
  }

  @Override
  public void initView() {
    compatStatusBar(false, 2131100033);

    // Only the IME search action is consumed (returns true); an empty query shows a toast and
    // skips the search, and other actions return false so the default editor handling still runs.
    mEtContent.setOnEditorActionListener((v, actionId, event) -> {
      String content = v.getText().toString();
      LogUtils.info("search content =" + content);
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if (TextUtils.isEmpty(content)) {
          ToastMaker.show("请输入搜索内容");
        } else {
          refreshing = true;
          page = 1;
          searchFriends(content);
          ProfileNavigator.hideKeyboard(this);
        }
        return true;
      }
      return false;
    });

    mEtContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, including the clear button's setText(""), so the clear icon and
        // the search label colour always follow whether the box holds text.
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
          mIvClear.setVisibility(View.GONE);
          mTvSearch.setTextColor(context.getResources().getColor(2131100081));
        } else {
          mIvClear.setVisibility(View.VISIBLE);
          mTvSearch.setTextColor(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_800));
        }
      }
    });

    setupRecyclerView();
    // Opens the keyboard on the search box after a 200 ms delay.
    new Handler().postDelayed(() -> ProfileNavigator.showKeyboard(this, mEtContent), 200);
  }

  /**
   * Returns true only when v is an EditText and the touch coordinates fall outside the rectangle
   * built from its getLocationOnScreen position and its size; a null or non-EditText focus returns
   * false, so the keyboard is left alone.
   */
  public final boolean isTouchOutside(View v, MotionEvent event) {
    if (v != null && v instanceof EditText) {
      int[] leftTop = {0, 0};
      v.getLocationOnScreen(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      return event.getX() < left || event.getX() > right
          || event.getY() < top || event.getY() > bottom;
    }
    return false;
  }

  /**
   * Called after both success and failure of a search: it stops the refresh spinner, installs the
   * empty view when there are no results, and dismisses the loading indicator.
   */
  public final void updateEmptyView() {
    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
      mRefreshLayout.setRefreshing(false);
    }

    if (friends == null || friends.isEmpty()) {
      View emptyView = View.inflate(this.context, 2131493239, null);
      TextView tvTips = emptyView.findViewById(R.id.tv_tips_1);
      tvTips.setText("暂无您要查找的用户信息");
      tvTips.setVisibility(View.GONE);
      adapter.setEmptyView(emptyView);
    }
    dismissLoading();
  }

  public final void setupRecyclerView() {
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, 2131099885));

    mRecycleView.setItemAnimator(new DefaultItemAnimator());
    ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    mRecycleView.setLayoutManager(new LinearLayoutManager(context));
    mRecycleView.getItemAnimator().setChangeDuration(0);

    // The adapter and its load-more listener are created only once, so a later call keeps the
    // existing adapter.
    if (adapter == null) {
      adapter = new AddFriendAdapter(context);
      adapter.setOnLoadMoreListener(this, mRecycleView);
      adapter.isFirstOnly(false);
      adapter.setHasStableIds(true);
      mRecycleView.setAdapter(adapter);
    }

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the row in friends by adapter position. A follow tap on a user who is already
        // followed asks for confirmation before unfollowing, while following happens at once.
        ResultFriend friend = friends.get(position);
        if (friend == null) return;

        int id = view.getId();
        if (id == com.zenterix.wimiftwebview.R.id.iv_head) {
          ProfileNavigator.openProfile(context, friend.getIdNo(), position);
        } else if (id == R.id.tv_follow) {
          if (friend.isUserFollowStatus()) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitle("确定取消关注对方？");
            dialog.hideMessage();
            dialog.setCallback(new CommonDialog.DialogCallback() {
              @Override
              public void sure() {
                toggleFollow(friend, position);
              }

              @Override
              public void close() {

              }
            });
            dialog.show();
          } else {
            toggleFollow(friend, position);
          }
        }
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProfileNavigator.openProfile(
            context,
            friends.get(position).getIdNo(), position);
      }
    });
  }

  public final void bindFriendList() {
    // Sets the load-more state from the result size against the page size of 10: an empty list
    // disables load-more; fewer rows, e.g. 7, marks the end; 10 or more enables loading the next
    // page.
    if (CollectionUtils.isEmpty(friends)) {
      adapter.setEnableLoadMore(false);
      adapter.setNewData(friends);
      adapter.notifyDataSetChanged();
    } else if (friends.size() < 10) {
      //如果不够一页,显示没有更多数据布局
      refreshing = false;
      adapter.setNewData(friends);
      adapter.setEnableLoadMore(false);
      adapter.loadMoreEnd();
    } else {
      adapter.setNewData(friends);
      adapter.openLoadAnimation();
      adapter.setEnableLoadMore(true);
    }
    LogUtils.info("粉丝列表 ---- " + (friends == null ? 0 : friends.size()));
  }

  /**
   * Handles the back, search and clear buttons; search does nothing when the box is empty, and
   * every click is reported to the analytics helper after it is handled.
   */
  @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_clear})
  @SensorsDataInstrumented
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.tv_search:
        String keyword = mEtContent.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
          refreshing = true;
          page = 1;
          searchFriends(mEtContent.getText().toString());
        }
        break;

      case R.id.iv_clear:
        mEtContent.setText("");
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusHelper.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusHelper.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ItemData itemData) {
    // Handles "refresh_attention" events, whose type carries the list position and whose flag
    // carries the new follow status; a position of -1 is ignored.
    switch (itemData.getName()) {
      case "refresh_attention": {
        int position = itemData.getType();
        if (adapter != null && !CollectionUtils.isEmpty(friends)) {
          if (position == -1) { //防止数组越界
            return;
          }
          friends.get(position).setUserFollowStatus(itemData.isFlag());
          adapter.notifyDataSetChanged();
        }
      }
      break;
    }
  }

  @Override
  public void onLoadMoreRequested() {
    refreshing = false;
    page += 1;
    searchFriends(mEtContent.getText().toString());
  }

  @Override
  public void onRefresh() {
    // A pull-down restarts from page 1 with the current text and replaces the list.
    refreshing = true;
    page = 1;
    searchFriends(mEtContent.getText().toString());
  }

  /**
   * 搜索好友列表
   */
  public final void searchFriends(String keyword) {
    // The request sends the keyword as name, the current page, and a fixed page size of 10 rows,
    // which matches the size checks in the callbacks.
    Map<String, Object> paramMap = new HashMap<>();
    paramMap.put("name", keyword);
    paramMap.put("page", page);
    paramMap.put("rows", "10");

    ApiClient.getInstance().postObjectMapConfirmList(this, paramMap, new ApiListCallback() {
      @Override
      public void onSuccess(BaseListEntity entity) {
        mRefreshLayout.setRefreshing(false);
        LogUtils.info("搜索好友列表 ---- " + new Gson().toJson(entity));
        List<ResultFriend> data = (List<ResultFriend>) entity.getData();

        // A fresh search replaces friends and rebinds the list. An appended page goes straight to
        // the adapter: a full page of 10 keeps load-more open, while a shorter or null page ends
        // it.
        if (refreshing) {
          friends = data;
          bindFriendList();
        } else {
          if (data != null) {
            adapter.addData(data);
          }
          if (data != null && data.size() >= 10) {
            adapter.loadMoreComplete();
          } else {
            adapter.loadMoreEnd(false);
          }
        }

        updateEmptyView();
      }

      @Override
      public void onFail(String code, String msg) {
        // Only a failed load-more undoes the page increment, so a retry asks for the same page
        // again; a failed fresh search keeps the old list.
        if (!refreshing) {
          page -= 1;
          adapter.loadMoreFail();
        }
        updateEmptyView();
      }
    });
  }

  /**
   * 关注用户
   */
  public final void toggleFollow(final ResultFriend friend, int position) {
    // Sends the user's idNo. On success it flips the local follow status rather than reading it
    // from the response, then refreshes only that row, passing the friend as payload. The loading
    // indicator is dismissed on both success and failure.
    showLoading();
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("idNo", friend.getIdNo());

    ApiClient.getInstance().postStringMapNoTransform(this, paramMap, new ApiCallback() {
      @Override
      public void onSuccess(BaseEntity entity) {
        LogUtils.info("关注用户 ----- " + new Gson().toJson(entity));
        friend.setUserFollowStatus(!friend.isUserFollowStatus());
        adapter.notifyItemChanged(position, friend);
        dismissLoading();
      }

      @Override
      public void onFail(String code, String msg) {
        dismissLoading();
      }
    });
  }
}
