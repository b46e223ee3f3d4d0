/*
 * Declares enqueuing WorkManager work specs, a running check and cancelling by id.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface WorkSpecDao2 {
    void enqueue(WorkSpec... workSpecs);

    boolean isRunning();

    void cancelById(String str);
}
