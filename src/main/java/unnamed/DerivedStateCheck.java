/*
 * Action that evaluates a transition model: kind 0 reports whether the transition is in progress,
 * and any other kind returns the model's derived value.
 */
package unnamed;

public final class DerivedStateCheck implements Action {
    public final int kind;
    public final TransitionModel state;

    public DerivedStateCheck(TransitionModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return this.state.derivedValue();
            }
            case 0: 
        }
        // True if the target differs from the current state, a play time is set (anything but
        // Long.MIN_VALUE), or seeking is on.
        TransitionModel model = this.state;
        return !UiHelpers.equalsNullable(model.targetState.getValue(), model.stateHolder.getCurrent()) || model.playTime.getLongValue() != Long.MIN_VALUE || (Boolean)model.seeking.getValue() != false;
    }
}
