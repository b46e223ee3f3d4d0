/*
 * Acts as a range bound at a single endpoint: it prints as "(" + endpoint on the start side and as
 * endpoint + "]" on the end side. isLessThanEnd returns true only when the endpoint compares below
 * the given value, and hashCode is the bitwise complement of the endpoint's hash.
 */
package unnamed;

public final class OpenUpperRange extends RangeBase {
    public OpenUpperRange(Comparable endpoint) {
        super(endpoint);
    }

    @Override
    public final void appendStart(StringBuilder destination) {
        destination.append('(');
        destination.append(endpoint);
    }

    @Override
    public final void appendEnd(StringBuilder destination) {
        destination.append(endpoint);
        destination.append(']');
    }

    @Override
    public final boolean isLessThanEnd(Comparable value) {
        Sentinel sentinel = Sentinel.$declaredField;
        // Returns true only when the endpoint is strictly less than the value; for example,
        // endpoint 5 with value 7 gives true, and value 5 gives false.
        return endpoint.compareTo(value) < 0;
    }

    @Override
    public final int hashCode() {
        return ~endpoint.hashCode();
    }

    @Override
    public final String toString() {
        return "/" + endpoint + "\\";
    }
}
