// Stand-in for Umeng Share 6.x (com.umeng.socialize.media.UMImage): an image file to share.
// Written for this project from the app's calls.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public File asFileImage() {
        return file;
    }
}
