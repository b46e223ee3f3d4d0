/*
 * Holds the resumption state for emit: invokeSuspend saves the result, flags label with the sign
 * bit and calls the owner's emit again with itself.
 */
package unnamed;

public final class EmitCoroutine extends ContinuationBase {
   public Object result;
   public int label;
   public final EmitterAction owner;

   public EmitCoroutine(EmitterAction owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
