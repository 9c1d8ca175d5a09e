// Stand-in for bga-adapter's row helper (cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper), part of the
// BGARecyclerViewAdapter stand-in beside it; written from this project's callers.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BGARecyclerViewAdapter: finds the row's child views by id (cached) and gives the row's root view.
 */
public class BGAViewHolderHelper extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public View getConvertView() {
        return itemView;
    }
}
