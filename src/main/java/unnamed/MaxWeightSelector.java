/*
 * Finds the largest value among a group's candidates and returns it as a boxed Float. Kind 0
 * measures each candidate's item weight(), and any other kind measures item.inner.extent(). An
 * empty group yields 0.0. The list is scanned once and the best candidate is remembered, then its
 * value is read again for the result.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxWeightSelector implements Action {

    public final int kind;
    public final ItemGroup group;

    public MaxWeightSelector(ItemGroup group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int kind = this.kind;
        ItemGroup group = this.group;
        // Starts at 1 because element 0 seeds the running maximum.
        int index = 1;
        Object obj = null;
        switch (kind) {
            case 0: {
                ArrayList items = (ArrayList) group.items;
                if (!items.isEmpty()) {
                    Object best = items.get(0);
                    float maxWeight = ((Candidate) best).item.weight();
                    int lastIndex = items.size() - 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object current = items.get(index);
                            float weight = ((Candidate) current).item.weight();
                            // Only a strictly larger value replaces the best, so ties keep the
                            // earliest. Weights [2, 5, 5] pick index 1. Under Float.compare, NaN
                            // counts as larger than any other value.
                            if (Float.compare(maxWeight, weight) < 0) {
                                best = current;
                                maxWeight = weight;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    obj = best;
                }
                Candidate candidate = (Candidate) obj;
                // weight() is called again on the chosen candidate rather than reusing maxWeight.
                // A null candidate, left when the list is empty, gives 0.0f.
                return candidate != null ? Float.valueOf(candidate.item.weight()) : Float.valueOf(0.0f);
            }
            default: {
                ArrayList items = (ArrayList) group.items;
                if (!items.isEmpty()) {
                    Object best = items.get(0);
                    float maxExtent = ((Candidate) best).item.inner.extent();
                    int lastIndex = items.size() - 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object current = items.get(index);
                            float extent = ((Candidate) current).item.inner.extent();
                            // Same strict comparison as the weight branch, so the first of equal
                            // extents is kept.
                            if (Float.compare(maxExtent, extent) < 0) {
                                best = current;
                                maxExtent = extent;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    obj = best;
                }
                Candidate candidate = (Candidate) obj;
                return candidate != null ? Float.valueOf(candidate.item.inner.extent()) : Float.valueOf(0.0f);
            }
        }
    }
}
