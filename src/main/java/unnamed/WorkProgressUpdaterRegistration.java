/*
 * Calls Logging.logTag with the name WorkProgressUpdater once, when this class initializes.
 */
package unnamed;

public final class WorkProgressUpdaterRegistration {

    static {
        Logging.logTag("WorkProgressUpdater");
    }

}
