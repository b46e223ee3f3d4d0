/*
 * Keeps string-keyed ModelStores and clears every one of them when this view model is cleared,
 * then empties the map. toString prints the identity hash in hex followed by the keys in insertion
 * order, for example "NavControllerViewModel{1a2b} ViewModelStores (a, b)".
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavViewModel extends StateViewModel {
    public final LinkedHashMap viewModelStores = new LinkedHashMap();
    public static final NavViewModelCompanion Companion = new NavViewModelCompanion();

    @Override
    public final void onCleared() {
        Iterator it = this.viewModelStores.values().iterator();
        while (it.hasNext()) {
            ((ModelStore) it.next()).clear();
        }
        // Runs after each store is cleared, so no store is dropped without being cleared first.
        this.viewModelStores.clear();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NavControllerViewModel{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        Iterator it = this.viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
