package unnamed;

/** One step of a data class's 31-based hash chain, shared by the models' hashCode methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds value's hash to the running hash and multiplies by factor for the next field. */
    public static int hashStep(Object value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }
}
