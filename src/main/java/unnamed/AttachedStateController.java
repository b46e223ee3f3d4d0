/*
 * Holds the size and attach state for one element. It caches the last resolved size, builds its
 * state lazily on first access, and on attach or detach writes the lifecycle state and owner into
 * the shared stateHolder.
 */
package unnamed;

public final class AttachedStateController extends StateControllerBase implements LifecycleCallback, ViewActionCallback {

    public LayoutAnchor anchor;

    public final LazyValue lazyState;

    public ParentJob stateHolder;

    public MultiSourceLambda layoutScope;

    public Measurer measurer;

    public SizeResolver sizeResolver;

    public ActionItem cachedSize;

    public AttachedStateController(ParentJob stateHolder, MultiSourceLambda layoutScope, Measurer measurer, SizeResolver sizeResolver) {
        this.stateHolder = stateHolder;
        this.layoutScope = layoutScope;
        this.measurer = measurer;
        this.sizeResolver = sizeResolver;
        // The state object is built by LazyStateInitializer on the first getState call, not here.
        this.lazyState = Lazies.lazy(new LazyStateInitializer(0, this));
        ActionItem.Companion.getClass();
        // Starts as ActionItem.EMPTY so resolveSize has a value to return before any resolution.
        cachedSize = ActionItem.EMPTY;
    }

    @Override
    public final AttachedState getState() {
        return (AttachedState) this.lazyState.getValue();
    }

    @Override
    public final long getPackedSize(MeasureContext context) {
        return resolveSize(context).packedSize();
    }

    @Override
    public final ActionItem resolveSize(MeasureContext context) {
        ActionItem size;
        // When sizeResolved is false the resolver is skipped. Otherwise a null from sizeResolver
        // falls back to the previous cachedSize, and the result becomes the new cache.
        if (!sizeResolved) {
            size = cachedSize;
        } else {
            size = (ActionItem) sizeResolver.invoke(context);
            if (size == null)
                size = cachedSize;

            cachedSize = size;
        }
        return size;
    }

    @Override
    public final void onAttach() {
        ParentJob holder = this.stateHolder;
        holder.state = LifecycleState.Attached;
        // holder.owner points back here until onDetach sets it to null.
        holder.owner = this;
    }

    @Override
    public final void onDetach() {
        ParentJob holder = this.stateHolder;
        holder.state = LifecycleState.Detached;
        holder.owner = null;
    }
}
