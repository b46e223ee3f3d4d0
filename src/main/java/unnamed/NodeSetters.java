/*
 * Reads the Compose UI node constructor and node setter functions from ComposeUiNode.Companion
 * once, at class initialisation. It keeps them as static fields so Java layout code can pass them
 * to the Composer when it creates and updates nodes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout-node constructor and setters under the names the first commit's Kotlin content uses (AppUtils2.languagesScreen). */
public final class NodeSetters {
    /**
     * The private constructor keeps this a static-only holder.
     */
    private NodeSetters() {
    }

    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * Sets the node's resolved composition locals.
     */
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * Holds the deactivated-node assertion, a one-argument function, unlike the two-argument
     * setters around it.
     */
    public static final Function1 APPLY_HASH = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
}
