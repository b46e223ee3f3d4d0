/*
 * Draws one of three composable bodies, picked by the mutable mode field. invokeParked takes three
 * untyped arguments: the value to show, the composer, and the caller's changed-bit int. Modes 0
 * and 1 first fold the composer's own change check for the value into those bits, then either emit
 * their content or call skip(). Mode 2 decides from the passed bits alone. Every call returns
 * Unit, and any other mode draws nothing.
 */
package unnamed;

// Modes 0 to 2 of SwitchableComposable.java, whose types exist nowhere in the tree (SlotItem, ListEntry,
// Indicator, UiElements, TextStyles, AlignmentDefaults, BoxLayout); out of the build (README). Nothing built
// draws these modes.

public abstract class SwitchableComposableParked {
   public int mode;

   public final Object invokeParked(Object obj, Object obj2, Object obj3) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      // Stays 2 unless changed() reports the value changed, which makes it 4. Only one case runs
      // per call, so the cases can share it.
      int i = 2;
      switch (mode) {
         case 0:
            String text = (String) obj;
            UiComposer composer = (UiComposer) obj2;
            int intValue = ((Number) obj3).intValue();
            // The composer is asked only when the caller left the bits under mask 6 clear. A
            // caller that already set them keeps its own answer.
            if ((intValue & 6) == 0) {
                if (((UiComposerImpl) composer).changed(text)) {
                    i = 4;
                }
                intValue |= i;
            }
            // Skippable only when the masked bits are exactly 0x12: bit 0x10 set, the unchanged
            // bit 2 set and the force bit 1 clear. For example, 0x10 with an unchanged text
            // becomes 0x12, which is skippable. A changed text gives 0x14, which masks to 0x10 and
            // is not.
            boolean skippable = (intValue & 0x13) == 18;
            int forceFlag = intValue & 1;
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            if (composerImpl.shouldRender(forceFlag, !skippable)) {
                TraceMarker marker = ComposeTheme.traceMarker;
                ModifierCompanion companion = Modifier.Companion;
                SizeElement size = SizeModifiers.defaultSize;
                companion.append(size);
                TextStyle style = TextStyles.body;
                Alignment.Companion.getClass();
                // Passes the text's own bits (mask 0xe) through and ORs in fixed bits for the
                // other arguments.
                UiElements.label(text, null, size, style, AlignmentDefaults.DEFAULT, null, composerImpl, intValue & 0xe | 0x36db0, 0);
            } else {
                composerImpl.skip();
            }
            return unit;
         case 1:
            SlotItem item = (SlotItem) obj;
            UiComposer composer2 = (UiComposer) obj2;
            int intValue1 = ((Number) obj3).intValue();
            if ((intValue1 & 6) == 0) {
                if (((UiComposerImpl) composer2).changed(item)) {
                    i = 4;
                }
                intValue1 |= i;
            }
            boolean skippable1 = (intValue1 & 0x13) == 18;
            int forceFlag1 = intValue1 & 1;
            UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
            if (composerImpl2.shouldRender(forceFlag1, !skippable1)) {
                TraceMarker marker1 = ComposeTheme.traceMarker;
                Modifier modifier = SizeModifiers.withHeight(SizeModifiers.fillFraction(PaddingModifiers.padding(Modifier.Companion, 0.0f, Dimensions.SPACING, 1), 1.0f), Dimensions.HEIGHT);
                BoxLayout.render(UiElements.decorate(item.content, modifier), composerImpl2, 0);
            } else {
                composerImpl2.skip();
            }
            return unit;
         case 2:
            ListEntry entry = (ListEntry) obj;
            UiComposer composer3 = (UiComposer) obj2;
            int intValue2 = ((Number) obj3).intValue();
            entry.getClass();
            UiComposerImpl composerImpl3 = (UiComposerImpl) composer3;
            // No changed() check on the entry here. The second argument is false only when the
            // bits under 0x11 equal exactly 16, that is, bit 0x10 set and the force bit clear.
            if (!composerImpl3.shouldRender(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                composerImpl3.skip();
            } else {
                TraceMarker marker2 = ComposeTheme.traceMarker;
                Indicator.show(ResultKt.resolve(composerImpl3), null, 0.0f, 0L, 0L, composerImpl3, 0, 30);
            }
            return unit;
         default:
            return unit;
      }
   }
}
