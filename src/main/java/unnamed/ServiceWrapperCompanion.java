/*
 * An empty class with no members; ServiceWrapper.Companion holds an instance.
 */
package unnamed;

public final class ServiceWrapperCompanion {
}
