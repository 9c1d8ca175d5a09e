/*
 * Renders a string as a QR code with ZXing, optionally draws a logo in its centre, and writes the
 * image to a file as JPEG. createQrCode builds the module matrix and turns it into black and white
 * ARGB pixels. When a logo is given, the bitmap then passes through overlayLogo before being
 * compressed to path.
 */
package com.app.core.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeHelper {

    /**
     * Returns true only when content is non-empty and the JPEG write reports success; encoding or
     * file errors give false. width and height set both the requested matrix size and the bitmap
     * size.
     */
    public static boolean createQrCode(String content, int width, int height, Bitmap bitmap, String path) {
        if (content == null || "".equals(content))
            return false;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H error correction keeps the code readable with part of it covered, which
            // leaves room for the centre logo; MARGIN 1 limits the quiet zone to one module.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1); //白框的大小
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // Row-major layout: pixel (x, y) sits at y * width + x, matching the stride of width
            // passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (bitmap != null) {
                resultBitmap = QrCodeHelper.overlayLogo(resultBitmap, bitmap);
            }
            if (resultBitmap != null && resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(path))) {
                return true;
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 在二维码中间添加Logo
     */
    public static Bitmap overlayLogo(Bitmap bmp1, Bitmap bmp2) {
        if (bmp1 == null) return null;
        if (bmp2 == null) return bmp1;
        int bmp1Width = bmp1.getWidth();
        int bmp1Height = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();
        // A zero-sized code yields null, which createQrCode treats as failure, while a zero-sized
        // or missing logo returns the code unchanged.
        if (bmp1Width == 0 || bmp1Height == 0) return null;
        if (bmp2Width == 0 || bmp2Height == 0) return bmp1;
        // Scales the logo to a quarter of the code's width: a 400-pixel code and a 200-pixel logo
        // give 400 / 4 / 200 = 0.5, so the logo is drawn 100 pixels wide.
        float scaleSize = bmp1Width * 1.0F / 4 * 1.0F / bmp2Width;
        Bitmap bitmap = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp1, 0, 0, null);
            // Scaling about the bitmap centre and then drawing the logo at its centred unscaled
            // offset keeps it centred after scaling.
            canvas.scale(scaleSize, scaleSize, bmp1Width / 2, bmp1Height / 2);
            canvas.drawBitmap(bmp2, (bmp1Width - bmp2Width) / 2, (bmp1Height - bmp2Height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
