/*
 * Adds a grid of paged items to the list scope passed to invoke, using the current column count
 * from the shared app state and a composable item body that receives every stored provider and
 * action. The column count is read from sizeState on each invocation, so a later size change takes
 * effect only when the caller invokes this again.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContentLayoutFunction implements Function1 {
    public final AppStateHolder appState;
    public final Function1 errorProvider;
    public final Function1 extraContentProvider;
    public final Function1 headerProvider;
    public final ItemBuilder itemBuilder;
    public final Function1 loadingProvider;
    public final InsetsHolder overlayProvider;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    public final Function1 tertiaryAction;
    public final ThemeOwner themeOwner;
    public final Function1 titleProvider;

    /**
     * Parameter order differs from field order: itemBuilder comes first, and the app state, insets
     * holder and theme owner come last, so callers must follow this order rather than the field
     * list.
     */
    public ContentLayoutFunction(ItemBuilder itemBuilder, Function1 titleProvider, Function1 headerProvider, Function1 loadingProvider, Function1 errorProvider, Function1 extraContentProvider, Function1 primaryAction, Function1 secondaryAction, Function1 tertiaryAction, AppStateHolder appStateHolder, InsetsHolder insetsHolder, ThemeOwner themeOwner) {
        this.appState = appStateHolder;
        this.titleProvider = titleProvider;
        this.itemBuilder = itemBuilder;
        this.headerProvider = headerProvider;
        this.loadingProvider = loadingProvider;
        this.errorProvider = errorProvider;
        this.extraContentProvider = extraContentProvider;
        this.themeOwner = themeOwner;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.overlayProvider = insetsHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ListScope listScope = (ListScope) obj;
        AppStateHolder appStateHolder = this.appState;
        // The item factory wraps titleProvider, the key provider pairs a span count with the app
        // state, and the composable lambda forwards all twelve fields to PagedItemContent.
        listScope.addItems(((SizeState) appStateHolder.sizeState.getValue()).getColumns(), new ItemFactory(new IndexedProvider(this.titleProvider, 1), appStateHolder, 22), new ContentKeyProvider(new SpanCount(25), appStateHolder), new ComposableLambdaImpl(-540337016, true, new PagedItemContent(this.itemBuilder, this.titleProvider, this.headerProvider, this.loadingProvider, this.errorProvider, this.extraContentProvider, this.primaryAction, this.secondaryAction, this.tertiaryAction, appStateHolder, this.overlayProvider, this.themeOwner)));
        return Unit.INSTANCE;
    }
}
