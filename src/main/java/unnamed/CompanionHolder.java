/*
 * Exposes a single CompanionHolderCompanion instance, created once when the class is loaded.
 */
package unnamed;

public abstract class CompanionHolder {
    public static final CompanionHolderCompanion Companion = new CompanionHolderCompanion();
}
