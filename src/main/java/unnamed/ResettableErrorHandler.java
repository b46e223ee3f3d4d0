/*
 * Observer whose reset drops its resource reference and whose onError rethrows the given throwable
 * unchanged, checked or not, via sneakyThrow.
 */
package unnamed;

public final class ResettableErrorHandler extends BaseObserver {
    public ResourceHolder resource;

    @Override
    public final void reset() {
        this.resource = null;
    }

    @Override
    public final void onError(Throwable t) {
        try {
            throw t;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
