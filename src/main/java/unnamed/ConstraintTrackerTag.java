/*
 * Loading this class calls FieldLengthError.tagFor with "ConstraintTracker" once.
 */
package unnamed;

public abstract class ConstraintTrackerTag {

    public static final int MARKER = 0;

    static {
        FieldLengthError.tagFor("ConstraintTracker");
    }
}
