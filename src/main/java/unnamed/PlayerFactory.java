package unnamed;

import android.content.Context;

import kotlin.Unit;
public final class PlayerFactory implements ViewProvider {

    @Override
    public final ComponentRegistry createView(Context context) {
        LoaderBuilder builder = new LoaderBuilder(context);
        builder.extras.values.put(LoaderOptions.key, Unit.INSTANCE);
        return builder.build();
    }

}
