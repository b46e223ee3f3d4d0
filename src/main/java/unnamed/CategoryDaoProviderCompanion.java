/*
 * Has no members; CategoryDaoProvider holds one instance in its static Companion field.
 */
package unnamed;

public final class CategoryDaoProviderCompanion {
}
