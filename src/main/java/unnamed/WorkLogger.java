package unnamed;

/** WorkManager's log tag under the name WorkerTag calls. */
public final class WorkLogger {
    private WorkLogger() {
    }

    public static String tagWithPrefix(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }
}
