/*
 * One-method callback that produces a result given a FutureCompleter.
 */
package unnamed;

public interface Processor {
    Object process(FutureCompleter completer);
}
