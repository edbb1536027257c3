/* Stand-in for the vendor UI kit's density helper (vendor.ui.kit.util.DensityUtil): dp to px. */
package vendor.ui.kit.util;

import android.content.Context;

public class DensityUtil {

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
