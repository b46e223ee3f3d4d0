/*
 * Keeps view models in an insertion-ordered map and clears them all at once; toString reports the
 * class name, a hex hash and the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore {
    public final LinkedHashMap stores = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap linkedHashMap = this.stores;
        // The map is emptied before any onCleared runs, so callbacks see an empty store and the
        // loop walks a snapshot rather than the live map.
        Map copyMap = MapUtilsKt.copyMap(linkedHashMap);
        linkedHashMap.clear();
        for (StateViewModel viewModel : (Collection<StateViewModel>) copyMap.values()) {
            viewModel.onCleared();
        }
    }

    @Override
    public final String toString() {
        // Falls back to a fixed name when no simple name is available.
        String simpleName = ClassRefs.of(ViewModelStore.class).simpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        RadixChecks.checkRadix(16);
        // The hash code is printed in hexadecimal after the radix check.
        String num = Integer.toString(hashCode(), 16);
        Set keys = ListOps.toSet((Iterable) this.stores.keySet());
        return new StringBuilder(simpleName).append("@").append(num).append("(keys=").append(keys).append(")").toString();
    }
}
