/*
 * Layout modifier holding an ItemHolder; every instance returns the same shared CachedLambda from
 * getKey.
 */
package unnamed;

public final class ItemProvider extends BaseLayoutModifier implements FocusListener {
    public static final CachedLambda defaultSize = new CachedLambda(24);
    public final ItemHolder holder;

    public ItemProvider(ItemHolder holder) {
        this.holder = holder;
    }


    @Override
    public final Object getKey() {
        return defaultSize;
    }
}
