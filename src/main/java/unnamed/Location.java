/*
 * Mutable int holder in which Integer.MIN_VALUE means no location; isValid tests for that value,
 * and toString appends the number after the default object text.
 */
package unnamed;

public final class Location {
    public int location;

    public Location(int i) {
        this.location = i;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        return LayoutUtils.appendTail(sb, this.location, " }");
    }
}
