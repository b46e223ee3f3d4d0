/*
 * Builds a rounded, padded box holding a one-line position label, as a content lambda that takes a
 * composer and an integer of change flags. The box's shape and padding come from the Dimensions
 * state, and its background and text color come from the ColorScheme item.
 */
package unnamed;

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
    // z is false only when bit 4 is set and bit 0 is clear. Flags 16 give false, while 17 or 0
    // give true. U receives bit 0 and z, and its result chooses between building the box and
    // calling X.
    boolean z = (intValue & 17) != 16;
    int i = intValue & 1;
    ComposerImpl composerImpl = (ComposerImpl) composer;
    if (composerImpl.U(i, z)) {
      OpaqueKey opaqueKey = ComposeTheme.localKey;
      // The modifier chain clips to the shape resolved from state.cornerShape, paints item.d
      // behind it, then applies state's horizontal and vertical padding.
      Modifier clipped = AnimationSpecs.clip(Modifier.Companion,
            ShapeTokens.resolve(this.state.cornerShape));

      Modifier padded = AnimationSpecs.padding(
          AppUi.background(this.item.d, clipped), this.state.horizontalPadding, this.state.verticalPadding);
      TimeCalculator.Companion.getClass();
      MeasurePolicy measurePolicy = ComposeDefaults.boxPolicy(Alignments.DEFAULT, false);
      long keyHashBits = composerImpl.T;
      // Folds the 64-bit key into an int by XORing its two halves, as Long.hashCode does.
      int keyHash = (int) (keyHashBits ^ (keyHashBits >>> 32));
      SessionState sessionState = composerImpl.m();
      Modifier materialized = CoroutineLauncher.materializeModifier(composerImpl, padded);
      UiNode.Companion.getClass();
      SessionDefaults nodeFactory = NodeUpdaters.create;
      composerImpl.g0();
      if (composerImpl.S) {
        composerImpl.l(nodeFactory);
      } else {
        composerImpl.p0();
      }

      // Measure policy, local map, key hash, attach hook and modifier are applied in this order
      // between g0 and the closing q(true).
      CursorUtil.update(composerImpl, NodeUpdaters.setMeasurePolicy, measurePolicy);

      CursorUtil.update(composerImpl, NodeUpdaters.setLocalMap, sessionState);

      CursorUtil.update(composerImpl, NodeUpdaters.setKeyHash, Integer.valueOf(keyHash));

      CursorUtil.init(composerImpl, NodeUpdaters.onAttach);

      CursorUtil.update(composerImpl, NodeUpdaters.setModifier, materialized);

      // index is zero-based while the label is one-based, so index 2 with count 5 shows "3 / 5".
      String str = (this.index + 1) + " / " + this.count;

      Typography typography = (Typography) composerImpl.k(ResponsiveTheme.localTypography);

      LatestMoviesContent.text(str, null, typography.i, this.item.k, 1, 0,
          false, null, composerImpl, 24576, 226);

      composerImpl.q(true);
    } else {
      composerImpl.X();
    }
    return Unit.a;
  }
}
