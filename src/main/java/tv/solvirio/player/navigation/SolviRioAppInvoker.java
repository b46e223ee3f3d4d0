package tv.solvirio.player.navigation;

import unnamed.NavOptionsBuilder;
import unnamed.SuspendFunction;

// Forwards the nav options callback to the SolviRioApp lambda.
public final class SolviRioAppInvoker implements SuspendFunction {
    @Override
    public final Object invoke(Object o) {
        // The argument must be a NavOptionsBuilder. Anything else throws ClassCastException.
        return SolviRioAppKt$SolviRioApp$1$1$1.configureNavOptions((NavOptionsBuilder) o);
    }
}
