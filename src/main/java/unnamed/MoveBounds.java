/*
 * Immutable pair of flags saying whether an item can move up and whether it can move down, with
 * equality and hashing over both flags.
 */
package unnamed;

public final class MoveBounds {
    public final boolean canMoveUp;
    public final boolean canMoveDown;

    public MoveBounds(boolean canMoveUp, boolean canMoveDown) {
        this.canMoveUp = canMoveUp;
        this.canMoveDown = canMoveDown;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveBounds)) {
            return false;
        }
        MoveBounds moveBounds = (MoveBounds) obj;
        if (this.canMoveUp != moveBounds.canMoveUp) {
            return false;
        }
        return this.canMoveDown == moveBounds.canMoveDown;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 and 1237, the values Boolean.hashCode gives, combined with 31. For example,
        // (true, false) gives 1231 * 31 + 1237 = 39398.
        return (this.canMoveUp ? 1231 : 1237) * 31 + (this.canMoveDown ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MoveBounds(canMoveUp=" + this.canMoveUp + ", canMoveDown=" + this.canMoveDown + ")";
    }
}
