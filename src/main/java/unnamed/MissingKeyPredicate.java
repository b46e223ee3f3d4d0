/*
 * Predicate over string keys that returns true when the stored Bundle does not contain the key. A
 * null key makes "throw null" raise a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;

public final class MissingKeyPredicate implements Function1 {

    public final Bundle bundle;
    public final int kind;

    public MissingKeyPredicate(int i, Bundle bundle) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds run the same containsKey check.
        switch (this.kind) {
            case 0:
                String key = (String) obj;
                if (key != null) {
                    Bundle bundle = this.bundle;
                    return Boolean.valueOf(!bundle.containsKey(key));
                }
                throw null;
            default:
                String key2 = (String) obj;
                if (key2 != null) {
                    Bundle bundle2 = this.bundle;
                    return Boolean.valueOf(!bundle2.containsKey(key2));
                }
                throw null;
        }
    }
}
