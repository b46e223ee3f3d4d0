/*
 * Memberless companion type, instantiated once as UpdateManagerFactory's static Companion field.
 */
package unnamed;

public final class UpdateManagerFactoryCompanion {
}
