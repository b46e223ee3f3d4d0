/*
 * Empty companion object of XtreamSourceFactory, with no members.
 */
package unnamed;

public final class XtreamSourceFactoryCompanion {
}
