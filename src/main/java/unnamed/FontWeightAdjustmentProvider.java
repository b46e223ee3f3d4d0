package unnamed;

import android.content.Context;

/**
 * Helper object to get the fontWeightAdjustment of the current {@link
 * android.content.res.Configuration}.
 */
public final class FontWeightAdjustmentProvider {
    public static final FontWeightAdjustmentProvider INSTANCE = new FontWeightAdjustmentProvider();

    public final int getFontWeightAdjustment(Context context) {
        // Configuration.fontWeightAdjustment exists only from API 31, so calls need that platform
        // level.
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
