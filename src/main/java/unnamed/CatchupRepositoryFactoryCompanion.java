/*
 * Has no members; CatchupRepositoryFactory holds one instance in its static Companion field.
 */
package unnamed;

public final class CatchupRepositoryFactoryCompanion {
}
