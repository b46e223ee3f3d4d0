/*
 * Checked exception that carries an ErrorResult and uses that result's message as its own.
 */
package tv.solvirio.core.network.xtream;

import unnamed.ErrorResult;

public final class XtreamException extends Exception {

    private final ErrorResult error;

    public XtreamException(ErrorResult error) {
        // A null error throws a NullPointerException here, before the field is assigned.
        super(error.getMessage());
        this.error = error;
    }

    public final ErrorResult getError() {
        return this.error;
    }
}
