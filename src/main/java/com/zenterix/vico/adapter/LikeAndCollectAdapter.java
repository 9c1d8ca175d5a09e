/*
 * Shows a mixed list of like, collect and comment notices, picking a row layout by item type and
 * handing each row to a helper that fills it. The constructor links four type codes to three
 * layouts. On every bind, convert creates a new helper for the item's type and passes it the
 * activity taken from a weak reference, so the adapter never holds the activity strongly.
 */
package com.zenterix.vico.adapter;

import androidx.fragment.app.FragmentActivity;

import app.comment.holder.CommentViewHelper;
import app.comment.holder.CollectViewHelper;
import app.comment.holder.MessageItemListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 点赞收藏
 */

public class LikeAndCollectAdapter extends BaseMultiItemQuickAdapter<LikeAndCollectBean, BaseViewHolder> {


    /**
     * Holding the activity weakly means get() can return null once the activity is gone, and that
     * null is passed straight to the helpers.
     */
    public WeakReference<FragmentActivity> activityRef;

    public LikeAndCollectAdapter(List<LikeAndCollectBean> data, FragmentActivity context) {
        super(data);
        activityRef = new WeakReference<>(context);
        // Types 3 and 4 share one layout and, in convert, one binder.
        addItemType(3, R.layout.item_like_and_collect);
        addItemType(10, R.layout.item_collect);
        addItemType(6, R.layout.item_collect_user);
        addItemType(4,R.layout.item_like_and_collect);
    }

    @Override
    public void convert(BaseViewHolder helper, LikeAndCollectBean item) {

        // An item type with no case below gets no binding from convert.
        switch (item.getItemType()) {
            case 3:
            case 4:
                // Only this binder also receives the adapter itself.
                MessageItemListener messageItemListener = new MessageItemListener(activityRef.get(),this);
                messageItemListener.bind(helper, item);
                break;
            case 10:
                CommentViewHelper commentViewHelper = new CommentViewHelper(activityRef.get());
                commentViewHelper.bind(helper, item);
                break;
            case 6:
                CollectViewHelper dynamicViewHelper = new CollectViewHelper(activityRef.get());
                dynamicViewHelper.bind(helper, item);
                break;
        }


    }
}
