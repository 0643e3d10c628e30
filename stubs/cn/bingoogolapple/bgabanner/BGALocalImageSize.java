// Stand-in for BGABanner's BGALocalImageSize (cn.bingoogolapple.bgabanner), written for this
// project from the app's call sites. No matching version of the library is served here.
package cn.bingoogolapple.bgabanner;

/**
 * Decode bounds for local banner images: an image larger than maxWidth x maxHeight is decoded at
 * a reduced sample size, but never below minWidth x minHeight.
 */
public class BGALocalImageSize {

    private final int mMaxWidth;
    private final int mMaxHeight;
    private final float mMinWidth;
    private final float mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public float getMinWidth() {
        return mMinWidth;
    }

    public float getMinHeight() {
        return mMinHeight;
    }
}
