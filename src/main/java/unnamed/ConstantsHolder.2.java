/*
 * Exposes the shared companion instance as an interface constant.
 */
package unnamed;

public interface ConstantsHolder {
    public static final ConstantsHolderCompanion Companion = ConstantsHolderCompanion.INSTANCE;
}
