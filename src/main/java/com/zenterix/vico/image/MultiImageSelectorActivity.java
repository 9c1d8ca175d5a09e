/*
 * Hosts the image selection fragment and collects the user's picks into paired path and Image
 * lists. onCreate reads the limits and mode from the intent, seeds the selection from default_list
 * in mode 1, and adds MultiImageSelectorFragment with the same options on first creation. The
 * fragment reports picks through the Callback methods, which update both lists together and
 * refresh the confirm button. Confirming returns both lists as the result. When selectType is 2
 * and the first item's during exceeds 10000, it opens EsayVideoEditActivity instead and forwards
 * that screen's result. The activity listens on EventBus from initView until onDestroy.
 */
package com.zenterix.vico.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import app.core.base.helper.ItemData;
import app.core.base.image.bean.Image;

import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiImageSelectorActivity extends BaseActivity implements MultiImageSelectorFragment.Callback {

    /**
     * The default is 9, but onCreate replaces it with the max_select_count extra.
     */
    public int maxSelectCount = 9;
    /**
     *  图片多选
     */
    public int selectCountMode;
    public Button confirmButton;
    /**
     * The two lists change together: each path entry has a matching Image in selectedImages.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<Image> selectedImages = new ArrayList<>();

    public int selectType;
    @Override
    public int getLayoutResId() {
        return R.layout.div_act_complete_material_item_view;
    }

    @Override
    public void initView() {

        setHeadTitleVisible(false);

        compatStatusBar(true, R.color.global_white);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        maxSelectCount = intent.getIntExtra("max_select_count", 9);

        selectCountMode = intent.getIntExtra("select_count_mode", 1);

        boolean showCamera = intent.getBooleanExtra("show_camera", true);
        // Only mode 1 seeds the selection, and the intent's list replaces the empty default list.
        if (selectCountMode == 1 && intent.hasExtra("default_list")) {

            selectedPaths = intent.getStringArrayListExtra("default_list");
            for (String path : selectedPaths) {
                selectedImages.add(new Image(path));
            }
        }

        boolean isCameraMode;

        isCameraMode = getIntent().getBooleanExtra("is_show", false);
        selectType = getIntent().getIntExtra("type", 0);

        // This must be assigned before updateConfirmButton below, which dereferences
        // confirmButton.
        confirmButton = (Button) findViewById(R.id.confirmBt);

        if (isCameraMode) {

            confirmButton.setBackgroundResource(R.drawable.div_shape_r20_original);
        }
        if (selectCountMode == 1) {

            updateConfirmButton(selectedPaths);

            confirmButton.setVisibility(View.VISIBLE);
        } else {

            confirmButton.setVisibility(View.GONE);
        }

        // On recreation, the fragment manager restores the existing fragment, so adding one only
        // on first creation avoids a duplicate.
        if (savedInstanceState == null) {

            Bundle bundle = new Bundle();

            bundle.putInt("max_select_count", MultiImageSelectorActivity.this.maxSelectCount);

            bundle.putInt("select_count_mode", MultiImageSelectorActivity.this.selectCountMode);

            bundle.putInt("select_type", selectType);

            bundle.putBoolean("show_camera", showCamera);

            bundle.putStringArrayList("default_list", selectedPaths);

            Fragment inFragment = Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle);

            getSupportFragmentManager().beginTransaction().add(R.id.container, inFragment).commit();
        }
    }

    @OnClick({R.id.back_rl, R.id.confirmBt})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_rl:

                finish();
                break;
            case R.id.confirmBt:

                // get(0) needs a non-empty selection. In mode 1 the button is disabled while the
                // list is empty. A during of 15000 exceeds 10000 and opens the editor; 8000 falls
                // through to returning the result directly.
                if (selectType == 2) {
                    long during = selectedImages.get(0).during;

                    if (during > 10 * 1000) {

                        Intent intent = new Intent(this, EsayVideoEditActivity.class);

                        intent.putExtra("path", selectedImages.get(0).path);

                        startActivityForResult(intent, 10002);

                        return;
                    }
                }

                setResultAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The editor's result becomes this activity's result. The activity finishes only on
        // RESULT_OK, so a cancel leaves the user in the selector.
        if (requestCode == 10002) {

            setResult(resultCode, data);

            if (resultCode == RESULT_OK) {

                finish();
            }
        }
    }

    /**
     * An empty or null list disables the button and formats size 0. Otherwise the button is
     * enabled; for example, 3 picks of 9 formats the label with 3 and 9.
     */
    public final void updateConfirmButton(ArrayList<String> result) {

        int size = 0;

        if (result == null || result.size() <= 0) {

            confirmButton.setText(R.string.mis_action_button_string);

            confirmButton.setEnabled(false);
        } else {

            size = result.size();

            confirmButton.setEnabled(true);
        }
        confirmButton.setText(getString(R.string.complete_with_count, getString(R.string.mis_action_button_string), size, maxSelectCount));

    }

    /**
     * Both the path list and the Image list are returned, under select_result and image_result.
     */
    public final void setResultAndFinish() {

        Intent data = new Intent();

        data.putStringArrayListExtra("select_result", selectedPaths);

        data.putExtra("image_result", selectedImages);

        setResult(RESULT_OK, data);

        finish();
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {

            // Up/Home cancels instead of returning the current selection.
            setResult(RESULT_CANCELED);

            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);

            return true;
        }

        boolean result = super.onOptionsItemSelected(item);

        SensorsDataAutoTrackHelper.trackMenuItem(this, item);

        return result;
    }

    @Override
    public void onImageSelected(Image path) {

        // The path check keeps both lists free of duplicates, so selecting the same image twice
        // changes nothing.
        if (!selectedPaths.contains(path.path)) {

            selectedPaths.add(path.path);

            selectedImages.add(path);
        }

        updateConfirmButton(selectedPaths);
    }

    @Override
    public void onImageUnselected(Image path) {

        // Removal happens only when the path is present, so unselecting an unknown image just
        // refreshes the button.
        if (selectedPaths.contains(path.path)) {

            selectedPaths.remove(path.path);

            selectedImages.remove(path);
        }

        updateConfirmButton(selectedPaths);
    }

    @Override
    public void onCameraPhotoTaken(File path) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread. Only an event named "aa" acts: it returns the current
     * selection and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewFinishEvent(ItemData itemData) {

        String name = itemData.getName();

        switch (name) {

            case "aa":

                setResultAndFinish();

                finish();
                break;
        }
    }

    @Override
    public void onSingleImageSelected(Image images) {

        // In single-select mode the pick is appended and returned at once, without going through
        // the confirm button.
        Intent data = new Intent();

        selectedPaths.add(images.path);

        selectedImages.add(images);

        data.putStringArrayListExtra("select_result", selectedPaths);

        data.putExtra("image_result", selectedImages);

        setResult(RESULT_OK, data);

        finish();
    }
}
