/*
 * Abstract base implementing TriFunction without adding members.
 */
package unnamed;

public abstract class Renderable implements TriFunction {
}
