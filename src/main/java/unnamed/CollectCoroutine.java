/*
 * Holds the resumption state for a Flow's collect call. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls owner.collect again, passing itself and a null collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public final kotlinx.coroutines.flow.Flow owner;

   public CollectCoroutine(kotlinx.coroutines.flow.Flow owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
