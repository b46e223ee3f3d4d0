package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java entry points for the node updates that Compose's Updater performs (its own methods have
 * mangled names that Java cannot call). Used after createNode/useNode while emitting a layout node.
 */
public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    /**
     * Updater.set: applies block to the current node with value when the node is being inserted
     * or value differs from the one remembered at this slot.
     */
    public static void update(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * Updater.reconcile: runs block on the current node on every composition.
     */
    public static void reconcile(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, new Function2() {
            @Override
            public Object invoke(Object node, Object unit) {
                block.invoke(node);
                return Unit.INSTANCE;
            }
        });
    }

    /** Updater.reconcile under the name the first commit's Kotlin content calls (AppUtils2.languagesScreen). */
    public static void applyHash(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    /**
     * A layout node's composite key hash (Updater.set with SetCompositeKeyHash), then block on
     * every composition (Updater.reconcile); the first commit's Java content does both in one call.
     */
    public static void setKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer same, Function1 block) {
        update(composer, setKeyHash, hash);
        reconcile(same, block);
    }
}
