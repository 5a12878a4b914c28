// Stand-in for lzy ImagePicker 0.x (com.lzy.imagepicker.loader.ImageLoader): how the picker shows
// pictures; the app supplies the implementation. Written for this project from the app's calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
