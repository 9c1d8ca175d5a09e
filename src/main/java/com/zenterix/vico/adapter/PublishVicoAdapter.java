/*
 * Shows picked images for a publish screen in one of two layouts chosen by the constructor, with
 * an add tile after the images unless the count is fixed or full. getItemCount and getItem add an
 * empty trailing slot. fillData then picks the add tile or an image, either by the layout type 100
 * rule or by position, and in selection mode swaps the delete button for a check mark. Clicks and
 * deletes go to optional listeners with the position from the time of binding.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.util.log.LogUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenterix.vico.R;
import com.zenterix.vico.bean.AlbumVO;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PublishVicoAdapter extends BGARecyclerViewAdapter<AlbumVO> {


    public boolean selectable;//是否选择图片
    public OnItemClickListener itemClickListener;
    public OnDeleteListener deleteListener;
    public int maxCount;
    /**
     * Set only by the first constructor. The value 100 makes fillData draw the add tile at
     * position 0 when that item is flagged last.
     */
    public int layoutType;
    /**
     * Set only by the second constructor. When true, no extra slot is counted.
     */
    public boolean fixedCount;

    /**
     * Uses the photo widget layout and leaves fixedCount false, so an add slot is counted.
     */
    public PublishVicoAdapter(RecyclerView recyclerView, Context mContext, int maxCount, int layoutType) {
        super(recyclerView, R.layout.item_photo_widget);
        this.mContext = mContext;
        this.maxCount = maxCount;
        this.layoutType = layoutType;
    }

    /**
     * Uses the dynamic publish layout and leaves layoutType at 0, so fillData takes the
     * position-based branch.
     */
    public PublishVicoAdapter(RecyclerView recyclerView, Context mContext, int maxCount, boolean fixedCount) {
        super(recyclerView, R.layout.item_dynamic_publish_pic_vico);
        this.mContext = mContext;
        this.maxCount = maxCount;
        this.fixedCount = fixedCount;
    }


    @Override
    public int getItemCount() {
        // Fixed mode uses the base count with no add slot. Otherwise, with 6 allowed and 6 chosen
        // there are 6 cells, and with 2 chosen there are 3.
        if (fixedCount) {
            return super.getItemCount();
        } else if (mData.size() == maxCount) {
            return maxCount;
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    @Nullable
    public AlbumVO getItem(int position) {
        // Returns a new empty entry for the trailing slot, which has no data behind it.
        return position == mData.size() ? new AlbumVO() : super.getItem(position);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, AlbumVO albumVO) {
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_img);
        ImageView ivDelete = (ImageView) viewHolder.getView(com.netease.nim.uikit.R.id.iv_delete);
        LinearLayout llAdd = (LinearLayout) viewHolder.getView(R.id.ll_add);
        CardView cvImageBg = (CardView) viewHolder.getView(R.id.cv_img);
        TextView tvHint = (TextView) viewHolder.getView(R.id.tv_hint);
        TextView tvCount = (TextView) viewHolder.getView(R.id.tv_count);
        ImageView ivMask = (ImageView) viewHolder.getView(R.id.iv_mask);
        LogUtils.info("" + position);
        LogUtils.info("" + mData.size());
        if (layoutType == 100) {
            // In this layout the add tile is drawn only at position 0 for an item flagged last.
            // Every other cell is drawn as an image.
            if (position == 0 && albumVO.isLast()) {
                if (position > maxCount) {
                    llAdd.setVisibility(View.GONE);
                } else {
                    llAdd.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                }
                ivDelete.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().loadImage(mContext, imageView, albumVO.getAlbumUrl());
                llAdd.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == mData.size()) {
                // True only when the data already exceeds maxCount, which leaves the trailing slot
                // empty.
                if (position > maxCount) {
                    llAdd.setVisibility(View.GONE);
                } else {
                    // With no images yet, the trailing slot hides both the add tile and its card,
                    // so an empty list shows no visible cell.
                    if (position == 0) {
                        llAdd.setVisibility(View.GONE);
                        cvImageBg.setVisibility(View.GONE);
                    } else {
                        llAdd.setVisibility(View.VISIBLE);
                        cvImageBg.setVisibility(View.VISIBLE);
                    }
                    // Invisible rather than gone, so the add tile keeps the cell's size.
                    imageView.setVisibility(View.INVISIBLE);
                }
                ivDelete.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().loadImage(mContext, imageView, albumVO.getAlbumUrl());
                llAdd.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                // The card is shown again because a recycled cell may have been the hidden empty
                // slot.
                cvImageBg.setVisibility(View.VISIBLE);
            }
        }
        // Applied after the layout branches, so selection mode always hides the delete button,
        // including on image cells.
        if (selectable) {
            ImageView ivCheck = (ImageView) viewHolder.getView(R.id.iv_check);
            if (albumVO.isSelect()) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(View.GONE);
        }
        // The listener receives the position captured at bind time, which goes stale if items
        // shift without a refresh.
        ivDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Also fires for the add tile, which in the position-based layout has a position equal to
        // the data size.
        viewHolder.getConvertView().setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnDeleteListener {
        void onDelete(int postion);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
