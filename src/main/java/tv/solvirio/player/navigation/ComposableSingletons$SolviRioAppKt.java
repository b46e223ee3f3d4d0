/*
 * Keeps one composable lambda in a static field, created when the class loads and returned by a
 * getter; its body either draws content through the composer or takes the skip branch.
 */
package tv.solvirio.player.navigation;

import unnamed.ad2;
import unnamed.et4;
import unnamed.fi1;
import unnamed.h70;
import unnamed.hd0;
import unnamed.hh1;
import unnamed.md0;
import unnamed.mz2;
import unnamed.ob0;
import unnamed.sz4;
import unnamed.v75;
import unnamed.yw0;

public final class ComposableSingletons$SolviRioAppKt {
    public static final ComposableSingletons$SolviRioAppKt INSTANCE = new ComposableSingletons$SolviRioAppKt();

    private static hh1 _lambda$_1591797416 = new ob0(-1591797416, new h70(1), false);

    public static sz4 a(hd0 composable, int $changed) {
        return lambda__1591797416$lambda$0(composable, $changed);
    }

    private static final sz4 lambda__1591797416$lambda$0(hd0 composable, int $changed) {
        // The cast assumes every caller passes an fi1; any other hd0 fails with
        // ClassCastException.
        fi1 composer = (fi1) composable;
        // Skips recomposition when nothing has changed
        if (composer.U($changed & 1, ($changed & 3) != 2)) {
            mz2 unused = md0.a;
            yw0.a(v75.a(composer), null, ((ad2) composer.k(et4.c)).I, 0L, 0L, composer, 0, 26);
        } else {
            composer.X();
        }
        // Both branches return sz4.a, so the result does not show which branch ran.
        return sz4.a;
    }

    /**
     * Returns the same instance on every call.
     */
    public final hh1 getLambda$_1591797416$app() {
        return _lambda$_1591797416;
    }
}
