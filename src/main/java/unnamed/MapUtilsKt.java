/*
 * Map helpers that build maps from HabitKey pairs, or copy and merge existing maps. With no
 * entries they return EmptyMap.INSTANCE. For a single entry, pairsToMap and copyMap return a
 * singleton map, and the other cases return an insertion-ordered LinkedHashMap. mapCapacity sizes
 * new maps so the expected count fits under the 0.75 load factor without rehashing.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtilsKt extends NetworkCalls {
    public static Object getValueOrThrow(Object key, Map map) {
        // Throws NullPointerException at once when the map is null.
        map.getClass();
        Object v = map.get(key);
        // containsKey separates a key mapped to null from an absent key; only an absent key
        // throws.
        if (v == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return v;
    }

    public static int mapCapacity(int i) {
        if (i >= 0) {
            // Counts below 3 return count plus one. Counts below 2^30 are divided by 0.75 and
            // incremented, so 12 gives 17. Larger counts cap at Integer.MAX_VALUE. Negative input
            // is returned unchanged, and a LinkedHashMap constructor then rejects it.
            return i < 3 ? i + 1 : i < 1073741824 ? (int) ((float) i / 0.75f + 1.0f) : Integer.MAX_VALUE;
        }
        return i;
    }

    public static Map mapOf(HabitKey... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
            putPairs(map, pairs);
            return map;
        }
        return EmptyMap.INSTANCE;
    }

    public static final void putPairs(final HashMap hashMap, HabitKey[] pairs) {
        for (HabitKey habitKey : pairs) {
            // When a key repeats, the later value overwrites the earlier one; in a LinkedHashMap
            // the key keeps its first position.
            hashMap.put(habitKey.key, habitKey.value);
        }
    }

    public static Map pairsToMap(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size == 1) {
            HabitKey habitKey = (HabitKey) list.get(0);
            habitKey.getClass();
            // Collections.singletonMap is immutable, unlike the LinkedHashMap returned for larger
            // lists.
            Map singletonMap = Collections.singletonMap(habitKey.key, habitKey.value);
            singletonMap.getClass();
            return singletonMap;
        }
        final Map linkedHashMap = new LinkedHashMap(mapCapacity(list.size()));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HabitKey habitKey = (HabitKey) it.next();
            linkedHashMap.put(habitKey.key, habitKey.value);
        }
        return linkedHashMap;
    }

    public static Map copyMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        singletonMap.getClass();
        return singletonMap;
    }

    public static LinkedHashMap plusMap(Map map, Map map2) {
        map.getClass();
        map2.getClass();
        // On shared keys the value from map2 wins; neither input is modified.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }
}
