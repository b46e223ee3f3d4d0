/*
 * Maps a kind code to one action on a ComposerImpl, returning Unit or the composer's state, so
 * callers can hold the action as a single Action.
 */
package unnamed;

public final class PlayerAction implements Action {
    public final int kind;
    public final ComposerImpl host;

    /**
     * This constructor always fixes kind to 0, the compose action.
     */
    public PlayerAction(ComposerImpl composerImpl, Unused unused) {
        this.kind = 0;
        this.host = composerImpl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComposerImpl host = this.host;
        // Kind 0 composes with two null arguments and returns Unit. Kind 1 and any other kind both
        // return getState.
        switch (kind) {
            case 0:
                host.compose(null, null);
                return Unit.INSTANCE;
            case 1:
                return host.getState();
            default:
                return host.getState();
        }
    }

    public PlayerAction(ComposerImpl composerImpl, int kind) {
        this.kind = kind;
        this.host = composerImpl;
    }
}
