// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (the library is not served by
// any registry): scales a Resources' density so that a design size fills the screen.
package me.jessyan.autosize;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Density adaptation on demand, for Resources that the automatic adaptation has not reached
 * (dialogs, fragments' resources after a configuration change).
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets the density of these resources so that {@code sizeInDp} dp span the screen's width
     * (or height), and scales the font density and the configuration's dp sizes with it.
     *
     * @param sizeInDp      the design width (or height) in dp
     * @param isBaseOnWidth whether sizeInDp is matched to the screen's width, else its height
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenPixels = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float targetDensity = screenPixels / sizeInDp;
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);

        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = targetDensityDpi;
        metrics.scaledDensity = targetScaledDensity;

        Configuration configuration = resources.getConfiguration();
        configuration.screenWidthDp = (int) (system.widthPixels / targetDensity);
        configuration.screenHeightDp = (int) (system.heightPixels / targetDensity);
    }
}
