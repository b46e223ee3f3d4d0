package unnamed;

public final class WorkSchedulerFactoryCompanion {
}
