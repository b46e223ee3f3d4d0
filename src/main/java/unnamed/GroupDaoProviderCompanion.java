/*
 * Empty type behind GroupDaoProvider's static Companion field.
 */
package unnamed;

public final class GroupDaoProviderCompanion {
}
