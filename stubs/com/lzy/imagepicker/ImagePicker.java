// Stand-in for lzy ImagePicker 0.x (com.lzy.imagepicker.ImagePicker): the picker's settings, kept
// for ImageGridActivity, and the result constants the caller reads.
// Written for this project from the app's calls.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    /** The result code ImageGridActivity finishes with when a picture was picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** The result extra: an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean multiMode = true;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Cropping applies to single selection only (the only selection ImageGridActivity offers). */
    public boolean isCrop() {
        return crop && !multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** Only the rectangle style exists here, so the saved picture is always the rectangle. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    /** Only the rectangle style exists here. */
    public void setStyle(CropImageView.Style style) {
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    /** The crop frame's width; with the height it sets the cropped region's proportions. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
