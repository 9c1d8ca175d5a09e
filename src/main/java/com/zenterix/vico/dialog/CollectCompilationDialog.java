/*
 * Shows a bottom-sheet dialog that lists albums for dynamicId, lets the user tick or untick them,
 * and posts the ticked album ids to the server. Each constructor inflates the layout, binds views,
 * styles the window, then calls setupRecycler and loadAlbums in that order, because the load
 * callback passes data to the adapter that setupRecycler creates. albumList and albumIdList are
 * shared by the load callback, the item-click handler and submitCollect. albumIdList is seeded
 * with albums the server reports as collected, then edited by clicks. submitCollect reports
 * through CollectCallback and closes the dialog.
 */
package com.zenterix.vico.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.ClickThrottle;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import app.util.log.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.CollectAdapter;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.AlbumDynamic;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.SuccessBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Describe  合辑收藏弹框
 */
public class CollectCompilationDialog {

    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_create)
    public TextView mTvCreate;
    @BindView(R.id.rv_list)
    public RecyclerView mRecycleView;
    @BindView(R.id.tv_finish)
    public TextView mTvFinish;

    public BottomSheetDialog dialog;
    public BottomSheetBehavior behavior;
    public View rootView;
    /**
     * dynamicId stays 0 when the one-argument constructor is used, and that 0 is what loadAlbums
     * and submitCollect send.
     */
    public int dynamicId;
    /**
     * loadAlbums replaces this list. Item clicks use the adapter position as an index into it, so
     * it must stay in step with what the adapter shows.
     */
    public List<AlbumDynamic.MyAlbumListBean> albumList = new ArrayList<>();
    /**
     * These are the ids submitCollect sends. loadAlbums seeds them from already-collected albums,
     * and each click then adds or removes an id.
     */
    public List<Integer> albumIdList = new ArrayList<>();
    public CollectAdapter adapter;
    /**
     * The activity is held through a WeakReference and fetched with get() at each use. get()
     * returns null once the activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * The listener is null until setListener is called. While it is null, submitCollect skips the
     * callback but still dismisses the dialog.
     */
    public CollectCallback listener;

    /**
     * Builds the dialog without a dynamicId, which stays 0, and starts loading albums at once.
     */
    public CollectCompilationDialog(FragmentActivity context) {
        activityRef = new WeakReference<>(context);
        rootView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_collect_compilation, null);
        dialog = new BottomSheetDialog(activityRef.get(), R.style.DialogStyle);
        //将布局设置给dialog
        dialog.setContentView(rootView);
        // Binding must come after inflation and before setupRecycler, which uses mRecycleView.
        ButterKnife.bind(this, rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // rootView's parent is the sheet container only after setContentView has run, so this
        // lookup must follow it.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is dragged fully hidden, the dialog is dismissed and the behavior
                // is reset to collapsed. A later show() then starts collapsed, not hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        setupRecycler();
        // The album request starts during construction, before show(). Results may arrive before
        // or after the dialog is visible.
        loadAlbums();
    }

    /**
     * Same setup as the other constructor, but dynamicId is stored first so loadAlbums sends it.
     */
    public CollectCompilationDialog(FragmentActivity context, int dynamicId) {
        this.dynamicId = dynamicId;
        activityRef = new WeakReference<>(context);
        rootView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_collect_compilation, null);
        dialog = new BottomSheetDialog(activityRef.get(), R.style.DialogStyle);
        //将布局设置给dialog
        dialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setupRecycler();
        loadAlbums();
    }

    //初始化recyclerview
    public final void setupRecycler() {
        // Creates the adapter and layout manager. This must run before loadAlbums, whose callback
        // calls adapter.setNewData.
        adapter = new CollectAdapter(activityRef.get());
        mRecycleView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is looked up by position in albumList, not in the adapter's own data,
                // so both must hold the same entries in the same order.
                AlbumDynamic.MyAlbumListBean entity = albumList.get(position);
                // Flips the flag on the shared entity, then redraws the whole list so the tick
                // state shown matches.
                entity.setSelect(!entity.isSelect());
                CollectCompilationDialog.this.adapter.notifyDataSetChanged();

                // Keeps albumIdList in step with the toggle: a select adds the id, and a deselect
                // removes every matching id through the iterator. For example, with ids [3, 7],
                // unticking album 7 leaves [3]. Calling it.remove() avoids the
                // ConcurrentModificationException that removing inside a for-each loop would
                // raise.
                if(entity.isSelect()){
                    albumIdList.add(entity.getAlbumId());
                } else {
                    Iterator<Integer> it = albumIdList.iterator();
                    while(it.hasNext()){
                        Integer x = it.next();
                        if(x == entity.getAlbumId()){
                            it.remove();
                        }
                    }
                }

                LogUtils.info("当前选中的合辑 ---- " + new Gson().toJson(albumIdList));
            }
        });
    }

    /**
     * Handles the three bound buttons. When ClickThrottle.isRapidClick() returns true, the click
     * is ignored before any branch runs.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.tv_create})
    public void onClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.tv_create:
                // Opens a separate NewCompilationDialog. This dialog stays open, and its list is
                // not reloaded here.
                NewCompilationDialog dialog = new NewCompilationDialog(activityRef.get());
                dialog.show();
                break;
            case R.id.tv_finish:
                // Finish does nothing while albumList is null or empty. Once albums are loaded it
                // submits even if albumIdList is empty, for example after every album is unticked.
                if(albumList == null || albumList.isEmpty()) return;
                submitCollect();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    // 调API 修改合辑收藏状态
    public final void submitCollect() {
        // Sends the whole current albumIdList plus dynamicId in one request.
        Map<String, Object> params = new HashMap<>();
        params.put("albumIdList", albumIdList);
        params.put("dynamicId", dynamicId);
        ApiClient.getInstance().postStringMapBackground(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                // The payload is cast to SuccessBean. isResult() chooses success or failure, and
                // isStillStar() is passed through to the listener.
                SuccessBean model = (SuccessBean) data.getData();
                // If there is no listener or the payload is null, nothing is reported, but the
                // dialog still closes below.
                if (listener != null && model != null) {
                    if (model.isResult()) {
                        listener.onCollectSuccess(model.isStillStar());
                    } else {
                        listener.onCollectFailure(model.isStillStar());
                    }
                }
                dismissDialog();
            }

            @Override
            public void onFail(String code, String desc) {
                // On failure the dialog closes without notifying the listener.
                CollectCompilationDialog.this.dismissDialog();
            }
        });
    }

    // 获取合辑列表数据
    public final void loadAlbums() {
        // Requests albums for dynamicId. A null payload leaves albumList unchanged, and a failed
        // request is ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        ApiClient.getInstance().postObjectMapPush(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                AlbumDynamic dataInfo = (AlbumDynamic) data.getData();
                if (null == dataInfo) return;
                // Replaces albumList with the server's list, so later click positions refer to
                // this new list.
                albumList = dataInfo.getMyAlbumRespList();
                for(AlbumDynamic.MyAlbumListBean entity : albumList){
                    // An isCollect of 0 pre-ticks the album and adds its id to albumIdList.
                    // Pressing finish with no changes therefore submits the same set back.
                    if(entity.getIsCollect() == 0){ // 0 已收藏
                        entity.setSelect(true);
                        albumIdList.add(entity.getAlbumId());
                    }
                }
                // The list reaches the adapter only after the selection flags are set, so the
                // first draw already shows the pre-ticked albums.
                adapter.setNewData(albumList);
            }
            @Override
            public void onFail(String code, String desc) {}
        });
    }

    /**
     * Does nothing if dialog is null.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops callbacks.
     */
    public void setListener(CollectCallback listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        if (null != dialog)
            dialog.dismiss();
    }

    /**
     * 操作回调
     */
    public interface CollectCallback {
        /**
         * isJubao receives SuccessBean.isStillStar() from submitCollect.
         */
        void onCollectSuccess(boolean isJubao);
        void onCollectFailure(boolean isJubao);
    }
}
