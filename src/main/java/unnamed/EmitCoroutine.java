package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public final EmitterAction owner;

   public EmitCoroutine(EmitterAction owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label lets emit recognise this frame as a resumption and reuse it.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
