/*
 * Callback taking a composer and a changed value. It picks one of five rendering functions by
 * classId and calls it with the captured logo, slide and dirty flags, then returns the mj5.a unit
 * value.
 */
package unnamed;

public final class DispatchLambda2 implements SuspendFunction2 {
   // Selects which composable this lambda renders
   public final int classId;
   public final tx2 logo;
   public final ComposableLambda3 slide;
   public final int dirty;

   public DispatchLambda2(tx2 logo, ComposableLambda3 slide, int dirty, int classId) {
      this.classId = classId;
      this.logo = logo;
      this.slide = slide;
      this.dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int classId = this.classId;
      mj5 unit = mj5.a;
      int dirty = this.dirty;
      ComposableLambda3 slide = this.slide;
      tx2 logo = this.logo;
      sh0 composer = (sh0) composerArg;
      ((Integer) changed).getClass();
      // classId 0 to 3 each choose their own renderer; 4 and any other value fall through to
      // renderTopBar.
      switch (classId) {
         case 0:
            // Every branch sets bit 0 of dirty before AnimationRunner.adjustFlags; the changed
            // argument is only cast to Integer and never read.
            ComposeUtilsKt.renderTopBarContent(logo, slide, composer, AnimationRunner.adjustFlags(dirty | 1));
            return unit;
         case 1:
            ComposeUtilsKt.renderPlaceholder(logo, slide, composer, AnimationRunner.adjustFlags(dirty | 1));
            return unit;
         case 2:
            ComposeRenderers.AdaptiveContainer(logo, slide, composer, AnimationRunner.adjustFlags(dirty | 1));
            return unit;
         case 3:
            AppHelpersKt.ThemedScaffold(logo, slide, composer, AnimationRunner.adjustFlags(dirty | 1));
            return unit;
         default:
            AppHelpersKt.renderTopBar(logo, slide, composer, AnimationRunner.adjustFlags(dirty | 1));
            return unit;
      }
   }
}
