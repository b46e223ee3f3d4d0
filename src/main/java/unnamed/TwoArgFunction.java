/*
 * Captures every argument of a focus-overlay draw and replays them each time it is invoked with a
 * composer and a change value, always returning Unit.
 */
package unnamed;

public final class TwoArgFunction implements SuspendFunction2 {
   public  final ComposableLambda3 callback;
   public  final TextLayoutFactory range;
   public  final long startTime;
   public  final float scale;
   public  final Modifier layout;
   public  final int extra;
   public  final Action owner;
   public  final long endTime;
   public  final int flags;

   public TwoArgFunction(Action owner, long startTime, long endTime, TextLayoutFactory range, Modifier layout, float scale, ComposableLambda3 callback, int flags, int extra) {
      this.owner = owner;
      this.startTime = startTime;
      this.endTime = endTime;
      this.range = range;
      this.layout = layout;
      this.scale = scale;
      this.callback = callback;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 1 is forced into the stored flags before resolving. The change argument is only
      // checked to be a non-null Integer and is otherwise ignored.
      int resolvedFlags = AnimationRunner.resolveFlags(this.flags | 1);
      UiHelpers.drawFocusOverlay(this.owner, this.startTime, this.endTime, this.range, this.layout, this.scale, this.callback, composer, resolvedFlags, this.extra);
      return Unit.INSTANCE;
   }
}
