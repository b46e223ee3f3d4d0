package unnamed;

/** Companion object of AppDependencies. */
public final class AppDependenciesCompanion {
}
