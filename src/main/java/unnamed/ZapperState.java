package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The channel browser over the player: the column in focus (kind) and the loaded items. The
 * browser loads lazily, so a new state has no items.
 */
public final class ZapperState {
    public final ContentKind kind;
    public final List items;

    public ZapperState(ContentKind kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    public ZapperState() {
        this(ContentKind.CHANNELS, EmptyList.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZapperState)) {
            return false;
        }
        ZapperState state = (ZapperState) other;
        return this.kind == state.kind && Intrinsics.areEqual(this.items, state.items);
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode() * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "ZapperState(kind=" + this.kind + ", items=" + this.items + ")";
    }
}
