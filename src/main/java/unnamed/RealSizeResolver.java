/*
 * Size resolver that answers Size2.ZERO without suspending. It holds no state, so equals and
 * hashCode defer to Size2.ZERO, and toString prints it.
 */
package unnamed;

public final class RealSizeResolver implements SizeResolver {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealSizeResolver)) {
            return false;
        }
        return Size2.ZERO.equals(Size2.ZERO);
    }

    public final int hashCode() {
        return Size2.ZERO.hashCode();
    }

    @Override
    public final Object size(Continuation continuation) {
        return Size2.ZERO;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RealSizeResolver(size=");
        sb.append(Size2.ZERO);
        sb.append(")");
        return sb.toString();
    }
}
