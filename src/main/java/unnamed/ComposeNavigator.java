/*
 * Pushes and pops back stack entries through the shared NavState and records which entries are
 * transitioning. navigate adds the current top entry and each new entry to the transitions set
 * before pushing. It skips an entry that is both already transitioning and on the back stack.
 * isPopping tells whether the last operation was a pop: popBackStack sets it true, and navigate
 * resets it to false after its loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@NavigatorLabel("composable")
public final class ComposeNavigator extends NavigatorBase {
    /**
     * Observable flag; starts false.
     */
    public final MutableStateHolder isPopping = StateFactory.createState(Boolean.FALSE);
    public static final ComposeNavigatorCompanion Companion = new ComposeNavigatorCompanion();

    @Override
    public final Destination createDestination() {
        // New destinations use DefaultContent.INSTANCE as their content.
        return new ComposeDestination(this, DefaultContent.INSTANCE);
    }

    @Override
    public final void navigate(List list, NavigationOptions options) {
        entryLoop:
        for (BackStackEntry entry : (List<BackStackEntry>) list) {
            NavState state = getState();
            MutableFlow backStack = state.backStackSource.flow;
            MutableFlow transitions = state.transitions;
            Iterable transitionValues = (Iterable) transitions.getValue();
            pending:
            {
                // Leaving this block, including when the transitions set is empty, means the entry
                // is pushed; only a match in both transitions and the back stack skips it.
                if (!(transitionValues instanceof Collection) || !((Collection) transitionValues).isEmpty()) {
                    Iterator it = transitionValues.iterator();
                    do {
                        if (!it.hasNext()) {
                            break pending;
                        }
                    } while ((BackStackEntry) it.next() != entry);
                    // already transitioning and on the back stack: nothing to push
                    Iterable backStackValues = (Iterable) backStack.getValue();
                    if (!(backStackValues instanceof Collection) || !((Collection) backStackValues).isEmpty()) {
                        for (BackStackEntry stacked : (Iterable<BackStackEntry>) backStackValues) {
                            if (stacked == entry) {
                                continue entryLoop;
                            }
                        }
                    }
                }
            }
            // The previous top also joins transitions, so both outgoing and incoming entries are
            // tracked; on an empty back stack only the new entry is added.
            BackStackEntry last = (BackStackEntry) CollectionUtils.lastOrNull((List) backStack.getValue());
            if (last != null) {
                transitions.update(null, SetUtils.plus((Set) transitions.getValue(), last));
            }
            transitions.update(null, SetUtils.plus((Set) transitions.getValue(), entry));
            state.push(entry);
        }
        // Reset once after all entries, even when every entry was skipped or the list was empty.
        this.isPopping.setValue(Boolean.FALSE);
    }

    @Override
    public final void popBackStack(BackStackEntry entry, boolean saveState) {
        getState().pop(entry, saveState);
        this.isPopping.setValue(Boolean.TRUE);
    }

    public final void transitionEntryToStarted(BackStackEntry entry) {
        NavState state = getState();
        MutableFlow transitions = state.transitions;
        // The entry is added to transitions even when it is not in the back queue; in that case
        // only an error is logged and its lifecycle is not moved.
        transitions.update(null, SetUtils.plus((Set) transitions.getValue(), entry));
        BackStackState backStackState = state.controller.backStackState;
        if (backStackState.backQueue.contains(entry)) {
            entry.moveTo(LifecycleState2.STARTED);
            return;
        }
        Logger2.error("Cannot transition entry that is not in the back stack");
    }
}
