/*
 * Creates a ComponentRegistry by building a LoaderBuilder for the context, with mj5.a stored under
 * LoaderOptions.key in its extras.
 */
package unnamed;

import android.content.Context;

public final class PlayerFactory implements ViewProvider {

    @Override
    public final ComponentRegistry createView(Context context) {
        LoaderBuilder builder = new LoaderBuilder(context);
        builder.extras.values.put(LoaderOptions.key, mj5.a);
        return builder.build();
    }

}
