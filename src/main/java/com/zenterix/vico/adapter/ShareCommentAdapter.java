/*
 * Binds like, collect and comment notices, choosing one of three binders by the bean's item type.
 * Types 7 and 2 go to ShareCommentItem, 9 to CommentItemBinder, and 5 and 8 to
 * CollectNoticeHolder. Each bind uses a fresh binder built with the weakly held activity and this
 * adapter. The timer map and cancelTimers let the owner stop every countdown timer stored in the
 * map.
 */
package com.zenterix.vico.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.comment.holder.CollectNoticeHolder;
import app.comment.holder.CommentItemBinder;
import app.comment.holder.ShareCommentItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareCommentAdapter
        extends BaseMultiItemQuickAdapter<LikeAndCollectBean, ShareCommentAdapter.ItemViewHolder> {

    /**
     * Held weakly so the adapter does not keep the activity alive; get() may return null, and that
     * null is passed to the binders.
     */
    public WeakReference<FragmentActivity> activityRef;

    public SparseArray<CountDownTimer> timers = new SparseArray<>();

    public ShareCommentAdapter(List<LikeAndCollectBean> data, FragmentActivity activity) {
        super(data);
        activityRef = new WeakReference<>(activity);
        // Types 7 and 2 share a layout, as do 5 and 8, matching the paired cases in convert; a
        // type added here without a case there shows its layout unfilled.
        addItemType(7, 2131493069);
        addItemType(9, 2131493068);
        addItemType(5, 2131492953);
        addItemType(2, 2131493069);
        addItemType(8, 2131492953);

    }

    @Override
    public void convert(ItemViewHolder holder, LikeAndCollectBean dataBean) {

        // The type is read from the bean rather than the holder; both come from getItemType in the
        // multi-item base adapter.
        int type = dataBean.getItemType();
        switch (type) {
            case 7:
            case 2:
                new ShareCommentItem(activityRef.get(), this).bindItem(holder, dataBean);
                break;
            case 9:
                new CommentItemBinder(activityRef.get(), this).bindItem(holder, dataBean);
                break;
            case 5:
            case 8:
                new CollectNoticeHolder(activityRef.get(), this).bindItem(holder, dataBean);
                break;
        }
    }

    /**
     * 停止与储存的倒计时
     */
    public void cancelTimers() {
        if (timers == null) return;
        // Walks the map by index and looks each timer up through keyAt, so gaps between keys do
        // not matter. Timers are cancelled but left in the map, and cancelling one twice has no
        // further effect.
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) timer.cancel();
        }
    }

    /**
     * The holder type named in the adapter's generic parameter, adding a public timer slot for the
     * row.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        public CountDownTimer timer;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
