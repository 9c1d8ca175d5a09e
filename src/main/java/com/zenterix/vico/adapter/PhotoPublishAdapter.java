/*
 * Shows a grid of chosen images for publishing, with an extra add tile at the end until the limit
 * is reached. The item count adds one slot past the data, getItem returns an empty entry for that
 * slot, and fillData draws either the add tile or an image with a delete button. In display mode 2
 * the grid is capped at eight cells, and the last cell carries an overlay with the number of
 * hidden images. Clicks and deletes go to optional listeners with the position from the time of
 * binding.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.util.log.LogUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.zenterix.vico.R;
import com.zenterix.vico.bean.AlbumVO;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 发布页面图片适配器
 */
public class PhotoPublishAdapter extends BGARecyclerViewAdapter<AlbumVO> {

    public Context context;
    public int maxCount;
    public OnItemClickListener itemClickListener;
    public OnDeleteListener deleteListener;
    public int mode;//2是展示页面

    public PhotoPublishAdapter(RecyclerView recyclerView, int maxCount, Context context, int mode) {
        super(recyclerView, R.layout.item_recycler_image);
        this.maxCount = maxCount;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // With 9 allowed and 9 chosen, the count is exactly 9 and no add tile appears; with 4
        // chosen it is 5. In mode 2, 12 chosen gives 8 cells, so the add tile is never reached,
        // while 5 chosen gives 6.
        if (mData.size() == maxCount) {
            return maxCount;
        } else if (mode == 2) {
            //展示模式
            if (mData.size() > 8) {
                return 8;
            } else {
                return mData.size() + 1;
            }
        }
        return mData.size() + 1;
    }

    @Override
    public AlbumVO getItem(int position) {
        // The slot after the data has no backing item, so a new empty entry is returned and
        // fillData draws that slot as the add tile.
        return position == mData.size() ? new AlbumVO() : super.getItem(position);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, AlbumVO albumVO) {
        ImageView imageView = viewHolder.getImageView(R.id.iv_img);
        ImageView ivDelete = viewHolder.getImageView(com.netease.nim.uikit.R.id.iv_delete);
        LinearLayout llAdd = (LinearLayout) viewHolder.getView(R.id.ll_add);
        viewHolder.getTextView(R.id.tv_hint);
        TextView tvCount = viewHolder.getTextView(R.id.tv_count);
        ImageView ivMask = viewHolder.getImageView(R.id.iv_mask);
        LogUtils.info("" + position);
        LogUtils.info("" + mData.size());

        if (position == mData.size()) {
            // Reachable only when the data already exceeds maxCount, in which case the trailing
            // slot stays blank.
            if (position > maxCount) {
                llAdd.setVisibility(View.GONE);
            } else {
                llAdd.setVisibility(View.VISIBLE);
                // Invisible rather than gone, so the add tile keeps the cell's size.
                imageView.setVisibility(View.INVISIBLE);
            }
            ivDelete.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadImage(context, imageView, albumVO.getAlbumUrl());
            llAdd.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // With 12 images in mode 2, cell 7 shows the overlay with the text 4, the number of
            // images beyond the eighth cell.
            if (position == 7 && mode == 2 && mData.size() > 8) {
                ivMask.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(mData.size() - 8 + "");
            } else if (mode == 2) {
                ivMask.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
            }
        }

        // The listener gets the position captured at this bind, so after deleting items the caller
        // must refresh the adapter for later positions to match.
        ivDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The add tile also fires this listener, with a position equal to the data size, which
        // lets the caller tell it apart from the images.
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
