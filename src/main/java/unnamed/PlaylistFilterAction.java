/*
 * No-argument action that calls a stored one-argument callback with a fixed value chosen by the id
 * given at construction, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaylistFilterAction implements Function0 {
    public final int $r8$classId;
    /**
     * The callback receives a String, null or a SourceType depending on the id, so it must accept
     * whichever type its id sends.
     */
    public final Function1 $onFilterChange;

    public PlaylistFilterAction(Function1 function1, int i) {
        this.$r8$classId = i;
        this.$onFilterChange = function1;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Function1 function1 = this.$onFilterChange;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            // Ids 0 and 4 both send "__all__", and ids 1 and 5 both send "__favorites__".
            case 0:
                function1.invoke("__all__");
                return unit;
            case 1:
                function1.invoke("__favorites__");
                return unit;
            // Ids 2 and 3 both clear the filter by passing null.
            case 2:
                function1.invoke(null);
                return unit;
            case 3:
                function1.invoke(null);
                return unit;
            case 4:
                function1.invoke("__all__");
                return unit;
            case 5:
                function1.invoke("__favorites__");
                return unit;
            // Ids 6 to 8 send a SourceType: 6 gives XTREAM, 7 gives M3U and 8 gives STALKER.
            case 6:
                function1.invoke(SourceType.XTREAM);
                return unit;
            case 7:
                function1.invoke(SourceType.M3U);
                return unit;
            case 8:
                function1.invoke(SourceType.STALKER);
                return unit;
            // Any id above 8 or below 0 sends an empty string.
            default:
                function1.invoke("");
                return unit;
        }
    }
}
