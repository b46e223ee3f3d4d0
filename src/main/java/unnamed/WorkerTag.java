/*
 * Holds a log tag built by WorkLogger.tagWithPrefix from "WorkerFactory".
 */
package unnamed;

public abstract class WorkerTag {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkerFactory");
}
