// Stand-in for the ImagePicker fork's ImageLoader (com.lzy.imagepicker.loader), written for this
// project from the app's implementation (webservice/GlideImageLoader). The fork is not served here.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads images into views for the picker screens; the app supplies a Glide implementation.
 */
public interface ImageLoader {

    /** A local file path, as a thumbnail. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A local file path, full size. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    /** A server address, as a thumbnail. */
    void displayImageUrl(Activity activity, String path, ImageView imageView, int width, int height);

    /** A server address, full size. */
    void displayImagePreviewUrl(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
