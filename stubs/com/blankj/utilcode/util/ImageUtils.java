// Replacement for utilcode's ImageUtils (com.blankj.utilcode.util): the served utilcode 1.30.7
// returns byte[] from compressByQuality, where the app expects the compressed Bitmap, so this class
// stands in for the library's own, written for this project with the members the app calls.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(Utils.getApp().getResources(), resId);
    }

    public static Bitmap getBitmap(int resId, int maxWidth, int maxHeight) {
        Bitmap src = getBitmap(resId);
        if (src == null || (src.getWidth() <= maxWidth && src.getHeight() <= maxHeight)) {
            return src;
        }
        // The image is fully decoded and then scaled to fit within maxWidth x maxHeight, keeping
        // its aspect ratio (400x200 into 100x100 gives ratio 0.25, so 100x50). utilcode instead
        // decodes with a power-of-two inSampleSize, so its result need not fit the bounds exactly.
        float ratio = Math.min((float) maxWidth / src.getWidth(), (float) maxHeight / src.getHeight());
        return scale(src, Math.max(1, (int) (src.getWidth() * ratio)), Math.max(1, (int) (src.getHeight() * ratio)), true);
    }

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight, boolean recycle) {
        if (src == null) {
            return null;
        }
        Bitmap ret = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
        if (recycle && ret != src) {
            src.recycle();
        }
        return ret;
    }

    /** The largest centred circle of the image, transparent outside it. */
    public static Bitmap toRound(Bitmap src, boolean recycle) {
        if (src == null) {
            return null;
        }
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap ret = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        new Canvas(ret).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (recycle) {
            src.recycle();
        }
        return ret;
    }

    public static Bitmap addTextWatermark(Bitmap src, String content, float textSize, int color, float x, float y, boolean recycle) {
        if (src == null || content == null) {
            return null;
        }
        Bitmap ret = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        new Canvas(ret).drawText(content, x, y + textSize, paint);
        if (recycle && ret != src) {
            src.recycle();
        }
        return ret;
    }

    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, int x, int y, int alpha, boolean recycle) {
        if (src == null) {
            return null;
        }
        Bitmap ret = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (watermark != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAlpha(alpha);
            new Canvas(ret).drawBitmap(watermark, x, y, paint);
        }
        if (recycle && ret != src) {
            src.recycle();
        }
        return ret;
    }

    /** The image after a JPEG round trip at the given quality (0-100). */
    public static Bitmap compressByQuality(Bitmap src, int quality, boolean recycle) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        if (recycle) {
            src.recycle();
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, filePath, format, false);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        if (src == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        boolean ret;
        try (OutputStream os = new FileOutputStream(file)) {
            ret = src.compress(format, 100, os);
        } catch (IOException e) {
            ret = false;
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return ret;
    }
}
