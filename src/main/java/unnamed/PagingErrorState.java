/*
 * Error result of a paging refresh: it passes false for endOfPaginationReached to RefreshResult
 * and keeps the exception. equals requires both the flag and the exception to match, and hashCode
 * adds the Boolean-style 1231/1237 flag hash to the exception's hash.
 */
package unnamed;

/**
 * Errored
 */
public final class PagingErrorState extends RefreshResult {
    public final Exception error;

    public PagingErrorState(Exception error) {
        super(false);
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PagingErrorState) {
            PagingErrorState error = (PagingErrorState) other;
            return this.endOfPaginationReached == error.endOfPaginationReached
                    && this.error.equals(error.error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = endOfPaginationReached ? 1231 : 1237;
        return i + error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(endOfPaginationReached=" + endOfPaginationReached + ", error=" + error + ")";
    }
}
