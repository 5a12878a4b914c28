/*
 * Draws a local picture file into the picker's ImageView, resizing it only when the picker
 * supplies a size.
 */
package com.calnedor.readygo.Loader;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows the image picker's local picture files with Picasso.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Both sizes must be positive; centerInside keeps the aspect ratio so that the picture
        // fits within width by height.
        if (width > 0 && height > 0) {
            Picasso.with(activity).load(new File(path)).resize(width, height).centerInside().into(imageView);
        } else {
            Picasso.with(activity).load(new File(path)).into(imageView);
        }
    }
}
