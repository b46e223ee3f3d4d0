/*
 * A three-argument composable lambda taking a LazyItemScope, a Composer and an int of change
 * flags, with the mode fixed at construction choosing what it draws. Each branch checks that the
 * scope is non-null and then asks the composer, from the flags, whether its body must run. If so,
 * it calls ResultKt.sectionTitle with its fixed text. Otherwise it skips to the end of the current
 * group. Branches 3, 4 and default differ only in the title string.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas chosen by mode. 0 draws a text label, 1 an item's content, and 2 an
 * indicator (parked in SwitchableComposableParked.java: their types exist nowhere); 3, 4 and any
 * other mode draw a fixed section title (the Recordings list's "Recording now", "Scheduled" and
 * "Library").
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
      switch (mode) {
         case 3:
            LazyItemScope sectionScope = (LazyItemScope) obj;
            Composer composer4 = (Composer) obj2;
            int intValue3 = ((Number) obj3).intValue();
            // getClass on the scope makes a null scope throw NullPointerException before anything
            // is drawn.
            sectionScope.getClass();
            // Skipping is allowed only when bit 4 is set and bit 0 is clear. So flags 16 give
            // skippable, while 17 or 0 do not.
            boolean skippable3 = (intValue3 & 0x11) == 16;
            // Bit 0 goes to shouldExecute alongside the skippable test.
            int forceFlag3 = intValue3 & 1;
            Composer composerImpl4 = (Composer) composer4;
            if (composerImpl4.shouldExecute(!skippable3, forceFlag3)) {
                Object marker3 = ComposerKt.getInvocation();
                // The three nulls are parameters left to their defaults, matching default mask 14
                // (bits 1 to 3), with 6 passed as the title call's change flags.
                ResultKt.sectionTitle("Recording now", null, null, null, composerImpl4, 6, 14);
            } else {
                // On a skip the composer moves past the group, so the title drawn earlier stays as
                // it was.
                composerImpl4.skipToGroupEnd();
            }
            return unit;
         case 4:
            LazyItemScope sectionScope2 = (LazyItemScope) obj;
            Composer composer5 = (Composer) obj2;
            int intValue4 = ((Number) obj3).intValue();
            sectionScope2.getClass();
            boolean skippable4 = (intValue4 & 0x11) == 16;
            int forceFlag4 = intValue4 & 1;
            Composer composerImpl5 = (Composer) composer5;
            // Same run-or-skip test as mode 3, drawing the "Scheduled" title.
            if (composerImpl5.shouldExecute(!skippable4, forceFlag4)) {
                Object marker4 = ComposerKt.getInvocation();
                ResultKt.sectionTitle("Scheduled", null, null, null, composerImpl5, 6, 14);
            } else {
                composerImpl5.skipToGroupEnd();
            }
            return unit;
         // Every mode other than 3 and 4 lands here and draws "Library".
         default:
            LazyItemScope sectionScope3 = (LazyItemScope) obj;
            Composer composer6 = (Composer) obj2;
            int intValue5 = ((Number) obj3).intValue();
            sectionScope3.getClass();
            boolean skippable5 = (intValue5 & 0x11) == 16;
            int forceFlag5 = intValue5 & 1;
            Composer composerImpl6 = (Composer) composer6;
            if (composerImpl6.shouldExecute(!skippable5, forceFlag5)) {
                Object marker5 = ComposerKt.getInvocation();
                ResultKt.sectionTitle("Library", null, null, null, composerImpl6, 6, 14);
            } else {
                composerImpl6.skipToGroupEnd();
            }
            return unit;
      }
   }
}
