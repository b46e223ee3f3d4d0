/*
 * A stateless action. Every instance of exactly this class equals every other, all of them hash to
 * the class name's hash, and each prints as "Retry".
 */
package unnamed;

public final class RetryAction extends UiAction {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && RetryAction.class == o.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
