package unnamed;

public interface ValueProvider extends ValueStream {
    /**
     * Current value. It is untyped, so callers cast it.
     */
    Object getValue();
}
