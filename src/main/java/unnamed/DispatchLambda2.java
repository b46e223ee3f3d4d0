package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
/**
 * One class serves five composables: classId picks which one invoke calls, and any value other
 * than 0 to 3 falls through to renderTopBar.
 */
public final class DispatchLambda2 implements Function2 {
   // Selects which composable this lambda renders
   public final int classId;
   public final Modifier logo;
   public final ComposableLambda slide;
   public final int dirty;

   public DispatchLambda2(Modifier logo, ComposableLambda slide, int dirty, int classId) {
      this.classId = classId;
      this.logo = logo;
      this.slide = slide;
      this.dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int classId = this.classId;
      Unit unit = Unit.INSTANCE;
      int dirty = this.dirty;
      ComposableLambda slide = this.slide;
      Modifier logo = this.logo;
      Composer composer = (Composer) composerArg;
      ((Integer) changed).getClass();
      switch (classId) {
         case 0:
            // Every branch passes dirty with bit 0 set through adjustFlags, and returns the same
            // unit value.
            ComposeUtilsKt.renderTopBarContent(logo, slide, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
            return unit;
         case 1:
            ComposeUtilsKt.renderPlaceholder(logo, slide, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
            return unit;
         case 2:
            ComposeRenderers.AdaptiveContainer(logo, slide, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
            return unit;
         case 3:
            AppHelpersKt.ThemedScaffold(logo, slide, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
            return unit;
         default:
            AppHelpersKt.renderTopBar(logo, slide, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(dirty | 1));
            return unit;
      }
   }
}
