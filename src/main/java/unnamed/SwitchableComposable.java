package unnamed;

/**
 * Composable lambdas chosen by mode. 0 draws a text label, 1 an item's content, and 2 an
 * indicator; 3, 4 and any other mode draw a fixed section title.
 */
public final class SwitchableComposable implements Function3 {
   public final int mode;

   public SwitchableComposable(int mode) {
      this.mode = mode;
   }

   @Override // unnamed.Function3
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      int i = 2;
      switch (mode) {
         case 0:
            String text = (String) obj;
            UiComposer composer = (UiComposer) obj2;
            int intValue = ((Number) obj3).intValue();
            // If bits 1–2 (mask 6) are clear, the caller gave no change state for the argument.
            // changed() then decides: 4 means changed and 2 means unchanged.
            if ((intValue & 6) == 0) {
                if (((UiComposerImpl) composer).changed(text)) {
                    i = 4;
                }
                intValue |= i;
            }
            // (flags & 0x13) == 18 means the argument is unchanged with the force bit clear, so
            // rendering may be skipped. Example: 0x12 skips, while 0x14 or 0x13 renders.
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
                // Only the text's change bits (mask 0xe) are forwarded. The constant covers the
                // fixed remaining arguments.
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
            // There is no argument check here. It may skip only when (flags & 0x11) equals 16.
            if (!composerImpl3.shouldRender(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                composerImpl3.skip();
            } else {
                TraceMarker marker2 = ComposeTheme.traceMarker;
                Indicator.show(ResultKt.resolve(composerImpl3), null, 0.0f, 0L, 0L, composerImpl3, 0, 30);
            }
            return unit;
         case 3:
            SectionScope sectionScope = (SectionScope) obj;
            UiComposer composer4 = (UiComposer) obj2;
            int intValue3 = ((Number) obj3).intValue();
            sectionScope.getClass();
            boolean skippable3 = (intValue3 & 0x11) == 16;
            int forceFlag3 = intValue3 & 1;
            UiComposerImpl composerImpl4 = (UiComposerImpl) composer4;
            if (composerImpl4.shouldRender(forceFlag3, !skippable3)) {
                TraceMarker marker3 = ComposeTheme.traceMarker;
                // Modes 3, 4 and the default differ only in the title string.
                ResultKt.sectionTitle("Recording now", null, null, null, composerImpl4, 6, 14);
            } else {
                composerImpl4.skip();
            }
            return unit;
         case 4:
            SectionScope sectionScope2 = (SectionScope) obj;
            UiComposer composer5 = (UiComposer) obj2;
            int intValue4 = ((Number) obj3).intValue();
            sectionScope2.getClass();
            boolean skippable4 = (intValue4 & 0x11) == 16;
            int forceFlag4 = intValue4 & 1;
            UiComposerImpl composerImpl5 = (UiComposerImpl) composer5;
            if (composerImpl5.shouldRender(forceFlag4, !skippable4)) {
                TraceMarker marker4 = ComposeTheme.traceMarker;
                ResultKt.sectionTitle("Scheduled", null, null, null, composerImpl5, 6, 14);
            } else {
                composerImpl5.skip();
            }
            return unit;
         default:
            SectionScope sectionScope3 = (SectionScope) obj;
            UiComposer composer6 = (UiComposer) obj2;
            int intValue5 = ((Number) obj3).intValue();
            sectionScope3.getClass();
            boolean skippable5 = (intValue5 & 0x11) == 16;
            int forceFlag5 = intValue5 & 1;
            UiComposerImpl composerImpl6 = (UiComposerImpl) composer6;
            if (composerImpl6.shouldRender(forceFlag5, !skippable5)) {
                TraceMarker marker5 = ComposeTheme.traceMarker;
                ResultKt.sectionTitle("Library", null, null, null, composerImpl6, 6, 14);
            } else {
                composerImpl6.skip();
            }
            return unit;
      }
   }
}
