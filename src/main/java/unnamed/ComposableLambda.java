package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.MeasurePolicy;
// Composable content that shows the position as "index / count".
public final class ComposableLambda implements Function3 {
  public final Dimensions state;
  public final ColorScheme item;
  public final int index;
  public final int count;

  public ComposableLambda(Dimensions state, ColorScheme item, int index, int count) {
    this.state = state;
    this.item = item;
    this.index = index;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Composer composer = (Composer) obj2;
    int intValue = ((Integer) obj3).intValue();
    // z is false only when bits 0 and 4 of the flags read as 16, e.g. flags 16 or 48.
    boolean z = (intValue & 17) != 16;
    int i = intValue & 1;
    Composer composerImpl = (Composer) composer;
    if (composerImpl.shouldExecute(z, i)) {
      Object opaqueKey = ComposerKt.getInvocation();
      Modifier clipped = AnimationSpecs.clip(Modifier.Companion,
            ShapeTokens.resolve(this.state.cornerShape));

      Modifier padded = AnimationSpecs.padding(
          AppUi.background(this.item.d, clipped), this.state.horizontalPadding, this.state.verticalPadding);
      TimeCalculator.Companion.getClass();
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      long keyHashBits = composerImpl.getCompositeKeyHashCode();
      // Folds the 64-bit key hash into an int the same way Long.hashCode does.
      int keyHash = (int) (keyHashBits ^ (keyHashBits >>> 32));
      CompositionLocalMap sessionState = composerImpl.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
      ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }

      // Node properties are applied in this order: measure policy, local map, key hash, attach
      // callback, then modifier.
      NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);

      NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), sessionState);

      NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));

      NodeUpdaters.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

      NodeUpdaters.update(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);

      // index is zero-based and is shown one-based: index 0 with count 5 reads "1 / 5".
      String str = (this.index + 1) + " / " + this.count;

      Typography typography = (Typography) composerImpl.consume(ResponsiveTheme.localTypography);

      LatestMoviesContent.text(str, null, typography.i, this.item.k, 1, 0,
          false, null, composerImpl, 24576, 226);

      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
