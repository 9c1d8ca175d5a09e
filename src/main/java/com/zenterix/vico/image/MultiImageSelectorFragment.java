package com.zenterix.vico.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.image.bean.Image;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ToastMaker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the phone's pictures (or videos, "select_type" 2), newest first, for
 * MultiImageSelectorActivity. With "select_count_mode" 1 taps pick and unpick up to
 * "max_select_count" ("default_list" starts picked); with 0 a tap picks one and is done. With
 * "show_camera" the first cell takes a photo. The host hears everything through Callback.
 */
public class MultiImageSelectorFragment extends Fragment {
    public static final int REQUEST_CAMERA = 100;
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final int TYPE_VIDEO = 2;

    public interface Callback {
        void onSingleImageSelected(Image image);

        void onImageSelected(Image image);

        void onImageUnselected(Image image);

        void onCameraPhotoTaken(File imageFile);
    }

    public Callback callback;
    public int maxSelectCount;
    public int selectCountMode;
    public int selectType;
    public boolean showCamera;
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final List<Image> images = new ArrayList<>();
    public GridAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxSelectCount = args.getInt("max_select_count", 9);
        selectCountMode = args.getInt("select_count_mode", MODE_MULTI);
        selectType = args.getInt("select_type", 0);
        showCamera = args.getBoolean("show_camera", true) && selectType != TYPE_VIDEO;
        ArrayList<String> defaults = args.getStringArrayList("default_list");
        if (defaults != null && selectCountMode == MODE_MULTI) {
            selectedPaths.addAll(defaults);
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        loadImages(inflater.getContext().getApplicationContext());
        return recyclerView;
    }

    /**
     * Reads the media store off the main thread, newest first.
     */
    public final void loadImages(Context appContext) {
        new Thread(() -> {
            List<Image> found = new ArrayList<>();
            boolean video = selectType == TYPE_VIDEO;
            String[] columns = video
                    ? new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}
                    : new String[]{MediaStore.Images.Media.DATA};
            try (Cursor cursor = appContext.getContentResolver().query(
                    video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    Image image = new Image(path);
                    if (video) {
                        image.during = cursor.getLong(1);
                    }
                    found.add(image);
                }
            } catch (RuntimeException e) {
                // No access to the media store: the grid stays empty.
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    images.clear();
                    images.addAll(found);
                    adapter.notifyDataSetChanged();
                });
            }
        }).start();
    }

    public final void onImageClick(Image image) {
        if (callback == null) {
            return;
        }
        if (selectCountMode == MODE_SINGLE) {
            callback.onSingleImageSelected(image);
            return;
        }
        if (selectedPaths.contains(image.path)) {
            selectedPaths.remove(image.path);
            callback.onImageUnselected(image);
        } else {
            if (selectedPaths.size() >= maxSelectCount) {
                ToastMaker.show(getContext(), "最多选择" + maxSelectCount + "个");
                return;
            }
            selectedPaths.add(image.path);
            callback.onImageSelected(image);
        }
        adapter.notifyDataSetChanged();
    }

    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastMaker.show(getContext(), "没有可用的相机");
        }
    }

    /**
     * The camera's picture is kept in the cache and handed on like a picked one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object picture = data.getExtras().get("data");
        if (!(picture instanceof Bitmap) || getContext() == null) {
            return;
        }
        File file = new File(getContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            ToastMaker.show(getContext(), "保存照片失败");
            return;
        }
        if (callback != null) {
            callback.onCameraPhotoTaken(file);
        }
        Image image = new Image(file.getPath());
        images.add(0, image);
        adapter.notifyDataSetChanged();
        onImageClick(image);
    }

    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getWidth() / 3;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size > 0 ? size : ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
            cell.setPadding(2, 2, 2, 2);
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#222222"));
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView imageView = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (showCamera && position == 0) {
                imageView.setImageDrawable(null);
                mark.setText("拍照");
                mark.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(v -> openCamera());
                return;
            }
            Image image = images.get(position - (showCamera ? 1 : 0));
            Glide.with(imageView).load(new File(image.path)).into(imageView);
            boolean picked = selectedPaths.contains(image.path);
            mark.setText(picked ? String.valueOf(selectedPaths.indexOf(image.path) + 1) : "");
            mark.setBackgroundColor(picked ? Color.parseColor("#FF5A7A") : Color.TRANSPARENT);
            cell.setOnClickListener(v -> onImageClick(image));
        }

        @Override
        public int getItemCount() {
            return images.size() + (showCamera ? 1 : 0);
        }
    }
}
