/*
 * Composition exception whose message depends on the argument: 1 picks the first text, any other
 * value the second.
 */
package unnamed;

public final class ScopeLeftException extends ComposeException {
    public ScopeLeftException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
