package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * A view's autofill session: the system AutofillManager of the view's context, which
 * AutofillCallbackImpl registers its callback with.
 */
public final class AutofillHandle {
    public final View view;
    public final AutofillManager autofillManager;

    public AutofillHandle(View view) {
        this.view = view;
        this.autofillManager = view.getContext().getSystemService(AutofillManager.class);
    }
}
