package unnamed;

public interface Dependencies {

    DependenciesCompanion Companion = DependenciesCompanion.INSTANCE;
}
