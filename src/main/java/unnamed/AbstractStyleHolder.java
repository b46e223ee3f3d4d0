/*
 * Keeps one Slot per style-mask bit in a lazily created array and passes them to subclass hooks.
 * setSlotsForMask fills the array. applyDefaults then merges the first two positions into
 * onSlotAttached and hands any slot stored at the positions for masks 16, 32 and 64 to their own
 * hooks. Until setSlotsForMask has run, slots stays null and applyDefaults does nothing.
 */
package unnamed;

public abstract class AbstractStyleHolder {
    public final StyleContext context;
    public Slot[] slots;

    public AbstractStyleHolder() {
        this(new StyleContext((StyleContext) null));
    }

    public AbstractStyleHolder(StyleContext styleContext) {
        this.context = styleContext;
    }

    /**
     * A missing slot 0 falls back to dimensions.get(1) and a missing slot 1 falls back to
     * dimensions.get(2), and then Slot.combine merges the two.
     */
    public final void applyDefaults() {
        Slot[] slots = this.slots;
        if (slots != null) {
            Slot cs = slots[0];
            Slot cs2 = slots[1];
            StyleContext styleContext = this.context;
            if (cs2 == null) {
                cs2 = styleContext.dimensions.get(2);
            }
            if (cs == null) {
                cs = styleContext.dimensions.get(1);
            }
            this.onSlotAttached(Slot.combine(cs, cs2));
            Slot cs3 = this.slots[AnimationRunner.indexOf(16)];
            if (cs3 != null) {
                this.onMiddleSlot(cs3);
            }
            Slot cs4 = this.slots[AnimationRunner.indexOf(32)];
            if (cs4 != null) {
                this.onTopSlot(cs4);
            }
            Slot cs5 = this.slots[AnimationRunner.indexOf(64)];
            if (cs5 != null) {
                this.onBottomSlot(cs5);
            }
        }
    }

    public abstract StyleContext getContext();

    public void onBottomSlot(Slot newSlot) {
    }

    public void onMiddleSlot(Slot newSlot) {
    }

    public abstract void onSlotAttached(Slot newSlot);

    public abstract void onSlotChanged(Slot newSlot);

    public void onTopSlot(Slot newSlot) {
    }

    /**
     * Every set bit from 1 to 512 gets the same slot, overwriting any earlier one, and higher bits
     * are ignored; the array of ten matches the ten bits the loop visits.
     */
    public void setSlotsForMask(int mask, Slot slot) {
        if (this.slots == null) {
            this.slots = new Slot[10];
        }
        for (int style_mask = 1; style_mask <= 512; style_mask <<= 1) {
            if ((mask & style_mask) == 0) {
                continue;
            }
            this.slots[AnimationRunner.indexOf(style_mask)] = slot;
        }
    }
}
