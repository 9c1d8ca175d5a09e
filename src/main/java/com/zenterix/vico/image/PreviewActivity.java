/*
 * Shows a swipeable preview of the image paths passed in the launching intent under "images",
 * keeps the commit button's label in step with the visible page, and hands the list back as the
 * activity result. initView reads the extra, builds the adapter and page listener in init, then
 * labels the button for page one; each later page selection calls updateCommitButton with a
 * one-based index. A commit click posts an event on the default EventBus, then finishes with
 * RESULT_OK and the paths under "select_result", or with RESULT_CANCELED when there are none.
 */
package com.zenterix.vico.image;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.ItemData;

import com.zenterix.vico.R;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.image.adapter.PreviewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.vp_preview_home)
    public ViewPager viewPager;
    @BindView(R.id.bt_image_commit)
    public Button commitBt;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public PreviewAdapter previewAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_home;
    }

    @Override
    public void initView() {
        setHeadTitleVisible(false);
        compatStatusBar(true, R.color.colorAccent);
        // getStringArrayListExtra returns null when the extra is absent, which is why the later
        // size checks also test for null.
        imagePaths = getIntent().getStringArrayListExtra("images");
        init();
        // No page-selected callback fires for the first page shown, so the label is set for page
        // one here.
        updateCommitButton(1);

    }

    public final void init() {
        previewAdapter = new PreviewAdapter(imagePaths, this);

        viewPager.setAdapter(previewAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at zero, so adding one gives the label a count from
                // one; swiping to the second page passes 2.
                notifyPageSelected(PreviewActivity.this, position + 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.btnLeft, R.id.bt_image_commit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnLeft) {
            finish();
        } else if (id == R.id.bt_image_commit) {

            // posts an event before handing the selection back
            EventBus.getDefault().post(new ItemData("aa"));
            // A null or empty list gives no result data, so the caller sees a cancellation.
            if (imagePaths != null && imagePaths.size() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("select_result", imagePaths);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }

    }

    public static void notifyPageSelected(PreviewActivity previewActivity, int currentItem) {
        previewActivity.updateCommitButton(currentItem);
    }

    /**
     * The label is built from the preview string, the current page and the list size; with five
     * paths on the third page it is formatted with 3 and 5, and with no paths it shows the page
     * with a size of 0 and the button is disabled.
     */
    public final void updateCommitButton(int currentItem) {
        int size = 0;
        if ((imagePaths != null) && (imagePaths.size() > 0)) {
            size = imagePaths.size();
            commitBt.setEnabled(true);
        } else {
            commitBt.setText(R.string.preview);
            commitBt.setEnabled(false);
        }
        commitBt.setText(getString(R.string.preview_image_count, getString(R.string.preview), currentItem, size));
    }

}
