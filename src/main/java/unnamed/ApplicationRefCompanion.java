/*
 * Empty holder type for ApplicationRef.Companion, with no members or state.
 */
package unnamed;

public final class ApplicationRefCompanion {
}
