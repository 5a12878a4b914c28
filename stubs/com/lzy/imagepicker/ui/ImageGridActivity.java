// Stand-in for lzy ImagePicker 0.x (com.lzy.imagepicker.ui.ImageGridActivity): a grid, built in
// code, of the pictures (.jpg, .jpeg, .png) found on the external storage, newest first, shown
// through the app's ImageLoader. A click picks one picture: with cropping on, its centre region in
// the focus proportions is scaled to outPutX x outPutY and saved as a JPEG in the cache folder. The
// result is ImagePicker.RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS. The camera cell stands in for a
// camera device, which there is none of: it only says so.
// Written for this project from the app's calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    private static final int COLUMNS = 3;
    private static final int MAX_DEPTH = 5;

    private final List<File> pictures = new ArrayList<>();
    private boolean showCamera;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        showCamera = ImagePicker.getInstance().isShowCamera();
        // The library lists pictures through the media store. This scan instead walks the folders
        // itself, skipping hidden entries and the top-level Android folder. It stops at folders
        // nested more than five levels below the storage root, so pictures deeper than that are
        // never offered.
        scan(Environment.getExternalStorageDirectory(), 0);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new PictureAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    Toast.makeText(ImageGridActivity.this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                } else {
                    // A click returns that one picture at once. Unlike the library, there is no
                    // multi-selection or preview here, whatever setMultiMode was given; multi mode
                    // only switches cropping off through isCrop.
                    pick(pictures.get(position - (showCamera ? 1 : 0)));
                }
            }
        });
        setContentView(grid);
    }

    private void scan(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (name.startsWith(".") || (depth == 0 && name.equals("android"))) {
                continue;
            }
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    scan(file, depth + 1);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                pictures.add(file);
            }
        }
    }

    private void pick(File picture) {
        ImagePicker picker = ImagePicker.getInstance();
        ImageItem item = new ImageItem();
        if (picker.isCrop()) {
            item.path = crop(picture.getPath(), picker.getFocusWidth(), picker.getFocusHeight(),
                    picker.getOutPutX(), picker.getOutPutY());
            item.mimeType = "image/jpeg";
        } else {
            item.path = picture.getPath();
            item.mimeType = picture.getName().toLowerCase(Locale.US).endsWith(".png") ? "image/png" : "image/jpeg";
        }
        if (item.path == null) {
            Toast.makeText(this, "图片无法打开", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** Saves the centre region (in focusW:focusH proportions) scaled to outX x outY; null if unreadable. */
    private String crop(String path, int focusW, int focusH, int outX, int outY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= outX && options.outHeight / (sample * 2) >= outY) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = (int) ((long) width * focusH / focusW);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = (int) ((long) height * focusW / focusH);
        }
        Bitmap region = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        Bitmap output = Bitmap.createScaledBitmap(region, outX, outY, true);
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : pictures.get(position - (showCamera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(cellSize, cellSize);
            if (getItemViewType(position) == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setLayoutParams(params);
                return camera;
            }
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, ((File) getItem(position)).getPath(), image, cellSize, cellSize);
            }
            return image;
        }
    }
}
