/*
 * Concrete subclass that passes its observer and config unchanged to BaseObserverAdapter.
 */
package unnamed;

public final class ObserverAdapter extends BaseObserverAdapter {
    public ObserverAdapter(ObserverOwner observer, ObserverConfig observerConfig) {
        super(observer, observerConfig);
    }
}
