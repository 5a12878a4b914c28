// Stand-in for lzy ImagePicker 0.x (com.lzy.imagepicker.bean.ImageItem): one picked picture.
// Written for this project from the app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A readable image file. */
    public String path;
    /** e.g. "image/jpeg". */
    public String mimeType;
}
