/*
 * Shows the image from the "file" extra, decoded at half size, in a crop layout. On save it writes
 * the clipped bitmap as a JPEG to external storage and returns that path as the result. initView
 * sets the target path and the bitmap, onClick handles cancel and save, and saveAndReturn calls
 * saveBitmap and then checks the file to choose the result.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.OnClick;

import app.ui.dimen.DimenSizes;

import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.image.view.CilpImageLayout;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CilpImageActivity extends BaseActivity {

    public CilpImageLayout cropLayout;

    /**
     * A timestamp to the second taken when the screen opens, plus ".jpeg", in the external storage
     * root.
     */
    public String savePath;

    @Override
    public int getLayoutResId() {
        return 2131492900;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        String filePath = getIntent().getStringExtra("file");
        //剪裁后保存图片路径
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String name = time + ".jpeg";
        String fileName = Environment.getExternalStorageDirectory().getPath() + "/";
        savePath = fileName + name;
        cropLayout = findViewById(2131296460);
        // A sample size of 2 halves both dimensions: a 4000x3000 image decodes as 2000x1500, a
        // quarter of the pixels.
        BitmapFactory.Options opts = createOptions(2);
        DimenSizes options = new DimenSizes();
        // 350dp converted to pixels sets the display width of the crop area.
        options.dialogWidth = DimenSizes.dpToPx(context, 350.0F);
        cropLayout.setOptions(options);  //设置显示的宽高
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        cropLayout.setImageBitmap(bitmap);
    }

    /**
     * Builds decode options with the given inSampleSize. Larger values give smaller bitmaps.
     */
    public final BitmapFactory.Options createOptions(int value) {
        System.gc();  //回收垃圾
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inPurgeable = true;
        newOpts.inSampleSize = value;//size值越大图片小，越不清晰数值越小图片大越完整
        return newOpts;
    }

    @OnClick({R.id.tv_cancel, 2131297861})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case 2131297861:
                saveAndReturn();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * If writing failed, saveBitmap removes the file and the screen closes with RESULT_CANCELED
     * and no path.
     */
    public void saveAndReturn() {
        Bitmap bitmap = cropLayout.clip();
        saveBitmap(bitmap);
        if (!new File(savePath).exists()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = new Intent();
        // The result uses the same "file" key that the input path came in on.
        intent.putExtra("file", savePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //存储到SD中
    public void saveBitmap(Bitmap bm) {
        File f = new File(savePath);
        // Creates the parent directory before the stream opens it.
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            // Quality 100. compress returns false when it fails to write.
            boolean written = bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Deletes the partial file so that saveAndReturn's existence check reports the
            // failure.
            if (!written) {
                f.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        }
    }
}
