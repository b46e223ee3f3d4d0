/*
 * Holds the saved locals and resume label of a suspended animate call. invokeSuspend stores the
 * outcome, sets label's sign bit and re-enters animate with this continuation as the only
 * meaningful argument.
 */
package unnamed;

// Continuation state for SuspendAnimations.animate.
public final class FetchContinuation3 extends ContinuationBase {
   public AnimState L$0;
   public AnimSpec L$1;
   public SuspendFunction L$2;
   public ObjectHolder L$3;
   public int label;
   public Object result;

   public FetchContinuation3(Continuation2 continuation) {
      super(continuation);
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return SuspendAnimations.animate(null, null, 0L, null, this);
   }
}
