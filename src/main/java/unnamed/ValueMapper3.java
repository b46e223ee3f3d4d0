/*
 * Maps one object to another and redeclares equals from Object.
 */
package unnamed;

public interface ValueMapper3 {
    Object apply(final Object value);

    @Override
    boolean equals(final Object other);
}
