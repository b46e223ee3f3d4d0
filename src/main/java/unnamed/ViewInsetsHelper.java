package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Internal helper class providing utility functions related to insets.
 */
public abstract class ViewInsetsHelper {
    /**
     * Passes the insets to the listener kept in the view's tag, if there is one.
     */
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        // The cast throws ClassCastException if the tag holds an object of another type.
        View.OnApplyWindowInsetsListener existingListener =
                (View.OnApplyWindowInsetsListener) view.getTag(2131230896);

        if (existingListener != null) {
            existingListener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * Sets a {@link InsetsListenerCompat} on the view, wrapped in a native listener; without one,
     * the listener kept in the view's tag is set back.
     */
    public static void setWindowInsetsListener(View target, InsetsListenerCompat compatListener) {
        // Create a native listener, wrapping our compat listener if provided.
        InsetsListenerWrapper newNativeListener = null;
        if (compatListener != null) {
            newNativeListener = new InsetsListenerWrapper(target, compatListener);
        }

        // Before API 30 the native listener is also kept in a tag.
        if (Build.VERSION.SDK_INT < 30) {
            // A null compat listener stores null here, clearing any wrapper kept earlier.
            target.setTag(
                    2131230887,
                    newNativeListener);
        }

        // Checked after the tag update above, so the tag still changes even when the view's own
        // listener is left alone.
        if (target.getTag(2131230886) != null) {
            // While this tag is set the view's listener is left unchanged.
            return;
        }

        if (newNativeListener != null) {
            target.setOnApplyWindowInsetsListener(newNativeListener);
        } else {
            // Reinstates the listener that dispatchApplyWindowInsets forwards to; if the tag is
            // empty this clears the listener.
            target.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) target.getTag(2131230896));
        }
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
