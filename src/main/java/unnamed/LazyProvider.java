/*
 * Deferred action whose kind selects one of two jobs on its ProviderOwner. Kind 0 counts the
 * root's layout nodes whose owner is not a VirtualNode. It then notifies the owner's
 * ChangeNotifier with true only when the owner is enabled and that count exceeds 1. Any other kind
 * null-checks the owner's context and root config and returns a new ProviderResult.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class LazyProvider implements Action {
    public final int kind;
    public final ProviderOwner owner;

    public LazyProvider(ProviderOwner providerOwner, int i) {
        this.kind = i;
        this.owner = providerOwner;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.kind;
        ProviderOwner providerOwner = this.owner;
        switch (i) {
            case 0:
                ChangeNotifier changeNotifier = providerOwner.changeNotifier;
                boolean z = providerOwner.enabled;
                boolean z2 = false;
                // A disabled owner skips counting and always reports false.
                if (z) {
                    LayoutNodeList nodeList = providerOwner.root.nodes;
                    int i2;
                    if (nodeList != null && nodeList.isEmpty()) {
                        i2 = 0;
                    } else {
                        Iterator it = nodeList.iterator();
                        i2 = 0;
                        while (it.hasNext()) {
                            // count the nodes that are not virtual
                            if (!(((LayoutNode) it.next()).owner instanceof VirtualNode) && ++i2 < 0) {
                                CharUtils.throwOverflow();
                                throw null;
                            }
                        }
                    }
                    // For example, two real nodes give true, while one real node plus any number
                    // of virtual ones gives false.
                    if (i2 > 1) {
                        z2 = true;
                    }
                }
                changeNotifier.notifyChanged(z2);
                return Unit.INSTANCE;
            default:
                Object companion = ProviderResult.Companion;
                Context context = providerOwner.context;
                RootConfig config = providerOwner.root.config;
                // Both values must be non-null even though ProviderResult is built without them.
                context.getClass();
                config.getClass();
                return new ProviderResult();
        }
    }
}
