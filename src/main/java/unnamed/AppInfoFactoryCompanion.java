package unnamed;

public final class AppInfoFactoryCompanion {
}
