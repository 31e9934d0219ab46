// Stand-in for BGABanner's cn.bingoogolapple.bgabanner.BGALocalImageSize (the library is not
// served in a matching version by any registry): the size local banner images are decoded at.
package cn.bingoogolapple.bgabanner;

/**
 * Largest and smallest size, in pixels, to decode a local banner image at: images larger than the
 * largest size are sampled down, but never below the smallest.
 */
public class BGALocalImageSize {

    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * The power-of-two sample size that brings an image of this size within the largest size
     * while keeping it at or above the smallest.
     */
    int sampleSize(int width, int height) {
        int sample = 1;
        while ((width / sample > maxWidth || height / sample > maxHeight)
                && width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }
}
