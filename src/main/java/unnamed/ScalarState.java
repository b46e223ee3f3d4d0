/*
 * Immutable pair of a value and a count; the third argument goes to OutcomeResult.
 */
package unnamed;

public final class ScalarState extends OutcomeResult {
    public final Object value;
    public final int count;

    public ScalarState(Object obj, int i, int i2) {
        super(i2);
        this.value = obj;
        this.count = i;
    }
}
