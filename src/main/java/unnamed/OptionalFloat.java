/*
 * Mutable box for a Float that starts as null until assigned.
 */
package unnamed;

public final class OptionalFloat {
    public Float value;
}
