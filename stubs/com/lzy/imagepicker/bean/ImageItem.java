// Stand-in for the ImagePicker fork's ImageItem (com.lzy.imagepicker.bean), written for this
// project from the app's call sites. The fork is not served by any registry here.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image of a picker list, passed between screens in intents. A picked or taken image has a
 * local {@link #path}; an image already on the server has {@link #url}, {@link #compresspath}
 * (its thumbnail address) and {@link #picId}.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Local file path of an image picked or taken on this device. */
    public String path;
    /** Address of the compressed copy on the server. */
    public String compresspath;
    /** Address of the full image on the server. */
    public String url;
    /** Server id of the image. */
    public String picId;
}
