/*
 * For each anchor, the slot table resolves its group, finds that group's first data slot and, if
 * that slot holds an e54, points the e54's a field at the given owner. An empty list does nothing.
 */
package unnamed;

import java.util.List;

public final class SlotUpdater {
    // Hands every scope stored at the given anchors over to the new owner.
    public static void updateSlots(zs4 slots, List locations, ni0 owner) {
        int index;
        if (!locations.isEmpty()) {
            int size = locations.size();
            for (index = 0; index < size; ++index) {
                int slotIndex = slots.c((wr1) locations.get(index));
                int start = slots.q(slotIndex);
                int position = slots.M(slots.b, start);
                // The end bound comes from the next group's start, so the range covers only this
                // group's data.
                int end = slots.f(slots.b, slots.q(slotIndex + 1));
                Object slotContent;
                // An empty data range falls back to qh0.b; only an e54 value gets its owner
                // changed.
                if (position < end) {
                    int dataIndex = slots.g(position);
                    slotContent = slots.c[dataIndex];
                } else {
                    slotContent = qh0.b;
                }
                e54 slotValue = slotContent instanceof e54 ? (e54) slotContent : null;
                if (slotValue != null) {
                    slotValue.a = owner;
                }
            }
        }
    }
}
