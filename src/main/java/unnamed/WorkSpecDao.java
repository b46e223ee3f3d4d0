/*
 * Declares work-spec storage: three StateChange-keyed queries, insertWorkSpec, remove by string,
 * and a Companion singleton.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.List;

public interface WorkSpecDao {
    public static final WorkSpecDaoCompanion Companion = WorkSpecDaoCompanion.INSTANCE;

    SourceHolder getWorkSpecsByTag(StateChange sb);
    boolean hasWork(StateChange sb);
    SourceHolder getWorkInfo(StateChange sb);
    SourceHolder insertWorkSpec(WorkSpec workSpec);

    List remove(String str);
}
