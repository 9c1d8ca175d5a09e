package com.zenterix.vico.image;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core.base.image.bean.Image;

import com.netease.nim.uikit.common.media.model.GLImage;
import com.zenterix.vico.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks the pictures of a post (PublishVicoActivity, request 3000): the phone's pictures in a
 * grid (MultiImageSelectorFragment, up to 9, camera first); "完成" returns them as
 * "extra_result_items" (GLImage list).
 */
public class PhotoGridActivity extends BaseActivity implements MultiImageSelectorFragment.Callback {
    public static final int MAX_COUNT = 9;

    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public Button confirmButton;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initView() {
        int containerId = View.generateViewId();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(v -> finishWithResult());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        root.addView(confirmButton, buttonParams);
        setContentView(root);
        updateConfirmButton();

        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        Bundle args = new Bundle();
        args.putInt("max_select_count", MAX_COUNT);
        args.putInt("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
        args.putBoolean("show_camera", getIntent().getBooleanExtra("is_show", true));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public final void updateConfirmButton() {
        confirmButton.setText("完成(" + selectedPaths.size() + "/" + MAX_COUNT + ")");
        confirmButton.setEnabled(!selectedPaths.isEmpty());
    }

    public final void finishWithResult() {
        ArrayList<GLImage> images = new ArrayList<>();
        for (String path : selectedPaths) {
            images.add(new GLImage(path));
        }
        Intent data = new Intent();
        data.putExtra("extra_result_items", images);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSingleImageSelected(Image image) {
        selectedPaths.clear();
        selectedPaths.add(image.path);
        finishWithResult();
    }

    @Override
    public void onImageSelected(Image image) {
        if (!selectedPaths.contains(image.path)) {
            selectedPaths.add(image.path);
        }
        updateConfirmButton();
    }

    @Override
    public void onImageUnselected(Image image) {
        selectedPaths.remove(image.path);
        updateConfirmButton();
    }

    @Override
    public void onCameraPhotoTaken(File imageFile) {
    }
}
