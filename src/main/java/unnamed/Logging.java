package unnamed;

/** WorkManager's log tag under the name WorkProgressUpdaterRegistration calls. */
public final class Logging {
    private Logging() {
    }

    public static String logTag(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }
}
