/*
 * Supplies the pages of a ViewPager that shows full-size images, one page per ImageInfo.
 * instantiateItem inflates a page holding a PhotoView and a progress bar, starts a Glide load of
 * the item's big image URL, and hides the bar once the load ends either way. setPrimaryItem
 * records the page in front so the activity can reach its image view. Taps are passed to the
 * activity, and long presses ask for a permission before offering a dialog that saves the image.
 */
package com.zenterix.vico.image.ninegrid.preview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;

import app.dialog.PhotoPickerDialog;
import app.core.feature.image.preview.ImageInfo;
import app.media.ImageLoader;
import app.media.PermissionUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener {

    /**
     * getCount treats a null list as zero pages, although the constructor marks it NonNull.
     */
    public List<ImageInfo> images;
    /**
     * Set only by setPrimaryItem, so it stays null until the pager picks a primary page, and
     * getCurrentImageView would throw before then.
     */
    public View currentView;
    public ImagePreviewActivity activity;

    public ImagePreviewAdapter(ImagePreviewActivity activity, @NonNull List<ImageInfo> images) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated view that instantiateItem returns, so an identity check
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // once the load has been started.
        View view = LayoutInflater.from(activity).inflate(2131493042, container, false);
        ProgressBar progressBar = view.findViewById(R.id.pb);
        PhotoView photoView = view.findViewById(R.id.pv);
        ImageInfo info = images.get(position);

        photoView.setOnPhotoTapListener(this);

        //长按事件
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveOrDeleteDialog(info);
                // Returning false leaves the long press unconsumed, so the event can still reach
                // other handling.
                return false;
            }
        });
        // Shown before the request starts; both listener callbacks hide it, so it disappears
        // whether the load succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);

        /** 加载大图 **/

        // same drawable is used as placeholder and error image
        RequestBuilder<Drawable> wi = Glide.with(activity).load(info.bigImageUrl)
                .error(2131231113).placeholder(2131231113)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Both callbacks return false, so Glide still sets the result or error drawable on the
        // PhotoView itself.
        wi.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });

        // The listener must be attached before this call, which starts the request.
        wi.into(photoView);
        container.addView(view);
        return view;
    }

    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps the page the pager now shows, which getCurrentView and getCurrentImageView read.
        currentView = (View) object;
    }

    public ImageView getCurrentImageView() {
        return (ImageView) currentView.findViewById(R.id.pv);
    }

    public void showSaveOrDeleteDialog(final ImageInfo info) {
        // The dialog is built only after the permission is granted; on denial a toast is shown
        // instead.
        PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                PhotoPickerDialog dialog = new PhotoPickerDialog(getActivity(ImagePreviewAdapter.this), false);
                dialog.setTexts("保存图片", "删除", new PhotoPickerDialog.PhotoPickCallback() {
                    @Override
                    public void camera() {
                        // The first dialog option, labelled for saving, hands the big image URL to
                        // ImageLoader.
                        ImageLoader.getInstance().saveImage(getActivity(ImagePreviewAdapter.this), info.bigImageUrl);
                    }

                    @Override
                    public void album() {

                    }
                });
                dialog.show();
            }

            @Override
            public void onDenied() {
                ToastMaker.show("用户取消了权限");
            }
        });
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Single taps on the photo are handed to the activity.
        activity.handlePhotoTap();
    }

    /**
     * Static accessor used by the anonymous callbacks to reach the adapter's activity.
     */
    public static ImagePreviewActivity getActivity(ImagePreviewAdapter adapter) {
        return adapter.activity;
    }
}
