/*
 * Each invoke builds a new ContextProvider around whatever Context the wrapped supplier returns at
 * that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements ContextSupplier {
    public static final ContextProviderFactoryCompanion Companion = new ContextProviderFactoryCompanion();
    public final ContextSupplier contextProvider;

    public ContextProviderFactory(ContextProviderFn contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        ContextProviderFactoryCompanion companion = Companion;
        // If the supplier returns null, the getClass check below throws NullPointerException
        // before any provider is built.
        Context context = (Context) this.contextProvider.invoke();
        companion.getClass();
        context.getClass();
        return new ContextProvider(context);
    }
}
