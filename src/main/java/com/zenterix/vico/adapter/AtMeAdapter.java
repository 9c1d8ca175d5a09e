package com.zenterix.vico.adapter;

import androidx.fragment.app.FragmentActivity;

import app.comment.holder.CollectionHolder;
import app.comment.holder.CommentHolder;
import app.comment.holder.FeedItemHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @我的 messages: type 13 mentions in a compilation, 14 in a comment; every other type is a post
 * (the same three kinds AtMeActivity opens on a tap).
 */
public class AtMeAdapter extends BaseMultiItemQuickAdapter<LikeAndCollectBean, BaseViewHolder> {
    public static final int TYPE_COMPILATION = 13;
    public static final int TYPE_COMMENT = 14;
    public static final int TYPE_DYNAMIC = 0;

    public WeakReference<FragmentActivity> activityRef;

    public AtMeAdapter(List<LikeAndCollectBean> data, FragmentActivity activity) {
        super(data);
        activityRef = new WeakReference<>(activity);
        addItemType(TYPE_COMPILATION, R.layout.item_at_me_compilation);
        addItemType(TYPE_COMMENT, R.layout.item_at_me_comment);
        addItemType(TYPE_DYNAMIC, R.layout.item_at_me_dynamic);
    }

    @Override
    protected int getDefItemViewType(int position) {
        int type = mData.get(position).getItemType();
        return type == TYPE_COMPILATION || type == TYPE_COMMENT ? type : TYPE_DYNAMIC;
    }

    @Override
    public void convert(BaseViewHolder helper, LikeAndCollectBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_COMPILATION:
                new CollectionHolder(activityRef.get()).bind(helper, item);
                break;
            case TYPE_COMMENT:
                new CommentHolder(activityRef.get(), this).bind(helper, item);
                break;
            default:
                new FeedItemHelper(activityRef.get(), this).bind(helper, item);
                break;
        }
    }
}
