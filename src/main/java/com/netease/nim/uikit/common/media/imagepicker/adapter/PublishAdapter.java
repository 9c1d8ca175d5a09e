/*
 * Shows a row of thumbnails, one per image in the first list, and marks the thumbnail that matches
 * the image currently selected in the second list. The caller sets the selected index with
 * setCurrentPosition and then refreshes the adapter. On each bind, the row's image is compared
 * with the selected one to decide whether the mask overlay is visible. The picker's image loader
 * then draws the thumbnail at a fixed square size.
 */
package com.netease.nim.uikit.common.media.imagepicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class PublishAdapter extends RecyclerView.Adapter<PublishAdapter.ChooseViewHolder> {

    /**
     * mList supplies the rows. mGLImages is only read at mCurrentPosition, to find the selected
     * image.
     */
    public List<GLImage> mList, mGLImages;
    public Context mContext;
    public ImagePicker imagePicker;
    /**
     * imageSize is the thumbnail edge in pixels, set once in the constructor from 55dp.
     * mCurrentPosition indexes mGLImages, not mList.
     */
    public int imageSize = 0, mCurrentPosition;

    public PublishAdapter(ImagePicker imagePicker, Context context, List<GLImage> list , List<GLImage> GLImages) {
        this.mList = list;
        this.mGLImages = GLImages;
        this.mContext = context;
        imageSize = ScreenUtil.dip2px(55.0F);
        this.imagePicker = imagePicker;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only stores the index. The mask moves only after the caller refreshes the adapter, and the
     * index must be valid in mGLImages when the next bind runs.
     */
    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseViewHolder holder, int position) {
        GLImage image = mList.get(position);
        // The match uses GLImage.equals, so the selected image can sit at a different index in
        // mList than in mGLImages. Reading mGLImages at an out-of-range index throws
        // IndexOutOfBoundsException.
        if (image.equals(mGLImages.get(mCurrentPosition))) {
            holder.maskItem.setVisibility(View.VISIBLE);
        } else {
            holder.maskItem.setVisibility(View.GONE);
        }
        ImageLoader imageLoader = imagePicker.getImageLoader();
        imageLoader.displayImage(mContext, image.getPath(), holder.chooseItem, imageSize, imageSize);
    }

    @NonNull
    @Override
    public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = View.inflate(mContext, R.layout.nim_image_preview_item, null);
        return new ChooseViewHolder(contentView);
    }


    public class ChooseViewHolder extends RecyclerView.ViewHolder {
        public ImageView chooseItem;
        public View maskItem;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            chooseItem = itemView.findViewById(R.id.choose_item);
            maskItem = itemView.findViewById(R.id.mask_item);
        }
    }
}
