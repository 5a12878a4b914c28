// Stand-in for Banner (com.youth.banner.loader.ImageLoader): written for this project from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image: the Banner creates each page's view with createImageView and fills it
 * with displayImage(context, path, view), path being the element of the list given to update.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
