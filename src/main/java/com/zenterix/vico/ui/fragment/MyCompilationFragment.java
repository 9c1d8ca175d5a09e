/*
 * Shows a user's albums in three sections: one liked album, up to three created albums and up to
 * three collected albums, the last two with a link to the full list. The user id arrives through
 * EventBus events handled in onEventMainThread. lazyLoad then calls loadCompilations, which
 * requests the data for that id and passes the result to renderAlbums. renderAlbums fills the slot
 * views and records each shown album's id and review status in two maps under fixed slot keys.
 * onClick reads those maps to decide whether a tapped slot opens the detail screen, and isSelf
 * switches the create button and how empty sections behave.
 */
package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.user.UserSession;
import app.media.ImageLoader;
import app.media.TextHelper;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.NormalItemView;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.NewCompilationDialog;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.MoreCompilationActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CompilationModel;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.MyCompilation;
import com.quaredex.http.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCompilationFragment extends BaseFragment {
  @BindView(R.id.tv_create)
  public TextView mTvCreate;
  @BindView(R.id.layout_empty)
  public LinearLayout layout_empty;
  @BindView(R.id.layout_like)
  public NormalItemView mLayoutLke;
  @BindView(R.id.layout_create)
  public LinearLayout layout_create;
  @BindView(R.id.tv_create_num)
  public TextView mTvCreateNum;
  @BindView(R.id.tv_create_more)
  public TextView mTvCreateMore;
  @BindView(R.id.layout_create_1)
  public NormalItemView mLayoutCreateOne;

  @BindView(R.id.view_create_1)
  public View mViewCreateOne;
  @BindView(R.id.layout_create_2)
  public NormalItemView mLayoutCreateTwo;
  @BindView(R.id.view_create_2)
  public View mViewCreateTwo;
  @BindView(R.id.layout_create_3)
  public NormalItemView mLayoutCreateThree;
  @BindView(R.id.layout_collect)
  public LinearLayout layout_collect;
  @BindView(R.id.tv_collect_num)
  public TextView mTvCollectNum;

  @BindView(R.id.tv_collect_more)
  public TextView mTvCollectMore;
  @BindView(R.id.layout_collect_1)
  public NormalItemView mLayoutCollectOne;
  @BindView(R.id.view_collect_1)
  public View mViewCollectOne;
  @BindView(R.id.layout_collect_2)
  public NormalItemView mLayoutCollectTwo;
  @BindView(R.id.view_collect_2)
  public View mViewCollectTwo;

  @BindView(R.id.layout_collect_3)
  public NormalItemView mLayoutCollectThree;

  /**
   * Album id per on-screen slot. Key 0 is the liked album, keys 1 to 3 are the created rows in
   * list order, and keys 4 to 6 are the collected rows; the map is rebuilt on every renderAlbums
   * call.
   */
  public Map<Integer, String> albumIdMap = new HashMap<>();

  /**
   * Review status per slot, using the same keys as albumIdMap; onClick opens a slot only when its
   * status is 1 or 3.
   */
  public Map<Integer, Integer> reviewStatusMap = new HashMap<>();
  //是否是当前登录用户自己
  public boolean isSelf;
  /**
   * Id of the user whose albums are shown. It stays unset until a "user_info" or "my_user_info"
   * event arrives, and loadCompilations does nothing while it is empty.
   */
  public String userId;


  /**
   * Only sets the initialized flag that lazyLoad logs; no views are touched here.
   */
  @Override public void initView(View view) {
    isInitialized = true;

  }

  /**
   * Logs the three lazy-loading flags and requests the album data. If no user event has set userId
   * yet, the request is skipped and nothing appears until a later "del_album" event triggers a
   * reload.
   */
  @Override public void lazyLoad() {
    super.lazyLoad();
    LogUtils.info("懒加载数据 ---- isPrepare " + isInitialized);
    LogUtils.info("懒加载数据 ---- isVisible " + isVisibleToUser);
    LogUtils.info("懒加载数据 ---- isHasLoadOnce " + isLoaded);

    loadCompilations();

  }

  /**
   * Requests the albums of userId asynchronously. On success it posts the overall album count as
   * an "update_num" event and then renders the per-type sections from the same response.
   */
  public final void loadCompilations() {

    if (TextUtils.isEmpty(userId)) {
      return;
    }
    //网络请求加载数据
    ApiClient.getInstance().postIdNoDetail(this, userId, new ApiCallback() {
      @Override public void onSuccess(BaseEntity entity) {

        LogUtils.info("我的合辑列表 ---- " + new Gson().toJson(entity));
        // Any exception from the cast to MyCompilation or from renderAlbums is caught and only
        // logged, so whatever renderAlbums had already changed stays as it is.
        try {

          MyCompilation data = (MyCompilation) entity.getData();


          //发送消息，更新合辑总数量的数量
          ItemData itemData = new ItemData("update_num", data.getAlbumCntTotal());
          // This fragment's own subscriber falls through to its default case for "update_num", so
          // only other subscribers react to the count.
          EventBusHelper.post(itemData);

          MyCompilation.MapMyAlbumByTypeBean map = data.getMapMyAlbumByType();

          renderAlbums(map);

        } catch (Exception e) {
          e.printStackTrace();
          LogUtils.info("我的合辑列表 ---- " + e.getMessage());
        }
      }

      // A failed request is only logged; the views and both slot maps keep their previous
      // contents.
      @Override public void onFail(String code, String msg) {
        LogUtils.info("我的合辑列表 ---- " + msg);
      }
    });
  }

  @Override public int getLayoutId() {

    return R.layout.fragment_my_compilation;
  }

  @Override public void initData() {

  }

  @OnClick({
      R.id.tv_create, R.id.tv_collect_more, R.id.tv_create_more, R.id.layout_like,
      R.id.layout_create_1, R.id.layout_create_2, R.id.layout_create_3, R.id.layout_collect_1,
      R.id.layout_collect_2, R.id.layout_collect_3
  })
  @SensorsDataInstrumented
  public void onClick(View view) {
    // A rapid repeat click is still reported to the analytics tracker but otherwise ignored; every
    // other path also ends in the tracking call at the bottom.
    if (ClickThrottle.isRapidClick()) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return ;
    }
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_create:
        // The create button that leads here is shown only when isSelf is true, as set at the start
        // of renderAlbums.
        NewCompilationDialog dialog = new NewCompilationDialog(getActivity());
        dialog.show();

        break;
      case R.id.tv_collect_more:

        // "type" 1 opens the full collected list and "type" 0 below opens the created list, both
        // for the same userId.
        intent = new Intent(context, MoreCompilationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("user_id", userId);
        startActivity(intent);
        break;

      case R.id.tv_create_more:
        intent = new Intent(context, MoreCompilationActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("user_id", userId);
        startActivity(intent);
        break;

      case R.id.layout_like:

        // The liked slot compares with equals, so when key 0 is absent (no liked album rendered)
        // the check simply fails and nothing opens. Only this slot also passes isStar as true to
        // the detail screen.
        if (Integer.valueOf(1).equals(reviewStatusMap.get(0))
            || Integer.valueOf(3).equals(reviewStatusMap.get(0))) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(0));
          intent.putExtra("user_id", userId);
          intent.putExtra("isStar", true);
          startActivity(intent);
        }

        break;

      case R.id.layout_create_1:

        // Keys 1 to 3 are the created rows in list order. A tap opens the detail screen only for
        // review status 1 or 3 and is otherwise ignored.
        if (reviewStatusMap.get(1) == 1 || reviewStatusMap.get(1) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(1));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }

        break;
      case R.id.layout_create_2:

        if (reviewStatusMap.get(2) == 1 || reviewStatusMap.get(2) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(2));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }

        break;
      case R.id.layout_create_3:

        if (reviewStatusMap.get(3) == 1 || reviewStatusMap.get(3) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(3));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }

        break;
      case R.id.layout_collect_1:

        // Keys 4 to 6 are the collected rows, checked the same way as the created ones.
        if (reviewStatusMap.get(4) == 1 || reviewStatusMap.get(4) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(4));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }

        break;
      case R.id.layout_collect_2:

        if (reviewStatusMap.get(5) == 1 || reviewStatusMap.get(5) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(5));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }

        break;
      case R.id.layout_collect_3:

        if (reviewStatusMap.get(6) == 1 || reviewStatusMap.get(6) == 3) {
          intent = new Intent(context, CompilationDetailActivity.class);
          intent.putExtra("album_id", albumIdMap.get(6));
          intent.putExtra("user_id", userId);
          startActivity(intent);
        }
        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Registering here and unregistering in onDestroy ties the event subscription to the whole
   * fragment lifetime, so user events can set userId before lazyLoad runs.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusHelper.register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBusHelper.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ItemData mItemData) {
    switch (mItemData.getName()) {
      case "user_info":
        userId = ((UserBean) mItemData.getData()).getIdNo();
        isSelf = UserSession.getInstance().getUserIdNo().equals(userId);

        break;
      case "my_user_info":
        userId = ((UserBean) mItemData.getData()).getIdNo();
        isSelf = UserSession.getInstance().getUserIdNo().equals(userId);

        break;
      // A deleted album triggers a fresh request, and the reload clears and rebuilds every slot.
      case "del_album":
        //加载合辑列表
        loadCompilations();

        break;

      default:
        break;
    }
  }

  /**
   * Fills all three sections from one response. Every slot view, both "view all" links and both
   * maps are reset first, so rows from an earlier render, for example after an album was deleted,
   * are neither visible nor clickable. Each section then shows at most three items.
   */
  public final void renderAlbums(MyCompilation.MapMyAlbumByTypeBean map) {
    if (isSelf) {
      mTvCreate.setVisibility(View.VISIBLE);
    } else {
      mTvCreate.setVisibility(View.GONE);
    }
    CompilationModel starModel;
    CompilationModel collectModel;
    CompilationModel createModel;
    starModel = map.getStar();

    albumIdMap.clear();
    reviewStatusMap.clear();
    mLayoutCreateOne.setVisibility(View.GONE);
    mViewCreateOne.setVisibility(View.GONE);
    mLayoutCreateTwo.setVisibility(View.GONE);
    mViewCreateTwo.setVisibility(View.GONE);
    mLayoutCreateThree.setVisibility(View.GONE);
    mTvCreateMore.setVisibility(View.GONE);

    mLayoutCollectOne.setVisibility(View.GONE);
    mViewCollectOne.setVisibility(View.GONE);
    mLayoutCollectTwo.setVisibility(View.GONE);
    mViewCollectTwo.setVisibility(View.GONE);
    mLayoutCollectThree.setVisibility(View.GONE);
    mTvCollectMore.setVisibility(View.GONE);

    //渲染喜欢的合辑
    if (starModel != null) {
      // Only the first entry of the liked list is displayed, and its id and status go under key 0.
      if (CollectionUtils.isNotEmpty(starModel.getMyAlbumDetailRespDtoList())) {
        ComplicationBean bean =
            starModel.getMyAlbumDetailRespDtoList().get(0);
        mLayoutLke.setTvTitle(
            starModel.getMyAlbumDetailRespDtoList().get(0).getTitle());
        ImageLoader.getInstance()
            .load(context, mLayoutLke.getIvHead(), TextHelper.withBaseUrl(bean.getCoverPicture()),
                R.mipmap.default_cover);
        mLayoutLke.setTvCount(TextHelper.formatCount(bean.getDynamicCnt()),
            TextHelper.formatCount(bean.getCommentCnt()),
            TextHelper.formatCount(bean.getCollectCnt()),
            TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());

        //喜欢的合辑
        albumIdMap.put(0, bean.getId());
        reviewStatusMap.put(0, bean.getReviewStatus());
        mLayoutLke.setLayoutPlayShow();
      }
    }

    createModel = map.getCreate();

    //渲染创建的合辑
    if (createModel != null) {
      List<ComplicationBean> createList =
          createModel.getMyAlbumDetailRespDtoList();

      // The header shows the server's albumCnt, which can exceed the rows drawn. For example, 12
      // albums give a header count of 12, three rows, and a link carrying 12.
      mTvCreateNum.setText("创建的合辑(" + createModel.getAlbumCnt() + ")");
      // An empty created list hides the section for other users but keeps it visible for the user
      // themselves; a non-empty list always shows it.
      if (CollectionUtils.isEmpty(createList)) {

        if (isSelf) {
          layout_create.setVisibility(View.VISIBLE);
        } else {
          layout_create.setVisibility(View.GONE);
        }
      } else {
        layout_create.setVisibility(View.VISIBLE);
      }
      // The loop breaks after the third item, so a list of five fills rows one to three and keys 1
      // to 3 only.
      for (int i = 0; i < createList.size(); i++) {
        ComplicationBean bean =
            createList.get(i);

        // Showing row one hides rows two and three again, so they reappear only when later
        // iterations reach them.
        if (i == 0) {
          mLayoutCreateOne.setVisibility(View.VISIBLE);
          mViewCreateOne.setVisibility(View.VISIBLE);
          mLayoutCreateTwo.setVisibility(View.GONE);
          mViewCreateTwo.setVisibility(View.GONE);
          mLayoutCreateThree.setVisibility(View.GONE);
          mLayoutCreateOne.setTvTitle(bean.getTitle());
          ImageLoader.getInstance()
              .load(context, mLayoutCreateOne.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCreateOne.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());

          albumIdMap.put(1, bean.getId());
          reviewStatusMap.put(1, bean.getReviewStatus());

        } else if (i == 1) {
          mLayoutCreateTwo.setVisibility(View.VISIBLE);
          mViewCreateTwo.setVisibility(View.VISIBLE);

          mLayoutCreateThree.setVisibility(View.GONE);
          mLayoutCreateTwo.setTvTitle(bean.getTitle());
          ImageLoader.getInstance()
              .load(context, mLayoutCreateTwo.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCreateTwo.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());
          albumIdMap.put(2, bean.getId());
          reviewStatusMap.put(2, bean.getReviewStatus());
        } else if (i == 2) {
          mLayoutCreateThree.setVisibility(View.VISIBLE);
          mLayoutCreateThree.setTvTitle(bean.getTitle());
          ImageLoader.getInstance()
              .load(context, mLayoutCreateThree.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCreateThree.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());
          // The link appears only when a third item is rendered; with one or two created albums it
          // stays hidden from the reset above.
          mTvCreateMore.setVisibility(View.VISIBLE);
          mTvCreateMore.setText("查看全部" + createModel.getAlbumCnt() + "合辑");

          albumIdMap.put(3, bean.getId());
          reviewStatusMap.put(3, bean.getReviewStatus());
          break;
        }
      }
    } else {
      // With no created section in the response at all, visibility follows isSelf, the same as for
      // an empty list.
      if (isSelf) {
        layout_create.setVisibility(View.VISIBLE);
      } else {
        layout_create.setVisibility(View.GONE);
      }
    }

    collectModel = map.getCollect();

    //渲染收藏的合辑
    if (collectModel != null) {
      mTvCollectNum.setText("收藏的合辑(" + collectModel.getAlbumCnt() + ")");
      List<ComplicationBean> collectList =
          collectModel.getMyAlbumDetailRespDtoList();

      // Unlike the created section, an empty collected list hides the section even for the user
      // themselves.
      if (CollectionUtils.isEmpty(collectList)) {

        layout_collect.setVisibility(View.GONE);
      } else {
        layout_collect.setVisibility(View.VISIBLE);
      }
      // Same three-row pattern as the created loop, writing keys 4 to 6 and breaking after the
      // third item.
      for (int i = 0; i < collectList.size(); i++) {
        ComplicationBean bean =
            collectList.get(i);
        if (i == 0) {
          mLayoutCollectOne.setVisibility(View.VISIBLE);
          mViewCollectOne.setVisibility(View.VISIBLE);
          mLayoutCollectTwo.setVisibility(View.GONE);
          mViewCollectTwo.setVisibility(View.GONE);
          mLayoutCollectThree.setVisibility(View.GONE);
          mLayoutCollectOne.setTvTitle(bean.getTitle());
          ImageLoader.getInstance()
              .load(context, mLayoutCollectOne.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCollectOne.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());
          albumIdMap.put(4, bean.getId());
          reviewStatusMap.put(4, bean.getReviewStatus());
        } else if (i == 1) {
          mLayoutCollectTwo.setVisibility(View.VISIBLE);
          mViewCollectTwo.setVisibility(View.VISIBLE);
          mLayoutCollectTwo.setTvTitle(bean.getTitle());
          mLayoutCollectThree.setVisibility(View.GONE);
          ImageLoader.getInstance()
              .load(context, mLayoutCollectTwo.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCollectTwo.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());
          albumIdMap.put(5, bean.getId());
          reviewStatusMap.put(5, bean.getReviewStatus());
        } else if (i == 2) {
          mLayoutCollectThree.setVisibility(View.VISIBLE);
          mLayoutCollectThree.setTvTitle(bean.getTitle());
          ImageLoader.getInstance()
              .load(context, mLayoutCollectThree.getIvHead(),
                  TextHelper.withBaseUrl(bean.getCoverPicture()), R.mipmap.default_cover);
          mLayoutCollectThree.setTvCount(
              TextHelper.formatCount(bean.getDynamicCnt()),
              TextHelper.formatCount(bean.getCommentCnt()),
              TextHelper.formatCount(bean.getCollectCnt()),
              TextHelper.formatCount(bean.getForwardCnt()),bean.getIsPrivate());
          // As with created albums, the link to the full collected list appears only when a third
          // row exists.
          mTvCollectMore.setVisibility(View.VISIBLE);
          mTvCollectMore.setText("查看全部" + collectModel.getAlbumCnt() + "合辑");
          albumIdMap.put(6, bean.getId());
          reviewStatusMap.put(6, bean.getReviewStatus());
          break;
        }
      }
    } else {
      // A missing collected section is always hidden, whoever is viewing.
      layout_collect.setVisibility(View.GONE);
    }

    //判断是否显示空的布局
    if (collectModel == null && createModel == null ||
        (createModel != null && CollectionUtils.isEmpty(createModel.getMyAlbumDetailRespDtoList()) &&
            collectModel != null && CollectionUtils.isEmpty(collectModel.getMyAlbumDetailRespDtoList())
            && !isSelf)) {
      layout_empty.setVisibility(View.VISIBLE);
    } else {
      layout_empty.setVisibility(View.GONE);
    }
  }
}
