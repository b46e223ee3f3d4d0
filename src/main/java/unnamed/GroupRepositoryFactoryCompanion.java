/*
 * Empty type behind GroupRepositoryFactory's static Companion field.
 */
package unnamed;

public final class GroupRepositoryFactoryCompanion {
}
