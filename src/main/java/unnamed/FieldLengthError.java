package unnamed;

/** WorkManager's log tag under the name ConstraintTrackerTag calls. */
public final class FieldLengthError {
    private FieldLengthError() {
    }

    public static String tagFor(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }
}
