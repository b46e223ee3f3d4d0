/*
 * Chooses a comparison by kind. Kinds 1 and 2 order map entries by their Integer keys through
 * AppUtils.compareNullable. Kind 4 ranks network interfaces by name prefix. Kind 0 throws
 * ClassCastException, and any other kind reports the two values as equal.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Map;

public final class KindComparator implements Comparator {
   public final int kind;

   public KindComparator(int kind) {
      this.kind = kind;
   }


   public final int compare(Object first, Object second) {
      return switch (this.kind) {
          case 0 -> {
            // getClass makes a null second fail with NullPointerException instead of
            // ClassCastException.
            second.getClass();
            throw new ClassCastException();
          }
          case 1 ->
              AppUtils.compareNullable((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
          case 2 ->
              AppUtils.compareNullable((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
          case 4 -> {
            // Wireless interfaces first, then ethernet, then the rest.
            NetworkInterface iFace = (NetworkInterface) first;

            Integer valA;
            // Ranks are wlan 0, eth 1 and anything else 2. So wlan0 against eth0 compares 0 with 1
            // and returns a negative value, putting wlan0 first.
            if (StringMatcher.startsWith(iFace.getName(), "wlan", false)) {
              valA = 0;
            } else {
              valA = StringMatcher.startsWith(iFace.getName(), "eth", false) ? 1 : 2;
            }

            iFace = (NetworkInterface) second;

            // valB starts at 0, so a wlan name keeps rank 0 without a branch of its own.
            int valB = 0;
            if (!StringMatcher.startsWith(iFace.getName(), "wlan", false)) {
              valB = StringMatcher.startsWith(iFace.getName(), "eth", false) ? 1 : 2;
            }

            yield valA.compareTo(valB);
          }
          // Kinds 3 and 5 to 7 stand in KindComparatorParked.java (out of the build).
          default -> 0;
      };
   }
}
