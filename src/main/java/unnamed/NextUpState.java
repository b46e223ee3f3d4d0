package unnamed;

/** The "Next episode" prompt of the player; counting is true while the autoplay countdown runs. */
public final class NextUpState {
    public final boolean counting;

    public NextUpState(boolean counting) {
        this.counting = counting;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof NextUpState && this.counting == ((NextUpState) other).counting);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.counting);
    }

    @Override
    public String toString() {
        return "NextUpState(counting=" + this.counting + ")";
    }
}
