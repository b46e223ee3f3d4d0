/*
 * Key whose instances all compare equal regardless of group, factor or value, and share the hash
 * code of OffsetValues.ZERO.
 */
package unnamed;

public final class ZeroOffsetKey extends AbstractKey {

    public ZeroOffsetKey(KeyGroup keyGroup, int factor, Integer value) {
        super(keyGroup, factor, value);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof ZeroOffsetKey;
    }

    @Override
    public final int hashCode() {
        return OffsetValues.ZERO.hashCode();
    }
}
