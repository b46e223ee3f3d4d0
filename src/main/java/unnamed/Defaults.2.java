/*
 * Singleton holding two shared constants: a spec from MovieFetcher.createSpec and a StateFactory
 * built with 0.
 */
package unnamed;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final ay4 zeroAnimationSpec = MovieFetcher.createSpec(0.0f, null, 7);
    public static final StateFactory emptyState = new StateFactory(0);
}
