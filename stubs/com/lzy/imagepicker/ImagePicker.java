// Stand-in for the ImagePicker fork's ImagePicker settings (com.lzy.imagepicker), written for this
// project from the app's call sites. The fork is not served by any registry here.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Shared picker settings, read by {@link com.lzy.imagepicker.ui.ImageGridActivity} and
 * {@link com.lzy.imagepicker.ui.ImagePreviewDelActivity}.
 */
public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader mImageLoader;
    private boolean mShowCamera = true;
    private boolean mCrop;
    private boolean mSaveRectangle;
    private int mSelectLimit = 9;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /** Whether the album pick also offers taking a photo. */
    public boolean isShowCamera() {
        return mShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    /** Stored only: this stand-in offers no cropping (the app turns it off). */
    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    /** Stored only: without cropping there is no crop shape to save. */
    public void setSaveRectangle(boolean saveRectangle) {
        mSaveRectangle = saveRectangle;
    }

    /** The most images one selection may hold. */
    public int getSelectLimit() {
        return mSelectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }
}
