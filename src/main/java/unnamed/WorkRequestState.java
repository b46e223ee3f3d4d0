/*
 * An abstract holder that pairs a work request's UUID with its WorkSpec and tag set, plus a shared
 * companion instance. Subclasses supply all three values through the constructor.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class WorkRequestState {
    public static final WorkRequestStateCompanion Companion = new WorkRequestStateCompanion();
    public final UUID id;
    public final WorkSpec workSpec;
    /**
     * A LinkedHashSet, so tags keep the order in which they were added.
     */
    public final LinkedHashSet tags;

    public WorkRequestState(UUID id, WorkSpec workSpec, LinkedHashSet tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
