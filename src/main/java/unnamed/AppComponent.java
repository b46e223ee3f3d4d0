package unnamed;

/**
 * The application's dependency graph as its users see it. AppComponentImpl is the only
 * implementation; SolviRioApplication.appComponent builds it lazily and callers cast to it.
 */
public interface AppComponent {
}
