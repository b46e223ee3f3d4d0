package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Serves three callers; the constructor sets tag, and tag decides how the shared fields are cast
 * and read.
 */
public final class DispatchRunnable implements Function0 {
    public final int tag;
    public final Object payload;
    public final Object callback;
    public final Object handler;
    public final Object target;

    @Override
    public final Object invoke() {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object callback = this.callback;
        Object handler = this.handler;
        Object payload = this.payload;

        switch (tag) {
            default: {
                SearchScreenViewModel viewModel = (SearchScreenViewModel) payload;
                String query = (String) viewModel.queryFlow.getValue();

                // The background search task starts only for queries of two or more characters,
                // and only when compatibility mode is off.
                if (query.length() >= 2 && !((SettingsValue) viewModel.settings.flow.getValue()).policy.englishLibraryCompatibilityMode()) {
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                            new ScopedTask(viewModel, query, null, 21), 3);
                }

                DocHit searchHit = (DocHit) handler;
                Function2 openDetails = (Function2) callback;
                Function2 openItem = (Function2) target;
                DocKind docKind = searchHit.kind;
                String name = searchHit.name;
                String id = searchHit.id;

                // Branches on enum position, so reordering the DocKind constants changes which
                // callback runs.
                switch (docKind.ordinal()) {
                    case 0:
                        openItem.invoke(id, name);
                        break;
                    case 1:
                        openDetails.invoke(id, ItemType.MOVIE);
                        break;
                    case 2:
                        openDetails.invoke(id, ItemType.SERIES);
                        break;
                    case 3:
                    case 4:
                        openItem.invoke(id, name);
                        break;
                    // Position 5 opens nothing but still returns Unit.
                    case 5:
                        break;
                    default:
                        MediaCallbackAdapter.throwDefault();
                        return null;
                }

                return unit;
            }
        }
    }

    /**
     * Any tag other than 0 or 1 takes the search branch; this constructor uses 2.
     */
    public DispatchRunnable(SearchScreenViewModel viewModel, DocHit searchHit, Function2 openDetails, Function2 openItem) {
        tag = 2;
        this.payload = viewModel;
        this.handler = searchHit;
        this.callback = openDetails;
        this.target = openItem;
    }
}
