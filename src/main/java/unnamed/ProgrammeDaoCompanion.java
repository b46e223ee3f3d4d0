package unnamed;

/** ProgrammeDao's companion. */
public final class ProgrammeDaoCompanion {
}
