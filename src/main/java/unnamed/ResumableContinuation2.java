/*
 * Holds the saved locals and result of a suspended TvController.updateWatchKind call. On
 * resumption it stores the result, sets the top bit of suspendFlags and calls updateWatchKind
 * again with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
   public String key;
   public ItemType scope;
   public Object result;
   public CoroutineScopeHolder token;
   public int suspendFlags;
   public final TvController owner;

   public ResumableContinuation2(TvController owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override // unnamed.ContinuationBase
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption
      this.suspendFlags |= 0x80000000;
      return this.owner.updateWatchKind(null, null, this);
   }
}
