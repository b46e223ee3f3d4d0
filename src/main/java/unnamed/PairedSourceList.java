/*
 * Reads the first and second sources once through the superclass at construction, then returns
 * those cached values from its overridden getters.
 */
package unnamed;

import java.util.ArrayList;

public final class PairedSourceList extends ActionRef {
    public final PrimarySource first;
    public final SecondarySource second;

    public PairedSourceList(ArrayList arrayList) {
        super(arrayList);
        // The super. calls skip the overrides, which would return the fields while they are still
        // null.
        this.first = super.getFirst();
        this.second = super.getSecond();
    }

    @Override
    public final PrimarySource getFirst() {
        return this.first;
    }

    @Override
    public final SecondarySource getSecond() {
        return this.second;
    }
}
