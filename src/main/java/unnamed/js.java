/*
 * Reads window bounds from the platform WindowManager's current window metrics. currentBounds
 * returns them for an Activity, and create pairs them with the display density in a new Registry.
 * The class holds no state, so Default and Compat behave identically.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class js implements WindowLayoutProvider, RegistryFactory {
    public static final js Default = new js();
    public static final js Compat = new js();

    @Override
    public final Rect currentBounds(Activity activity) {
        // getCurrentWindowMetrics needs API level 30 or later, and bounds.getClass() makes a null
        // result fail here.
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        bounds.getClass();
        return bounds;
    }

    @Override
    public final Registry create(ContextWrapper contextWrapper, Context0 context0) {
        WindowManager windowManager = contextWrapper.getSystemService(WindowManager.class);
        // The density comes from the context's resources, not from the window metrics.
        float density = contextWrapper.getResources().getDisplayMetrics().density;
        return new Registry(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }
}
