/*
 * Abstract base that adds nothing to ComposeHelpers; subclasses inherit it unchanged.
 */
package unnamed;

public abstract class ScreenBase extends ComposeHelpers {
}
