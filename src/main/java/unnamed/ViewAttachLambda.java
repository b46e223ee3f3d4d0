/*
 * Attaches a host view to its own container, then binds it with the stored callback, config, key
 * and extras, returning a ViewResult that wraps the view.
 */
package unnamed;

public final class ViewAttachLambda extends AbstractLambda implements SuspendFunction1 {
   public final ViewHost view;
   public final Action callback;

   public final ViewConfig config;

    public final String key;

   public final ViewExtras extras;

    public ViewAttachLambda(ViewHost viewHost, Action action, ViewConfig config, String key, ViewExtras extras) {
        super(1);
        this.view = viewHost;
        this.callback = action;
        this.config = config;
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object o) {
        EffectScope scope = (EffectScope) o;
        ViewHost view = this.view;
        // Adding comes before bind, so bind runs on a view already placed in its container with
        // its layout params.
        view.container.addView(view, view.layoutParams);
        view.bind(this.callback, this.config, this.key, this.extras);
        return new ViewResult(2, view);
    }
}
