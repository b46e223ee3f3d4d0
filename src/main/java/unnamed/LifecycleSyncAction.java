/*
 * Moves one observer from a lifecycle registry step by step toward the registry's target state,
 * sending one event per step. It is used as a function over a map entry of key and observer value.
 * direction picks the way: 0 goes down while the observer is above the target, and any other value
 * goes up while it is below. Each step checks the registry again (its target, its inProgress flag
 * and its settings filter), so a change made during a dispatch is seen on the next step. During
 * each dispatch the registry's events list holds one pushed state, which
 * CollectionUtils2.trimEvents takes off afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleSyncAction implements qq1 {

    /**
     * 0 moves the observer down toward the target; any other value moves it up.
     */
    public final int direction;
    public final ObserverRegistry syncState;
    public final bl2 observer;

    public LifecycleSyncAction(ObserverRegistry state, bl2 observer, int direction) {
        this.direction = direction;
        syncState = state;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object entryObj) {
        switch (direction) {
            default: {
                // The entry must come from the registry map: key is an ObserverKey and value an
                // ObserverValue, or the casts throw.
                Map.Entry entry = (Map.Entry) entryObj;

                entry.getClass();
                ObserverKey key = (ObserverKey) entry.getKey();
                ObserverValue observerValue = (ObserverValue) entry.getValue();
                // One pass sends a single event; the loop runs until the observer reaches the
                // target, the registry reports inProgress, or the key no longer passes the filter.
                while (true) {
                    LifecycleState2 observerState = observerValue.state;
                    ObserverRegistry registry = syncState;
                    LifecycleState2 routeState = registry.targetState;
                    ArrayList routes = registry.events;

                    // Stops when the observer is at or above the target. For example an observer
                    // at ordinal 1 with target ordinal 3 takes two passes, ON_CREATE and then
                    // ON_START.
                    if (observerState.compareTo(routeState) >= 0 || registry.inProgress) {
                        return mj5.a;
                    }

                    CanvasScope settings = registry.settings;
                    settings.getClass();
                    key.getClass();
                    // The filter is read on every pass, so a key that stops passing it during a
                    // dispatch gets no further events.
                    boolean contained = ((SelectionObserver) settings.filter).test(key);
                    if (!contained) {
                        return mj5.a;
                    }

                    // Upward steps push the observer's current state before the dispatch, and
                    // trimEvents removes it once the dispatch returns.
                    routes.add(observerValue.state);

                    // event that moves the observer one state up
                    LifecycleEvent event;
                    // Only ordinals 1 to 3 have an upward event; any other state makes
                    // ErrorUtils.fail run with the state and the message, and null is returned
                    // instead of mj5.a.
                    switch (observerValue.state.ordinal()) {
                        case 1:
                            event = LifecycleEvent.ON_CREATE;
                            break;
                        case 2:
                            event = LifecycleEvent.ON_START;
                            break;
                        case 3:
                            event = LifecycleEvent.ON_RESUME;
                            break;
                        default:
                            event = null;
                            break;
                    }
                    if (event == null) {
                        ErrorUtils.fail(observerValue.state, "no event up from ");
                        return null;
                    }
                    observerValue.dispatch(observer, event);
                    CollectionUtils2.trimEvents(routes);
                }
            }
            // Downward direction: same loop as the upward one, but it stops once the observer is
            // at or below the target.
            case 0: {
                Map.Entry entry = (Map.Entry) entryObj;

                entry.getClass();
                ObserverKey key = (ObserverKey) entry.getKey();
                ObserverValue observerValue = (ObserverValue) entry.getValue();
                while (true) {
                    LifecycleState2 hostState = observerValue.state;
                    ObserverRegistry stateHost = this.syncState;
                    LifecycleState2 targetState = stateHost.targetState;
                    ArrayList targetStates = stateHost.events;

                    if (hostState.compareTo(targetState) <= 0 || stateHost.inProgress) {
                        return mj5.a;
                    }

                    CanvasScope hostSettings = stateHost.settings;
                    hostSettings.getClass();
                    key.getClass();
                    boolean allowed = ((SelectionObserver) hostSettings.filter).test(key);
                    if (!allowed) {
                        return mj5.a;
                    }

                    // event that moves the observer one state down
                    LifecycleEvent event;
                    // Only ordinals 2 to 4 have a downward event; ordinal 4 gives ON_PAUSE, 3
                    // ON_STOP and 2 ON_DESTROY, and any other state fails as in the upward case.
                    switch (observerValue.state.ordinal()) {
                        case 2:
                            event = LifecycleEvent.ON_DESTROY;
                            break;
                        case 3:
                            event = LifecycleEvent.ON_STOP;
                            break;
                        case 4:
                            event = LifecycleEvent.ON_PAUSE;
                            break;
                        default:
                            event = null;
                            break;
                    }
                    if (event == null) {
                        ErrorUtils.fail(observerValue.state, "no event down from ");
                        return null;
                    }

                    // Downward steps push the state the event leads to, not the current one,
                    // before the dispatch.
                    targetStates.add(event.targetState());
                    observerValue.dispatch(observer, event);
                    CollectionUtils2.trimEvents(targetStates);
                }
            }
        }
    }
}
