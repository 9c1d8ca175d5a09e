// Stand-in for bga-adapter (cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter). The served artifact is
// built on the old support-library RecyclerView, so it cannot take this project's androidx RecyclerView. Written from
// this project's callers: an androidx RecyclerView.Adapter over a List<M> (kept by reference, so the caller's own
// list changes show after notify...) that inflates one row layout and hands each row to fillData.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {

    protected Context mContext;
    protected List<M> mData = new ArrayList<>();
    private final int mItemLayoutId;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.mContext = recyclerView.getContext();
        this.mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<M> data) {
        if (data != null) {
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BGAViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BGAViewHolderHelper(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BGAViewHolderHelper holder, int position) {
        fillData(holder, position, getItem(position));
    }
}
