package tv.solvirio.player.navigation;

import unnamed.NavOptionsBuilder;
import kotlin.jvm.functions.Function1;

// Forwards the nav options callback to the SolviRioApp lambda.
public final class SolviRioAppInvoker implements Function1 {
    @Override
    public final Object invoke(Object o) {
        // The argument must be a NavOptionsBuilder. Anything else throws ClassCastException.
        return SolviRioAppKt$SolviRioApp$1$1$1.configureNavOptions((NavOptionsBuilder) o);
    }
}
