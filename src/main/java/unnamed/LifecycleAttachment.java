/*
 * Ties a saved-state provider to a lifecycle. attach observes the lifecycle and registers the
 * observer's provider under the tag; ON_DESTROY removes the observation and clears the flag, which
 * allows a later attach.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {
    /**
     * Guards attach: a second call before ON_DESTROY only reports an illegal state and registers
     * nothing.
     */
    public boolean attached;
    public final String tag;
    public final SavedStateEntry observer;

    public LifecycleAttachment(String tag, SavedStateEntry observer) {
        this.tag = tag;
        this.observer = observer;
    }

    public final void attach(StateRegistry registry, LifecycleHandle lifecycle) {
        boolean z = attached;
        if (z) {
            Logger2.reportIllegalState("Already attached to lifecycleOwner");
        } else {
            attached = true;
            lifecycle.addObserver((LifecycleEventListener) this);
            StateProvider provider = (StateProvider) observer.handle.savedStateProvider;
            registry.registerProvider(tag, provider);
        }
    }

    /**
     * Closing does nothing; detaching happens only on ON_DESTROY.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleHost, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            lifecycleHost.getLifecycle().removeObserver((LifecycleEventListener) this);
        }
    }
}
