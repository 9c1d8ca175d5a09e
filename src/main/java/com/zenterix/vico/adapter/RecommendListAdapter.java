/*
 * Binds a mixed feed of DynamicBean rows, where each item's view type picks one of eight
 * registered layouts and one of five binder classes. Both constructors register the same
 * type-to-layout table. On each bind, convert builds a fresh binder and hands it the fragment
 * taken from the weak reference, the showAttention and selfPage flags, and this adapter. The flags
 * are read at bind time, so a change affects only rows bound after it.
 */
package com.zenterix.vico.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import app.comment.holder.DynamicCard;
import app.comment.holder.DynamicCardBinder;
import app.comment.holder.DynamicItemBinder;
import app.comment.holder.DynamicFollowBinder;
import app.comment.holder.DynamicItemHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.base.BaseFragment;
import com.quaredex.http.bean.DynamicBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecommendListAdapter
        extends BaseMultiItemQuickAdapter<DynamicBean, RecommendListAdapter.ItemViewHolder> {
    /**
     * Held weakly so the adapter does not keep the fragment alive; get() returns null once the
     * fragment has been collected, and that null is passed straight to whichever binder handles
     * the row.
     */
    public WeakReference<BaseFragment> fragmentRef;
    public boolean showAttention;

    /**
     * Only stores the flag; rows already on screen keep their old state until they are rebound,
     * for example after notifyDataSetChanged.
     */
    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    public boolean selfPage;

    public SparseArray<CountDownTimer> timers = new SparseArray<>();

    public RecommendListAdapter(List<DynamicBean> data, BaseFragment fragment,
                                boolean showAttention, boolean selfPage) {
        super(data);
        fragmentRef = new WeakReference<>(fragment);
        this.showAttention = showAttention;
        this.selfPage = selfPage;
        // Types 2 to 4 share one layout and 5 and 6 share another, matching the grouped cases in
        // convert; a type registered here without a case there gets its layout but no data,
        // because the switch has no default.
        addItemType(1, 2131493015);
        addItemType(2, 2131493007);
        addItemType(3, 2131493007);
        addItemType(4, 2131493007);
        addItemType(5, 2131493019);
        addItemType(6, 2131493019);
        addItemType(7, 2131493016);
        addItemType(8, 2131493018);
    }

    /**
     * Registers the same layout table as the four-argument constructor, but leaves selfPage at its
     * default of false.
     */
    public RecommendListAdapter(List<DynamicBean> data, BaseFragment fragment, boolean showAttention) {
        super(data);
        fragmentRef = new WeakReference<>(fragment);
        this.showAttention = showAttention;

        addItemType(1, 2131493015);
        addItemType(2, 2131493007);
        addItemType(3, 2131493007);
        addItemType(4, 2131493007);
        addItemType(5, 2131493019);
        addItemType(6, 2131493019);
        addItemType(7, 2131493016);
        addItemType(8, 2131493018);
    }

    @Override
    public void convert(ItemViewHolder helper, final DynamicBean item) {

        //按照类型分发不同的数据源，来更新UI
        switch (helper.getItemViewType()) {
            case 1:
                // A new binder is built on every bind, so whatever state a binder keeps lasts only
                // for this one row bind.
                DynamicItemBinder binder = new DynamicItemBinder(fragmentRef.get(), showAttention, this.selfPage, this);
                binder.bind(helper, item);
                break;
            case 2:
            case 3:
            case 4:
                DynamicCard binder2 = new DynamicCard(fragmentRef.get(), showAttention, this.selfPage, this);
                binder2.bindItem(helper, item);
                break;
            case 5:
            case 6:
                DynamicCardBinder binder3 = new DynamicCardBinder(fragmentRef.get(), showAttention, this.selfPage, this);
                binder3.bind(helper, item);
                break;
            case 7:
                DynamicFollowBinder binder4 = new DynamicFollowBinder(fragmentRef.get(), showAttention, this.selfPage, this);
                binder4.bind(helper, item);
                break;
            case 8:
                DynamicItemHelper binder5 = new DynamicItemHelper(fragmentRef.get(), showAttention, this.selfPage, this);
                binder5.bind(helper, item);
                break;
        }
    }

    /**
     * The holder type named in the adapter's generic parameter; it adds a public timer slot that
     * code holding the row can set or cancel.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        public CountDownTimer timer;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
