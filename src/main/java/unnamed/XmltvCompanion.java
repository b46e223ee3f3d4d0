/*
 * Empty companion object class, holding no members or state.
 */
package unnamed;

public final class XmltvCompanion {
}
