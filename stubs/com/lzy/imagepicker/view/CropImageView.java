// Stand-in for lzy ImagePicker 0.x (com.lzy.imagepicker.view.CropImageView): only the crop-frame
// shape the app chooses. The picker crops without showing a frame (see ImageGridActivity).
// Written for this project from the app's calls.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
