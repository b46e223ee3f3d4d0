/*
 * Represents a rejected sign-in as an error result with a fixed message, the caller's detail and
 * code 4. Equality and hashing look only at detail.
 */
package unnamed;

public final class InvalidCredentials extends ErrorResult {
    public final String detail;

    public InvalidCredentials(String detail) {
        super("Username or password was rejected", detail, 4);
        this.detail = detail;
    }

    @Override
    public final String getDetail() {
        return this.detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InvalidCredentials) {
            // Fields held by ErrorResult play no part, so two instances with the same detail are
            // equal.
            if (!this.detail.equals(((InvalidCredentials) obj).detail)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "InvalidCredentials(detail=" + this.detail + ")";
    }
}
