/*
 * Listener whose onEvent does nothing, so every event passed to it is discarded.
 */
package unnamed;

public final class NoOpListener implements Listener {
    @Override
    public final void onEvent(Event e) {
    }
}
