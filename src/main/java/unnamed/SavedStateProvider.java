/*
 * Single-method interface that returns a Bundle holding saved state.
 */
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle getSavedState();
}
