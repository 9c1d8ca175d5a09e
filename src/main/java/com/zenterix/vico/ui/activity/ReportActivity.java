/*
 * Screen for filing a user or content report: the user picks one reason label, may type
 * supplementary text whose length is shown against 500, and may attach photos within a four-slot
 * limit. Reason labels come from a server-supplied map, and choosing one enables the submit
 * button. Images picked in the picker result flow into two index-aligned lists, one shown in the
 * photo grid and one uploaded on submit. On submit every attached image is uploaded first, and the
 * report is posted with the returned URLs once their count matches the image count; with no images
 * it is posted at once.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.core.base.image.bean.Image;
import app.media.PermissionUtils;
import app.media.OssUploader;
import app.ui.text.JsBridgeHandler;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;
import com.common.module.picker.ImagePicker;
import app.core.feature.image.preview.ImageInfo;
import app.util.log.LogUtils;
import app.user.UserSession;
import com.qiniu.android.http.ResponseInfo;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.LabelAdapter;
import com.zenterix.vico.adapter.PhotoPublishAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AlbumVO;
import com.zenterix.vico.image.ninegrid.preview.ImagePreviewActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.LabelConfig;
import com.quaredex.http.bean.MapBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {
    /**
     * These views are assigned by the generated binding class, so they are null before binding and
     * after unbind.
     */
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    @BindView(R.id.tv_text_num)
    public TextView mTvTextNum;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    /**
     * Photos shown in the grid; kept index-aligned with selectedImageInfos, because delete removes
     * the same position from both.
     */
    public List<AlbumVO> albumList = new ArrayList<>();
    public PhotoPublishAdapter photoAdapter;
    /**
     * Remaining photo slots, recomputed as 4 minus the albumList size after each add or delete and
     * passed to the picker as its maximum; e.g. two photos leave 2.
     */
    public int maxPhotoCount = 4;
    public LabelAdapter labelAdapter;//标签适配器
    public List<LabelConfig> reportLabels = new ArrayList<>();
    /**
     * Dict value of the selected label; submit stays disabled while it is null or empty.
     */
    public String reportReason;
    public String reportedUserId;
    /**
     * Sent as an empty string when the Intent carried no "dynamic_id".
     */
    public String reportedDynamicId;
    /**
     * Holds only the most recent picker result; refreshPhotoList appends it to the accumulated
     * lists.
     */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * Images whose paths are uploaded on submit; grows in the same order as albumList.
     */
    public List<Image> selectedImageInfos = new ArrayList<>();
    public int reportType;// 1-用户,其他-内容
    public List<String> photoUrls = new ArrayList<>();//上传七牛云
    // 预览图片时纵坐标的偏移量
    public int titleBarOffset;

    /**
     * On each press, hides the keyboard when the touch lands outside the focused EditText, then
     * dispatches normally; every other action goes to the window first and falls back to
     * onTouchEvent only when no view consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isTouchOutside returns true only for an EditText, so v is non-null inside this
            // branch.
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断触摸输入法之外的位置
     */
    public final boolean isTouchOutside(View v, MotionEvent e) {
        // Compares the event point against the view's on-screen bounds; e.g. a field at left 40,
        // top 200, sized 600x120 spans x 40-640 and y 200-320, so a touch at y 350 counts as
        // outside.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return e.getX() < left || e.getX() > right || e.getY() < top || e.getY() > bottom;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return 2131492934;
    }

    @Override
    public void initView() {
        // Injection sets reportedUserId and reportType; the lines below read the same extras
        // again, with "type" defaulting to 0, which picks the content-report title.
        ARouter.getInstance().inject(this);
        compatStatusBar(false, 2131100033);
        mTvSubmit.setVisibility(View.VISIBLE);
        reportType = getIntent().getIntExtra("type", 0);
        if (reportType == 1) {
            mTvTitle.setText("用户举报");
        } else {
            mTvTitle.setText("内容举报");
        }
        //被举报者ID
        reportedUserId = getIntent().getStringExtra("user_id");
        LogUtils.info("");
        // Set only when the extra exists; otherwise it stays null and submitReport sends an empty
        // string.
        if (getIntent().hasExtra("dynamic_id")) {
            reportedDynamicId = getIntent().getStringExtra("dynamic_id");
        }
        //初始化 RecyclerView
        setupPhotoGrid();
        //是否可以提交
        if (TextUtils.isEmpty(reportReason)) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }
        //初始化 Labels
        setupReportLabels();
        //被举报者ID
        LogUtils.info("路由传递的用户id ----- " + reportedUserId);
    }

    /**
     * Appends the latest picker result to both albumList and selectedImageInfos, then recomputes
     * free slots; e.g. one photo plus two picked gives size 3 and maxPhotoCount 1.
     */
    public final void refreshPhotoList() {
        for (int i = 0; i < selectedImages.size(); i++) {
            AlbumVO albumVO = new AlbumVO();
            albumVO.setLast(false);
            albumVO.setAlbumUrl(selectedImages.get(i).path);
            albumVO.setCoverUrl(selectedImages.get(i).cover);
            albumList.add(albumVO);
            selectedImageInfos.add(selectedImages.get(i));
        }
        maxPhotoCount = 4 - albumList.size();
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the picker with the current free-slot count once the permission request succeeds; a
     * denial only shows a toast.
     */
    public void requestPhotoPermission() {
        PermissionUtils.requestPermission(ReportActivity.this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                openPhotoSelector(0, maxPhotoCount);
            }

            @Override
            public void onDenied() {
                ToastMaker.show(context, "用户取消了权限");
            }
        });
    }

    /**
     * 初始化 Labels
     */
    public final void setupReportLabels() {
        labelAdapter = new LabelAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(labelAdapter);
        // Single choice: every label equal to the clicked one is marked selected and supplies
        // reportReason, all others are cleared, then submit is enabled if that reason is
        // non-empty.
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            LabelConfig currentLabel = reportLabels.get(position);
            for (LabelConfig label : reportLabels) {
                if (currentLabel.equals(label)) {
                    label.setSelect(true);
                    reportReason = label.getDictValue();
                } else {
                    label.setSelect(false);
                }
            }
            mTvSubmit.setEnabled(!TextUtils.isEmpty(reportReason));
            labelAdapter.notifyDataSetChanged();
        });
        // Labels come from the cached server map; if it is null the list stays empty and no reason
        // can be chosen.
        MapBean serverData = JobFormatter.getMapBean();
        if (serverData != null) {
            List<LabelConfig> labels = serverData.getReport_reason();
            // Starts every label unselected so the list matches reportReason being unset.
            for (LabelConfig label : labels) {
                label.setSelect(false);
            }
            reportLabels.addAll(labels);
            labelAdapter.setNewData(reportLabels);
        }
    }

    public final void setupPhotoGrid() {
        // The adapter is built while maxPhotoCount still holds its starting value of 4.
        photoAdapter = new PhotoPublishAdapter(mRvPhoto, maxPhotoCount, context, 1);
        mRvPhoto.setAdapter(photoAdapter);
        photoAdapter.setData(albumList);
        photoAdapter.setDeleteListener(new PhotoPublishAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int position) {
                LogUtils.info("发布动态点击 --删除-- " + position);
                albumList.remove(position);
                selectedImageInfos.remove(position);
                photoAdapter.notifyItemRemoved(position);
                photoAdapter.notifyDataSetChanged();
                maxPhotoCount = 4 - albumList.size();
            }
        });
        photoAdapter.setItemClickListener((v, position) -> {
            LogUtils.info("发布动态点击 --条目-- " + position);
            // A position equal to the photo count is the slot after the last photo, which adds
            // photos; with no photos yet it asks for permission first, otherwise it opens the
            // picker directly.
            if (position == albumList.size()) {
                if (albumList.isEmpty()) {
                    requestPhotoPermission();
                } else {
                    openPhotoSelector(0, maxPhotoCount);
                }
            } else {
                //预览图片的地方
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                // Every preview entry takes the clicked cell's size and window position, with y
                // shifted up by titleBarOffset, and the preview opens at the clicked index.
                for (int i = 0; i < albumList.size(); i++) {
                    AlbumVO albumVO = albumList.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.bigImageUrl = albumVO.getAlbumUrl();
                    imageInfo.imageViewWidth = v.getWidth();
                    imageInfo.imageViewHeight = v.getHeight();
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    imageInfo.imageViewX = location[0];
                    imageInfo.imageViewY = location[1] - titleBarOffset;
                    imageInfoList.add(imageInfo);
                }
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", imageInfoList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.info("当前编辑文案 ---- " + s.length());
                mTvTextNum.setText(s.length() + "/500");
            }
        });

        // While the field has text to scroll, the parent is told not to intercept so drags scroll
        // the text, and interception is restored on release; returning false lets the EditText
        // still handle the touch.
        mEtContent.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_content && isEditTextScrollable(mEtContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() == MotionEvent.ACTION_UP)) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    /**
     * Builds the request map from the chosen reason, the typed text, the current user and the
     * uploaded URLs, leaving out photoUrls and reportedUserIdNo when empty, then posts it; success
     * closes the screen and failure only hides the loading indicator.
     */
    public final void submitReport() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(photoUrls)) {
            paramsMap.put("photoUrls", photoUrls);
        }
        paramsMap.put("reportReason", reportReason);
        paramsMap.put("supplementContext", mEtContent.getText().toString());
        paramsMap.put("userId", UserSession.getInstance().getUserIdNo());
        if (!TextUtils.isEmpty(reportedUserId)) {
            paramsMap.put("reportedUserIdNo", reportedUserId);
        }
        //被举报者ID
        LogUtils.info("路由传递的用户id ----- " + reportedUserId);
        // reportType is sent as a string, e.g. "1" for a user report.
        paramsMap.put("reportType", String.valueOf(reportType));
        paramsMap.put("reportedDynamicId", reportedDynamicId == null ? "" : reportedDynamicId);
        ApiClient.getInstance().postObjectMapFetch(ReportActivity.this, paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity o) {
                dismissLoading();
                ToastMaker.show("举报成功");
                finish();
            }

            @Override
            public void onFail(String msg, String eCode) {
                dismissLoading();
            }
        });
    }

    /**
     * 选择图片返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code openPhotoSelector starts the picker with; a null result clears
        // selectedImages without touching the lists already shown.
        if (requestCode == 100) {
            if (data != null) {
                selectedImages = (ArrayList<Image>) data.getSerializableExtra("image_result");
                refreshPhotoList();
            } else {
                selectedImages = null;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View v) {
        // Returns early whenever ClickThrottle.isRapidClick() reports true.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                uploadImagesThenSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 七牛云上传图片,成功后提交举报
     */
    public final void uploadImagesThenSubmit() {
        showLoading();
        photoUrls.clear();
        if (albumList == null || albumList.isEmpty()) {
            submitReport();
            return;
        }
        // Each successful upload appends its URL, and the report is posted when the URL count
        // equals the image count, so URLs are in callback order rather than selection order;
        // onNotify only hides the loading indicator.
        for (Image image : selectedImageInfos) {
            OssUploader.uploadFile(false, image.path, new JsBridgeHandler() {
                @Override
                public void onRequest(String url, ResponseInfo response, JSONObject errorResp) {
                    LogUtils.info("七牛云上传图片 ---- " + url);
                    photoUrls.add(url);
                    if (selectedImageInfos.size() == photoUrls.size()) {
                        submitReport();
                    }
                }

                @Override
                public void onNotify(String url, ResponseInfo response, JSONObject errorResp) {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 图片选择
     */
    public final void openPhotoSelector(int selectionRanges, int maxSelected) {
        ImagePicker.create(context)
                .setShowCamera(false)
                .setMaxCount(maxSelected)
                .setImageOnly()
                .setCompress(true)
                .setSelectionRange(selectionRanges)
                .start(this, 100);
    }

    /**
     * Returns whether the text is taller than the space inside the compound paddings: e.g. layout
     * height 600, view 300 and paddings 20 and 20 give a range of 600 - 260 = 340, so scrollY 0
     * yields true; text that fits gives a range of zero or less and false at scrollY 0.
     */
    public final boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        Layout layout = editText.getLayout();
        int scrollRange = layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }
}
