/*
 * Empty class whose only instance is AccountRepositoryFactory's static Companion field.
 */
package unnamed;

public final class AccountRepositoryFactoryCompanion {
}
