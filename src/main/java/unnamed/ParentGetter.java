/*
 * Exposes ViewParent.getParent as a single shared one-argument function reference, so each call
 * moves one level up the view hierarchy from the given parent.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ParentGetter extends FunctionReferenceImpl implements Function1 {
    public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object viewParent) {
        // The argument must be a ViewParent, or the cast throws ClassCastException.
        return ((ViewParent) viewParent).getParent();
    }
}
