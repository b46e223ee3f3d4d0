package unnamed;

import java.util.Collections;

public final class ApplicationRefs {
    /**
     * An empty map binding: the graph declares no extra and no assisted view model factories.
     */
    public static final ApplicationRef EMPTY = new ApplicationRef(Collections.emptyMap());
}
