/*
 * Interface for an object that exposes a readable and writable UiState.
 */
package unnamed;

public interface ValueHolder {
    UiState getState();

    void setState(UiState uiState);
}
