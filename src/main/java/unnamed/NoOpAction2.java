/*
 * Shared singleton whose onFinish does nothing.
 */
package unnamed;

public final class NoOpAction2 extends SelectionUtils {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override // unnamed.SelectionUtils
    public final void onFinish() {
    }
}
