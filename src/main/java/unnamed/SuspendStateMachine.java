/*
 * Continuation that stores each result it is resumed with, sets the top bit of labelBits, then
 * hands itself to resumer.resume and returns what that returns.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
   public DownloadProgress pending;
   public long offset;
   public Object result;
   public int labelBits;
   public final ProfileRequest resumer;

   public SuspendStateMachine(ProfileRequest resumer, ContinuationBase completion) {
      super(completion);
      this.resumer = resumer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.resumer.resume(this);
   }
}
