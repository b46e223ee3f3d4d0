/*
 * Hands the callback a LayerBlock built in the constructor from 7 and this adapter when started,
 * and hands it null when stopped.
 */
package unnamed;

public final class ActionAdapter extends NodeBase {

  public final LayerBlock handle;

    public HandleCallback callback;

  public ActionAdapter(HandleCallback callback) {
    this.callback = callback;
    this.handle = new LayerBlock(7, this);
  }

  @Override
  public final void onStart() {
    this.callback.invoke(this.handle);
  }

  @Override
  public final void onStop() {
    this.callback.invoke(null);
  }
}
