package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

// Continuation state for SuspendAnimations.animate.
public final class FetchContinuation3 extends ContinuationImpl {
   public AnimState L$0;
   public AnimSpec L$1;
   public Function1 L$2;
   public ObjectHolder L$3;
   public int label;
   public Object result;

   public FetchContinuation3(Continuation continuation) {
      super(continuation);
   }

   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit of label, then re-enters animate with this object, which holds the saved
      // state in its L$ fields.
      this.label |= Integer.MIN_VALUE;
      return SuspendAnimations.animate(null, null, 0L, null, this);
   }
}
