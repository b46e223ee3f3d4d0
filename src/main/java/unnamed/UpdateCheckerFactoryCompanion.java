/*
 * Empty companion type whose instance UpdateCheckerFactory keeps in its static Companion field.
 */
package unnamed;

public final class UpdateCheckerFactoryCompanion {
}
