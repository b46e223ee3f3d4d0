/*
 * Builds the map, key-set and values views of a multimap from its backing map, matching each view
 * to whether that map is navigable, sorted or neither. The values view comes from the ListFactory
 * field.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class KeyedMultimapView extends MultimapBase {
   public transient ListFactory values;

   @Override
   public final Map createAsMap() {
      Map map2 = this.map;
      // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
      if (map2 instanceof NavigableMap) {
         return new NavigableMapView(this, (NavigableMap) map2);
      } else {
         return (Map) (map2 instanceof SortedMap ? new SortedMapView(this, (SortedMap) map2) : new MapView(this, map2));
      }
   }

   @Override
   public final Set createKeySet() {
      Map map2 = this.map;
      if (map2 instanceof NavigableMap) {
         return new NavigableKeySetView(this, (NavigableMap) map2);
      } else {
         return (Set) (map2 instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) map2) : new KeySetBase(this, map2));
      }
   }

   @Override
   public final Collection createValues() {
      return (List) this.values.get();
   }

   public KeyedMultimapView(Map map) {
      super(map);
   }
}
