/*
 * Starts a request for a single target by wrapping it in a one-element list and running a
 * RequestTask.
 */
package unnamed;

import java.util.List;

public abstract class RequestStarter {

    public static final RequestStarterCompanion Companion = new RequestStarterCompanion();

    public final void startRequest(String key, RequestOptions options, RequestTarget target) {
        // Fails fast with a NullPointerException on a null target.
        target.getClass();
        List list = ListUtils.listOf(target);
        // Assumes every subclass is DefaultRequestStarter, and any other subclass throws
        // ClassCastException.
        DefaultRequestStarter starter = (DefaultRequestStarter) this;
        new RequestTask(starter, key, options, list, 0).execute();
    }
}
