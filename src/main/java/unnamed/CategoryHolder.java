/*
 * Holds one shared CategoryTable instance in the static Companion field.
 */
package unnamed;

public abstract class CategoryHolder {
    public static final CategoryTable Companion = new CategoryTable();
}
