/*
 * Single-method factory that builds a ComponentRegistry from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ViewProvider {
    ComponentRegistry createView(Context context);
}
