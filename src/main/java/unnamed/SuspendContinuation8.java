/*
 * Stores the resumed result, sets the top bit of state with Integer.MIN_VALUE, then calls the
 * resumer's a with this continuation and returns its value.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationBase {
  public final Emitter resumer;
  public Object result;
  public ConflatedState scope;
  public int state;

  public SuspendContinuation8(Emitter resumer, ContinuationBase completion) {
    super(completion);
    this.resumer = resumer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return this.resumer.a(this);
  }
}
