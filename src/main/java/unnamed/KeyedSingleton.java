/*
 * Single shared instance of a ContextElement2 subtype that adds no members.
 */
package unnamed;

public final class KeyedSingleton extends ContextElement2 {
    public static final KeyedSingleton INSTANCE = new KeyedSingleton();
}
