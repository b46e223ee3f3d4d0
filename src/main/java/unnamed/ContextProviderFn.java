package unnamed;

import android.content.Context;

/**
 * The graph's Context binding: every invoke() returns the Application the graph was created for.
 * The graph is passed in while most of its fields are still unset, and this binding reads none of
 * them.
 */
public final class ContextProviderFn implements ContextSupplier {
    public static final ContextProviderFnCompanion Companion = new ContextProviderFnCompanion();
    public final AppComponent graph;
    public final ApplicationRef application;

    public ContextProviderFn(AppComponent graph, ApplicationRef application) {
        this.graph = graph;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) this.application.invoke();
        context.getClass();
        return context;
    }
}
