package unnamed;

public final class StorageInfoFactoryCompanion {
}
