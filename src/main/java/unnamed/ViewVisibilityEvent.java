package unnamed;

/**
 * The two view visibility transitions: appearing and disappearing.
 */
public enum ViewVisibilityEvent {
    VIEW_APPEAR, VIEW_DISAPPEAR;

    ViewVisibilityEvent() {
    }
}
