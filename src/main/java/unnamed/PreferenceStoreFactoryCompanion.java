/*
 * Empty companion holder, shared through PreferenceStoreFactory's static Companion field.
 */
package unnamed;

public final class PreferenceStoreFactoryCompanion {
}
