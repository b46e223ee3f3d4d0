/*
 * An empty final class; ParentalControlFactory keeps one static instance of it as Companion.
 */
package unnamed;

public final class ParentalControlFactoryCompanion {
}
