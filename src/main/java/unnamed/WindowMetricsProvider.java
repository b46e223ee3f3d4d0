/*
 * Reads the current window bounds and density from the platform WindowManager. DEFAULT and
 * ALTERNATE hold no state, so they behave identically.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements Context0, WindowMetricsPlugin {
   public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();
   public static final WindowMetricsProvider ALTERNATE = new WindowMetricsProvider();

   /**
    * A UI context supplies its own WindowManager, and any other wrapper falls back to the
    * application context's. The current metrics are fetched twice, once for the bounds and once
    * for the density.
    */
   @Override
   public Registry create(ContextWrapper contextWrapper, Context0 metricsCalculator) {
      WindowManager manager;
      if (contextWrapper.isUiContext()) {
         manager = (WindowManager)contextWrapper.getSystemService(WindowManager.class);
      } else {
         manager = (WindowManager)contextWrapper.getApplicationContext().getSystemService(WindowManager.class);
      }

      return new Registry(Objects.requireNonNull(manager.getCurrentWindowMetrics().getBounds()), manager.getCurrentWindowMetrics().getDensity());
   }

   /**
    * Always asks the given context for its WindowManager, without the UI-context check that create
    * makes.
    */
   @Override
   public float getDensity2(Context context) {
      WindowManager manager = (WindowManager)context.getSystemService(WindowManager.class);
      return manager.getCurrentWindowMetrics().getDensity();
   }
}
