package com.zenterix.vico.image.ninegrid.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.feature.image.preview.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the list comes as the "IMAGE_INFO" extra, paging starts at
 * "CURRENT_ITEM"; "n/total" shows at the top. A tap on a picture closes the screen.
 */
public class ImagePreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public ViewPager viewPager;
    public TextView indexText;
    public ImagePreviewAdapter adapter;
    public List<ImageInfo> imageInfo;
    public int currentItem;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object images = getIntent().getSerializableExtra(IMAGE_INFO);
        imageInfo = images instanceof List ? (List<ImageInfo>) images : new ArrayList<>();
        currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        root.addView(indexText, indexParams);
        setContentView(root);

        adapter = new ImagePreviewAdapter(this, imageInfo);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentItem);
        showIndex(currentItem);
    }

    public final void showIndex(int position) {
        indexText.setText((position + 1) + "/" + imageInfo.size());
    }

    /**
     * A tap on the picture closes the preview.
     */
    public void handlePhotoTap() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        showIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
